/*
 * Shows a two-button dialog with no input fields. Close runs the IDialogOnClickItem cancel
 * callback and dismisses; next reports the click to the DetailSpecificationListener with an empty
 * number. onCreate sizes the window before binding the buttons. setItemClick and setItemListener
 * must be called before the user taps for their callbacks to fire.
 */
package com.kh.shopmerchants.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.kh.shopmerchants.R;
import com.norvivex.common.interfaces.IDialogOnClickItem;

import java.util.List;

public class UploadOrderNumberWithoutDialog extends Dialog {


    ImageView dialogOrderUpNumberDelet;
    TextView dialogOrderUpNumberNext;
    private String getState;

    private Context context;
    private IDialogOnClickItem itemClick;

    public UploadOrderNumberWithoutDialog(@NonNull Context context) {
        this(context, R.style.dialogStyle);
        this.context = context;
    }


    protected UploadOrderNumberWithoutDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected UploadOrderNumberWithoutDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_up_load_order_number_without);
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数

        // Width is 80% of the display width, truncated: 1080 px becomes 864 px; height wraps the
        // content.
        p.width = (int) (point.x * 0.8);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);

        // A tap outside closes the dialog without calling itemClick.cancel, which only the close
        // icon triggers.
        setCanceledOnTouchOutside(true);

        dialogOrderUpNumberDelet = findViewById(R.id.dialog_order_up_number_delet);
        dialogOrderUpNumberNext = findViewById(R.id.dialog_order_up_number_next);

        dialogOrderUpNumberDelet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.cancel();
                }
                // Closes after the callback, so the caller sees cancel before the dialog goes
                // away, and closes even when no callback is set.
                UploadOrderNumberWithoutDialog.super.dismiss();
            }
        });

        dialogOrderUpNumberNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDetailSpecificationListener != null) {
                    // The empty string fills the number slot because this dialog collects no
                    // number; with no listener the tap does nothing and the dialog stays open.
                    mDetailSpecificationListener.ItemListClick(v,"");
                }
            }
        });
    }


    public UploadOrderNumberWithoutDialog setItemClick(IDialogOnClickItem itemClick) {
        this.itemClick = itemClick;
        return this;
    }

    public UploadOrderNumberWithoutDialog setList(List<String> list) {
        return this;
    }

    public UploadOrderNumberWithoutDialog setTvCancel(String tvCancel) {
        return this;
    }

    private DetailSpecificationListener mDetailSpecificationListener;

    //点击下一步时触发的回调
    public interface DetailSpecificationListener {
        /**
         * view is the next button, and orderInputNumber is always empty when called from this
         * dialog.
         */
        void ItemListClick(View view,String orderInputNumber);
    }

    public void setItemListener(DetailSpecificationListener detailSpecificationListener) {
        mDetailSpecificationListener = detailSpecificationListener;
    }

}
