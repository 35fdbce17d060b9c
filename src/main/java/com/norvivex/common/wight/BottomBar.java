/*
 * Builds a horizontal row of equal-width tab views in code and keeps three lists in step by index:
 * the fragments, whether each one was added, and its icon pair. init must come before
 * defaultIndext, which uses the manager and the container id. addItem appends a tab drawn in the
 * normal look. defaultIndext adds the chosen fragment on first use, shows or hides the rest in one
 * transaction and restyles every tab. A tap only calls the listener; only defaultIndext changes
 * the fragment shown.
 */
package com.norvivex.common.wight;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvivex.common.R;
import com.norvivex.common.utils.Uiutils;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's tab bar. Each tab has an icon, a title and a fragment; the selected tab's
 * fragment is shown in the container (each fragment added once, then hidden and shown) and its
 * icon and title take the selected look. A tap reports the tab's index through OnItemListener.
 */
public class BottomBar extends LinearLayout {
    private FragmentManager manager;
    private int containerId;
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * One flag per tab, set to true once its fragment is added, so later selections show the
     * fragment instead of adding it twice.
     */
    private final List<Boolean> added = new ArrayList<>();
    /**
     * Each entry is {selected icon, normal icon}; select picks index 0 or 1.
     */
    private final List<int[]> icons = new ArrayList<>();
    private OnItemListener onItemListener;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * The manager and containerId must be set here before defaultIndext runs.
     */
    public BottomBar init(FragmentManager manager, int containerId, Context context) {
        this.manager = manager;
        this.containerId = containerId;
        return this;
    }

    public BottomBar addItem(String title, int selectedIcon, int normalIcon, Fragment fragment, boolean flag) {
        // The index is taken before adding, so it equals the tab's position in all three lists and
        // among the child views; e.g. the third tab gets 2.
        final int index = fragments.size();
        fragments.add(fragment);
        added.add(false);
        icons.add(new int[]{selectedIcon, normalIcon});
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        int size = Uiutils.dp2px(getContext(), 24);
        // The icon is child 0 and the title child 1 of the tab; select relies on this order.
        item.addView(icon, new LayoutParams(size, size));
        TextView text = new TextView(getContext());
        text.setText(title);
        text.setTextSize(11);
        item.addView(text);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener != null) {
                    // index is final and captured per tab, so each tab reports its own position.
                    onItemListener.onItem(index);
                }
            }
        });
        // Width 0 with weight 1 shares the bar's width equally among the tabs.
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        // getChildAt(index) in select finds this tab, because the view was just added at that
        // index.
        select(index, false);
        return this;
    }

    /**
     * Selects a tab: its fragment is shown, the others hidden.
     */
    public void defaultIndext(int index) {
        // All changes go into one transaction, committed once at the end.
        FragmentTransaction transaction = manager.beginTransaction();
        // An index outside 0 to count-1 matches no tab, so every added fragment is hidden and all
        // tabs are drawn normal.
        for (int i = 0; i < fragments.size(); i++) {
            // The first selection of a tab adds its fragment to the container; later ones show it.
            // Tabs never added are left alone, not hidden.
            if (i == index && !added.get(i)) {
                transaction.add(containerId, fragments.get(i));
                added.set(i, true);
            } else if (i == index) {
                transaction.show(fragments.get(i));
            } else if (added.get(i)) {
                transaction.hide(fragments.get(i));
            }
            // Every tab is restyled, so the old selection loses its selected look.
            select(i, i == index);
        }
        // commit applies the change asynchronously and throws if called after the activity has
        // saved its state.
        transaction.commit();
    }

    private void select(int index, boolean selected) {
        // This assumes the bar's children are only the tab views that addItem added, in order.
        LinearLayout item = (LinearLayout) getChildAt(index);
        ((ImageView) item.getChildAt(0)).setImageResource(icons.get(index)[selected ? 0 : 1]);
        ((TextView) item.getChildAt(1)).setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.colorPrimary : R.color.color999999));
        item.setSelected(selected);
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface OnItemListener {
        void onItem(int index);
    }
}
