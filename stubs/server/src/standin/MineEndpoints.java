package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Stand-in server endpoints of the mine tab, messages, sign-in calendar, coupons and gifts.
 * Tables: appusermessage (type "1" system, "2" order), usersign and signrule (daily sign-in and its
 * points by streak day), userpoints (points by appuserId), coupon (newUser 1: newcomer gift) and
 * couponreceive (the coupons each user holds), giftHelp (the gift screen's help text).
 */
final class MineEndpoints {
    private MineEndpoints() {
    }

    static void register(StandInServer s) {
        // The current user's messages of a type, newest first, one page (pageNo, pageSize).
        s.on("app/appusermessage/getSystemMessageList", r -> s.page(messages(s, r, "1"), r));
        s.on("app/appusermessage/getOrderMessageList", r -> s.page(messages(s, r, "2"), r));
        s.on("app/appusermessage/delete", r -> {
            List<JsonObject> rows = s.rows("appusermessage", "appusermessageId", r.get("appusermessageId"), "userId", id(s.accounts.current(r)));
            if (rows.isEmpty()) throw new StandInServer.Fail("消息不存在");
            s.table("appusermessage").remove(rows.get(0));
            return "";
        });

        // The month's sign-in records (year, month), the streak, the user's points and the rules.
        s.on("app/usersign/signPageFind", r -> {
            String user = id(s.accounts.current(r));
            String month = String.format("%04d-%02d", r.getInt("year", 0), r.getInt("month", 0));
            JsonArray list = new JsonArray();
            for (JsonObject sign : s.rows("usersign", "userId", user)) {
                if (sign.get("createTime").getAsString().startsWith(month)) list.add(sign);
            }
            JsonObject data = new JsonObject();
            data.add("signList", list);
            data.addProperty("store", CardEndpoints.points(s, user).get("store").getAsInt());
            data.addProperty("isTodaySign", signedOn(s, user, 0) ? 1 : 0);
            data.addProperty("continuityDays", streak(s, user));
            data.addProperty("totalSignCount", s.rows("usersign", "userId", user).size());
            data.add("signstoreruleList", StandInServer.GSON.toJsonTree(rules(s)));
            return data;
        });

        // Signs today in: the points of the streak's day by the rules (the last rule past its end).
        s.on("app/usersign/signIn", r -> {
            String user = id(s.accounts.current(r));
            if (signedOn(s, user, 0)) throw new StandInServer.Fail("今日已签到");
            List<JsonObject> rules = rules(s);
            int integral = rules.get(Math.min(streak(s, user), rules.size() - 1)).get("getStore").getAsInt();
            JsonObject sign = new JsonObject();
            sign.addProperty("usersignId", String.valueOf(nextId(s.table("usersign"), "usersignId")));
            sign.addProperty("userId", user);
            sign.addProperty("integral", integral);
            sign.addProperty("createTime", now());
            s.table("usersign").add(sign);
            addPoints(s, user, integral);
            return String.valueOf(integral);
        });

        // The sign-in rule as text.
        s.on("app/usersign/findSignInStore", r -> {
            StringBuilder text = new StringBuilder("连续签到");
            for (JsonObject rule : rules(s)) {
                text.append("第").append(rule.get("days").getAsInt()).append("天+").append(rule.get("getStore").getAsInt()).append("积分，");
            }
            return text.append("断签后从第1天重新计算").toString();
        });

        // The coupon centre: coupons on offer, one page, receiveStatus 2 where the user holds one.
        s.on("app/coupon/getList", r -> {
            String user = idOrNull(s, r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject coupon : s.rows("coupon", "status", 1, "newUser", 0)) {
                JsonObject c = coupon.deepCopy();
                c.addProperty("receiveStatus", user != null && held(s, user, c) ? 2 : 1);
                out.add(c);
            }
            return s.page(out, r);
        });

        // Receives a coupon (couponId); one that asks for points (isExchange 1) costs exchangeStore.
        s.on("app/couponreceive/receive", r -> {
            String user = id(s.accounts.current(r));
            List<JsonObject> found = s.rows("coupon", "couponId", r.get("couponId"), "status", 1, "newUser", 0);
            if (found.isEmpty()) throw new StandInServer.Fail("优惠券不存在");
            JsonObject coupon = found.get(0);
            if (held(s, user, coupon)) throw new StandInServer.Fail("您已领取过该优惠券");
            if (coupon.get("count").getAsInt() <= 0) throw new StandInServer.Fail("优惠券已领完");
            if (coupon.get("isExchange").getAsInt() == 1) {
                int cost = coupon.get("exchangeStore").getAsInt();
                if (CardEndpoints.points(s, user).get("store").getAsInt() < cost) throw new StandInServer.Fail("积分不足");
                addPoints(s, user, -cost);
            }
            give(s, user, coupon);
            return "";
        });

        // The newcomer gift: its coupons with isReceive for the user, and the help text.
        s.on("app/appuser/getNewUserCoupon", r -> {
            String user = id(s.accounts.current(r));
            JsonArray list = new JsonArray();
            for (JsonObject coupon : s.rows("coupon", "status", 1, "newUser", 1)) {
                JsonObject c = coupon.deepCopy();
                c.addProperty("isReceive", held(s, user, c));
                list.add(c);
            }
            JsonObject data = new JsonObject();
            data.add("listCoupon", list);
            data.add("tbHelp", s.table("giftHelp").size() == 0 ? null : s.table("giftHelp").get(0));
            return data;
        });

        // Receives the newcomer coupons of "list" (ids joined by commas); the user has then collected.
        s.on("app/appuser/receiveCoupon", r -> {
            JsonObject user = s.accounts.current(r);
            String ids = r.get("list") == null ? "" : r.get("list");
            List<JsonObject> coupons = new ArrayList<>();
            for (String couponId : ids.split(",")) {
                List<JsonObject> found = s.rows("coupon", "couponId", couponId.trim(), "status", 1, "newUser", 1);
                if (found.isEmpty()) throw new StandInServer.Fail("优惠券不存在");
                coupons.add(found.get(0));
            }
            for (JsonObject coupon : coupons) {
                if (!held(s, id(user), coupon)) give(s, id(user), coupon);
            }
            user.addProperty("whetherToCollectCoupons", "1");
            return "";
        });
    }

    private static List<JsonObject> messages(StandInServer s, StandInServer.Request r, String type) throws StandInServer.Fail {
        List<JsonObject> rows = new ArrayList<>(s.rows("appusermessage", "userId", id(s.accounts.current(r)), "type", type));
        rows.sort(Comparator.comparing((JsonObject m) -> m.get("createTime").getAsString()).reversed());
        return rows;
    }

    private static List<JsonObject> rules(StandInServer s) {
        return StandInServer.sortedBy(s.rows("signrule", "status", 1), "days");
    }

    /** Whether the user signed in on the day daysAgo days before today. */
    private static boolean signedOn(StandInServer s, String user, int daysAgo) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -daysAgo);
        String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        for (JsonObject sign : s.rows("usersign", "userId", user)) {
            if (sign.get("createTime").getAsString().startsWith(date)) return true;
        }
        return false;
    }

    /** Days signed in a row, up to today, or up to yesterday while today is unsigned. */
    private static int streak(StandInServer s, String user) {
        int days = 0;
        for (int ago = signedOn(s, user, 0) ? 0 : 1; signedOn(s, user, ago); ago++) days++;
        return days;
    }

    private static void addPoints(StandInServer s, String user, int change) {
        JsonObject row = CardEndpoints.points(s, user);
        row.addProperty("store", row.get("store").getAsInt() + change);
    }

    private static boolean held(StandInServer s, String user, JsonObject coupon) {
        return !s.rows("couponreceive", "userId", user, "couponId", coupon.get("couponId").getAsString()).isEmpty();
    }

    private static void give(StandInServer s, String user, JsonObject coupon) {
        coupon.addProperty("count", Math.max(0, coupon.get("count").getAsInt() - 1));
        JsonObject held = new JsonObject();
        held.addProperty("couponreceiveId", String.valueOf(nextId(s.table("couponreceive"), "couponreceiveId")));
        held.addProperty("couponId", coupon.get("couponId").getAsString());
        held.addProperty("userId", user);
        held.addProperty("status", 1);
        held.addProperty("createTime", now());
        s.table("couponreceive").add(held);
    }

    private static String id(JsonObject user) {
        return user.get("appuserId").getAsString();
    }

    /** The user of the request's token, or null for a visitor or an expired token. */
    private static String idOrNull(StandInServer s, StandInServer.Request r) {
        try {
            return id(s.accounts.current(r));
        } catch (StandInServer.Fail f) {
            return null;
        }
    }

    private static int nextId(JsonArray table, String field) {
        int max = 0;
        for (JsonElement row : table) max = Math.max(max, row.getAsJsonObject().get(field).getAsInt());
        return max + 1;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
