package com.kh.shopmerchants.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a list of items into tag views; subclasses make the view of one item and say which items
 * are empty or already shown by a view.
 */
public abstract class TagAdapter {
    protected Context context;
    protected List datas;

    public TagAdapter(Context context, List datas) {
        this.context = context;
        this.datas = datas;
    }

    /** One tag view for every non-empty item that no earlier view already shows. */
    public List<BaseTagView> getTagViews() {
        List<BaseTagView> views = new ArrayList<>();
        for (Object item : datas) {
            if (checkIsItemNull(item) || findTag(views, item) != null) {
                continue;
            }
            BaseTagView view = addTag(item);
            if (view != null) {
                views.add(view);
            }
        }
        return views;
    }

    private BaseTagView findTag(List<BaseTagView> views, Object item) {
        for (BaseTagView view : views) {
            if (checkIsItemSame(view, item)) {
                return view;
            }
        }
        return null;
    }

    protected abstract BaseTagView addTag(Object source);

    protected abstract boolean checkIsItemNull(Object source);

    protected abstract boolean checkIsItemSame(BaseTagView baseTagView, Object source);
}
