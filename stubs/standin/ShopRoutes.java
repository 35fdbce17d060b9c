// Stand-in for the app's API server (that server can't be had): endpoints for the shop settings, admins and roles.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The merchant's shop (the section "shop": one shop, the fields of the shop-info answer) and the
 * shop's own admins (merchant.admins, whose adminParentid is the main account's adminId) with
 * their roles (merchant.roles). An admin's role name is kept in adminStr1 and its id in roleId;
 * the username of the admin form is the phone an admin logs in with.
 */
final class ShopRoutes {
    private ShopRoutes() {
    }

    static void register(ApiServer api) {
        api.get("/sm-shop/queryShopInfo", r -> ApiServer.ok(StandIns.section("shop")));
        api.post("/sm-shop/updateShopInfo", ShopRoutes::updateShop);
        api.get("/seller-authority/queryshopselfadmins", r -> {
            List<JsonElement> all = new ArrayList<>();
            for (JsonElement e : admins()) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("adminParentid").getAsInt() == owner(r) && a.get("adminPhone").getAsString().contains(r.param("name", ""))) {
                    all.add(0, shown(a));
                }
            }
            JsonObject data = new JsonObject();
            data.add("pageInfo", ApiServer.page(all, r.intParam("pageNum", 1), r.intParam("pageSize", 10)));
            return ApiServer.ok(data);
        });
        api.get("/seller-authority/getshopselfadmin", r -> {
            JsonObject a = admin(r.intParam("id", 0), owner(r));
            if (a == null) {
                return ApiServer.fail(0, "管理员不存在");
            }
            JsonObject data = new JsonObject();
            data.add("admin", shown(a));
            data.add("roleId", a.get("roleId"));
            return ApiServer.ok(data);
        });
        api.get("/seller-authority/queryrole", r -> ApiServer.ok(StandIns.section("merchant").get("roles")));
        api.post("/seller-authority/addshopselfadmin", ShopRoutes::saveAdmin);
    }

    /** Sets each field sent; a field that breaks its rule leaves the shop unchanged. */
    private static Object updateShop(ApiServer.Req r) {
        JsonObject shop = StandIns.section("shop");
        if (r.intParam("shopId", 0) != shop.get("shopId").getAsInt()) {
            return ApiServer.fail(0, "店铺不存在");
        }
        String name = r.param("shopName"), notice = r.param("shopNotice"), phone = r.param("shopPhone");
        String time = r.param("shopBusinessTime"), img = r.param("shopImg");
        if (name != null && name.trim().isEmpty()) {
            return ApiServer.fail(0, "请输入店铺名称");
        } else if (notice != null && notice.length() > 60) {
            return ApiServer.fail(0, "最多输入60字");
        } else if (phone != null && !phone.matches("[0-9-]{7,13}")) {
            return ApiServer.fail(0, "联系电话格式不正确");
        } else if (time != null && (!time.matches("([01][0-9]|2[0-3]):[0-5][0-9]-([01][0-9]|2[0-3]):[0-5][0-9]")
                || time.substring(0, 5).compareTo(time.substring(6)) > 0)) {
            return ApiServer.fail(0, "营业时间不正确");
        } else if (img != null && img.isEmpty()) {
            return ApiServer.fail(0, "请选择店铺图片");
        }
        String[] keys = {"shopName", "shopNotice", "shopPhone", "shopBusinessTime", "shopImg"};
        for (String k : keys) {
            if (r.param(k) != null) {
                shop.addProperty(k, r.param(k));
            }
        }
        return ApiServer.ok(null, "修改成功");
    }

    /** id 0 adds a sub-admin of the caller, another id updates that one; roleId must be a role. */
    private static Object saveAdmin(ApiServer.Req r) {
        int id = r.intParam("id", 0);
        String phone = r.param("nickName", "").trim(), password = r.param("password", "");
        JsonObject a = id == 0 ? new JsonObject() : admin(id, owner(r));
        JsonObject role = null;
        for (JsonElement e : StandIns.section("merchant").getAsJsonArray("roles")) {
            role = e.getAsJsonObject().get("shopAdminRoleId").getAsInt() == r.intParam("roleId", 0) ? e.getAsJsonObject() : role;
        }
        if (a == null) {
            return ApiServer.fail(0, "管理员不存在");
        } else if (phone.isEmpty()) {
            return ApiServer.fail(0, "请输入用户名");
        } else if (password.isEmpty()) {
            return ApiServer.fail(0, "请输入密码");
        } else if (role == null) {
            return ApiServer.fail(0, "请选择角色");
        }
        for (JsonElement e : admins()) {
            if (e != a && e.getAsJsonObject().get("adminPhone").getAsString().equals(phone)) {
                return ApiServer.fail(0, "该用户名已存在");
            }
        }
        long now = System.currentTimeMillis();
        if (id == 0) {
            int max = 0;
            for (JsonElement e : admins()) {
                max = Math.max(max, e.getAsJsonObject().get("adminId").getAsInt());
            }
            a.addProperty("adminId", max + 1);
            a.addProperty("adminParentid", owner(r));
            a.addProperty("adminImToken", "im-token-admin" + (max + 1));
            a.addProperty("adminCreateTime", now);
            a.add("adminInt2", r.admin.get("adminInt2"));
            admins().add(a);
        }
        for (String k : new String[]{"adminName", "adminNickname", "adminPhone", "adminStr6"}) {
            a.addProperty(k, phone);
        }
        a.addProperty("adminPassword", password);
        a.addProperty("adminStatus", r.intParam("state", 0) == 0 ? 0 : 1);
        a.addProperty("adminStr1", role.get("shopAdminRoleName").getAsString());
        a.addProperty("roleId", role.get("shopAdminRoleId").getAsInt());
        a.addProperty("adminModifyTime", now);
        if (a.get("adminStatus").getAsInt() == 0) {
            StandIns.tokens.values().removeIf(t -> t == a);
        }
        return ApiServer.ok(null, id == 0 ? "添加成功" : "修改成功");
    }

    /** The main account whose admins the caller manages: the caller itself or its parent. */
    private static int owner(ApiServer.Req r) {
        int parent = r.admin.get("adminParentid").getAsInt();
        return parent > 0 ? parent : r.admin.get("adminId").getAsInt();
    }

    private static JsonObject admin(int id, int owner) {
        for (JsonElement e : admins()) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("adminId").getAsInt() == id && a.get("adminParentid").getAsInt() == owner) {
                return a;
            }
        }
        return null;
    }

    /** An admin record as answers show it: without its password. */
    private static JsonObject shown(JsonObject a) {
        JsonObject o = a.deepCopy();
        o.remove("adminPassword");
        return o;
    }

    private static JsonArray admins() {
        return StandIns.section("merchant").getAsJsonArray("admins");
    }
}
