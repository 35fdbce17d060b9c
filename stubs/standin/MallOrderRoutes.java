// Stand-in for the app's API server (that server can't be had): endpoints for the mall orders.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Orders of mallOrders.orders with their lines (orderDetailViewList). Totals are worked out on
 * each read: a line costs (goodsPrice - serviceDiscount) × goodsCount + freight.
 * orderStatus: 0 待付款 → 2 待受理 (receiveMoney) → 3 待发货 (submitToUnSend) → 10 已发货 once no
 * line waits for shipping → 60 已完成; 0 → 1 已取消 (closeOrder). A line follows its order and
 * goes 3 → 10 (uploadExpressNum) or 3 → 1 售后中 (applyAfterSale).
 */
final class MallOrderRoutes {
    private MallOrderRoutes() {
    }

    static void register(ApiServer api) {
        api.get("/sellerorder/searchOrderByStatus", MallOrderRoutes::byStatus);
        api.get("/sellerorder/searchOrderapp", MallOrderRoutes::search);
        api.get("/mallorder/getOrderAndDetailByOrderId", r -> {
            JsonObject o = order(r.intParam("orderId", -1));
            return o == null ? ApiServer.fail(0, "订单不存在") : ApiServer.ok(view(o));
        });
        api.post("/sellerorder/receiveMoney", r -> move(r.param("orderId"), 0, 2, "确认付款成功", "该订单不是待付款状态，不能确认付款"));
        api.post("/sellerorder/submitToUnSend", r -> move(r.param("orderIds"), 2, 3, "提交发货成功", "该订单不是待受理状态，不能提交发货"));
        api.post("/sellerorder/closeOrder", r -> move(r.param("orderId"), 0, 1, "订单已关闭", "该订单不是待付款状态，不能关闭"));
        api.post("/mallorder/modifyPriceOrFreight", MallOrderRoutes::modifyPrice);
        api.post("/mallorder/uploadExpressNum", MallOrderRoutes::ship);
        api.get("/mallorder/searchExpressInfo", MallOrderRoutes::expressInfo);
        api.post("/orderaftersale/applyAfterSale", MallOrderRoutes::afterSale);
    }

    private static JsonArray orders() {
        return StandIns.section("mallOrders").getAsJsonArray("orders");
    }

    private static JsonObject order(int id) {
        return ApiServer.byId(orders(), id, "orderId");
    }

    /** The line with this id as [order, line], or null. */
    private static JsonObject[] line(String id) {
        for (JsonElement e : orders()) {
            for (JsonElement d : e.getAsJsonObject().getAsJsonArray("orderDetailViewList")) {
                if (d.getAsJsonObject().get("orderDetailId").getAsString().equals(id == null ? "" : id.trim())) {
                    return new JsonObject[]{e.getAsJsonObject(), d.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    private static double num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** The order as the app reads it: totals worked out, expressInfo as the JSON text it parses. */
    private static JsonObject view(JsonObject stored) {
        JsonObject o = stored.deepCopy();
        double total = 0;
        double freight = 0;
        int count = 0;
        for (JsonElement e : o.getAsJsonArray("orderDetailViewList")) {
            JsonObject d = e.getAsJsonObject();
            double line = round((num(d, "goodsPrice") - num(d, "serviceDiscount")) * num(d, "goodsCount") + num(d, "freight"));
            d.addProperty("totalPrice", line);
            d.addProperty("discount", round(num(d, "serviceDiscount") * num(d, "goodsCount")));
            if (d.has("expressInfo") && d.get("expressInfo").isJsonObject()) {
                d.addProperty("expressInfo", d.get("expressInfo").toString());
            }
            total += line;
            freight += num(d, "freight");
            count += d.get("goodsCount").getAsInt();
        }
        o.addProperty("totalPrice", round(total));
        o.addProperty("totalFreight", round(freight));
        o.addProperty("orderCount", count);
        return o;
    }

    private static boolean matches(JsonObject o, String keywords) {
        if (keywords.isEmpty()) {
            return true;
        }
        StringBuilder text = new StringBuilder();
        for (String k : new String[]{"orderNum", "buyersNickname", "receiveName", "receiverPhone"}) {
            text.append(str(o, k)).append('\n');
        }
        for (JsonElement d : o.getAsJsonArray("orderDetailViewList")) {
            text.append(str(d.getAsJsonObject(), "goodsName")).append('\n');
        }
        return text.toString().contains(keywords);
    }

    /** Orders of one status (the tab's code), newest first by payment time (proceTime 1) or shipping time (2). */
    private static Object byStatus(ApiServer.Req r) {
        int status = r.intParam("orderDetailStatus", -1);
        int type = r.intParam("orderType", 0);
        String time = "2".equals(r.param("proceTime")) ? "sendTime" : "oderPaymentTime";
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : orders()) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("orderStatus").getAsInt() == status && o.get("orderType").getAsInt() == type
                    && matches(o, r.param("appKeywords", "").trim())) {
                found.add(o);
            }
        }
        found.sort(Comparator.comparing((JsonObject o) -> str(o, time).isEmpty() ? str(o, "createTime") : str(o, time)).reversed());
        return page(found, r);
    }

    /** Orders of any status whose number, buyer, receiver, phone or goods name holds the keywords; sort 1 oldest first, 2 newest first. */
    private static Object search(ApiServer.Req r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : orders()) {
            if (matches(e.getAsJsonObject(), r.param("appKeywords", "").trim())) {
                found.add(e.getAsJsonObject());
            }
        }
        Comparator<JsonObject> byTime = Comparator.comparing((JsonObject o) -> str(o, "createTime"));
        found.sort(r.intParam("sort", 2) == 1 ? byTime : byTime.reversed());
        return page(found, r);
    }

    private static Object page(List<JsonObject> found, ApiServer.Req r) {
        List<JsonElement> views = new ArrayList<>();
        for (JsonObject o : found) {
            views.add(view(o));
        }
        return ApiServer.ok(ApiServer.page(views, r.intParam("pageNum", 1), r.intParam("pageSize", 10)));
    }

    /** Moves each order of ids (comma-separated) and its lines from status from to status to; all or none. */
    private static Object move(String ids, int from, int to, String done, String refused) {
        List<JsonObject> moving = new ArrayList<>();
        for (String id : (ids == null ? "" : ids).split(",")) {
            JsonObject o;
            try {
                o = order(Integer.parseInt(id.trim()));
            } catch (NumberFormatException e) {
                o = null;
            }
            if (o == null) {
                return ApiServer.fail(0, "订单不存在");
            }
            if (o.get("orderStatus").getAsInt() != from) {
                return ApiServer.fail(0, refused);
            }
            moving.add(o);
        }
        for (JsonObject o : moving) {
            o.addProperty("orderStatus", to);
            if (to == 2) {
                o.addProperty("oderPaymentTime", now());
                o.addProperty("paymentType", 0);
                o.addProperty("payAccount", "线下转账");
            }
            for (JsonElement d : o.getAsJsonArray("orderDetailViewList")) {
                if (to != 1) {
                    d.getAsJsonObject().addProperty("orderDetailStatus", to);
                }
            }
        }
        return ApiServer.ok(null, done);
    }

    /** listString: [{detailId, freight, price}], price being the reduction of the unit price. */
    private static Object modifyPrice(ApiServer.Req r) {
        JsonArray changes;
        try {
            changes = JsonParser.parseString(r.param("listString", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            return ApiServer.fail(0, "参数错误");
        }
        if (changes.size() == 0) {
            return ApiServer.fail(0, "没有要修改的商品");
        }
        for (JsonElement e : changes) {
            JsonObject c = e.getAsJsonObject();
            JsonObject[] found = line(str(c, "detailId"));
            if (found == null) {
                return ApiServer.fail(0, "订单明细不存在");
            }
            if (found[0].get("orderStatus").getAsInt() != 0) {
                return ApiServer.fail(0, "只有待付款的订单可以修改价格/运费");
            }
            if (num(c, "price") > num(found[1], "goodsPrice")) {
                return ApiServer.fail(0, "修改后的价格不能小于0");
            }
            if (num(c, "freight") < 0) {
                return ApiServer.fail(0, "运费不能小于0");
            }
        }
        for (JsonElement e : changes) {
            JsonObject c = e.getAsJsonObject();
            JsonObject d = line(str(c, "detailId"))[1];
            d.addProperty("serviceDiscount", round(num(c, "price")));
            d.addProperty("freight", round(num(c, "freight")));
        }
        return ApiServer.ok(null, "修改成功");
    }

    /** logisticsType 1 by a courier of the list, 0 by freight with a waybill number and photos, 2 without logistics. */
    private static Object ship(ApiServer.Req r) {
        JsonObject[] found = line(r.param("detailIdList"));
        if (found == null) {
            return ApiServer.fail(0, "订单明细不存在");
        }
        if (found[1].get("orderDetailStatus").getAsInt() != 3) {
            return ApiServer.fail(0, "该商品不是待发货状态，不能发货");
        }
        int type = r.intParam("logisticsType", -1);
        String num = r.param("expressNum", "").trim();
        String name;
        if (type == 1) {
            JsonElement courier = StandIns.section("mallOrders").getAsJsonObject("express").get(r.param("expressListId", "").trim());
            if (courier == null) {
                return ApiServer.fail(0, "请选择物流公司");
            }
            name = courier.getAsString();
        } else if (type == 0 || type == 2) {
            name = type == 0 ? "物流货运" : "无需物流";
        } else {
            return ApiServer.fail(0, "发货方式不正确");
        }
        if (type != 2 && num.isEmpty()) {
            return ApiServer.fail(0, type == 1 ? "请输入运单号码" : "请输入货运单号");
        }
        // Photos come as full URLs of whichever host the screen names; their paths are kept.
        StringBuilder paths = new StringBuilder();
        for (String src : type == 0 ? r.param("src", "").split(",") : new String[0]) {
            int at = src.indexOf("/upload/");
            if (!src.trim().isEmpty()) {
                paths.append(paths.length() == 0 ? "" : ",").append(at < 0 ? src.trim() : src.substring(at));
            }
        }
        JsonObject d = found[1];
        d.addProperty("orderDetailStatus", 10);
        d.addProperty("logisticsType", type);
        d.addProperty("expressListId", type == 1 ? r.intParam("expressListId", 0) : 0);
        d.addProperty("expressName", name);
        d.addProperty("expressNum", type == 2 ? "" : num);
        d.addProperty("imgSrc", paths.toString());
        d.remove("expressInfo");
        if (type == 1) {
            JsonObject step = new JsonObject();
            step.addProperty("context", "商家已发货，等待" + name + "揽收");
            step.addProperty("time", now());
            JsonObject info = new JsonObject();
            info.add("data", new JsonArray());
            info.getAsJsonArray("data").add(step);
            d.add("expressInfo", info);
        }
        settle(found[0]);
        return ApiServer.ok(null, "发货成功");
    }

    /** An order waiting for shipping becomes shipped once none of its lines waits any more. */
    private static void settle(JsonObject o) {
        boolean waiting = false;
        boolean shipped = false;
        for (JsonElement e : o.getAsJsonArray("orderDetailViewList")) {
            int s = e.getAsJsonObject().get("orderDetailStatus").getAsInt();
            waiting |= s == 3;
            shipped |= s == 10;
        }
        if (o.get("orderStatus").getAsInt() == 3 && !waiting && shipped) {
            o.addProperty("orderStatus", 10);
            o.addProperty("sendTime", now());
        }
    }

    private static Object expressInfo(ApiServer.Req r) {
        JsonArray data = new JsonArray();
        for (String id : r.param("orderDetailIdList", "").split(",")) {
            JsonObject[] found = line(id);
            if (found == null) {
                return ApiServer.fail(0, "订单明细不存在");
            }
            if (!found[1].has("logisticsType")) {
                return ApiServer.fail(0, "该商品还未发货");
            }
            JsonObject e = new JsonObject();
            for (String k : new String[]{"orderDetailId", "logisticsType", "expressListId", "expressName", "expressNum", "imgSrc"}) {
                e.add(k, found[1].has(k) ? found[1].get(k) : new JsonPrimitive(""));
            }
            e.addProperty("expressInfo", found[1].has("expressInfo") ? found[1].get("expressInfo").toString() : "");
            e.add("receiveAddressInfo", found[0].get("receiveAddressInfo"));
            data.add(e);
        }
        return ApiServer.ok(data);
    }

    /** type: 1 仅退款, 2 退货退款, 4 换货; only a line waiting for shipping may ask. */
    private static Object afterSale(ApiServer.Req r) {
        JsonObject[] found = line(r.param("detailIdList"));
        if (found == null) {
            return ApiServer.fail(0, "订单明细不存在");
        }
        int type = r.intParam("type", 0);
        if (type != 1 && type != 2 && type != 4) {
            return ApiServer.fail(0, "售后类型不正确");
        }
        if (found[1].get("orderDetailStatus").getAsInt() != 3) {
            return ApiServer.fail(0, "该商品当前不能申请售后");
        }
        found[1].addProperty("orderDetailStatus", 1);
        found[1].addProperty("afterSaleType", type);
        found[1].addProperty("afterSaleStatus", 10);
        found[1].addProperty("afterSaleNum", "AS" + found[1].get("orderDetailId").getAsString());
        settle(found[0]);
        return ApiServer.ok(null, "售后申请已提交");
    }
}
