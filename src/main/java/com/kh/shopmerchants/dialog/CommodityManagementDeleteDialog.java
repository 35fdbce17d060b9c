/*
 * Centered confirmation dialog that shows a caller-supplied title with cancel and confirm buttons.
 * Construct it with the title, register a listener with setItemListener, then show it. onCreate
 * sizes the window to 80% of the screen width, fills the title and wires both buttons. Cancel only
 * dismisses, while confirm dismisses and then calls the listener, which carries no data.
 */
package com.kh.shopmerchants.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.OrderEcommendNewBean;

import java.util.List;

public class CommodityManagementDeleteDialog extends Dialog {
    private Context context;
    TextView windowAttributeAdd;
    TextView windowAttributeSave;
    TextView titleTextView;
    /**
     * Set only by the public constructor. The protected constructors leave it null, and setText
     * then shows an empty title.
     */
    private String title;
    private List<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean.OrderDetailViewListBean> mGetDefult;
    private DetailSpecificationListener mDetailSpecificationListener;

    /**
     * Delegates to the dialogStyle theme, then stores the title that onCreate reads later.
     */
    public CommodityManagementDeleteDialog(@NonNull Context context,String title) {
        this(context, R.style.dialogStyle);
        this.context = context;
        this.title=title;
    }

    protected CommodityManagementDeleteDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected CommodityManagementDeleteDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.window_refund_cancel_delet);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
/*
         * 将对话框的大小按屏幕大小的百分比设置
         */
        lp.width = (int) (point.x * 0.8); // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);

        windowAttributeAdd=findViewById(R.id.window_attribute_add);
        windowAttributeSave=findViewById(R.id.window_attribute_save);
        titleTextView=findViewById(R.id.title);
        // The title is applied once here, so changing the field after onCreate does not update the
        // view.
        titleTextView.setText(title);
        windowAttributeAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        windowAttributeSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, confirm neither dismisses nor reports. With one,
                // the dialog is dismissed before the callback runs.
                if (mDetailSpecificationListener != null) {
                    dismiss();
                    mDetailSpecificationListener.ItemListClick();
                }
            }
        });
    }



    public interface DetailSpecificationListener {
        void ItemListClick();
    }
    /**
     * Must be set before the user taps confirm; a later call replaces the earlier listener.
     */
    public void setItemListener(DetailSpecificationListener detailSpecificationListener) {
        this.mDetailSpecificationListener = detailSpecificationListener;
    }


}
