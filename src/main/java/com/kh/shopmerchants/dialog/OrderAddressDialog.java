/*
 * Shows a centered, read-only text dialog, 80% of the screen wide, displaying the string given to
 * the public constructor. onCreate sizes the window, puts that string into window_refund_reason
 * and makes windowAttributeSave close the dialog. Tapping outside the window also closes it.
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

public class OrderAddressDialog extends Dialog {
    private Context context;

    private String mGetDefult;

    /**
     * The text is captured once here; onCreate copies it into the view when the dialog is first
     * shown.
     */
    public OrderAddressDialog(@NonNull Context context, String getDefult) {
        this(context, R.style.dialogStyle);
        this.context = context;
        this.mGetDefult = getDefult;
    }

    protected OrderAddressDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected OrderAddressDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    TextView window_refund_reason, windowAttributeSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.window_order_address_layout);
        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);

        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 80% of the display width, truncated: a 720 px display gives 576.
        lp.width = (int) (point.x * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);

        window_refund_reason = findViewById(R.id.window_refund_reason);
        windowAttributeSave = findViewById(R.id.window_attribute_save);
        // This call must follow setContentView and findViewById, because before them the view
        // fields are null.
        window_refund_reason.setText(mGetDefult);

        windowAttributeSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing is this button's only action; it invokes no callback.
                dismiss();
            }
        });
    }



    private DetailSpecificationListener mDetailSpecificationListener;

    public void setItemListener(DetailSpecificationListener l) {
        this.mDetailSpecificationListener = l;
    }


    public interface DetailSpecificationListener {
        void ItemListClick(String getText, List<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean.OrderDetailViewListBean> mGetDefult);
    }
}
