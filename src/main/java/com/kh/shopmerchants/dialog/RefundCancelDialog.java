/*
 * Collects a free-text reason in a centered dialog, 80% of the screen wide, for a list of order
 * detail items passed to the public constructor. windowAttributeAdd simply dismisses the dialog.
 * windowAttributeSave checks the typed text: empty input shows a toast and keeps the dialog open,
 * and any other input goes to the DetailSpecificationListener together with the stored list. The
 * dialog is not dismissed after a successful submit, so the listener must close it if needed.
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
import android.widget.EditText;
import android.widget.TextView;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.OrderEcommendNewBean;
import com.norvivex.common.utils.Uiutils;

import java.util.List;

public class RefundCancelDialog extends Dialog {
    private Context context;

    private List<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean.OrderDetailViewListBean> mGetDefult;

    /**
     * The list reference is kept as given and handed back unchanged in the callback.
     */
    public RefundCancelDialog(@NonNull Context context, List<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean.OrderDetailViewListBean> bean) {
        this(context, R.style.dialogStyle);
        this.context = context;
        this.mGetDefult = bean;
    }

    protected RefundCancelDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected RefundCancelDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    EditText window_refund_reason;
    TextView windowAttributeAdd, windowAttributeSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.window_refund_cancel_layout);

        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);

        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 80% of the display width, truncated: a 1440 px display gives 1152.
        lp.width = (int) (point.x * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);

        window_refund_reason = findViewById(R.id.window_refund_reason);
        windowAttributeAdd = findViewById(R.id.window_attribute_add);
        windowAttributeSave = findViewById(R.id.window_attribute_save);

        windowAttributeAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // windowAttributeAdd works as the back-out button here: it only dismisses and
                // never calls the listener.
                dismiss();
            }
        });

        windowAttributeSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty string is rejected. A reason made only of spaces passes this check
                // and is sent as typed.
                if (window_refund_reason.getText().toString().isEmpty()) {
                    Uiutils.showToast("请输入拒绝理由");
                } else {
                    // With no listener set, a non-empty reason is silently dropped. The listener
                    // is read at tap time, so it may be set after show().
                    if (mDetailSpecificationListener != null) {
                        mDetailSpecificationListener.ItemListClick(window_refund_reason.getText().toString(), mGetDefult);
                    }
                }
            }
        });
    }

    private DetailSpecificationListener mDetailSpecificationListener;

    public void setItemListener(DetailSpecificationListener l) {
        this.mDetailSpecificationListener = l;
    }

    /**
     * getText is the raw reason text, which is never empty when this class makes the call.
     */
    public interface DetailSpecificationListener {
        void ItemListClick(String getText, List<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean.OrderDetailViewListBean> mGetDefult);
    }
}
