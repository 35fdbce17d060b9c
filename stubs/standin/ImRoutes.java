// Stand-in for the app's API and chat HTTP servers (those servers can't be had): chat conversations, unread counts and goods for chat.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The conversations of chat.conversations belong to one admin ("admin" + adminId) and one buyer
 * (appUserId, of chat.buyers); their messages are stored with msgContext as an object and handed
 * out with it as a JSON string, as the app's beans read it. {@link ChatServer} adds the messages.
 */
final class ImRoutes {
    private ImRoutes() {
    }

    /** On the API stand-in. */
    static void register(ApiServer api) {
        api.get("/sm-goods/getSpuInfoforim", ImRoutes::goods);
    }

    /** On the chat HTTP stand-in. */
    static void registerIm(ApiServer im) {
        im.get("/wpim-seller/queryimlist", ImRoutes::conversations);
        im.get("/wpim-seller/queryallunreadmessagecount", r -> {
            synchronized (ChatServer.LOCK) {
                int count = 0;
                for (JsonObject c : of(r.admin)) {
                    count += c.get("unReadCount").getAsInt();
                }
                return ApiServer.ok(count);
            }
        });
    }

    /** The admin's conversations, newest message first: one row per buyer with its last message. */
    private static Object conversations(ApiServer.Req r) {
        synchronized (ChatServer.LOCK) {
            List<JsonObject> mine = of(r.admin);
            mine.sort(Comparator.comparingLong(c -> -last(c).get("msgSendTime").getAsLong()));
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject c : mine) {
                JsonObject buyer = buyer(c.get("appUserId").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("appUserId", c.get("appUserId").getAsString());
                row.addProperty("userNickname", buyer.get("userNickname").getAsString());
                row.addProperty("userPortrait", buyer.get("userPortrait").getAsString());
                row.addProperty("unReadCount", c.get("unReadCount").getAsInt());
                row.addProperty("msgSendTime", last(c).get("msgSendTime").getAsLong());
                row.addProperty("msgContext", last(c).get("msgContext").toString());
                row.addProperty("msgConversationType", c.get("msgConversationType").getAsInt());
                rows.add(row);
            }
            return ApiServer.ok(ApiServer.page(rows, r.intParam("pageNum", 1), r.intParam("pageSize", 10)));
        }
    }

    /** Goods to send in a chat: type 1 all, 2 bought, 3 viewed, 4 favourites (chat.goods types); keywords in the title. */
    private static Object goods(ApiServer.Req r) {
        int type = r.intParam("type", 1);
        String keywords = r.param("keywords", "");
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement e : StandIns.section("chat").getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if ((type == 1 || g.getAsJsonArray("types").contains(new JsonPrimitive(type)))
                    && g.get("skuTitle").getAsString().contains(keywords)) {
                JsonObject item = g.deepCopy();
                item.remove("types");
                found.add(item);
            }
        }
        return ApiServer.ok(ApiServer.page(found, r.intParam("pageNum", 1), r.intParam("pageSize", 10)));
    }

    private static List<JsonObject> of(JsonObject admin) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : StandIns.section("chat").getAsJsonArray("conversations")) {
            if (e.getAsJsonObject().get("adminId").getAsInt() == admin.get("adminId").getAsInt()) {
                mine.add(e.getAsJsonObject());
            }
        }
        return mine;
    }

    private static JsonObject last(JsonObject conversation) {
        JsonArray messages = conversation.getAsJsonArray("messages");
        return messages.get(messages.size() - 1).getAsJsonObject();
    }

    /** The buyer of chat.buyers with that appUserId, or null. */
    static JsonObject buyer(String appUserId) {
        for (JsonElement e : StandIns.section("chat").getAsJsonArray("buyers")) {
            if (e.getAsJsonObject().get("appUserId").getAsString().equals(appUserId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
