/*
 * Lets the user pick a category from a three-level tree loaded from
 * /classify/querycategorysformanage. Three adapters show the top, middle and leaf levels: a top
 * click refills the middle and leaf lists, a middle click refills the leaf list, and a leaf click
 * records it. getName and mallClassifyId hold the last chosen entry that has no further children.
 * Confirming hands them back to the caller with result code 98 under "title" and "titleId". Every
 * click first passes OrdinaryUtil.isClickAllowed.
 */
package com.kh.shopmerchants.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.adapter.MallClassifyLeftAdapter;
import com.kh.shopmerchants.adapter.MallClassifyMiddleAdapter;
import com.kh.shopmerchants.adapter.MallClassifyRightAdapter;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.MallClassificationBean;
import com.kh.shopmerchants.util.OrdinaryUtil;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;

import java.util.ArrayList;

/**
 * 商品上下架分类
 */
public class MallClassificationActivity extends BaseActivity{

    @BindView(R.id.mall_classify_left)
    RecyclerView mallClassifyLeft;

    @BindView(R.id.mall_classify_middle)
    RecyclerView mallClassifyMiddle;

    @BindView(R.id.mall_classify_right)
    RecyclerView mallClassifyRight;
    @BindView(R.id.mall_classify_makesure)
    TextView mallClassifyMakesure;

    private MallClassifyLeftAdapter mallClassifyLeftAdapter;
    private MallClassifyMiddleAdapter mallClassifyMiddleAdapter;
    private MallClassifyRightAdapter mallClassifyRightAdapter;

    /**
     * Set once the list request succeeds; it is the source of all three lists.
     */
    private MallClassificationBean mallClassificationBean;         //分类

    /**
     * Stays null until a childless top or middle entry or any leaf is clicked, and confirm sends
     * whatever it holds, null included.
     */
    private String getName;
    private String mallClassifyId;

    @Override
    public void initView() {
            setContentView(R.layout.activity_mall_classification);
            ButterKnife.bind(this);

        mallClassifyLeftAdapter = new MallClassifyLeftAdapter(this);
        mallClassifyLeft.setAdapter(mallClassifyLeftAdapter);

        mallClassifyMiddleAdapter = new MallClassifyMiddleAdapter(this);
        mallClassifyMiddle.setAdapter(mallClassifyMiddleAdapter);

        mallClassifyRightAdapter = new MallClassifyRightAdapter(this);
        mallClassifyRight.setAdapter(mallClassifyRightAdapter);

        mallClassifyLeftAdapter.setOnItemClickListener(new MallClassifyLeftAdapter.OnItemClickListener() {


            @Override
            public void onClick(View view, MallClassificationBean.DataBean.WpBean dataBean, int position) {
                // A click counts only when isClickAllowed returns true.
                if (OrdinaryUtil.isClickAllowed()) {
                    mallClassifyLeftAdapter.setSelectedPosition(position);
                    mallClassifyLeftAdapter.notifyDataSetChanged();

                    // -1 clears the middle highlight because the middle list is about to be
                    // replaced.
                    mallClassifyMiddleAdapter.setSelectedPosition(-1);
                    mallClassifyMiddleAdapter.notifyDataSetChanged();

                    mallClassifyMiddleAdapter.setCompanyBeans(dataBean.getSubCategory());

                    // The leaf list shows the first middle entry's children even though no middle
                    // entry is highlighted: a top entry with middles [A, B] shows A's leaves.
                    if (dataBean.getSubCategory().size() > 0) {
                        mallClassifyRightAdapter.setCompanyBeans(dataBean.getSubCategory().get(0).getSubCategory());
                    }
                    // A top entry with no children is itself the choice; the empty list wipes
                    // leaves left from the previous top entry.
                    if (dataBean.getSubCategory().size() == 0){
                        mallClassifyRightAdapter.setCompanyBeans(new ArrayList<MallClassificationBean.DataBean.WpBean.SubCategoryBeanX.SubCategoryBean>());
                        getName = dataBean.getTitle();
                        mallClassifyId = String.valueOf(dataBean.getId());
                    }
                }
            }
        });

        mallClassifyMiddleAdapter.setOnItemClickListener(new MallClassifyMiddleAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, MallClassificationBean.DataBean.WpBean.SubCategoryBeanX dataBean, int position) {
                if (OrdinaryUtil.isClickAllowed()) {
                    // Choosing a middle entry keeps the top selection and only replaces the leaf
                    // list.
                    mallClassifyMiddleAdapter.setSelectedPosition(position);
                    mallClassifyMiddleAdapter.notifyDataSetChanged();

                    mallClassifyRightAdapter.setCompanyBeans(dataBean.getSubCategory());
                    // A middle entry without leaves becomes the choice; with leaves, the earlier
                    // choice stays until a leaf is clicked.
                    if (dataBean.getSubCategory().size() == 0){
                        getName = dataBean.getTitle();
                        mallClassifyId = String.valueOf(dataBean.getId());
                    }


                }
            }
        });

        mallClassifyRightAdapter.setOnItemClickListener(new MallClassifyRightAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, MallClassificationBean.DataBean.WpBean.SubCategoryBeanX.SubCategoryBean dataBean, int position) {
                if (OrdinaryUtil.isClickAllowed()) {
                    mallClassifyRightAdapter.setSelectedPosition(position);
                    mallClassifyRightAdapter.notifyDataSetChanged();
                    // A leaf is always a final choice and overwrites any earlier one.
                    getName = dataBean.getTitle();
                    mallClassifyId = String.valueOf(dataBean.getId());
                }
            }
        });

        mallClassifyMakesure.setOnClickListener(new View.OnClickListener() {   //确认提交分类
            @Override
            public void onClick(View v) {
                if (OrdinaryUtil.isClickAllowed()) {
                    // setResult only passes this intent's extras back to the caller; the target
                    // class given here does not launch anything.
                    Intent intent = new Intent(MallClassificationActivity.this, CommodityManagementEditActivity.class);
                    intent.putExtra("title", getName);
                    intent.putExtra("titleId", mallClassifyId);
                    // The caller has to test for result code 98 to read "title" and "titleId".
                    setResult(98, intent);
                    finish();
                }
            }
        });

    }

    @Override
    public void initData() {
        getMallClassifyList();
    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText("商城分类");
    }

    private void getMallClassifyList(){
        HttpUtils.useGet(this, "/classify/querycategorysformanage", false, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                if (!TextUtils.isEmpty(json)) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1){
                        mallClassificationBean = JsonParseUtil.jsonToBeen(json,MallClassificationBean.class);
                        // The top list gets the whole first level of the tree.
                        mallClassifyLeftAdapter.setCompanyBeans(mallClassificationBean.getData().getWp());

                        // The first load shows the first top item and, when it has one, its first
                        // child.
                        mallClassifyMiddleAdapter.setCompanyBeans(mallClassificationBean.getData().getWp().get(0).getSubCategory());

                        // Needs at least one top entry for get(0); when that entry has no
                        // children, the leaf list stays as first created.
                        if (mallClassificationBean.getData().getWp().get(0).getSubCategory().size() > 0) {
                            mallClassifyRightAdapter.setCompanyBeans(mallClassificationBean.getData().getWp().get(0).getSubCategory().get(0).getSubCategory());
                        }
                    }else {
                        FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                    }
                }
            }
        });
    }
}
