/*
 * Wraps an EditText and a clear icon in one horizontal row. A text watcher shows the icon while
 * the field holds text and hides it when the field is empty. Tapping the icon empties the field,
 * and the same watcher then hides the icon again. The setters pass their value to the inner
 * EditText and return this, so calls can be chained.
 */
package com.norvivex.common.wight;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * An input field with a clear button at its end, shown while there is text. It is a row holding
 * the EditText, so that setHint/setInputType/setMaxLength can chain.
 */
public class ClearEditText extends LinearLayout {
    private final EditText editText;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setBackground(null);
        editText.setSingleLine();
        // Zero width with weight 1 makes the field take all the width the icon leaves free,
        // however wide the row is.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        final ImageView clear = new ImageView(context);
        clear.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // Hidden at first because a new field is empty; from then on only the watcher below
        // changes it.
        clear.setVisibility(GONE);
        clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which is what hides the icon after a
                // tap.
                editText.setText("");
            }
        });
        addView(clear, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for typed text and for every setText as well, so text set from code also
                // shows or hides the icon.
                clear.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }
        });
    }

    public Editable getText() {
        return editText.getText();
    }

    public ClearEditText setHint(String hint) {
        editText.setHint(hint);
        return this;
    }

    public ClearEditText setInputType(int type) {
        editText.setInputType(type);
        return this;
    }

    public ClearEditText setMaxLength(int length) {
        // Replaces any filters set earlier with this single length limit.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        return this;
    }
}
