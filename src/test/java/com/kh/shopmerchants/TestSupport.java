package com.kh.shopmerchants;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.StandIns;

/** Helpers of the app's tests: the stand-in servers, waiting for answers, logging in. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the stand-ins (once per JVM) and brings their data back to data.json. */
    public static void resetServers() {
        StandIns.reset();
    }

    /** Runs the main looper until the condition holds; fails after timeoutMs. */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out after " + timeoutMs + " ms");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 20000);
    }

    /** Row i of a list as the list draws it: the adapter's own view holder bound to that position. */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView rv, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h.itemView;
    }

    /** A finger pull on a refresh layout: down (dy > 0) refreshes, up (at the list's end) loads more. */
    public static void drag(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            MotionEvent e = MotionEvent.obtain(t, t, step[0], 100, 600 + step[1] * dy, 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
        waitFor(() -> true);
    }

    /**
     * Logs in through the app's own login screen, as a person does (agreement ticked, login
     * tapped), and waits for the answer: the screen finishes on success, shows a toast otherwise.
     * Returns the login screen; its next started activity is the main screen.
     */
    @SuppressWarnings("unchecked")
    public static Activity logIn(String phone, String password) throws ClassNotFoundException {
        Class<? extends Activity> login = (Class<? extends Activity>)
                Class.forName("com.kh.shopmerchants.activity.UserLoginActivity");
        Activity a = Robolectric.buildActivity(login).setup().get();
        edit(find(a, "rephone")).setText(phone);
        edit(find(a, "recode_clear")).setText(password);
        ((CompoundButton) find(a, "login_agreement_check")).setChecked(true);
        int toasts = ShadowToast.shownToastCount();
        find(a, "btgo").performClick();
        waitFor(() -> a.isFinishing() || ShadowToast.shownToastCount() > toasts);
        return a;
    }

    public static Activity logIn() throws ClassNotFoundException {
        return logIn("13800000000", "123456");
    }

    static View find(Activity a, String id) {
        return a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
    }

    /** The view itself when it is an EditText, else the first EditText inside it. */
    static EditText edit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = edit(((ViewGroup) v).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return null;
    }
}
