/*
 * Binds the row views of PurchaseOrderAdapter.MyHolder. The constructor looks up each view by id
 * in the inflated row and stores it in the holder field of the same name, and unbind clears those
 * fields again. MyHolder's constructor reaches this class through ButterKnife.bind, and each
 * binding can be unbound only once.
 */
package com.kh.shopmerchants.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

public class PurchaseOrderAdapter$MyHolder_ViewBinding<T extends PurchaseOrderAdapter.MyHolder> implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which marks the binding as
   * cleared.
   */
  protected T target;

  @UiThread
  public PurchaseOrderAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type, and the quoted field name goes into that error. A layout change that drops or retypes
    // one of these views therefore fails here, when the row is created.
    target.itemPurchaseIcon = Utils.findRequiredViewAsType(source, R.id.item_purchase_icon, "field 'itemPurchaseIcon'", ImageView.class);
    target.itemPurchaseName = Utils.findRequiredViewAsType(source, R.id.item_purchase_name, "field 'itemPurchaseName'", TextView.class);
    target.itemPurchasePriceNumber = Utils.findRequiredViewAsType(source, R.id.item_purchase_price_number, "field 'itemPurchasePriceNumber'", TextView.class);
    target.itemPurchasePriceNumberTotal = Utils.findRequiredViewAsType(source, R.id.item_purchase_price_number_total, "field 'itemPurchasePriceNumberTotal'", TextView.class);
    target.itemPurchaseSpecification = Utils.findRequiredViewAsType(source, R.id.item_purchase_specification, "field 'itemPurchaseSpecification'", TextView.class);
    target.itemPurchaseTotalShifu = Utils.findRequiredViewAsType(source, R.id.item_purchase_total_shifu, "field 'itemPurchaseTotalShifu'", TextView.class);
    target.itemPurchaseOrderPrice = Utils.findRequiredViewAsType(source, R.id.item_purchase_order_price, "field 'itemPurchaseOrderPrice'", EditText.class);
    target.itemPurchaseOrderNumber = Utils.findRequiredViewAsType(source, R.id.item_purchase_order_number, "field 'itemPurchaseOrderNumber'", EditText.class);
    target.itemProcurementOrderPrice = Utils.findRequiredViewAsType(source, R.id.item_procurement_order_price, "field 'itemProcurementOrderPrice'", EditText.class);
    target.itemProcurementOrderPriceTottalShishou = Utils.findRequiredViewAsType(source, R.id.item_procurement_order_price_tottal_shishou, "field 'itemProcurementOrderPriceTottalShishou'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the holder's references to the row views.
    target.itemPurchaseIcon = null;
    target.itemPurchaseName = null;
    target.itemPurchasePriceNumber = null;
    target.itemPurchasePriceNumberTotal = null;
    target.itemPurchaseSpecification = null;
    target.itemPurchaseTotalShifu = null;
    target.itemPurchaseOrderPrice = null;
    target.itemPurchaseOrderNumber = null;
    target.itemProcurementOrderPrice = null;
    target.itemProcurementOrderPriceTottalShishou = null;

    this.target = null;
  }
}
