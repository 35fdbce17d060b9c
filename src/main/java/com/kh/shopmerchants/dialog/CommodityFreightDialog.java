/*
 * Shows a bottom-anchored, full-width dialog that lists the shop's freight options fetched from
 * the server and reports the chosen option to a registered listener when save is tapped. onCreate
 * sizes the window, looks up the views, installs the adapter and starts loadDate. A successful
 * response preselects the first option into mDataBean, and row taps overwrite it. mDataBean is the
 * only selection state and is shared by the load callback, the row listener and the save button.
 * The cancel button dismisses the dialog, while save leaves it open for the listener to handle.
 */
package com.kh.shopmerchants.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.adapter.DialogFreightAdapter;
import com.kh.shopmerchants.bean.CommodityFreightBean;
import com.kh.shopmerchants.bean.FailureBean;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;

public class CommodityFreightDialog extends Dialog {
    /**
     * Kept from construction because onCreate reads the window service from it, and the adapter
     * and the HTTP call are built with it.
     */
    private  Context context;
    @BindView(R.id.ll_addView)
    RecyclerView llAddView;
    @BindView(R.id.window_attribute_add)
    TextView windowAttributeAdd;
    @BindView(R.id.window_attribute_save)
    TextView windowAttributeSave;

    private DialogFreightAdapter dialogFreightAdapter;
    private DetailSpecificationListener mDetailSpecificationListener;

    /**
     * Currently selected freight entry. It is null until a non-empty list loads or a row is
     * tapped, and it is passed as is to the listener on save.
     */
    private CommodityFreightBean.DataBean mDataBean;

    /**
     * Applies the dialogStyle theme through the themed constructor; the other two constructors are
     * protected and reachable only from subclasses.
     */
    public CommodityFreightDialog(@NonNull Context context) {
        this(context, R.style.dialogStyle);
        this.context = context;
    }

    protected CommodityFreightDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected CommodityFreightDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.window_freight_layout);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        // Screen size in pixels, used only for the window width below.
        display.getSize(point);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
/*
         * 将对话框的大小按屏幕大小的百分比设置
         */
        lp.width = (int) (point.x * 1); // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);

        // Views are looked up directly after setContentView, so they must exist in
        // window_freight_layout or the calls below throw.
        llAddView=findViewById(R.id.ll_addView);
        windowAttributeAdd=findViewById(R.id.window_attribute_add);
        windowAttributeSave=findViewById(R.id.window_attribute_save);

        dialogFreightAdapter=new DialogFreightAdapter(context);
        llAddView.setAdapter(dialogFreightAdapter);
        // The adapter is installed before loadDate so the response has an adapter to fill.
        loadDate();

        dialogFreightAdapter.setOnItemClickListener(new DialogFreightAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, CommodityFreightBean.DataBean dataBean, int postion) {
                mDataBean=dataBean;
                // Marks the tapped row and rebinds every row so the previous selection is redrawn
                // too.
                dialogFreightAdapter.setSelectedPosition(postion);
                dialogFreightAdapter.notifyDataSetChanged();
            }
        });

        windowAttributeAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Save only forwards the current selection. With no listener set the tap does nothing, and
        // the dialog stays open either way.
        windowAttributeSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (mDetailSpecificationListener != null) {
                   mDetailSpecificationListener.ItemListClick(mDataBean);
               }
            }
        });
    }

    public interface DetailSpecificationListener {
        void ItemListClick(CommodityFreightBean.DataBean dataBean);
    }

    public void setItemListener(DetailSpecificationListener detailSpecificationListener) {
        this.mDetailSpecificationListener = detailSpecificationListener;
    }

    //物流公司数据
    public void loadDate() {
        // Asynchronous GET. The list is filled only inside this listener, when the response
        // arrives.
        HttpUtils.useGet(context, "/sm-shop/getsmfreightbyshopid", false, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String result) {
                // An empty response is ignored, leaving the list and the selection as they were.
                if (!TextUtils.isEmpty(result)) {
                    int code = JsonParseUtil.jsonToBeenGetCode(result);
                    // A code of 1 is the only branch that fills the list. Any other code leaves
                    // the list and the selection unchanged.
                    if (code == 1) {
                        CommodityFreightBean freightBean = JsonParseUtil.jsonToBeen(result, CommodityFreightBean.class);
                        // Preselects the first entry so that saving without a tap still reports an
                        // option. For an empty list, mDataBean keeps its previous value.
                        if (!freightBean.getData().isEmpty()) {
                            mDataBean=freightBean.getData().get(0);
                        }
                        dialogFreightAdapter.setCompanyBeans(freightBean.getData());
                    } else {
                        FailureBean gsonBean = JsonParseUtil.jsonToBeen(result, FailureBean.class);
                    }
                }
            }
        });
    }
}
