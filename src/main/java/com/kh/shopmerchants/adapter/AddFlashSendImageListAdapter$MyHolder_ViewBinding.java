/*
 * Binds the one ImageView in an AddFlashSendImageListAdapter row holder. MyHolder's constructor
 * creates this binding through ButterKnife.bind. unbind nulls the field and then target, so a
 * second call throws.
 */
package com.kh.shopmerchants.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

public class AddFlashSendImageListAdapter$MyHolder_ViewBinding<T extends AddFlashSendImageListAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddFlashSendImageListAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails while the holder is being created if the row layout lacks this id or it is not an
    // ImageView.
    target.itemAddFlashSendImage = Utils.findRequiredViewAsType(source, R.id.item_add_flash_send_image, "field 'itemAddFlashSendImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemAddFlashSendImage = null;

    this.target = null;
  }
}
