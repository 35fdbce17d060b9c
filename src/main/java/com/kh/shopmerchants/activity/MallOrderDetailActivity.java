/*
 * Shows one mall order, fetched from the server by the id passed to start(), and offers actions
 * chosen by the integer state that is also passed in. Each onResume requests the order again,
 * fills the address, summary and payment views, hands the detail rows to the adapter, and shows or
 * hides the bottom buttons for that state. Taps on those buttons or on detail rows post the order
 * id or a row's detail id to a server endpoint, and finish the screen once the server answers with
 * code 1. In state 3, tapping a row opens a chain of dialogs that gathers shipping data, including
 * image URLs uploaded one at a time through TakePhoto into the static list, and then posts it.
 * Static fields share photo, view and permission state between the dialogs and this screen, and
 * onDestroy clears most of them.
 */
package com.kh.shopmerchants.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.adapter.OrderDetailListGroupItemAdapter;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.MallOrderDetailBean;
import com.kh.shopmerchants.bean.OrderListBean;
import com.kh.shopmerchants.bean.RpUpLoad;
import com.kh.shopmerchants.bean.SuccessBean;
import com.kh.shopmerchants.dialog.UploadOrderNumberDialog;
import com.kh.shopmerchants.dialog.UploadOrderNumberNextDialog;
import com.kh.shopmerchants.dialog.UploadOrderNumberNextOrdinaryDialog;
import com.kh.shopmerchants.dialog.UploadOrderNumberWithoutDialog;
import com.kh.shopmerchants.util.OrdinaryUtil;
import com.kh.shopmerchants.view.CustomHelperHead2;
import com.kh.shopmerchants.view.PhotoView4;
import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.interfaces.IDialogOnClickItem;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.Uiutils;
import com.norvivex.common.wight.dialog.BottomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MallOrderDetailActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Each view below is filled in by ButterKnife.bind(this), which this class calls in both
     * initView and onCreate, so no listener or response handler may touch them before binding.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.rl_addr)
    RelativeLayout rlAddr;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.mall_order_detail_recyclerview)
    RecyclerView mallOrderDetailRecyclerview;
    @BindView(R.id.order_detail_from)
    TextView orderDetailFrom;
    @BindView(R.id.order_detail_order_number)
    TextView orderDetailOrderNumber;
    @BindView(R.id.order_detail_down_time)
    TextView orderDetailDownTime;
    @BindView(R.id.order_detail_manager)
    TextView orderDetailManager;
    @BindView(R.id.order_detail_accont)
    TextView orderDetailAccont;
    @BindView(R.id.item_order_count)
    TextView itemOrderCount;
    @BindView(R.id.item_order_total)
    TextView itemOrderTotal;
    @BindView(R.id.order_detail_payway_accont)
    TextView orderDetailPaywayAccont;
    @BindView(R.id.order_detail_payway_time)
    TextView orderDetailPaywayTime;
    @BindView(R.id.order_detail_nickname)
    TextView orderDetailNickname;
    @BindView(R.id.order_detail_level)
    TextView orderDetailLevel;

    @BindView(R.id.item_order_face_order)
    TextView itemOrderFaceOrder;

    @BindView(R.id.item_order_submit_purchase)
    TextView itemOrderSubmitPurchase;
    @BindView(R.id.item_order_change_orders)
    TextView itemOrderChangeOrder;
    @BindView(R.id.item_order_delet_orders)
    TextView itemOrderDeletOrder;
    @BindView(R.id.item_order_credentials)
    TextView itemOrderCredentials;
    @BindView(R.id.item_order_state_caozuo_order)
    TextView itemOrderStateCaozuoOrder;
    @BindView(R.id.item_order_list_state_linear)
    LinearLayout itemOrderListStateLinear;

    /**
     * Created in initView and fed the detail-row list from each successful order response; its row
     * listener drives the per-row shipping, logistics and after-sales actions.
     */
    private OrderDetailListGroupItemAdapter orderDetailListGroupItemAdapter;
    /**
     * Holds the last order parsed from a code-1 response and stays null until the first one
     * arrives; the main action button's logistics branch reads its first detail row.
     */
    private MallOrderDetailBean mallOrderDetailBean;
    /**
     * Order id from the start() extra, or -1 when the extra is missing; it is sent unchanged in
     * every order request.
     */
    private int getOrderId;
    /**
     * Order state from the start() extra, or -1 when missing. It is set only in initView and is
     * compared against fixed values to choose both the button layout and what each tap does.
     */
    private int orderSatet;

    /**
     * Stores both ints under the keys that initView reads back; if the key strings differ, the
     * screen falls back to -1 for that value.
     */
    public static void start(Context context, int orderid, int order_satet) {
        Intent intent = new Intent(context, MallOrderDetailActivity.class);
        intent.putExtra("orderId", orderid);
        intent.putExtra("orderSatet", order_satet);
        context.startActivity(intent);
    }


    @Override
    public void initView() {
        setContentView(R.layout.activity_mall_order_detail);
        ButterKnife.bind(this);
        // Only the helper built from this inflated header is kept; initPopupWindow later hands it
        // the chosen photo source.
        View view1 = LayoutInflater.from(this).inflate(R.layout.common_layout_head3, null);
        customHelper = CustomHelperHead2.of(view1);
        // Both static lists are replaced on every creation, so images and URLs from an earlier
        // screen do not carry over into this one.
        images = new ArrayList<>();
        list = new ArrayList<>();
        Intent intent = getIntent();
        getOrderId = intent.getIntExtra("orderId", -1);
        orderSatet = intent.getIntExtra("orderSatet", -1);
        orderDetailListGroupItemAdapter = new OrderDetailListGroupItemAdapter(MallOrderDetailActivity.this);
        mallOrderDetailRecyclerview.setAdapter(orderDetailListGroupItemAdapter);
        // Row taps are dispatched first on the id of the tapped child view, then on orderSatet.
        // The upload-number view and the after-sales view each act only in certain states, and
        // taps on any other child view do nothing.
        orderDetailListGroupItemAdapter.setItemListener(new OrderDetailListGroupItemAdapter.HotSpellGroupItemListener() {
            @Override
            public void ItemListClick(OrderListBean.DataBean.ListBean.OrderDetailViewListBean lItem, View view) {
                if (view.getId() == R.id.item_chrlid_all_order_up_order_num) {
                    if (orderSatet == 3) {
                        // Each action here and below runs only when OrdinaryUtil.isClickAllowed()
                        // returns true.
                        if (OrdinaryUtil.isClickAllowed()) {
                            // The first dialog only collects a shipping-mode string. Its next
                            // button dismisses it and opens one follow-up dialog for "1", "2" or
                            // "3"; any other value opens nothing.
                            UploadOrderNumberDialog uploadOrderNumberDialog = new UploadOrderNumberDialog(MallOrderDetailActivity.this);
                            uploadOrderNumberDialog.show();
                            uploadOrderNumberDialog.setItemListener(new UploadOrderNumberDialog.DetailSpecificationListener() {
                                @Override
                                public void ItemListClick(View view, String shippingMode) {
                                    if (view.getId() == R.id.dialog_order_up_number_next) {
                                        uploadOrderNumberDialog.dismiss();
                                        if (shippingMode.equals("1")) {
                                            UploadOrderNumberNextDialog uploadOrderNumberNextDialog = new UploadOrderNumberNextDialog(MallOrderDetailActivity.this);
                                            uploadOrderNumberNextDialog.show();
                                            uploadOrderNumberNextDialog.setItemListener(new UploadOrderNumberNextDialog.DetailSpecificationListener() {
                                                @Override
                                                public void ItemListClick(View view, String orderInputNumber) {
                                                    if (view.getId() == R.id.dialog_order_input_number_next) {
                                                        // Keeps the tapped input view so that
                                                        // onActivityResult can later write a returned value
                                                        // into it.
                                                        dialogOrderUpNumberNext = (EditText) view;
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                        }
                                                    } else if (view.getId() == R.id.dialog_order_send) {
                                                        // Mode 1 sends logistics type 1 with the express
                                                        // company id and the number read from the dialog's
                                                        // static fields, and sends an empty image string.
                                                        detailId = lItem.getOrderDetailId();
                                                        logisticsType = 1;
                                                        expressListId = String.valueOf(UploadOrderNumberNextDialog.mExpressListBean.getExpressListId());
                                                        expressNum = UploadOrderNumberNextDialog.getExpressNum;
                                                        src = "";
                                                        uploadOrderNumberNextDialog.dismiss();
                                                        getSendDate(detailId, logisticsType, expressListId, expressNum, src);
                                                    }
                                                }
                                            });
                                        } else if (shippingMode.equals("2")) {
                                            UploadOrderNumberNextOrdinaryDialog uploadOrderNumberNextOrdinaryDialog = new UploadOrderNumberNextOrdinaryDialog(MallOrderDetailActivity.this);
                                            uploadOrderNumberNextOrdinaryDialog.show();
                                            uploadOrderNumberNextOrdinaryDialog.setItemListener(new UploadOrderNumberNextOrdinaryDialog.DetailSpecificationListener() {
                                                @Override
                                                public void ItemListClick(View view, PhotoView4 photoView4, String orderNumber, String orderPhoneNumber) {
                                                    // Mode 2 sends logistics type 0 with the typed
                                                    // number and an empty company id; the image URLs
                                                    // uploaded so far become src.
                                                    detailId = lItem.getOrderDetailId();
                                                    logisticsType = 0;
                                                    expressListId = "";
                                                    expressNum = orderNumber;
                                                    // Joins the static URL list with commas. For
                                                    // example, [a, b, c] gives "a,b,c", one element
                                                    // gives just that URL, and an empty list gives an
                                                    // empty string.
                                                    StringBuffer sb = new StringBuffer();
                                                    for (int i = 0; i < list.size(); i++) {
                                                        // Only the first element gets no separator; every
                                                        // later element is preceded by a comma.
                                                        if (0 == i) {
                                                            sb.append("");
                                                        } else {
                                                            sb.append(",");
                                                        }
                                                        sb.append(list.get(i));
                                                    }
                                                    src = sb.toString();
                                                    uploadOrderNumberNextOrdinaryDialog.dismiss();
                                                    getSendDate(detailId, logisticsType, expressListId, expressNum, src);
                                                }
                                            });
                                        } else if (shippingMode.equals("3")) {

                                            UploadOrderNumberWithoutDialog uploadOrderNumberWithoutDialog = new UploadOrderNumberWithoutDialog(MallOrderDetailActivity.this);
                                            uploadOrderNumberWithoutDialog.show();
                                            uploadOrderNumberWithoutDialog.setItemListener(new UploadOrderNumberWithoutDialog.DetailSpecificationListener() {
                                                @Override
                                                public void ItemListClick(View view, String orderInputNumber) {
                                                    // Mode 3 sends logistics type 2 with the company id,
                                                    // number and image string all empty.
                                                    detailId = lItem.getOrderDetailId();
                                                    logisticsType = 2;
                                                    expressListId = "";
                                                    expressNum = "";
                                                    src = "";
                                                    uploadOrderNumberWithoutDialog.dismiss();
                                                    getSendDate(detailId, logisticsType, expressListId, expressNum, src);
                                                }
                                            });
                                        }
                                    }
                                }
                            });
                        }
                    } else if (orderSatet == 10 || orderSatet == 60) {
                        // In states 10 and 60 the same view opens the logistics screen for the
                        // tapped row instead, passing that row's detail id and goods image.
                        if (OrdinaryUtil.isClickAllowed()) {
                            Intent intent = new Intent();
                            intent.putExtra("detailid", lItem.getOrderDetailId());
                            intent.putExtra("img", lItem.getGoodsImg());
                            intent.setClass(MallOrderDetailActivity.this, LookLogisticsActivity.class);
                            startActivity(intent);
                        }
                    }
                } else if (view.getId() == R.id.item_chrlid_all_order_after_sales) {
                    // The after-sales screen opens only in state 3, with the row's detail id, an
                    // empty string, 0 and the row object itself.
                    if (orderSatet == 3) {
                        if (OrdinaryUtil.isClickAllowed()) {
                            FlashApplyAfterSalesActivity.start(MallOrderDetailActivity.this,
                                    lItem.getOrderDetailId(), "",0,lItem);
                        }
                    } else if (orderSatet == 2) {

                    } else if (orderSatet == 10) {


                    } else if (orderSatet == 60) {

                    } else if (orderSatet == 21) {

                    } else if (orderSatet == 0) {

                    }

                }
            }
        });
    }

    /**
     * This is the only place the order is requested. Running it on every resume means the views
     * reflect the server again after returning from the logistics or after-sales screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAllotCompanyDate(getOrderId);
    }

    @Override
    public void initData() {
        itemOrderChangeOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mallOrderDetailBean.getData().getOrderDetailViewList().get(0).getOrderDetailStatus();
            }
        });
        // This button sends a request only in state 0, where it closes the order by its id.
        itemOrderDeletOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderSatet == 21) {

                } else if (orderSatet == 3) {

                } else if (orderSatet == 0) {
                    if (OrdinaryUtil.isClickAllowed()) {
                        getCloseCompanyDate(getOrderId);
                    }
                }

            }
        });
        itemOrderListStateLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The main action depends on state. State 2 submits the order for shipment, states 10 and
        // 60 open logistics for the first detail row, and state 0 posts the receive-money request.
        itemOrderStateCaozuoOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderSatet == 2) {
                    if (OrdinaryUtil.isClickAllowed()) {
                        getSubMittounsendDate(getOrderId);
                    }
                } else if (orderSatet == 10 || orderSatet == 60) {
                    if (OrdinaryUtil.isClickAllowed()) {
                        Intent intent = new Intent();
                        // Uses the first detail row of the loaded order, so it needs
                        // mallOrderDetailBean to be set and to hold at least one row.
                        intent.putExtra("detailid", mallOrderDetailBean.getData().getOrderDetailViewList().get(0).getOrderDetailId());
                        intent.putExtra("img", mallOrderDetailBean.getData().getOrderDetailViewList().get(0).getGoodsImg());
                        intent.setClass(MallOrderDetailActivity.this, LookLogisticsActivity.class);
                        startActivity(intent);
                    }
                } else if (orderSatet == 0) {
                        if (OrdinaryUtil.isClickAllowed()) {
                            getPayCompanyDate(getOrderId);
                        }
                }

            }
        });
    }

    @Override
    public void addData() {

    }

    /**
     * Only the title text is changed; the other header views passed in are left as they are.
     */
    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView
            ivTitle) {
        tvTitle.setText("订单详情");
    }

    /**
     * Fetches the order by id with a GET. On code 1 it parses the body, fills every summary view
     * and lays out the button row for orderSatet; an empty body or any other code leaves the views
     * unchanged.
     */
    private void getAllotCompanyDate(int orderId) {
        HttpUtils.useGet(this, "/mallorder/getOrderAndDetailByOrderId?orderId=" + orderId, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // An empty response body is ignored entirely, with no message to the user.
                if (!json.isEmpty()) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        mallOrderDetailBean = JsonParseUtil.jsonToBeen(json, MallOrderDetailBean.class);
                        tvName.setText(mallOrderDetailBean.getData().getReceiveName());
                        tvAddr.setText(mallOrderDetailBean.getData().getReceiveAddressInfo());
                        // The adapter receives the detail rows, and the count shown below is the
                        // size of this same list; for example, three rows display "3".
                        orderDetailListGroupItemAdapter.onRefresh(mallOrderDetailBean.getData().getOrderDetailViewList());
                        // The source label is a fixed text, not a value from the response.
                        orderDetailFrom.setText("示例商店");
                        orderDetailOrderNumber.setText(mallOrderDetailBean.getData().getOrderNum());
                        orderDetailDownTime.setText(mallOrderDetailBean.getData().getCreateTime());
                        orderDetailManager.setText(mallOrderDetailBean.getData().getCustomerManager());
                        orderDetailAccont.setText(mallOrderDetailBean.getData().getPayAccount());
                        // Prepending an empty string turns the int count into text for setText.
                        itemOrderCount.setText("" + mallOrderDetailBean.getData().getOrderDetailViewList().size());
                        // The total is shown as a currency sign followed by the server's value,
                        // unchanged.
                        itemOrderTotal.setText("¥" + mallOrderDetailBean.getData().getTotalPrice());
                        // Payment types 0, 1 and 2 map to three fixed labels; any other value
                        // leaves the view's previous text in place.
                        if (mallOrderDetailBean.getData().getPaymentType() == 0) {
                            orderDetailPaywayAccont.setText("线下支付");
                        } else if (mallOrderDetailBean.getData().getPaymentType() == 1) {
                            orderDetailPaywayAccont.setText("支付宝");
                        } else if (mallOrderDetailBean.getData().getPaymentType() == 2) {
                            orderDetailPaywayAccont.setText("微信");
                        }
                        orderDetailPaywayTime.setText(mallOrderDetailBean.getData().getOderPaymentTime());
                        orderDetailNickname.setText(mallOrderDetailBean.getData().getBuyersNickname());
                        orderDetailLevel.setText(mallOrderDetailBean.getData().getBuyersVipLevel());

                        // Visibility and labels here follow orderSatet from the start() extra, not
                        // any state inside the response. Where a branch sets the same view twice,
                        // the later call wins.
                        if (orderSatet == 0) {
                            itemOrderListStateLinear.setVisibility(View.VISIBLE);
                            itemOrderSubmitPurchase.setVisibility(View.VISIBLE);
                            itemOrderSubmitPurchase.setText("提交采购");
                            itemOrderSubmitPurchase.setVisibility(View.GONE);
                            itemOrderChangeOrder.setText("修改价格/运费");
                            itemOrderDeletOrder.setText("关闭订单");
                            itemOrderCredentials.setVisibility(View.GONE);
                            itemOrderStateCaozuoOrder.setText("确认付款");
                        } else if (orderSatet == 2) {
                            itemOrderFaceOrder.setVisibility(View.GONE);
                            itemOrderListStateLinear.setVisibility(View.VISIBLE);
                            itemOrderSubmitPurchase.setVisibility(View.VISIBLE);
                            itemOrderChangeOrder.setVisibility(View.VISIBLE);
                            itemOrderDeletOrder.setVisibility(View.VISIBLE);
                            itemOrderSubmitPurchase.setText("复制订单");
                            itemOrderChangeOrder.setText("分配厂家");
                            itemOrderDeletOrder.setText("删除订单");
                            itemOrderCredentials.setVisibility(View.GONE);
                            itemOrderStateCaozuoOrder.setText("提交发货");
                            itemOrderSubmitPurchase.setVisibility(View.GONE);
                            itemOrderChangeOrder.setVisibility(View.GONE);
                            itemOrderDeletOrder.setVisibility(View.GONE);
                        } else if (orderSatet == 21) {
                            // State 21 shows the face-order view and relabels the delete button,
                            // while hiding the submit and change buttons.
                            itemOrderFaceOrder.setVisibility(View.VISIBLE);
                            itemOrderListStateLinear.setVisibility(View.VISIBLE);
                            itemOrderSubmitPurchase.setVisibility(View.GONE);
                            itemOrderChangeOrder.setVisibility(View.GONE);
                            itemOrderDeletOrder.setVisibility(View.VISIBLE);
                            itemOrderDeletOrder.setText("去发货");
                        } else if (orderSatet == 3) {
                            // States 3, 10 and 60 end with every button in the row hidden, so in
                            // these states actions come only from taps on the detail rows in the
                            // list.
                            itemOrderFaceOrder.setVisibility(View.VISIBLE);
                            itemOrderListStateLinear.setVisibility(View.VISIBLE);
                            itemOrderSubmitPurchase.setVisibility(View.GONE);
                            itemOrderChangeOrder.setVisibility(View.GONE);
                            itemOrderDeletOrder.setVisibility(View.GONE);
                            itemOrderDeletOrder.setText("采购单");
                            itemOrderFaceOrder.setVisibility(View.GONE);
                            itemOrderCredentials.setVisibility(View.GONE);
                            itemOrderStateCaozuoOrder.setText("去发货");
                            itemOrderStateCaozuoOrder.setVisibility(View.GONE);
                        } else if (orderSatet == 10) {
                            itemOrderFaceOrder.setVisibility(View.VISIBLE);
                            itemOrderListStateLinear.setVisibility(View.VISIBLE);
                            itemOrderSubmitPurchase.setVisibility(View.GONE);
                            itemOrderChangeOrder.setVisibility(View.GONE);
                            itemOrderDeletOrder.setVisibility(View.GONE);
                            itemOrderDeletOrder.setText("采购单");
                            itemOrderFaceOrder.setVisibility(View.GONE);
                            itemOrderCredentials.setVisibility(View.GONE);
                            itemOrderStateCaozuoOrder.setText("查看物流");
                            itemOrderStateCaozuoOrder.setVisibility(View.GONE);
                        } else if (orderSatet == 60) {
                            itemOrderFaceOrder.setVisibility(View.VISIBLE);
                            itemOrderListStateLinear.setVisibility(View.VISIBLE);
                            itemOrderSubmitPurchase.setVisibility(View.GONE);
                            itemOrderChangeOrder.setVisibility(View.GONE);
                            itemOrderDeletOrder.setVisibility(View.GONE);
                            itemOrderDeletOrder.setText("采购单");
                            itemOrderFaceOrder.setVisibility(View.GONE);
                            itemOrderCredentials.setVisibility(View.GONE);
                            itemOrderStateCaozuoOrder.setText("查看物流");
                            itemOrderStateCaozuoOrder.setVisibility(View.GONE);
                        } else {
                            // Any other state, including -1 from a missing extra, hides the whole
                            // button row through its container.
                            itemOrderFaceOrder.setVisibility(View.GONE);
                            itemOrderListStateLinear.setVisibility(View.GONE);
                            itemOrderSubmitPurchase.setVisibility(View.GONE);
                            itemOrderChangeOrder.setVisibility(View.GONE);
                            itemOrderDeletOrder.setVisibility(View.GONE);
                        }
                    } else {
                        FailureBean failureBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                    }
                }
            }
        });
    }

    /**
     * Posts the single order id under the orderIds key. On code 1 it shows the server's message
     * and closes the screen; otherwise it shows a fixed failure toast and the screen stays open.
     */
    private void getSubMittounsendDate(int orderId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderIds", orderId);
        HttpUtils.postParams(this, "/sellerorder/submitToUnSend", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                if (!json.isEmpty()) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                        Toast.makeText(MallOrderDetailActivity.this, successBean.getMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        FailureBean failureBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast("提交发货失败");
                    }
                }
            }
        });
    }

    /**
     * Handles the response the same way as getSubMittounsendDate, but sends the id under the
     * orderId key to the receive-money endpoint.
     */
    private void getPayCompanyDate(int orderId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId", orderId);
        HttpUtils.postParams(this, "/sellerorder/receiveMoney", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                if (!json.isEmpty()) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                        Toast.makeText(MallOrderDetailActivity.this, successBean.getMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        FailureBean failureBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast("操作失败");
                    }
                }

            }
        });
    }

    /**
     * Posts the order id to the close endpoint. On success it finishes without a toast, and on
     * failure it shows a fixed toast and stays open.
     */
    private void getCloseCompanyDate(int orderId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId", orderId);
        HttpUtils.postParams(this, "/sellerorder/closeOrder", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                if (!json.isEmpty()) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        SuccessBean bean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                        finish();
                    } else {
                        FailureBean failureBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast("操作失败");
                    }
                }
            }
        });
    }

    /**
     * Posts one row's shipment data. The three dialog paths call it with logistics type 1, 0 or 2
     * and fill the fields they don't use with empty strings; the single detail id goes under the
     * detailIdList key.
     */
    private void getSendDate(int detailId, int logisticsType, String expressListId, String expressNum, String src) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("detailIdList", detailId);
        httpParams.put("logisticsType", logisticsType);
        httpParams.put("expressListId", expressListId);
        httpParams.put("expressNum", expressNum);
        httpParams.put("src", src);
        HttpUtils.postParams(this, "/mallorder/uploadExpressNum", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                if (!json.isEmpty()) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                        Uiutils.showToast(successBean.getMessage());
                        finish();
                    } else {
                        FailureBean failureBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast("上传物流信息失败");
                    }
                }
            }
        });
    }

    /**
     * These fields are static so that dialogs and upload callbacks can reach them without a
     * reference to this activity, and every instance shares them. onDestroy clears the helpers,
     * the photo view and the pending permission call, while initView replaces the two lists.
     */
    public static CustomHelperHead2 customHelper;
    public static PhotoView4 tvPhoneView;
    /**
     * Holds the last uploaded path, or after a delete the remaining URLs joined by commas. The
     * mode-2 send builds src from list, not from this field.
     */
    public static String foodImg = "";
    public static TakePhoto takePhoto;
    /**
     * A TakePhoto call that invoke() kept while a permission request is outstanding; it is passed
     * back to PermissionManager when the result arrives.
     */
    public static InvokeParam invokeParam;
    /**
     * Full URLs of the uploaded images, in upload order; the mode-2 send path joins them into src.
     */
    public static List<String> list;
    /**
     * Image results from the picker; takeSuccess puts new ones at the front and caps the list at
     * three.
     */
    public static List<TImage> images;

    // Shows the uploaded images and handles adding and deleting them
    public void defaultImg(final List<String> list) {
        // tvPhoneView is assigned when the shipping dialog opens; once the screen is gone there is
        // nothing to show.
        if (tvPhoneView == null) {
            return;
        }
        // The view's list is set again each time a photo is added or removed, and a tap on it
        // opens the photo-source chooser.
        tvPhoneView.setList(list, this);
        tvPhoneView.setClick(new PhotoView4.Click() {
            @Override
            public void click(View view) {
                initPopupWindow(view);
            }

            @Override
            public void clickMore(View view, int s) {
                if (list != null) {
                    list.size();
                }

            }

            @Override
            public void deleteClick(View view, int position) {
                // The list handed in here is the static URL list, so a delete also drops that URL
                // from the next mode-2 src.
                if (list != null) {
                    if (list.size() > 0) {
                        // Removes the tapped entry and rebuilds foodImg from what remains; for
                        // example, removing b from [a, b, c] leaves "a,c", and removing the only
                        // entry leaves an empty string.
                        list.remove(position);
                        foodImg = "";
                        for (int i = 0; i < list.size(); i++) {
                            // Only the last element gets no trailing comma.
                            if (list.size() - 1 == i) {
                                foodImg = foodImg + list.get(i);
                            } else {
                                foodImg = foodImg + list.get(i) + ",";
                            }
                        }
                    }
                }
                // The view is refreshed even when the list is null or was already empty, so it
                // always shows the current contents.
                tvPhoneView.setList(list, MallOrderDetailActivity.this);
            }
        });


    }


    /**
     * Builds the choices from the photo string array. On a pick, it passes the chosen index and
     * the TakePhoto instance to customHelper, and results come back through the TakeResultListener
     * methods below.
     */
    private void initPopupWindow(View view) {
        // This local list is separate from the static URL list of the same name and only holds the
        // menu labels.
        List<String> list = new ArrayList<>();
        String[] lists = getResources().getStringArray(R.array.photo);
        for (int i = 0; i < lists.length; i++) {
            list.add(lists[i]);
        }
        new BottomDialog(this).setList(list).setItemClick(new IDialogOnClickItem() {
            @Override
            public void sure(int pos) {
                customHelper.onClick(view, getTakePhoto(), pos);
            }

            @Override
            public void cancel() {

            }
        }).show();
    }


    @Override
    protected void initPhoto(Bundle savedInstanceState) {
        // TakePhoto restores its own state before the base class sets up photos. Each new screen
        // builds its own, so results come back to this one.
        takePhoto = null;
        getTakePhoto().onCreate(savedInstanceState);
        super.initPhoto(savedInstanceState);
    }

    /**
     * Created once per screen and kept in a static field. Wrapping it with
     * TakePhotoInvocationHandler routes every call through invoke() for the permission check.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * PermissionManager turns the system result into a permission type and, using the saved
     * invokeParam, either carries on with the pending TakePhoto call or abandons it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode,
                permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this),
                invokeParam.getMethod());
        // Only a WAIT result is kept, because it is the one that must be resumed from
        // onRequestPermissionsResult once the user answers.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            MallOrderDetailActivity.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its own state before the base class, so initPhoto can restore it after
        // the screen is rebuilt.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * The input view kept from the mode-1 dialog. It is null until that view is tapped, and
     * onActivityResult writes into it.
     */
    private EditText dialogOrderUpNumberNext;
    /**
     * These are filled by the dialog callbacks and passed straight to getSendDate; each of the
     * three paths sets all five before the call.
     */
    private String expressListId;
    private String expressNum;
    private String src;
    private int logisticsType;
    private int detailId;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first so that its own capture requests are handled. Request
        // 93 with result 92 then fills the remembered input with the returned INTENT_TYPE extra.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        if (requestCode == 93 && resultCode == 92) {
            dialogOrderUpNumberNext.setText(data.getStringExtra("INTENT_TYPE"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uploads only the compressed file of the first image. All result images are then inserted
        // at the front of the static images list in order, and the tail is trimmed until at most
        // three remain.
        ArrayList<TImage> images = result.getImages();
        upLoadHead(images.get(0).getCompressPath());
        for (int i = 0; i < result.getImages().size(); i++) {
            MallOrderDetailActivity.images.add(i, result.getImages().get(i));
        }
        if (MallOrderDetailActivity.images.size() > 3) {
            // For example, two existing images plus two new ones make four. One is removed from
            // the end, which leaves the two new images followed by the older first one.
            int sub = MallOrderDetailActivity.images.size() - 3;
            for (int i = 0; i < sub; i++) {
                MallOrderDetailActivity.images.remove(MallOrderDetailActivity.images.size() - 1);
            }
        }


    }

    @Override
    public void takeFail(TResult result, String msg) {
        // A failed pick only shows a toast; neither list changes.
        Uiutils.showToast(getString(R.string.image_error));
    }

    @Override
    public void takeCancel() {
        Uiutils.showToast(getString(R.string.image_cancel));
    }

    /**
     * Posts the file under the multipart field file, with useType set to express. On code 1, the
     * returned path is prefixed with the fixed server base, appended to the static list, and the
     * photo view is redrawn; any other code is ignored.
     */
    private void upLoadHead(String uriPath) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("file", new File(uriPath));
        httpParams.put("useType", "express");
        HttpUtils.postParams(this, "/upload/uploadImage", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                RpUpLoad addPhoneInfo = JsonParseUtil.jsonToBeen(json, RpUpLoad.class);
                if (addPhoneInfo.getCode() == 1) {
                    foodImg = addPhoneInfo.getData();
                    list.add("https://shop.example:8085/API" + foodImg);
                    MallOrderDetailActivity.this.defaultImg(list);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the views once more after the base class's onCreate returns.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Clears the statics that point at this screen or its views, so a later screen starts
        // fresh and the destroyed one is not kept reachable. list, images and foodImg are left as
        // they are.
        takePhoto = null;
        customHelper = null;
        tvPhoneView = null;
        invokeParam = null;
        super.onDestroy();
    }
}
