package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Stand-in server endpoints of the home shell and home tab. */
final class HomeEndpoints {
    private HomeEndpoints() {
    }

    static void register(StandInServer s) {
        // The newest version of the app type asked for (data: the version row).
        s.on("app/version/getVersion", r -> {
            List<JsonObject> rows = s.rows("version", "appType", r.get("appType"));
            if (rows.isEmpty()) throw new StandInServer.Fail("暂无版本信息");
            return rows.stream().max(Comparator.comparingInt(v -> v.get("versionNo").getAsInt())).get();
        });
        // Banners of a position ("index" on the home tab), shown ones only, in their order.
        s.on("app/banner/getList", r -> StandInServer.sortedBy(s.rows("banner", "position", r.get("position"), "status", 1), "sort"));
        // The life banner: the first shown banner of position "life".
        s.on("app/banner/getAdvertisement", r -> {
            List<JsonObject> rows = StandInServer.sortedBy(s.rows("banner", "position", "life", "status", 1), "sort");
            if (rows.isEmpty()) throw new StandInServer.Fail("暂无广告");
            return rows.get(0);
        });
        // The categories in their order: all of them (the home grid), or those of a type (1: the business types).
        s.on("app/firsttypeinfo/getList", r -> StandInServer.sortedBy(r.get("type") == null ? s.rows("firsttypeinfo") : s.rows("firsttypeinfo", "type", r.get("type")), "sort"));
        // Advert groups of a page (showPage), each with its adverts.
        s.on("app/otheradvert/getListNew", r -> StandInServer.sortedBy(s.rows("otheradvert", "showPage", r.get("showPage")), "sort"));
        // The goods feed: goods on sale of the first (and second, when asked) type, within the chosen range (metres),
        // nearest first or by price (sort 1 up, 2 down) or sales (sort 4), paged.
        s.on("app/goodss/getIndexList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            String second = r.get("goodsSecondtype") == null ? "" : r.get("goodsSecondtype");
            for (JsonObject g : s.rows("goods", "isMarketable", "1", "goodsFirsttype", r.get("goodsFirsttype"))) {
                if (!second.isEmpty() && (g.get("goodsSecondtype") == null || !second.equals(g.get("goodsSecondtype").getAsString()))) continue;
                JsonObject row = g.deepCopy();
                row.addProperty("distance", distance(row, r));
                String range = r.get("homeRange");
                String metres = row.get("distance").getAsString();
                if (range != null && (metres.isEmpty() || Double.parseDouble(metres) > Double.parseDouble(range))) continue;
                rows.add(row);
            }
            rows.sort(Comparator.comparingDouble(g -> g.get("distance").getAsString().isEmpty() ? Double.MAX_VALUE : g.get("distance").getAsDouble()));
            if ("1".equals(r.get("sort"))) rows.sort(Comparator.comparingDouble(g -> g.get("price").getAsDouble()));
            if ("2".equals(r.get("sort"))) rows.sort(Comparator.comparingDouble((JsonObject g) -> g.get("price").getAsDouble()).reversed());
            if ("4".equals(r.get("sort"))) rows.sort(Comparator.comparingInt((JsonObject g) -> g.get("monthSale").getAsInt()).reversed());
            // With no position asked from, there is no distance to tell.
            for (JsonObject row : rows) if (row.get("distance").getAsString().isEmpty()) row.remove("distance");
            return s.page(rows, r);
        });
        // The distances (metres) the home feed can be narrowed to.
        s.on("app/appuser/homeRange", r -> {
            List<String> ranges = new ArrayList<>();
            for (JsonObject row : StandInServer.sortedBy(s.rows("homeRange"), "sort")) ranges.add(row.get("distance").getAsString());
            return ranges;
        });
        // Counts a tap on a home-tab entry (type: 1 banner, 2 category, 3 life circle, 4 advert).
        s.on("app/indexAdvertisementCount/getCount", r -> {
            String position = r.get("positionId") == null ? "" : r.get("positionId");
            List<JsonObject> rows = s.rows("indexAdvertisementCount", "type", r.get("type"), "positionId", position);
            JsonObject row = rows.isEmpty() ? null : rows.get(0);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("type", r.get("type"));
                row.addProperty("positionId", position);
                row.addProperty("count", 0);
                s.table("indexAdvertisementCount").add(row);
            }
            row.addProperty("count", row.get("count").getAsInt() + 1);
            return "";
        });
        // The life-circle strip: the latest posts and events for the marquee, and the latest post.
        s.on("app/tbUserDynamic/findHomePageUserDynamicAndActivity", r -> {
            List<JsonObject> posts = newestFirst(s.rows("tbUserDynamic"));
            JsonArray wheel = new JsonArray();
            for (JsonObject p : posts) wheel.add(wheelItem(1, "tbUserDynamicViewMap", p));
            for (JsonObject a : newestFirst(s.rows("tbActivity"))) wheel.add(wheelItem(2, "tbActivityViewMap", a));
            JsonObject data = new JsonObject();
            data.add("wheelPlantingDynamicList", wheel);
            data.add("userDynamicList", posts.isEmpty() ? null : posts.get(0));
            return data;
        });
        // A shop's details (with isCollect for the signed-in user and the shop's card).
        s.on("app/seller/findSellerOneDetailed", r -> {
            List<JsonObject> rows = s.rows("seller", "sellerId", r.get("sellerId"));
            if (rows.isEmpty()) throw new StandInServer.Fail("店铺不存在");
            return ShopEndpoints.detailed(s, r, rows.get(0));
        });
        // The signed-in user's cart: adding an item raises its number, the count is the number of goods in it.
        s.on("app/shCarts/addGoodsToCartList", r -> {
            JsonObject user = s.accounts.current(r);
            String itemId = r.get("goodsItemId");
            List<JsonObject> goods = s.rows("goods", "defaultItemId", itemId, "isMarketable", "1");
            // Another spec of a goods item (a goodsItem row) is its goods' too.
            for (JsonObject item : s.rows("goodsItem", "goodsItemId", itemId)) goods = s.rows("goods", "id", item.get("goodsId").getAsString(), "isMarketable", "1");
            int num = r.getInt("num", 0);
            if (goods.isEmpty()) throw new StandInServer.Fail("商品已下架");
            if (num < 1) throw new StandInServer.Fail("数量有误");
            String userId = user.get("appuserId").getAsString();
            List<JsonObject> rows = s.rows("shCarts", "userId", userId, "goodsItemId", itemId);
            JsonObject row = rows.isEmpty() ? null : rows.get(0);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("cartId", String.valueOf(System.nanoTime()));
                row.addProperty("userId", userId);
                row.addProperty("goodsItemId", itemId);
                row.addProperty("goodsId", goods.get(0).get("id").getAsString());
                row.addProperty("sellerId", goods.get(0).get("sellerId").getAsString());
                row.addProperty("num", 0);
                s.table("shCarts").add(row);
            }
            row.addProperty("num", row.get("num").getAsInt() + num);
            return "";
        });
        s.on("app/shCarts/getGoodsCount", r -> {
            int count = 0;
            for (JsonObject row : s.rows("shCarts", "userId", userId(s, r))) count += row.get("num").getAsInt();
            return count;
        });
        // The signed-in user's unread messages, and marking them all read.
        s.on("app/appusermessage/getNewMessageCount", r -> s.rows("appusermessage", "userId", userId(s, r), "isRead", 0).size());
        s.on("app/appusermessage/clear", r -> {
            for (JsonObject m : s.rows("appusermessage", "userId", userId(s, r))) m.addProperty("isRead", 1);
            return "";
        });
        // A ground-push worker's location report.
        s.on("app/tbGroundPushTrajectory/send", r -> {
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId(s, r));
            row.addProperty("latitude", r.get("latitude"));
            row.addProperty("longitude", r.get("longitude"));
            row.addProperty("createTime", System.currentTimeMillis());
            s.table("tbGroundPushTrajectory").add(row);
            return "";
        });
    }

    private static String userId(StandInServer s, StandInServer.Request r) throws StandInServer.Fail {
        return s.accounts.current(r).get("appuserId").getAsString();
    }

    /** A copy of the rows, newest (createTime) first. */
    static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparing((JsonObject o) -> GoodsEndpoints.str(o, "createTime")).reversed());
        return out;
    }

    /** A list item of a type: {type, name: row}. */
    static JsonObject wheelItem(int type, String name, JsonElement row) {
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.add(name, row);
        return item;
    }

    /** Metres from the request's latitude/longitude to the goods' position ("longitude,latitude", as the app stores it), or "" when either is unknown. */
    private static String distance(JsonObject goods, StandInServer.Request r) {
        return GoodsEndpoints.metres(GoodsEndpoints.latLng(goods.get("latitudeLongitude").getAsString()), r.get("latitude"), r.get("longitude"));
    }
}
