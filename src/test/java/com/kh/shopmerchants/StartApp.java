package com.kh.shopmerchants;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandIns;

/**
 * The start command: mvn -q -o test -Dtest=StartApp. Starts the stand-ins, launches the app as the
 * host does, and prints and saves (target/screens/) each screen: the splash with its agreement
 * dialog (同意 is tapped), the login screen, and, logged in with the seeded account, the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        StandIns.start();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName() + ", server setting: " + System.getProperty("shop.server"));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        show("1-" + launcher.getSimpleName(), splash);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        // The dialog's button reaches its listener through a Handler message, queued behind the
        // frame the tap asks for, and Robolectric's Choreographer moves the clock on a frame (15
        // ms) for it. The 4000 ms route delay counts from the listener, so 4 s idled from the tap
        // end just short of the route: the click is delivered first and the 4 s idled after it.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        Activity login = next(splash);
        if (login == null) {
            return;
        }
        show("2-" + login.getClass().getSimpleName(), login);
        // The seeded main account (stand-in data, section merchant), typed as a person does.
        TestSupport.edit(TestSupport.find(login, "rephone")).setText("13800000000");
        TestSupport.edit(TestSupport.find(login, "recode_clear")).setText("123456");
        ((CompoundButton) TestSupport.find(login, "login_agreement_check")).setChecked(true);
        TestSupport.find(login, "btgo").performClick();
        settle(() -> login.isFinishing() || ShadowToast.shownToastCount() > 0);
        if (!login.isFinishing()) {
            System.out.println("Login refused: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        Activity main = next(login);
        if (main != null) {
            // The version check's answer (an update prompt) and the first tab's list.
            settle(() -> false);
            show("3-" + main.getClass().getSimpleName(), main);
        }
    }

    /** Builds the screen the activity started last, or says why there is none. */
    private static Activity next(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            System.out.println("The " + from.getClass().getSimpleName() + " started no screen.");
            return null;
        }
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    /** Runs the main looper for up to 3 s of real time, for the stand-ins' answers. */
    private static void settle(BooleanSupplier done) {
        try {
            TestSupport.waitFor(done, 3000);
        } catch (AssertionError e) {
            // time is up: show what is there
        }
    }

    /** Prints the visible texts of the screen and of a shown dialog, and saves both as a PNG. */
    static void show(String name, Activity a) throws Exception {
        View decor = a.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View top = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        System.out.println("== " + name + ": " + texts(decor, new ArrayList<>()));
        if (top != null) {
            System.out.println("   dialog: " + texts(top, new ArrayList<>()));
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        if (top != null) {
            canvas.drawColor(0x99000000);
            canvas.translate((decor.getWidth() - top.getWidth()) / 2f, (decor.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
    }

    private static List<String> texts(View v, List<String> found) {
        if (!v.isShown()) {
            return found;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            CharSequence hint = ((TextView) v).getHint();
            if (t.length() > 0) {
                found.add(t.toString());
            } else if (v instanceof EditText && hint != null) {
                found.add("[" + hint + "]");
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), found);
        }
        return found;
    }
}
