/*
 * Shows a full-width dialog anchored at the bottom of the screen. It lists roles fetched from the
 * server in a RecyclerView, lets the user pick one and hands the picked role to a registered
 * listener. onCreate builds the window and views, starts loadDate, and wires the row and button
 * clicks; loadDate fills the adapter and preselects the first role. The selected role lives in
 * mDataBean, which both the load and a row click write and the save button reads.
 */
package com.kh.shopmerchants.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.kh.shopmerchants.adapter.AdminRoleAdapter;
import com.kh.shopmerchants.bean.AdminRoleBean;
import com.kh.shopmerchants.bean.FailureBean;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;

public class AdminRoleListDialog extends Dialog {

    @BindView(R.id.ll_addView)
    RecyclerView llAddView;
    @BindView(R.id.window_attribute_add)
    TextView windowAttributeAdd;
    @BindView(R.id.window_attribute_save)
    TextView windowAttributeSave;

    private AdminRoleAdapter adminRoleAdapter;
    private DetailSpecificationListener mDetailSpecificationListener;
    private Context context;

    /**
     * Null until a load succeeds with a non-empty list or a row is clicked; save passes it on as
     * is, so the listener may receive null.
     */
    private AdminRoleBean.DataBean mDataBean;

    public AdminRoleListDialog(@NonNull Context context) {
        this(context, R.style.dialogStyle);
        this.context = context;
    }

    protected AdminRoleListDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected AdminRoleListDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.window_admin_role_layout);

        // Display.getSize fills point with the display size in pixels, and point.x then becomes
        // the dialog width. The dialog therefore spans the full screen width while its height
        // wraps the content.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        Window dialogWindow = AdminRoleListDialog.this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (point.x * 1); // 宽度
        lp.height = android.app.ActionBar.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        this.setCanceledOnTouchOutside(true);

        // Views are looked up directly here rather than through the generated binding, so this
        // lookup must come after setContentView or it finds nothing.
        llAddView = findViewById(R.id.ll_addView);
        windowAttributeAdd = findViewById(R.id.window_attribute_add);
        windowAttributeSave = findViewById(R.id.window_attribute_save);

        adminRoleAdapter = new AdminRoleAdapter(context);
        llAddView.setAdapter(adminRoleAdapter);
        loadDate();
        adminRoleAdapter.setOnItemClickListener(new AdminRoleAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, AdminRoleBean.DataBean dataBean, int postion) {
                mDataBean = dataBean;
                // notifyDataSetChanged rebinds every row, so the previously highlighted row is
                // redrawn too and not just the newly selected one.
                adminRoleAdapter.setSelectedPosition(postion);
                adminRoleAdapter.notifyDataSetChanged();
            }
        });

        windowAttributeAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        windowAttributeSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save does not dismiss the dialog; closing it after a save is left to the
                // listener or the other button.
                if (null != mDetailSpecificationListener) {
                    mDetailSpecificationListener.ItemListClick(mDataBean);
                }
            }
        });
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setItemListener(DetailSpecificationListener mDetailSpecificationListener) {
        this.mDetailSpecificationListener = mDetailSpecificationListener;
    }

    public interface DetailSpecificationListener {
        void ItemListClick(AdminRoleBean.DataBean dataBean);
    }

    public void loadDate() {
        HttpUtils.useGet(context, "/seller-authority/queryrole", false, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String result) {
                if (!TextUtils.isEmpty(result)) {
                    int key = JsonParseUtil.jsonToBeenGetCode(result);
                    // Only code 1 is treated as success. Any other code, or an empty response,
                    // leaves the list and the selection unchanged.
                    if (key == 1) {
                        AdminRoleBean commodityFreightBean = JsonParseUtil.jsonToBeen(result, AdminRoleBean.class);
                        if (!commodityFreightBean.getData().isEmpty()) {
                            // Preselects the first role, so saving without clicking a row still
                            // reports a role; a reload resets the choice to the first role again.
                            mDataBean = commodityFreightBean.getData().get(0);
                        }
                        adminRoleAdapter.setCompanyBeans(commodityFreightBean.getData());
                    } else {
                        FailureBean failureBean = JsonParseUtil.jsonToBeen(result, FailureBean.class);
                    }
                }
            }
        });
    }
}
