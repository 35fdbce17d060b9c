/*
 * Drives the merchant app's mine tab, balance screen, withdrawal screens and account bind and
 * remove screens through Robolectric. Each test reads and edits the "balance" section from
 * StandIns to set up accounts and to check what the requests changed. Screens are chained: each
 * one is built from the intent the previous one started. openBalance stores the balance screen's
 * controller in a field that backToBalance and box reuse. Network answers arrive asynchronously,
 * so every check that depends on one goes through waitFor, settle or toast.
 */
package com.kh.shopmerchants;

import static com.kh.shopmerchants.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.kh.shopmerchants.activity.BindAlipayActivity;
import com.kh.shopmerchants.activity.BindWeChatyActivity;
import com.kh.shopmerchants.activity.MainActivity;
import com.kh.shopmerchants.activity.MainBalanceActivity;
import com.kh.shopmerchants.activity.MainWithdrawalActivity;
import com.kh.shopmerchants.activity.RemoveBindingActivity;
import com.kh.shopmerchants.activity.WithdrawalSuccessfulActivity;
import com.kh.shopmerchants.dialog.MainWithdrawalPayWayDialog;
import com.kh.shopmerchants.fragment.HomeMineFragment;
import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.StandIns;

/** Balance, withdrawal and bound accounts of the mine tab, on the stand-in (balance in data.json). */
@RunWith(RobolectricTestRunner.class)
public class BalanceAccountsTest {
    /**
     * The Alipay account the balance section holds after a reset. It is compared with screen
     * texts, and it is written back after the withdrawal test clears it.
     */
    private static final String ALIPAY = "shop.owner@example.com";
    /**
     * Set by openBalance, so backToBalance and box work only after openBalance has run in the same
     * test.
     */
    private ActivityController<MainBalanceActivity> balance;

    @Before
    public void resetServers() {
        // Runs before each test, so section edits made by one test, such as cleared accounts, used
        // codes or a lowered balance, don't carry into the next.
        TestSupport.resetServers();
    }

    @Test
    public void mineTabAndBalanceScreenShowTheBalanceAndBoundAccounts() throws Exception {
        Activity b = openBalance();
        // Title and total are joined with "|" so that one failed assertion shows both; 1280.50 is
        // the balance a reset leaves.
        assertEquals("我的资产|1280.50", text(b, R.id.base_tv_title) + "|" + text(b, R.id.mine_balance_total));
        assertTrue(box(R.id.mine_balance_alipay).isChecked());
        assertEquals(ALIPAY, text(b, R.id.mine_balance_alipay_name));
        // Only Alipay is bound after a reset, so the WeChat box is unchecked and its name line
        // shows the bind prompt in place of an account.
        assertFalse(box(R.id.mine_balance_wechat).isChecked());
        assertEquals("绑定微信账号", text(b, R.id.mine_balance_wechat_name));
    }

    @Test
    public void aSubAdminSeesNoAssetsOnTheMineTab() throws Exception {
        // A different phone logs in here; mineTab's wait also ends when the assets line is GONE,
        // so it returns without waiting for a balance.
        assertEquals(View.GONE, mineTab("13800000001").findViewById(R.id.mine_flash_my_assets_linear).getVisibility());
    }

    @Test
    public void withdrawalChecksTheAmountThenLowersTheBalance() throws Exception {
        openBalance().findViewById(R.id.mine_balance_tixian).performClick();
        // Takes the intent the balance screen just started and builds the withdrawal screen from
        // it.
        Activity w = next(balance.get(), MainWithdrawalActivity.class);
        assertEquals("1280.50|支付宝|" + ALIPAY, text(w, R.id.mine_withdrawal_balance) + "|"
                + text(w, R.id.mine_withdrawal_way) + "|" + text(w, R.id.mine_withdrawal_account));
        // With a single bound account, tapping the way row must not open the picker dialog.
        w.findViewById(R.id.mine_withdrawal_way_linear).performClick(); // one account: no choice
        assertFalse(ShadowDialog.getLatestDialog() instanceof MainWithdrawalPayWayDialog);
        // The live section object; the edits below change what the next request's answer is based
        // on.
        JsonObject data = StandIns.section("balance");
        // Each pair is an input and the toast it must produce. Empty and "." fail as no amount,
        // 1280.51 is one cent over the balance, 0 and 0.001 fail the more-than-zero, two-decimals
        // rule, and 100.5 passes those checks.
        String[][] cases = {{"", "请输入提现金额"}, {".", "请输入提现金额"}, {"1280.51", "提现金额不能大于余额"}, {"0", "提现金额须大于0且最多两位小数"},
                {"0.001", "提现金额须大于0且最多两位小数"}, {"100.5", "请先绑定提现账号"}};
        for (String[] c : cases) {
            // The account is cleared only just before the last case, while the screen still shows
            // it. The refusal therefore depends on the section, and the order of cases matters.
            if (c[0].equals("100.5")) data.addProperty("alipayAccount", ""); // unbound meanwhile elsewhere
            ((EditText) w.findViewById(R.id.mine_withdrawal_balance_input)).setText(c[0]);
            assertEquals(c[1], toast(w.findViewById(R.id.mine_withdrawal_balance_makesure)));
        }
        // No invalid case may close the screen.
        assertFalse(w.isFinishing());
        // Restores the account so the next tap succeeds with 100.5 still in the input.
        data.addProperty("alipayAccount", ALIPAY);
        w.findViewById(R.id.mine_withdrawal_balance_makesure).performClick();
        // The confirm tap sends a request, and the screen finishes only after its answer.
        waitFor(w::isFinishing);
        Activity done = next(w, WithdrawalSuccessfulActivity.class);
        // The result screen repeats the amount as typed, 100.5, not reformatted to two decimals.
        assertEquals("支付宝账号|" + ALIPAY + "|100.5", text(done, R.id.withdrawal_results_account_title) + "|"
                + text(done, R.id.withdrawal_results_account) + "|" + text(done, R.id.withdrawal_results_amount));
        // 1280.50 - 100.5 = 1180.00; the section keeps the balance as a two-decimal string.
        assertEquals("1180.00", data.get("balance").getAsString());
        // Pausing and resuming the balance screen makes it show the new total.
        backToBalance("1180.00");
    }

    @Test
    public void withBothBoundTheDialogPicksWeChatForWithdrawingAll() throws Exception {
        // Binding WeChat in the section before the screens open makes both accounts bound, yet the
        // default way stays Alipay.
        StandIns.section("balance").addProperty("wechatAccount", "wx_shop01");
        StandIns.section("balance").addProperty("wechatName", "张小店");
        openBalance().findViewById(R.id.mine_balance_tixian).performClick();
        Activity w = next(balance.get(), MainWithdrawalActivity.class);
        assertEquals("支付宝", text(w, R.id.mine_withdrawal_way));
        w.findViewById(R.id.mine_withdrawal_way_linear).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Passing 0 to text reads the found view itself, since these ids are looked up on the
        // dialog.
        assertEquals(ALIPAY + "|wx_shop01", text(d.findViewById(R.id.mine_withdrawal_account_alipay), 0) + "|"
                + text(d.findViewById(R.id.mine_withdrawal_account_wechat), 0));
        // Choosing the WeChat row must close the dialog and switch both the way and the account on
        // the screen.
        d.findViewById(R.id.mine_withdrawal_way_wechat_linear).performClick();
        assertFalse(d.isShowing());
        assertEquals("微信|wx_shop01", text(w, R.id.mine_withdrawal_way) + "|" + text(w, R.id.mine_withdrawal_account));
        // The "all" control fills the input with the whole balance, which is why the result shows
        // 1280.50.
        w.findViewById(R.id.mine_withdrawal_balance_all).performClick();
        w.findViewById(R.id.mine_withdrawal_balance_makesure).performClick();
        waitFor(w::isFinishing);
        Activity done = next(w, WithdrawalSuccessfulActivity.class);
        assertEquals("微信账号|wx_shop01|1280.50", text(done, R.id.withdrawal_results_account_title) + "|"
                + text(done, R.id.withdrawal_results_account) + "|" + text(done, R.id.withdrawal_results_amount));
        // The first withdrawals entry records this withdrawal with accountPlatform 2 for the
        // WeChat choice.
        assertEquals(2, StandIns.section("balance").getAsJsonArray("withdrawals").get(0).getAsJsonObject().get("accountPlatform").getAsInt());
        // 1280.50 - 1280.50 leaves 0.00.
        backToBalance("0.00");
    }

    @Test
    public void bindWeChatTakesTheSmsCodeSentToTheAdminsPhone() throws Exception {
        openBalance().findViewById(R.id.mine_balance_wechat_linear).performClick();
        Activity a = next(balance.get(), BindWeChatyActivity.class);
        assertEquals("绑定微信账号", text(a, R.id.base_tv_title));
        int[] fields = {R.id.bind_wechat_account, R.id.bind_wechat_name, R.id.bind_wechat_code};
        String[] values = {"wx_shop01", "张小店", "123456"};
        String[] toasts = {"请输入账号", "请输入真实姓名", "请输入验证码", "请先获取验证码"};
        // Taps confirm with fields filled one at a time. i=0 finds no account, i=1 no name, i=2 no
        // code, and i=3 has all three filled but no code requested yet. Each pass fills only the
        // field whose toast it just saw.
        for (int i = 0; i < toasts.length; i++) {
            assertEquals(toasts[i], toast(a.findViewById(R.id.bind_wechat_get_makesure)));
            if (i < 3) ((EditText) a.findViewById(fields[i])).setText(values[i]);
        }
        TextView getCode = a.findViewById(R.id.bind_wechat_get_code);
        assertEquals("验证码已发送", toast(getCode));
        // Getting a code starts a 120-second countdown shown on the button itself.
        assertEquals("120秒后重发", getCode.getText().toString());
        // 121 seconds is one past the countdown, so the button must be back to its label and
        // clickable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertEquals("发送验证码", getCode.getText().toString());
        assertTrue(getCode.isClickable());
        // The code the server stored for 13800000000, the phone openBalance logs in with.
        String code = StandIns.section("balance").getAsJsonObject("codes").get("13800000000").getAsString();
        ((EditText) a.findViewById(R.id.bind_wechat_code)).setText(code.equals("000000") ? "000001" : "000000");
        assertEquals("验证码错误", toast(a.findViewById(R.id.bind_wechat_get_makesure)));
        ((EditText) a.findViewById(R.id.bind_wechat_code)).setText(code);
        a.findViewById(R.id.bind_wechat_get_makesure).performClick();
        waitFor(a::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // A successful bind removes the code, so the same code can't bind twice.
        assertFalse(StandIns.section("balance").getAsJsonObject("codes").has("13800000000")); // used once
        backToBalance("1280.50");
        assertTrue(box(R.id.mine_balance_wechat).isChecked());
        assertEquals("wx_shop01", text(balance.get(), R.id.mine_balance_wechat_name));
    }

    @Test
    public void removingAlipayClearsItThenItsRowBindsAnewWithACode() throws Exception {
        openBalance().findViewById(R.id.mine_balance_alipay_linear).performClick();
        Activity r = next(balance.get(), RemoveBindingActivity.class);
        assertEquals("解除绑定|" + ALIPAY, text(r, R.id.base_tv_title) + "|" + text(r, R.id.remove_account_textview));
        r.findViewById(R.id.remove_account_btn).performClick();
        waitFor(r::isFinishing);
        assertEquals("解除绑定成功", ShadowToast.getTextOfLatestToast());
        // Both fields must be emptied, so joining them with "|" gives just "|".
        assertEquals("|", StandIns.section("balance").get("alipayAccount").getAsString() + "|"
                + StandIns.section("balance").get("alipayName").getAsString());
        backToBalance("1280.50");
        assertFalse(box(R.id.mine_balance_alipay).isChecked());
        assertEquals("绑定支付宝账号", text(balance.get(), R.id.mine_balance_alipay_name));
        // With no account bound, withdraw only shows a toast and starts no screen.
        balance.get().findViewById(R.id.mine_balance_tixian).performClick(); // nothing bound now
        assertEquals("请先绑定账号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(balance.get()).getNextStartedActivity());
        balance.get().findViewById(R.id.mine_balance_alipay_linear).performClick();
        Activity a = next(balance.get(), BindAlipayActivity.class);
        a.findViewById(R.id.bind_alipay_get_code).performClick();
        // The code is sent asynchronously, so the test waits until it appears in the section
        // before reading it below.
        waitFor(() -> StandIns.section("balance").getAsJsonObject("codes").has("13800000000"));
        ((EditText) a.findViewById(R.id.bind_alipay_account)).setText("new@example.com");
        ((EditText) a.findViewById(R.id.bind_alipay_name)).setText("李店长");
        ((EditText) a.findViewById(R.id.bind_alipay_code)).setText(StandIns.section("balance").getAsJsonObject("codes").get("13800000000").getAsString());
        a.findViewById(R.id.bind_alipay_get_makesure).performClick();
        waitFor(a::isFinishing);
        // The new bind replaces the name as well as the account.
        assertEquals("李店长", StandIns.section("balance").get("alipayName").getAsString());
        backToBalance("1280.50");
        assertEquals("new@example.com", text(balance.get(), R.id.mine_balance_alipay_name));
    }

    /** Logs in, opens the main screen and its mine tab; returns the tab's view once its balance line is filled. */
    private static View mineTab(String phone) throws Exception {
        // Builds the main screen from the intent the login screen started after logging in with
        // this phone.
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(TestSupport.logIn(phone, "123456")).getNextStartedActivity()).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom)).getChildAt(4).performClick();
        waitFor(() -> true);
        Fragment mine = null;
        // Keeps the last HomeMineFragment found; if there is none, mine stays null and getView
        // fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            mine = f instanceof HomeMineFragment ? f : mine;
        }
        View v = mine.getView();
        // Ends when the assets line is hidden, as for the sub admin, or when the shown balance
        // matches the section's balance.
        waitFor(() -> v.findViewById(R.id.mine_flash_my_assets_linear).getVisibility() == View.GONE
                || text(v, R.id.mine_flash_balance_textview).equals(StandIns.section("balance").get("balance").getAsString()));
        return v;
    }

    /** Mine tab → the balance line → the balance screen, once its answer is shown. */
    private Activity openBalance() throws Exception {
        View v = mineTab("13800000000");
        v.findViewById(R.id.mine_flash_balance_linear).performClick();
        // Builds the balance screen from the intent the main screen started and keeps its
        // controller in the field.
        balance = Robolectric.buildActivity(MainBalanceActivity.class, shadowOf((Activity) v.getContext()).getNextStartedActivity()).setup();
        settle();
        return balance.get();
    }

    private void backToBalance(String total) {
        // Returning to the balance screen is simulated by pausing and resuming it; the total is
        // read only after settle.
        balance.pause().resume();
        settle();
        assertEquals(total, text(balance.get(), R.id.mine_balance_total));
    }

    /** Waits until every request sent has been answered and its answer handled. */
    private static void settle() {
        // Polls OkGo's OkHttp dispatcher until no call is running.
        waitFor(() -> OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        waitFor(() -> true);
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Builds and sets up whichever activity from started last, as the given class.
        return Robolectric.buildActivity(cls, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Taps the button and returns the toast it brings (at once or with the answer). */
    private static String toast(View button) {
        // Clears earlier toasts so the wait can't end on a toast from a previous step.
        ShadowToast.reset();
        button.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private CheckBox box(int id) {
        return balance.get().findViewById(id);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        // An id of 0 means v itself is the TextView.
        return ((TextView) (id == 0 ? v : v.findViewById(id))).getText().toString();
    }
}
