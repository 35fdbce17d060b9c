/*
 * Edits one SkuBean through one input per attribute name plus price, stock and amount fields, then
 * returns the same bean and the original position as the activity result. start packs the bean,
 * the attribute names, type and position into the intent. initView reads them back, builds one row
 * per attribute and fills the fields. initData installs the save handler, which validates the
 * inputs, copies them into the bean and finishes. The save handler relies on the rows staying in
 * attributeNames order to pair each input with its name.
 */
package com.kh.shopmerchants.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.SkuBean;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.Uiutils;

import java.util.ArrayList;

/**
 * Edits one specification (sku) of a goods item and returns it to CommodityManagementEditActivity
 * with its position there (-1 for a new one). One value per attribute makes its spuPropertyValue,
 * joined with ",". Type 1 (quick delivery) also sets the quick price.
 */
public class ProductSpecificationsActivity extends BaseActivity {
    @BindView(R.id.product_specification_attribute_linear)
    LinearLayout productSpecificationAttributeLinear;
    @BindView(R.id.product_specifications_price)
    EditText productSpecificationsPrice;
    @BindView(R.id.product_specifications_inventory)
    EditText productSpecificationsInventory;
    @BindView(R.id.product_specifications_packing)
    EditText productSpecificationsPacking;
    @BindView(R.id.product_specifications_supply_price)
    EditText productSpecificationsSupplyPrice;
    @BindView(R.id.product_specifications_tag_price)
    EditText productSpecificationsTagPrice;
    @BindView(R.id.product_specifications_mall_price)
    EditText productSpecificationsMallPrice;
    @BindView(R.id.product_specifications_fenrun_amount)
    EditText productSpecificationsFenrunAmount;
    @BindView(R.id.product_specifications_preferential_price)
    EditText productSpecificationsPreferentialPrice;
    @BindView(R.id.product_specifications_returned_amount)
    EditText productSpecificationsReturnedAmount;
    @BindView(R.id.iv_good)
    ImageView productSpecificationsImage;
    @BindView(R.id.product_specifications_save)
    TextView productSpecificationsSave;
    @BindView(R.id.product_specifications_price_linear)
    LinearLayout productSpecificationsPriceLinear;
    @BindView(R.id.product_specifications_price_line)
    TextView productSpecificationsPriceLine;

    /**
     * The sku being edited. It becomes a fresh SkuBean when none was passed, and this same object
     * is sent back on save.
     */
    private SkuBean skuBean;
    /**
     * Expected to be in the intent, because initView and save both index it directly.
     */
    private ArrayList<String> attributeNames;
    /**
     * Holds the type extra, which defaults to 2 when missing. With 2 the quick-price row is hidden
     * and not required; any other value shows it and requires it.
     */
    private int type;
    /**
     * Defaults to -1 when missing, and a value of -1 skips prefilling the fields. The value is
     * passed back unchanged in the result.
     */
    private int position;

    public static void start(Activity activity, SkuBean skuBean, ArrayList<String> attributeNames, int type, int position) {
        Intent starter = new Intent(activity, ProductSpecificationsActivity.class);
        starter.putExtra("skuBean", skuBean);
        starter.putStringArrayListExtra("attributeNames", attributeNames);
        starter.putExtra("type", type);
        starter.putExtra("position", position);
        // The result reaches the calling activity's onActivityResult with request code 0x64.
        activity.startActivityForResult(starter, 0x64);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_product_specifications);
        ButterKnife.bind(this);
        skuBean = (SkuBean) getIntent().getSerializableExtra("skuBean");
        attributeNames = getIntent().getStringArrayListExtra("attributeNames");
        type = getIntent().getIntExtra("type", 2);
        position = getIntent().getIntExtra("position", -1);
        if (type == 2) {
            productSpecificationsPriceLinear.setVisibility(View.GONE);
            productSpecificationsPriceLine.setVisibility(View.GONE);
        }
        if (skuBean == null) {
            skuBean = new SkuBean();
        }
        // String.split drops trailing empty parts. For example, "red,XL" with three names fills
        // the first two inputs, while "red,," yields one part and leaves inputs two and three
        // blank. The length check below covers both cases.
        String[] values = TextUtils.isEmpty(skuBean.getSpuPropertyValue()) ? new String[0] : skuBean.getSpuPropertyValue().split(",");
        for (int i = 0; i < attributeNames.size(); i++) {
            // Each name gets one inflated row, so the number of children matches
            // attributeNames.size().
            View attributeView = View.inflate(this, R.layout.item_order_add_foot, null);
            ((TextView) attributeView.findViewById(R.id.item_order_add_foot_attribute)).setText(attributeNames.get(i));
            EditText valueInput = attributeView.findViewById(R.id.item_order_add_foot_attribute_input);
            valueInput.setHint("请输入" + attributeNames.get(i));
            valueInput.setText(i < values.length ? values[i] : "");
            // The row's delete control is hidden, so rows cannot be removed and stay aligned with
            // attributeNames.
            attributeView.findViewById(R.id.item_order_add_foot_attribute_delet).setVisibility(View.GONE);
            productSpecificationAttributeLinear.addView(attributeView);
        }
        // A sku already in the list shows its values; a new one starts blank.
        if (position >= 0) {
            productSpecificationsPrice.setText(skuBean.getQuickPrice());
            productSpecificationsInventory.setText(String.valueOf(skuBean.getSkuStore()));
            productSpecificationsPacking.setText(skuBean.getPackagePrice());
            productSpecificationsSupplyPrice.setText(skuBean.getSkuCostPrice());
            productSpecificationsTagPrice.setText(skuBean.getSkuSuggestPrice());
            productSpecificationsMallPrice.setText(skuBean.getMallPrice());
            productSpecificationsFenrunAmount.setText(skuBean.getSkuShareTotalAmount());
            productSpecificationsPreferentialPrice.setText(skuBean.getSkuSelfPurchasePrice());
            // Null credits show as an empty field rather than the text "null".
            productSpecificationsReturnedAmount.setText(skuBean.getSkuCredits() == null ? "" : String.valueOf(skuBean.getSkuCredits()));
        }
        // The image is loaded only when a main image path is set, and it is prefixed with the
        // image host.
        if (!TextUtils.isEmpty(skuBean.getSkuMainImg())) {
            Glide.with(this).load("https://www.shop.example" + skuBean.getSkuMainImg()).into(productSpecificationsImage);
        }
    }

    @Override
    public void initData() {
        productSpecificationsSave.setOnClickListener(v -> {
            ArrayList<String> values = new ArrayList<>();
            // Child i is the row built for attributeNames.get(i), so the toast names the first
            // empty attribute. Any failed check returns before the bean is touched.
            for (int i = 0; i < productSpecificationAttributeLinear.getChildCount(); i++) {
                EditText valueInput = productSpecificationAttributeLinear.getChildAt(i).findViewById(R.id.item_order_add_foot_attribute_input);
                String value = valueInput.getText().toString().trim();
                if (TextUtils.isEmpty(value)) {
                    Uiutils.showToast("请输入" + attributeNames.get(i));
                    return;
                }
                values.add(value);
            }
            // Quick price is required only when its row is shown (type other than 2). Mall price
            // and stock are always required; the remaining amounts may stay empty.
            if (type != 2 && TextUtils.isEmpty(productSpecificationsPrice.getText().toString())) {
                Uiutils.showToast("请输入闪送价");
                return;
            }
            if (TextUtils.isEmpty(productSpecificationsMallPrice.getText().toString())) {
                Uiutils.showToast("请输入商城价");
                return;
            }
            if (TextUtils.isEmpty(productSpecificationsInventory.getText().toString())) {
                Uiutils.showToast("请输入库存");
                return;
            }
            // Values are joined in row order, so inputs "red" and "XL" give "red,XL", the same
            // format initView splits.
            skuBean.setSpuPropertyValue(TextUtils.join(",", values));
            // For type 2 the hidden field still holds what initView loaded. An existing quick
            // price is kept this way, while a new sku gets an empty string.
            skuBean.setQuickPrice(productSpecificationsPrice.getText().toString());
            skuBean.setSkuStore(Integer.parseInt(productSpecificationsInventory.getText().toString()));
            skuBean.setPackagePrice(productSpecificationsPacking.getText().toString());
            skuBean.setSkuCostPrice(productSpecificationsSupplyPrice.getText().toString());
            skuBean.setSkuSuggestPrice(productSpecificationsTagPrice.getText().toString());
            skuBean.setMallPrice(productSpecificationsMallPrice.getText().toString());
            skuBean.setSkuShareTotalAmount(productSpecificationsFenrunAmount.getText().toString());
            skuBean.setSkuSelfPurchasePrice(productSpecificationsPreferentialPrice.getText().toString());
            String credits = productSpecificationsReturnedAmount.getText().toString();
            // An empty credits field is stored as null, matching how initView shows null.
            skuBean.setSkuCredits(TextUtils.isEmpty(credits) ? null : Integer.valueOf(credits));
            Intent intent = new Intent();
            intent.putExtra("skuBean", skuBean);
            intent.putExtra("position", position);
            // The result carries the edited bean and the untouched position passed in at start.
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        // Only the title text is set; the other title views are left as they are.
        tvTitle.setText("商品规格");
    }
}
