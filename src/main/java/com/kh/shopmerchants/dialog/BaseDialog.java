/*
 * Builds a dialog pinned to the bottom of the screen around one vertical LinearLayout. The
 * constructor styles the window and then calls the setContainer and setTitleContent hooks, which
 * fill the dialog through addView. Clicks on any view given viewOnClickListen are passed to
 * OnClickListenEvent.
 */
package com.kh.shopmerchants.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.kh.shopmerchants.R;

/**
 * Base of the dialogs built from code: a bottom sheet whose content views subclasses add with
 * addView; clicks given viewOnClickListen arrive in OnClickListenEvent.
 */
public abstract class BaseDialog extends Dialog implements DialogInterface {
    private final LinearLayout container;

    /**
     * One shared listener, so every clickable view a subclass adds is handled in the same method.
     */
    protected View.OnClickListener viewOnClickListen = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            OnClickListenEvent(v);
        }
    };

    public BaseDialog(Context context) {
        super(context, R.style.dialogStyle);
        // The container has to exist before the hooks below run, because they add their views to
        // it.
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        setContentView(container);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        setContainer();
        setTitleContent();
    }

    public void addView(View view) {
        container.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
