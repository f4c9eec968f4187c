package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;

/**
 * Stand-in server endpoints of releasing goods, houses and financial products (area G): a shop
 * owner's items in the tables goods (specs in goodsItem, description in goodsDesc), house and finance
 * (each with sellerId and sellerGroupId, isMarketable "1" on sale), the shop's groups (sellerGroup), the form's choices (secondtypeinfo,
 * houseTag, houseEquip, houseApartment, housePayType, houseSignMonth) and uploaded files (imgUpload).
 */
final class ReleaseEndpoints {
    private ReleaseEndpoints() {
    }

    static void register(StandInServer s) {
        // The owner's goods groups, and adding one.
        s.on("app/sellerGroup/getListBySellerId", r -> groups(s, ShopEndpoints.ownShop(s, r)));
        s.on("app/sellerGroup/add", r -> {
            String seller = ShopEndpoints.ownShop(s, r).get("sellerId").getAsString();
            String name = r.get("name") == null ? "" : r.get("name").trim();
            if (name.isEmpty() || name.length() > 4) throw new StandInServer.Fail("请输入分类名称( 限4字内 )");
            if (!s.rows("sellerGroup", "sellerId", seller, "name", name).isEmpty()) throw new StandInServer.Fail("该分类已存在");
            JsonObject group = new JsonObject();
            group.addProperty("id", nextId(s, "sellerGroup", "id", "g-sg"));
            group.addProperty("sellerId", seller);
            group.addProperty("name", name);
            group.addProperty("sort", groups(s, ShopEndpoints.shop(s, seller)).size() + 1);
            group.addProperty("createTime", ShopEndpoints.now());
            s.table("sellerGroup").add(group);
            return "";
        });

        // Goods: released or changed from the form's JSON ({goods, goodsDesc, itemList}), deleted, put on or off sale.
        s.on("app/goodss/add", r -> saveGoods(s, r, null));
        s.on("app/goodss/updateGoods", r -> {
            JsonObject goods = JsonParser.parseString(r.get("goodsJSON")).getAsJsonObject().getAsJsonObject("goods");
            return saveGoods(s, r, own(s, r, "goods", "id", ShopEndpoints.str(goods, "id")));
        });
        s.on("app/goodss/delete", r -> remove(s, own(s, r, "goods", "id", r.get("id")), "goods"));
        s.on("app/goodss/goodGoOnline", r -> marketable(own(s, r, "goods", "id", r.get("goodsId")), "1"));
        s.on("app/goodss/goodGoOffline", r -> marketable(own(s, r, "goods", "id", r.get("goodsId")), "0"));

        // Houses: released or changed from the form's fields, deleted, put on or off sale; and the
        // house form's choices (HouseEndpoints answers for one house and its equipment).
        s.on("app/house/addHouse", r -> saveHouse(s, r, null));
        s.on("app/house/updateHouse", r -> saveHouse(s, r, own(s, r, "house", "id", r.get("id"))));
        s.on("app/house/delete", r -> remove(s, own(s, r, "house", "id", r.get("id")), "house"));
        s.on("app/house/houseGoOnline", r -> marketable(own(s, r, "house", "id", r.get("id")), "1"));
        s.on("app/house/houseGoOffline", r -> marketable(own(s, r, "house", "id", r.get("id")), "0"));
        s.on("app/houseTag/getIndexList", r -> StandInServer.sortedBy(s.rows("houseTag"), "sort"));
        s.on("app/houseApartment/getlistAll", r -> StandInServer.sortedBy(s.rows("houseApartment"), "id"));
        s.on("app/housePayType/getlistAll", r -> StandInServer.sortedBy(s.rows("housePayType"), "id"));
        s.on("app/tb-house-sign-month/select-list", r -> StandInServer.sortedBy(s.rows("houseSignMonth"), "months"));

        // Financial products: released or changed from the form's JSON ({releaseFinance, specsList,
        // rangeList}), put on or off sale (HouseEndpoints answers for one product).
        s.on("app/finance/addFinance", r -> saveFinance(s, r, false));
        s.on("app/finance/updateFinance", r -> saveFinance(s, r, true));
        s.on("app/FinancialContracts/financeGoOnline", r -> marketable(own(s, r, "finance", "id", r.get("id")), "1"));
        s.on("app/FinancialContracts/financeGoOffline", r -> marketable(own(s, r, "finance", "id", r.get("id")), "0"));
    }

    private static List<JsonObject> groups(StandInServer s, JsonObject shop) {
        return StandInServer.sortedBy(s.rows("sellerGroup", "sellerId", shop.get("sellerId").getAsString()), "sort");
    }

    /** The row of the table with the id, when it is an item of the signed-in user's shop. */
    private static JsonObject own(StandInServer s, StandInServer.Request r, String table, String idField, String id) throws StandInServer.Fail {
        String seller = ShopEndpoints.ownShop(s, r).get("sellerId").getAsString();
        List<JsonObject> rows = s.rows(table, idField, id, "sellerId", seller);
        if (rows.isEmpty()) throw new StandInServer.Fail("商品不存在");
        return rows.get(0);
    }

    private static Object remove(StandInServer s, JsonObject row, String table) {
        s.table(table).remove(row);
        return "";
    }

    private static Object marketable(JsonObject row, String value) {
        row.addProperty("isMarketable", value);
        return value;
    }

    private static String nextId(StandInServer s, String table, String idField, String prefix) {
        int n = s.table(table).size() + 1;
        while (!s.rows(table, idField, prefix + n).isEmpty()) n++;
        return prefix + n;
    }

    /** Checks the item's shop (the user's) and group (one of the shop's); returns the shop. */
    private static JsonObject checkShop(StandInServer s, StandInServer.Request r, String sellerId, String groupId) throws StandInServer.Fail {
        JsonObject shop = ShopEndpoints.ownShop(s, r);
        if (!shop.get("sellerId").getAsString().equals(sellerId)) throw new StandInServer.Fail("商户信息不全");
        if (s.rows("sellerGroup", "id", groupId, "sellerId", sellerId).isEmpty()) throw new StandInServer.Fail("请添加商品分类");
        return shop;
    }

    private static Object saveGoods(StandInServer s, StandInServer.Request r, JsonObject stored) throws StandInServer.Fail {
        JsonObject json = JsonParser.parseString(r.get("goodsJSON")).getAsJsonObject();
        JsonObject goods = ShopEndpoints.plain(json.getAsJsonObject("goods"));
        JsonObject desc = json.has("goodsDesc") ? ShopEndpoints.plain(json.getAsJsonObject("goodsDesc")) : new JsonObject();
        JsonArray items = json.has("itemList") ? json.getAsJsonArray("itemList") : new JsonArray();
        if (ShopEndpoints.empty(ShopEndpoints.str(goods, "goodsName"))) throw new StandInServer.Fail("请输入商品名称");
        JsonObject shop = checkShop(s, r, ShopEndpoints.str(goods, "sellerId"), ShopEndpoints.str(goods, "sellerGroupId"));
        if (items.size() == 0) throw new StandInServer.Fail("请填写规格");
        JsonObject row = stored != null ? stored : new JsonObject();
        String id = stored != null ? stored.get("id").getAsString() : nextId(s, "goods", "id", "g-g");
        for (Map.Entry<String, JsonElement> e : goods.entrySet()) row.add(e.getKey(), e.getValue());
        row.addProperty("id", id);
        row.addProperty("sellerNickName", shop.get("nickName").getAsString());
        // Specs and description go to the tables the goods' detail reads (goodsItem, goodsDesc); an edit replaces them.
        for (JsonObject old : s.rows("goodsItem", "goodsId", id)) s.table("goodsItem").remove(old);
        List<JsonObject> itemList = new java.util.ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = ShopEndpoints.plain(e.getAsJsonObject());
            String itemId = item.has("id") ? item.remove("id").getAsString() : nextId(s, "goodsItem", "goodsItemId", id + "-i");
            item.addProperty("goodsItemId", itemId);
            item.addProperty("goodsId", id);
            item.addProperty("sellerId", shop.get("sellerId").getAsString());
            item.addProperty("title", ShopEndpoints.str(goods, "goodsName"));
            item.addProperty("isDefault", itemList.isEmpty() ? "1" : "0");
            itemList.add(item);
            s.table("goodsItem").add(item);
        }
        if (!row.has("price")) row.add("price", itemList.get(0).get("price"));
        row.addProperty("defaultItemId", itemList.get(0).get("goodsItemId").getAsString());
        List<JsonObject> storedDesc = s.rows("goodsDesc", "goodsId", id);
        if (!storedDesc.isEmpty()) {
            for (Map.Entry<String, JsonElement> e : desc.entrySet()) storedDesc.get(0).add(e.getKey(), e.getValue());
            desc = storedDesc.get(0);
        } else {
            desc.addProperty("goodsId", id);
            s.table("goodsDesc").add(desc);
        }
        String images = ShopEndpoints.str(desc, "itemImages");
        if (!images.isEmpty()) row.addProperty("smallPic", images.split(",")[0]);
        if (stored == null) {
            row.addProperty("isMarketable", "1");
            row.addProperty("monthSale", 0);
            row.addProperty("createTime", ShopEndpoints.now());
            s.table("goods").add(row);
        }
        return id;
    }

    private static Object saveHouse(StandInServer s, StandInServer.Request r, JsonObject stored) throws StandInServer.Fail {
        if (ShopEndpoints.empty(r.get("title"))) throw new StandInServer.Fail("请输入商品名称");
        if (ShopEndpoints.empty(r.get("paMonthly"))) throw new StandInServer.Fail("请填写月付租金");
        JsonObject shop = checkShop(s, r, r.get("sellerId"), r.get("sellerGroupId"));
        JsonObject row = stored != null ? stored : new JsonObject();
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (!e.getKey().equals("informationNewList") && !e.getKey().equals("token") && e.getValue() != null) row.addProperty(e.getKey(), e.getValue());
        }
        if (stored == null) row.addProperty("id", nextId(s, "house", "id", "g-h"));
        row.addProperty("firsttypeId", r.get("servMain"));
        row.addProperty("secondTypeId", r.get("servSon"));
        row.addProperty("rentType", "2".equals(r.get("rentType")) ? 2 : 1);
        row.addProperty("nickName", shop.get("nickName").getAsString());
        if (!ShopEndpoints.empty(r.get("informationNewList"))) {
            JsonArray equipment = new JsonArray();
            for (JsonElement e : JsonParser.parseString(r.get("informationNewList")).getAsJsonArray()) {
                JsonObject item = new JsonObject();
                item.add("houseEquipId", e.getAsJsonObject().get("houseEquipId"));
                item.add("name", e.getAsJsonObject().get("name"));
                equipment.add(item);
            }
            row.add("informationList", equipment);
        }
        if (stored == null) {
            row.addProperty("isMarketable", "1");
            row.addProperty("createDate", ShopEndpoints.now());
            s.table("house").add(row);
        }
        return row.get("id").getAsString();
    }

    private static Object saveFinance(StandInServer s, StandInServer.Request r, boolean update) throws StandInServer.Fail {
        JsonObject json = JsonParser.parseString(r.get("financeJSON")).getAsJsonObject();
        JsonObject product = ShopEndpoints.plain(json.getAsJsonObject("releaseFinance"));
        if (ShopEndpoints.empty(ShopEndpoints.str(product, "title"))) throw new StandInServer.Fail("请输入商品名称");
        JsonObject row = update ? own(s, r, "finance", "id", ShopEndpoints.str(product, "id")) : new JsonObject();
        JsonObject shop = checkShop(s, r, ShopEndpoints.str(product, "sellerId"), ShopEndpoints.str(product, "sellerGroupId"));
        for (Map.Entry<String, JsonElement> e : product.entrySet()) row.add(e.getKey(), e.getValue());
        if (!update) {
            String id = nextId(s, "finance", "id", "g-f");
            row.addProperty("id", id);
            row.addProperty("financeId", id);
            row.addProperty("financeCode", "JR" + id);
        }
        JsonArray specs = new JsonArray();
        for (JsonElement e : json.getAsJsonArray("specsList")) {
            JsonObject spec = e.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.add("specsName", spec.get("specsName"));
            out.add("specsPicture", spec.get("specsPicture"));
            out.add("specsPrice", spec.get("specsPrice"));
            out.addProperty("specsId", row.get("id").getAsString() + "-s" + (specs.size() + 1));
            specs.add(out);
        }
        row.add("specsList", specs);
        JsonArray ranges = new JsonArray();
        for (JsonElement e : json.getAsJsonArray("rangeList")) {
            if (e.getAsJsonObject().has("rangeName")) ranges.add(e);
        }
        row.add("rangeList", ranges);
        row.addProperty("nickName", shop.get("nickName").getAsString());
        row.addProperty("logoPic", ShopEndpoints.str(shop, "logoPic"));
        if (!update) {
            row.addProperty("isMarketable", "1");
            row.addProperty("createDate", ShopEndpoints.now());
            s.table("finance").add(row);
        }
        return row.get("id").getAsString();
    }
}
