/*
 * Connects CommodityManagementEditActivity's view fields to its layout and later disconnects them,
 * in the same way as the other binding class. The constructor resolves twenty-one ids from source
 * and writes each view straight into a field of target. Those fields therefore cannot be private,
 * and this class has to share the activity's package. unbind clears the same twenty-one fields and
 * then target, and throws if called again.
 */
package com.kh.shopmerchants.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.view.PhotoView4;
import com.kh.shopmerchants.view.PhotoView5;
import com.norvivex.common.wight.MyWebView;

/**
 * The type bound restricts target to the activity or a subclass, whose fields are then filled.
 */
public class CommodityManagementEditActivity_ViewBinding<T extends CommodityManagementEditActivity> implements Unbinder {
  protected T target;

  /**
   * Must be called on the UI thread, since it reads views from the hierarchy.
   */
  @UiThread
  public CommodityManagementEditActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view is not of the stated class;
    // the quoted field name appears in that error.
    target.commodityEditMallClassify = Utils.findRequiredViewAsType(source, R.id.commodity_edit_mall_classify, "field 'commodityEditMallClassify'", TextView.class);
    target.commodityEditFlashClassify = Utils.findRequiredViewAsType(source, R.id.commodity_edit_flash_classify, "field 'commodityEditFlashClassify'", TextView.class);
    target.commodityChoodeSpecification = Utils.findRequiredViewAsType(source, R.id.commodity_choode_specification, "field 'commodityChoodeSpecification'", TextView.class);
    target.commodityAttributeTextView = Utils.findRequiredViewAsType(source, R.id.commodity_attribute_textview, "field 'commodityAttributeTextView'", TextView.class);
    target.commodityChoodeAttributeAdd = Utils.findRequiredViewAsType(source, R.id.commodity_choode_attribute_add, "field 'commodityChoodeAttributeAdd'", TextView.class);
    target.commodityFreight = Utils.findRequiredViewAsType(source, R.id.commodity_freight, "field 'commodityFreight'", TextView.class);
    target.commodityChoodeSpecificationRecyclerview = Utils.findRequiredViewAsType(source, R.id.commodity_choode_specification_recyclerview, "field 'commodityChoodeSpecificationRecyclerview'", RecyclerView.class);
    // Field names do not follow the ids here: photoView5 comes from tv_phoneView as a PhotoView5,
    // while photoView3 comes from tv_phoneView_main and is typed PhotoView4.
    target.photoView5 = Utils.findRequiredViewAsType(source, R.id.tv_phoneView, "field 'photoView5'", PhotoView5.class);
    target.photoView3 = Utils.findRequiredViewAsType(source, R.id.tv_phoneView_main, "field 'photoView3'", PhotoView4.class);
    target.commodityManagementName = Utils.findRequiredViewAsType(source, R.id.commodity_management_name, "field 'commodityManagementName'", EditText.class);
    target.commodityManagementBuyingPoint = Utils.findRequiredViewAsType(source, R.id.commodity_management_buying_point, "field 'commodityManagementBuyingPoint'", EditText.class);
    target.commodityManagementSendGoods = Utils.findRequiredViewAsType(source, R.id.commodity_management_send_goods, "field 'commodityManagementSendGoods'", EditText.class);
    target.commoditySpecificationParameter = Utils.findRequiredViewAsType(source, R.id.commodity_specification_parameter, "field 'commoditySpecificationParameter'", EditText.class);
    target.commodityPackagingAfterSale = Utils.findRequiredViewAsType(source, R.id.commodity_packaging_after_sale, "field 'commodityPackagingAfterSale'", EditText.class);
    target.commditySave = Utils.findRequiredViewAsType(source, R.id.commodity_save, "field 'commditySave'", TextView.class);
    // Two separate web views are bound, wb to myWebView and wb_packaging to myPackagWebView, and
    // both are of the common MyWebView class.
    target.myWebView = Utils.findRequiredViewAsType(source, R.id.wb, "field 'myWebView'", MyWebView.class);
    target.myPackagWebView = Utils.findRequiredViewAsType(source, R.id.wb_packaging, "field 'myPackagWebView'", MyWebView.class);
    // Despite the suffix, these two are bound as TextView, so the layout may hold any TextView
    // subclass at those ids, EditText included.
    target.commoditySpecificationParameterEdittext = Utils.findRequiredViewAsType(source, R.id.commodity_specification_parameter_edittext, "field 'commoditySpecificationParameterEdittext'", TextView.class);
    target.commodityPackagingAfterSaleEdittext = Utils.findRequiredViewAsType(source, R.id.commodity_packaging_after_sale_edittext, "field 'commodityPackagingAfterSaleEdittext'", TextView.class);
    target.commodityEditFlashLinear = Utils.findRequiredViewAsType(source, R.id.commodity_edit_flash_linear, "field 'commodityEditFlashLinear'", LinearLayout.class);
    target.commodityEditFlashLine = Utils.findRequiredViewAsType(source, R.id.commodity_edit_flash_line, "field 'commodityEditFlashLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and every write below refer to the same object.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the views be collected even while the activity object itself is
    // still referenced.
    target.commodityEditMallClassify = null;
    target.commodityEditFlashClassify = null;
    target.commodityChoodeSpecification = null;
    target.commodityAttributeTextView = null;
    target.commodityChoodeAttributeAdd = null;
    target.commodityFreight = null;
    target.commodityChoodeSpecificationRecyclerview = null;
    target.photoView5 = null;
    target.photoView3 = null;
    target.commodityManagementName = null;
    target.commodityManagementBuyingPoint = null;
    target.commodityManagementSendGoods = null;
    target.commoditySpecificationParameter = null;
    target.commodityPackagingAfterSale = null;
    target.commditySave = null;
    target.myWebView = null;
    target.myPackagWebView = null;
    target.commoditySpecificationParameterEdittext = null;
    target.commodityPackagingAfterSaleEdittext = null;
    target.commodityEditFlashLinear = null;
    target.commodityEditFlashLine = null;

    // Dropped last; the null check above relies on this to reject a second unbind.
    this.target = null;
  }
}
