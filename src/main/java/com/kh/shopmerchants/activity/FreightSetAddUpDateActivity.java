/*
 * Lets a seller fill in a freight template and post it to the server, either blank or pre-filled
 * from a template passed through start(). initView fills the form from the passed bean or from
 * defaults and caps the price fields. It then loads the area list from a bundled JSON asset into
 * two index-aligned lists and builds one checkbox chip per area. initData wires the confirm
 * button, the three mutually exclusive pricing-type boxes and the shipping-time picker. On
 * confirm, the ticked area codes are joined, checkInputs copies the form into the fields, and
 * setFreightSetAddMakesure posts them; a reply with code 1 closes the screen.
 */
package com.kh.shopmerchants.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.FreightSetAddUpDateBean;
import com.kh.shopmerchants.bean.FreightSetBean;
import com.kh.shopmerchants.bean.SuccessBean;
import com.kh.shopmerchants.dialog.FreightSetChooseTimeDialog;
import com.kh.shopmerchants.util.DecimalDigitsInputFilter;
import com.kh.shopmerchants.util.OrdinaryUtil;
import com.kh.shopmerchants.util.SPUtils;
import com.kh.shopmerchants.view.ZFlowLayout;
import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.GsonUtil;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.Uiutils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class FreightSetAddUpDateActivity extends BaseActivity {
    @BindView(R.id.cheack_item1)
    CheckBox cheackItem1;
    @BindView(R.id.cheack_item2)
    CheckBox cheackItem2;
    @BindView(R.id.cheack_item3)
    CheckBox cheackItem3;
    @BindView(R.id.freight_set_add_makesure)
    TextView freightSetAddMakesure;
    @BindView(R.id.freight_set_add_name)
    EditText freightSetAddName;
    @BindView(R.id.freight_set_add_address)
    EditText freightSetAddAddress;
    @BindView(R.id.freight_set_type)
    CheckBox freightSetType;
    @BindView(R.id.freight_set_add_defult_number)
    EditText freightSetAddDefultNumber;
    @BindView(R.id.freight_set_add_defult_price)
    EditText freightSetAddDefultPrice;
    @BindView(R.id.freight_set_add_defult_add_number)
    EditText freightSetAddDefultAddNumber;
    @BindView(R.id.freight_set_add_defult_add_price)
    EditText freightSetAddDefultAddPrice;
    @BindView(R.id.freight_set_add_set_number)
    EditText freightSetAddSetNumber;
    @BindView(R.id.freight_set_add_set_price)
    EditText freightSetAddSetPrice;
    @BindView(R.id.freight_set_add_set_add_number)
    EditText freightSetAddSetAddNumber;
    @BindView(R.id.freight_set_add_set_add_price)
    EditText freightSetAddSetAddPrice;
    @BindView(R.id.freight_set_add_time)
    EditText freightSetAddTime;
    @BindView(R.id.history_fl)
    ZFlowLayout historyFl;
    @BindView(R.id.zidingyi_freight_set_linear)
    LinearLayout zidingyiFreightSetLinear;
    /**
     * Pricing type sent to the server: 0 is set by cheackItem1 and shows the custom panel, 2 by
     * cheackItem2 and 1 by cheackItem3, and both of those hide it.
     */
    private int type = 0;
    private String name;
    private String address;
    private int startNum;
    private String startPrice;
    private int addNum;
    private String addPrice;
    private String commitmentTime;
    private int state;
    /**
     * Sent as priceWay on every post; nothing in this class changes it from 1.
     */
    private int priceWay = 1;
    private String addressOfService;
    private String addressOfServiceIds;
    private int shopId;
    /**
     * Stays 0 when creating a template and takes the bean's id when editing; it is posted as "id"
     * either way.
     */
    private int id;
    private String lastUpdateTime;
    private int areaStartNum;
    private String areaStartPrice;
    private int areaAddNum;
    private String areaAddPrice;
    /**
     * Null when the screen opens for a new template; otherwise it is used both to pre-fill the
     * form and to pre-tick the service areas.
     */
    private FreightSetBean.DataBean.ListBean freightSetBean;

    /**
     * The bean may be null for a new template; initView reads it back with getSerializableExtra
     * under the same "freightSetBean" key.
     */
    public static void start(Context context, FreightSetBean.DataBean.ListBean freightSetBean) {
        Intent starter = new Intent(context, FreightSetAddUpDateActivity.class);
        starter.putExtra("freightSetBean", freightSetBean);
        context.startActivity(starter);
    }

    /**
     * Both lists are replaced in addExpressList by two separate parses of the same JSON, so entry
     * i in one is the same area as entry i in the other; initHistory and the confirm handler rely
     * on that index match.
     */
    ArrayList<FreightSetAddUpDateBean> dateListAddress = new ArrayList<>();
    ArrayList<FreightSetAddUpDateBean> selectDateListAddress = new ArrayList<>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_freight_set_add_up_date);
        ButterKnife.bind(this);

        // A null result puts the screen in create mode, which is the else branch below.
        freightSetBean = (FreightSetBean.DataBean.ListBean) getIntent().getSerializableExtra("freightSetBean");
        // The type box is display-only, because it can be neither focused nor toggled.
        freightSetType.setFocusable(false);
        freightSetType.setEnabled(false);

        if (freightSetBean != null) {
            LogUtil.e(freightSetBean.getAddressOfServiceIds() + "===================");

            id = freightSetBean.getId();
            type = freightSetBean.getType();
            freightSetAddName.setText(freightSetBean.getName());
            freightSetAddAddress.setText(freightSetBean.getAddress());
            commitmentTime = freightSetBean.getCommitmentTime();
            freightSetAddTime.setText(freightSetBean.getCommitmentTime());
            // Only one of the three type boxes is checked, and the custom panel is shown only for
            // type 0; a type outside 0–2 leaves the boxes as the layout sets them.
            if (freightSetBean.getType() == 0) {
                cheackItem1.setChecked(true);
                cheackItem3.setChecked(false);
                cheackItem2.setChecked(false);
                zidingyiFreightSetLinear.setVisibility(View.VISIBLE);
            } else if (freightSetBean.getType() == 1) {
                cheackItem3.setChecked(true);
                cheackItem1.setChecked(false);
                cheackItem2.setChecked(false);
                zidingyiFreightSetLinear.setVisibility(View.GONE);
            } else if (freightSetBean.getType() == 2) {
                cheackItem2.setChecked(true);
                cheackItem1.setChecked(false);
                cheackItem3.setChecked(false);
                zidingyiFreightSetLinear.setVisibility(View.GONE);
            }
            // The "" + prefix turns the numeric getters into text for setText.
            freightSetAddDefultNumber.setText("" + freightSetBean.getStartNum());
            freightSetAddDefultPrice.setText("" + freightSetBean.getStartPrice());
            freightSetAddDefultAddNumber.setText("" + freightSetBean.getAddNum());
            freightSetAddDefultAddPrice.setText("" + freightSetBean.getAddPrice());
            freightSetAddSetNumber.setText("" + freightSetBean.getAreaStartNum());
            // An empty area price is shown as "0", so checkInputs later finds the field filled and
            // sends "0" rather than keeping an older value.
            if (TextUtils.isEmpty(freightSetBean.getAreaStartPrice())){
                freightSetAddSetPrice.setText("0");
            }else {
                freightSetAddSetPrice.setText("" + freightSetBean.getAreaStartPrice());
            }

            freightSetAddSetAddNumber.setText("" + freightSetBean.getAreaAddNum());
            if (TextUtils.isEmpty(freightSetBean.getAreaAddPrice())){
                freightSetAddSetAddPrice.setText("0");

            }else {

                freightSetAddSetAddPrice.setText("" + freightSetBean.getAreaAddPrice());
            }

        } else {
            cheackItem1.setChecked(true);
            zidingyiFreightSetLinear.setVisibility(View.VISIBLE);
            cheackItem2.setChecked(false);
            cheackItem3.setChecked(false);
        }


        // Each of the four price fields gets the same pair of filters, and LengthFilter(8) caps
        // the text at eight characters, e.g. "12345.67".
        freightSetAddDefultPrice.setFilters(new InputFilter[]{
                new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(8)});

        freightSetAddDefultAddPrice.setFilters(new InputFilter[]{
                new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(8)});

        freightSetAddSetPrice.setFilters(new InputFilter[]{
                new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(8)});

        freightSetAddSetAddPrice.setFilters(new InputFilter[]{
                new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(8)});

        // addExpressList must run first, because initHistory builds its chips from the lists that
        // addExpressList fills.
        addExpressList();
        initHistory();
    }

    @Override
    public void addData() {

    }

    @Override
    public void initData() {
        freightSetAddMakesure.setOnClickListener(v -> {
            // isClickAllowed keeps a quick double tap from posting the template twice.
            if (OrdinaryUtil.isClickAllowed()) {

                // Joins the codes of ticked areas, e.g. "11" and "12" give "11,12," and then
                // "11,12" once the last comma is dropped. If nothing is ticked,
                // addressOfServiceIds is cleared to null.
                StringBuffer stringBuffer = new StringBuffer();
                // Reads selectDateListAddress because the chip listeners in initHistory write each
                // tick into it.
                for (int i = 0; i < selectDateListAddress.size(); i++) {
                    if (selectDateListAddress.get(i).isSelect()) {
                        stringBuffer.append(selectDateListAddress.get(i).getCode());
                        stringBuffer.append(",");
                    }
                }
                if (!TextUtils.isEmpty(stringBuffer.toString())) {
                    //去掉最后一个逗号
                    String getStrId = stringBuffer.toString();
                    // Safe to cut one character, because every appended code is followed by a
                    // comma, so a non-empty buffer always ends in one.
                    addressOfServiceIds = getStrId.substring(0, getStrId.length() - 1);
                } else {
                    addressOfServiceIds = null;
                }

                // checkInputs also copies the form values into the fields passed below, so it must run
                // before the call.
                if (checkInputs()) {
                    setFreightSetAddMakesure(id, name, shopId, type, state, priceWay, address, lastUpdateTime,
                            startNum, startPrice, addNum, addPrice, commitmentTime, areaStartNum,
                            areaStartPrice, areaAddNum, areaAddPrice, addressOfService, addressOfServiceIds);
                }
            }

        });
        // The three boxes behave as a radio group: checking one unchecks the other two, and
        // unchecking the only checked box re-checks it. For example, with item2 checked, a tap on
        // item2 fires false, items 1 and 3 are off, so item2 is checked again and type stays 2.
        cheackItem1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    type = 0;
                    cheackItem2.setChecked(false);
                    cheackItem3.setChecked(false);
                    zidingyiFreightSetLinear.setVisibility(View.VISIBLE);


                } else {
                    // When item1 is checked, its own setChecked(false) calls above reach this
                    // check in the other boxes' listeners, and item1 is already checked there, so
                    // they do not re-check themselves and no loop starts.
                    if (!cheackItem2.isChecked() && !cheackItem3.isChecked()) {
                        cheackItem1.setChecked(true);
                        type = 0;
                    }
                }
            }
        });
        // Type 2 hides the custom area panel, and so does type 1 below.
        cheackItem2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    type = 2;
                    cheackItem1.setChecked(false);
                    cheackItem3.setChecked(false);
                    zidingyiFreightSetLinear.setVisibility(View.GONE);

                } else {
                    if (!cheackItem1.isChecked() && !cheackItem3.isChecked()) {
                        cheackItem2.setChecked(true);
                        type = 2;
                    }
                }
            }
        });
        cheackItem3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    type = 1;
                    cheackItem1.setChecked(false);
                    cheackItem2.setChecked(false);
                    zidingyiFreightSetLinear.setVisibility(View.GONE);
                } else {
                    if (!cheackItem2.isChecked() && !cheackItem1.isChecked()) {
                        cheackItem3.setChecked(true);
                        type = 1;
                    }
                }
            }
        });

        // Not focusable, so tapping does not open the keyboard; the value can only come from the
        // dialog.
        freightSetAddTime.setFocusable(false);
        freightSetAddTime.setOnClickListener(v -> {
            if (OrdinaryUtil.isClickAllowed()) {
                FreightSetChooseTimeDialog freightSetChooseTimeDialog = new FreightSetChooseTimeDialog(this);
                freightSetChooseTimeDialog.setItemListener(dataBean -> {
                    // checkInputs tests commitmentTime, not the EditText text, so the field must
                    // be set here as well as shown.
                    commitmentTime = dataBean;
                    freightSetAddTime.setText(dataBean);
                    freightSetChooseTimeDialog.dismiss();
                });
                freightSetChooseTimeDialog.show();

            }
        });
    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        // The same title is shown whether a template is being created or edited.
        tvTitle.setText("新增模板");
    }

    /**
     * Copies the form into the fields that the confirm handler posts, stopping at the first
     * missing required value with a toast and returning false. Name, address, the two default
     * counts and the two default prices are required. Integer.parseInt throws
     * NumberFormatException for count text that is not a whole int, such as "1.5" or anything
     * above 2147483647, and nothing in this method catches it.
     */
    public boolean checkInputs() {
        name = freightSetAddName.getText().toString();
        address = freightSetAddAddress.getText().toString();

        if (TextUtils.isEmpty(name)){
            Uiutils.showToast("请输入运费模板");
            return false;
        }else if (TextUtils.isEmpty(address)){
            Uiutils.showToast("请输入宝贝地址");
            return false;
        }

        if (!TextUtils.isEmpty(freightSetAddDefultNumber.getText().toString())) {
            startNum = Integer.parseInt(freightSetAddDefultNumber.getText().toString());
        } else {
            Uiutils.showToast("请输入默认数量");
            return false;
        }
        if (!TextUtils.isEmpty(freightSetAddDefultPrice.getText().toString())) {
            startPrice = freightSetAddDefultPrice.getText().toString();
        } else {
            Uiutils.showToast("请输入默认价格");
            return false;
        }
        if (!TextUtils.isEmpty(freightSetAddDefultAddNumber.getText().toString())) {
            addNum = Integer.parseInt(freightSetAddDefultAddNumber.getText().toString());
        } else {
            Uiutils.showToast("请输入新增数量");
            return false;
        }
        if (!TextUtils.isEmpty(freightSetAddDefultAddPrice.getText().toString())) {
            addPrice = freightSetAddDefultAddPrice.getText().toString();
        } else {
            Uiutils.showToast("请输入新增价格");
            return false;
        }
        // The four area fields are optional: when one is empty, its field keeps whatever it held
        // before, which is 0 or null at first, or the value from an earlier tap.
        if (!TextUtils.isEmpty(freightSetAddSetNumber.getText().toString())) {
            areaStartNum = Integer.parseInt(freightSetAddSetNumber.getText().toString());
        }
        if (!TextUtils.isEmpty(freightSetAddSetPrice.getText().toString())) {
            areaStartPrice = freightSetAddSetPrice.getText().toString();
        }
        if (!TextUtils.isEmpty(freightSetAddSetAddNumber.getText().toString())) {
            areaAddNum = Integer.parseInt(freightSetAddSetAddNumber.getText().toString());
        }
        if (!TextUtils.isEmpty(freightSetAddSetAddPrice.getText().toString())) {
            areaAddPrice = freightSetAddSetAddPrice.getText().toString();
        }


        // Name and address were already checked at the top and have not changed since, so in
        // practice only the shipping-time branch can fail here.
        if (TextUtils.isEmpty(name)) {
            Uiutils.showToast("请输入模板名称");
            return false;
        } else if (TextUtils.isEmpty(address)) {
            Uiutils.showToast("请输入宝贝地址");
            return false;
        }else if (TextUtils.isEmpty(commitmentTime)) {
            Uiutils.showToast("请选择发货时间");
            return false;
        }
        return true;
    }


    /**
     * Rebuilds the flow layout with one checkbox chip per area in dateListAddress. In edit mode it
     * first ticks the areas whose code appears in the bean's service-area ids.
     */
    private void initHistory() {
        SPUtils.getInstance(this).getHistoryList();

        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        // Every chip gets a 10-pixel margin on each side, and the params object is shared by all
        // chips when they are added.
        layoutParams.setMargins(10, 10, 10, 10);
        // Clearing first keeps a second build from stacking duplicate chips.
        historyFl.removeAllViews();
        for (int i = 0; i < dateListAddress.size(); i++) {
            // Stops at the first area with empty text, so no later entry gets a chip even if its
            // text is filled.
            if (TextsUtils.isEmpty(dateListAddress.get(i).getText())) {
                break;
            }
            // For each id that OrdinaryUtil.stringToList returns, a matching code marks entry i
            // selected in both lists, so that the chip starts ticked and the confirm handler sees
            // it without a tap.
            if (freightSetBean != null) {

                LogUtil.e(freightSetBean.getAddressOfServiceIds() + "===================");
                if (!TextUtils.isEmpty(freightSetBean.getAddressOfServiceIds())) {
                    List<String> getServiceId = OrdinaryUtil.stringToList(freightSetBean.getAddressOfServiceIds());
                    for (int k = 0; k < getServiceId.size(); k++) {
                        if (dateListAddress.get(i).getCode().equals(getServiceId.get(k))) {
                            dateListAddress.get(i).setSelect(true);
                            selectDateListAddress.get(i).setSelect(true);
                        }
                    }
                }
            }
            // The lambda needs an effectively final copy of the loop index.
            final int j = i;
            // Inflated with no parent, so the chip's size and margins come from the layoutParams
            // passed to addView below.
            View paramItemView = getLayoutInflater().inflate(R.layout.adapter_search_keyword, null);
            CheckBox keyWordTv = paramItemView
                    .findViewById(R.id.tv_content);
            keyWordTv.setText(dateListAddress.get(i).getText());
            keyWordTv.setBackgroundResource(R.color.transparent);
            // The tick state is set before the listener is attached, so pre-ticking does not run
            // the listener.
            keyWordTv.setChecked(dateListAddress.get(i).isSelect());
            // setCompoundDrawables draws a drawable at its current bounds, so without setBounds
            // the selector icon would have zero size.
            Drawable drawable1 = getResources().getDrawable(R.drawable.freight_set_eare_selctor);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            keyWordTv.setCompoundDrawables(drawable1, null, null, null);
            LogUtil.e(dateListAddress.get(i).isSelect() + "============isSelect===============");

            // Flips the flag on dateListAddress's entry and stores that same object at index j in
            // selectDateListAddress, so after a tap both lists hold one shared object for that
            // area.
            keyWordTv.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    FreightSetAddUpDateBean freightSetAddUpDateBean = dateListAddress.get(j);
                    freightSetAddUpDateBean.setSelect(true);
                    selectDateListAddress.set(j, freightSetAddUpDateBean);
                } else {
                    FreightSetAddUpDateBean freightSetAddUpDateBean = dateListAddress.get(j);
                    freightSetAddUpDateBean.setSelect(false);
                    selectDateListAddress.set(j, freightSetAddUpDateBean);
                }
            });
            historyFl.addView(paramItemView, layoutParams);
        }
    }


    /**
     * Reads the asset freightSetAddress.json line by line into one string, dropping line breaks,
     * which JSON does not need. An IOException is printed and parsing goes ahead with whatever
     * text was read.
     */
    private void addExpressList() {
        String filePath = "freightSetAddress.json";
        StringBuilder jsonSB = new StringBuilder();
        BufferedReader addressJsonStream = null;
        try {
            addressJsonStream = new BufferedReader(new InputStreamReader(getAssets().open(filePath)));
            String line;
            while ((line = addressJsonStream.readLine()) != null) {
                jsonSB.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the reader in finally, so the asset stream is released whether reading
            // succeeded or threw.
            if (addressJsonStream != null) {
                try {
                    addressJsonStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The same text is parsed twice so that the two lists start as separate objects in the
        // same order.
        dateListAddress = (ArrayList) GsonUtil.jsonToList(jsonSB.toString(), FreightSetAddUpDateBean.class);
        selectDateListAddress = (ArrayList) GsonUtil.jsonToList(jsonSB.toString(), FreightSetAddUpDateBean.class);
    }

    /**
     * Puts all nineteen values into form parameters and posts them to one endpoint for both new
     * and edited templates; the id value of 0 or the bean's id is the only difference between the
     * two cases.
     */
    private void setFreightSetAddMakesure(int id, String name, int shopId, int type,
                                          int state, int priceWay, String address, String lastUpdateTime, int startNum,
                                          String startPrice, int addNum, String addPrice,
                                          String commitmentTime, int areaStartNum,
                                          String areaStartPrice, int areaAddNum, String areaAddPrice,
                                          String addressOfService, String addressOfServiceIds) {
        final HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        httpParams.put("name", name);
        httpParams.put("type", type);
        httpParams.put("state", state);
        httpParams.put("priceWay", priceWay);
        httpParams.put("address", address);
        httpParams.put("lastUpdateTime", lastUpdateTime);
        httpParams.put("startNum", startNum);
        httpParams.put("startPrice", startPrice);
        httpParams.put("addNum", addNum);
        httpParams.put("addPrice", addPrice);
        httpParams.put("commitmentTime", commitmentTime);
        httpParams.put("areaStartNum", areaStartNum);
        httpParams.put("areaStartPrice", areaStartPrice);
        httpParams.put("areaAddNum", areaAddNum);
        httpParams.put("areaAddPrice", areaAddPrice);
        httpParams.put("addressOfService", addressOfService);
        httpParams.put("addressOfServiceIds", addressOfServiceIds);

        // The reply is handled only when it is non-empty. JsonParseUtil reads its code, and code 1
        // shows the server's message and finishes the activity, while any other code leaves the
        // form open for another try.
        HttpUtils.postParams(this, "/seller-freight/insertfrtebysel", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {

                if (!TextUtils.isEmpty(json)) {
                    int i = JsonParseUtil.jsonToBeenGetCode(json);
                    if (i == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                        Uiutils.showToast(successBean.getMessage());
                        FreightSetAddUpDateActivity.this.finish();
                    } else {
                        FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                    }
                }
            }
        });
    }
}
