package com.kh.shopmerchants;

import static com.kh.shopmerchants.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.im.immine.WsManager;
import com.im.immine.activity.ImDialogActivity;
import com.kh.shopmerchants.activity.AgreementActivity;
import com.kh.shopmerchants.activity.AgreementFristActivity;
import com.kh.shopmerchants.activity.AgreementLoginActivity;
import com.kh.shopmerchants.activity.MainActivity;
import com.kh.shopmerchants.activity.MineSettingOutLoginActivity;
import com.kh.shopmerchants.activity.SplashActivity;
import com.kh.shopmerchants.activity.UserLoginActivity;
import com.kh.shopmerchants.fragment.HomeMessageFragment;
import com.kh.shopmerchants.fragment.HomeMineFragment;
import com.kh.shopmerchants.fragment.HomeOrderFragment;
import com.kh.shopmerchants.fragment.HomePromoteFragment;
import com.kh.shopmerchants.fragment.HomeShopFragment;
import com.kh.shopmerchants.util.OrdinaryUtil;
import com.neovisionaries.ws.client.WebSocket;
import com.norvivex.common.been.Relogin;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.utils.UserInforM;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptor;
import org.robolectric.internal.bytecode.MethodRef;
import org.robolectric.internal.bytecode.MethodSignature;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.Function;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import cn.jpush.android.api.JPushInterface;
import standin.StandIns;

/** Splash, login, the main screen's tabs, version check, back to leave, logout, "log in again". */
@RunWith(StartPathTest.Runner.class)
public class StartPathTest {
    /**
     * The per-test Application is the context for the SPutils reads and writes, and shadowOf(app)
     * records the screens started through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.resetServers();
        // The static last-click time outlives a single test, so it is set back here and a test's
        // first tap is not measured against a click left from another test.
        ReflectionHelpers.setStaticField(OrdinaryUtil.class, "lastClickTime", -500L);
    }

    @Test
    public void splashAgreementRoutesToLoginAfterTheDelayAndLaterStartsSkipIt() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The link is found by its visible text in the dialog's views; tapping it starts
        // AgreementActivity, whose WebView must load the user-agreement page.
        View link = find(dialog.getWindow().getDecorView(), "《用户协议》");
        link.performClick();
        Activity terms = Robolectric.buildActivity(AgreementActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        assertTrue(loadedUrl(terms).endsWith("/html/user-agreement.html"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idle first runs the queued click message, and then the clock moves 3900 ms, short of the
        // 4000 ms route delay. No screen is started yet, but isFirst is already stored.
        idle(3900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(SPutils.getBoolean(app, "isFirst", false));
        // Another 200 ms brings the total to 4100 ms, past the 4000 ms delay, so the login screen
        // is started and the splash finishes.
        idle(200);
        assertEquals(UserLoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // A later start shows no dialog and routes by the stored login.
        for (Class<?> next : new Class<?>[]{UserLoginActivity.class, MainActivity.class}) {
            SPutils.setBoolean(app, "isLoginMerchant", next == MainActivity.class);
            int dialogs = ShadowDialog.getShownDialogs().size();
            splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            idle(4100);
            assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
            assertEquals(next.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** 暂不使用 ends the app: System.exit(0), which this class's runner records instead of running. */
    @Test
    public void splashLaterEndsTheApp() {
        // The property is cleared so that a status recorded by an earlier test cannot satisfy the
        // assertion below.
        System.clearProperty(Runner.EXIT);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // idle(0) only runs the queued click message, without moving the clock.
        idle(0);
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
        // The string "0" is written by ExitInterceptor.exit in place of ending the JVM.
        assertEquals("0", System.getProperty(Runner.EXIT));
        // isFirst stays false after declining, so the agreement dialog shows again on the next
        // start.
        assertFalse(SPutils.getBoolean(app, "isFirst", false));
    }

    @Test
    public void loginKeepsTheAnswerConnectsChatRegistersPushAndOpensMain() throws Exception {
        // TestSupport.logIn uses the seeded account, and the login screen's next start must be
        // MainActivity.
        Activity login = TestSupport.logIn();
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        Relogin kept = UserInforM.getUserInfoMerchant(app);
        assertEquals(1, kept.getData().getAdminInfo().getAdminId());
        assertFalse(kept.getData().getWpsatk().isEmpty());
        assertTrue(SPutils.getBoolean(app, "isLoginMerchant", false));
        assertEquals("im-token-admin1", SPutils.getString(app, "imAppTokenMerchant", ""));
        // WsManager's private ws field is read by reflection; its URI carries the IM token kept
        // from the login answer.
        WebSocket ws = ReflectionHelpers.getField(WsManager.getInstance(), "ws");
        assertTrue(ws.getURI().toString().endsWith("IMToken=im-token-admin1"));
        // The push alias and tag come from the same login: "admin1" and the admin id 1 as a
        // string.
        assertEquals("admin1", JPushInterface.getAlias());
        assertEquals(Collections.singleton("1"), JPushInterface.getTags());
    }

    @Test
    public void loginWaitsForTheTickChecksFieldsShowsRefusalsAndOpensThePrivacyPage() throws Exception {
        // The login button stays disabled until the agreement box is ticked.
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        View go = login.findViewById(R.id.btgo);
        assertFalse(go.isEnabled());
        login.findViewById(R.id.login_agreement_check).performClick();
        assertTrue(go.isEnabled());
        // Tapping with both fields empty only shows the incomplete-data toast.
        go.performClick();
        assertEquals("数据不完整请检查！", ShadowToast.getTextOfLatestToast());
        // The seeded password is 123456, so 654321 is refused: the toast shows, the screen stays
        // open and no login flag is stored.
        Activity refused = TestSupport.logIn("13800000000", "654321");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(refused.isFinishing());
        assertFalse(SPutils.getBoolean(app, "isLoginMerchant", false));
        login.findViewById(R.id.login_agreement).performClick();
        AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals("隐私协议", ((TextView) page.findViewById(R.id.base_tv_title)).getText().toString());
        assertEquals("https://merchant.example/html/seller-apply-policy.html", loadedUrl(page));
    }

    @Test
    public void mainTabsShowTheirFragments() throws Exception {
        FragmentActivity main = main();
        Class<?>[] tabs = {HomeOrderFragment.class, HomePromoteFragment.class, HomeShopFragment.class, HomeMessageFragment.class, HomeMineFragment.class};
        // Tabs are tapped from the last to the first, so each click moves away from the tab tapped
        // before it. After each click, the only visible fragment must be that tab's.
        for (int i = tabs.length - 1; i >= 0; i--) {
            tab(main, i);
            List<Class<?>> visible = new ArrayList<>();
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    visible.add(f.getClass());
                }
            }
            assertEquals(Collections.singletonList(tabs[i]), visible);
        }
        // No tab starts another screen while logged in.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aTabOpenedLoggedOutSendsToLogin() {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Logged out, MainActivity itself starts login on creation, and tapping tab 2 starts it
        // again.
        assertEquals(UserLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tab(main, 2);
        assertEquals(UserLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void optionalUpdateCancelIsRememberedAndSureDownloadsAndInstalls() throws Exception {
        FragmentActivity main = main();
        Dialog prompt = prompt();
        assertEquals(View.VISIBLE, prompt.findViewById(com.norvivex.common.R.id.tv_cancel).getVisibility());
        // Cancel stores isUpdataMerchant false. A fresh MainActivity then shows no prompt within
        // the second settle waits.
        prompt.findViewById(com.norvivex.common.R.id.tv_cancel).performClick();
        assertFalse(SPutils.getBoolean(app, "isUpdataMerchant", true));
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        SPutils.setBoolean(app, "isUpdataMerchant", true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        prompt().findViewById(com.norvivex.common.R.id.tv_sure).performClick();
        // main is reassigned above, so the lambda needs this effectively final copy.
        FragmentActivity shown = main;
        // Sure downloads the package in the background, so the test waits until the install intent
        // is recorded. The file must then exist, non-empty, as update.apk in the files directory.
        waitFor(() -> shadowOf(shown).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(main.getFilesDir(), "update.apk");
        assertTrue(apk.length() > 0);
    }

    @Test
    public void forcedUpdateHasNoCancelAndReopensOptionalPromptsWhileNoNewerVersionPromptsNothing() throws Exception {
        // The stored false would suppress an optional prompt. With isforcedUpdating set to 1 the
        // prompt shows anyway, without a cancel button, and the flag is stored as true again.
        SPutils.setBoolean(app, "isUpdataMerchant", false);
        StandIns.section("version").addProperty("isforcedUpdating", 1);
        main();
        Dialog prompt = prompt();
        assertEquals(View.GONE, prompt.findViewById(com.norvivex.common.R.id.tv_cancel).getVisibility());
        assertTrue(SPutils.getBoolean(app, "isUpdataMerchant", false));
        // The prompt is dismissed so that the check at the end sees only whether a new dialog
        // appeared.
        prompt.dismiss();
        StandIns.section("version").addProperty("versionCode", 1);
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws Exception {
        FragmentActivity main = main();
        // The clock is not moved between the two presses, so the second falls inside the
        // two-second window and finishes the activity.
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void logoutFromTheMineTabClearsTheLoginAndShowsTheLoginScreen() throws Exception {
        FragmentActivity main = main();
        // The token is kept before logout, for the request at the end.
        String token = UserInforM.getUserInfoMerchant(app).getData().getWpsatk();
        tab(main, 4);
        main.findViewById(R.id.home_mine_setting_image).performClick();
        Activity settings = Robolectric.buildActivity(MineSettingOutLoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.mine_setting_out_login).performClick();
        waitFor(settings::isFinishing);
        assertFalse(SPutils.getBoolean(app, "isLoginMerchant", true));
        assertEquals("", SPutils.getString(app, "imAppTokenMerchant", "x"));
        assertTrue(SPutils.getBoolean(app, "isUpdataMerchant", false));
        // After logout the token reads as the literal string "null" and the IM token as empty.
        assertEquals("null", UserInforM.getUserInfoMerchant(app).getData().getWpsatk());
        assertEquals("", UserInforM.getUserInfoMerchant(app).getData().getIMToken());
        assertEquals(UserLoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // The stand-in ended the session: the old token is refused.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8085/API/sm-shop/getshopinfobyid").openConnection();
        c.setRequestProperty("wpsatk", token);
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            assertTrue(in.useDelimiter("\\A").next().contains("\"code\":-1"));
        }
    }

    /** A stale token (the stand-in restarted) opens "log in again"; its 确定 goes to login, 取消 only closes. */
    @Test
    public void anExpiredLoginOpensTheLogInAgainDialogWhoseSureOpensLogin() throws Exception {
        Intent next = shadowOf(TestSupport.logIn()).getNextStartedActivity();
        TestSupport.resetServers();
        // ARouter starts screens from the Application it was first given; each test has its own.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        Robolectric.buildActivity(MainActivity.class, next).setup();
        // The relogin dialog is started through the Application, not the main activity, so the
        // wait polls the Application's started list.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent dialog = shadowOf(app).getNextStartedActivity();
        assertEquals(ImDialogActivity.class.getName(), dialog.getComponent().getClassName());
        // Each button is tried on a fresh ImDialogActivity built from the same intent. Earlier
        // starts are cleared and the login flag is set to true, so each pass shows that either
        // button clears the flag.
        for (int id : new int[]{R.id.tv_cancel, R.id.tv_sure}) {
            ImDialogActivity again = Robolectric.buildActivity(ImDialogActivity.class, dialog).setup().get();
            shadowOf(app).clearNextStartedActivities();
            SPutils.setBoolean(app, "isLoginMerchant", true);
            again.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(again.isFinishing());
            assertFalse(SPutils.getBoolean(app, "isLoginMerchant", true));
            List<String> started = new ArrayList<>();
            // Every start recorded by the Application is drained, so the check does not depend on
            // their order.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(i.getComponent().getClassName());
            }
            // Only 确定 leads to the login screen; 取消 only finishes the dialog.
            assertEquals(id == R.id.tv_sure, started.contains(UserLoginActivity.class.getName()));
        }
    }

    @Test
    public void policyPagesOpenWithTheirWebViews() {
        // Both policy screens show the same title and must load the seller policy page.
        for (Class<? extends Activity> page : new Class[]{AgreementFristActivity.class, AgreementLoginActivity.class}) {
            Activity a = Robolectric.buildActivity(page).setup().get();
            assertEquals("隐私协议", ((TextView) a.findViewById(R.id.base_tv_title)).getText().toString());
            assertTrue(loadedUrl(a).endsWith("/html/seller-apply-policy.html"));
        }
    }

    private static FragmentActivity main() throws Exception {
        // This logs in, then builds MainActivity from the intent that the login screen started.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(TestSupport.logIn()).getNextStartedActivity()).setup().get();
    }

    /** The version prompt (PointDialog), once the check's answer is in. */
    private static Dialog prompt() {
        // The version check answers over the network, so the wait holds until a dialog is showing;
        // its text identifies it as the update prompt.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本，是否立即更新？", ((TextView) d.findViewById(com.norvivex.common.R.id.tv_content)).getText().toString());
        return d;
    }

    /** Lets the stand-in's answers in for a second of real time. */
    private static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private static void tab(FragmentActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.bottom)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void back(Activity a) {
        // Only the ACTION_DOWN event is dispatched, and that is enough for the activity to react
        // to back.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static void idle(long ms) {
        // idle first runs what is already queued, such as a click's message, and only then does
        // the clock move by ms.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String loadedUrl(Activity a) {
        // The page's WebView with id wb reports the last URL it loaded.
        return shadowOf((WebView) a.findViewById(R.id.wb)).getLastLoadedUrl();
    }

    /** The view showing that text. */
    private static View find(View v, String text) {
        // The search is depth-first in child order and returns the first view whose text matches
        // exactly, or null if none does.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Robolectric's runner, with the splash's System.exit recorded (system property {@link #EXIT})
     * instead of run, so declining the agreement cannot end the test JVM: the splash's listeners
     * are instrumented, and their call to System.exit is routed to {@link ExitInterceptor#exit(int)}.
     */
    public static class Runner extends RobolectricTestRunner {
        /**
         * This system property receives the exit status as a string.
         */
        static final String EXIT = "startpath.exit";

        /** Robolectric makes its interceptors again by their no-argument constructor. */
        public static class ExitInterceptor extends Interceptor {
            public ExitInterceptor() {
                // The interceptor matches calls to System.exit.
                super(new MethodRef(System.class, "exit"));
            }

            public static void exit(int status) {
                // The status is recorded, and System.exit itself is not run.
                System.setProperty(EXIT, String.valueOf(status));
            }

            @Override
            public Function<Object, Object> handle(MethodSignature signature) {
                // The params array holds the call's arguments, and exit's single argument is its
                // int status.
                return (theClass, value, params) -> {
                    exit((Integer) params[0]);
                    return null;
                };
            }

            @Override
            public MethodHandle getMethodHandle(String name, MethodType type) throws NoSuchMethodException, IllegalAccessException {
                // The handle points at this class's static exit, with the same (int)void type as
                // System.exit.
                return MethodHandles.lookup().findStatic(ExitInterceptor.class, "exit", type);
            }
        }

        public Runner(Class<?> test) throws InitializationError {
            super(test);
        }


        @Override
        protected Collection<Interceptor> findInterceptors() {
            // Robolectric's own interceptors are kept, and the exit interceptor is added after
            // them.
            List<Interceptor> all = new ArrayList<>(super.findInterceptors());
            all.add(new ExitInterceptor());
            return all;
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            InstrumentationConfiguration.Builder b = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
            // SplashActivity$1 to $9 are added to the instrumented classes, so a System.exit in
            // those inner classes reaches the interceptor. A class numbered 10 or above is not
            // included.
            for (int i = 1; i < 10; i++) {
                b.addInstrumentedClass("com.kh.shopmerchants.activity.SplashActivity$" + i);
            }
            return b.build();
        }
    }
}
