/*
 * Shows a centered notice dialog, 80% of the screen wide, with a single button. The button reports
 * a tap to the DetailSpecificationListener and leaves closing the dialog to that listener. A tap
 * outside the window also closes it.
 */
package com.kh.shopmerchants.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.OrderEcommendNewBean;

import java.util.List;

public class UpdateSuccessDialog extends Dialog {
    private Context context;

    private List<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean.OrderDetailViewListBean> mGetDefult;

    /**
     * Only this constructor applies R.style.dialogStyle. The protected ones use a theme passed by
     * the caller or the default theme with the caller's cancel settings.
     */
    public UpdateSuccessDialog(@NonNull Context context) {
        this(context, R.style.dialogStyle);
        this.context = context;
    }

    protected UpdateSuccessDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected UpdateSuccessDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    TextView   windowAttributeSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.window_update_success_layout);
        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);

        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 80% of the display width, truncated toward zero, so a 1080 px display gives
        // 864.
        lp.width = (int) (point.x * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        windowAttributeSave = findViewById(R.id.window_attribute_save);

        windowAttributeSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDetailSpecificationListener != null) {
                    // The argument is fixed, so every call carries the same text. Without a
                    // listener the tap does nothing and the dialog stays open.
                    mDetailSpecificationListener.ItemListClick("");
                }
            }
        });
    }
    private UpdateSuccessDialog.DetailSpecificationListener mDetailSpecificationListener;

    public void setItemListener(UpdateSuccessDialog.DetailSpecificationListener l) {
        this.mDetailSpecificationListener = l;
    }


    public interface DetailSpecificationListener {
        void ItemListClick(String  txt);
    }
}
