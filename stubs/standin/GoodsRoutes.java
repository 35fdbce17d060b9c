// Stand-in for the app's API server (that server can't be had): endpoints for the goods, skus and categories.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Data: section "goods" — spus (mall goods with their skus; spuSaleState 0 off / 1 on the shelf;
 * quickState 0 not in quick delivery, 1 on sale, 2 off sale there, with quickCategoryId, discount
 * and limit), ownCategories (the shop's own categories) and mallCategories (three levels). The
 * shop header is section "shop", the freight templates section "freight".
 * Mall states: sale = on the shelf with stock, soldout = on the shelf without, unsale = off it.
 */
final class GoodsRoutes {
    private GoodsRoutes() {
    }

    static void register(ApiServer api) {
        api.get("/sm-shop/getshopinfobyid", r -> ApiServer.ok(StandIns.section("shop")));
        api.get("/sm-shop/getsmfreightbyshopid", r -> ApiServer.ok(FreightRoutes.templates()));
        api.get("/classify/querycategorysformanage", r -> {
            JsonObject data = new JsonObject();
            data.add("wp", goods().get("mallCategories"));
            return ApiServer.ok(data);
        });
        api.get("/sm-goods/queryWopuMallGoodsCountByStatus", r -> counts(mall(r), new String[]{"all", "sale", "unsale", "soldout"}, GoodsRoutes::mallState));
        api.get("/sm-goods/queryspus", r -> {
            String type = r.param("type", "all");
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject s : mall(r)) {
                if (type.equals("all") || type.equals(mallState(s))) {
                    JsonObject row = copy(s, "spuId", "spuTitle", "spuSaleState", "spuMonthSales");
                    row.addProperty("spuPrice", min(s, "mallPrice").toPlainString());
                    row.addProperty("spuImg", s.get("spuMainImg").getAsString().split(",")[0]);
                    row.addProperty("quickDeliveryState", s.get("quickState").getAsInt() > 0 ? 1 : 0);
                    row.addProperty("stock", stock(s));
                    rows.add(row);
                }
            }
            return ApiServer.ok(ApiServer.page(rows, r.intParam("pageNum", 1), r.intParam("pageSize", 10)));
        });
        api.post("/sm-goods/putgoodsonoroffshelves", r -> {
            JsonObject s = spu(r.intParam("spuId", 0));
            int state = r.intParam("state", -1);
            if (s == null) {
                return ApiServer.fail(0, "商品不存在");
            } else if (state != 0 && state != 1) {
                return ApiServer.fail(0, "上下架状态有误");
            } else if (s.get("spuSaleState").getAsInt() == state) {
                return ApiServer.fail(0, state == 1 ? "商品已上架" : "商品已下架");
            }
            s.addProperty("spuSaleState", state);
            return ApiServer.ok(null, state == 1 ? "上架成功" : "下架成功");
        });
        api.post("/sm-goods/delspudatabyspuid", r -> {
            JsonObject s = spu(r.intParam("spuId", 0));
            if (s == null) {
                return ApiServer.fail(0, "商品不存在");
            } else if (s.get("spuSaleState").getAsInt() == 1) {
                return ApiServer.fail(0, "商品在架上，请先下架");
            }
            goods().getAsJsonArray("spus").remove(s);
            return ApiServer.ok(null, "删除成功");
        });
        api.post("/sm-goods/checksputoquickdelivery", r -> {
            JsonObject s = spu(r.intParam("spuId", 0));
            if (s == null) {
                return ApiServer.fail(0, "商品不存在");
            } else if (s.get("quickState").getAsInt() > 0) {
                return ApiServer.fail(0, "该商品已加入闪送");
            }
            return ApiServer.ok(s.get("spuSaleState").getAsInt() == 1, s.get("spuSaleState").getAsInt() == 1 ? "可以加入闪送" : "商品未上架，不能加入闪送");
        });
        api.get("/sm-goods/getsputoaddquickdelivery", r -> {
            JsonObject s = spu(r.intParam("spuId", 0));
            if (s == null) {
                return ApiServer.fail(0, "商品不存在");
            }
            JsonObject data = copy(s, "spuTitle");
            data.addProperty("id", s.get("quickState").getAsInt() > 0 ? s.get("spuId").getAsInt() : 0);
            data.addProperty("spuImg", s.get("spuMainImg").getAsString().split(",")[0]);
            JsonArray skus = new JsonArray();
            for (JsonElement e : s.getAsJsonArray("skus")) {
                JsonObject k = e.getAsJsonObject();
                JsonObject sku = copy(k, "skuId");
                sku.addProperty("skuOwnSpec", k.get("spuPropertyValue").getAsString());
                sku.addProperty("skuPrice", price(k.get("quickPrice").getAsString()).toPlainString());
                sku.addProperty("skuStore", k.get("skuStore").getAsString());
                skus.add(sku);
            }
            data.add("skus", skus);
            return ApiServer.ok(data);
        });
        api.post("/sm-goods/addsputoquickdelivery", GoodsRoutes::addQuick);
        api.get("/sm-goods/queryGoodsCountByStatus", r -> counts(quick(s -> true), new String[]{"all", "unsale", "discount", "soldout"}, null));
        api.get("/sm-goods/queryShopAllCategoryList", r -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : goods().getAsJsonArray("ownCategories")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                int id = c.get("id").getAsInt();
                c.addProperty("shopCategoryGoodsDes", "共" + quick(s -> s.get("quickCategoryId").getAsInt() == id).size() + "件商品");
                rows.add(c);
            }
            rows.sort(Comparator.comparing((JsonElement c) -> sort(c.getAsJsonObject())).thenComparing(c -> c.getAsJsonObject().get("id").getAsInt()));
            return ApiServer.ok(rows);
        });
        api.get("/sm-goods/queryGoodsList", r -> {
            String type = r.param("type", "all");
            int category = r.intParam("categoryId", 0);
            JsonArray rows = new JsonArray();
            for (JsonObject s : quick(s -> s.get("quickCategoryId").getAsInt() == category)) {
                if (type.equals("all") || quickStates(s).contains(type)) {
                    JsonObject row = copy(s, "spuId", "spuTitle", "isDiscount");
                    row.addProperty("spuSubTitle", s.get("spuKeyWords").getAsString());
                    row.addProperty("spuImg", s.get("spuMainImg").getAsString().split(",")[0]);
                    row.addProperty("spuMonthSales", s.get("spuMonthSales").getAsString());
                    BigDecimal before = min(s, "quickPrice");
                    BigDecimal discount = s.get("discount").getAsBigDecimal();
                    boolean off = s.get("isDiscount").getAsBoolean();
                    row.addProperty("spuPrce", off ? before.multiply(discount).divide(BigDecimal.TEN, 2, BigDecimal.ROUND_HALF_UP) : before);
                    row.addProperty("priceBeforeDiscount", before);
                    row.addProperty("limitSize", s.get("limitNum").getAsInt());
                    row.addProperty("discountRate", off ? discount.stripTrailingZeros().toPlainString() + "折" : "");
                    row.addProperty("spuQuickdeliverySaleable", s.get("quickState").getAsInt());
                    row.addProperty("stock", String.valueOf(stock(s)));
                    rows.add(row);
                }
            }
            return ApiServer.ok(rows);
        });
        api.post("/sm-goods/switchsaleorunsale", r -> {
            JsonObject s = spu(r.intParam("spuId", 0));
            int state = r.intParam("state", 0);
            if (s == null || s.get("quickState").getAsInt() == 0) {
                return ApiServer.fail(0, "该商品未加入闪送");
            } else if (state != 1 && state != 2) {
                return ApiServer.fail(0, "上下架状态有误");
            } else if (state == 1 && stock(s) == 0) {
                return ApiServer.fail(0, "商品库存不足，不能上架");
            }
            s.addProperty("quickState", state);
            return ApiServer.ok(null, state == 1 ? "上架成功" : "下架成功");
        });
        api.post("/sm-goods/delShopOwnCategory", r -> {
            JsonObject c = own(r.intParam("categoryId", 0));
            if (c == null) {
                return ApiServer.fail(0, "分类不存在");
            } else if (!quick(s -> s.get("quickCategoryId").getAsInt() == c.get("id").getAsInt()).isEmpty()) {
                return ApiServer.fail(0, "该分类下还有商品，不能删除");
            }
            goods().getAsJsonArray("ownCategories").remove(c);
            return ApiServer.ok(null, "删除成功");
        });
        api.post("/sm-goods/addOrUpdateShopOwnCategory", GoodsRoutes::saveCategory);
        api.get("/sm-goods/getspudetailbyspuid", r -> {
            JsonObject s = spu(r.intParam("spuId", 0));
            if (s == null) {
                return ApiServer.fail(0, "商品不存在");
            }
            JsonObject dto = copy(s, "spuId", "shopId", "spuTitle", "mallCategoryId", "quickCategoryId", "spuKeyWords", "spuSendAddress",
                    "attributes", "spuMainImg", "spuDetail", "spuSpec", "spuPackaging", "spuFreightTemplate");
            JsonObject mall = mallCategory(goods().getAsJsonArray("mallCategories"), s.get("mallCategoryId").getAsInt());
            JsonObject own = own(s.get("quickCategoryId").getAsInt());
            JsonObject template = ApiServer.byId(FreightRoutes.templates(), s.get("spuFreightTemplate").getAsInt(), "id");
            dto.addProperty("mallCategoryStr", mall == null ? "" : mall.get("title").getAsString());
            dto.addProperty("quickCategoryStr", own == null ? "" : own.get("shopCategoryName").getAsString());
            dto.addProperty("spuFreightTemplateStr", template == null ? "" : template.get("name").getAsString());
            JsonObject data = new JsonObject();
            data.add("sellerAppSpuDTO", dto);
            data.add("skuList", s.get("skus").deepCopy());
            return ApiServer.ok(data);
        });
        api.post("/sm-goods/saveorupdatespu", GoodsRoutes::saveSpu);
    }

    private static JsonObject goods() {
        return StandIns.section("goods");
    }

    /** A success whose message tells what was done. */
    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.add(k, from.get(k));
        }
        return o;
    }

    private static JsonObject spu(int id) {
        return ApiServer.byId(goods().getAsJsonArray("spus"), id, "spuId");
    }

    private static JsonObject own(int id) {
        return ApiServer.byId(goods().getAsJsonArray("ownCategories"), id, "id");
    }

    /** The mall category of that id at any level, or null. */
    private static JsonObject mallCategory(JsonArray level, int id) {
        for (JsonElement e : level) {
            JsonObject c = e.getAsJsonObject();
            JsonObject found = c.get("id").getAsInt() == id ? c : c.has("subCategory") ? mallCategory(c.getAsJsonArray("subCategory"), id) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void ids(JsonObject c, Set<Integer> into) {
        into.add(c.get("id").getAsInt());
        if (c.has("subCategory")) {
            for (JsonElement e : c.getAsJsonArray("subCategory")) {
                ids(e.getAsJsonObject(), into);
            }
        }
    }

    private static int stock(JsonObject s) {
        int n = 0;
        for (JsonElement e : s.getAsJsonArray("skus")) {
            n += e.getAsJsonObject().get("skuStore").getAsInt();
        }
        return n;
    }

    private static BigDecimal price(String text) {
        try {
            return new BigDecimal(text).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    /** The lowest price of that field over the skus. */
    private static BigDecimal min(JsonObject s, String field) {
        BigDecimal m = null;
        for (JsonElement e : s.getAsJsonArray("skus")) {
            BigDecimal p = price(e.getAsJsonObject().get(field).getAsString());
            m = m == null || p.compareTo(m) < 0 ? p : m;
        }
        return m == null ? BigDecimal.ZERO.setScale(2) : m;
    }

    private static BigDecimal sort(JsonObject c) {
        try {
            return new BigDecimal(c.get("shopCategorySort").getAsString());
        } catch (RuntimeException e) {
            return BigDecimal.valueOf(Long.MAX_VALUE);
        }
    }

    private static String mallState(JsonObject s) {
        return s.get("spuSaleState").getAsInt() == 0 ? "unsale" : stock(s) > 0 ? "sale" : "soldout";
    }

    private static Set<String> quickStates(JsonObject s) {
        Set<String> states = new HashSet<>();
        if (s.get("quickState").getAsInt() == 2) {
            states.add("unsale");
        }
        if (s.get("isDiscount").getAsBoolean()) {
            states.add("discount");
        }
        if (stock(s) == 0) {
            states.add("soldout");
        }
        return states;
    }

    /** Mall goods matching keys (in the title or key words) and the mall category with all below it ("" or 0: any), newest first. */
    private static List<JsonObject> mall(ApiServer.Req r) {
        String keys = r.param("keys", "");
        int category = r.intParam("mallCategoryId", 0);
        Set<Integer> in = new HashSet<>();
        JsonObject c = mallCategory(goods().getAsJsonArray("mallCategories"), category);
        if (c != null) {
            ids(c, in);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : goods().getAsJsonArray("spus")) {
            JsonObject s = e.getAsJsonObject();
            if ((s.get("spuTitle").getAsString().contains(keys) || s.get("spuKeyWords").getAsString().contains(keys))
                    && (category == 0 || in.contains(s.get("mallCategoryId").getAsInt()))) {
                found.add(s);
            }
        }
        found.sort(Comparator.comparing(s -> -s.get("spuId").getAsInt()));
        return found;
    }

    /** Goods in quick delivery that pass the filter, newest first. */
    private static List<JsonObject> quick(Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : goods().getAsJsonArray("spus")) {
            if (e.getAsJsonObject().get("quickState").getAsInt() > 0 && filter.test(e.getAsJsonObject())) {
                found.add(e.getAsJsonObject());
            }
        }
        found.sort(Comparator.comparing(s -> -s.get("spuId").getAsInt()));
        return found;
    }

    /** {all, <state>: count...}; a goods item counts under its mall state, or under each quick state when mallState is null. */
    private static JsonObject counts(List<JsonObject> goods, String[] states, java.util.function.Function<JsonObject, String> mallState) {
        JsonObject data = new JsonObject();
        for (String state : states) {
            int n = 0;
            for (JsonObject s : goods) {
                n += state.equals("all") || (mallState != null ? state.equals(mallState.apply(s)) : quickStates(s).contains(state)) ? 1 : 0;
            }
            data.addProperty(state, n);
        }
        return ApiServer.ok(data);
    }

    /** Puts a mall goods item into quick delivery with its quick prices, own category, discount and limit. */
    private static Object addQuick(ApiServer.Req r) {
        JsonObject s = spu(r.intParam("spuId", 0));
        JsonObject c = own(r.intParam("customerClassifyStr", 0));
        boolean off = Boolean.parseBoolean(r.param("isDiscount"));
        BigDecimal discount = price(r.param("discount", "0"));
        JsonArray skus = JsonParser.parseString(r.param("skus", "[]")).getAsJsonArray();
        if (s == null) {
            return ApiServer.fail(0, "商品不存在");
        } else if (s.get("quickState").getAsInt() > 0 && r.intParam("id", 0) == 0) {
            return ApiServer.fail(0, "该商品已加入闪送");
        } else if (s.get("spuSaleState").getAsInt() == 0) {
            return ApiServer.fail(0, "商品未上架，不能加入闪送");
        } else if (c == null) {
            return ApiServer.fail(0, "请选择商品分类");
        } else if (off && s.getAsJsonArray("skus").size() > 1) {
            return ApiServer.fail(0, "多规格商品不能打折");
        } else if (off && (discount.signum() <= 0 || discount.compareTo(BigDecimal.TEN) >= 0)) {
            return ApiServer.fail(0, "折扣须大于0且小于10");
        }
        for (JsonElement e : s.getAsJsonArray("skus")) {
            JsonObject sku = ApiServer.byId(skus, e.getAsJsonObject().get("skuId").getAsInt(), "skuId");
            if (sku == null || price(sku.get("skuPrice").getAsString()).signum() <= 0) {
                return ApiServer.fail(0, "请输入规格价格");
            }
        }
        for (JsonElement e : s.getAsJsonArray("skus")) {
            e.getAsJsonObject().addProperty("quickPrice", price(ApiServer.byId(skus, e.getAsJsonObject().get("skuId").getAsInt(), "skuId").get("skuPrice").getAsString()).toPlainString());
        }
        s.addProperty("quickState", 1);
        s.addProperty("quickCategoryId", c.get("id").getAsInt());
        s.addProperty("isDiscount", off);
        s.addProperty("discount", off ? discount.stripTrailingZeros() : BigDecimal.ZERO);
        s.addProperty("discountNum", off ? (int) Double.parseDouble(r.param("discountNum", "0")) : 0);
        s.addProperty("limitNum", r.intParam("limitNum", 0));
        return ApiServer.ok(null, "已加入闪送");
    }

    private static Object saveCategory(ApiServer.Req r) {
        int id = r.intParam("id", 0);
        String name = r.param("shopCategoryName", "").trim();
        JsonArray all = goods().getAsJsonArray("ownCategories");
        JsonObject c = id == 0 ? new JsonObject() : own(id);
        if (c == null) {
            return ApiServer.fail(0, "分类不存在");
        } else if (name.isEmpty()) {
            return ApiServer.fail(0, "分类名称不能为空");
        }
        for (JsonElement e : all) {
            if (e != c && e.getAsJsonObject().get("shopCategoryName").getAsString().equals(name)) {
                return ApiServer.fail(0, "分类名称已存在");
            }
        }
        if (id == 0) {
            for (JsonElement e : all) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
            }
            c.addProperty("id", id + 1);
            c.addProperty("shopId", 1);
            all.add(c);
        }
        c.addProperty("shopCategoryName", name);
        c.addProperty("shopCategoryDes", r.param("shopCategoryDes", ""));
        c.addProperty("shopCategorySort", r.param("shopCategorySort", ""));
        c.addProperty("shopCategotyStatus", r.param("shopCategotyStatus", "1"));
        return ApiServer.ok(null, r.intParam("id", 0) == 0 ? "添加成功" : "修改成功");
    }

    /**
     * Saves one goods item from the edit screen; spuId 0 makes a new one, off the shelf (and, from
     * quick delivery, type 1, in quick delivery off sale). New skus (skuId 0) get their ids here.
     */
    private static Object saveSpu(ApiServer.Req r) {
        int spuId = r.intParam("spuId", 0);
        int type = r.intParam("type", 2);
        JsonObject s = spuId == 0 ? new JsonObject() : spu(spuId);
        JsonArray skus = JsonParser.parseString(r.param("skuList", "[]")).getAsJsonArray();
        if (s == null) {
            return ApiServer.fail(0, "商品不存在");
        } else if (r.param("spuTitle", "").trim().isEmpty()) {
            return ApiServer.fail(0, "请输入商品名称");
        } else if (r.param("spuMainImg", "").isEmpty()) {
            return ApiServer.fail(0, "请上传商品主图");
        } else if (mallCategory(goods().getAsJsonArray("mallCategories"), r.intParam("mallCategoryId", 0)) == null) {
            return ApiServer.fail(0, "商城分类不存在");
        } else if (type == 1 && own(r.intParam("quickCategoryId", 0)) == null) {
            return ApiServer.fail(0, "店铺分类不存在");
        } else if (skus.size() == 0) {
            return ApiServer.fail(0, "请添加规格");
        } else if (ApiServer.byId(FreightRoutes.templates(), r.intParam("spuFreightTemplate", 0), "id") == null) {
            return ApiServer.fail(0, "运费模板不存在");
        }
        int maxSpu = 0;
        int maxSku = 0;
        for (JsonElement e : goods().getAsJsonArray("spus")) {
            maxSpu = Math.max(maxSpu, e.getAsJsonObject().get("spuId").getAsInt());
            for (JsonElement k : e.getAsJsonObject().getAsJsonArray("skus")) {
                maxSku = Math.max(maxSku, k.getAsJsonObject().get("skuId").getAsInt());
            }
        }
        for (JsonElement e : skus) {
            JsonObject k = e.getAsJsonObject();
            if (!k.has("skuId") || k.get("skuId").getAsInt() == 0) {
                k.addProperty("skuId", ++maxSku);
            }
            for (String p : new String[]{"quickPrice", "mallPrice", "packagePrice", "skuCostPrice", "skuSuggestPrice", "skuShareTotalAmount", "skuSelfPurchasePrice"}) {
                k.addProperty(p, price(k.has(p) && !k.get(p).isJsonNull() ? k.get(p).getAsString() : "").toPlainString());
            }
            if (!k.has("skuMainImg")) {
                k.addProperty("skuMainImg", "");
            }
        }
        if (spuId == 0) {
            s.addProperty("spuId", maxSpu + 1);
            s.addProperty("shopId", 1);
            s.addProperty("spuSaleState", 0);
            s.addProperty("spuMonthSales", 0);
            s.addProperty("quickState", type == 1 ? 2 : 0);
            s.addProperty("quickCategoryId", 0);
            s.addProperty("isDiscount", false);
            s.addProperty("discount", 0);
            s.addProperty("discountNum", 0);
            s.addProperty("limitNum", 0);
            goods().getAsJsonArray("spus").add(s);
        }
        for (String k : new String[]{"spuTitle", "spuKeyWords", "spuSendAddress", "attributes", "spuMainImg", "spuDetail", "spuSpec", "spuPackaging"}) {
            s.addProperty(k, r.param(k, "").trim());
        }
        s.addProperty("mallCategoryId", r.intParam("mallCategoryId", 0));
        s.addProperty("spuFreightTemplate", r.intParam("spuFreightTemplate", 0));
        if (type == 1) {
            s.addProperty("quickCategoryId", r.intParam("quickCategoryId", 0));
        }
        s.add("skus", skus);
        return ApiServer.ok(null, "保存成功");
    }
}
