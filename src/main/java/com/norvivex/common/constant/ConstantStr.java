package com.norvivex.common.constant;

public class ConstantStr {
    /**
     * Sort field of each sort tab of the search screens (R.array.type_tab): 0 is the order time.
     */
    private static final String[] SORT_NAMES = {"createTime"};

    public static String getName(int tabPosition) {
        return SORT_NAMES[tabPosition < SORT_NAMES.length ? tabPosition : 0];
    }
}
