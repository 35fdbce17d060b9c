/*
 * Passes the context and list straight to TagAdapter and gives its hooks fixed results: addTag
 * returns null and builds no view, and both item checks report false.
 */
package com.kh.shopmerchants.adapter;

import android.content.Context;

import java.util.List;

public class TabItemAdapter extends TagAdapter {
    private List<String> dateList;
    public TabItemAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    protected BaseTagView addTag(Object source) {
        return null;
    }


    @Override
    protected boolean checkIsItemNull(Object source) {
        return false;
    }

    @Override
    protected boolean checkIsItemSame(BaseTagView baseTagView, Object source) {
        return false;
    }
}
