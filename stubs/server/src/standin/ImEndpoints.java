package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import standin.StandInServer.Fail;

/**
 * Stand-in server endpoints of contacts ("colleagues") and group chat ids. Tables: colleague (one
 * row per direction: userId has workUserId as contact), addcolleaguemessage (contact requests from
 * fromUserId to userId, status "1" pending, "2" agreed, "3" refused) and imgroup (group chat ids
 * handed out, with their owner).
 */
final class ImEndpoints {
    private ImEndpoints() {
    }

    static void register(StandInServer s) {
        // The current user's contacts, one page, each with the contact's profile.
        s.on("app/colleague/getList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : s.page(s.rows("colleague", "userId", me(s, r)), r)) {
                JsonObject item = profile(s, c.get("workUserId").getAsString());
                item.add("colleagueId", c.get("colleagueId"));
                item.add("userId", c.get("userId"));
                item.add("workUserId", c.get("workUserId"));
                item.add("createTime", c.get("createTime"));
                out.add(item);
            }
            return out;
        });

        // Removes a contact of the current user, both ways.
        s.on("app/colleague/delete", r -> {
            String me = me(s, r);
            List<JsonObject> rows = s.rows("colleague", "colleagueId", r.get("colleagueId"), "userId", me);
            if (rows.isEmpty()) throw new Fail("联系人不存在");
            String other = rows.get(0).get("workUserId").getAsString();
            s.table("colleague").remove(rows.get(0));
            for (JsonObject back : s.rows("colleague", "userId", other, "workUserId", me)) s.table("colleague").remove(back);
            return "";
        });

        // The user whose phone (or login name) is the account.
        s.on("app/colleague/searchList", r -> {
            me(s, r);
            String account = r.get("account") == null ? "" : r.get("account").trim();
            for (JsonElement e : s.table("appuser")) {
                JsonObject u = e.getAsJsonObject();
                if (account.equals(text(u, "phone")) || account.equals(text(u, "loginName"))) {
                    return profile(s, u.get("appuserId").getAsString());
                }
            }
            throw new Fail("未找到该用户");
        });

        // A contact request from the current user to userId, with its content.
        s.on("app/addcolleaguemessage/add", r -> {
            String me = me(s, r);
            String to = r.get("userId");
            if (to == null || s.rows("appuser", "appuserId", to).isEmpty()) throw new Fail("用户不存在");
            if (to.equals(me)) throw new Fail("不能添加自己为联系人");
            if (!s.rows("colleague", "userId", me, "workUserId", to).isEmpty()) throw new Fail("对方已是您的联系人");
            if (!s.rows("addcolleaguemessage", "fromUserId", me, "userId", to, "status", "1").isEmpty()) {
                throw new Fail("已发送过请求，请等待对方同意");
            }
            JsonObject request = new JsonObject();
            request.addProperty("addcolleaguemessageId", nextId(s, "addcolleaguemessage", "addcolleaguemessageId", "m-a"));
            request.addProperty("fromUserId", me);
            request.addProperty("userId", to);
            request.addProperty("content", r.get("content"));
            request.addProperty("status", "1");
            request.addProperty("createTime", now());
            s.table("addcolleaguemessage").add(request);
            return "";
        });

        // The requests the current user received, newest first, one page, each with the sender's profile.
        s.on("app/addcolleaguemessage/getList", r -> {
            List<JsonObject> rows = new ArrayList<>(s.rows("addcolleaguemessage", "userId", me(s, r)));
            rows.sort(Comparator.comparing((JsonObject o) -> o.get("createTime").getAsString()).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : s.page(rows, r)) {
                JsonObject item = profile(s, m.get("fromUserId").getAsString());
                for (String field : new String[]{"addcolleaguemessageId", "fromUserId", "userId", "content", "status", "createTime"}) {
                    item.add(field, m.get(field));
                }
                out.add(item);
            }
            return out;
        });

        // Agreeing makes the two users each other's contacts; refusing closes the request.
        s.on("app/addcolleaguemessage/agree", r -> {
            JsonObject request = pending(s, r);
            request.addProperty("status", "2");
            String from = request.get("fromUserId").getAsString();
            String to = request.get("userId").getAsString();
            link(s, to, from);
            link(s, from, to);
            return "";
        });
        s.on("app/addcolleaguemessage/refuse", r -> {
            pending(s, r).addProperty("status", "3");
            return "";
        });

        // A new group chat id for the current user's group.
        s.on("app/appuser/createGroupId", r -> {
            JsonObject group = new JsonObject();
            group.addProperty("groupId", nextId(s, "imgroup", "groupId", "m-g"));
            group.addProperty("ownerId", me(s, r));
            group.addProperty("createTime", now());
            s.table("imgroup").add(group);
            return group.get("groupId").getAsString();
        });
    }

    private static String me(StandInServer s, StandInServer.Request r) throws Fail {
        return s.accounts.current(r).get("appuserId").getAsString();
    }

    /** A pending request to the current user, by addcolleaguemessageId. */
    private static JsonObject pending(StandInServer s, StandInServer.Request r) throws Fail {
        List<JsonObject> rows = s.rows("addcolleaguemessage", "addcolleaguemessageId", r.get("addcolleaguemessageId"), "userId", me(s, r));
        if (rows.isEmpty()) throw new Fail("请求不存在");
        if (!"1".equals(rows.get(0).get("status").getAsString())) throw new Fail("该请求已处理");
        return rows.get(0);
    }

    private static void link(StandInServer s, String userId, String workUserId) {
        if (!s.rows("colleague", "userId", userId, "workUserId", workUserId).isEmpty()) return;
        JsonObject row = new JsonObject();
        row.addProperty("colleagueId", nextId(s, "colleague", "colleagueId", "m-c"));
        row.addProperty("userId", userId);
        row.addProperty("workUserId", workUserId);
        row.addProperty("createTime", now());
        s.table("colleague").add(row);
    }

    /** A user's public profile: the appuser row without password and session. */
    private static JsonObject profile(StandInServer s, String appuserId) {
        List<JsonObject> rows = s.rows("appuser", "appuserId", appuserId);
        JsonObject out = rows.isEmpty() ? new JsonObject() : rows.get(0).deepCopy();
        for (String secret : new String[]{"loginPassword", "sessionId", "token", "userSig"}) out.remove(secret);
        return out;
    }

    /** The prefix and one more than the highest number after it among the table's ids. */
    private static String nextId(StandInServer s, String table, String field, String prefix) {
        int max = 0;
        for (JsonElement e : s.table(table)) {
            String id = e.getAsJsonObject().get(field).getAsString();
            if (id.startsWith(prefix) && id.substring(prefix.length()).matches("\\d+")) {
                max = Math.max(max, Integer.parseInt(id.substring(prefix.length())));
            }
        }
        return prefix + (max + 1);
    }

    private static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
