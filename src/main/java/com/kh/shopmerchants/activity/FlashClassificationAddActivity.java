/*
 * Provides a form that creates a new goods category or edits an existing one, saved with a single
 * POST to /sm-goods/addOrUpdateShopOwnCategory. start passes the category as a serializable extra,
 * or null to create one; initView fills the fields from it, and initData attaches the save, status
 * and length listeners. Saving runs checkInputs, which copies the trimmed texts into fields, then
 * sends them with id, shopId and state. On success the screen closes and the list screen reloads
 * in its onResume.
 */
package com.kh.shopmerchants.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.im.immine.utils.EditTextUtils;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.CommodityManagementClassifyLeftBean;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.SuccessBean;
import com.kh.shopmerchants.util.OrdinaryUtil;
import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.Uiutils;

public class FlashClassificationAddActivity extends BaseActivity {
    @BindView(R.id.flash_classify_add_name)
    EditText flashClassifyAddName;
    @BindView(R.id.flash_classify_add_describe)
    EditText flashClassifyAddDescribe;
    @BindView(R.id.flash_classify_add_sorting)
    EditText flashClassifyAddSorting;
    @BindView(R.id.flash_classify_add_condition)
    CheckBox flashClassifyAddCondition;
    @BindView(R.id.flash_classify_add_save)
    TextView flashClassifyAddSave;
    /**
     * Category being edited, or null when creating.
     */
    private CommodityManagementClassifyLeftBean.DataBean getDataBean;
    /**
     * Both stay 0 when creating, and 0 is then what the request sends for id and shopId.
     */
    private int id, shopId;
    private String flashName;
    private String flashDescribe;
    private String flashStorting;
    /**
     * Status sent as shopCategotyStatus: 1 when the checkbox is checked, 0 otherwise. It starts at
     * 1 and is changed by the checkbox listener, or by initView for an existing category.
     */
    private int state = 1;
    /**
     * Most characters the description may hold; the watcher in initData trims input beyond it.
     */
    public int mMaxNum = 40;
    private int num = 0;
    private String flashCondition;

    public static void start(Context context, CommodityManagementClassifyLeftBean.DataBean dataBean) {
        Intent intent = new Intent(context, FlashClassificationAddActivity.class);
        intent.putExtra("dataBean", dataBean);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_flash_classification_add);
        ButterKnife.bind(this);
        getDataBean = (CommodityManagementClassifyLeftBean.DataBean) getIntent().getSerializableExtra("dataBean");
        if (getDataBean != null) {
            id = getDataBean.getId();
            shopId = getDataBean.getShopId();
            flashClassifyAddName.setText(getDataBean.getShopCategoryName());
            flashClassifyAddDescribe.setText(getDataBean.getShopCategoryDes());
            flashClassifyAddSorting.setText(getDataBean.getShopCategorySort());
            // Status "1" means checked. The checkbox listener is registered in initData, not here,
            // so the else branch sets state to 0 itself to keep it matching the box.
            if (getDataBean.getShopCategotyStatus().equals("1")) {
                flashClassifyAddCondition.setChecked(true);
            } else {
                flashClassifyAddCondition.setChecked(false);
                state = 0;
            }

        }
        EditTextUtils.setEditTextInputSpace(flashClassifyAddName);
        EditTextUtils.setEditTextInputSpace(flashClassifyAddDescribe);
        EditTextUtils.setEditTextInputSpace(flashClassifyAddSorting);


    }

    @Override
    public void initData() {
        flashClassifyAddSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The && keeps the order. checkInputs fills flashName, flashDescribe and
                // flashStorting, which the request reads. The request is sent only when
                // OrdinaryUtil.isClickAllowed() returned true and all three are non-empty.
                if (OrdinaryUtil.isClickAllowed() && checkInputs()) {
                    getShopClassifyList();
                }
            }
        });
        flashClassifyAddCondition.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    state = 1;
                } else {
                    state = 0;
                }
            }
        });
        flashClassifyAddDescribe.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps the current text so afterTextChanged can measure its length.
                wordNum = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int number = num + editable.length();
                selectionStart = flashClassifyAddDescribe.getSelectionStart();
                selectionEnd = flashClassifyAddDescribe.getSelectionEnd();
                // When the text is longer than mMaxNum, the text from the character before the
                // cursor through the end of the selection is deleted. For example, typing a 41st
                // character at the end gives a selection of 41 to 41, so delete(40, 41) removes
                // that character.
                if (!TextUtils.isEmpty(wordNum)) {
                    if (wordNum.length() > mMaxNum) {
                        editable.delete(selectionStart - 1, selectionEnd);
                        int tempSelection = selectionEnd;
                        flashClassifyAddDescribe.setText(editable);
                        flashClassifyAddDescribe.setSelection(tempSelection);
                    }

                }
            }
        });
    }

    /**
     * Reads the three inputs into flashName, flashDescribe and flashStorting. Trimming means input
     * made only of spaces counts as empty. The checks stop at the first empty field, in that
     * order, with a toast naming it; the method returns true only when all three hold text.
     */
    public boolean checkInputs() {
        flashName = flashClassifyAddName.getText().toString().trim();
        flashDescribe = flashClassifyAddDescribe.getText().toString().trim();
        flashStorting = flashClassifyAddSorting.getText().toString().trim();
        if (TextUtils.isEmpty(flashName)) {
            Uiutils.showToast("请输入分类名称");
            return false;
        }
        if (TextUtils.isEmpty(flashDescribe)) {
            Uiutils.showToast("请输入分类描述");
            return false;
        }

        if (TextUtils.isEmpty(flashStorting)) {
            Uiutils.showToast("请输入分类排序");
            return false;
        }
        return true;
    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText("编辑分类");
    }

    /**
     * 修改/编辑 商品分类的信息
     */
    private void getShopClassifyList() {
        // Icon, level and parent id are sent as empty strings, so a category is saved without
        // them. State carries the checkbox value.
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        httpParams.put("shopId", shopId);
        httpParams.put("shopCategoryName", flashName);
        httpParams.put("shopCategoryIcon", "");
        httpParams.put("categoryLevel", "");
        httpParams.put("shopCategoryParentId", "");
        httpParams.put("shopCategorySort", flashStorting);
        httpParams.put("shopCategotyStatus", state);
        httpParams.put("shopCategoryDes", flashDescribe);

        HttpUtils.postParams(this, "/sm-goods/addOrUpdateShopOwnCategory", false, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String response) {
                // An empty response does nothing. Code 1 shows the server message and closes the
                // screen, returning to the list; any other code shows the failure message and
                // keeps the form open for another try.
                if (!TextUtils.isEmpty(response)) {
                    int code = JsonParseUtil.jsonToBeenGetCode(response);
                    if (code == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(response, SuccessBean.class);
                        Uiutils.showToast(successBean.getMessage());
                        finish();
                    } else {
                        FailureBean successBean = JsonParseUtil.jsonToBeen(response, FailureBean.class);
                        Uiutils.showToast(successBean.getMessage());
                    }
                }
            }
        });
    }
}
