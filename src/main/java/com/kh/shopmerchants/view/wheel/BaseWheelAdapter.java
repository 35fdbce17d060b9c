package com.kh.shopmerchants.view.wheel;

import android.database.DataSetObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of wheel adapters: keeps the observers (the wheels showing it) and tells them when the
 * items change.
 */
public abstract class BaseWheelAdapter implements WheelAdapter {
    private final List<DataSetObserver> observers = new ArrayList<>();

    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    public void notifyDataSetChanged() {
        for (DataSetObserver observer : new ArrayList<>(observers)) {
            observer.onChanged();
        }
    }
}
