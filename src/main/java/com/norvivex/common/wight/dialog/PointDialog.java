/*
 * Shows a message dialog with a title, body text and confirm and cancel buttons, and reports the
 * pressed button to an IDialogOnClick after closing. The back key and outside taps are both
 * blocked, so only the buttons dismiss it, and setCancel(false) hides the cancel button. The
 * chained setters fill fields that onCreate reads once, so they must be called before the dialog
 * is first shown.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norvivex.common.R;
import com.norvivex.common.interfaces.IDialogOnClick;
import com.norvivex.common.utils.TextsUtils;

public class PointDialog extends Dialog {
    private Context context;
    private String title;
    private String tvcancel;
    private String tvsure;
    private String content;
    /**
     * The cancel button is shown unless setCancel(false) is called.
     */
    private Boolean isCancel = true;
    private IDialogOnClick dialogOnClick;

    protected PointDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected PointDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public PointDialog(@NonNull Context context) {
        this(context, R.style.dialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_point);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With Gravity.CENTER these are offsets from the centred position, so zero keeps the
        // dialog exactly in the middle.
        lp.x = 0;// 新位置X坐标
        lp.y = 0;// 新位置Y坐标
        dialogWindow.setAttributes(lp);
        TextView cancel = findViewById(R.id.tv_cancel);
        TextView tvcontent = findViewById(R.id.tv_content);
        TextView tvtitle = findViewById(R.id.tv_title);
        TextView sure = findViewById(R.id.tv_sure);
        setCanceledOnTouchOutside(false);
        if (!TextUtils.isEmpty(title)) {
            tvtitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            tvcontent.setText(content);
        }
        if (isCancel) {
            cancel.setVisibility(View.VISIBLE);
        } else {
            cancel.setVisibility(View.GONE);
        }
        if (!TextsUtils.isEmpty(tvcancel)) {
            cancel.setText(tvcancel);
        }
        if (!TextsUtils.isEmpty(tvsure)) {
            sure.setText(tvsure);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons close the dialog first and then call the callback, so the callback
                // runs with the dialog already dismissed.
                PointDialog.super.dismiss();
                if (dialogOnClick != null) {
                    dialogOnClick.cancel();
                }
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PointDialog.super.dismiss();
                if (dialogOnClick != null) {
                    dialogOnClick.sure();
                }
            }
        });
        // Returning true for the back key consumes both its down and up events, so the dialog's
        // default cancel on back never runs; other keys fall through.
        super.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == event.KEYCODE_BACK) {

                    return true;

                } else {

                    return false; // 默认返回 false

                }
            }
        });

    }

    public PointDialog setDialogOnClick(IDialogOnClick dialogOnClick) {
        this.dialogOnClick = dialogOnClick;
        return this;
    }

    /**
     * setCancel(true) resolves here through boxing, while a String argument picks the label
     * overload below.
     */
    public PointDialog setCancel(Boolean isCancel) {
        this.isCancel = isCancel;
        return this;
    }

    /**
     * A String overload, separate from Dialog.setTitle(CharSequence); the text lands in tv_title,
     * not in the window title.
     */
    public PointDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public PointDialog setSure(String tvsure) {
        this.tvsure = tvsure;
        return this;
    }

    /**
     * Sets the cancel button's label; it shares its name with the visibility setter above.
     */
    public PointDialog setCancel(String tvcancel) {
        this.tvcancel = tvcancel;
        return this;
    }

    public PointDialog setContent(String content) {
        this.content = content;
        return this;
    }
}
