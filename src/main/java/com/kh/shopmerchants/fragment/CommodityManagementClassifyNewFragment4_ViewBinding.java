/*
 * Copies the seven views of the classify layout into the matching fields of a
 * CommodityManagementClassifyNewFragment4 and clears them again on unbind. Each view is found by
 * id under the given root and cast to its field's type, so a missing id or a wrong view class
 * stops binding. The fragment relies on these fields being set before its initDeta runs. unbind
 * may be called once only.
 */
package com.kh.shopmerchants.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommodityManagementClassifyNewFragment4_ViewBinding<T extends CommodityManagementClassifyNewFragment4> implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are gone.
   */
  protected T target;

  @UiThread
  public CommodityManagementClassifyNewFragment4_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the view is absent or has another
    // type.
    target.classifyRightRecyclerview = Utils.findRequiredViewAsType(source, R.id.classify_right_recyclerview, "field 'classifyRightRecyclerview'", RecyclerView.class);
    target.classifyRightEdittext = Utils.findRequiredViewAsType(source, R.id.classify_right_edittext, "field 'classifyRightEdittext'", CheckBox.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.classifyLeftRecyclerview = Utils.findRequiredViewAsType(source, R.id.classify_left_recyclerview, "field 'classifyLeftRecyclerview'", RecyclerView.class);
    target.classifyDropRightRecyclerview = Utils.findRequiredViewAsType(source, R.id.classify_drop_right_recyclerview, "field 'classifyDropRightRecyclerview'", RecyclerView.class);
    target.classifyRightReset = Utils.findRequiredViewAsType(source, R.id.classify_right_reset, "field 'classifyRightReset'", TextView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind by throwing rather than ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.classifyRightRecyclerview = null;
    target.classifyRightEdittext = null;
    target.drawerLayout = null;
    target.classifyLeftRecyclerview = null;
    target.classifyDropRightRecyclerview = null;
    target.classifyRightReset = null;
    target.smartrefreshlayout = null;

    // Cleared after the fields so a later call fails the check above.
    this.target = null;
  }
}
