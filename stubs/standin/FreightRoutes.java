// Stand-in for the app's API server (that server can't be had): endpoints for the freight templates.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The shop's freight templates (freight.templates): the list, newest change first and paged; one
 * form saves a new template (id 0) or the one of its id; delete by id. The server keeps the
 * update time and turns the ticked area codes into their names (areaAddressOfService).
 */
final class FreightRoutes {
    private FreightRoutes() {
    }

    static void register(ApiServer api) {
        api.get("/seller-freight/selfrtebysellist", r -> {
            List<JsonElement> all = new ArrayList<>();
            templates().forEach(all::add);
            all.sort((a, b) -> b.getAsJsonObject().get("lastUpdateTime").getAsString()
                    .compareTo(a.getAsJsonObject().get("lastUpdateTime").getAsString()));
            return ApiServer.ok(ApiServer.page(all, r.intParam("pageNum", 1), r.intParam("pageSize", 10)));
        });
        api.post("/seller-freight/insertfrtebysel", FreightRoutes::save);
        api.post("/seller-freight/deletefreightTemplate", r -> {
            JsonObject t = find(r.intParam("id", 0));
            if (t == null) {
                return ApiServer.fail(0, "运费模板不存在");
            }
            templates().remove(t);
            return ApiServer.ok(null, "删除成功");
        });
    }

    private static Object save(ApiServer.Req r) {
        int id = r.intParam("id", 0);
        JsonObject t = id == 0 ? new JsonObject() : find(id);
        if (t == null) {
            return ApiServer.fail(0, "运费模板不存在");
        }
        int type = r.intParam("type", -1);
        if (r.param("name", "").trim().isEmpty()) {
            return ApiServer.fail(0, "请输入模板名称");
        } else if (type < 0 || type > 2) {
            return ApiServer.fail(0, "运费类型不正确");
        }
        StringBuilder names = new StringBuilder();
        String ids = r.param("addressOfServiceIds", "");
        for (String code : ids.isEmpty() ? new String[0] : ids.split(",")) {
            JsonElement name = StandIns.section("freight").getAsJsonObject("areas").get(code);
            if (name == null) {
                return ApiServer.fail(0, "配送地区不正确：" + code);
            }
            names.append(names.length() == 0 ? "" : "、").append(name.getAsString());
        }
        String[] prices = {"startPrice", "addPrice", "areaStartPrice", "areaAddPrice"};
        String[] values = new String[prices.length];
        for (int i = 0; i < prices.length; i++) {
            try {
                values[i] = new BigDecimal(r.param(prices[i], "0")).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            } catch (NumberFormatException e) {
                return ApiServer.fail(0, "运费价格格式不正确");
            }
        }
        if (id == 0) {
            int max = 0;
            for (JsonElement e : templates()) {
                max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
            }
            t.addProperty("id", max + 1);
            templates().add(t);
        }
        for (String k : new String[]{"name", "address", "commitmentTime"}) {
            t.addProperty(k, r.param(k, ""));
        }
        for (String k : new String[]{"type", "priceWay", "startNum", "addNum", "areaStartNum", "areaAddNum"}) {
            t.addProperty(k, r.intParam(k, 0));
        }
        for (int i = 0; i < prices.length; i++) {
            t.addProperty(prices[i], values[i]);
        }
        t.addProperty("addressOfServiceIds", ids);
        t.addProperty("areaAddressOfService", names.toString());
        t.addProperty("lastUpdateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        return ApiServer.ok(null, id == 0 ? "添加成功" : "修改成功");
    }

    /** The shop's freight templates (section "freight"). */
    static JsonArray templates() {
        return StandIns.section("freight").getAsJsonArray("templates");
    }

    private static JsonObject find(int id) {
        return ApiServer.byId(templates(), id, "id");
    }
}
