/*
 * Robolectric tests for the freight-template list and its add and edit screen. Setup logs in,
 * opens the shop tab, taps its third grid entry and builds the list activity once 10 rows have
 * loaded. An add or edit tap starts an intent from the list. openAdd then pauses the list and
 * builds the form activity from that intent, and backToList resumes the list so it reloads. The
 * tests check the shown rows and the templates array in the freight data from StandIns. Every
 * guarded tap goes through click, which moves the shadow clock past the app's tap guard.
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
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kh.shopmerchants.activity.FreightSetActivity;
import com.kh.shopmerchants.activity.FreightSetAddUpDateActivity;
import com.kh.shopmerchants.activity.MainActivity;
import com.kh.shopmerchants.fragment.HomeShopFragment;
import com.kh.shopmerchants.util.OrdinaryUtil;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandIns;

/** The freight templates of the shop tab, on the stand-in (freight in data.json). */
@RunWith(RobolectricTestRunner.class)
public class FreightTemplatesTest {
    /**
     * The names of the first page of 10 templates, in list order. The list, delete and refresh
     * checks compare against it.
     */
    private static final List<String> PAGE1 = Arrays.asList("偏远地区加价", "全场包邮", "大件到付", "生鲜冷链", "新品包邮",
            "家电到付", "物流到付", "满额包邮", "大件家居", "活动包邮");
    /**
     * The controller is kept so the list can be paused while the form runs and resumed afterwards.
     */
    private ActivityController<FreightSetActivity> list;
    private RecyclerView rv;

    /** Shop tab → the grid's third entry (运费设置) → the template list. */
    @Before
    public void openFreightList() throws Exception {
        TestSupport.resetServers();
        // Sets OrdinaryUtil's lastClickTime to -500, so a tap at clock 0 is already 500 ms past
        // it.
        ReflectionHelpers.setStaticField(OrdinaryUtil.class, "lastClickTime", -500L);
        Intent next = shadowOf(TestSupport.logIn()).getNextStartedActivity();
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom)).getChildAt(2).performClick();
        // A wait whose condition is already true lets queued work run before the fragments are
        // read.
        waitFor(() -> true);
        // Keeps the last HomeShopFragment among the activity's fragments. If there is none, shop
        // stays null and the getView call below fails.
        Fragment shop = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            shop = f instanceof HomeShopFragment ? f : shop;
        }
        View entry = row(shop.getView().findViewById(R.id.home_shop_recyclerview), 2);
        assertEquals("运费设置", text(entry, R.id.item_home_shop_name));
        // The grid button is guarded, so it is tapped through click.
        click(entry.findViewById(R.id.item_home_classify_child_btn));
        // setup() without get() keeps the controller, so pause and resume remain available.
        list = Robolectric.buildActivity(FreightSetActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        rv = list.get().findViewById(R.id.freight_set_recyclerview);
        // The list shows 10 templates per page.
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
    }

    @Test
    public void listShowsTemplatesNewestFirstWithPricesOfCustomOnesAndPages() {
        assertEquals("运费设置", ((TextView) list.get().findViewById(R.id.base_tv_title)).getText().toString());
        assertEquals(PAGE1, names());
        View custom = row(rv, 0);
        // Row 0 is a custom template, so it shows its time, its areas joined by 、, the first count
        // and both prices with two decimals.
        assertEquals("2024-05-12 16:45:00|内蒙古、西藏、甘肃、青海、宁夏、新疆|2|10.00|3.00", text(custom, R.id.item_freight_time) + "|"
                + text(custom, R.id.item_freight_yunsong) + "|" + text(custom, R.id.item_freight_shoujian) + "|"
                + text(custom, R.id.item_freight_yunfei) + "|" + text(custom, R.id.item_freight_xufei));
        assertEquals(View.VISIBLE, custom.findViewById(R.id.item_freight_yunfei_linear).getVisibility());
        // Row 8 has no areas and shows 无 instead.
        assertEquals("无", text(row(rv, 8), R.id.item_freight_yunsong));
        for (int i : new int[]{1, 2}) { // 卖家包邮, 运费到付: no prices
            for (int id : new int[]{R.id.item_freight_yunsong_linear, R.id.item_freight_shoujian_linear, R.id.item_freight_yunfei_linear, R.id.item_freight_xufei_linear}) {
                assertEquals(View.GONE, row(rv, i).findViewById(id).getVisibility());
            }
        }
        pull(-400);
        // A pull up loads the last two templates, 12 in all.
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        assertEquals(Arrays.asList("港澳台专线", "普通快递"), names().subList(10, 12));
        pull(-400); // no next page
        assertEquals(12, rv.getAdapter().getItemCount());
        pull(400);
        // A pull down reloads page 1 only, which drops back to 10 rows.
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals(PAGE1, names());
    }

    @Test
    public void addSavesANewCustomTemplateWithItsAreasAndTime() {
        click(list.get().findViewById(R.id.freight_set_add_model));
        Activity add = openAdd();
        assertEquals("新增模板", ((TextView) add.findViewById(R.id.base_tv_title)).getText().toString());
        // A new template starts with the custom kind ticked.
        assertTrue(((CheckBox) add.findViewById(R.id.cheack_item1)).isChecked());
        // The area block holds 34 area checkboxes.
        assertEquals(34, ((ViewGroup) add.findViewById(R.id.history_fl)).getChildCount());
        fill(add, "同城急送", "上海市浦东新区张江路1号", "1", "5", "1", "1.5");
        area(add, 0).setChecked(true);
        // Areas 0 and 8 come back in the saved areaAddressOfService as 北京 and 上海.
        area(add, 8).setChecked(true);
        ((EditText) add.findViewById(R.id.freight_set_add_set_number)).setText("1");
        ((EditText) add.findViewById(R.id.freight_set_add_set_price)).setText("9.9");
        chooseTime(add, 2);
        // The third row of the time dialog is 72小时内.
        assertEquals("72小时内", text(add, R.id.freight_set_add_time));
        click(add.findViewById(R.id.freight_set_add_makesure));
        // The form finishes only after the save succeeds.
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The new template is stored with id 13.
        JsonObject t = template(13);
        // It is saved with type 0, with prices as two-decimal strings, and with the two ticked
        // areas as the service ids 11 and 31.
        assertEquals("同城急送|0|上海市浦东新区张江路1号|72小时内|5.00|1.50|9.90|11,31|北京、上海", t.get("name").getAsString() + "|"
                + t.get("type") + "|" + t.get("address").getAsString() + "|" + t.get("commitmentTime").getAsString() + "|"
                + t.get("startPrice").getAsString() + "|" + t.get("addPrice").getAsString() + "|" + t.get("areaStartPrice").getAsString()
                + "|" + t.get("addressOfServiceIds").getAsString() + "|" + t.get("areaAddressOfService").getAsString());
        // After resuming, the new template heads the list.
        backToList();
        assertEquals("同城急送", names().get(0));
        assertEquals("北京、上海", text(row(rv, 0), R.id.item_freight_yunsong));
    }

    @Test
    public void editOpensTheTemplateFilledAndSavesItKeepingItsType() {
        click(row(rv, 3).findViewById(R.id.item_freight_linear)); // 生鲜冷链, custom, four areas
        Activity edit = openAdd();
        // The form is filled from the template, with prices shown to two decimals.
        assertEquals("生鲜冷链|24小时内|12.00|25.00", text(edit, R.id.freight_set_add_name) + "|" + text(edit, R.id.freight_set_add_time)
                + "|" + text(edit, R.id.freight_set_add_defult_price) + "|" + text(edit, R.id.freight_set_add_set_price));
        List<String> ticked = new ArrayList<>();
        for (int i = 0; i < 34; i++) {
            if (area(edit, i).isChecked()) ticked.add(area(edit, i).getText().toString());
        }
        // The ticked boxes come out in the order of the area block.
        assertEquals(Arrays.asList("海南", "西藏", "青海", "新疆"), ticked);
        area(edit, 25).setChecked(false); // 西藏
        ((EditText) edit.findViewById(R.id.freight_set_add_defult_price)).setText("13");
        click(edit.findViewById(R.id.freight_set_add_makesure));
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        backToList();
        // The edited template moves to row 0, without 西藏 and with 13.00.
        assertEquals("生鲜冷链|海南、青海、新疆|13.00", text(row(rv, 0), R.id.item_freight_name) + "|"
                + text(row(rv, 0), R.id.item_freight_yunsong) + "|" + text(row(rv, 0), R.id.item_freight_yunfei));

        click(row(rv, 2).findViewById(R.id.item_freight_update)); // 全场包邮 (卖家包邮): only renamed
        edit = openAdd();
        // This template has type 1. cheack_item3 is ticked and the area block is hidden.
        assertTrue(((CheckBox) edit.findViewById(R.id.cheack_item3)).isChecked());
        assertEquals(View.GONE, edit.findViewById(R.id.zidingyi_freight_set_linear).getVisibility());
        assertEquals("0", text(edit, R.id.freight_set_add_set_price));
        ((EditText) edit.findViewById(R.id.freight_set_add_name)).setText("全场包邮（新）");
        click(edit.findViewById(R.id.freight_set_add_makesure));
        waitFor(edit::isFinishing);
        // Renaming keeps type 1.
        assertEquals("全场包邮（新）|1", template(6).get("name").getAsString() + "|" + template(6).get("type"));
    }

    @Test
    public void deleteAsksFirstThenRemovesTheTemplate() {
        click(row(rv, 0).findViewById(R.id.item_freight_delet));
        // The delete icon only asks for confirmation first.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否确定删除该运费", text(ask.getWindow().getDecorView(), R.id.title));
        ask.findViewById(R.id.window_attribute_add).performClick(); // 取消
        assertFalse(ask.isShowing());
        click(row(rv, 0).findViewById(R.id.item_freight_delet));
        ShadowDialog.getLatestDialog().findViewById(R.id.window_attribute_save).performClick();
        // Confirming removes row 0, leaving 9 rows.
        waitFor(() -> rv.getAdapter().getItemCount() == 9);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(PAGE1.subList(1, 10), names());
        // The server data drops from 12 to 11 templates, and template 4, which was in row 0, is
        // gone.
        assertEquals(11, StandIns.section("freight").getAsJsonArray("templates").size());
        assertEquals(null, template(4));
    }

    @Test
    public void addScreenChecksTheFormBeforeItSends() {
        click(list.get().findViewById(R.id.freight_set_add_model));
        Activity add = openAdd();
        String[] toasts = {"请输入运费模板", "请输入宝贝地址", "请输入默认数量", "请输入默认价格", "请输入新增数量", "请输入新增价格", "请选择发货时间"};
        String[] values = {"运费模板", "地址", "1", "5", "1", "2"};
        // Each round fills one more field than the round before, so the toast names the first
        // empty field. Round 0 fills nothing and gets the name prompt. Round 6 fills all six
        // fields and gets the ship-time prompt.
        for (int i = 0; i < toasts.length; i++) {
            fill(add, Arrays.copyOf(values, i));
            click(add.findViewById(R.id.freight_set_add_makesure));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(add.isFinishing());
        // No save reached the data, which still has 12 templates.
        assertEquals(12, StandIns.section("freight").getAsJsonArray("templates").size());
        // prices keep two decimals and 8 characters
        EditText price = add.findViewById(R.id.freight_set_add_defult_price);
        price.setText("");
        // Appending characters one at a time runs each through the field's input rules, so 12.345
        // keeps only two decimals and becomes 12.34.
        for (char c : "12.345".toCharArray()) price.getText().append(c);
        assertEquals("12.34", price.getText().toString());
        price.setText("");
        // Nine digits are cut to the first eight.
        for (char c : "123456789".toCharArray()) price.getText().append(c);
        assertEquals("12345678", price.getText().toString());
        // the three kinds act as one radio group; only 自定义运费 shows the area block
        CheckBox custom = add.findViewById(R.id.cheack_item1), collect = add.findViewById(R.id.cheack_item2);
        // Ticking collect unticks custom and hides the area block.
        collect.setChecked(true);
        assertFalse(custom.isChecked());
        assertEquals(View.GONE, add.findViewById(R.id.zidingyi_freight_set_linear).getVisibility());
        collect.setChecked(false);
        // Unticking the only ticked kind is undone, so one kind always stays ticked.
        assertTrue(collect.isChecked());
    }

    @Test
    public void aTemplateGoneMeanwhileIsNeitherSavedNorDeleted() {
        // This opens the edit form for template 4, in row 0.
        click(row(rv, 0).findViewById(R.id.item_freight_update));
        Activity edit = openAdd();
        // Template 4 is removed from the server data while its form is open.
        StandIns.section("freight").getAsJsonArray("templates").remove(template(4));
        int toasts = ShadowToast.shownToastCount();
        click(edit.findViewById(R.id.freight_set_add_makesure));
        // settle lets the save's answer arrive and be handled before the delete starts.
        settle();
        click(row(rv, 0).findViewById(R.id.item_freight_delet));
        ShadowDialog.getLatestDialog().findViewById(R.id.window_attribute_save).performClick();
        settle();
        // The failed save leaves the form open and shows no toast of its own. Only the delete's
        // failure toast is added.
        assertFalse(edit.isFinishing());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("删除失败", ShadowToast.getTextOfLatestToast());
        // The list still shows the 10 rows it loaded before the template disappeared.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals(11, StandIns.section("freight").getAsJsonArray("templates").size());
    }

    /** Waits until every request sent has been answered and its answer handled. */
    private static void settle() {
        // A zero running-call count means OkHttp has no call in flight. The second wait then lets
        // the answers' callbacks run.
        waitFor(() -> OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        waitFor(() -> true);
    }

    private Activity openAdd() {
        // Pauses the list as leaving it would, then builds the form activity from the intent the
        // list started.
        list.pause();
        Intent i = shadowOf(list.get()).getNextStartedActivity();
        return Robolectric.buildActivity(FreightSetAddUpDateActivity.class, i).setup().get();
    }

    private void backToList() {
        // Resuming the list makes it reload, and the wait is for its 10 rows.
        list.resume();
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
    }

    /** Fills name, address, default count, price, added count, price, as far as given. */
    private static void fill(Activity a, String... values) {
        // Field ids in the order the values come. Fewer values fill only the first fields.
        int[] ids = {R.id.freight_set_add_name, R.id.freight_set_add_address, R.id.freight_set_add_defult_number,
                R.id.freight_set_add_defult_price, R.id.freight_set_add_defult_add_number, R.id.freight_set_add_defult_add_price};
        for (int i = 0; i < values.length; i++) {
            ((EditText) a.findViewById(ids[i])).setText(values[i]);
        }
    }

    /** The ship-commitment field → the time dialog → its row → 确定. */
    private static void chooseTime(Activity a, int position) {
        click(a.findViewById(R.id.freight_set_add_time));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("选择时间", text(d.getWindow().getDecorView(), R.id.window_attribute_title));
        // position is the index of the row in the dialog's list.
        row(d.findViewById(R.id.ll_addView), position).findViewById(R.id.item_classify_name).performClick();
        d.findViewById(R.id.window_attribute_save).performClick();
        assertFalse(d.isShowing());
    }

    private static CheckBox area(Activity a, int i) {
        // Returns the i-th child of the area flow layout, whose tv_content is the area's CheckBox.
        return ((ViewGroup) a.findViewById(R.id.history_fl)).getChildAt(i).findViewById(R.id.tv_content);
    }

    private static JsonObject template(int id) {
        for (JsonElement e : StandIns.section("freight").getAsJsonArray("templates")) {
            // Returns null when no template has that id.
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private List<String> names() {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(text(row(rv, i), R.id.item_freight_name));
        }
        return out;
    }

    /** A guarded tap: the app ignores taps within 500 ms of the last one. */
    private static void click(View v) {
        // Moving the clock a full second puts each tap past the 500 ms guard.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
        // Lets the work queued by the tap run before the caller reads views.
        waitFor(() -> true);
    }

    /** A finger pull on the list's refresh layout: down (dy > 0) refreshes, up loads more. */
    private void pull(float dy) {
        // Scrolls to the edge the pull needs, then only lets queued work run. It does not wait for
        // the list to stop scrolling.
        rv.scrollToPosition(dy < 0 ? rv.getAdapter().getItemCount() - 1 : 0);
        waitFor(() -> true);
        // The refresh layout on this screen is sr_fresh.
        View layout = list.get().findViewById(R.id.sr_fresh);
        TestSupport.drag(layout, dy);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }
}
