/*
 * Shows the delivery progress of one order item. initView reads the item id and the product image
 * path from the launching intent, binds the views and loads the image. addData starts a request
 * for that id's delivery record, and its callback picks a layout by logistics type and passes the
 * first record, plus any tracking steps, to timeLine. timeLine builds the rows of a vertical
 * timeline in the list view and also sets the status text. The addr field carries the receiving
 * address from the callback into timeLine, so it is written before timeLine reads it.
 */
package com.kh.shopmerchants.activity;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jaeger.library.StatusBarUtil;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.adapter.LookLogisticsImgAdapter;
import com.kh.shopmerchants.bean.ExpressBean;
import com.kh.shopmerchants.bean.FailureBean;
import com.norvivex.common.adapter.TimeLine;
import com.norvivex.common.adapter.TimelineAdapter;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.TextsUtils;

import java.util.ArrayList;
import java.util.List;

public class LookLogisticsActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_customer)
    TextView tvOrderCustomer;
    @BindView(R.id.ll_order_num)
    LinearLayout llOrderNum;
    @BindView(R.id.exprelis)
    RecyclerView exprelis;
    @BindView(R.id.exprelis_left)
    ListView exprelisLeft;

    private String orderId;
    private int detailid;
    private String addr;

    @Override
    public void initView() {
        setContentView(R.layout.activity_look_logistics);
        ButterKnife.bind(this);
        // The default is -1 when the intent has no "detailid" extra, and that -1 is then sent
        // unchanged in the query.
        detailid = getIntent().getIntExtra("detailid", -1);
        String img = getIntent().getStringExtra("img");
        // The image path from the intent is appended to a fixed host. The bundled placeholder
        // shows while loading and also replaces a failed load, and DiskCacheStrategy.ALL keeps
        // both source and resized images in the disk cache.
        Glide.with(this)
                .load("https://www.mall.example" + img)
                .placeholder(R.mipmap.putumoren)
                .error(R.mipmap.putumoren)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivGood);
    }

    @Override
    public void initData() {

    }

    @Override
    public void addData() {
        express();
    }

    @Override
    protected void setStatusBar() {
        // On API 23 and above the status bar gets the light grey color, below it the primary
        // color; the final 0 is the alpha, so no dark overlay is drawn over the color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorf2f2f2), 0);
        } else {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0);
        }
    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText("查看物流");

    }

    /**
     * 物流信息
     */
    private void express() {

        // The single detail id is sent as orderDetailIdList. When the returned code is not 1, the
        // callback only parses the failure body and changes no view.
        HttpUtils.useGet(this, "/mallorder/searchExpressInfo?orderDetailIdList=" + detailid, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                    ExpressBean orderBean = JsonParseUtil.jsonToBeen(json, ExpressBean.class);
                    // Only the first record of data is read anywhere in this callback; its
                    // receiving address is kept in the field for timeLine's type-1 head row.
                    addr = orderBean.getData().get(0).getReceiveAddressInfo();
                    ExpressBean.InfoBean mInfo = null;
                    // expressInfo holds a second JSON string that is parsed separately. When it is
                    // empty, mInfo stays null and type 1 gets no tracking steps.
                    if (!TextUtils.isEmpty(orderBean.getData().get(0).getExpressInfo())) {
                        mInfo = JsonParseUtil.jsonToBeenStr(orderBean.getData().get(0).getExpressInfo(), ExpressBean.InfoBean.class);
                    }
                    if (orderBean.getCode() == 1) {
                        // Three logistics types are handled. Type 0 shows the express number and a
                        // horizontal strip of photos, type 1 shows the number with tracking steps,
                        // and type 2 hides the number row and shows the list; any other type
                        // changes no view and builds no timeline.
                        if (orderBean.getData().get(0).getLogisticsType() == 0) {
                            exprelis.setVisibility(View.VISIBLE);
                            tvOrderNum.setText(getString(R.string.logistics04) + orderBean.getData().get(0).getExpressNum());
                            LinearLayoutManager layoutManager = new LinearLayoutManager(LookLogisticsActivity.this);
                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            exprelis.setLayoutManager(layoutManager);
                            LookLogisticsImgAdapter mAdapter = new LookLogisticsImgAdapter(LookLogisticsActivity.this);
                            if (!TextsUtils.isEmpty(orderBean.getData().get(0).getImgSrc())) {
                                // imgSrc is a comma-separated list of paths, and each one is
                                // prefixed with the host, so "a.jpg,b.jpg" yields two image
                                // addresses. The adapter is attached only inside this branch, so
                                // with no images the strip has no adapter.
                                String[] imgUrl = orderBean.getData().get(0).getImgSrc().split("\\,");
                                List<String> list = new ArrayList<String>();
                                for (int j = 0; j < imgUrl.length; j++) {
                                    list.add("https://www.mall.example" + imgUrl[j]);
                                }
                                mAdapter.setCompanyBeans(list);
                                exprelis.setAdapter(mAdapter);

                                mAdapter.setOnItemClickListener(new LookLogisticsImgAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, LookLogisticsImgAdapter.ViewName viewName, int position) {
                                    }

                                    @Override
                                    public void onItemLongClick(View view) {

                                    }
                                });
                            }
                            exprelis.setOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                    super.onScrollStateChanged(recyclerView, newState);
                                }

                                @Override
                                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                    super.onScrolled(recyclerView, dx, dy);
                                }
                            });
                            timeLine(orderBean.getData().get(0), null);
                        } else if (orderBean.getData().get(0).getLogisticsType() == 1) {
                            tvOrderNum.setText(getString(R.string.logistics04) + orderBean.getData().get(0).getExpressNum());
                            exprelis.setVisibility(View.GONE);
                            // A null mInfo gives null tracking, which timeLine treats the same as
                            // an empty list.
                            List<ExpressBean.InfoBean.DataBean> mData = mInfo != null ? mInfo.getData() : null;
                            timeLine(orderBean.getData().get(0), mData);
                        } else if (orderBean.getData().get(0).getLogisticsType() == 2) {
                            exprelis.setVisibility(View.GONE);
                            llOrderNum.setVisibility(View.GONE);
                            exprelisLeft.setVisibility(View.VISIBLE);
                            timeLine(orderBean.getData().get(0), null);
                        }
                    }

                } else {
                    FailureBean orderBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                }

            }
        });

    }

    /**
     * Only the back row is handled here, and it closes the screen; any other bound view falls
     * through the switch with no effect.
     */
    @OnClick({2131296740, 2131297122})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * 时间轴
     */
    private void timeLine(ExpressBean.DataBean data, List<ExpressBean.InfoBean.DataBean> tracking) {

        // Rows are added in display order: a type-dependent head, then three closing rows in every
        // case. Type 0 gets 3 rows and type 2 gets 4; type 1 with n tracking steps gets n + 4, so
        // 2 steps give 6 rows.
        int detailChooseDelivery = data.getLogisticsType();
        List<TimeLine> entries = new ArrayList<>();
        TimeLine timeLine = null;
        if (detailChooseDelivery == 2) {
            // Type 2 opens with one fixed row built from the logistics05 and logistics06 strings.
            timeLine = new TimeLine();
            timeLine.setTitle(getString(R.string.logistics05));
            timeLine.setSubTitle(getString(R.string.logistics06));
            timeLine.setType(data.getLogisticsType());
            entries.add(timeLine);
            timeLine = new TimeLine();
            timeLine.setTitle(getString(R.string.logistics11));
            timeLine.setSubTitle("");
            timeLine.setImg1(R.mipmap.iv_logistics09);
            timeLine.setImg2(R.mipmap.iv_logistics10);
        } else if (detailChooseDelivery == 1) {
            // For type 1 the head row shows the stored receiving address with state true, and the
            // status text gets the express name right away.
            timeLine = new TimeLine();
            timeLine.setSubTitle(addr);
            timeLine.setState(true);
            tvState.setText(data.getExpressName());
            timeLine.setImg1(R.mipmap.iv_logistics15);
            timeLine.setImg2(R.mipmap.iv_logistics16);
            timeLine.setType(data.getLogisticsType());
            entries.add(timeLine);
            if (tracking != null && tracking.size() > 0) {
                for (int i = 0; i < tracking.size(); i++) {
                    timeLine = new TimeLine();
                    timeLine.setTitle("");
                    timeLine.setSubTitle(tracking.get(i).getContext());
                    // Each step's time must contain a space: it is split at spaces, and its first
                    // two parts go on separate lines, so "A B" becomes "A" over "B". A value with
                    // no space throws when the second part is read.
                    String time = tracking.get(i).getTime();
                    String[] split = time.split(" ");
                    time = split[0] + "\n" + split[1];
                    timeLine.setTime(time);
                    // The first step gets the highlighted mipmap icons and state true; every later
                    // step uses the plain drawables and state false.
                    if (i == 0) {
                        timeLine.setImg1(R.mipmap.iv_logistics03);
                        timeLine.setImg2(R.mipmap.iv_logistics04);
                        timeLine.setState(true);
                        tvState.setText(data.getExpressName());
                    } else {
                        timeLine.setImg1(R.drawable.bg_logistics02);
                        timeLine.setImg2(R.drawable.bg_logistics01);
                        timeLine.setState(false);
                    }
                    timeLine.setType(data.getLogisticsType());
                    entries.add(timeLine);
                }
            }

        }

        // The first closing row uses the logistics11 text. Its state is true for type 0, and for
        // type 1 only when there are no tracking steps (false otherwise); type 2 leaves it at the
        // TimeLine default.
        timeLine = new TimeLine();
        timeLine.setTitle(getString(R.string.logistics11));
        timeLine.setSubTitle("");
        timeLine.setImg1(R.mipmap.iv_logistics09);
        timeLine.setImg2(R.mipmap.iv_logistics10);

        // tvState gets the express name for all three types; for type 1 with steps it was already
        // set above, so this only repeats it.
        if (detailChooseDelivery == 2) {
            tvState.setText(data.getExpressName());
        } else if (detailChooseDelivery == 0) {
            timeLine.setState(true);
            tvState.setText(data.getExpressName());

        } else if (detailChooseDelivery == 1) {
            if (tracking != null && tracking.size() > 0) {
                timeLine.setState(false);
            } else {
                timeLine.setState(true);
                tvState.setText(data.getExpressName());
            }
        }
        timeLine.setType(data.getLogisticsType());

        // Two more fixed closing rows follow, both with state false and tagged with the same
        // logistics type as every other row.
        TimeLine timeLine1 = new TimeLine();
        timeLine1.setTitle(getString(R.string.logistics07));
        timeLine1.setSubTitle(getString(R.string.logistics08));
        timeLine1.setImg1(R.mipmap.iv_logistics11);
        timeLine1.setImg2(R.mipmap.iv_logistics12);
        timeLine1.setState(false);
        timeLine1.setType(data.getLogisticsType());

        TimeLine timeLine2 = new TimeLine();
        timeLine2.setTitle(getString(R.string.logistics09));
        timeLine2.setSubTitle(getString(R.string.logistics10));
        timeLine2.setImg1(R.mipmap.iv_logistics13);
        timeLine2.setImg2(R.mipmap.iv_logistics14);
        timeLine2.setState(false);
        timeLine2.setType(data.getLogisticsType());

        entries.add(timeLine);
        entries.add(timeLine1);
        entries.add(timeLine2);
        // A new adapter is created and attached on each call, and the rows are handed to it only
        // after it is attached to the list.
        TimelineAdapter mAdapter = new TimelineAdapter(this);
        exprelisLeft.setAdapter(mAdapter);
        mAdapter.setData(entries);

    }

}
