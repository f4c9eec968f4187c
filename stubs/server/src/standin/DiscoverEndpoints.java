package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/** Stand-in server endpoints of the discover screens: categories, search, the nearby tab and its map. */
final class DiscoverEndpoints {
    private DiscoverEndpoints() {
    }

    static void register(StandInServer s) {
        // Shops of a first type (and of a second type, when asked, through their goods), of the person or company kind asked for,
        // whose name holds the keyword, in the city asked for; nearest first, or by sales (sort 2) or distance (sort 1), paged.
        s.on("app/seller/findSellerBySecondTypeId", r -> s.page(sellers(s, r, seller -> same(r.get("firsttypeId"), seller, "firstTypeId")), r));
        // The shops that offer membership cards, filtered and sorted as above.
        s.on("app/memberCard/getOtherSellerList", r -> s.page(sellers(s, r, seller -> !s.rows("memberCard", "sellerId", text(seller, "sellerId"), "status", "1").isEmpty()), r));
        // Membership cards on offer, of a second type when asked; by price (sort 1 up, 2 down) or distance (sort 3), paged.
        s.on("app/memberCard/getList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject card : s.rows("memberCard", "status", "1")) {
                if ("1".equals(text(card, "isDelete")) || !same(r.get("secondtypeinfoId"), card, "secondtypeinfoId")
                        || !same(r.get("sellerId"), card, "sellerId")
                        || (given(r.get("title")) && !text(card, "title").contains(r.get("title")))) continue;
                JsonObject row = card.deepCopy();
                // A list row as ClubCardEntity reads it: the price a number (a free card's may be stored as "").
                if (!given(text(card, "price"))) row.addProperty("price", 0);
                List<JsonObject> seller = s.rows("seller", "sellerId", text(card, "sellerId"));
                row.addProperty("distance", seller.isEmpty() ? null : metres(r, GoodsEndpoints.latLng(text(seller.get(0), "latitudeLongitude"))));
                rows.add(row);
            }
            String sort = r.get("sort") == null ? "" : r.get("sort");
            if (sort.equals("1")) rows.sort(Comparator.comparingDouble(c -> c.get("price").getAsDouble()));
            if (sort.equals("2")) rows.sort(Comparator.comparingDouble((JsonObject c) -> c.get("price").getAsDouble()).reversed());
            if (sort.equals("3")) rows.sort(nearestFirst());
            return s.page(rows, r);
        });
        // The second types of a first type (the category screen's grid).
        s.on("app/secondtypeinfo/getFirstTypeSecondTypeList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject first : StandInServer.sortedBy(s.rows("firsttypeinfo", "type", "1"), "sort")) {
                if (!same(r.get("firstTypeId"), first, "firsttypeinfoId")) continue;
                JsonObject row = first.deepCopy();
                JsonArray second = new JsonArray();
                for (JsonObject t : StandInServer.sortedBy(s.rows("secondtypeinfo", "firstTypeId", text(first, "firsttypeinfoId")), "sort")) second.add(t);
                row.add("tbSecondtypeinfoSeller", second);
                out.add(row);
            }
            return out;
        });
        // The second types of the first type named by its title or id (the filter popup, the release form), paged.
        s.on("app/secondtypeinfo/getListByNeedFirst", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject first : s.rows("firsttypeinfo")) {
                String id = text(first, "firsttypeinfoId");
                if (!text(first, "title").equals(r.get("firstType")) && !id.equals(r.get("firstType"))) continue;
                for (JsonObject t : StandInServer.sortedBy(s.rows("secondtypeinfo", "firstTypeId", id), "sort")) {
                    JsonObject row = t.deepCopy();
                    row.addProperty("firstType", id);
                    rows.add(row);
                }
            }
            return s.page(rows, r);
        });
        // Houses to rent: of a second type, in the city (and area) asked for or within a distance (metres),
        // of a layout, within a rent range; nearest first, paged.
        s.on("app/house/houseScreening", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject house : s.rows("house", "isMarketable", "1")) {
                JsonObject row = house.deepCopy();
                row.addProperty("distance", !house.has("longitude") ? null : metres(r, text(house, "latitude") + "," + text(house, "longitude")));
                double price = house.get("price").getAsDouble();
                if (!same(r.get("secondTypeId"), house, "secondTypeId") || !same(r.get("city"), house, "city")
                        || !same(r.get("area"), house, "area") || !same(r.get("houseType"), house, "houseType")
                        || !within(r.get("distance"), text(row, "distance"))
                        || (given(r.get("rentStart")) && price < Double.parseDouble(r.get("rentStart")))
                        || (given(r.get("rentEnd")) && price > Double.parseDouble(r.get("rentEnd")))) continue;
                rows.add(row);
            }
            rows.sort(nearestFirst());
            return s.page(rows, r);
        });
        // The choices of the house filter: distances, layouts and rent ranges.
        s.on("app/house/getDistanceRentApartment", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("screening", "不限");
            data.add("tbHouseDistanceSelectList", StandInServer.GSON.toJsonTree(StandInServer.sortedBy(s.rows("houseDistanceSelect"), "sort")));
            data.add("tbHouseApartmentList", StandInServer.GSON.toJsonTree(StandInServer.sortedBy(s.rows("houseApartment"), "sort")));
            data.add("tbHouseRentSelectList", StandInServer.GSON.toJsonTree(StandInServer.sortedBy(s.rows("houseRentSelect"), "sort")));
            return data;
        });
        // The search: shops (type 1) whose name holds the keyword, then goods on sale (type 2) whose name holds it,
        // of the first and second type asked for, the keyword marked in the names; paged.
        s.on("app/goodss/highlightHomeSearchAll", r -> {
            String keyword = r.get("title") == null ? "" : r.get("title");
            List<JsonObject> rows = new ArrayList<>();
            if (!given(r.get("secondTypeId"))) {
                for (JsonObject seller : sellers(s, r, seller -> same(r.get("goodsFirsttype"), seller, "firstTypeId") && text(seller, "nickName").contains(keyword))) {
                    seller.addProperty("type", 1);
                    seller.addProperty("nickName", marked(text(seller, "nickName"), keyword));
                    rows.add(seller);
                }
            }
            for (JsonObject goods : s.rows("goods", "isMarketable", "1")) {
                if (!text(goods, "goodsName").contains(keyword) || !same(r.get("goodsFirsttype"), goods, "goodsFirsttype")
                        || !same(r.get("secondTypeId"), goods, "goodsSecondtype")) continue;
                JsonObject row = goods.deepCopy();
                row.addProperty("type", 2);
                row.addProperty("goodsName", marked(text(goods, "goodsName"), keyword));
                row.addProperty("distance", metres(r, GoodsEndpoints.latLng(text(goods, "latitudeLongitude"))));
                rows.add(row);
            }
            return s.page(rows, r);
        });
        // The hot search words, in their order.
        s.on("app/tbFindHot/findFindHot", r -> StandInServer.sortedBy(s.rows("tbFindHot"), "sort"));
        // A shop's goods on sale whose name holds the keyword, paged.
        s.on("app/seller/findSellerGoods", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject goods : s.rows("goods", "sellerId", r.get("sellerId"), "isMarketable", "1")) {
                if (text(goods, "goodsName").contains(r.get("title") == null ? "" : r.get("title"))) rows.add(goods);
            }
            return s.page(rows, r);
        });
        // The hot cities of the city picker.
        s.on("resource/tb-province-city-area/select-city-list", r -> {
            JsonObject data = new JsonObject();
            data.add("hotCityList", StandInServer.GSON.toJsonTree(StandInServer.sortedBy(s.rows("hotCity"), "sort")));
            return data;
        });
    }

    /**
     * The open shops that pass the test and the request's filters (second type through the shop's goods, person or
     * company, keyword, city), each with its distance, number of goods, sales and first type's title; sorted as asked.
     */
    private static List<JsonObject> sellers(StandInServer s, StandInServer.Request r, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject seller : s.rows("seller", "status", "1")) {
            String id = text(seller, "sellerId");
            if (!test.test(seller) || !same(r.get("type"), seller, "userType") || !same(r.get("city"), seller, "city")
                    || !text(seller, "nickName").contains(r.get("title") == null ? "" : r.get("title"))
                    || (given(r.get("secondTypeId")) && s.rows("goods", "sellerId", id, "goodsSecondtype", r.get("secondTypeId"), "isMarketable", "1").isEmpty())) continue;
            JsonObject row = seller.deepCopy();
            int sales = 0;
            List<JsonObject> goods = s.rows("goods", "sellerId", id, "isMarketable", "1");
            for (JsonObject g : goods) sales += g.get("monthSale").getAsInt();
            row.addProperty("goodsCount", String.valueOf(goods.size()));
            row.addProperty("monthlySale", String.valueOf(sales));
            row.addProperty("distance", metres(r, GoodsEndpoints.latLng(text(seller, "latitudeLongitude"))));
            List<JsonObject> first = s.rows("firsttypeinfo", "firsttypeinfoId", text(seller, "firstTypeId"));
            row.addProperty("firstType", first.isEmpty() ? "" : text(first.get(0), "title"));
            rows.add(row);
        }
        if ("2".equals(r.get("sort"))) {
            rows.sort(Comparator.comparingInt((JsonObject o) -> o.get("monthlySale").getAsInt()).reversed());
        } else {
            rows.sort(nearestFirst());
        }
        return rows;
    }

    /** True when the request's value is not given (empty or "null") or equals the row's field. */
    private static boolean same(String asked, JsonObject row, String field) {
        return !given(asked) || asked.equals(text(row, field));
    }

    private static boolean given(String value) {
        return value != null && !value.isEmpty() && !value.equals("null");
    }

    private static boolean within(String limit, String metres) {
        return !given(limit) || (!metres.isEmpty() && Double.parseDouble(metres) <= Double.parseDouble(limit));
    }

    private static String text(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** The keyword in a name marked for the list to highlight. */
    private static String marked(String name, String keyword) {
        return keyword.isEmpty() ? name : name.replace(keyword, "<font color='#FF6A00'>" + keyword + "</font>");
    }

    private static Comparator<JsonObject> nearestFirst() {
        return Comparator.comparingDouble(o -> text(o, "distance").isEmpty() ? Double.MAX_VALUE : o.get("distance").getAsDouble());
    }

    /** Metres from the request's latitude/longitude to "lat,long", or null when either is unknown. */
    private static String metres(StandInServer.Request r, String latLng) {
        String m = GoodsEndpoints.metres(latLng, r.get("latitude"), r.get("longitude"));
        return m.isEmpty() ? null : m;
    }
}
