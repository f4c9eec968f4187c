package standin;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Stand-in server endpoints of the distribution centre. Invited users are the appuser rows whose
 * refereeId is the current user (bound at registration or with tbInviterebate/bindRefereeCode);
 * a merchant is one who owns a "seller" row. Tables: tbInviterebate (commission records: userId,
 * type "1" from invited users or "2" from ground push, title, commission, createTime),
 * groundpushreward (order rewards of merchants a ground-push worker brought in) and distributor
 * (per user: userType 0 ground push or rank 1..5, lastShowUserType 1 users or 2 ground push,
 * withdrawn commission).
 */
final class DistributionEndpoints {
    private DistributionEndpoints() {
    }

    static void register(StandInServer s) {
        // The centre's figures for the data the user chose to show (lastShowUserType).
        s.on("app/tbInviterebate/selectStatistics", r -> {
            JsonObject user = s.accounts.current(r);
            String id = user.get("appuserId").getAsString();
            JsonObject d = distributor(s, id);
            int shown = d.get("lastShowUserType").getAsInt();
            List<JsonObject> records = commissions(s, id, String.valueOf(shown));
            JsonObject out = new JsonObject();
            out.addProperty("totalCommission", sum(records, "commission"));
            out.addProperty("todayTotalCommission", sum(today(records), "commission"));
            out.addProperty("commissionCount", String.valueOf(records.size()));
            out.addProperty("totalPersonCount", String.valueOf(invited(s, id, shown == 2 ? "2" : null).size()));
            out.addProperty("orderReward", sum(s.rows("groundpushreward", "userId", id), "commission"));
            String joined = user.get("createTime").getAsString();
            out.addProperty("addtime", joined.length() > 10 ? joined.substring(0, 10) : joined);
            out.addProperty("userType", d.get("userType").getAsInt());
            JsonObject referrer = user.has("refereeId") ? first(s.rows("appuser", "appuserId", user.get("refereeId").getAsString())) : null;
            out.addProperty("bindedInvitationCode", referrer == null ? "" : referrer.get("refereeCode").getAsString());
            out.addProperty("showToggleButton", d.get("userType").getAsInt() == 0 ? 1 : 0);
            out.addProperty("lastShowUserType", shown);
            BigDecimal all = new BigDecimal(sum(s.rows("tbInviterebate", "userId", id), "commission"));
            out.addProperty("canWithdrawCommission", all.subtract(new BigDecimal(d.get("withdrawn").getAsString())).setScale(2).toPlainString());
            return out;
        });

        // Which data the centre shows: inviteType 1 invited users, 2 ground push.
        s.on("app/tbInviterebate/save-invite-type", r -> {
            String type = r.get("inviteType");
            if (!"1".equals(type) && !"2".equals(type)) throw new StandInServer.Fail("邀请类型错误");
            distributor(s, s.accounts.current(r).get("appuserId").getAsString()).addProperty("lastShowUserType", Integer.parseInt(type));
            return "";
        });

        // The users who bound the current user's code: type 1 ordinary users, 2 merchants; one page.
        s.on("app/tbInviterebate/selectInvitedUserList", r -> {
            String id = s.accounts.current(r).get("appuserId").getAsString();
            String type = "2".equals(r.get("type")) ? "2" : "1";
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : s.page(invited(s, id, type), r)) {
                JsonObject item = new JsonObject();
                item.add("appuserId", u.get("appuserId"));
                item.add("headImg", u.get("logoImg"));
                item.addProperty("name", u.has("nickname") ? u.get("nickname").getAsString() : u.get("phone").getAsString());
                JsonObject shop = "2".equals(type) ? first(s.rows("seller", "userId", u.get("appuserId").getAsString())) : null;
                item.add("createTime", shop != null && shop.has("createTime") ? shop.get("createTime") : u.get("createTime"));
                list.add(item);
            }
            List<JsonObject> records = s.rows("tbInviterebate", "userId", id);
            JsonObject out = new JsonObject();
            out.addProperty("totalNormalUserCount", String.valueOf(invited(s, id, "1").size()));
            out.addProperty("totalMerchantCount", String.valueOf(invited(s, id, "2").size()));
            out.addProperty("totalPersonCount", String.valueOf(invited(s, id, null).size()));
            out.addProperty("totalCommission", sum(records, "commission"));
            out.addProperty("todayTotalCommission", sum(today(records), "commission"));
            out.add("list", StandInServer.GSON.toJsonTree(list));
            return out;
        });

        // The current user's commission records, newest first, one page.
        s.on("app/tbInviterebate/selectCommissionDetailList", r -> {
            List<JsonObject> records = newestFirst(s.rows("tbInviterebate", "userId", s.accounts.current(r).get("appuserId").getAsString()), "createTime");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : s.page(records, r)) {
                JsonObject item = new JsonObject();
                item.add("title", c.get("title"));
                item.add("commission", c.get("commission"));
                item.add("dateTimeStr", c.get("createTime"));
                item.add("type", c.get("type"));
                list.add(item);
            }
            JsonObject out = new JsonObject();
            out.add("list", StandInServer.GSON.toJsonTree(list));
            return out;
        });

        // The order rewards of the merchants the ground-push worker brought in, newest first, one page.
        s.on("app/tbInviterebate/select-groundpush-orderreward-list", r ->
                s.page(newestFirst(s.rows("groundpushreward", "userId", s.accounts.current(r).get("appuserId").getAsString()), "dateTimeStr"), r));
    }

    /** The user's distributor row, made with the defaults (rank 1, showing users, nothing withdrawn) on first use. */
    private static JsonObject distributor(StandInServer s, String userId) {
        JsonObject row = first(s.rows("distributor", "userId", userId));
        if (row == null) {
            row = new JsonObject();
            row.addProperty("userId", userId);
            row.addProperty("userType", 1);
            row.addProperty("lastShowUserType", 1);
            row.addProperty("withdrawn", "0");
            s.table("distributor").add(row);
        }
        return row;
    }

    /** The users whose referrer is the user: type "1" without a shop, "2" with one, null all. */
    private static List<JsonObject> invited(StandInServer s, String userId, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : s.rows("appuser", "refereeId", userId)) {
            boolean merchant = !s.rows("seller", "userId", u.get("appuserId").getAsString()).isEmpty();
            if (type == null || type.equals(merchant ? "2" : "1")) out.add(u);
        }
        return out;
    }

    private static List<JsonObject> commissions(StandInServer s, String userId, String type) {
        return s.rows("tbInviterebate", "userId", userId, "type", type);
    }

    private static List<JsonObject> today(List<JsonObject> records) {
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : records) {
            if (c.get("createTime").getAsString().startsWith(day)) out.add(c);
        }
        return out;
    }

    /** The sum of a money field, with two decimals. */
    private static String sum(List<JsonObject> rows, String field) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject row : rows) total = total.add(new BigDecimal(row.get(field).getAsString()));
        return total.setScale(2).toPlainString();
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, String field) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparing((JsonObject o) -> o.get(field).getAsString()).reversed());
        return out;
    }

    private static JsonObject first(List<JsonObject> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }
}
