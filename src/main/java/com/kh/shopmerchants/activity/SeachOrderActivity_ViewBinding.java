/*
 * Wires the views of a SeachOrderActivity layout into the activity's fields and later releases
 * them. The constructor looks up each view by id inside source, casts it to the field's type and
 * stores it on target. Three of the views also get a debouncing click listener that forwards to
 * target.onClick. unbind reverses all of this: it nulls every bound field, detaches those three
 * listeners and drops target, so it can succeed only once.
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

public class SeachOrderActivity_ViewBinding<T extends SeachOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener from the tv_search_left view; the two fields
   * below do the same for iv_deletes and tv_clear.
   */
  private View view2131297135;

  private View view2131296703;

  private View view2131297093;

  @UiThread
  public SeachOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field and method when the id
    // is absent from source. The one lookup is reused for the field, the listener and the saved
    // reference.
    view = Utils.findRequiredView(source, R.id.tv_search_left, "field 'tvSearchLeft' and method 'onClick'");
    target.tvSearchLeft = Utils.castView(view, R.id.tv_search_left, "field 'tvSearchLeft'", TextView.class);
    view2131297135 = view;
    // The debouncing listener forwards only the first of rapid repeat clicks. All three clickable
    // views call the same target.onClick, which gets the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookup and cast in one call; a view of another class also throws, naming the field.
    target.flAutoSearch = Utils.findRequiredViewAsType(source, R.id.fl_auto_search, "field 'flAutoSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_deletes, "field 'ivDeletes' and method 'onClick'");
    target.ivDeletes = Utils.castView(view, R.id.iv_deletes, "field 'ivDeletes'", ImageView.class);
    view2131296703 = view;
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
    view2131297093 = view;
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
    // The view with id drawer_layout must be a LinearLayout for this cast to pass.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws before touching
    // anything.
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

    // Listeners are detached before the references are dropped, since afterwards no handle is
    // left. The anonymous listeners hold target, so leaving them attached would keep the activity
    // reachable from the views.
    view2131297135.setOnClickListener(null);
    view2131297135 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;

    // Cleared last because the steps above read target through the local copy.
    this.target = null;
  }
}
