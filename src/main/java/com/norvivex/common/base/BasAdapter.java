/*
 * Keeps the rows in one list that getCount, getItem and getItemId all read; setData replaces that
 * list and redraws.
 */
package com.norvivex.common.base;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a List; subclasses only build the rows.
 */
public abstract class BasAdapter<T> extends BaseAdapter {
    private List<T> data = new ArrayList<>();

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        // Null becomes an empty list, so getCount never fails. The given list itself is kept, not
        // copied.
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across setData.
        return position;
    }
}
