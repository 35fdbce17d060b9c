/*
 * Shows an order's line items and lets the merchant change prices and freight. The order comes in
 * as a serializable extra. initView shows the order number, the date, a plus-joined formula of
 * each item's amount and freight, and their sum. The adapter calls back with the edited list,
 * which replaces getDateList and recomputes the formula from the new prices. Save turns each item
 * into a bean with its detail id, freight and a price difference, serializes the list with Gson
 * and posts it as one field. On success, a dialog is shown whose click closes the screen.
 */
package com.kh.shopmerchants.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.kevin.wraprecyclerview.WrapRecyclerView;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.adapter.PurchaseOrderAdapter;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.OrderListBean;
import com.kh.shopmerchants.bean.SuccessBean;
import com.kh.shopmerchants.bean.UpdatePriceOrderBean;
import com.kh.shopmerchants.dialog.UpdateSuccessDialog;
import com.kh.shopmerchants.util.OrdinaryUtil;
import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.ArithUtil;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.utils.Uiutils;

import java.text.DecimalFormat;
import java.util.ArrayList;

//修改价格订单
public class UpdatePriceOrderActivity extends BaseActivity {


    /**
     * Shared by the adapter callback, which replaces it, and by the save handler, which reads it,
     * so saving uses the last edited list.
     */
    private ArrayList<OrderListBean.DataBean.ListBean.OrderDetailViewListBean> getDateList;
    private PurchaseOrderAdapter purchaseOrderAdapter;
    private OrderListBean.DataBean.ListBean lItem;

    @BindView(R.id.item_order_order_number)
    TextView itemOrderOrderNumber;
    @BindView(R.id.item_order_order_date)
    TextView itemOrderOrderDate;
    @BindView(R.id.item_order_order_state)
    TextView itemOrderOrderState;
    @BindView(R.id.wraprecycler)
    WrapRecyclerView wraprecycler;
    @BindView(R.id.purchase_formula_calculate)
    TextView purchaseFormulaCalculate;
    @BindView(R.id.purchase_total)
    TextView purchaseTotal;
    @BindView(R.id.purchase_save)
    TextView purchaseSave;

    public static void start(Context context, OrderListBean.DataBean.ListBean lItem) {
        Intent starter = new Intent(context, UpdatePriceOrderActivity.class);
        starter.putExtra("dateList", lItem);
        context.startActivity(starter);
    }


    @Override
    public void initView() {
        setContentView(R.layout.activity_update_price_order);
        ButterKnife.bind(this);
        getDateList = new ArrayList<>();
        // initView expects the "dateList" extra that start puts in.
        lItem = (OrderListBean.DataBean.ListBean) getIntent().getSerializableExtra("dateList");
        getDateList = lItem.getOrderDetailViewList();

        itemOrderOrderNumber.setText(lItem.getOrderNum());
        itemOrderOrderDate.setText(lItem.getCreateTime());
        StringBuffer stringBuffer = new StringBuffer();
        double getTotal = 0.00;
        // A plus goes before every item except the first, and another plus goes between amount and
        // freight, so three items give amount1+freight1+amount2+freight2+amount3+freight3.
        for (int i = 0; i < getDateList.size(); i++) {
            if (i == 0) {
                stringBuffer.append("");
            } else {
                stringBuffer.append("+");
            }
            // The initial amount uses the original price less the service discount, multiplied by
            // the count.
            double getDou = ArithUtil.sub(getDateList.get(i).getGoodsPrice(), getDateList.get(i).getServiceDiscount());

            stringBuffer.append(ArithUtil.mul(getDou, getDateList.get(i).getGoodsCount()));
            stringBuffer.append("+");
            stringBuffer.append(getDateList.get(i).getFreight());
            getTotal = getTotal + ArithUtil.mul(getDou, getDateList.get(i).getGoodsCount()) + getDateList.get(i).getFreight();
        }
        purchaseFormulaCalculate.setText(stringBuffer.toString());

        // The pattern keeps exactly two decimals and drops a leading zero: 33 prints as "33.00"
        // and 0.5 as ".50".
        DecimalFormat df = new DecimalFormat("#.00");

        purchaseTotal.setText("" + df.format(getTotal));

        purchaseOrderAdapter = new PurchaseOrderAdapter(this, 1);
        wraprecycler.setAdapter(purchaseOrderAdapter);
        purchaseOrderAdapter.setCompanyBeans(lItem.getOrderDetailViewList());
        purchaseOrderAdapter.setOnEitdInputItemClickListener(new PurchaseOrderAdapter.OnEitdInputItemClickListener() {
            @Override
            public void onClick(ArrayList<OrderListBean.DataBean.ListBean.OrderDetailViewListBean> getDate) {
                // Keeping the adapter's edited list here is what makes save send the edited
                // values.
                getDateList = getDate;

                StringBuffer stringBuffer = new StringBuffer();
                double getTotal = 0.00;
                for (int i = 0; i < getDate.size(); i++) {
                    if (i == 0) {
                        stringBuffer.append("");
                    } else {
                        stringBuffer.append("+");
                    }

                    // After an edit, the amount uses the new price times the count with no service
                    // discount, so the total can differ from the one first shown.
                    stringBuffer.append(ArithUtil.mul(getDate.get(i).getNewGoodsPrice(), getDate.get(i).getGoodsCount()));
                    stringBuffer.append("+");
                    stringBuffer.append(getDate.get(i).getFreight());
                    getTotal = getTotal + ArithUtil.mul(getDate.get(i).getNewGoodsPrice(), getDate.get(i).getGoodsCount()) + getDate.get(i).getFreight();

                }
                purchaseFormulaCalculate.setText(stringBuffer);
                DecimalFormat df = new DecimalFormat("#.00");

                purchaseTotal.setText("" + df.format(getTotal));
            }
        });

        purchaseSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (OrdinaryUtil.isClickAllowed()) {
                    ArrayList<UpdatePriceOrderBean> updateParm = new ArrayList<>();

                    // Each bean's price is ArithUtil.sub of the original and the new price, not
                    // the new price itself.
                    for (int i = 0; i < getDateList.size(); i++) {
                        UpdatePriceOrderBean updatePriceOrderBean = new UpdatePriceOrderBean();
                        updatePriceOrderBean.setDetailId(getDateList.get(i).getOrderDetailId());
                        updatePriceOrderBean.setFreight(getDateList.get(i).getFreight());
                        LogUtil.e(getDateList.get(i).getGoodsPrice() - getDateList.get(i).getNewGoodsPrice() + "====getDateList======================" + getDateList.get(i).getGoodsPrice());
                        updatePriceOrderBean.setPrice(ArithUtil.sub(getDateList.get(i).getGoodsPrice(), getDateList.get(i).getNewGoodsPrice()));
                        updateParm.add(updatePriceOrderBean);
                    }
                    Gson gson = new Gson();
                    // The whole list goes to the server as one JSON array string in the
                    // "listString" form field.
                    String getListString = gson.toJson(updateParm);
                    getDate(getListString);
                }

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText("修改价格/运费");
    }

    private void getDate(String listString) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("listString", listString);
        HttpUtils.postParams(this, "/mallorder/modifyPriceOrFreight", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // An empty response does nothing and the screen stays open.
                if (!json.isEmpty()) {
                    // The code is checked twice: first on the raw JSON, then on the parsed
                    // SuccessBean, whose message is shown if the second check is not 1.
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                        if (successBean.getCode() == 1) {
                            final UpdateSuccessDialog updateSuccessDialog = new UpdateSuccessDialog(UpdatePriceOrderActivity.this);
                            updateSuccessDialog.show();
                            updateSuccessDialog.setItemListener(new UpdateSuccessDialog.DetailSpecificationListener() {
                                // Any click reported by the dialog closes the screen, whatever
                                // string it passes.
                                @Override
                                public void ItemListClick(String mGetDefult) {
                                    finish();
                                }
                            });

                        } else {
                            Uiutils.showToast(successBean.getMessage());
                        }

                    } else {
                        // Any code other than 1 is read as a FailureBean, and its message is
                        // shown.
                        FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast(bean.getMessage());

                    }
                }
            }
        });
    }

}
