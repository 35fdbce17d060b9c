/*
 * Feeds a FragmentStatePagerAdapter from two parallel lists, where the title at index i labels the
 * fragment at index i, and getCount follows the fragment list. The add and clear methods change
 * both lists together, then call notifyDataSetChanged so the pager refreshes its pages.
 */
package com.kh.shopmerchants.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabLayoutFragmentPageAdapter<T extends Fragment> extends FragmentStatePagerAdapter {

    private List<String> mStringLists = new ArrayList<>();
    private List<T> mBaseFragmentss = new ArrayList<>();
    public TabLayoutFragmentPageAdapter(FragmentManager fm){
        super(fm);
    }

    public void addFragment(String strList, T baseFragmentss){
        mStringLists.add(strList);
        mBaseFragmentss.add(baseFragmentss);
        notifyDataSetChanged();
    }

    /**
     * Both lists should be the same length; a shorter title list makes getPageTitle throw
     * IndexOutOfBoundsException for the positions it lacks.
     */
    public void addAllFragment(List<String> strList, List<T> baseFragmentss){
        mStringLists.addAll(strList);
        mBaseFragmentss.addAll(baseFragmentss);
        notifyDataSetChanged();
    }

    public void clearFragment(){
        mStringLists.clear();
        mBaseFragmentss.clear();
        notifyDataSetChanged();
    }

    @Override
    public T getItem(int position) {
        return mBaseFragmentss.get(position);
    }

    @Override
    public int getCount() {
        return mBaseFragmentss.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that every current page is gone after
        // notifyDataSetChanged, so pages are rebuilt from the lists.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mStringLists.get(position);
    }

    /**
     * Returns the live list, so edits made through it bypass notifyDataSetChanged.
     */
    public List<T> getBaseFragmentss() {
        return mBaseFragmentss;
    }

    public List<String> getStringLists() {
        return mStringLists;
    }
}
