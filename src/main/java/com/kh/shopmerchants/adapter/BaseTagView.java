/*
 * A text view that holds one item of a TagAdapter. It registers its own click handler in the
 * constructor, so every tag reacts to taps without further setup. Each tap flips its selected
 * state and then reports its item.
 */
package com.kh.shopmerchants.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.kh.shopmerchants.view.TagWithListener;

/**
 * One tag of a TagAdapter: shows its item, toggles selected on a click and tells the listener.
 */
public class BaseTagView<T> extends AppCompatTextView implements View.OnClickListener {
    private T item;
    private TagWithListener<T> listener;

    public BaseTagView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }

    public void setListener(TagWithListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Toggling before the listener runs means a listener that reads this view sees the new
        // state.
        setSelected(!isSelected());
        if (listener != null) {
            // The item is null if setItem was never called.
            listener.onItemSelect(item);
        }
    }
}
