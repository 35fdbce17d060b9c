/*
 * Tests the merchant chat against ChatServer over a WebSocket, with Buyer as a second client on
 * the other end. Messages the app posts on EventBus are collected in posted. Frames the buyer
 * receives are read with Buyer.next. Before each test, freshSocket replaces the process-wide
 * WsManager through reflection so each test connects anew. logIn waits for the connection, and
 * openChat builds the chat screen the way the app starts it. clockUntil and closedForGood move the
 * main looper's clock for the heartbeat and reconnect timers.
 */
package com.kh.shopmerchants;

import static com.kh.shopmerchants.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.im.immine.R;
import com.im.immine.StartChatSet;
import com.im.immine.WsManager;
import com.im.immine.WsStatus;
import com.im.immine.activity.ConversationMineActivity;
import com.im.immine.activity.ImGoodActivity;
import com.im.immine.activity.SelectFileActivity;
import com.im.immine.activity.UserMessageActivity;
import com.im.immine.been.MsgConversationCountBean;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.SPutils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import standin.ChatServer;

/** Chat with buyers over the chat stand-in, and the socket protocol WsManager rests on. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Filled by onMessage and read by waitFor conditions; a copy-on-write list keeps those reads
     * from failing while a message is added.
     */
    private final List<MsgConversationCountBean.DataBean.ListBean> posted = new CopyOnWriteArrayList<>();
    /**
     * Set only by tests that need a buyer, which is why tearDown checks it before disconnecting.
     */
    private Buyer buyer;

    @Before
    public void setUp() throws Exception {
        freshSocket();
    }

    /** Resets the stand-ins; WsManager is one per process and Robolectric keeps it from the last test: closed, started anew. */
    static void freshSocket() throws Exception {
        TestSupport.resetServers();
        // mInstance is private and static, so clearing it takes reflection.
        Field instance = WsManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // The old instance's heartbeat is stopped and its socket closed before the field is
        // cleared; otherwise it would stay connected with nothing to close it.
        if (WsManager.getInstance() != null) {
            WsManager.getInstance().cancelHeartbeat();
            WsManager.getInstance().disconnect();
        }
        instance.set(null, null);
        // the last test's socket is gone from the server, so nothing is delivered to it
        waitFor(() -> !ChatServer.online("admin1"));
        WsManager.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Stops this test's socket and timers so freshSocket finds nothing running.
        WsManager.getInstance().cancelHeartbeat();
        WsManager.getInstance().disconnect();
        if (buyer != null) {
            buyer.ws.disconnect();
        }
        // Only socketProtocol registers this test with EventBus.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MsgConversationCountBean.DataBean.ListBean msg) {
        posted.add(msg);
    }

    /** Codes 50 and 6 post and store the message, a ping goes out every 30 s, a drop reconnects, code 2 clears the token and the socket. */
    @Test
    public void socketProtocol() throws Exception {
        EventBus.getDefault().register(this);
        buyer = new Buyer("im-token-buyer302");
        // Sent before the merchant connects; the message must still reach the app once logIn
        // connects.
        buyer.send("admin1", 1, "{\"content\":\"离线时发的\"}");
        logIn();
        waitFor(() -> posted.size() == 1);
        assertEquals("302", posted.get(0).getMsgSenderId());
        // The delivered content has the sender's nickname added to what the buyer sent.
        assertEquals("{\"content\":\"离线时发的\",\"senderUserNickname\":\"四哥\"}", posted.get(0).getMsgContext());
        buyer.send("admin1", 1, "{\"content\":\"在线时发的\"}");
        waitFor(() -> posted.size() == 2);
        assertTrue(posted.get(1).getMsgContext().contains("在线时发的"));
        // both came with no chat open; the chat opened now shows them
        ActivityController<ConversationMineActivity> open = openChat("302", "四哥", 1, "");
        // Two rows, in the order sent.
        assertEquals("2 离线时发的 在线时发的", rows(open.get()) + " " + text(row(open.get(), 0), R.id.tv_content) + " " + text(row(open.get(), 1), R.id.tv_content));
        // The chat is closed so the later steps run with no chat screen open.
        open.pause().stop().destroy();

        // The ping count is recorded, 30 seconds of clock pass, and exactly one more ping must
        // arrive.
        int pings = ChatServer.pings("admin1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        waitFor(() -> ChatServer.pings("admin1") == pings + 1);

        ChatServer.drop("admin1");
        reconnected();

        SPutils.setString(RuntimeEnvironment.getApplication(), "imAppTokenMerchant", "im-token-stale");
        ChatServer.drop("admin1");
        waitFor(() -> WsManager.getInstance().getStatus() == WsStatus.CONNECTING);
        // The default "x" keeps a missing key from counting as cleared; the reconnect with the
        // stale token must leave the token empty.
        clockUntil(() -> SPutils.getString(RuntimeEnvironment.getApplication(), "imAppTokenMerchant", "x").isEmpty());
        // After the token is cleared, no reconnect may follow.
        closedForGood();
    }

    /** Text and emoji both ways, one's own avatar opens the user screen, and the chat keeps its messages. */
    @Test
    public void chatWithBuyer() throws Exception {
        buyer = new Buyer("im-token-buyer302");
        logIn();
        ActivityController<ConversationMineActivity> open = openChat("302", "四哥", 1, "");
        ConversationMineActivity chat = open.get();
        send(chat, "你好，马上发货");
        JsonObject got = buyer.next();
        assertEquals(50, got.get("code").getAsInt());
        assertEquals("admin1", got.getAsJsonObject("data").get("msgSenderId").getAsString());
        assertTrue(got.getAsJsonObject("data").get("msgContext").getAsString().contains("你好，马上发货"));

        buyer.send("admin1", 1, "{\"content\":\"谢谢老板\"}");
        waitFor(() -> rows(chat) == 2);
        assertEquals("谢谢老板", text(row(chat, 1), R.id.tv_content));
        // An incoming row has no resend mark at all, while one's own row has one that stays hidden
        // after a successful send.
        assertEquals(null, row(chat, 1).findViewById(R.id.jmui_fail_resend_ib));
        assertEquals(View.GONE, row(chat, 0).findViewById(R.id.jmui_fail_resend_ib).getVisibility());

        chat.findViewById(R.id.tv_emoji).performClick();
        ViewPager pages = chat.findViewById(R.id.vp_emoji);
        assertEquals(View.VISIBLE, pages.getVisibility());
        // Takes the first cell of the third emoji page; the following send must carry that emoji
        // alone as the content.
        GridView last = (GridView) pages.getAdapter().instantiateItem(pages, 2);
        last.getAdapter().getView(0, null, last).findViewById(R.id.tv_emoji).performClick();
        chat.findViewById(R.id.tv_send).performClick();
        // Character.toChars gives the two-char surrogate pair for a code point above U+FFFF.
        assertEquals(new String(Character.toChars(0x1F63E)), context(buyer.next()).get("content").getAsString());

        // Row 0 is one's own message, so its avatar opens UserMessageActivity.
        row(chat, 0).findViewById(R.id.jmui_avatar_iv).performClick();
        Intent user = shadowOf(chat).getNextStartedActivity();
        assertEquals(UserMessageActivity.class.getName(), user.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(UserMessageActivity.class, user).setup().get();
        screen.findViewById(R.id.report).performClick();
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());

        open.pause().stop().destroy();
        ConversationMineActivity again = openChat("302", "四哥", 1, "").get();
        // The reopened chat loads the three earlier messages: the text, the buyer's reply and the
        // emoji.
        assertEquals(3, rows(again));
        assertEquals("你好，马上发货", text(row(again, 0), R.id.tv_content));
        // a link message from the buyer draws as a row of its own
        buyer.send("admin1", 4, "{\"skuTitle\":\"土蜂蜜 500g\",\"skuVipPrice\":58.0,\"skuMainImages\":\"x\"}");
        waitFor(() -> rows(again) == 4);
        assertNotNull(row(again, 3));
    }

    /** An image is picked and uploaded, a file chosen, a product picked: each goes out as its URL or card. */
    @Test
    public void imageFileAndProduct() throws Exception {
        buyer = new Buyer("im-token-buyer303");
        logIn();
        ConversationMineActivity chat = openChat("303", "王五五", 2, "").get();
        chat.findViewById(R.id.tv_more).performClick();
        chat.findViewById(R.id.tv_image).performClick();
        // The image picker is started for a result, so the test captures that intent and answers
        // it.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        Uri image = Uri.parse("content://media/external/images/1");
        // Registers a three-byte stream for the URI so the upload has content to read.
        shadowOf(chat.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        JsonObject context = context(buyer.next());
        assertTrue(context.get("imageUri").getAsString().matches("https://www.shop.example/upload/im/\\w+\\.jpg"));

        File file = new File(Environment.getExternalStorageDirectory(), "报价单.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 2048 bytes, which must arrive as size 2.0, that is 2048 / 1024.
            out.write(new byte[2048]);
        }
        chat.findViewById(R.id.tv_file).performClick();
        Intent select = shadowOf(chat).getNextStartedActivityForResult().intent;
        SelectFileActivity files = Robolectric.buildActivity(SelectFileActivity.class, select).setup().get();
        ListView list = files.findViewById(R.id.lv_file);
        int at = 0;
        // Steps through the file list until the adapter item equals the created file.
        while (!file.equals(list.getAdapter().getItem(at))) {
            at++;
        }
        list.performItemClick(null, at, at);
        // Passes the file screen's result back to the chat as its activity result.
        shadowOf(chat).receiveResult(select, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
        context = context(buyer.next());
        assertEquals("报价单.txt", context.get("name").getAsString());
        assertEquals(2.0, context.get("size").getAsDouble(), 0);

        chat.findViewById(R.id.tv_good).performClick();
        Intent goods = shadowOf(chat).getNextStartedActivityForResult().intent;
        ImGoodActivity picker = Robolectric.buildActivity(ImGoodActivity.class, goods).setup().get();
        GridView grid = picker.findViewById(R.id.gv_im_good);
        // The first tab lists 10 goods, the tab at index 3 lists 5, and searching must narrow the
        // list to one.
        waitFor(() -> grid.getAdapter().getCount() == 10);
        ((android.support.design.widget.TabLayout) picker.findViewById(R.id.fl_tab)).getTabAt(3).select();
        waitFor(() -> grid.getAdapter().getCount() == 5);
        ((EditText) picker.findViewById(R.id.fl_auto_search)).setText("蜂蜜");
        ((EditText) picker.findViewById(R.id.fl_auto_search)).onEditorAction(0);
        waitFor(() -> grid.getAdapter().getCount() == 1);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_im_send).performClick();
        shadowOf(chat).receiveResult(goods, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        JsonObject product = buyer.next().getAsJsonObject("data");
        // A product goes out as msgType 5, with title, price and spuId in its context.
        assertEquals(5, product.get("msgType").getAsInt());
        assertTrue(product.get("msgContext").getAsString().contains("\"skuTitle\":\"土蜂蜜 500g\",\"skuVipPrice\":58.0,\"spuId\":112"));
        // The image, the file and the product each add one row.
        assertEquals(3, rows(chat));
    }

    /** A message the server refuses (code 0) shows its resend mark, also when the chat opens again; a tap sends it again. */
    @Test
    public void failedSendShowsResendMark() throws Exception {
        logIn();
        // No appUserId and user 29999: sends to this chat are refused with code 0.
        ActivityController<ConversationMineActivity> open = openChat("", "某买家", 2, "29999");
        send(open.get(), "在吗");
        waitFor(() -> mark(open.get()) == View.VISIBLE);
        row(open.get(), 0).findViewById(R.id.jmui_fail_resend_ib).performClick();
        // A tap hides the mark at once while the message is sent again; the second refusal shows
        // it again.
        assertEquals(View.GONE, mark(open.get()));
        waitFor(() -> mark(open.get()) == View.VISIBLE);
        open.pause().stop().destroy();
        // The refusal is kept with the message, so a newly opened chat shows the mark too.
        assertEquals(View.VISIBLE, mark(openChat("", "某买家", 2, "29999").get()));
    }

    /** Logs in through the login screen, which connects the socket. */
    static Activity logIn() throws Exception {
        Activity login = TestSupport.logIn();
        // Waits for both sides: the server sees admin1 online and WsManager reports success.
        waitFor(() -> ChatServer.online("admin1") && WsManager.getInstance().getStatus() == WsStatus.CONNECT_SUCCESS);
        return login;
    }

    private static void reconnected() {
        // First waits until the drop is seen and the client is CONNECTING, so the clock steps
        // below start after the reconnect timer is queued.
        waitFor(() -> !ChatServer.online("admin1") && WsManager.getInstance().getStatus() == WsStatus.CONNECTING);
        clockUntil(() -> ChatServer.online("admin1") && WsManager.getInstance().getStatus() == WsStatus.CONNECT_SUCCESS);
    }

    /**
     * Runs the app's clock on a second at a time until the condition holds: the socket's thread
     * queues the 3 s reconnect a moment after it shows CONNECTING.
     */
    private static void clockUntil(BooleanSupplier condition) {
        waitFor(() -> {
            // Advances the main looper one second per poll of waitFor.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return condition.getAsBoolean();
        });
    }

    /** The socket stays closed: no connection is opened in two minutes. */
    static void closedForGood() throws InterruptedException {
        // Records the number of opened connections, runs 120 one-second steps with a short real
        // sleep between them, and requires no new opens.
        int opens = ChatServer.opens();
        for (int s = 0; s < 120; s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(5);
        }
        assertEquals(opens, ChatServer.opens());
        assertFalse(ChatServer.online("admin1"));
    }

    /** The chat as a list row or an order row opens it. */
    static ActivityController<ConversationMineActivity> openChat(String appUserId, String nickname, int type, String userId) {
        // A plain activity serves only as the starter; the intent StartChatSet starts from it is
        // built into the chat screen.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        new StartChatSet(from, "").chatSet("detail", appUserId, nickname, type, userId, "1");
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(ConversationMineActivity.class, intent).setup();
    }

    static void send(ConversationMineActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_content)).setText(text);
        chat.findViewById(R.id.tv_send).performClick();
    }

    static int rows(ConversationMineActivity chat) {
        return ((ListView) chat.findViewById(R.id.lv_chat)).getAdapter().getCount();
    }

    static View row(ConversationMineActivity chat, int i) {
        ListView list = chat.findViewById(R.id.lv_chat);
        // Builds a new row view for index i on each call, with no view to reuse.
        return list.getAdapter().getView(i, null, list);
    }

    private static int mark(ConversationMineActivity chat) {
        return row(chat, 0).findViewById(R.id.jmui_fail_resend_ib).getVisibility();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static JsonObject context(JsonObject frame) {
        // msgContext is itself JSON text inside the frame, so it is parsed a second time.
        return JsonParser.parseString(frame.getAsJsonObject("data").get("msgContext").getAsString()).getAsJsonObject();
    }

    /** A buyer's own client of the chat stand-in. */
    static class Buyer extends WebSocketAdapter {
        /**
         * Filled on the socket's thread and polled from the test.
         */
        final Queue<JsonObject> frames = new ConcurrentLinkedQueue<>();
        final WebSocket ws;

        Buyer(String token) throws Exception {
            // The address goes through HttpUtils.serverUrl before the buyer's token is appended as
            // IMToken.
            ws = new WebSocketFactory().createSocket(HttpUtils.serverUrl("ws://203.0.113.10:61616/websocket?IMToken=") + token)
                    .addListener(this).connect();
        }

        @Override
        public void onTextMessage(WebSocket websocket, String text) {
            frames.add(JsonParser.parseString(text).getAsJsonObject());
        }

        void send(String to, int type, String context) {
            // The context is put in unquoted, so callers pass JSON object text; "b" plus nanoTime
            // gives each message its own msgRandomStr.
            ws.sendText("{\"msgConversationType\":2,\"msgType\":" + type + ",\"msgRandomStr\":\"b" + System.nanoTime()
                    + "\",\"msgReceiverId\":\"" + to + "\",\"msgContext\":" + context + "}");
        }

        JsonObject next() {
            // Waits for a frame, then returns the oldest one received.
            waitFor(() -> !frames.isEmpty());
            return frames.poll();
        }
    }
}
