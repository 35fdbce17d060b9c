package com.norvivex.common.wight;

import android.support.v4.app.Fragment;

/**
 * A page of the screens' ViewPagers.
 */
public class ViewPagerFragment extends Fragment {
}
