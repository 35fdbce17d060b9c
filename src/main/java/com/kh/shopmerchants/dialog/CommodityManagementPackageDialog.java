/*
 * Centered dialog with one text field for packaging after-sales details, which returns the typed
 * text to a listener on confirm. onCreate sizes the window to 80% of the screen width, looks up
 * the field and the buttons, and wires them. Confirm refuses empty input with a toast and
 * otherwise hands the text to the listener without dismissing. Cancel only dismisses.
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
import android.widget.EditText;
import android.widget.TextView;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.OrderEcommendNewBean;
import com.norvivex.common.utils.Uiutils;

import java.util.List;

public class CommodityManagementPackageDialog extends Dialog {
    private Context context;
    TextView windowAttributeAdd;
    TextView windowAttributeSave;
    /**
     * Input field read on every confirm tap; its text is the only data the dialog returns.
     */
    EditText window_refund_reason;
    private List<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean.OrderDetailViewListBean> mGetDefult;
    private DetailSpecificationListener mDetailSpecificationListener;

    public CommodityManagementPackageDialog(@NonNull Context context) {
        this(context, R.style.dialogStyle);
        this.context = context;
    }

    protected CommodityManagementPackageDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected CommodityManagementPackageDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.window_commodity_management_package_selas_layout);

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

        window_refund_reason=findViewById(R.id.window_refund_reason);
        windowAttributeAdd=findViewById(R.id.window_attribute_add);
        windowAttributeSave=findViewById(R.id.window_attribute_save);
        windowAttributeAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        windowAttributeSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a completely empty string is rejected. Whitespace such as a single space
                // passes and is returned as typed.
                if (window_refund_reason.getText().toString().isEmpty()){
                    // The toast asks the user to enter the packaging after-sales content and keeps
                    // the dialog open.
                    Uiutils.showToast("请输入包装售后");
                    return;
                }
                // The dialog stays open after a valid confirm, so the caller must dismiss it. With
                // no listener, the valid text is discarded.
                if (mDetailSpecificationListener != null) {
                    mDetailSpecificationListener.ItemListClick(window_refund_reason.getText().toString());
                }
            }
        });
    }



    public interface DetailSpecificationListener {
        void ItemListClick(String data);
    }
    /**
     * Replaces any earlier listener, so only the most recent one receives text.
     */
    public void setItemListener(DetailSpecificationListener detailSpecificationListener) {
        this.mDetailSpecificationListener = detailSpecificationListener;
    }


}
