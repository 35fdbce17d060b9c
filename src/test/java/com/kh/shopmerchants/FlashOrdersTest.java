/*
 * Robolectric tests that drive the merchant app's order screens the way a user would. Each test
 * logs in through TestSupport, builds MainActivity from the intent the login screen started, and
 * then clicks, pulls and picks days on the order fragments while the servers answer from the
 * flashOrders data that StandIns exposes. The private helpers read each row back as an order id,
 * taken from the row's phone tail, so whole lists can be compared as id sequences. After an
 * action, a test checks both the screen and the order JSON, whose orderStatus and afterSaleStatus
 * fields change with accepted requests. Assertions that depend on a network answer are wrapped in
 * waitFor.
 */
package com.kh.shopmerchants;

import static com.kh.shopmerchants.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CalendarView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kh.shopmerchants.activity.MainActivity;
import com.kh.shopmerchants.activity.SeachOrderActivity;
import com.kh.shopmerchants.fragment.OrderEcommendedNewFragment;
import com.kh.shopmerchants.fragment.OrderEcommendedOnGoingFragment;
import com.kh.shopmerchants.fragment.OrderEcommendedRefundFragment;
import com.kh.shopmerchants.fragment.OrderEcommendedStayMealFragment;
import com.kh.shopmerchants.fragment.OrderEcommendedrFragment;
import com.kh.shopmerchants.fragment.OrderHistoryAllFragment;
import com.kh.shopmerchants.fragment.OrderHistoryCancelFragment;
import com.kh.shopmerchants.fragment.OrderHistoryFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import standin.StandIns;

/** The flash-delivery orders of the orders tab, on the stand-in (flashOrders in data.json). */
@RunWith(RobolectricTestRunner.class)
public class FlashOrdersTest {
    /**
     * Set by the setup method. page and find search this activity's fragment tree, so every helper
     * that reaches a page depends on setup having run.
     */
    private FragmentActivity main;

    @Before
    public void openOrdersTab() throws Exception {
        // Called before logIn, so the login request and everything after it go to servers that
        // have just been reset.
        TestSupport.resetServers();
        // The intent that the login activity started is the one that opens MainActivity, so the
        // main screen is built with exactly that intent.
        Intent next = shadowOf(TestSupport.logIn()).getNextStartedActivity();
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Each test starts only after the ongoing, new and refund pages all show rows. count gives
        // 0 for a fragment without a view, so polling is possible before a page is laid out.
        waitFor(() -> count(page(OrderEcommendedOnGoingFragment.class)) > 0 && count(page(OrderEcommendedNewFragment.class)) > 0
                && count(page(OrderEcommendedRefundFragment.class)) > 0);
    }

    @Test
    public void processingPagesListTheirOrdersSortedAndByDay() {
        // The header counts six ongoing orders, and the ids come back in the order the list shows
        // them.
        assertEquals("共6单", text(page(OrderEcommendedOnGoingFragment.class), R.id.order_new_count));
        assertEquals(Arrays.asList(1004, 1003, 1005, 1006, 1007, 1020), ids(page(OrderEcommendedOnGoingFragment.class)));
        // labels reads rows 1 to 4, because the upper bound 5 is exclusive.
        assertEquals("待出货|待配送|待收货|已送达", labels(page(OrderEcommendedOnGoingFragment.class), 1, 5));
        Fragment fresh = page(OrderEcommendedNewFragment.class);
        assertEquals(Arrays.asList(1002, 1001, 1018), ids(fresh));
        // Row 0 of the new page is order 1002. It still offers accept and refuse, and the trailing
        // 0 is View.VISIBLE for its button bar.
        View row = row(fresh, 0);
        assertEquals("待接单 接单 拒绝接单 0", text(row, R.id.item_order_on_going_rider_take_food) + " " + text(row, R.id.item_order_ecommended_makesure)
                + " " + text(row, R.id.item_order_ecommended_cancel) + " " + row.findViewById(R.id.item_order_ecommended_linear).getVisibility());
        // For 1002 the discount line reads 8, which is View.GONE, while the phone, total and
        // delivery time are shown.
        assertEquals("手机尾号3002 实付:¥19.8 11:12送达 8", text(row, R.id.item_order_on_going_order_phone) + " " + text(row, R.id.item_order_on_going_total)
                + " " + text(row, R.id.item_order_on_going_send) + " " + row.findViewById(R.id.item_order_on_going_total_youhui).getVisibility());
        // Row 1, order 1001, has a discount, so its discount line shows the amount.
        assertEquals("已优惠:¥2.0", text(row(fresh, 1), R.id.item_order_on_going_total_youhui));
        fresh.getView().findViewById(R.id.order_new_sorting).performClick();
        ((CompoundButton) popup().getContentView().findViewById(R.id.window_sorting_ascending)).setChecked(true);
        // Ticking ascending in the sorting popup reverses the same three orders, from 1002, 1001,
        // 1018 to 1018, 1001, 1002. The wait covers the reload.
        waitFor(() -> ids(fresh).equals(Arrays.asList(1018, 1001, 1002)));
        // The to-ship page holds only the ongoing orders that are waiting to ship.
        assertEquals(Arrays.asList(1004, 1003, 1020), ids(page(OrderEcommendedStayMealFragment.class)));

        Fragment refund = page(OrderEcommendedRefundFragment.class);
        // The refund page's sorting button shows the selected day, which is today until another
        // day is picked.
        assertEquals(today(0), text(refund, R.id.order_new_sorting));
        assertEquals(Arrays.asList(1012, 1013, 1014), ids(refund));
        // Rows 0 to 2 carry three different after-sale states.
        assertEquals("新申请待处理|退款完成|已拒绝", labels(refund, 0, 3));
        View pending = row(refund, 0);
        assertEquals("售后原因:商品有破损 收到的鲜牛奶包装破了 拒绝 接收", text(pending, R.id.item_order_ecommended_applay_reason_title) + " "
                + text(pending, R.id.item_order_ecommended_applay_reason) + " " + text(pending, R.id.item_order_ecommended_cancel)
                + " " + text(pending, R.id.item_order_ecommended_makesure));
        // A completed refund row hides its action buttons.
        assertEquals(View.GONE, row(refund, 1).findViewById(R.id.item_order_ecommended_linear).getVisibility());
        // Picking one day back reloads the page to that day's single refund. The button text then
        // follows the picked day.
        pickDay(refund.getView().findViewById(R.id.order_new_sorting), 1);
        waitFor(() -> ids(refund).equals(Arrays.asList(1015)));
        assertEquals(today(1), text(refund, R.id.order_new_sorting));
        // Three days back lists four refunds in the remaining after-sale states.
        pickDay(refund.getView().findViewById(R.id.order_new_sorting), 3);
        waitFor(() -> ids(refund).equals(Arrays.asList(1023, 1024, 1025, 1026)));
        assertEquals("退款中|等待买家退货|已退货待确认|已取消", labels(refund, 0, 4));
    }

    @Test
    public void historyListsAllAndCancelledOrdersOfADayAndPages() {
        // Opening history loads its first page. The header counts all 14 orders but only 10 rows
        // arrive, so the pages hold 10 rows.
        main.findViewById(R.id.home_order_history).performClick();
        Fragment all = page(OrderHistoryAllFragment.class);
        waitFor(() -> count(all) > 0);
        assertEquals("共14单", text(all, R.id.order_new_count));
        assertEquals(10, count(all));
        // A pull up (negative dy) loads the second page, which brings the list to all 14 orders.
        pull(all, -400);
        waitFor(() -> count(all) == 14);
        assertEquals(Arrays.asList(1011, 1002, 1001, 1004, 1003, 1005, 1006, 1007, 1008, 1009, 1010, 1012, 1013, 1014), ids(all));
        assertEquals("待付款|待接单|待接单|待出货", labels(all, 0, 4));
        // Another pull up after the last page shows the no-more toast instead of adding rows.
        pull(all, -400);
        assertEquals("没有更多", ShadowToast.getTextOfLatestToast());
        // a new sort after a second page starts again at page 1
        all.getView().findViewById(R.id.order_new_sorting).performClick();
        ((CompoundButton) popup().getContentView().findViewById(R.id.window_sorting_ascending)).setChecked(true);
        // After the ascending sort the list is back to 10 rows headed by 1014, the last id of the
        // old order. This shows that paging restarted at page 1.
        waitFor(() -> count(all) == 10 && ids(all).get(0) == 1014);

        // a new day after a second page starts again at page 1
        pull(all, -400);
        // The second page is loaded again, so the day change below starts from a two-page list.
        waitFor(() -> count(all) == 14);
        // Picking yesterday on the history date button restarts at page 1 with that day's four
        // orders.
        pickDay(find(OrderHistoryFragment.class, R.id.history_date), 1);
        waitFor(() -> ids(all).equals(Arrays.asList(1017, 1016, 1015, 1018)));
        // pulling down shows what changed meanwhile
        tap(page(OrderEcommendedNewFragment.class), 1018, R.id.item_order_ecommended_makesure);
        // Accepting 1018 from the new page moves its server status to 2. The history page has not
        // reloaded yet.
        waitFor(() -> order(1018).get("orderStatus").getAsInt() == 2);
        pull(all, 400);
        // Only after the pull down (positive dy) does the fourth history row show 1018's new
        // label.
        waitFor(() -> count(all) == 4 && labels(all, 3, 4).equals("待出货"));

        // the cancelled orders, oldest first
        find(OrderHistoryFragment.class, R.id.evaluation_fragment).performClick();
        // The cancelled page appears after the tab click. Picking today there lists today's
        // cancelled orders, 1010 before 1009.
        Fragment cancelled = page(OrderHistoryCancelFragment.class);
        pickDay(find(OrderHistoryFragment.class, R.id.history_date), 0);
        waitFor(() -> ids(cancelled).equals(Arrays.asList(1010, 1009)));
        assertEquals("交易关闭|已取消", labels(cancelled, 0, 2));
        pickDay(find(OrderHistoryFragment.class, R.id.history_date), 1);
        // One day back, the cancelled list narrows to 1017.
        waitFor(() -> ids(cancelled).equals(Arrays.asList(1017)));
    }

    @Test
    public void acceptRefuseAndShipMoveTheOrderOnToItsNextList() {
        Fragment fresh = page(OrderEcommendedNewFragment.class);
        // Accepting 1001 removes it from the new page and sets its orderStatus to 2.
        tap(fresh, 1001, R.id.item_order_ecommended_makesure);
        waitFor(() -> ids(fresh).equals(Arrays.asList(1002, 1018)));
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, order(1001).get("orderStatus").getAsInt());
        // Refusing 1002 removes it too and sets orderStatus to 1. The JsonElement prints as a bare
        // number in the joined string.
        tap(fresh, 1002, R.id.item_order_ecommended_cancel);
        waitFor(() -> ids(fresh).equals(Arrays.asList(1018)));
        assertEquals("已拒绝接单 1", ShadowToast.getTextOfLatestToast() + " " + order(1002).get("orderStatus"));

        ((TabLayout) find(OrderEcommendedrFragment.class, R.id.spell_group_tab)).getTabAt(2).select();
        // Selecting the third tab shows the to-ship page, which now lists the newly accepted 1001
        // first.
        Fragment toShip = page(OrderEcommendedStayMealFragment.class);
        waitFor(() -> ids(toShip).equals(Arrays.asList(1001, 1004, 1003, 1020)));
        // The state line starts with the acceptance time, and since the acceptance just happened
        // it carries today's date.
        assertTrue(text(row(toShip, 0), R.id.item_order_on_going_meal_state_title).startsWith("接单时间 " + today(0)));
        // Shipping 1001 sets status 3 and drops it from the to-ship list.
        tap(toShip, 1001, R.id.item_order_ecommended_makesure);
        waitFor(() -> ids(toShip).equals(Arrays.asList(1004, 1003, 1020)));
        assertEquals("出货成功 3", ShadowToast.getTextOfLatestToast() + " " + order(1001).get("orderStatus"));

        Fragment going = page(OrderEcommendedOnGoingFragment.class);
        // On the ongoing page, the button of 1004 (still to ship) ships it.
        tap(going, 1004, R.id.item_order_ecommended_makesure);
        // The list grows from six to seven because 1001 is now ongoing as well. The first three
        // rows become 1001, 1004 and 1003.
        waitFor(() -> ids(going).size() == 7 && ids(going).subList(0, 3).equals(Arrays.asList(1001, 1004, 1003)));
        assertEquals("待配送|待配送|待出货 3", labels(going, 0, 3) + " " + order(1004).get("orderStatus"));
    }

    @Test
    public void historyRowsActByStatusAndTheServerRefusesAStaleOrWrongAction() {
        main.findViewById(R.id.home_order_history).performClick();
        Fragment all = page(OrderHistoryAllFragment.class);
        waitFor(() -> count(all) > 0);
        pull(all, -400);
        waitFor(() -> count(all) == 14);
        // Accepting 1001 from the new page while history still shows it waiting sets up a stale
        // action from the history row.
        tap(page(OrderEcommendedNewFragment.class), 1001, R.id.item_order_ecommended_makesure);
        waitFor(() -> "接单成功".equals(ShadowToast.getTextOfLatestToast()));
        // The toast count is noted so that the wait below can demand exactly three more toasts.
        int toasts = ShadowToast.shownToastCount();
        // the history row still shows 1001 waiting: accepting again is refused, says why and changes nothing
        tap(all, 1001, R.id.item_order_ecommended_makesure);
        // "打印订单" on an order to ship posts refuseToSend, which the server refuses for status 2
        tap(all, 1004, R.id.item_order_ecommended_cancel);
        // Shipping 1003 from history is valid for its status and sets it to 3.
        tap(all, 1003, R.id.item_order_ecommended_makesure);
        waitFor(() -> order(1003).get("orderStatus").getAsInt() == 3);
        // the reload after an action starts again at page 1
        waitFor(() -> count(all) == 10 && labels(all, 2, 5).equals("待出货|待出货|待配送"));
        // Three new toasts are expected: two refusals with the server's reasons and one success.
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 3);
        assertTrue(ShadowToast.showedToast("该订单不是待接单状态，不能接单") && ShadowToast.showedToast("该订单不是待接单状态，不能拒绝")
                && ShadowToast.showedToast("出货成功"));
        // The refused request left 1004 at status 2.
        assertEquals(2, order(1004).get("orderStatus").getAsInt());
        // 1002 is still waiting, so refusing it from history succeeds and sets status 1.
        tap(all, 1002, R.id.item_order_ecommended_cancel);
        waitFor(() -> order(1002).get("orderStatus").getAsInt() == 1);
    }

    @Test
    public void refundIsConfirmedOrRefusedWithAReason() {
        Fragment refund = page(OrderEcommendedRefundFragment.class);
        // Confirming 1012 opens a dialog whose list holds two items. Saving it sends the
        // agreement.
        tap(refund, 1012, R.id.item_order_ecommended_makesure);
        Dialog sure = ShadowDialog.getLatestDialog();
        assertEquals(2, ((RecyclerView) sure.findViewById(R.id.window_attribute_recyclerview)).getAdapter().getItemCount());
        sure.findViewById(R.id.window_attribute_save).performClick();
        waitFor(() -> ids(refund).equals(Arrays.asList(1013, 1014)));
        assertFalse(sure.isShowing());
        // Once the refund is agreed, 1012 leaves the refund list, the dialog closes and
        // afterSaleStatus becomes 60.
        assertEquals("已同意退款 60", ShadowToast.getTextOfLatestToast() + " " + order(1012).get("afterSaleStatus"));

        // History is opened on yesterday first, so its list holds 1015 as still waiting. The stale
        // tap later in the test relies on that row.
        main.findViewById(R.id.home_order_history).performClick();
        Fragment all = page(OrderHistoryAllFragment.class);
        pickDay(find(OrderHistoryFragment.class, R.id.history_date), 1);
        waitFor(() -> ids(all).contains(1015));

        // The refund page switches to yesterday, where 1015 is the only pending refund.
        pickDay(refund.getView().findViewById(R.id.order_new_sorting), 1);
        waitFor(() -> ids(refund).equals(Arrays.asList(1015)));
        tap(refund, 1015, R.id.item_order_ecommended_cancel);
        Dialog refuse = ShadowDialog.getLatestDialog();
        refuse.findViewById(R.id.window_attribute_save).performClick();
        // Saving with an empty reason stops at the prompt toast, and the dialog stays open.
        assertEquals("请输入拒绝理由", ShadowToast.getTextOfLatestToast());
        ((EditText) refuse.findViewById(R.id.window_refund_reason)).setText("商品已签收，无破损");
        refuse.findViewById(R.id.window_attribute_save).performClick();
        // With a reason, 1015 leaves the list. Its afterSaleStatus becomes 70 and the typed reason
        // is stored as refuseReason.
        waitFor(() -> count(refund) == 0);
        assertFalse(refuse.isShowing());
        assertEquals("已拒绝售后申请 70 商品已签收，无破损", ShadowToast.getTextOfLatestToast() + " "
                + order(1015).get("afterSaleStatus") + " " + order(1015).get("refuseReason").getAsString());

        // the history list still shows 1015 waiting: a refund now is refused by the server
        int toasts = ShadowToast.shownToastCount();
        // The history row still offers the refund, so confirming it sends a request for an
        // application that is already handled.
        tap(all, 1015, R.id.item_order_ecommended_makesure);
        ShadowDialog.getLatestDialog().findViewById(R.id.window_attribute_save).performClick();
        pull(all, 400);
        // After the pull down, history shows 1015 as refused. The row is found by id, because its
        // position is not fixed.
        waitFor(() -> count(all) == 4 && text(row(all, ids(all).indexOf(1015)), R.id.item_order_on_going_rider_take_food).equals("已拒绝"));
        // Exactly one toast is added, the server's refusal, and the status stays at 70.
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
        assertEquals("该售后申请已处理", ShadowToast.getTextOfLatestToast());
        assertEquals(70, order(1015).get("afterSaleStatus").getAsInt());
    }

    @Test
    public void rowIconsCallTheBuyerShowTheAddressAndOpenTheChat() {
        // Row 3 of the ongoing page is order 1006, since the list starts 1004, 1003, 1005, 1006.
        View row = row(page(OrderEcommendedOnGoingFragment.class), 3);
        row.findViewById(R.id.item_order_on_going_order_phone_image).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        // The phone icon starts a dial intent for the receiver's phone. The number is read from
        // the order JSON rather than written in the test.
        assertEquals(Intent.ACTION_DIAL + " tel:" + order(1006).get("receiverPhone").getAsString(), dial.getAction() + " " + dial.getData());
        row.findViewById(R.id.item_order_on_going_rider_phone).performClick();
        // The rider icon dials the riderPhone of the same order.
        assertEquals("tel:" + order(1006).get("riderPhone").getAsString(), shadowOf(main).getNextStartedActivity().getData().toString());
        // Both address icons open the same dialog, which shows receiveAddressInfo. Its save button
        // closes it.
        for (int icon : new int[]{R.id.item_order_on_going_send_address, R.id.item_order_on_going_rider_loction}) {
            row.findViewById(icon).performClick();
            Dialog address = ShadowDialog.getLatestDialog();
            assertEquals(order(1006).get("receiveAddressInfo").getAsString(), ((TextView) address.findViewById(R.id.window_refund_reason)).getText().toString());
            address.findViewById(R.id.window_attribute_save).performClick();
            assertFalse(address.isShowing());
        }
        row.findViewById(R.id.item_order_on_going_order_message_image).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        // The chat icon opens an activity by class name and passes the buyer's nickname and user
        // id as string extras.
        assertEquals("com.im.immine.activity.ConversationMineActivity", chat.getComponent().getClassName());
        assertEquals(order(1006).get("buyersNickname").getAsString() + " " + order(1006).get("userId"),
                chat.getStringExtra("userNickname") + " " + chat.getStringExtra("userId"));
    }

    @Test
    public void searchFindsOrdersKeepsTheWordAndPagesToTheEnd() {
        // The shadow clock moves on one second before the first tap, so that tap lands at least
        // that long after any earlier one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        main.findViewById(R.id.home_order_seach).performClick();
        // The search screen is built from the intent that MainActivity started.
        Activity search = Robolectric.buildActivity(SeachOrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        EditText word = search.findViewById(R.id.fl_auto_search);
        word.setText("张三");
        // Firing the search editor action submits the typed word, as the keyboard's search key
        // would.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.ss_list);
        waitFor(() -> ids(list).equals(Arrays.asList(1001, 1009, 1017, 1025)));
        SmartRefreshLayout fresh = search.findViewById(R.id.ss_fresh);
        // All four results fit on one page, so a pull up only shows the no-more toast.
        pull(fresh, -400);
        assertEquals("没有更多", ShadowToast.getTextOfLatestToast());
        // after the last page a pull down still refreshes
        tap(page(OrderEcommendedNewFragment.class), 1001, R.id.item_order_ecommended_makesure);
        waitFor(() -> order(1001).get("orderStatus").getAsInt() == 2);
        // Even after the end was reached, a pull down reloads page 1 and picks up 1001's new
        // status.
        pull(fresh, 400);
        waitFor(() -> ids(list).size() == 4 && text(row(list, 0), R.id.item_order_on_going_rider_take_food).equals("待出货"));
        row(list, 0).findViewById(R.id.item_order_on_going_order_phone_image).performClick();
        assertEquals("tel:13810003001", shadowOf(search).getNextStartedActivity().getData().toString());
        // a result's button acts as in the lists, and the results reload from page 1
        row(list, 0).findViewById(R.id.item_order_ecommended_makesure).performClick();
        // The ship button of a result acts as it does in the lists, and the reload keeps the same
        // four ids.
        waitFor(() -> ids(list).size() == 4 && text(row(list, 0), R.id.item_order_on_going_rider_take_food).equals("待配送"));
        assertEquals("出货成功 3 [1001, 1009, 1017, 1025]", ShadowToast.getTextOfLatestToast() + " " + order(1001).get("orderStatus") + " " + ids(list));

        word.setText("无此人");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A word with no match empties the results.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        search.findViewById(R.id.iv_deletes).performClick();
        // The delete icon brings the search panel back.
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search).getVisibility());
        ViewGroup chips = search.findViewById(R.id.history_fl);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount(); i++) {
            words.add(text(chips.getChildAt(i), R.id.tv_content));
        }
        // The history chips list past words newest first.
        assertEquals(Arrays.asList("无此人", "张三"), words);
        chips.getChildAt(1).findViewById(R.id.tv_content).performClick();
        // Tapping the older chip puts its word back in the field and searches again.
        waitFor(() -> ids(list).size() == 4);
        assertEquals("张三", word.getText().toString());
        // the order-time tab turns the results round
        ((TabLayout) search.findViewById(R.id.fl_tab)).getTabAt(0).select();
        // Selecting tab 0 reverses the result order.
        waitFor(() -> ids(list).equals(Arrays.asList(1025, 1017, 1009, 1001)));
    }

    // ---- helpers

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T page(Class<T> type) {
        // Breadth-first search over the activity's fragments, descending into the child fragments
        // of added ones only. It returns the first instance of type and fails the test with an
        // AssertionError when none is found.
        List<Fragment> todo = new ArrayList<>(main.getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            Fragment f = todo.remove(0);
            if (type.isInstance(f)) {
                return (T) f;
            }
            if (f.isAdded()) {
                todo.addAll(f.getChildFragmentManager().getFragments());
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private View find(Class<? extends Fragment> type, int id) {
        // Looks up a view inside the first fragment of the given type. This fails if that fragment
        // has no view yet.
        return page(type).getView().findViewById(id);
    }

    private static RecyclerView list(Fragment f) {
        // Every order page keeps its rows in a RecyclerView with the id recyclerView.
        return f.getView().findViewById(R.id.recyclerView);
    }

    private static int count(Fragment f) {
        // Gives 0 instead of failing when the fragment or its view is missing, so waitFor can poll
        // it early.
        return f == null || f.getView() == null ? 0 : list(f).getAdapter().getItemCount();
    }

    private static View row(RecyclerView rv, int i) {
        return TestSupport.row(rv, i);
    }

    private static View row(Fragment f, int i) {
        return row(list(f), i);
    }

    /** The orders shown, by the order id in each row's phone tail (phones end in orderId + 2000). */
    private static List<Integer> ids(RecyclerView rv) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Drops the four-character prefix and subtracts 2000. For example, 手机尾号3002 becomes
            // 3002 − 2000 = 1002.
            ids.add(Integer.parseInt(text(row(rv, i), R.id.item_order_on_going_order_phone).substring(4)) - 2000);
        }
        return ids;
    }

    private static List<Integer> ids(Fragment f) {
        return ids(list(f));
    }

    private static String labels(Fragment f, int from, int to) {
        StringBuilder b = new StringBuilder();
        for (int i = from; i < to; i++) {
            // Joins the status labels of rows from (inclusive) to to (exclusive) with "|". For
            // example, rows 0 to 2 give two labels with one bar between them.
            b.append(i == from ? "" : "|").append(text(row(f, i), R.id.item_order_on_going_rider_take_food));
        }
        return b.toString();
    }

    private static void tap(Fragment f, int orderId, int button) {
        // Finds the row that shows orderId, then clicks the given button inside it.
        row(f, ids(f).indexOf(orderId)).findViewById(button).performClick();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Fragment f, int id) {
        return text(f.getView(), id);
    }

    private static PopupWindow popup() {
        // Returns the popup window that Robolectric recorded as shown most recently for the
        // application.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens the day popup from the button and picks the day n days before today in its calendar. */
    private static void pickDay(View button, int daysAgo) {
        button.performClick();
        CalendarView cv = popup().getContentView().findViewById(R.id.datePickerView);
        // Reads the listener by reflection from the calendar's private delegate and calls it
        // directly, instead of tapping a day.
        CalendarView.OnDateChangeListener l = ReflectionHelpers.getField(ReflectionHelpers.getField(cv, "mDelegate"), "mOnDateChangeListener");
        // Splits the yyyy-MM-dd text into year, month and day. The month is decremented because
        // the listener counts months from 0.
        String[] d = today(daysAgo).split("-");
        l.onSelectedDayChange(cv, Integer.parseInt(d[0]), Integer.parseInt(d[1]) - 1, Integer.parseInt(d[2]));
    }

    private static String today(int daysAgo) {
        // Subtracts whole days of 86,400,000 ms from the current time. The long literal makes the
        // multiplication long, so large daysAgo values cannot overflow int.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() - daysAgo * 86400000L));
    }

    /** A finger pull on the list's refresh layout: down (dy > 0) refreshes, up loads more. */
    private static void pull(View layout, float dy) {
        // The refresh layout's first child must be the RecyclerView, otherwise the cast fails.
        RecyclerView content = (RecyclerView) ((ViewGroup) layout).getChildAt(0);
        // Scrolls to the last row for a pull up and to the first row for a pull down.
        content.scrollToPosition(dy < 0 ? content.getAdapter().getItemCount() - 1 : 0);
        // Waits until the list cannot scroll further in the pull's direction, so the drag moves
        // the refresh layout instead of the list.
        waitFor(() -> !content.canScrollVertically(dy < 0 ? 1 : -1));
        TestSupport.drag(layout, dy);
    }

    private static void pull(Fragment f, float dy) {
        // Fragment pages keep their refresh layout under the id smartrefreshlayout.
        pull(f.getView().findViewById(R.id.smartrefreshlayout), dy);
    }

    private static JsonObject order(int orderId) {
        // A linear scan of the orders array. It returns null when no order has that id, and the
        // callers then fail on get.
        for (JsonElement e : StandIns.section("flashOrders").getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("orderId").getAsInt() == orderId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
