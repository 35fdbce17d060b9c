/*
 * Ties the six views of one message-list row to the fields of a MyHolder and later releases them.
 * The constructor looks up each view by its id inside the row's view and stores it on the holder.
 * unbind nulls the same fields and then drops the holder, so it may run only once.
 */
package com.kh.shopmerchants.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.view.RoundImageView;

public class MessageListAdapter$MyHolder_ViewBinding<T extends MessageListAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MessageListAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when a required view is missing or has
    // another type.
    target.itemMessageImage = Utils.findRequiredViewAsType(source, R.id.item_message_image, "field 'itemMessageImage'", RoundImageView.class);
    target.itemMessageAccount = Utils.findRequiredViewAsType(source, R.id.item_message_account, "field 'itemMessageAccount'", TextView.class);
    target.itemMessageState = Utils.findRequiredViewAsType(source, R.id.item_message_state, "field 'itemMessageState'", TextView.class);
    target.itemMessageMessage = Utils.findRequiredViewAsType(source, R.id.item_message_message, "field 'itemMessageMessage'", TextView.class);
    target.itemMessageTime = Utils.findRequiredViewAsType(source, R.id.item_message_time, "field 'itemMessageTime'", TextView.class);
    target.itemMessageCount = Utils.findRequiredViewAsType(source, R.id.item_message_count, "field 'itemMessageCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemMessageImage = null;
    target.itemMessageAccount = null;
    target.itemMessageState = null;
    target.itemMessageMessage = null;
    target.itemMessageTime = null;
    target.itemMessageCount = null;

    this.target = null;
  }
}
