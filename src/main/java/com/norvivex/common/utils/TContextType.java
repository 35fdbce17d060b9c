/*
 * Records the screen a request comes from, built only through the two factories.
 */
package com.norvivex.common.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * The screen a request starts from: an activity, or a fragment and its activity.
 */
public class TContextType {
    private Activity activity;
    /**
     * Null when built from an activity, which tells the two cases apart.
     */
    private Fragment fragment;

    private TContextType(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static TContextType of(Activity activity) {
        return new TContextType(activity, null);
    }

    public static TContextType of(Fragment fragment) {
        // The activity is read from the fragment at creation time, so it is null if the fragment
        // is not attached then.
        return new TContextType(fragment.getActivity(), fragment);
    }

    public Activity getActivity() {
        return activity;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
