/*
 * Shows one order item received through the intent and sends an after-sales application for it
 * when one of three option rows is tapped. initView reads the item from the flashOrderDetailBean
 * extra and fills in the name, price, quantity, spec and image. onClick maps the tapped row to a
 * type number and calls getApplyAfterDate, which posts the item's detail id with that type. A
 * success response shows the server's message and closes the screen; a failure shows a fixed
 * message and leaves it open.
 */
package com.kh.shopmerchants.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.OrderListBean;
import com.kh.shopmerchants.bean.SuccessBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;

import java.util.ArrayList;

public class FlashApplyAfterSalesActivity extends BaseActivity {

    @BindView(R.id.item_chlid_image)
    ImageView itemChlidImage;
    @BindView(R.id.item_chlid_name)
    TextView itemChlidName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_spce)
    TextView tvSpce;
    @BindView(R.id.rl01)
    RelativeLayout rl01;
    @BindView(R.id.tv01)
    TextView tv01;
    @BindView(R.id.iv01)
    ImageView iv01;
    @BindView(R.id.rl02)
    RelativeLayout rl02;
    @BindView(R.id.tv_aftermarket)
    TextView tvAftermarket;
    @BindView(R.id.tv02)
    TextView tv02;
    @BindView(R.id.iv02)
    ImageView iv02;
    @BindView(R.id.rl03)
    RelativeLayout rl03;
    @BindView(R.id.tv_look_up)
    TextView tvLookUp;
    @BindView(R.id.tv03)
    TextView tv03;
    @BindView(R.id.iv03)
    ImageView iv03;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_refund_successful)
    TextView tvRefundSuccessful;
    private String idList;
    private int type;
    private OrderListBean.DataBean.ListBean.OrderDetailViewListBean flashOrderDetailBean;
    private boolean getIsAllChoose;
    private String getConct;
    private String getResson;
    private ArrayList<OrderListBean.DataBean.ListBean.OrderDetailViewListBean> getOrderDetailBeanList;


    /**
     * The item travels as a Serializable extra under "flashOrderDetailBean", which is the only
     * extra initView reads back.
     */
    public static void start(Context context, int orderId, String afterSaleNum, int type, OrderListBean.DataBean.ListBean.OrderDetailViewListBean flashOrderDetailBean) {
        Intent starter = new Intent(context, FlashApplyAfterSalesActivity.class);
        starter.putExtra("orderId", orderId);
        starter.putExtra("afterSaleNum", afterSaleNum);
        starter.putExtra("flashOrderDetailBean", flashOrderDetailBean);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_flash_apply_after_sales);
        ButterKnife.bind(this);
        // Defaults used when no item arrives: name and spec stay null, the price shows the money
        // code plus "0.0" and the quantity shows "x0".
        String skuTitle = null;
        double productUnitPrice = 0;
        int productQuantity = 0;
        String skuOwnSpec = null;
        String productImage = null;
        flashOrderDetailBean = (OrderListBean.DataBean.ListBean.OrderDetailViewListBean) getIntent().
                getSerializableExtra("flashOrderDetailBean");
        if (flashOrderDetailBean != null) {
            skuTitle = flashOrderDetailBean.getGoodsName();
            productUnitPrice = flashOrderDetailBean.getGoodsPrice();
            productQuantity = flashOrderDetailBean.getGoodsCount();
            skuOwnSpec = flashOrderDetailBean.getSpecification();
            productImage = flashOrderDetailBean.getGoodsImg();
        }
        itemChlidName.setText(skuTitle);
        // The double is concatenated as it is, so a price of 20 shows as the money code followed
        // by "20.0" and 19.9 as "19.9".
        String productUnitPrices = getString(R.string.money_code) + productUnitPrice;
        tvPrice.setText(productUnitPrices);
        String productQuantitys = "x" + productQuantity;
        tvNum.setText(productQuantitys);
        tvSpce.setText(skuOwnSpec);
        // The item's image path is appended to the fixed host; the same placeholder image is shown
        // while loading and on error.
        Glide.with(this)
                .load("https://www.shop.example" + productImage)
                .placeholder(R.mipmap.putumoren)
                .error(R.mipmap.putumoren)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(itemChlidImage);
    }

    @Override
    public void initData() {

    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText("申请售后");
    }


    @OnClick({R.id.rl01, R.id.rl02, R.id.rl03})
    public void onClick(View view) {
        // Only these three rows are registered for this handler, so type is always set to 4, 2 or
        // 1 before the request.
        switch (view.getId()) {
            case R.id.rl01:
                type = 4;
                break;
            case R.id.rl02:
                type = 2;
                break;
            case R.id.rl03:
                type = 1;
                break;
        }
        // Each tap sends a request at once, using the item kept from initView.
        getApplyAfterDate(type, flashOrderDetailBean);
    }

    /**
     * The type parameter shadows the field; detailIdList carries the single detail id of this
     * item.
     */
    private void getApplyAfterDate(int type, OrderListBean.DataBean.ListBean.OrderDetailViewListBean lItem) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("detailIdList", lItem.getOrderDetailId());
        httpParams.put("type", type);
        // Uses the application context from OkGo for the request and for both toasts.
        HttpUtils.postParams(OkGo.getContext(), "/orderaftersale/applyAfterSale", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // An empty response does nothing, and the screen stays open.
                if (!json.isEmpty()) {
                    int code = JsonParseUtil.jsonToBeenGetCode(json);
                    // The code is checked twice, first through jsonToBeenGetCode and then on the
                    // parsed bean; the server message is shown either way, but the screen closes
                    // only when the bean's code is also 1.
                    if (code == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                        Toast.makeText(OkGo.getContext(), successBean.getMessage(), Toast.LENGTH_SHORT).show();
                        if (successBean.getCode() == 1) {
                            finish();
                        }
                    } else {
                        // The failure body is parsed but its content is not shown; the toast says
                        // only that the application failed.
                        FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Toast.makeText(OkGo.getContext(), "申请失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
