// Stand-in for the chat server (that server can't be had): the WebSocket /websocket that the app's WsManager and the buyers talk to.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A client connects to /websocket with its IM token in the query (IMToken): an admin's adminImToken
 * makes it "admin" + adminId, a buyer's imToken (chat.buyers) its appUserId; any other token is
 * answered {"code":2}. "ping" frames keep it alive and get no answer. A message (the JSON of the
 * app's MsgConversationSend) between an admin and a buyer is stored in their conversation and
 * sent to the receiver's connections as {"code":50, "msgRandomStr", "data":{.., msgContext as a
 * JSON string}}, never back to the sender; kept while the receiver is away, it goes out as code 6
 * when the receiver connects. A message that can't be delivered (no such receiver, no content) is
 * answered {"code":0, "msgRandomStr"}.
 */
public final class ChatServer extends WebSocketServer {
    static final Object LOCK = new Object();
    private static final Map<String, Set<WebSocket>> ONLINE = new ConcurrentHashMap<>();
    private static final Map<String, Integer> PINGS = new ConcurrentHashMap<>();
    private static final AtomicInteger OPENS = new AtomicInteger();
    private final CountDownLatch started = new CountDownLatch(1);

    private ChatServer(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    static ChatServer open(int port) {
        ChatServer server = new ChatServer(port);
        server.start();
        try {
            server.started.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return server;
    }

    /** Stops the server; its clients see the connection closed by the server. */
    void close() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ONLINE.clear();
    }

    /** Whether the chat user ("admin1", a buyer's appUserId) has a live connection. */
    public static boolean online(String id) {
        Set<WebSocket> conns = ONLINE.get(id);
        return conns != null && !conns.isEmpty();
    }

    /** How many connections clients have opened in this run, with any token. */
    public static int opens() {
        return OPENS.get();
    }

    /** How many "ping" frames the chat user has sent in this run. */
    public static int pings(String id) {
        return PINGS.getOrDefault(id, 0);
    }

    /** Closes the chat user's connections from the server's side, as a dropped connection. */
    public static void drop(String id) {
        for (WebSocket conn : ONLINE.getOrDefault(id, ConcurrentHashMap.<WebSocket>newKeySet())) {
            conn.close(1001, "连接已断开");
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        OPENS.incrementAndGet();
        URI uri = URI.create(handshake.getResourceDescriptor());
        if (!"/websocket".equals(uri.getPath())) {
            conn.close(1008, "没有该接口");
            return;
        }
        String token = "";
        for (String pair : (uri.getRawQuery() == null ? "" : uri.getRawQuery()).split("&")) {
            if (pair.startsWith("IMToken=")) {
                token = URLDecoder.decode(pair.substring(8), StandardCharsets.UTF_8);
            }
        }
        synchronized (LOCK) {
            String id = user(token);
            if (id == null) {
                conn.send("{\"code\":2,\"message\":\"IMToken无效，请重新登录\"}");
                return;
            }
            conn.setAttachment(id);
            ONLINE.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet()).add(conn);
            for (JsonElement c : StandIns.section("chat").getAsJsonArray("conversations")) {
                for (JsonElement e : c.getAsJsonObject().getAsJsonArray("messages")) {
                    JsonObject m = e.getAsJsonObject();
                    if (m.get("msgReceiverId").getAsString().equals(id) && m.has("msgReceivedStatus")
                            && m.get("msgReceivedStatus").getAsInt() == 0) {
                        m.addProperty("msgReceivedStatus", 1);
                        conn.send(frame(6, m));
                    }
                }
            }
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        String id = conn.getAttachment();
        if (id != null && ONLINE.containsKey(id)) {
            ONLINE.get(id).remove(conn);
        }
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        String sender = conn.getAttachment();
        if (sender == null) {
            conn.send("{\"code\":2,\"message\":\"IMToken无效，请重新登录\"}");
            return;
        }
        if ("ping".equals(text)) {
            PINGS.merge(sender, 1, Integer::sum);
            return;
        }
        JsonObject in;
        try {
            in = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            in = new JsonObject();
        }
        String random = in.has("msgRandomStr") ? in.get("msgRandomStr").getAsString() : "";
        synchronized (LOCK) {
            int type = in.has("msgType") ? in.get("msgType").getAsInt() : 0;
            boolean complete = type >= 1 && type <= 5 && in.has("msgContext") && in.get("msgContext").isJsonObject();
            JsonObject conversation = complete && in.has("msgReceiverId") ? conversation(sender, in.get("msgReceiverId").getAsString(), in) : null;
            if (conversation == null) {
                JsonObject answer = new JsonObject();
                answer.addProperty("code", 0);
                answer.addProperty("message", complete ? "消息发送失败：对方不存在" : "消息发送失败：消息内容不完整");
                answer.addProperty("msgRandomStr", random);
                conn.send(answer.toString());
                return;
            }
            JsonObject context = in.getAsJsonObject("msgContext");
            if (!context.has("senderUserNickname")) {
                context.addProperty("senderUserNickname", nickname(sender));
            }
            String receiver = in.get("msgReceiverId").getAsString();
            JsonObject m = new JsonObject();
            m.addProperty("msgSenderId", sender);
            m.addProperty("msgReceiverId", receiver);
            m.addProperty("msgType", type);
            m.addProperty("msgConversationType", in.has("msgConversationType") ? in.get("msgConversationType").getAsInt()
                    : conversation.get("msgConversationType").getAsInt());
            m.add("msgContext", context);
            m.addProperty("msgSendTime", System.currentTimeMillis());
            m.addProperty("msgRandomStr", random);
            m.addProperty("msgReceivedStatus", online(receiver) ? 1 : 0);
            m.addProperty("msgOffLine", online(receiver) ? 0 : 1);
            conversation.getAsJsonArray("messages").add(m);
            // a buyer's message waits unread; the admin's answer reads the conversation
            conversation.addProperty("unReadCount", sender.startsWith("admin") ? 0 : conversation.get("unReadCount").getAsInt() + 1);
            for (WebSocket to : ONLINE.getOrDefault(receiver, ConcurrentHashMap.<WebSocket>newKeySet())) {
                to.send(frame(50, m));
            }
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            ex.printStackTrace();
            started.countDown();
        }
    }

    /** The frame of a delivered message: its fields, msgContext as a JSON string. */
    private static String frame(int code, JsonObject m) {
        JsonObject data = m.deepCopy();
        data.addProperty("msgContext", m.get("msgContext").toString());
        data.addProperty("appKey", StandIns.section("chat").get("appKey").getAsString());
        data.addProperty("msgSentStatus", 1);
        data.addProperty("msgStatus", 1);
        data.addProperty("msgDelflag", 0);
        JsonObject f = new JsonObject();
        f.addProperty("code", code);
        f.addProperty("message", code == 6 ? "离线消息" : "新消息");
        f.addProperty("msgRandomStr", m.get("msgRandomStr").getAsString());
        f.add("data", data);
        return f.toString();
    }

    /** "admin" + adminId for an admin's IM token, the appUserId for a buyer's, else null. */
    private static String user(String token) {
        for (JsonElement e : StandIns.section("merchant").getAsJsonArray("admins")) {
            if (e.getAsJsonObject().get("adminImToken").getAsString().equals(token)) {
                return "admin" + e.getAsJsonObject().get("adminId").getAsInt();
            }
        }
        for (JsonElement e : StandIns.section("chat").getAsJsonArray("buyers")) {
            if (e.getAsJsonObject().get("imToken").getAsString().equals(token)) {
                return e.getAsJsonObject().get("appUserId").getAsString();
            }
        }
        return null;
    }

    private static JsonObject admin(String id) {
        for (JsonElement e : StandIns.section("merchant").getAsJsonArray("admins")) {
            if (id.equals("admin" + e.getAsJsonObject().get("adminId").getAsInt())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String nickname(String id) {
        JsonObject admin = admin(id);
        return admin != null ? admin.get("adminNickname").getAsString() : ImRoutes.buyer(id).get("userNickname").getAsString();
    }

    /** The conversation of an admin and a buyer (started when new), or null for any other pair. */
    private static JsonObject conversation(String sender, String receiver, JsonObject in) {
        JsonObject admin = admin(sender) != null ? admin(sender) : admin(receiver);
        String buyer = admin(sender) != null ? receiver : sender;
        if (admin == null || ImRoutes.buyer(buyer) == null) {
            return null;
        }
        int adminId = admin.get("adminId").getAsInt();
        for (JsonElement e : StandIns.section("chat").getAsJsonArray("conversations")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("adminId").getAsInt() == adminId && c.get("appUserId").getAsString().equals(buyer)) {
                return c;
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("adminId", adminId);
        c.addProperty("appUserId", buyer);
        c.addProperty("msgConversationType", in.has("msgConversationType") ? in.get("msgConversationType").getAsInt() : 2);
        c.addProperty("unReadCount", 0);
        c.add("messages", new com.google.gson.JsonArray());
        StandIns.section("chat").getAsJsonArray("conversations").add(c);
        return c;
    }
}
