/*
 * ButterKnife binding for SeachMallOrderActivity: the constructor looks up twenty views in the
 * given root, stores each in the matching target field, and wires three of them to the target's
 * onClick. unbind() must run once, after binding. It nulls every target field, then detaches the
 * three listeners through views held here, and finally drops the target.
 */
package com.kh.shopmerchants.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.view.ZFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SeachMallOrderActivity_ViewBinding<T extends SeachMallOrderActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the clickable views apart from the target, because unbind() nulls the
   * target's fields before it removes the listeners and still needs a reference to each view.
   */
  private View viewTvSearchLeft;

  private View viewIvDeletes;

  private View viewTvClear;

  @UiThread
  public SeachMallOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views that get both a field and a click handler are found once as a plain View and then
    // cast, so the same instance is stored, kept for unbind() and given the listener; the message
    // covers both uses in ButterKnife's error if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_search_left, "field 'tvSearchLeft' and method 'onClick'");
    target.tvSearchLeft = Utils.castView(view, R.id.tv_search_left, "field 'tvSearchLeft'", TextView.class);
    viewTvSearchLeft = view;
    // DebouncingOnClickListener drops taps that arrive before the main thread runs the re-enable
    // posted by an earlier tap. All three clickable views call the same target.onClick, which must
    // tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search box gets a field but no click listener here.
    target.flAutoSearch = Utils.findRequiredViewAsType(source, R.id.fl_auto_search, "field 'flAutoSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_deletes, "field 'ivDeletes' and method 'onClick'");
    target.ivDeletes = Utils.castView(view, R.id.iv_deletes, "field 'ivDeletes'", ImageView.class);
    viewIvDeletes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCenterTop = Utils.findRequiredViewAsType(source, R.id.ll_center_top, "field 'llCenterTop'", LinearLayout.class);
    target.tvSearchRight = Utils.findRequiredViewAsType(source, R.id.tv_search_right, "field 'tvSearchRight'", TextView.class);
    target.ivSearchRight = Utils.findRequiredViewAsType(source, R.id.iv_search_right, "field 'ivSearchRight'", ImageView.class);
    target.flSearchRight = Utils.findRequiredViewAsType(source, R.id.fl_search_right, "field 'flSearchRight'", FrameLayout.class);
    target.llSearchAll = Utils.findRequiredViewAsType(source, R.id.ll_search_all, "field 'llSearchAll'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.keywordFl = Utils.findRequiredViewAsType(source, R.id.keyword_fl, "field 'keywordFl'", ZFlowLayout.class);
    target.historyFl = Utils.findRequiredViewAsType(source, R.id.history_fl, "field 'historyFl'", ZFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    viewTvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.flTab = Utils.findRequiredViewAsType(source, R.id.fl_tab, "field 'flTab'", TabLayout.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.mtabLayout = Utils.findRequiredViewAsType(source, R.id.mtab_layout, "field 'mtabLayout'", LinearLayout.class);
    target.ssList = Utils.findRequiredViewAsType(source, R.id.ss_list, "field 'ssList'", RecyclerView.class);
    target.ssFresh = Utils.findRequiredViewAsType(source, R.id.ss_fresh, "field 'ssFresh'", SmartRefreshLayout.class);
    target.llSearchSr = Utils.findRequiredViewAsType(source, R.id.ll_search_sr, "field 'llSearchSr'", LinearLayout.class);
    // drawer_layout is cast to LinearLayout, so the layout must declare that id on a LinearLayout
    // or ButterKnife's cast check fails.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSearchLeft = null;
    target.flAutoSearch = null;
    target.ivDeletes = null;
    target.llCenterTop = null;
    target.tvSearchRight = null;
    target.ivSearchRight = null;
    target.flSearchRight = null;
    target.llSearchAll = null;
    target.tvName = null;
    target.keywordFl = null;
    target.historyFl = null;
    target.tvClear = null;
    target.llSearch = null;
    target.flTab = null;
    target.tvScreen = null;
    target.mtabLayout = null;
    target.ssList = null;
    target.ssFresh = null;
    target.llSearchSr = null;
    target.drawerLayout = null;

    // Listeners are removed through the saved views, not the target fields, which are already null
    // at this point; each saved reference is then cleared too.
    viewTvSearchLeft.setOnClickListener(null);
    viewTvSearchLeft = null;
    viewIvDeletes.setOnClickListener(null);
    viewIvDeletes = null;
    viewTvClear.setOnClickListener(null);
    viewTvClear = null;

    // Clearing target last is what makes a repeat unbind() throw at the check above.
    this.target = null;
  }
}
