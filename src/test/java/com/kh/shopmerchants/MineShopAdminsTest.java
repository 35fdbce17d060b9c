/*
 * Exercises the mine tab and the screens reached from it by logging in, tapping views, and reading
 * back both the screens and the server data in StandIns. These are the shop settings with their
 * name, notice, phone, hours and image editors, and the admin list with its add and edit forms.
 * Before each test, reset() restores the servers and moves OrdinaryUtil.lastClickTime back.
 * click() then advances the clock a second before every tap, so the app's 500 ms tap guard never
 * drops one. Navigation goes through openMine, then settings() or admins(), then open or next,
 * which pause the current activity and build whichever activity its last started intent names.
 */
package com.kh.shopmerchants;

import static com.kh.shopmerchants.TestSupport.row;
import static com.kh.shopmerchants.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.kh.shopmerchants.activity.AgreementActivity;
import com.kh.shopmerchants.activity.MainActivity;
import com.kh.shopmerchants.fragment.HomeMineFragment;
import com.kh.shopmerchants.util.OrdinaryUtil;
import com.kh.shopmerchants.view.wheel.WheelView;
import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandIns;

/** The mine tab's shop, shop settings, admins and roles, on the stand-in (shop, merchant in data.json). */
@RunWith(RobolectricTestRunner.class)
public class MineShopAdminsTest {
    /**
     * The settings screen's rows in display order; rows() joins their texts with | so that one
     * assertion checks all seven.
     */
    private static final int[] ROWS = {R.id.shop_setting_name, R.id.shop_setting_classify, R.id.shop_setting_business_state,
            R.id.shop_setting_business_ad, R.id.shop_setting_business_phone, R.id.shop_setting_business_address, R.id.shop_setting_business_time};
    /**
     * Main screen from the latest openMine call, which replaces it on every call.
     */
    private ActivityController<MainActivity> main;
    /**
     * HomeMineFragment found among main's fragments; set only once openMine has run.
     */
    private Fragment mine;

    @Test
    public void mineTabShowsTheShopAndOnlyAMainAccountSeesAssetsAndAdmins() throws Exception {
        // Logged in as 13800000000, the tab shows the shop name and its open state, and both the
        // assets row and the admin entry are VISIBLE.
        openMine("13800000000");
        assertEquals("鲜果小铺|营业中", text(mine.getView(), R.id.home_order_processed) + "|" + text(mine.getView(), R.id.home_order_history));
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.mine_flash_my_assets_linear).getVisibility());
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.mine_shop_setting_account).getVisibility());
        // Setting shopBusinessState to 0 in the server data and cycling pause and resume makes the
        // tab reload the shop and show 打烊.
        StandIns.section("shop").addProperty("shopBusinessState", 0);
        main.pause().resume();
        waitFor(() -> text(mine.getView(), R.id.home_order_history).equals("打烊"));

        // A second openMine replaces main and mine; this account sees the shop name, but both rows
        // are GONE.
        openMine("13800000001");
        assertEquals("鲜果小铺", text(mine.getView(), R.id.home_order_processed));
        assertEquals(View.GONE, mine.getView().findViewById(R.id.mine_flash_my_assets_linear).getVisibility());
        assertEquals(View.GONE, mine.getView().findViewById(R.id.mine_shop_setting_account).getVisibility());
    }

    @Test
    public void shopSettingsShowTheShopAndSaveANewName() throws Exception {
        ActivityController<Activity> settings = settings();
        // All seven rows come from the server's shop section, in ROWS order.
        assertEquals("鲜果小铺|生鲜水果|营业中|新鲜水果每日到店，满50元免费配送|0571-88886666|浙江省杭州市西湖区文三路100号|08:00-22:00", rows(settings.get()));
        Activity name = open(settings, R.id.shop_setting_name);
        assertEquals("修改店铺名称|鲜果小铺", text(name, R.id.base_tv_title) + "|" + text(name, R.id.shop_setting_name_name));
        // The naming-rule link opens AgreementActivity, passing the page title and address as
        // extras.
        click(name.findViewById(R.id.shop_setting_name_guize_flash));
        Intent rule = shadowOf(name).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), rule.getComponent().getClassName());
        assertEquals("蜗铺闪送命名规则|https://merchant.example/html/name_rule1.html", rule.getStringExtra("title") + "|" + rule.getStringExtra("url"));
        // An empty name is refused with a toast, and the screen stays open.
        type(name, R.id.shop_setting_name_name, "");
        click(name.findViewById(R.id.save_submit_btn));
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());
        type(name, R.id.shop_setting_name_name, "鲜果小铺旗舰店");
        click(name.findViewById(R.id.save_submit_btn));
        // A valid save finishes the screen; resuming the settings screen reloads its row, and the
        // server's shopName has changed as well.
        waitFor(name::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        settings.resume();
        waitFor(() -> text(settings.get(), R.id.shop_setting_name).equals("鲜果小铺旗舰店"));
        assertEquals("鲜果小铺旗舰店", StandIns.section("shop").get("shopName").getAsString());
    }

    @Test
    public void noticeKeepsSixtyCharactersAndPhoneSavesOnlyAPhoneNumber() throws Exception {
        ActivityController<Activity> settings = settings();
        Activity notice = open(settings, R.id.shop_setting_business_ad);
        // The counter starts at 17/60, the length of the current notice.
        assertEquals("编辑公告|17/60", text(notice, R.id.base_tv_title) + "|" + text(notice, R.id.input_add_number));
        EditText input = notice.findViewById(R.id.input_ad);
        input.setText("");
        // Appending 65 characters one at a time leaves only 60, so the field caps its length at 60
        // and the counter reads 60/60.
        for (int i = 0; i < 65; i++) input.getText().append((char) ('一' + i));
        assertEquals("60|60/60", input.length() + "|" + text(notice, R.id.input_add_number));
        click(notice.findViewById(R.id.base_tv_right));
        waitFor(notice::isFinishing);
        // The server stores exactly the capped text.
        assertEquals(input.getText().toString(), StandIns.section("shop").get("shopNotice").getAsString());
        settings.resume();
        waitFor(() -> text(settings.get(), R.id.shop_setting_business_ad).equals(input.getText().toString()));

        Activity phone = open(settings, R.id.shop_setting_business_phone);
        assertEquals("编辑电话|0571-88886666", text(phone, R.id.base_tv_title) + "|" + text(phone, R.id.shop_settiing_phone));
        type(phone, R.id.shop_settiing_phone, "电话");
        // Counting toasts before the tap proves that the refused save adds exactly one toast.
        int toasts = ShadowToast.shownToastCount();
        click(phone.findViewById(R.id.base_tv_right));
        settle();
        assertFalse(phone.isFinishing()); // refused: the screen stays and shows the server's reason
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("联系电话格式不正确", ShadowToast.getTextOfLatestToast());
        // A phone number is accepted, and the settings row shows it once the screen is resumed.
        type(phone, R.id.shop_settiing_phone, "13912345678");
        click(phone.findViewById(R.id.base_tv_right));
        waitFor(phone::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        settings.resume();
        waitFor(() -> text(settings.get(), R.id.shop_setting_business_phone).equals("13912345678"));
    }

    @Test
    public void businessHoursArePickedOnTheWheelsStartBeforeEnd() throws Exception {
        ActivityController<Activity> settings = settings();
        Activity hours = open(settings, R.id.shop_setting_business_time);
        assertEquals("08:00|22:00", text(hours, R.id.business_hours_start_time) + "|" + text(hours, R.id.business_hours_end_time));
        // pick sets each wheel by item index; hour 9 and minute 30 show as 09:30.
        pick(hours, R.id.business_hours_start_time, 9, 30);
        assertEquals("09:30", text(hours, R.id.business_hours_start_time));
        // An end of 07:00, earlier than the 09:30 start, is refused with a toast, and the end
        // stays at 22:00.
        pick(hours, R.id.business_hours_end_time, 7, 0);
        assertEquals("开始时间大于结束时间", ShadowToast.getTextOfLatestToast());
        assertEquals("22:00", text(hours, R.id.business_hours_end_time));
        // A start of 23:00, later than the 22:00 end, is dropped as well, and the start stays at
        // 09:30.
        pick(hours, R.id.business_hours_start_time, 23, 0);
        assertEquals("09:30", text(hours, R.id.business_hours_start_time));
        click(hours.findViewById(R.id.business_hours_makesure)); // saves what the screen shows
        waitFor(hours::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The server stores start and end joined with a hyphen.
        assertEquals("09:30-22:00", StandIns.section("shop").get("shopBusinessTime").getAsString());
        settings.resume();
        waitFor(() -> text(settings.get(), R.id.shop_setting_business_time).equals("09:30-22:00"));
    }

    @Test
    public void shopImageIsPickedUploadedAndSaved() throws Exception {
        ActivityController<Activity> settings = settings();
        Activity image = open(settings, R.id.shop_setting_image);
        // The current image path reaches the screen as the shopImg extra.
        assertEquals("店铺图片|/upload/shop/shop1.png", text(image, R.id.base_tv_title) + "|" + image.getIntent().getStringExtra("shopImg"));
        click(image.findViewById(R.id.iv_good));
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_bottom_list)).getChildAt(1).performClick();
        // The dialog's second entry starts an activity for a result; the test answers it with a
        // content URI, and the three registered bytes let the app read that URI.
        Intent pick = shadowOf(image).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://media/external/images/3");
        shadowOf(image.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(image).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // settle waits for every request caused by the picked image before the save tap.
        settle();
        click(image.findViewById(R.id.save_submit_btn));
        waitFor(image::isFinishing);
        String path = StandIns.section("shop").get("shopImg").getAsString();
        // The saved path is a new .jpg under /upload/common, not the old shop1.png.
        assertTrue(path, path.matches("/upload/common/\\w+\\.jpg"));
        settings.resume();
        settle();
        // Reopening the image screen passes the new path, which shows that the settings screen
        // reloaded the shop.
        click(settings.get().findViewById(R.id.shop_setting_image));
        assertEquals(path, shadowOf(settings.get()).getNextStartedActivity().getStringExtra("shopImg"));
    }

    @Test
    public void adminListShowsTenAdminsAPageNewestFirst() throws Exception {
        ActivityController<Activity> admins = admins();
        RecyclerView rv = admins.get().findViewById(R.id.recyclerView);
        assertEquals("管理员设置", text(admins.get(), R.id.base_tv_title));
        // Rows read id|role|account|state, with the newest admin, 12, first.
        assertEquals("12|客服|13800000011|启用", admin(rv, 0));
        assertEquals("11|客服|13800000010|不启用", admin(rv, 1));
        // Load-more fetches the one remaining admin, 10 + 1 = 11, and the list ends at id 2.
        pull(admins.get(), -400);
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
        assertEquals("2|客服|13800000001|启用", admin(rv, 10));
        // Another load-more finds nothing, shows 没有更多, and leaves 11 rows.
        pull(admins.get(), -400);
        assertEquals("没有更多", ShadowToast.getTextOfLatestToast());
        assertEquals(11, rv.getAdapter().getItemCount());
        // A refresh goes back to the first page of 10, again with admin 12 on top.
        pull(admins.get(), 400);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals("12|客服|13800000011|启用", admin(rv, 0));
    }

    @Test
    public void addedAdminHasItsRoleShowsFirstAndLogsIn() throws Exception {
        ActivityController<Activity> admins = admins();
        click(admins.get().findViewById(R.id.admin_add_btn));
        Activity add = next(admins);
        String[] toasts = {"请输入用户名", "请输入密码", "请选择角色"};
        // Each pass fills one more field: pass 0 leaves both empty, pass 1 adds the username and
        // pass 2 the password too, so the toasts show the checks run in the order username,
        // password, role.
        for (int i = 0; i < 3; i++) {
            type(add, R.id.update_admin_username, i > 0 ? "13900000000" : "");
            type(add, R.id.update_admin_password, i > 1 ? "abc888" : "");
            click(add.findViewById(R.id.update_admin_makesure));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        click(add.findViewById(R.id.update_admin_role));
        Dialog roles = ShadowDialog.getLatestDialog();
        RecyclerView list = roles.findViewById(R.id.ll_addView);
        // The role dialog loads 4 roles; clicking row 2 and saving closes the dialog and puts 仓管
        // in the field.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        row(list, 2).performClick();
        roles.findViewById(R.id.window_attribute_save).performClick();
        assertFalse(roles.isShowing());
        assertEquals("仓管", text(add, R.id.update_admin_role));
        ((CheckBox) add.findViewById(R.id.update_admin_whether_enable)).setChecked(true);
        type(add, R.id.update_admin_username, "13800000005"); // taken
        click(add.findViewById(R.id.update_admin_makesure));
        // The server's duplicate-name refusal arrives asynchronously, so the toast is awaited
        // rather than asserted at once.
        waitFor(() -> "该用户名已存在".equals(ShadowToast.getTextOfLatestToast()));
        type(add, R.id.update_admin_username, "13900000000");
        click(add.findViewById(R.id.update_admin_makesure));
        waitFor(add::isFinishing);
        admins.resume();
        RecyclerView rv = admins.get().findViewById(R.id.recyclerView);
        // Row 0 must start with 13, the new admin's id, because the resumed list can still show
        // the old first page for a while.
        waitFor(() -> rv.getAdapter().getItemCount() == 10 && admin(rv, 0).startsWith("13"));
        assertEquals("13|仓管|13900000000|启用", admin(rv, 0));

        // The new admin's credentials work, since the login screen finishes.
        assertTrue(TestSupport.logIn("13900000000", "abc888").isFinishing());
    }

    @Test
    public void editedAdminKeepsItsNewRoleStateAndPassword() throws Exception {
        ActivityController<Activity> admins = admins();
        RecyclerView rv = admins.get().findViewById(R.id.recyclerView);
        click(row(rv, 0));
        Activity edit = next(admins);
        // The edit form loads the admin asynchronously; row 0 is admin 12 with account
        // 13800000011.
        waitFor(() -> text(edit, R.id.update_admin_username).equals("13800000011"));
        assertEquals("客服", text(edit, R.id.update_admin_role));
        CheckBox enable = edit.findViewById(R.id.update_admin_whether_enable);
        assertTrue(enable.isChecked());
        click(edit.findViewById(R.id.update_admin_makesure));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast()); // asked for again when editing
        click(edit.findViewById(R.id.update_admin_role));
        Dialog roles = ShadowDialog.getLatestDialog();
        roles.findViewById(R.id.window_attribute_add).performClick(); // 取消
        assertFalse(roles.isShowing());
        assertEquals("客服", text(edit, R.id.update_admin_role));
        click(edit.findViewById(R.id.update_admin_role));
        Dialog again = ShadowDialog.getLatestDialog();
        waitFor(() -> ((RecyclerView) again.findViewById(R.id.ll_addView)).getAdapter().getItemCount() == 4);
        again.findViewById(R.id.window_attribute_save).performClick(); // the first role is preselected
        assertEquals("店长", text(edit, R.id.update_admin_role));
        // The admin is set to disabled and given a new password, which this form requires again.
        enable.setChecked(false);
        type(edit, R.id.update_admin_password, "new999");
        click(edit.findViewById(R.id.update_admin_makesure));
        waitFor(edit::isFinishing);
        admins.resume();
        waitFor(() -> rv.getAdapter().getItemCount() == 10 && admin(rv, 0).contains("店长"));
        assertEquals("12|店长|13800000011|不启用", admin(rv, 0));
        // Index 11 in the server's admins array holds the edited admin, which must have the new
        // password and roleId 1.
        JsonObject saved = StandIns.section("merchant").getAsJsonArray("admins").get(11).getAsJsonObject();
        assertEquals("new999|1", saved.get("adminPassword").getAsString() + "|" + saved.get("roleId"));
        // Logging in as the now disabled admin is refused with 该账号未启用.
        TestSupport.logIn("13800000011", "new999");
        assertEquals("该账号未启用", ShadowToast.getTextOfLatestToast());
    }

    @Before
    public void reset() {
        TestSupport.resetServers();
        // Sets the last tap to -500 ms, so that with click advancing the clock the first tap of
        // each test passes the guard.
        ReflectionHelpers.setStaticField(OrdinaryUtil.class, "lastClickTime", -500L);
    }

    /** Logs in as phone, opens the main screen's mine tab and waits for the shop's name. */
    private void openMine(String phone) throws Exception {
        Intent next = shadowOf(TestSupport.logIn(phone, "123456")).getNextStartedActivity();
        main = Robolectric.buildActivity(MainActivity.class, next).setup();
        ((ViewGroup) main.get().findViewById(R.id.bottom)).getChildAt(4).performClick();
        // With a condition that is already true, waitFor is used only for the work it does before
        // checking; the fragment search below needs the tab switch to be done.
        waitFor(() -> true);
        // mine ends as the last HomeMineFragment among the top-level fragments, and it keeps its
        // earlier value if there is none.
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            mine = f instanceof HomeMineFragment ? f : mine;
        }
        // The non-empty shop name shows that the shop request has been answered.
        waitFor(() -> !text(mine.getView(), R.id.home_order_processed).isEmpty());
    }

    /** Mine tab → 店铺设置, with the shop loaded. */
    private ActivityController<Activity> settings() throws Exception {
        openMine("13800000000");
        click(mine.getView().findViewById(R.id.mine_shop_setting));
        // The intent that the tap started is built into its own controller, so the test can later
        // resume the settings screen.
        ActivityController<Activity> settings = started(shadowOf(main.get()).getNextStartedActivity());
        waitFor(() -> !text(settings.get(), R.id.shop_setting_name).isEmpty());
        return settings;
    }

    /** Mine tab → 管理员设置, with the first page loaded. */
    private ActivityController<Activity> admins() throws Exception {
        openMine("13800000000");
        click(mine.getView().findViewById(R.id.mine_shop_setting_account));
        ActivityController<Activity> admins = started(shadowOf(main.get()).getNextStartedActivity());
        RecyclerView rv = admins.get().findViewById(R.id.recyclerView);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        return admins;
    }

    /** Taps a row of a screen and opens the screen it starts (the first one is paused meanwhile). */
    private static Activity open(ActivityController<Activity> from, int id) {
        click(from.get().findViewById(id));
        return next(from);
    }

    private static Activity next(ActivityController<Activity> from) {
        // The opener is paused before the new screen is built; the test later resumes the returned
        // controller to make the opener reload.
        from.pause();
        return started(shadowOf(from.get()).getNextStartedActivity()).get();
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> started(Intent i) {
        try {
            // Builds whichever class the intent names, so one helper serves every screen; a class
            // that cannot be loaded fails the test.
            return Robolectric.buildActivity((Class<Activity>) Class.forName(i.getComponent().getClassName()), i).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A finger pull on the list's refresh layout: down (dy > 0) refreshes, up loads more. */
    private static void pull(Activity a, float dy) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Load-more needs the list at its last row and refresh needs it at its first, so the list
        // scrolls there before the drag.
        rv.scrollToPosition(dy < 0 ? rv.getAdapter().getItemCount() - 1 : 0);
        waitFor(() -> true);
        TestSupport.drag(a.findViewById(R.id.smartrefreshlayout), dy);
    }

    /** Opens a time field's wheel dialog, turns hour and minute and confirms. */
    private static void pick(Activity a, int field, int hour, int minute) {
        // The hour goes on the left wheel and the minute on the middle wheel.
        a.findViewById(field).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((WheelView) d.findViewById(R.id.datetime_left_wheel)).setCurrentItem(hour);
        ((WheelView) d.findViewById(R.id.datetime_middle_wheel)).setCurrentItem(minute);
        d.findViewById(R.id.datetime_confirm_btn).performClick();
        // The dialog must close on confirm whether or not the time is accepted.
        assertFalse(d.isShowing());
    }

    private static String rows(Activity a) {
        List<String> out = new ArrayList<>();
        // Reads each ROWS id from the screen, so the joined string lists the rows in display
        // order.
        for (int id : ROWS) out.add(text(a, id));
        return String.join("|", out);
    }

    private static String admin(RecyclerView rv, int i) {
        View v = row(rv, i);
        // Joins id, role, account and enabled state with |, so one assertion covers the whole row.
        return text(v, R.id.item_freight_id) + "|" + text(v, R.id.item_freight_rule) + "|" + text(v, R.id.item_freight_account)
                + "|" + text(v, R.id.item_freight_shoujian);
    }

    /** A guarded tap: the app ignores taps within 500 ms of the last one. */
    private static void click(View v) {
        // One second is well past the 500 ms guard, so the tap always registers.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
        waitFor(() -> true);
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Waits until every request sent has been answered and its answer handled. */
    private static void settle() {
        waitFor(() -> OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        waitFor(() -> true);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Searches from the decor view, so the title bar's views are found as well as the
        // content's.
        return text(a.getWindow().getDecorView(), id);
    }
}
