package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Stand-in server endpoints of membership cards on the user side, points and the user's coupons.
 * Tables: memberCard (a shop's cards: id, sellerId, cardType "1" free / "2" paid / "3" with a
 * recharge activity, title, price, stock, totalSale, defaultBalance, defaultPoints, exchangeSet, carPic),
 * memberCardRechargeActivity (id, memberCardId, title, charge, give), userMemberCard (the cards users
 * hold: id, memberCardId, userId, sellerId, fullName, nickName and logoPic of the shop, cardNo, balance,
 * points, carPic), memberCardConsumeFlow and memberCardPointsFlow (id, userMemberCardId, type "1" in,
 * reason, money, points of a points flow, createTime, flowNo), cardPayOrder (unpaid openings and
 * recharges), storeRule (points to money), userstoreflow (points flow: userId, store, type 1 in / 2
 * out, reason), userpoints (MineEndpoints), coupon and couponreceive (status 1 held, 2 used).
 */
final class CardEndpoints {
    private CardEndpoints() {
    }

    static void register(StandInServer s) {
        // The current user's cards.
        s.on("app/userMemberCard/getMemberCardListByUserId", r ->
                s.page(s.rows("userMemberCard", "userId", user(s, r), "isDelete", 0), r));

        // One of the user's cards (id) with its card's exchange rate and type.
        s.on("app/userMemberCard/getMemberCard", r -> {
            JsonObject held = held(s, r, r.get("id")).deepCopy();
            JsonObject card = card(s, held.get("memberCardId").getAsString());
            held.add("exchangeSet", card.get("exchangeSet"));
            held.add("type", card.get("cardType"));
            return held;
        });

        s.on("app/userMemberCard/deleteByKey", r -> {
            held(s, r, r.get("id")).addProperty("isDelete", 1);
            return "";
        });

        // The member code of a held card: the QR code of the card number, served by this server.
        s.on("app/userMemberCard/getQRCode", r -> {
            String cardNo = text(held(s, r, r.get("id")), "cardNo");
            return s.store("code-" + cardNo + ".png", WalletEndpoints.png(cardNo));
        });

        // Consumption and points records of a held card (userMemberCardId), newest first.
        s.on("app/memberCardConsumeFlow/list", r -> records(s, r, "memberCardConsumeFlow"));
        s.on("app/memberCardPointsFlow/list", r -> records(s, r, "memberCardPointsFlow"));
        s.on("app/memberCardConsumeFlow/deleteById", r -> deleteRecord(s, r, "memberCardConsumeFlow"));
        s.on("app/memberCardPointsFlow/deleteById", r -> deleteRecord(s, r, "memberCardPointsFlow"));

        // A card's detail (id) as the goods detail shows it: its recharge activities, and for a signed-in
        // user whether it is collected and held.
        s.on("app/memberCard/getOne", r -> {
            JsonObject card = card(s, r.get("id")).deepCopy();
            card.add("tbMemberCardRechargeCtivitieList", StandInServer.GSON.toJsonTree(
                    s.rows("memberCardRechargeActivity", "memberCardId", r.get("id"))));
            String user = null;
            try {
                user = user(s, r);
            } catch (StandInServer.Fail visitor) {
                // a visitor: nothing collected or held
            }
            card.addProperty("isCollect", user != null && !s.rows("collectCard", "userId", user, "cardId", r.get("id")).isEmpty());
            card.addProperty("isHandle", user != null && !s.rows("userMemberCard", "userId", user, "memberCardId", r.get("id"), "isDelete", 0).isEmpty());
            return card;
        });

        // The recharge activities of a card (memberCardId).
        s.on("app/memberCardRechargeActivity/list", r -> s.rows("memberCardRechargeActivity", "memberCardId", r.get("memberCardId")));

        // Recharge of a held card: rechargeType 1 an amount (rechargeMoney), 2 an activity; type 1 Alipay,
        // otherwise WeChat. An unpaid order is stored; the payment's answer credits nothing here.
        s.on("app/userMemberCard/rechargeByTenpayAlipay", r -> {
            JsonObject held = held(s, r, r.get("userMemberCardId"));
            double money;
            if ("2".equals(r.get("rechargeType"))) {
                List<JsonObject> found = s.rows("memberCardRechargeActivity", "id", r.get("memberCardRechargeActivityId"),
                        "memberCardId", held.get("memberCardId").getAsString());
                if (found.isEmpty()) throw new StandInServer.Fail("充值活动不存在");
                money = found.get(0).get("charge").getAsDouble();
            } else {
                money = number(r.get("rechargeMoney"));
                if (money <= 0) throw new StandInServer.Fail("请输入充值金额");
            }
            return payOrder(s, r, "recharge", held.get("id").getAsString(), money);
        });

        // Applies for a free card (cardType 1) with the SMS code sent to phone: the card is issued at once.
        s.on("app/userMemberCard/userOpening", r -> {
            JsonObject card = applicable(s, r);
            if (!"1".equals(text(card, "cardType"))) throw new StandInServer.Fail("该会员卡需付费办理");
            return issue(s, r, card);
        });

        // Applies for a paid card: an unpaid order; no card until it is paid.
        s.on("app/userMemberCard/userOpeningByAlipay", r -> openingOrder(s, r));
        s.on("app/userMemberCard/userOpeningByTenpay", r -> openingOrder(s, r));

        // The points rule: exchangeStore points (the unit) and exchangeMoney per fullStoreUse points.
        s.on("app/systemparam/getStoreRule", r -> s.table("storeRule").get(0));

        // The current user's points flow, newest first.
        // The legacy points list (IntegralSubsidiaryFragment) sends its token as a form field and
        // reads the old UPPER_CASE fields, which each row carries too.
        s.on("app/userstoreflow/getList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject flow : s.rows("userstoreflow", "userId", LegacyEndpoints.id(s, r))) {
                JsonObject row = flow.deepCopy();
                for (String[] f : new String[][]{{"userstoreflowId", "USERSTOREFLOW_ID"}, {"userId", "USER_ID"}, {"type", "TYPE"},
                        {"reason", "REASON"}, {"store", "STORE"}, {"createTime", "CREATE_TIME"}}) {
                    row.add(f[1], flow.get(f[0]));
                }
                rows.add(row);
            }
            rows.sort(Comparator.comparing((JsonObject f) -> text(f, "createTime")).reversed());
            return s.page(rows, r);
        });

        // Exchanges points (store, whole units of the rule) for wallet money; data: the points left.
        s.on("app/userstoreflow/storeExchange", r -> {
            JsonObject user = s.accounts.current(r);
            JsonObject rule = s.table("storeRule").get(0).getAsJsonObject();
            int store = (int) number(r.get("store"));
            int unit = rule.get("exchangeStore").getAsInt();
            if (store < unit || store % unit != 0) throw new StandInServer.Fail("请输入" + unit + "的整倍数");
            JsonObject points = points(s, text(user, "appuserId"));
            if (points.get("store").getAsInt() < store) throw new StandInServer.Fail("积分不足");
            points.addProperty("store", points.get("store").getAsInt() - store);
            double money = store * rule.get("exchangeMoney").getAsDouble() / rule.get("fullStoreUse").getAsDouble();
            user.addProperty("withdrawYuMoney", (user.has("withdrawYuMoney") ? user.get("withdrawYuMoney").getAsDouble() : 0) + money);
            JsonObject flow = new JsonObject();
            flow.addProperty("userstoreflowId", "j" + (s.table("userstoreflow").size() + 1));
            flow.addProperty("userId", text(user, "appuserId"));
            flow.addProperty("store", String.valueOf(store));
            flow.addProperty("type", 2);
            flow.addProperty("reason", 7);
            flow.addProperty("createTime", now());
            s.table("userstoreflow").add(flow);
            return String.valueOf(points.get("store").getAsInt());
        });

        // The user's coupons: type 1 held and usable, 2 used, 3 held past their end date.
        s.on("app/couponreceive/getList", r -> {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            String type = r.get("type") == null ? "1" : r.get("type");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject held : s.rows("couponreceive", "userId", user(s, r))) {
                List<JsonObject> found = s.rows("coupon", "couponId", text(held, "couponId"));
                if (found.isEmpty()) continue;
                JsonObject coupon = found.get(0);
                String end = coupon.has("useEndDate") ? text(coupon, "useEndDate") : text(coupon, "useEndDateTime");
                String start = coupon.has("useStartDate") ? text(coupon, "useStartDate") : text(coupon, "useStartDateTime");
                boolean used = "2".equals(text(held, "status"));
                boolean expired = !used && end.length() >= 10 && end.substring(0, 10).compareTo(today) < 0;
                if (!type.equals(used ? "2" : expired ? "3" : "1")) continue;
                JsonObject c = new JsonObject();
                c.add("couponreceiveId", held.get("couponreceiveId"));
                c.add("couponId", coupon.get("couponId"));
                c.add("userId", held.get("userId"));
                c.add("couponTitle", coupon.get("title"));
                c.add("couponDiscountType", coupon.get("type"));
                c.add("couponFullMoney", coupon.get("fullMoney"));
                c.add("couponReduceMoney", coupon.get("reduceMoney"));
                c.add("couponDiscountPer", coupon.get("discountPer"));
                c.addProperty("couponUseStartDate", start.length() >= 10 ? start.substring(0, 10) : start);
                c.addProperty("couponUseEndDate", end.length() >= 10 ? end.substring(0, 10) : end);
                c.add("couponServiceColumn", coupon.get("serviceColumn"));
                c.add("couponRemark", coupon.get("remark"));
                c.add("status", held.get("status"));
                c.add("createTime", held.get("createTime"));
                out.add(c);
            }
            return s.page(out, r);
        });
    }

    private static Object records(StandInServer s, StandInServer.Request r, String table) throws StandInServer.Fail {
        held(s, r, r.get("userMemberCardId"));
        List<JsonObject> rows = new ArrayList<>(s.rows(table, "userMemberCardId", r.get("userMemberCardId")));
        rows.sort(Comparator.comparing((JsonObject f) -> text(f, "createTime")).reversed());
        int size = r.getInt("showCount", 10);
        int current = Math.max(r.getInt("pageNo", 1), 1);
        JsonObject data = new JsonObject();
        data.add("records", StandInServer.GSON.toJsonTree(rows.subList(Math.min((current - 1) * size, rows.size()), Math.min(current * size, rows.size()))));
        data.addProperty("total", rows.size());
        data.addProperty("size", size);
        data.addProperty("current", current);
        data.addProperty("pages", (rows.size() + size - 1) / size);
        return data;
    }

    private static Object deleteRecord(StandInServer s, StandInServer.Request r, String table) throws StandInServer.Fail {
        List<JsonObject> found = s.rows(table, "id", r.get("id"));
        if (found.isEmpty()) throw new StandInServer.Fail("记录不存在");
        held(s, r, text(found.get(0), "userMemberCardId"));
        s.table(table).remove(found.get(0));
        return "";
    }

    /** The card applied for (memberCardId), after checking the SMS code and the form. */
    private static JsonObject applicable(StandInServer s, StandInServer.Request r) throws StandInServer.Fail {
        String user = user(s, r);
        if (r.get("fullName") == null || r.get("fullName").trim().isEmpty()) throw new StandInServer.Fail("请输入您的姓名");
        s.accounts.checkCode(r.get("phone"), r.get("yzm"));
        JsonObject card = card(s, r.get("memberCardId"));
        if (card.get("stock").getAsInt() <= 0) throw new StandInServer.Fail("会员卡已办完");
        if (!s.rows("userMemberCard", "userId", user, "memberCardId", r.get("memberCardId"), "isDelete", 0).isEmpty()) {
            throw new StandInServer.Fail("您已办理过该会员卡");
        }
        return card;
    }

    private static Object issue(StandInServer s, StandInServer.Request r, JsonObject card) throws StandInServer.Fail {
        JsonObject seller = s.rows("seller", "sellerId", text(card, "sellerId")).stream().findFirst().orElse(new JsonObject());
        int id = nextId(s.table("userMemberCard"));
        JsonObject held = new JsonObject();
        held.addProperty("id", id);
        held.add("memberCardId", card.get("id"));
        held.addProperty("userId", user(s, r));
        held.add("sellerId", card.get("sellerId"));
        held.addProperty("fullName", r.get("fullName"));
        held.addProperty("nickName", text(seller, "nickName"));
        held.addProperty("logoPic", text(seller, "logoPic"));
        held.addProperty("sex", (int) number(r.get("sex")));
        held.addProperty("birthDate", r.get("birthDate"));
        held.addProperty("mobileNumber", r.get("phone"));
        held.addProperty("cardNo", String.format("8%011d", id));
        held.add("balance", card.get("defaultBalance"));
        held.add("points", card.get("defaultPoints"));
        held.add("carPic", card.get("carPic"));
        held.addProperty("createTime", now());
        held.addProperty("isDelete", 0);
        s.table("userMemberCard").add(held);
        card.addProperty("stock", card.get("stock").getAsInt() - 1);
        card.addProperty("totalSale", card.get("totalSale").getAsInt() + 1);
        return "";
    }

    private static Object openingOrder(StandInServer s, StandInServer.Request r) throws StandInServer.Fail {
        JsonObject card = applicable(s, r);
        if ("1".equals(text(card, "cardType"))) throw new StandInServer.Fail("该会员卡免费办理");
        double price = card.get("price").getAsDouble();
        if ("3".equals(text(card, "cardType"))) {
            List<JsonObject> found = s.rows("memberCardRechargeActivity", "id", r.get("memberCardRechargeCtivityId"), "memberCardId", text(card, "id"));
            if (found.isEmpty()) throw new StandInServer.Fail("请选择充值活动");
            price = found.get(0).get("charge").getAsDouble();
        }
        return payOrder(s, r, "opening", text(card, "id"), price);
    }

    /**
     * Stores an unpaid order; the reply is what the app hands to the payment SDK: Alipay's order text
     * for the Alipay routes, WeChat's request fields otherwise.
     */
    private static Object payOrder(StandInServer s, StandInServer.Request r, String kind, String target, double money) throws StandInServer.Fail {
        String orderNo = "JC" + System.currentTimeMillis() + s.table("cardPayOrder").size();
        boolean alipay = r.path.endsWith("ByAlipay") || (r.path.endsWith("rechargeByTenpayAlipay") && "1".equals(r.get("type")));
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("kind", kind);
        order.addProperty("target", target);
        order.addProperty("userId", user(s, r));
        order.addProperty("money", money);
        order.addProperty("payWay", alipay ? "alipay" : "wechat");
        order.addProperty("status", 0);
        order.addProperty("createTime", now());
        s.table("cardPayOrder").add(order);
        return HouseEndpoints.payRequest(orderNo, String.valueOf(money), alipay);
    }

    /** The current user's held card of the id; refused when it is another's or deleted. */
    private static JsonObject held(StandInServer s, StandInServer.Request r, String id) throws StandInServer.Fail {
        List<JsonObject> found = s.rows("userMemberCard", "id", id, "userId", user(s, r), "isDelete", 0);
        if (found.isEmpty()) throw new StandInServer.Fail("会员卡不存在");
        return found.get(0);
    }

    private static JsonObject card(StandInServer s, String id) throws StandInServer.Fail {
        List<JsonObject> found = s.rows("memberCard", "id", id);
        if (found.isEmpty() || "1".equals(text(found.get(0), "isDelete"))) throw new StandInServer.Fail("会员卡不存在");
        return found.get(0);
    }

    /** The user's points row, made with none at first use. */
    static JsonObject points(StandInServer s, String user) {
        List<JsonObject> rows = s.rows("userpoints", "appuserId", user);
        if (!rows.isEmpty()) return rows.get(0);
        JsonObject row = new JsonObject();
        row.addProperty("appuserId", user);
        row.addProperty("store", 0);
        s.table("userpoints").add(row);
        return row;
    }

    static String user(StandInServer s, StandInServer.Request r) throws StandInServer.Fail {
        return text(s.accounts.current(r), "appuserId");
    }

    static String text(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static double number(String v) {
        try {
            return v == null ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The next id. */
    private static int nextId(JsonArray table) {
        int max = 10000;
        for (JsonElement row : table) max = Math.max(max, row.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
