/*
 * Drives the mall orders tab of MainActivity from end to end against the test servers, whose order
 * data lives in the "mallOrders" section of StandIns. Before each test it logs in, opens the
 * second bottom tab and waits until the first two status tabs list 4 and 3 orders. Tests tap
 * buttons, pull lists and open the detail, price, logistics, after-sale and search screens. They
 * check visible texts through texts and shown, and they check the stored orders through stored and
 * lineOf. tap moves the clock on a second before each click so the app's double-tap guard lets it
 * through, and drain waits out network calls after each test.
 */
package com.kh.shopmerchants;

import static com.kh.shopmerchants.TestSupport.row;
import static com.kh.shopmerchants.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kh.shopmerchants.activity.FlashApplyAfterSalesActivity;
import com.kh.shopmerchants.activity.LookLogisticsActivity;
import com.kh.shopmerchants.activity.MainActivity;
import com.kh.shopmerchants.activity.MallOrderDetailActivity;
import com.kh.shopmerchants.activity.SeachMallOrderActivity;
import com.kh.shopmerchants.activity.UpdatePriceOrderActivity;
import com.kh.shopmerchants.dialog.UpdateSuccessDialog;
import com.kh.shopmerchants.dialog.UploadOrderNumberNextDialog;
import com.kh.shopmerchants.fragment.AllOrdersFragment;
import com.kh.shopmerchants.fragment.HomePromoteFragment;
import com.kh.shopmerchants.util.OrdinaryUtil;
import com.kh.shopmerchants.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.norvivex.common.adapter.TimeLine;
import com.norvivex.common.adapter.TimelineAdapter;

import org.junit.After;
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

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandIns;

/** The mall orders of the mall orders tab, on the stand-in (mallOrders in data.json). */
@RunWith(RobolectricTestRunner.class)
public class MallOrdersTest {
    /**
     * Order status for each tab index, matched against each fragment's "orderSate" argument by
     * page(): tab 0 is 0, 1 is 2, 2 is 3, 3 is 10 and 4 is 60.
     */
    private static final int[] CODES = {0, 2, 3, 10, 60};
    /**
     * Order-level buttons in the order that shown() joins their texts.
     */
    private static final int[] ORDER_BUTTONS = {R.id.item_order_change_orders, R.id.item_order_delet_orders, R.id.item_order_state_caozuo_order};
    private static final int[] LINE_BUTTONS = {R.id.item_chrlid_all_order_up_order_num, R.id.item_chrlid_all_order_after_sales};
    private static final int SHIP = R.id.item_chrlid_all_order_up_order_num;
    private static final int ACT = R.id.item_order_state_caozuo_order;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void openMallTab() throws Exception {
        TestSupport.resetServers();
        // a fresh app: no courier picked yet, no guarded click yet
        UploadOrderNumberNextDialog.mExpressListBean = null;
        // -1,000,000 puts the first tap far more than 500 ms after the stored time, even at a
        // clock near zero.
        ReflectionHelpers.setStaticField(OrdinaryUtil.class, "lastClickTime", -1_000_000L);
        // logIn returns the login screen, whose next started intent opens MainActivity.
        controller = Robolectric.buildActivity(MainActivity.class, shadowOf(TestSupport.logIn()).getNextStartedActivity()).setup();
        main = controller.get();
        // Child 1 of the bottom bar opens the mall orders tab.
        tap(((ViewGroup) main.findViewById(R.id.bottom)).getChildAt(1));
        waitFor(() -> count(page(0)) == 4 && count(page(1)) == 3);
    }

    /** Answers still on the way and the search words belong to this test, not to the next one. */
    @After
    public void drain() {
        // Waits until OkHttp has no running call, so no late answer reaches the next test's
        // screens.
        waitFor(() -> OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        ReflectionHelpers.setStaticField(SPUtils.class, "instance", null);
    }

    @Test
    public void eachTabListsItsStatusInTimeOrderAndPages() {
        // Unpaid orders are listed newest first, from 1004 down to 1001.
        assertEquals(Arrays.asList(1004, 1003, 1002, 1001), ids(page(0)));
        View unpaid = order(page(0), 1001);
        assertEquals("待付款 3 ¥159.8 李明 13912340001", texts(unpaid, R.id.item_order_order_state, R.id.item_order_count,
                R.id.item_order_total, R.id.item_order_name, R.id.item_order_phone));
        // An unpaid order shows all three order buttons, while its first line shows count and
        // price with no line button.
        assertEquals("修改价格/运费 关闭订单 确认付款|X2 ¥59.9|", shown(unpaid, ORDER_BUTTONS) + "|"
                + texts(line(unpaid, 0), R.id.item_chrlid_all_order_number, R.id.item_chrlid_all_order_price) + "|" + shown(line(unpaid, 0), LINE_BUTTONS));
        assertEquals("待受理 提交发货", texts(order(page(1), 1006), R.id.item_order_order_state) + " " + shown(order(page(1), 1006), ORDER_BUTTONS));
        View partly = order(tab(2), 1010);
        // A partly shipped order has no order button: its shipped line offers 查看物流, and its other
        // line offers shipping and after-sale.
        assertEquals("待发货||查看物流|去发货 申请售后", texts(partly, R.id.item_order_order_state) + "|" + shown(partly, ORDER_BUTTONS)
                + "|" + shown(line(partly, 0), LINE_BUTTONS) + "|" + shown(line(partly, 1), LINE_BUTTONS));
        View shipped = order(tab(3), 1012);
        assertEquals("已发货||查看物流", texts(shipped, R.id.item_order_order_state) + "|" + shown(shipped, ORDER_BUTTONS) + "|" + shown(line(shipped, 0), LINE_BUTTONS));

        // done orders: newest payment first, ten a page; by shipping time the order turns round
        AllOrdersFragment done = tab(4);
        waitFor(() -> count(done) == 10);
        // Newest payment first, so the order ids are not sorted.
        assertEquals(Arrays.asList(1022, 1018, 1025), ids(done).subList(0, 3));
        assertEquals("交易成功", texts(order(done, 1022), R.id.item_order_order_state));
        // A negative dy pulls up at the end of the list and loads the eleventh order.
        pull(done, -400);
        waitFor(() -> count(done) == 11);
        assertEquals(1015, (int) ids(done).get(10));
        // back from another screen, or by shipping time, the list starts again at the first page
        controller.pause().resume();
        waitFor(() -> count(done) == 10 && ids(done).get(0) == 1022);
        pull(done, -400);
        waitFor(() -> count(done) == 11);
        ((CompoundButton) done.getView().findViewById(R.id.mall_order_delivery)).setChecked(true);
        assertFalse(((CompoundButton) done.getView().findViewById(R.id.mall_order_payment)).isChecked());
        waitFor(() -> count(done) == 10 && ids(done).get(0) == 1015);
        assertEquals(Arrays.asList(1015, 1016, 1017), ids(done).subList(0, 3));

        // a tab shown again lists its orders once: the pager's scroll to 已完成 ends (as drawing
        // ends it) and drops 待付款, which the way back makes anew
        ViewPager pager = promote().getView().findViewById(R.id.spell_group_viewpager);
        // Moving the clock a second ensures the pager's scroller has finished, and the two
        // computeScroll calls settle it.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        pager.computeScroll();
        pager.computeScroll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The unpaid tab's fragment is gone once the pager settles far from it.
        assertNull(page(0));
        tab(0);
        // Waits for the recreated tab's load to finish so any second listing would have landed
        // before the check.
        waitFor(() -> OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly four rows, so the orders were listed once and not twice.
        assertEquals(Arrays.asList(1004, 1003, 1002, 1001), ids(page(0)));
    }

    @Test
    public void receiveMoneySubmitAndCloseMoveTheOrder() {
        // On an unpaid order the action button confirms payment, which moves the order out of this
        // tab.
        tap(order(page(0), 1002), ACT);
        waitFor(() -> count(page(0)) == 3);
        // The order and its first line are both stored with status 2.
        assertEquals("确认付款成功 2 2", toast() + " " + stored(1002).get("orderStatus") + " " + lineOf(1002, 0).get("orderDetailStatus"));
        tap(order(page(0), 1003), R.id.item_order_delet_orders);
        waitFor(() -> ids(page(0)).equals(Arrays.asList(1004, 1001)));
        assertEquals("订单已关闭 1", toast() + " " + stored(1003).get("orderStatus"));

        // A positive dy pulls down and refreshes, which brings in 1002, now accepted.
        pull(page(1), 400);
        waitFor(() -> count(page(1)) == 4);
        assertEquals(1002, (int) ids(page(1)).get(0));
        tap(order(page(1), 1002), ACT);
        waitFor(() -> count(page(1)) == 3);
        assertEquals("提交发货成功 3", toast() + " " + stored(1002).get("orderStatus"));

        // an order paid meanwhile elsewhere: the stand-in refuses, the row stays and says so
        stored(1004).addProperty("orderStatus", 2);
        // The same text may already be the latest toast, so the wait is for one more toast rather
        // than for the text.
        int toasts = ShadowToast.shownToastCount();
        tap(order(page(0), 1004), ACT);
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
        assertEquals("操作失败", toast());
        // The refused order keeps its row.
        assertEquals(Arrays.asList(1004, 1001), ids(page(0)));
    }

    @Test
    public void priceAndFreightChangeAltersTheOrder() {
        tap(order(page(0), 1001), R.id.item_order_change_orders);
        Activity edit = Robolectric.buildActivity(UpdatePriceOrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The formula line sums line prices, freight and the other two parts: 119.8+10.0+30.0+0.0
        // gives 159.80.
        assertEquals("M202405011001 119.8+10.0+30.0+0.0 159.80", texts(edit, R.id.item_order_order_number, R.id.purchase_formula_calculate, R.id.purchase_total));
        RecyclerView rv = edit.findViewById(R.id.wraprecycler);
        View first = row(rv, 0);
        row(rv, 1);
        // a price below zero: refused, nothing changes
        type(first, R.id.item_purchase_order_price, "-1");
        tap(edit.findViewById(R.id.purchase_save));
        // Lets the price change run for 300 so that a reply, if one were sent, would have arrived.
        waitFor(() -> true, 300);
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateSuccessDialog);
        assertFalse(lineOf(1001, 0).has("serviceDiscount"));

        // each line counts with its own price, count and freight: 50 / 59.9 and 50 x 2 + 10, then + 6
        type(first, R.id.item_purchase_order_price, "50");
        // A price of 50 against 59.9 shows as 8.3, and the line total is 50 x 2 + 10 = 110.0.
        assertEquals("8.3 ¥110.0", texts(first, R.id.item_purchase_order_number, R.id.item_procurement_order_price_tottal_shishou));
        type(first, R.id.item_procurement_order_price, "6");
        // Freight 6 in place of 10 brings the line total to 100 + 6 = 106.0.
        assertEquals("¥106.0", texts(first, R.id.item_procurement_order_price_tottal_shishou));
        // The order total becomes 100.0 + 6.0 + 30.0 + 0.0 = 136.00.
        assertEquals("100.0+6.0+30.0+0.0 136.00", texts(edit, R.id.purchase_formula_calculate, R.id.purchase_total));
        tap(edit.findViewById(R.id.purchase_save));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateSuccessDialog);
        // Confirming the success dialog finishes the edit screen.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.window_attribute_save));
        assertTrue(edit.isFinishing());
        // Pausing and resuming reloads the list so the new total appears.
        controller.pause().resume();
        waitFor(() -> ids(page(0)).contains(1001) && texts(order(page(0), 1001), R.id.item_order_total).equals("¥136.0"));
        assertEquals("9.9 5.0", lineOf(1001, 0).get("serviceDiscount") + " " + lineOf(1001, 1).get("serviceDiscount"));
    }

    @Test
    public void detailScreenShowsTheOrderAndActsOnIt() {
        // Tapping an order's header opens its detail screen.
        Activity detail = detail(order(page(0), 1001).findViewById(R.id.item_order_order_linear));
        waitFor(() -> texts(detail, R.id.tv_name).equals("李明"));
        assertEquals("M202405011001 2 ¥159.8 线下支付 李明 V1 客服小周", texts(detail, R.id.order_detail_order_number, R.id.item_order_count,
                R.id.item_order_total, R.id.order_detail_payway_accont, R.id.order_detail_nickname, R.id.order_detail_level, R.id.order_detail_manager));
        RecyclerView lines = detail.findViewById(R.id.mall_order_detail_recyclerview);
        assertEquals("买家留言：请尽快发货 ¥0.0 ¥10.0|¥5.0", texts(row(lines, 0), R.id.item_chrlid_all_order_leave_message, R.id.item_chrlid_all_order_youhui,
                R.id.item_chrlid_all_order_yunfei) + "|" + texts(row(lines, 1), R.id.item_chrlid_all_order_youhui));
        assertEquals("修改价格/运费 关闭订单 确认付款", shown(detail.getWindow().getDecorView(), ORDER_BUTTONS));
        // Confirming payment from the detail screen closes it once the server accepts.
        tap(detail.findViewById(ACT));
        waitFor(detail::isFinishing);
        assertEquals("确认付款成功 2", toast() + " " + stored(1001).get("orderStatus"));

        // Tapping a line, not only the header, also opens the detail screen.
        Activity accepted = detail(line(order(page(1), 1006), 1).findViewById(R.id.item_chrlid_all_order_linear));
        waitFor(() -> texts(accepted, ACT).equals("提交发货"));
        tap(accepted.findViewById(ACT));
        Activity unpaid = detail(order(page(0), 1002).findViewById(R.id.item_order_order_linear));
        waitFor(() -> texts(unpaid, R.id.tv_name).equals("王芳"));
        tap(unpaid.findViewById(R.id.item_order_delet_orders));
        // Both detail screens close after their actions, leaving one order at status 3 and the
        // other at status 1.
        waitFor(() -> accepted.isFinishing() && unpaid.isFinishing());
        assertEquals("3 1", stored(1006).get("orderStatus") + " " + stored(1002).get("orderStatus"));
    }

    @Test
    public void shipFromTheListByCourierOrWithoutLogistics() {
        tap(line(order(tab(2), 1008), 0), SHIP);
        Dialog choose = ShadowDialog.getLatestDialog();
        // Going on before any kind is ticked only raises a toast.
        tap(choose.findViewById(R.id.dialog_order_up_number_next));
        assertEquals("请选择快递方式", toast());
        // rb1 is the courier kind, and the chooser closes once the next dialog opens.
        Dialog courier = kind(R.id.dialog_order_up_number_rb1);
        assertFalse(choose.isShowing());
        tap(courier.findViewById(R.id.dialog_order_send));
        assertEquals("请选择物流公司", toast());
        ViewGroup drop = courier.findViewById(R.id.drop_down_list_view);
        tap(drop.getChildAt(0));
        ((ListPopupWindow) ReflectionHelpers.getField(drop, "popupWindow")).performItemClick(1);
        assertEquals("中通快递", texts(drop.getChildAt(0)));
        tap(courier.findViewById(R.id.dialog_order_send));
        assertEquals("请输入运单号码", toast());
        type(courier.getWindow().getDecorView(), R.id.dialog_order_input_number_next, "ZT2024");
        tap(courier.findViewById(R.id.dialog_order_send));
        // A shipped order leaves the waiting-to-ship tab.
        waitFor(() -> ids(page(2)).equals(Arrays.asList(1011, 1010, 1009)));
        JsonObject l = lineOf(1008, 0);
        // The order is stored with status 10, and the line holds the chosen courier, the number
        // and logistics type 1.
        assertEquals("发货成功 10 中通快递 ZT2024 1", toast() + " " + stored(1008).get("orderStatus") + " " + l.get("expressName").getAsString()
                + " " + l.get("expressNum").getAsString() + " " + l.get("logisticsType"));

        // one line of two shipped without logistics: the order still waits for the other
        tap(line(order(page(2), 1009), 0), SHIP);
        // rb3 ships without logistics and needs no number.
        tap(kind(R.id.dialog_order_up_number_rb3).findViewById(R.id.dialog_order_up_number_next));
        waitFor(() -> ids(page(2)).contains(1009) && shown(line(order(page(2), 1009), 0), SHIP).equals("查看物流"));
        // The order stays at status 3 because its other line is unshipped, while the shipped line
        // has logistics type 2.
        assertEquals("3 2 无需物流", stored(1009).get("orderStatus") + " " + lineOf(1009, 0).get("logisticsType") + " " + lineOf(1009, 0).get("expressName").getAsString());
    }

    @Test
    public void shipByFreightWithPhotosFromTheListThenSeeThem() throws Exception {
        tap(line(order(tab(2), 1011), 0), SHIP);
        // rb2 is the freight kind, which needs a freight number and photos.
        Dialog freight = kind(R.id.dialog_order_up_number_rb2);
        tap(freight.findViewById(R.id.dialog_order_up_number_next));
        assertEquals("请输入货运单号", toast());
        shipWithPhoto(main, freight, "HY001");
        waitFor(() -> count(page(2)) == 3);
        String path = shippedWithPhoto(1011, "HY001");
        AllOrdersFragment shipped = tab(3);
        // The shipped tab already holds its earlier list, so a refresh is needed for 1011 to show.
        pull(shipped, 400);
        waitFor(() -> ids(shipped).contains(1011));
        Activity seen = logistics(order(shipped, 1011));
        waitFor(() -> texts(seen, R.id.tv_state).equals("物流货运"));
        // The logistics screen shows the server's base address joined with the stored photo path.
        assertEquals(Arrays.asList("https://www.mall.example" + path), ReflectionHelpers.getField(((RecyclerView) seen.findViewById(R.id.exprelis)).getAdapter(), "companyBeans"));
    }

    @Test
    public void shipByFreightWithPhotosFromTheDetailAndTheSearch() throws Exception {
        Activity detail = detail(order(tab(2), 1008).findViewById(R.id.item_order_order_linear));
        RecyclerView lines = detail.findViewById(R.id.mall_order_detail_recyclerview);
        // Waits for the detail's lines to load before one is tapped.
        waitFor(() -> lines.getAdapter().getItemCount() == 1);
        tap(row(lines, 0), SHIP);
        shipWithPhoto(detail, kind(R.id.dialog_order_up_number_rb2), "HY002");
        waitFor(detail::isFinishing);
        shippedWithPhoto(1008, "HY002");

        Activity search = search("赵丽");
        waitFor(() -> count(search) == 5);
        tap(line(order(search, 1009), 1), SHIP);
        shipWithPhoto(search, kind(R.id.dialog_order_up_number_rb2), "HY003");
        // Status 10 on the second line shows that the search list's shipping reached the server.
        waitFor(() -> lineOf(1009, 1).get("orderDetailStatus").getAsInt() == 10);
        assertTrue(lineOf(1009, 1).get("imgSrc").getAsString().startsWith("/upload/express/"));
    }

    @Test
    public void logisticsShowTrackingPhotosOrNothing() {
        Activity courier = logistics(order(tab(3), 1012));
        waitFor(() -> texts(courier, R.id.tv_state).equals("顺丰速运"));
        TimelineAdapter steps = (TimelineAdapter) ((ListView) courier.findViewById(R.id.exprelis_left)).getAdapter();
        // Item 0 holds the receiving address, so item 1 is the latest tracking step.
        TimeLine latest = steps.getItem(1);
        assertEquals("7 【目的地】快件派送中，派件员：刘师傅 13700000000 2024-05-04\n09:30:00", steps.getCount() + " " + latest.getSubTitle() + " " + latest.getTime());
        assertEquals(stored(1012).get("receiveAddressInfo").getAsString(), steps.getItem(0).getSubTitle());
        assertTrue(texts(courier, R.id.tv_order_num).endsWith("SF1300000012"));

        Activity freight = logistics(order(page(3), 1013));
        waitFor(() -> texts(freight, R.id.tv_state).equals("物流货运"));
        assertEquals(Arrays.asList("https://www.mall.example/upload/express/seed-a.jpg", "https://www.mall.example/upload/express/seed-b.jpg"),
                ReflectionHelpers.getField(((RecyclerView) freight.findViewById(R.id.exprelis)).getAdapter(), "companyBeans"));
        assertTrue(texts(freight, R.id.tv_order_num).endsWith("HY20240504001"));

        Activity none = logistics(order(page(3), 1014));
        waitFor(() -> texts(none, R.id.tv_state).equals("无需物流"));
        // Without logistics there is no tracking number row, and the list shows four steps.
        assertEquals(View.GONE, none.findViewById(R.id.ll_order_num).getVisibility());
        assertEquals(4, ((ListView) none.findViewById(R.id.exprelis_left)).getAdapter().getCount());
    }

    @Test
    public void afterSaleIsAskedOnceForALineWaitingForShipping() {
        // On a line waiting to ship, the after-sale button opens the application screen.
        tap(line(order(tab(2), 1011), 0), R.id.item_chrlid_all_order_after_sales);
        Intent start = shadowOf(main).getNextStartedActivity();
        Activity apply = Robolectric.buildActivity(FlashApplyAfterSalesActivity.class, start).setup().get();
        assertEquals("东北黑木耳 x3 250g/袋", texts(apply, R.id.item_chlid_name, R.id.tv_num, R.id.tv_spce));
        // Tapping rl03 sends the application, and the screen closes on success.
        tap(apply.findViewById(R.id.rl03));
        waitFor(apply::isFinishing);
        assertEquals("售后申请已提交 1 1", toast() + " " + lineOf(1011, 0).get("orderDetailStatus") + " " + lineOf(1011, 0).get("afterSaleType"));
        // The same start intent opens the screen again for the line that already has an
        // application.
        Activity again = Robolectric.buildActivity(FlashApplyAfterSalesActivity.class, start).setup().get();
        tap(again.findViewById(R.id.rl01));
        waitFor(() -> true, 300);
        // The second request leaves the screen open and the stored afterSaleType unchanged.
        assertFalse(again.isFinishing());
        assertEquals("1", lineOf(1011, 0).get("afterSaleType").toString());
        pull(page(2), 400);
        // After a refresh the line's only visible button reads 售后中.
        waitFor(() -> ids(page(2)).contains(1011) && shown(line(order(page(2), 1011), 0), LINE_BUTTONS).equals("售后中"));
    }

    @Test
    public void searchFindsOrdersKeepsTheWordAndActs() {
        // pulled up before any search reply: no next page, and no crash
        tap(promote().getView().findViewById(R.id.home_order_seach));
        Activity typed = Robolectric.buildActivity(SeachMallOrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        type(typed.getWindow().getDecorView(), R.id.fl_auto_search, "李明");
        // Pulling up before any reply only raises the toast 没有更多.
        pull(typed.findViewById(R.id.ss_fresh), -400);
        assertEquals("没有更多", toast());

        Activity search = search("李明");
        waitFor(() -> count(search) == 6);
        assertEquals(Arrays.asList(1011, 1006, 1025, 1020, 1001, 1015), ids(search));
        // a row drawn again for another order shows that order's buttons
        RecyclerView rv = list(search);
        // Binding row 0 and then row 4 onto one holder imitates a recycled row.
        RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(0));
        rv.getAdapter().bindViewHolder(h, 0);
        rv.getAdapter().bindViewHolder(h, 4);
        assertEquals("修改价格/运费 关闭订单 确认付款", shown(h.itemView, ORDER_BUTTONS));
        // The action on the rebound row acts on 1001, the order bound last.
        tap(h.itemView, ACT);
        waitFor(() -> count(search) == 5);
        assertEquals("确认付款成功 2", toast() + " " + stored(1001).get("orderStatus"));

        tap(search.findViewById(R.id.iv_deletes));
        // The first entry of the history area holds the last searched word, and tapping it
        // searches again.
        View word = ((ViewGroup) search.findViewById(R.id.history_fl)).getChildAt(0).findViewById(R.id.tv_content);
        assertEquals("李明", texts(word));
        tap(word);
        waitFor(() -> count(search) == 6);

        // after shipping from a second page the list starts again at the first
        type(search.getWindow().getDecorView(), R.id.fl_auto_search, "M2024");
        ((EditText) search.findViewById(R.id.fl_auto_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Ten orders a page, then twenty after pulling up.
        waitFor(() -> count(search) == 10);
        pull(search.findViewById(R.id.ss_fresh), -400);
        waitFor(() -> count(search) == 20);
        tap(line(order(search, 1009), 0), SHIP);
        tap(kind(R.id.dialog_order_up_number_rb3).findViewById(R.id.dialog_order_up_number_next));
        // After shipping, the search list reloads page one of ten rows, which starts with 1004.
        waitFor(() -> lineOf(1009, 0).get("orderDetailStatus").getAsInt() == 10 && count(search) == 10);
        assertEquals(1004, (int) ids(search).get(0));
        // the order-time tab turns the results round
        ((TabLayout) search.findViewById(R.id.fl_tab)).getTabAt(0).select();
        waitFor(() -> count(search) == 10 && ids(search).get(0) == 1015);
    }

    // ---- the app's screens

    private Fragment promote() {
        // Returns the HomePromoteFragment among MainActivity's fragments, or null if none is
        // present.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePromoteFragment) {
                return f;
            }
        }
        return null;
    }

    private AllOrdersFragment tab(int i) {
        ((TabLayout) promote().getView().findViewById(R.id.spell_group_tab)).getTabAt(i).select();
        waitFor(() -> count(page(i)) > 0);
        return page(i);
    }

    private AllOrdersFragment page(int i) {
        for (Fragment f : promote().getChildFragmentManager().getFragments()) {
            // Returns null when the pager has dropped that tab's fragment.
            if (f instanceof AllOrdersFragment && f.getArguments().getInt("orderSate") == CODES[i]) {
                return (AllOrdersFragment) f;
            }
        }
        return null;
    }

    private Activity search(String word) {
        tap(promote().getView().findViewById(R.id.home_order_seach));
        // The search screen is built from the intent that the search tap started.
        Activity a = Robolectric.buildActivity(SeachMallOrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        type(a.getWindow().getDecorView(), R.id.fl_auto_search, word);
        ((EditText) a.findViewById(R.id.fl_auto_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return a;
    }

    private Activity detail(View tapped) {
        tap(tapped);
        return Robolectric.buildActivity(MallOrderDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private Activity logistics(View order) {
        // A shipped line's SHIP button reads 查看物流 and opens the logistics screen.
        tap(line(order, 0), SHIP);
        return Robolectric.buildActivity(LookLogisticsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** In the kind chooser just opened: ticks one kind, goes on and returns the next dialog. */
    private static Dialog kind(int radio) {
        // The dialog opened last is the kind chooser.
        Dialog choose = ShadowDialog.getLatestDialog();
        ((CompoundButton) choose.findViewById(radio)).setChecked(true);
        tap(choose.findViewById(R.id.dialog_order_up_number_next));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * In the freight dialog: taps the photo view's add tile, picks 从相册选择, hands the host a
     * picture as the gallery would, waits for it to show, then sends the number.
     */
    private static void shipWithPhoto(Activity host, Dialog dialog, String number) throws Exception {
        ViewGroup photos = dialog.findViewById(R.id.tv_phoneView);
        tap(photos.findViewById(R.id.tv_upload));
        // Child 1 of the bottom list is the album pick.
        tap(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_bottom_list)).getChildAt(1));
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        File picture = File.createTempFile("picked", ".jpg");
        // The file starts with FF D8, the JPEG start marker.
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Two children means the picked photo plus the add tile.
        waitFor(() -> photos.getChildCount() == 2);
        type(dialog.getWindow().getDecorView(), R.id.dialog_order_number, number);
        tap(dialog.findViewById(R.id.dialog_order_up_number_next));
    }

    /** The stand-in's photo path of a line shipped by freight. */
    private static String shippedWithPhoto(int orderId, String number) {
        JsonObject l = lineOf(orderId, 0);
        assertEquals("10 0 物流货运 " + number, l.get("orderDetailStatus") + " " + l.get("logisticsType") + " " + l.get("expressName").getAsString() + " " + l.get("expressNum").getAsString());
        // The stored path must be a single .jpg under /upload/express/, with no comma.
        assertTrue(l.get("imgSrc").getAsString(), l.get("imgSrc").getAsString().matches("/upload/express/[^,]+\\.jpg"));
        return l.get("imgSrc").getAsString();
    }

    /** A tap; the clock moves on first, as the app ignores a second tap within 500 ms. */
    private static void tap(View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
        // Runs the work posted by the click before the caller goes on.
        waitFor(() -> true);
    }

    private static void tap(View in, int id) {
        tap(in.findViewById(id));
    }

    private static void type(View in, int id, String text) {
        ((EditText) in.findViewById(id)).setText(text);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static RecyclerView list(Object host) {
        // A tab fragment shows its orders in wraprecycler, and the search screen shows them in
        // ss_list.
        return host instanceof Fragment ? ((Fragment) host).getView().findViewById(R.id.wraprecycler) : ((Activity) host).findViewById(R.id.ss_list);
    }

    private static int count(Object host) {
        // A missing fragment, or one without a view, counts as zero, so waits on page(i) work
        // before the page exists.
        return host == null || host instanceof Fragment && ((Fragment) host).getView() == null ? 0 : list(host).getAdapter().getItemCount();
    }

    /** The orders shown, by the id that ends each order number. */
    private static List<Integer> ids(Object host) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < count(host); i++) {
            String num = texts(row(list(host), i), R.id.item_order_order_number);
            // The last four characters give the id; for example, "M202405011001" yields 1001.
            ids.add(Integer.parseInt(num.substring(num.length() - 4)));
        }
        return ids;
    }

    private static View order(Object host, int orderId) {
        // An id that is not listed gives index -1.
        return row(list(host), ids(host).indexOf(orderId));
    }

    private static View line(View order, int i) {
        return row(order.findViewById(R.id.wraprecycler), i);
    }

    /** The texts of the views of ids (of the view itself without ids), space-separated. */
    private static String texts(Object in, int... ids) {
        StringBuilder b = new StringBuilder();
        // With no ids, the loop reads the given view itself.
        for (int id : ids.length == 0 ? new int[]{View.NO_ID} : ids) {
            View v = id == View.NO_ID ? (View) in : in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
            b.append(b.length() == 0 ? "" : " ").append(((TextView) v).getText());
        }
        return b.toString();
    }

    /** The texts of the views of ids that are shown. */
    private static String shown(View in, int... ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) {
            TextView v = in.findViewById(id);
            // Hidden buttons add nothing, so the result lists only the visible texts, separated by
            // spaces.
            b.append(v.getVisibility() != View.VISIBLE ? "" : (b.length() == 0 ? "" : " ") + v.getText());
        }
        return b.toString();
    }

    /** A finger pull on a refresh layout at its list's end: down (dy > 0) refreshes, up loads more. */
    private static void pull(View layout, float dy) {
        // The refresh layout's first child must be the RecyclerView.
        RecyclerView rv = (RecyclerView) ((ViewGroup) layout).getChildAt(0);
        // Scrolls repeatedly until the list can't move further in the pull direction, since the
        // drag only counts at the list's end.
        waitFor(() -> {
            rv.scrollToPosition(dy < 0 ? rv.getAdapter().getItemCount() - 1 : 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            rv.scrollBy(0, dy < 0 ? 100000 : -100000);
            return !rv.canScrollVertically(dy < 0 ? 1 : -1);
        });
        TestSupport.drag(layout, dy);
    }

    private static void pull(Fragment f, float dy) {
        // Tab fragments wrap their lists in sr_fresh.
        pull(f.getView().findViewById(R.id.sr_fresh), dy);
    }

    // ---- the stand-in's state

    private static JsonObject stored(int orderId) {
        // Reads the server's live order data, so any change made here is also what the app
        // receives.
        for (JsonElement e : StandIns.section("mallOrders").getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("orderId").getAsInt() == orderId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject lineOf(int orderId, int i) {
        // Line i of the stored order, in the order of orderDetailViewList.
        return stored(orderId).getAsJsonArray("orderDetailViewList").get(i).getAsJsonObject();
    }
}
