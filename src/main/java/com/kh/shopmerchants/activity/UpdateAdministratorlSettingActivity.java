/*
 * Edits a shop administrator account that is passed in as a list item. The item's admin id is used
 * to fetch the account, which fills in the phone, role id and enabled state. The user can pick
 * another role from a dialog and toggle the enabled checkbox. On confirm, the three text fields
 * must be non-empty; the id, name, password, roleId and state are then posted, and the screen
 * closes on code 1 or shows the server message otherwise. The fields roleId and getState are
 * written both by the fetch and by the UI listeners, so whichever runs last decides what is sent.
 */
package com.kh.shopmerchants.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.AdminRoleBean;
import com.kh.shopmerchants.bean.AdminRuleListBean;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.GetIdAdminUpdateBean;
import com.kh.shopmerchants.bean.SuccessBean;
import com.kh.shopmerchants.dialog.AdminRoleListDialog;
import com.kh.shopmerchants.util.OrdinaryUtil;
import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.Uiutils;

//修改账号
public class UpdateAdministratorlSettingActivity extends BaseActivity {


    @BindView(R.id.update_admin_username)
    EditText updateAdminUsername;
    @BindView(R.id.update_admin_password)
    EditText updateAdminPassword;
    @BindView(R.id.update_admin_role)
    TextView updateAdminRole;
    @BindView(R.id.update_admin_whether_enable)
    CheckBox updateAdminWhetherEnable;
    @BindView(R.id.update_admin_makesure)
    TextView updateAdminMakesure;
    /**
     * Stays 0 when no list item was passed; it is always sent as "id" by loadDate.
     */
    private int getId;
    private String getUserName;
    private String getPassword;
    private String getAdminRole;
    /**
     * 1 means enabled and 0 disabled, mirroring the checkbox.
     */
    private int getState = 0;
    /**
     * Comes from the fetched account or from the role chosen in the dialog, whichever was set
     * last, and is sent as "roleId".
     */
    private int roleId;
    private AdminRoleBean.DataBean getDataBean;
    private AdminRuleListBean.DataBean.PageInfoBean.ListBean getListBean;

    /**
     * The item travels as a serializable extra and is read back under the same "listBean" key in
     * initView and setChangeTitle.
     */
    public static void start(Context context, AdminRuleListBean.DataBean.PageInfoBean.ListBean listBean) {
        Intent starter = new Intent(context, UpdateAdministratorlSettingActivity.class);
        starter.putExtra("listBean", listBean);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_update_administratorl_setting);
        ButterKnife.bind(this);
        getListBean = (AdminRuleListBean.DataBean.PageInfoBean.ListBean) getIntent().getSerializableExtra("listBean");
        // Without an item, no fetch is made and the form starts empty.
        if (getListBean != null) {
            getId = getListBean.getAdminId();
            getDate(getId);
        }

    }

    @Override
    public void initData() {
        updateAdminRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the picker only when OrdinaryUtil.isClickAllowed returns true.
                if (OrdinaryUtil.isClickAllowed()) {
                    final AdminRoleListDialog adminRoleListDialog = new AdminRoleListDialog(UpdateAdministratorlSettingActivity.this);
                    adminRoleListDialog.show();
                    adminRoleListDialog.setItemListener(new AdminRoleListDialog.DetailSpecificationListener() {
                        @Override
                        public void ItemListClick(AdminRoleBean.DataBean dataBean) {
                            adminRoleListDialog.dismiss();
                            // An empty role list hands back no role; the loaded one then stays.
                            if (dataBean == null) {
                                return;
                            }
                            // The chosen bean replaces both the role id that will be sent and the
                            // displayed role name.
                            getDataBean = dataBean;
                            roleId = getDataBean.getShopAdminRoleId();
                            updateAdminRole.setText(dataBean.getShopAdminRoleName());
                        }
                    });
                }
            }
        });
        // Also fires when the fetch calls setChecked and the checked state changes, so getState
        // follows the checkbox either way.
        updateAdminWhetherEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    getState = 1;
                } else {
                    getState = 0;
                }
            }
        });
        updateAdminMakesure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (OrdinaryUtil.isClickAllowed()) {
                    getUserName = updateAdminUsername.getText().toString();
                    getPassword = updateAdminPassword.getText().toString();
                    getAdminRole = updateAdminRole.getText().toString();
                    // Fields are checked in order and only the first empty one is reported; the
                    // password is required even when editing.
                    if (TextUtils.isEmpty(getUserName)) {
                        Uiutils.showToast("请输入用户名");
                    } else if (TextUtils.isEmpty(getPassword)) {
                        Uiutils.showToast("请输入密码");
                    } else if (TextUtils.isEmpty(getAdminRole)) {
                        Uiutils.showToast("请选择角色");
                    } else {
                        loadDate();
                    }
                }
            }
        });

    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        // The title depends only on whether the extra exists, not on whether the fetch succeeded.
        tvTitle.setText(getIntent().getSerializableExtra("listBean") != null ? "修改管理员账号" : "新增管理员账号");
    }


    private void getDate(int getId) {
        // The admin id is passed in the query string of a GET request.
        HttpUtils.useGet(this, "/seller-authority/getshopselfadmin?id=" + getId, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // An empty response leaves the form as it was.
                if (!json.isEmpty()) {
                    GetIdAdminUpdateBean getIdAdminUpdateBean = JsonParseUtil.jsonToBeen(json, GetIdAdminUpdateBean.class);
                    updateAdminUsername.setText(getIdAdminUpdateBean.getData().getAdmin().getAdminPhone());
                    roleId = getIdAdminUpdateBean.getData().getRoleId();
                    // The role name shown comes from the list item passed in, while the role id
                    // comes from the response.
                    updateAdminRole.setText(getListBean.getAdminStr1());

                    // Any status other than 0 checks the box, but the raw status value is what
                    // gets stored and sent.
                    getState = getIdAdminUpdateBean.getData().getAdmin().getAdminStatus();
                    if (getIdAdminUpdateBean.getData().getAdmin().getAdminStatus() == 0) {
                        updateAdminWhetherEnable.setChecked(false);
                    } else {
                        updateAdminWhetherEnable.setChecked(true);
                    }
                }
            }
        });
    }

    /**
     * Posts the form to the add endpoint with the current id. For an existing item that id is its
     * admin id; otherwise it is 0.
     */
    public void loadDate() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", getId);
        httpParams.put("nickName", getUserName);
        httpParams.put("password", getPassword);
        httpParams.put("roleId", roleId);
        httpParams.put("state", getState);
        HttpUtils.postParams(this, "/seller-authority/addshopselfadmin", false, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // An empty response does nothing; a code of 1 closes the screen, and any other
                // code shows the message from the failure bean.
                if (!TextUtils.isEmpty(json)) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        SuccessBean bean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                        finish();
                    } else {
                        FailureBean successBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast(successBean.getMessage());
                    }
                }
            }
        });
    }

}
