/*
 * Registers HTTP handlers on a StandInServer that read and change its shared in-memory JSON
 * tables; the signed-in user's shop is found through the storeId on their appuser row, and each
 * refusal is thrown as Fail, whose message the reply carries.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server endpoints of shops, opening a shop and the shop's membership cards (area F).
 * Tables: seller (shops; userId is the owner, whose appuser row holds the shop as storeId),
 * collectSeller (userId, sellerId), sellerGroup (a shop's goods groups), goods / house / finance
 * (a shop's items, by sellerId and sellerGroupId), memberCard (a shop's card, by sellerId; its recharge
 * activities in memberCardRechargeActivity),
 * userMemberCard (the users who hold a card), secondtypeinfo (the second types of each first type)
 * and tbCertifiedPayment (the 0.01 verification-fee orders of a shop being opened).
 */
final class ShopEndpoints {
    private ShopEndpoints() {
    }

    /** Shop fields a shop application or a profile edit may set. */
    private static final String[] SHOP_FIELDS = {"nickName", "firstTypeId", "firstType", "secondTypeId", "secondTypeIdTwo", "title",
            "province", "city", "area", "address", "addressDetail", "latitudeLongitude", "linkmanName", "linkmanMobile",
            "scopeOfService", "deliveryFee", "startingAndDeliveringFee", "logoPic", "storeImageOne", "storeImageTwo",
            "storeHomepageBackground", "licenseNumber", "companyBusinessLicenseImg"};
    /** Owner fields of a personal or a company application, kept on the user. */
    private static final String[] OWNER_FIELDS = {"personalTrueName", "personalCardNo", "personalFaceCardImg", "personalBackCardImg",
            "personalHandCardImg", "companyLeader", "companyPhone", "companyName", "companyAddress", "companyBusinessLicenseImg"};
    private static final String[] CARD_FIELDS = {"title", "consumeSet", "exchangeSet", "discount", "cardType", "stock", "details",
            "price", "carPic", "picturesList"};

    static void register(StandInServer s) {
        // Collecting a shop and taking it off the user's collection.
        s.on("app/collectSeller/add", r -> {
            String user = userId(s, r);
            String seller = shop(s, r.get("sellerId")).get("sellerId").getAsString();
            if (!s.rows("collectSeller", "userId", user, "sellerId", seller).isEmpty()) throw new StandInServer.Fail("您已收藏该店铺");
            JsonObject row = new JsonObject();
            row.addProperty("userId", user);
            row.addProperty("sellerId", seller);
            row.addProperty("createTime", now());
            s.table("collectSeller").add(row);
            return "";
        });
        s.on("app/collectSeller/deleteOne", r -> {
            List<JsonObject> rows = s.rows("collectSeller", "userId", userId(s, r), "sellerId", r.get("sellerId"));
            if (rows.isEmpty()) throw new StandInServer.Fail("您未收藏该店铺");
            s.table("collectSeller").remove(rows.get(0));
            return "";
        });

        // The owner sets the shop's daily business hours.
        s.on("app/seller/setOpenTime", r -> {
            JsonObject shop = ownShop(s, r);
            if (!shop.get("sellerId").getAsString().equals(r.get("sellerId"))) throw new StandInServer.Fail("只能设置自己的店铺");
            if (empty(r.get("openStatsTime")) || empty(r.get("openEndTime"))) throw new StandInServer.Fail("请选择营业时间");
            shop.addProperty("openStatsTime", r.get("openStatsTime"));
            shop.addProperty("openEndTime", r.get("openEndTime"));
            shop.addProperty("isOpenOneDay", 0);
            return "";
        });

        // A shop's items by its groups: the owner's own shop with everything in it, another shop
        // with what is on sale. The shape follows the shop's first type (1 houses, 5 finance, else goods).
        s.on("app/sellerGroup/getListBySellerIdGoods", r -> items(s, ownShop(s, r), true));
        s.on("app/sellerGroup/getUserSellerIdGoodsBySellerId", r -> items(s, shop(s, r.get("sellerId")), false));

        // A shop application (personal or company): the user's shop is stored (or updated, when a
        // refused one is sent again), awaiting the verification fee (status 5), and its id returned.
        s.on("app/appuser/personalCerAndOpeningStoreNew", r -> applyForShop(s, r, false));
        s.on("app/appuser/companyCerAndOpeningStoreNew", r -> applyForShop(s, r, true));

        // The verification fee of the user's shop: an unpaid order, then its payment parameters
        // (paymentType 1 Alipay's order string, else WeChat's). It is paid only when the payment
        // service reports it, which the stand-ins here never do.
        s.on("app/tbCertifiedPayment/createAuthenticationOrder", r -> {
            JsonObject user = s.accounts.current(r);
            JsonObject shop = shop(s, r.get("sellerId"));
            if (!shop.get("userId").getAsString().equals(id(user))) throw new StandInServer.Fail("只能为自己的店铺认证");
            JsonObject order = new JsonObject();
            order.addProperty("outTradeNo", "RZ" + System.currentTimeMillis() + s.table("tbCertifiedPayment").size());
            order.addProperty("sellerId", shop.get("sellerId").getAsString());
            order.addProperty("userId", id(user));
            order.addProperty("typeOfCertification", r.get("typeOfCertification"));
            order.addProperty("paymentType", r.get("paymentType"));
            order.addProperty("amount", "0.01");
            order.addProperty("payStatus", "0");
            order.addProperty("createTime", now());
            s.table("tbCertifiedPayment").add(order);
            return order.get("outTradeNo").getAsString();
        });
        s.on("app/tbCertifiedPayment/sellerAuthenticationOrderPayment", r -> {
            List<JsonObject> orders = s.rows("tbCertifiedPayment", "outTradeNo", r.get("outTradeNo"), "userId", userId(s, r));
            if (orders.isEmpty()) throw new StandInServer.Fail("订单不存在");
            JsonObject order = orders.get(0);
            if ("1".equals(order.get("payStatus").getAsString())) throw new StandInServer.Fail("订单已支付");
            String no = order.get("outTradeNo").getAsString();
            Object pay = HouseEndpoints.payRequest(no, order.get("amount").getAsString(), "1".equals(order.get("paymentType").getAsString()));
            if (pay instanceof JsonObject) ((JsonObject) pay).addProperty("newBillCode", no);
            return pay;
        });

        // The shop profile: is a name free (for another shop than the user's), and the owner's edit.
        s.on("app/seller/getNickNameIsRepeat", r -> {
            String own = storeId(s.accounts.current(r));
            for (JsonObject shop : s.rows("seller", "nickName", r.get("nickName"))) {
                if (!shop.get("sellerId").getAsString().equals(own)) throw new StandInServer.Fail("该店铺名称已被使用");
            }
            return "";
        });
        s.on("app/seller/alterStore", r -> {
            JsonObject shop = ownShop(s, r);
            if (!shop.get("sellerId").getAsString().equals(r.get("sellerId"))) throw new StandInServer.Fail("只能修改自己的店铺");
            if (empty(r.get("nickName"))) throw new StandInServer.Fail("请填写店铺名称");
            copy(r.params, shop, SHOP_FIELDS);
            return "";
        });

        // The shop's membership card: its details, opening it, changing it.
        s.on("app/seller/queryMembershipCardInformation", r -> {
            List<JsonObject> cards = s.rows("memberCard", "sellerId", ownShop(s, r).get("sellerId").getAsString());
            if (cards.isEmpty()) throw new StandInServer.Fail("店铺还未开通会员卡");
            JsonObject card = cards.get(0).deepCopy();
            card.add("tbMemberCardRechargeCtivitieList", StandInServer.GSON.toJsonTree(
                    s.rows("memberCardRechargeActivity", "memberCardId", card.get("id").getAsString())));
            return card;
        });
        s.on("app/memberCard/serviceOpening", r -> {
            JsonObject shop = ownShop(s, r);
            String seller = shop.get("sellerId").getAsString();
            if (!s.rows("memberCard", "sellerId", seller).isEmpty()) throw new StandInServer.Fail("店铺已开通会员卡");
            JsonObject card = new JsonObject();
            int id = 6000;
            for (JsonElement c : s.table("memberCard")) id = Math.max(id, c.getAsJsonObject().get("id").getAsInt());
            card.addProperty("id", id + 1);
            card.addProperty("sellerId", seller);
            card.addProperty("status", "1");
            card.addProperty("createTime", now());
            setCard(s, r, card);
            s.table("memberCard").add(card);
            shop.addProperty("openingMember", "1");
            return "";
        });
        s.on("app/memberCard/modifyMembershipCard", r -> {
            List<JsonObject> cards = s.rows("memberCard", "sellerId", ownShop(s, r).get("sellerId").getAsString());
            if (cards.isEmpty()) throw new StandInServer.Fail("店铺还未开通会员卡");
            setCard(s, r, cards.get(0));
            return "";
        });

        // The users who hold the shop's card, newest first, one page: {total, mapList}.
        s.on("app/userMemberCard/listHandleMemberCardUserMessage", r -> {
            List<JsonObject> holders = new ArrayList<>(s.rows("userMemberCard", "sellerId", ownShop(s, r).get("sellerId").getAsString(), "isDelete", 0));
            holders.sort(Comparator.comparing((JsonObject h) -> h.get("createTime").getAsString()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject h : s.page(holders, r)) {
                JsonObject row = new JsonObject();
                row.addProperty("userMemberCardId", h.get("id").getAsInt());
                row.addProperty("userId", h.get("userId").getAsString());
                row.addProperty("createTime", h.get("createTime").getAsString());
                List<JsonObject> users = s.rows("appuser", "appuserId", h.get("userId").getAsString());
                if (!users.isEmpty()) {
                    JsonObject u = users.get(0);
                    row.add("nickName", u.get("nickname"));
                    row.add("mobileNumber", u.get("phone"));
                    row.add("logoImg", u.get("logoImg"));
                    row.add("birthDate", u.get("birthDate"));
                }
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", holders.size());
            data.add("mapList", list);
            return data;
        });
    }

    /** The shop's row as its detail page shows it: with isCollect for the signed-in user and the shop's card. */
    static JsonObject detailed(StandInServer s, StandInServer.Request r, JsonObject shop) {
        JsonObject out = shop.deepCopy();
        String seller = shop.get("sellerId").getAsString();
        String user = null;
        try {
            user = userId(s, r);
        } catch (StandInServer.Fail notSignedIn) {
            // a visitor: nothing collected
        }
        out.addProperty("isCollect", user != null && !s.rows("collectSeller", "userId", user, "sellerId", seller).isEmpty() ? 1 : 0);
        List<JsonObject> cards = s.rows("memberCard", "sellerId", seller);
        if (!cards.isEmpty()) {
            JsonObject card = new JsonObject();
            card.addProperty("id", cards.get(0).get("id").getAsString());
            card.add("title", cards.get(0).get("title"));
            card.add("discount", cards.get(0).get("discount"));
            out.add("tbMemberCard", card);
        }
        return out;
    }

    static JsonObject shop(StandInServer s, String sellerId) throws StandInServer.Fail {
        List<JsonObject> rows = s.rows("seller", "sellerId", sellerId);
        if (rows.isEmpty()) throw new StandInServer.Fail("店铺不存在");
        return rows.get(0);
    }

    /** The signed-in user's shop. */
    static JsonObject ownShop(StandInServer s, StandInServer.Request r) throws StandInServer.Fail {
        String store = storeId(s.accounts.current(r));
        if (store.isEmpty()) throw new StandInServer.Fail("您还没有开通店铺");
        return shop(s, store);
    }

    static String userId(StandInServer s, StandInServer.Request r) throws StandInServer.Fail {
        return id(s.accounts.current(r));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    /** A copy of the row without its empty texts (the app reads several of them as numbers). */
    static JsonObject plain(JsonObject row) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().isEmpty()) continue;
            out.add(e.getKey(), v);
        }
        return out;
    }

    static List<JsonObject> secondTypes(StandInServer s, String firstTypeId) {
        return StandInServer.sortedBy(s.rows("secondtypeinfo", "firstTypeId", firstTypeId), "sort");
    }

    /** The row's field as text, "" when absent or null. */
    static String str(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    private static String id(JsonObject user) {
        return user.get("appuserId").getAsString();
    }

    private static String storeId(JsonObject user) {
        return str(user, "storeId");
    }

    private static void copy(Map<String, String> params, JsonObject into, String[] fields) {
        for (String f : fields) {
            if (params.containsKey(f) && params.get(f) != null) into.addProperty(f, params.get(f));
        }
    }

    private static Object items(StandInServer s, JsonObject shop, boolean all) {
        String seller = shop.get("sellerId").getAsString();
        String type = shop.get("firstTypeId").getAsString();
        List<JsonObject> groups = StandInServer.sortedBy(s.rows("sellerGroup", "sellerId", seller), "sort");
        if ("1".equals(type) || "5".equals(type)) {
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject item : s.rows("1".equals(type) ? "house" : "finance", "sellerId", seller)) {
                if (all || "1".equals(str(item, "isMarketable"))) list.add(plain(item));
            }
            data.add("1".equals(type) ? "houseTypeList" : "financeTypeList", StandInServer.GSON.toJsonTree(groups));
            data.add("1".equals(type) ? "houseList" : "financeList", list);
            return data;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject group : groups) {
            JsonObject row = group.deepCopy();
            JsonArray goods = new JsonArray();
            for (JsonObject g : s.rows("goods", "sellerId", seller, "sellerGroupId", group.get("id").getAsString())) {
                if (!all && !"1".equals(str(g, "isMarketable"))) continue;
                JsonObject item = plain(g);
                item.add("sellerGroupName", group.get("name"));
                goods.add(item);
            }
            row.add("goodsList", goods);
            out.add(row);
        }
        return out;
    }

    private static Object applyForShop(StandInServer s, StandInServer.Request r, boolean company) throws StandInServer.Fail {
        JsonObject user = s.accounts.current(r);
        if (empty(r.get("nickName"))) throw new StandInServer.Fail("请输入店铺名称");
        if (empty(r.get("firstTypeId"))) throw new StandInServer.Fail("请选择您需要开通的店铺类型");
        String store = storeId(user);
        for (JsonObject other : s.rows("seller", "nickName", r.get("nickName"))) {
            if (!other.get("sellerId").getAsString().equals(store)) throw new StandInServer.Fail("该店铺名称已被使用");
        }
        JsonObject shop;
        if (store.isEmpty()) {
            int n = s.table("seller").size() + 1;
            while (!s.rows("seller", "sellerId", "f-s" + n).isEmpty()) n++;
            shop = new JsonObject();
            shop.addProperty("sellerId", "f-s" + n);
            shop.addProperty("userId", id(user));
            shop.addProperty("mainScore", 5);
            shop.addProperty("monthlySale", 0);
            shop.addProperty("isOpenOneDay", 1);
            shop.addProperty("isFalse", 0);
            shop.addProperty("openingMember", "0");
            shop.addProperty("createTime", now());
            s.table("seller").add(shop);
            user.addProperty("storeId", shop.get("sellerId").getAsString());
        } else {
            shop = shop(s, store);
        }
        copy(r.params, shop, SHOP_FIELDS);
        shop.addProperty("name", r.get("nickName"));
        shop.addProperty("chatPhone", user.get("phone").getAsString());
        shop.addProperty("sellerLabelOne", r.get("title"));
        shop.addProperty("status", "0");
        shop.addProperty("authenticationState", "5");
        shop.addProperty("userType", company ? 2 : 1);
        copy(r.params, user, OWNER_FIELDS);
        user.addProperty(company ? "companyCerStatus" : "personalCerStatus", "5");
        return shop.get("sellerId").getAsString();
    }

    /** Sets the card's fields; recharge activities sent replace the card's rows of memberCardRechargeActivity. */
    private static void setCard(StandInServer s, StandInServer.Request r, JsonObject card) throws StandInServer.Fail {
        if (empty(r.get("title"))) throw new StandInServer.Fail("请输入会员卡名称");
        copy(r.params, card, CARD_FIELDS);
        card.add("tbMemberCardHandleCtivities", activities(r.get("memberCardHandleCtivityList"), card.get("tbMemberCardHandleCtivities")));
        if (empty(r.get("memberCardRechargeCtivityList"))) return;
        JsonArray table = s.table("memberCardRechargeActivity");
        for (JsonObject old : s.rows("memberCardRechargeActivity", "memberCardId", card.get("id").getAsString())) table.remove(old);
        int id = 6000;
        for (JsonElement a : table) id = Math.max(id, a.getAsJsonObject().get("id").getAsInt());
        for (JsonElement a : activities(r.get("memberCardRechargeCtivityList"), null).getAsJsonArray()) {
            a.getAsJsonObject().addProperty("id", ++id);
            a.getAsJsonObject().add("memberCardId", card.get("id"));
            table.add(a);
        }
    }

    /** The charge/give rows sent as a JSON list, or the stored ones when none are sent. */
    private static JsonElement activities(String json, JsonElement stored) {
        if (empty(json)) return stored == null ? new JsonArray() : stored;
        JsonArray out = new JsonArray();
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            JsonObject row = new JsonObject();
            row.add("charge", e.getAsJsonObject().get("charge"));
            row.add("give", e.getAsJsonObject().get("give"));
            out.add(row);
        }
        return out;
    }
}
