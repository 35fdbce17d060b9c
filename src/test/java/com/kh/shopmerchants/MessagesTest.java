/*
 * Drives the merchant app's main screen under Robolectric to check three things: the messages
 * tab's two conversation lists, opening a chat from an order row, and the chat socket's life
 * across login, exit, restart and logout. Each test starts from ChatTest.freshSocket(). tearDown
 * disconnects the app's WsManager singleton and, when a test created one, the buyer's socket, so
 * no connection carries into the next test. The tests act only through views and intents. page and
 * fragment find a fragment's view by walking the fragment tree, text scrolls a row into view
 * before reading it, and pull feeds touch events to a refresh layout, while waitFor polls until
 * the server's answers have been handled.
 */
package com.kh.shopmerchants;

import static com.kh.shopmerchants.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.im.immine.activity.ConversationMineActivity;
import com.google.gson.JsonObject;
import com.im.immine.WsManager;
import com.im.immine.WsStatus;
import com.kh.shopmerchants.activity.MainActivity;
import com.kh.shopmerchants.activity.MineSettingOutLoginActivity;
import com.kh.shopmerchants.activity.SplashActivity;
import com.kh.shopmerchants.fragment.AllMessageFragment;
import com.kh.shopmerchants.fragment.AllMessageUnRefundFragment;
import com.kh.shopmerchants.fragment.HomeMessageFragment;
import com.kh.shopmerchants.fragment.OrderEcommendedOnGoingFragment;

import com.lzy.okgo.OkGo;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.ChatServer;

/** The messages tab, an order row's chat icon, and the socket's life with the app's. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * Second chat client acting as the buyer; it stays null unless a test creates it, which is why
     * tearDown checks it before disconnecting.
     */
    private ChatTest.Buyer buyer;

    @Before
    public void setUp() throws Exception {
        ChatTest.freshSocket();
    }

    @After
    public void tearDown() {
        // Both sides are disconnected so that neither the singleton nor the buyer's connection is
        // still open when the next test starts.
        WsManager.getInstance().disconnect();
        if (buyer != null) {
            buyer.ws.disconnect();
        }
    }

    /** The conversation list: rows, paging, a new message, a row to its chat and back, refresh, the second header. */
    @Test
    public void messagesTab() throws Exception {
        Activity login = ChatTest.logIn();
        // MainActivity is built from the intent that the login screen started, so it gets whatever
        // extras login passed along.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        ((ViewGroup) main.get().findViewById(R.id.bottom)).getChildAt(3).performClick();
        // Index 3 of the bottom bar opens the messages tab; idling the main looper for 100 ms lets
        // the switch finish and the fragments attach before their views are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View tab = page(main.get(), AllMessageFragment.class);
        RecyclerView list = tab.findViewById(R.id.message_recycler);
        // The first page holds 10 rows; row 4 shows an unread badge of 1, while a null in
        // assertRow means the badge must be GONE, as for row 0.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertRow(list, 0, "郑好", "好评！", null);
        assertRow(list, 4, "郑女士", "什么时候发货？", "1");

        // With the list at its last row, dragging up by 400 px loads more, which appends the
        // second page: 10 + 2 = 12 rows.
        list.scrollToPosition(9);
        pull(tab.findViewById(R.id.sr_fresh), -400);
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        // A message from buyer 305 to admin1 makes the list go back to its first page of 10, with
        // that buyer's conversation on top and 4 unread.
        buyer = new ChatTest.Buyer("im-token-buyer305");
        buyer.send("admin1", 1, "{\"content\":\"还在吗？\"}");
        waitFor(() -> list.getAdapter().getItemCount() == 10 && "七七".equals(text(list, 0, R.id.item_message_account)));
        assertRow(list, 0, "七七", "还在吗？", "4");

        // Tapping the row starts the chat screen with the buyer's id in the appUserId extra.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        assertEquals("305", open.getStringExtra("appUserId"));
        // main is paused while the chat screen runs and is resumed afterwards, and the list must
        // then show the reply as row 0's last message.
        main.pause();
        ChatTest.send(Robolectric.buildActivity(ConversationMineActivity.class, open).setup().get(), "在的，今天送到");
        assertEquals("在的，今天送到", ChatTest.context(buyer.next()).get("content").getAsString());
        main.resume();
        waitFor(() -> "在的，今天送到".equals(text(list, 0, R.id.item_message_message)));
        // Once the merchant has replied, the row shows that reply and no unread badge.
        assertRow(list, 0, "七七", "在的，今天送到", null);

        // Dragging down by 400 px refreshes the list, which drops back to the first page of 10
        // rows.
        pull(tab.findViewById(R.id.sr_fresh), 400);
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        // The header's second entry moves the message pager to index 1; the second list there
        // pages the same way, 10 rows and then 12, with 四哥 at position 10.
        View home = page(main.get(), HomeMessageFragment.class);
        home.findViewById(R.id.evaluation_fragment).performClick();
        assertEquals(1, ((ViewPager) home.findViewById(R.id.spell_group_viewpager)).getCurrentItem());
        View second = page(main.get(), AllMessageUnRefundFragment.class);
        RecyclerView other = second.findViewById(R.id.message_recycler);
        waitFor(() -> other.getAdapter().getItemCount() == 10);
        other.scrollToPosition(9);
        pull(second.findViewById(R.id.sr_fresh), -400);
        waitFor(() -> other.getAdapter().getItemCount() == 12);
        assertEquals("四哥", text(other, 10, R.id.item_message_account));
    }

    /** With a login the server no longer knows, the second conversation page stays up empty. */
    @Test
    public void aStaleLoginLeavesTheMessagesTabEmpty() throws Exception {
        // The next intent is taken before the servers are reset, so MainActivity starts with a
        // login that the reset server no longer knows.
        Intent next = shadowOf(ChatTest.logIn()).getNextStartedActivity();
        TestSupport.resetServers();
        // Sets ARouter's internal static mContext to the application before MainActivity is built.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView second = page(main, AllMessageUnRefundFragment.class).findViewById(R.id.message_recycler);
        // Waits until OkGo has no running calls and then drains the main looper, so the count is
        // read only after every answer has been handled; 0 rows means the refused request left the
        // list empty.
        waitFor(() -> OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, second.getAdapter().getItemCount());
    }

    /** The chat icon of an order row opens the chat with the order's buyer, who gets what is sent. */
    @Test
    @SuppressWarnings("unchecked")
    public void orderRowOpensChat() throws Exception {
        // Buyer 306 connects first, so the frame sent later from the chat can be read with
        // buyer.next().
        buyer = new ChatTest.Buyer("im-token-buyer306");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(ChatTest.logIn()).getNextStartedActivity()).setup().get();
        RecyclerView orders = page(main, OrderEcommendedOnGoingFragment.class).findViewById(R.id.recyclerView);
        waitFor(() -> orders.getAdapter().getItemCount() > 3);
        // Row 3 is bound by hand into a new view holder instead of being scrolled to, so its chat
        // icon can be clicked whether or not it is laid out on screen.
        RecyclerView.ViewHolder row = orders.getAdapter().createViewHolder(orders, orders.getAdapter().getItemViewType(3));
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) orders.getAdapter()).bindViewHolder(row, 3);
        row.itemView.findViewById(R.id.item_order_on_going_order_message_image).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The order row passes the buyer's id as userId, while the messages list uses appUserId.
        assertEquals("306", open.getStringExtra("userId"));
        ConversationMineActivity chat = Robolectric.buildActivity(ConversationMineActivity.class, open).setup().get();
        assertEquals("周周", ((TextView) chat.findViewById(R.id.base_tv_title)).getText().toString());
        ChatTest.send(chat, "您的订单已出货");
        JsonObject frame = buyer.next();
        JsonObject got = frame.getAsJsonObject("data");
        // Sender, receiver and conversation type are joined into one string, so a failure shows
        // all three at once: admin1, 306 and 2.
        assertEquals("admin1 306 2", got.get("msgSenderId").getAsString() + " " + got.get("msgReceiverId").getAsString()
                + " " + got.get("msgConversationType").getAsInt());
        assertEquals("您的订单已出货", ChatTest.context(frame).get("content").getAsString());
    }

    /** The socket: connected at login and at a start logged in, closed for good at exit and at logout. */
    @Test
    public void socketLife() throws Exception {
        Activity login = ChatTest.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // Two back key-downs are sent one after the other; isFinishing confirms that the pair
        // exits the main screen, after which the socket must be closed for good.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        ChatTest.closedForGood();

        // SplashActivity may show an agreement dialog; it is accepted only if it is present and
        // showing, so the test works either way.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog agreement = ShadowAlertDialog.getLatestAlertDialog();
        if (agreement != null && agreement.isShowing()) {
            agreement.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        // Idles four seconds of looper time for the splash, then waits until the server sees
        // admin1 online and WsManager reports CONNECT_SUCCESS, which shows that starting while
        // logged in reconnects the socket.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitFor(() -> ChatServer.online("admin1") && WsManager.getInstance().getStatus() == WsStatus.CONNECT_SUCCESS);
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom)).getChildAt(4).performClick();
        // Index 4 of the bottom bar is the mine tab, whose settings image leads to the logout
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.home_mine_setting_image).performClick();
        Activity settings = Robolectric.buildActivity(MineSettingOutLoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Moves the clock on by a second before the logout tap, as click does in
        // MineShopAdminsTest, so the app's time-based tap guard lets the tap through.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        settings.findViewById(R.id.mine_setting_out_login).performClick();
        waitFor(settings::isFinishing);
        ChatTest.closedForGood();
    }

    /**
     * Checks a row's name and last message, and its unread badge: GONE when unread is null,
     * otherwise VISIBLE with exactly that text.
     */
    private static void assertRow(RecyclerView list, int at, String name, String message, String unread) {
        assertEquals(name, text(list, at, R.id.item_message_account));
        assertEquals(message, text(list, at, R.id.item_message_message));
        View badge = list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.item_message_count);
        assertEquals(unread == null ? View.GONE : View.VISIBLE, badge.getVisibility());
        if (unread != null) {
            assertEquals(unread, ((TextView) badge).getText().toString());
        }
    }

    private static String text(RecyclerView list, int at, int id) {
        // Scrolls to the row and idles 50 ms so RecyclerView lays it out; returns null when there
        // is no holder at that position, so waitFor conditions can compare with equals instead of
        // throwing.
        list.scrollToPosition(at);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(at);
        return row == null ? null : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    /** A finger drag on the refresh layout: down (dy > 0) refreshes, up at the list's end loads more. */
    private static void pull(View layout, int dy) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Event times start at the current uptime, with each event 20 ms after the last.
        long t = SystemClock.uptimeMillis();
        // Four events at x 100: down at y 300, moves to a quarter and a half of dy, and up at 300
        // + dy; with dy = -400 the y values are 300, 200, 100 and -100.
        int[] ys = {300, 300 + dy / 4, 300 + dy / 2, 300 + dy};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0));
        }
    }

    /** The fragment of that class anywhere in the main screen's tabs and pages. */
    private static Fragment fragment(MainActivity main, Class<?> type) {
        // Breadth-first search that starts from the activity's top-level fragments; only fragments
        // that are added have their child fragments queued.
        List<Fragment> todo = new ArrayList<>(main.getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            Fragment f = todo.remove(0);
            if (type.isInstance(f)) {
                return f;
            }
            todo.addAll(f.isAdded() ? f.getChildFragmentManager().getFragments() : new ArrayList<Fragment>());
        }
        // Fails the test with the class's simple name when no fragment of that type exists
        // anywhere in the tree.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View page(MainActivity main, Class<?> type) {
        // Root view of the fragment that was found; this is null if that fragment has not created
        // its view yet.
        return fragment(main, type).getView();
    }
}
