/*
 * Contract for supplying a wheel's item views by index, with reusable convert views, an empty item
 * view and data-set observers.
 */
package com.kh.shopmerchants.view.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {

    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);

    View getEmptyItem(View convertView, ViewGroup parent);

    void registerDataSetObserver(DataSetObserver observer);



    void unregisterDataSetObserver(DataSetObserver observer);

}
