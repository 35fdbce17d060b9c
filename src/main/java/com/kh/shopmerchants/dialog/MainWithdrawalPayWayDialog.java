/*
 * Pops up a centered chooser, 80% of the screen wide, that shows two withdrawal accounts read from
 * a HomeMineAssetsBean and reports which row was tapped. The public constructor stores the bean,
 * and the themed constructor it chains to supplies the style. onCreate then sizes the window,
 * binds the views and fills both account texts from the bean's data. A tap on either row hands the
 * same bean back to the DetailSpecificationListener with a type code. The dialog stays open after
 * a tap, so the listener decides when to close it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.HomeMineAssetsBean;
import com.kh.shopmerchants.bean.OrderEcommendNewBean;

import java.util.List;

public class MainWithdrawalPayWayDialog extends Dialog {
    private Context context;

    private List<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean.OrderDetailViewListBean> mGetDefult;
    private String title;

    private HomeMineAssetsBean getHomeMineAssetsBean;

    /**
     * Public entry point. The bean must be set before show(), because onCreate reads getData()
     * from it without a null check.
     */
    public MainWithdrawalPayWayDialog(@NonNull Context context,HomeMineAssetsBean getHomeMineAssetsBean) {
        this(context, R.style.dialogStyle);
        this.context = context;
        this.getHomeMineAssetsBean=getHomeMineAssetsBean;
    }

    protected MainWithdrawalPayWayDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected MainWithdrawalPayWayDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    TextView mineWithdrawalWayAlipay,mineWithdrawalAccountAlipay,mineWithdrawalWayWechat,mineWithdrawalAccountWechat;
    LinearLayout mineWithdrawalWayAlipayLinear,mineWithdrawalWayWechatLinear;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_withdrawal_payway_dialog);
        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);

        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The cast truncates toward zero: a 1080 px wide display gives 864, and a 1081 px one
        // gives 864.8, stored as 864.
        lp.width = (int) (point.x * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);

        mineWithdrawalWayAlipay = findViewById(R.id.mine_withdrawal_way_alipay);
        mineWithdrawalAccountAlipay = findViewById(R.id.mine_withdrawal_account_alipay);
        mineWithdrawalWayAlipayLinear = findViewById(R.id.mine_withdrawal_way_alipay_linear);

        mineWithdrawalWayWechat = findViewById(R.id.mine_withdrawal_way_wechat);
        mineWithdrawalAccountWechat = findViewById(R.id.mine_withdrawal_account_wechat);
        mineWithdrawalWayWechatLinear = findViewById(R.id.mine_withdrawal_way_wechat_linear);

        // Both texts come from the same data object, so a null getData() fails here before either
        // row listener is wired.
        mineWithdrawalAccountAlipay.setText(getHomeMineAssetsBean.getData().getAlipayAccount());
        mineWithdrawalAccountWechat.setText(getHomeMineAssetsBean.getData().getWechatAccount());
        mineWithdrawalWayAlipayLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, not in onCreate, so setItemListener works
                // whether it is called before or after show(). Without a listener a tap does
                // nothing.
                if (mDetailSpecificationListener != null) {
                    // Type 1 marks the mineWithdrawalWayAlipayLinear row.
                    mDetailSpecificationListener.ItemListClick(getHomeMineAssetsBean,1);
                }
            }
        });
        mineWithdrawalWayWechatLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDetailSpecificationListener != null) {
                    // Type 2 marks the mineWithdrawalWayWechatLinear row. Both rows pass the same
                    // bean instance, so only this code tells the rows apart.
                    mDetailSpecificationListener.ItemListClick(getHomeMineAssetsBean,2);
                }
            }
        });
    }

    private MainWithdrawalPayWayDialog.DetailSpecificationListener mDetailSpecificationListener;

    public void setItemListener(MainWithdrawalPayWayDialog.DetailSpecificationListener l) {
        this.mDetailSpecificationListener = l;
    }


    /**
     * Called on a row tap, with numType set to 1 or 2 by the two click handlers above.
     */
    public interface DetailSpecificationListener {
        void ItemListClick(HomeMineAssetsBean getHomeMineAssetsBean,int numType);
    }
}
