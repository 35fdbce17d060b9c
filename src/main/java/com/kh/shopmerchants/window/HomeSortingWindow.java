/*
 * Popup window with two check boxes that choose a sort order: 1 for descending, 0 for ascending.
 * The constructor takes the current order to colour the matching box. Checking either box
 * recolours both and unchecks the other. It then reports the new order to the listener from
 * setItemListener and dismisses the popup.
 */
package com.kh.shopmerchants.window;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.kh.shopmerchants.R;

/**
 * 主页排序的Windows
 */
public class HomeSortingWindow extends BasePopupWindow {
    private Context context = null;
    private CheckBox windowSortingDescending, windowSortingAscending;
    /**
     * Sort code shared by both boxes: 1 means descending, and any other value colours the boxes as
     * ascending at start.
     */
    private int getSort = 1;

    public HomeSortingWindow(View view, Context context, int width, int height, int Sort) {
        super(view, context, width, height);
        this.context = context;
        this.getSort = Sort;
        initView(view);
    }

    private void loadDate() {
    }


    private void initView(View view) {
        windowSortingDescending = view.findViewById(R.id.window_sorting_descending);
        windowSortingAscending = view.findViewById(R.id.window_sorting_ascending);
        // Only text colour reflects the starting order here; neither box's checked state is set.
        if (getSort == 1) {
            windowSortingDescending.setTextColor(context.getResources().getColor(R.color.color_fc2c67));
            windowSortingAscending.setTextColor(context.getResources().getColor(R.color.color666666));
        } else {
            windowSortingDescending.setTextColor(context.getResources().getColor(R.color.color666666));
            windowSortingAscending.setTextColor(context.getResources().getColor(R.color.color_fc2c67));
        }
        windowSortingDescending.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the checking edge acts, so a box being unchecked triggers nothing.
                if (isChecked) {
                    windowSortingDescending.setTextColor(context.getResources().getColor(R.color.color_fc2c67));
                    windowSortingAscending.setTextColor(context.getResources().getColor(R.color.color666666));
                    // Unchecking the partner fires its listener with false, which the guard
                    // ignores, so each tap reports the order only once.
                    windowSortingAscending.setChecked(false);
                    getSort = 1;
                    // setItemListener must have been called before a box can be checked, because
                    // this call has no null guard.
                    mHomeSortingWindowListener.ItemListClick(getSort);
                    dismiss();
                }
            }
        });
        windowSortingAscending.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    windowSortingDescending.setTextColor(context.getResources().getColor(R.color.color666666));
                    windowSortingAscending.setTextColor(context.getResources().getColor(R.color.color_fc2c67));
                    getSort = 0;
                    windowSortingDescending.setChecked(false);
                    mHomeSortingWindowListener.ItemListClick(getSort);
                    dismiss();
                }
            }
        });
    }


    /**
     * Sort changes are delivered only to the listener stored here.
     */
    public void setItemListener(HomeSortingWindowListener listener) {
        this.mHomeSortingWindowListener = listener;
    }

    public interface HomeSortingWindowListener {
        void ItemListClick(int type);
    }

    private HomeSortingWindowListener classifyDropDownAllCategoryListener;
    private HomeSortingWindowListener mHomeSortingWindowListener;
}
