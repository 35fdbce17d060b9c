/*
 * Shows a text entry dialog with a title, an optional hint and preset text, and hands the entered
 * text to an IEditDialogOnClick on confirm. The chained setters fill fields that onCreate reads
 * once, so they must be called before the dialog is first shown; outside taps do not close it.
 */
package com.norvivex.common.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.norvivex.common.R;
import com.norvivex.common.interfaces.IEditDialogOnClick;
import com.norvivex.common.utils.EditTextUtils;
import com.norvivex.common.utils.TextsUtils;

public class EditDialog extends Dialog {
    private Context context;
    private String title;
    private String content;
    private String hit;
    private IEditDialogOnClick editDialogOnClick;

    public EditDialog(@NonNull Context context) {
        this(context, R.style.dialogStyle);
        this.context = context;
    }

    protected EditDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected EditDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // With Gravity.CENTER, x and y are offsets from the centred position, so zero keeps the
        // window exactly centred.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;// 新位置X坐标
        lp.y = 0;// 新位置Y坐标
        dialogWindow.setAttributes(lp);
        TextView cancel = findViewById(R.id.choosepage_cancel);
        TextView tvcontent = findViewById(R.id.tv_content);
        TextView sure = findViewById(R.id.choosepage_sure);
        EditText edittext = findViewById(R.id.choosepage_edittext);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText inside the dialog bring up the soft
        // keyboard.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(false);
        if (!TextsUtils.isEmpty(title)) {
            // The title text goes into the tv_content view, not into the window title.
            tvcontent.setText(title);
        }
        if (!TextsUtils.isEmpty(hit)) {
            edittext.setHint(hit);
        }
        if (!TextUtils.isEmpty(content)) {
            edittext.setText(content);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without calling the callback.
                EditDialog.super.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs whether or not the text counts as empty. Only non-empty text
                // also closes the dialog, so an empty confirm leaves it open while the callback is
                // still told.
                String table = TextsUtils.getTexts(edittext);
                if (!TextsUtils.isEmpty(table)) {
                    EditDialog.super.dismiss();
                }
                if (editDialogOnClick != null) {
                    editDialogOnClick.sure(table);
                }
            }
        });
        EditTextUtils.setSelections(edittext);
    }

    /**
     * A String overload, separate from Dialog.setTitle(CharSequence); it only stores the text for
     * onCreate.
     */
    public EditDialog setTitle(String title) {
        this.title = title;
        return this;
    }


    public EditDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public EditDialog setHit(String hit) {
        this.hit = hit;
        return this;
    }

    public EditDialog setEditDialogOnClick(IEditDialogOnClick editDialogOnClick) {
        this.editDialogOnClick = editDialogOnClick;
        return this;
    }

}
