/*
 * Edits a goods item: it loads the item from the server when spuId is non-zero, lets the user
 * choose categories, attributes, skus, freight template, spec and packaging text and two rows of
 * images, then posts everything in one request. The chosen values live in fields (ids, the
 * attributes JSON, skuList and the two image lists) that dialogs, sub-screen results and upload
 * callbacks write and that checkInputs and saveProduct read. Category and sku choices come back
 * through onActivityResult. Images go through TakePhoto, which reports to takeSuccess, and each
 * file is uploaded before its returned path joins a list. Permission prompts for TakePhoto pass
 * through invoke and onRequestPermissionsResult.
 */
package com.kh.shopmerchants.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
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
import com.kh.shopmerchants.adapter.CommoditySpecificationAdapter;
import com.kh.shopmerchants.bean.CommodityAttributeBean;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.ProductClassifyBean;
import com.kh.shopmerchants.bean.RpUpLoad;
import com.kh.shopmerchants.bean.SkuBean;
import com.kh.shopmerchants.bean.SuccessBean;
import com.kh.shopmerchants.dialog.CommodityAttributeDialog;
import com.kh.shopmerchants.dialog.CommodityFreightDialog;
import com.kh.shopmerchants.dialog.CommodityManagementPackageDialog;
import com.kh.shopmerchants.dialog.CommodityManagementSpecDialog;
import com.kh.shopmerchants.util.OrdinaryUtil;
import com.kh.shopmerchants.view.CustomHelperHead2;
import com.kh.shopmerchants.view.PhotoView4;
import com.kh.shopmerchants.view.PhotoView5;
import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.interfaces.IDialogOnClickItem;
import com.norvivex.common.utils.GsonUtil;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.Uiutils;
import com.norvivex.common.wight.MyWebView;
import com.norvivex.common.wight.dialog.BottomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Edits one goods item, or creates one when spuId is 0. Type 1 comes from the quick-delivery goods
 * and also picks the shop's own category and quick price; type 2 comes from the mall goods.
 */
public class CommodityManagementEditActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.commodity_edit_mall_classify)
    TextView commodityEditMallClassify;
    @BindView(R.id.commodity_edit_flash_classify)
    TextView commodityEditFlashClassify;
    @BindView(R.id.commodity_choode_specification)
    TextView commodityChoodeSpecification;
    @BindView(R.id.commodity_attribute_textview)
    TextView commodityAttributeTextView;
    @BindView(R.id.commodity_choode_attribute_add)
    TextView commodityChoodeAttributeAdd;
    @BindView(R.id.commodity_freight)
    TextView commodityFreight;
    @BindView(R.id.commodity_choode_specification_recyclerview)
    RecyclerView commodityChoodeSpecificationRecyclerview;
    /**
     * The detail-image row, filled from detailImgList with at most 9 images.
     */
    @BindView(R.id.tv_phoneView)
    PhotoView5 photoView5;
    /**
     * The main-image row, filled from mainImgList with at most 3 images.
     */
    @BindView(R.id.tv_phoneView_main)
    PhotoView4 photoView3;
    @BindView(R.id.commodity_management_name)
    EditText commodityManagementName;
    @BindView(R.id.commodity_management_buying_point)
    EditText commodityManagementBuyingPoint;
    @BindView(R.id.commodity_management_send_goods)
    EditText commodityManagementSendGoods;
    @BindView(R.id.commodity_specification_parameter)
    EditText commoditySpecificationParameter;
    @BindView(R.id.commodity_packaging_after_sale)
    EditText commodityPackagingAfterSale;
    @BindView(R.id.commodity_save)
    TextView commditySave;
    @BindView(R.id.wb)
    MyWebView myWebView;
    @BindView(R.id.wb_packaging)
    MyWebView myPackagWebView;
    /**
     * Tapping it opens CommodityManagementSpecDialog; the text it returns fills
     * commoditySpecificationParameter and the myWebView preview.
     */
    @BindView(R.id.commodity_specification_parameter_edittext)
    TextView commoditySpecificationParameterEdittext;
    @BindView(R.id.commodity_packaging_after_sale_edittext)
    TextView commodityPackagingAfterSaleEdittext;
    /**
     * The shop-category row and its divider, hidden in initView when type is 2.
     */
    @BindView(R.id.commodity_edit_flash_linear)
    LinearLayout commodityEditFlashLinear;
    @BindView(R.id.commodity_edit_flash_line)
    TextView commodityEditFlashLine;

    /**
     * 0 means a new item; it is posted as spuId either way.
     */
    private int spuId;
    /**
     * 1 or 2, read from the intent with 2 as the default, and passed to the sku adapter, the sku
     * screen and the save request.
     */
    private int type;
    /**
     * The chosen category and freight template ids use 0 for none chosen, which checkInputs
     * rejects (the shop category only for type 1).
     */
    private int mallCategoryId;
    private int quickCategoryId;
    private int spuFreightTemplate;
    /**
     * JSON of the CommodityAttributeBean list, as CommodityAttributeDialog gives it.
     */
    private String attributes = "";
    /**
     * The adapter is handed this list after every change, so edits show only once setCompanyBeans
     * is called again.
     */
    private ArrayList<SkuBean> skuList = new ArrayList<>();
    private CommoditySpecificationAdapter commoditySpecificationAdapter;
    /**
     * Relative paths of the main images (at most 3) and the detail images (at most 9). A picked
     * image goes to photoList, the one whose add tile was tapped.
     */
    private List<String> mainImgList = new ArrayList<>();
    private List<String> detailImgList = new ArrayList<>();
    /**
     * The target list and limit of the row whose add tile was tapped last, set in choosePhoto and
     * captured by upLoadImage.
     */
    private List<String> photoList;
    private int photoMax;
    private CustomHelperHead2 customHelper;
    private TakePhoto takePhoto;
    /**
     * Kept only while a permission answer is pending, then handed to PermissionManager in
     * onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;

    /**
     * The "spuId" and "type" extras are read back in initView; pass 0 as spuId to create an item.
     */
    public static void start(Context context, int spuId, int type) {
        Intent starter = new Intent(context, CommodityManagementEditActivity.class);
        starter.putExtra("spuId", spuId);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_commodity_management_edit);
        ButterKnife.bind(this);
        // The header layout is inflated without a parent and is only handed to CustomHelperHead2,
        // which acts on the photo-sheet choice in choosePhoto.
        customHelper = CustomHelperHead2.of(LayoutInflater.from(this).inflate(R.layout.common_layout_head3, null));
        spuId = getIntent().getIntExtra("spuId", 0);
        type = getIntent().getIntExtra("type", 2);
        // The shop's own category belongs to quick delivery only.
        if (type == 2) {
            commodityEditFlashLinear.setVisibility(View.GONE);
            commodityEditFlashLine.setVisibility(View.GONE);
        }
        commoditySpecificationAdapter = new CommoditySpecificationAdapter(this, type);
        commodityChoodeSpecificationRecyclerview.setAdapter(commoditySpecificationAdapter);
        commoditySpecificationAdapter.setCompanyBeans(skuList);
        // Both rows start empty; getProductDetail fills them later, and only when an existing item
        // is edited.
        showImages();
        if (spuId != 0) {
            getProductDetail();
        }
    }

    @Override
    public void initData() {
        // The result is matched by resultCode 98 in onActivityResult, not by this request code.
        commodityEditMallClassify.setOnClickListener(v -> startActivityForResult(new Intent(this, MallClassificationActivity.class), 0x62));
        commodityEditFlashClassify.setOnClickListener(v -> {
            Intent intent = new Intent(this, FlashClassificationActivity.class);
            // The result comes back with resultCode 97; see onActivityResult.
            intent.putExtra("state", 1);
            startActivityForResult(intent, 0x63);
        });
        commodityChoodeAttributeAdd.setOnClickListener(v -> {
            // The count before the dialog is kept so the callback can tell whether attributes were
            // removed.
            ArrayList<String> oldNames = getAttributeNames();
            final int oldSize = oldNames.size();
            CommodityAttributeDialog commodityAttributeDialog = new CommodityAttributeDialog(this, oldNames);
            commodityAttributeDialog.setItemListener(gson -> {
                attributes = gson;
                ArrayList<String> names = getAttributeNames();
                // Fewer attributes no longer fit the skus' values, so the skus are added again.
                if (names.size() < oldSize) {
                    skuList.clear();
                    commoditySpecificationAdapter.setCompanyBeans(skuList);
                }
                commodityAttributeTextView.setText(TextUtils.join("、", names));
            });
            commodityAttributeDialog.show();
        });
        commodityChoodeSpecification.setOnClickListener(v -> {
            ArrayList<String> names = getAttributeNames();
            // Skus are built on attribute names, so with none the sku screen is not opened.
            if (names.isEmpty()) {
                Uiutils.showToast("请先添加属性");
                return;
            }
            // A null sku and position -1 start a new sku; onActivityResult appends any result
            // whose position is outside skuList.
            ProductSpecificationsActivity.start(this, null, names, type, -1);
        });
        commoditySpecificationAdapter.setOnItemClickListener((view, dataBean) -> {
            if (view.getId() == R.id.tv_delete) {
                // Removes the first entry equal to dataBean, then refreshes the adapter.
                skuList.remove(dataBean);
                commoditySpecificationAdapter.setCompanyBeans(skuList);
            } else {
                // The index lets onActivityResult put the edited sku back in the same place.
                ProductSpecificationsActivity.start(this, dataBean, getAttributeNames(), type, skuList.indexOf(dataBean));
            }
        });
        commodityFreight.setOnClickListener(v -> {
            CommodityFreightDialog commodityFreightDialog = new CommodityFreightDialog(this);
            commodityFreightDialog.setItemListener(dataBean -> {
                // A null choice leaves the template unchanged, but the dialog still closes.
                if (dataBean != null) {
                    spuFreightTemplate = dataBean.getId();
                    commodityFreight.setText(dataBean.getName());
                }
                commodityFreightDialog.dismiss();
            });
            commodityFreightDialog.show();
        });
        commoditySpecificationParameterEdittext.setOnClickListener(v -> {
            CommodityManagementSpecDialog commodityManagementSpecDialog = new CommodityManagementSpecDialog(this);
            commodityManagementSpecDialog.setItemListener(data -> {
                // The returned text goes to the field that saveProduct reads and is also rendered
                // as HTML in the preview below.
                commoditySpecificationParameter.setText(data);
                showWeb(myWebView, data);
                commodityManagementSpecDialog.dismiss();
            });
            commodityManagementSpecDialog.show();
        });
        commodityPackagingAfterSaleEdittext.setOnClickListener(v -> {
            CommodityManagementPackageDialog commodityManagementPackageDialog = new CommodityManagementPackageDialog(this);
            commodityManagementPackageDialog.setItemListener(data -> {
                commodityPackagingAfterSale.setText(data);
                showWeb(myPackagWebView, data);
                commodityManagementPackageDialog.dismiss();
            });
            commodityManagementPackageDialog.show();
        });
        commditySave.setOnClickListener(v -> {
            // Saving runs only when OrdinaryUtil.isClickAllowed() returns true and checkInputs
            // passes; checkInputs is not run otherwise, because && stops at the first false.
            if (OrdinaryUtil.isClickAllowed() && checkInputs()) {
                saveProduct();
            }
        });
    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        // Same spuId rule as saving: 0 gives the new-item title.
        tvTitle.setText(spuId == 0 ? "新增商品" : "编辑商品");
    }

    /**
     * Parses the attributes JSON on every call and returns the names in order; an empty or null
     * string gives an empty list.
     */
    private ArrayList<String> getAttributeNames() {
        ArrayList<String> names = new ArrayList<>();
        if (!TextUtils.isEmpty(attributes)) {
            List<CommodityAttributeBean> attributeBeans = GsonUtil.jsonToList(attributes, CommodityAttributeBean.class);
            for (CommodityAttributeBean attributeBean : attributeBeans) {
                names.add(attributeBean.getAttributeName());
            }
        }
        return names;
    }

    private void showWeb(MyWebView webView, String html) {
        // A null value shows an empty page instead of passing null as the data.
        webView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
    }

    private List<String> toList(String paths) {
        // Splits the server's comma-joined paths, e.g. "a.jpg,b.jpg" gives [a.jpg, b.jpg]; the
        // copy into an ArrayList is needed because Arrays.asList is fixed-size and the rows later
        // add and remove paths.
        return TextUtils.isEmpty(paths) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(paths.split(",")));
    }

    /**
     * Shows both image rows.
     */
    private void showImages() {
        // New click handlers are made on each call so they point at the current list objects;
        // getProductDetail replaces both lists, and handlers built earlier would keep editing the
        // old ones.
        photoView3.setList(mainImgList, this);
        photoView3.setClick(new ImageRowClick(mainImgList, 3));
        photoView5.setList(detailImgList, this);
        photoView5.setClick(new ImageRowClick(detailImgList, 9));
    }

    /**
     * An image row's taps: its add tile opens the photo sheet for its own list, and a delete removes
     * the image from that list.
     */
    private class ImageRowClick implements PhotoView4.Click, PhotoView5.Click {
        /**
         * The activity's own list object, so removals here change what saveProduct sends.
         */
        private final List<String> list;
        private final int max;

        ImageRowClick(List<String> list, int max) {
            this.list = list;
            this.max = max;
        }

        @Override
        public void click(View v) {
            choosePhoto(v, list, max);
        }

        /**
         * Taps on an image itself do nothing.
         */
        @Override
        public void clickMore(View v, int pos) {
        }

        @Override
        public void deleteClick(View v, int pos) {
            // pos indexes this row's list; both rows are then rebuilt from the lists.
            list.remove(pos);
            showImages();
        }
    }

    //选择照片
    private void choosePhoto(final View view, List<String> list, int max) {
        // Remembered here because the picked image arrives later in takeSuccess, which does not
        // know which row asked.
        photoList = list;
        photoMax = max;
        new BottomDialog(this).setList(Arrays.asList(getResources().getStringArray(R.array.photo))).setItemClick(new IDialogOnClickItem() {
            @Override
            public void sure(int i) {
                // i is the index of the tapped entry in the R.array.photo list; CustomHelperHead2
                // turns it into a TakePhoto call.
                customHelper.onClick(view, getTakePhoto(), i);
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    /**
     * 商品详情
     */
    private void getProductDetail() {
        // Fills every field from the item's spu data and appends its skus; an empty reply does
        // nothing, and a code other than 1 shows the server's message.
        HttpUtils.useGet(this, "/sm-goods/getspudetailbyspuid?spuId=" + spuId, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                if (!TextUtils.isEmpty(json)) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        ProductClassifyBean productClassifyBean = JsonParseUtil.jsonToBeen(json, ProductClassifyBean.class);
                        ProductClassifyBean.DataBean.SellerAppSpuDTOBean spu = productClassifyBean.getData().getSellerAppSpuDTO();
                        commodityManagementName.setText(spu.getSpuTitle());
                        commodityManagementBuyingPoint.setText(spu.getSpuKeyWords());
                        commodityManagementSendGoods.setText(spu.getSpuSendAddress());
                        mallCategoryId = spu.getMallCategoryId();
                        commodityEditMallClassify.setText(spu.getMallCategoryStr());
                        quickCategoryId = spu.getQuickCategoryId();
                        commodityEditFlashClassify.setText(spu.getQuickCategoryStr());
                        spuFreightTemplate = spu.getSpuFreightTemplate();
                        commodityFreight.setText(spu.getSpuFreightTemplateStr());
                        // The attribute JSON is taken as the server stored it, so the next
                        // attribute edit compares against its count.
                        attributes = spu.getAttributes();
                        commodityAttributeTextView.setText(TextUtils.join("、", getAttributeNames()));
                        commoditySpecificationParameter.setText(spu.getSpuSpec());
                        showWeb(myWebView, spu.getSpuSpec());
                        commodityPackagingAfterSale.setText(spu.getSpuPackaging());
                        showWeb(myPackagWebView, spu.getSpuPackaging());
                        // New list objects replace the old ones, which is why showImages is called
                        // right after.
                        mainImgList = toList(spu.getSpuMainImg());
                        detailImgList = toList(spu.getSpuDetail());
                        showImages();
                        if (productClassifyBean.getData().getSkuList() != null) {
                            // Appends to skuList rather than replacing it; on a normal first load
                            // the list is still empty here.
                            skuList.addAll(productClassifyBean.getData().getSkuList());
                        }
                        commoditySpecificationAdapter.setCompanyBeans(skuList);
                    } else {
                        FailureBean failureBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast(failureBean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Shows a toast for the first missing value and returns false, else true.
     */
    private boolean checkInputs() {
        // The checks run in this order and stop at the first failure: name, main image, mall
        // category, shop category, skus, freight template.
        if (TextUtils.isEmpty(commodityManagementName.getText().toString().trim())) {
            Uiutils.showToast("请输入商品名称");
            return false;
        }
        if (mainImgList.isEmpty()) {
            Uiutils.showToast("请上传商品主图");
            return false;
        }
        if (mallCategoryId == 0) {
            Uiutils.showToast("请选择商城分类");
            return false;
        }
        // For type 2 a quickCategoryId of 0 passes, since that row is hidden.
        if (type == 1 && quickCategoryId == 0) {
            Uiutils.showToast("请选择店铺分类");
            return false;
        }
        if (skuList.isEmpty()) {
            Uiutils.showToast("请添加规格");
            return false;
        }
        if (spuFreightTemplate == 0) {
            Uiutils.showToast("请选择运费模板");
            return false;
        }
        return true;
    }

    /**
     * Posts the whole goods item; spuId 0 makes a new one. The keys are the field names of
     * ProductClassifyBean, and skuList is the skus' JSON.
     */
    private void saveProduct() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("spuId", spuId);
        httpParams.put("type", type);
        // Only the title is trimmed; the other text fields are sent as typed.
        httpParams.put("spuTitle", commodityManagementName.getText().toString().trim());
        httpParams.put("spuKeyWords", commodityManagementBuyingPoint.getText().toString());
        httpParams.put("spuSendAddress", commodityManagementSendGoods.getText().toString());
        httpParams.put("mallCategoryId", mallCategoryId);
        // Sent for both types; for type 2 it stays 0 unless the loaded item had one.
        httpParams.put("quickCategoryId", quickCategoryId);
        httpParams.put("attributes", attributes);
        // Comma-joined, the same form that toList splits when loading.
        httpParams.put("spuMainImg", TextUtils.join(",", mainImgList));
        httpParams.put("spuDetail", TextUtils.join(",", detailImgList));
        httpParams.put("spuSpec", commoditySpecificationParameter.getText().toString());
        httpParams.put("spuPackaging", commodityPackagingAfterSale.getText().toString());
        httpParams.put("spuFreightTemplate", spuFreightTemplate);
        httpParams.put("skuList", new Gson().toJson(skuList));
        HttpUtils.postParams(this, "/sm-goods/saveorupdatespu", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                if (!TextUtils.isEmpty(json)) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                        Uiutils.showToast(successBean.getMessage());
                        // The screen closes only on success; a failure keeps every entry so it can
                        // be corrected and saved again.
                        finish();
                    } else {
                        FailureBean failureBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast(failureBean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Uploads one picked image; its returned path joins the list whose add tile was tapped.
     */
    private void upLoadImage(String uriPath) {
        // The target is captured when the upload starts, so a tap on the other row while it runs
        // cannot send this path to the wrong list.
        final List<String> list = photoList;
        final int max = photoMax;
        HttpParams httpParams = new HttpParams();
        httpParams.put("file", new File(uriPath));
        httpParams.put("useType", "goods");
        HttpUtils.postParams(this, "/upload/uploadImage", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                if (!TextUtils.isEmpty(json)) {
                    RpUpLoad rpUpLoad = JsonParseUtil.jsonToBeen(json, RpUpLoad.class);
                    if (rpUpLoad.getCode() != 1) {
                        FailureBean failureBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast(failureBean.getMessage());
                    } else if (list.size() < max) {
                        list.add(rpUpLoad.getData());
                        showImages();
                    } else {
                        Uiutils.showToast("最多上传" + max + "张图片");
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to TakePhoto first, before the null check, so camera and gallery
        // results reach takeSuccess.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // 98: a mall category from MallClassificationActivity; 97: an own category from
        // FlashClassificationActivity. Each gives "title" and "titleId".
        if ((resultCode == 98 || resultCode == 97) && !TextUtils.isEmpty(data.getStringExtra("titleId"))) {
            if (resultCode == 98) {
                mallCategoryId = Integer.parseInt(data.getStringExtra("titleId"));
                commodityEditMallClassify.setText(data.getStringExtra("title"));
            } else {
                quickCategoryId = Integer.parseInt(data.getStringExtra("titleId"));
                commodityEditFlashClassify.setText(data.getStringExtra("title"));
            }
        } else if (requestCode == 0x64 && resultCode == Activity.RESULT_OK) {
            SkuBean skuBean = (SkuBean) data.getSerializableExtra("skuBean");
            int position = data.getIntExtra("position", -1);
            // A position in range replaces that sku, and -1 or any other out-of-range value
            // appends; e.g. position 1 in a 3-sku list replaces the second.
            if (position >= 0 && position < skuList.size()) {
                skuList.set(position, skuBean);
            } else {
                skuList.add(skuBean);
            }
            commoditySpecificationAdapter.setCompanyBeans(skuList);
        }
    }

    @Override
    protected void initPhoto(Bundle savedInstanceState) {
        // TakePhoto restores its own state before the base class continues.
        getTakePhoto().onCreate(savedInstanceState);
        super.initPhoto(savedInstanceState);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created once and wrapped by TakePhotoInvocationHandler, so TakePhoto calls pass
            // through invoke for permission checks first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The stored invokeParam lets PermissionManager carry on with the pending TakePhoto call
        // once the answer is known.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means the user is being asked, so the call is kept for onRequestPermissionsResult
        // to resume.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its state into the same bundle it reads back in initPhoto.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Each picked image is uploaded by its compressed path in a request of its own.
        for (TImage image : result.getImages()) {
            upLoadImage(image.getCompressPath());
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Uiutils.showToast(getString(R.string.image_error));
    }

    @Override
    public void takeCancel() {
        Uiutils.showToast(getString(R.string.image_cancel));
    }
}
