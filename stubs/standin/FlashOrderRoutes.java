// Stand-in for the app's API server (that server can't be had): endpoints for the flash-delivery orders.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Orders of flashOrders.orders. Seeded with "day" (days before today) and clock times; the first
 * read of a load makes them dates: oderPaymentTime "yyyy-MM-dd HH:mm", receivingordertime millis.
 * orderStatus: 80 待接单 → 2 待出货 (接单) → 3 待配送 (出货) → 10 → 56 → 60; 80 → 1 (拒绝接单).
 * afterSaleStatus: 10 新申请 → 60 退款完成 (confirmRefund) or 70 已拒绝 (cancelAfterSaleApply).
 */
final class FlashOrderRoutes {
    private FlashOrderRoutes() {
    }

    static void register(ApiServer api) {
        api.get("/sm-order/orders", FlashOrderRoutes::list);
        api.get("/sm-order/orderssearch", FlashOrderRoutes::search);
        api.post("/sm-order/orderreceiving", r -> move(r, 80, 2, "接单成功", "该订单不是待接单状态，不能接单"));
        api.post("/sm-order/refuseToSend", r -> move(r, 80, 1, "已拒绝接单", "该订单不是待接单状态，不能拒绝"));
        api.post("/sm-order/sendGoods", r -> move(r, 2, 3, "出货成功", "该订单不是待出货状态，不能出货"));
        api.post("/sm-order/confirmRefund", FlashOrderRoutes::confirmRefund);
        api.post("/sm-order/cancelAfterSaleApply", FlashOrderRoutes::cancelAfterSale);
    }

    private static List<JsonObject> orders() {
        List<JsonObject> all = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        for (JsonElement e : StandIns.section("flashOrders").getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("day")) {
                long day = c.getTimeInMillis() - o.remove("day").getAsInt() * 86400000L;
                o.addProperty("oderPaymentTime", ymd(day) + " " + o.get("oderPaymentTime").getAsString());
                String[] hm = o.get("receivingordertime").getAsString().split(":");
                o.addProperty("receivingordertime", hm.length < 2 ? "" : String.valueOf(
                        day + (Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1])) * 60000L));
            }
            all.add(o);
        }
        return all;
    }

    private static String ymd(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /** state picks the list; refund and history lists keep the day dateStr; sort 1 newest first. */
    private static Object list(ApiServer.Req r) {
        String state = r.param("state", "");
        Predicate<JsonObject> p;
        switch (state) {
            case "order_in_progress":
                p = o -> after(o) == 0 && Arrays.asList(2, 3, 10, 56).contains(status(o));
                break;
            case "new_orders":
                p = o -> after(o) == 0 && status(o) == 80;
                break;
            case "sending_order":
                p = o -> after(o) == 0 && status(o) == 2;
                break;
            case "refund_orders":
                p = o -> after(o) != 0;
                break;
            case "history_order_all":
                p = o -> true;
                break;
            case "history_order_cancel":
                p = o -> status(o) == 1 || status(o) == 70;
                break;
            default:
                return ApiServer.fail(0, "未知的订单类型：" + state);
        }
        String day = r.param("dateStr", "");
        boolean byDay = state.startsWith("refund") || state.startsWith("history");
        if (byDay && !day.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return ApiServer.fail(0, "日期格式错误");
        }
        return answer(r, p.and(o -> !byDay || o.get("oderPaymentTime").getAsString().startsWith(day)), r.intParam("sort", 1));
    }

    /**
     * keywords is matched in the buyer's name, phone, nickname, address and goods names. The
     * search screens' sort: 1 oldest first, 2 newest first.
     */
    private static Object search(ApiServer.Req r) {
        String k = r.param("keywords", "").trim();
        return answer(r, o -> {
            StringBuilder text = new StringBuilder();
            for (String f : new String[]{"receiveName", "receiverPhone", "buyersNickname", "receiveAddressInfo"}) {
                text.append(o.get(f).getAsString()).append('\n');
            }
            for (JsonElement d : o.getAsJsonArray("orderDetailViewList")) {
                text.append(d.getAsJsonObject().get("goodsName").getAsString()).append('\n');
            }
            return text.toString().contains(k);
        }, r.intParam("sort", 2) == 1 ? 0 : 1);
    }

    private static Object answer(ApiServer.Req r, Predicate<JsonObject> p, int sort) {
        List<JsonElement> hits = new ArrayList<>();
        orders().stream().filter(p)
                .sorted(Comparator.comparing((JsonObject o) -> o.get("oderPaymentTime").getAsString()))
                .forEach(hits::add);
        if (sort == 1) {
            Collections.reverse(hits);
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderDec", "共" + hits.size() + "单");
        data.add("pageInfo", ApiServer.page(hits, r.intParam("pageNum", 1), r.intParam("pageSize", 10)));
        return ApiServer.ok(data);
    }

    private static int status(JsonObject o) {
        return o.get("orderStatus").getAsInt();
    }

    private static int after(JsonObject o) {
        return o.get("afterSaleStatus").getAsInt();
    }

    private static JsonObject byId(int orderId) {
        for (JsonObject o : orders()) {
            if (o.get("orderId").getAsInt() == orderId) {
                return o;
            }
        }
        return null;
    }

    /** An order action: allowed only from status {@code from} without an after-sale request. */
    private static Object move(ApiServer.Req r, int from, int to, String ok, String refused) {
        JsonObject o = byId(r.intParam("orderId", -1));
        if (o == null) {
            return ApiServer.fail(0, "订单不存在");
        }
        if (status(o) != from || after(o) != 0) {
            return ApiServer.fail(0, refused);
        }
        o.addProperty("orderStatus", to);
        if (to == 2) {
            o.addProperty("receivingordertime", String.valueOf(System.currentTimeMillis()));
        }
        return ApiServer.ok(null, ok);
    }

    /** The order holding every given detail id if its after-sale request waits (status 10), else a refusal. */
    private static JsonObject pendingAfterSale(List<Integer> detailIds) {
        if (detailIds.isEmpty()) {
            return ApiServer.fail(0, "请选择售后商品");
        }
        JsonObject found = null;
        for (int id : detailIds) {
            JsonObject holder = null;
            for (JsonObject o : orders()) {
                for (JsonElement d : o.getAsJsonArray("orderDetailViewList")) {
                    if (d.getAsJsonObject().get("orderDetailId").getAsInt() == id) {
                        holder = o;
                    }
                }
            }
            if (holder == null || (found != null && holder != found)) {
                return ApiServer.fail(0, "订单明细不存在：" + id);
            }
            found = holder;
        }
        return after(found) == 10 ? found : ApiServer.fail(0, "该售后申请已处理");
    }

    /** listString: [{"buyerPrice":..,"detailId":..}]; a refund above a line's price is refused. */
    private static Object confirmRefund(ApiServer.Req r) {
        List<Integer> ids = new ArrayList<>();
        JsonArray lines;
        try {
            lines = JsonParser.parseString(r.param("listString", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            return ApiServer.fail(0, "退款明细格式错误");
        }
        for (JsonElement e : lines) {
            ids.add(e.getAsJsonObject().get("detailId").getAsInt());
        }
        JsonObject order = pendingAfterSale(ids);
        if (order.has("code")) {
            return order;
        }
        for (JsonElement e : lines) {
            for (JsonElement d : order.getAsJsonArray("orderDetailViewList")) {
                JsonObject line = d.getAsJsonObject();
                if (line.get("orderDetailId").equals(e.getAsJsonObject().get("detailId"))
                        && e.getAsJsonObject().get("buyerPrice").getAsDouble() > line.get("goodsPrice").getAsDouble()) {
                    return ApiServer.fail(0, "退款金额不能大于商品价格");
                }
            }
        }
        // Only marks the after-sale request as refunded; no money moves, and the balance in
        // data.json is left unchanged.
        order.addProperty("afterSaleStatus", 60);
        return ApiServer.ok(null, "已同意退款");
    }

    /** detailIdList "id1,id2" and a refuseReason, which is required. */
    private static Object cancelAfterSale(ApiServer.Req r) {
        if (r.param("refuseReason", "").trim().isEmpty()) {
            return ApiServer.fail(0, "请输入拒绝理由");
        }
        List<Integer> ids = new ArrayList<>();
        for (String s : r.param("detailIdList", "").split(",")) {
            try {
                ids.add(Integer.parseInt(s.trim()));
            } catch (NumberFormatException e) {
                if (!s.trim().isEmpty()) {
                    return ApiServer.fail(0, "订单明细不存在：" + s);
                }
            }
        }
        JsonObject order = pendingAfterSale(ids);
        if (order.has("code")) {
            return order;
        }
        order.addProperty("afterSaleStatus", 70);
        order.addProperty("refuseReason", r.param("refuseReason"));
        return ApiServer.ok(null, "已拒绝售后申请");
    }
}
