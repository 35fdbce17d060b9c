/*
 * Shows a centered confirmation dialog, 80% of the screen wide, that lists the given order detail
 * items in a RecyclerView and lets the user confirm or back out. In onCreate, the list from the
 * public constructor is fed to a RefundMakeSureAdapter. windowAttributeAdd dismisses the dialog.
 * windowAttributeSave passes the same list to the DetailSpecificationListener without closing the
 * dialog.
 */
package com.kh.shopmerchants.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.adapter.RefundMakeSureAdapter;
import com.kh.shopmerchants.bean.OrderEcommendNewBean;

import java.util.List;

public class RefundMakeSureDialog extends Dialog {
    private Context context;

    private List<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean.OrderDetailViewListBean> mGetDefult;


    /**
     * The list must be set here, before show(), because onCreate hands it to the adapter once and
     * this class never refreshes it.
     */
    public RefundMakeSureDialog(@NonNull Context context, List<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean.OrderDetailViewListBean> bean) {
        this(context, R.style.dialogStyle);
        this.context = context;
        this.mGetDefult = bean;
    }

    protected RefundMakeSureDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected RefundMakeSureDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    RecyclerView windowAttributeRecyclerview;

    TextView windowAttributeAdd, windowAttributeSave;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.window_refund_makesure_layout);
        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);

        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 80% of the display width, truncated: a 1080 px display gives 864.
        lp.width = (int) (point.x * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);


        windowAttributeRecyclerview = findViewById(R.id.window_attribute_recyclerview);
        windowAttributeAdd = findViewById(R.id.window_attribute_add);
        windowAttributeSave = findViewById(R.id.window_attribute_save);

        // The adapter receives the list before it is attached, so the first layout pass already
        // has the items.
        RefundMakeSureAdapter refundMakeSureAdapter = new RefundMakeSureAdapter(context);
        refundMakeSureAdapter.setCompanyBeans(mGetDefult);
        windowAttributeRecyclerview.setAdapter(refundMakeSureAdapter);

        windowAttributeAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Backs out without calling the listener.
                dismiss();
            }
        });

        windowAttributeSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming adds no new data: the callback gets back the exact list reference
                // given to the constructor. If no listener is set, nothing happens.
                if (mDetailSpecificationListener != null) {
                    mDetailSpecificationListener.ItemListClick(mGetDefult);
                }
            }
        });
    }

    private DetailSpecificationListener mDetailSpecificationListener;

    public void setItemListener(DetailSpecificationListener l) {
        this.mDetailSpecificationListener = l;
    }

    public interface DetailSpecificationListener {
        void ItemListClick(List<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean.OrderDetailViewListBean> mGetDefult);
    }

}
