package standin;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Stand-in server endpoints of login, SMS codes and third-party sign-in. */
final class LoginEndpoints {
    private LoginEndpoints() {
    }

    static void register(StandInServer s) {
        // Sends (keeps) a code for the phone; the app posts "phone" or "PHONE". Data: nothing.
        s.on("app/mobileMessage/getYzm", r -> {
            String phone = param(r, "phone");
            if (phone == null || phone.isEmpty()) throw new StandInServer.Fail("请输入手机号");
            s.accounts.sendCode(phone);
            return "";
        });

        // Password login: phone (or ACCOUNT) and loginPassword (or LOGIN_PASSWORD). Data: the user with its token.
        s.on("app/appuser/login", r -> {
            String phone = r.get("ACCOUNT") != null ? r.get("ACCOUNT") : param(r, "phone");
            String password = r.get("LOGIN_PASSWORD") != null ? r.get("LOGIN_PASSWORD") : r.get("loginPassword");
            JsonObject user = s.accounts.byPhone(phone);
            if (user == null) throw new StandInServer.Fail("该手机号尚未注册");
            if (password == null || !user.has("loginPassword") || !password.equals(user.get("loginPassword").getAsString())) {
                throw new StandInServer.Fail("密码错误");
            }
            return login(s, user, false);
        });

        // SMS-code login: phone, yzm, optional refereeCode. An unknown phone is registered by the code
        // (registerOrigin), bound to the referrer whose refereeCode was given; its first reply says
        // isRegistered "0" unless a referrer was bound.
        s.on("app/appuser/smsCodeLogin", r -> {
            String phone = param(r, "phone");
            s.accounts.checkCode(phone, r.get("yzm"));
            JsonObject user = s.accounts.byPhone(phone);
            boolean created = user == null;
            if (created) {
                user = newUser(s, phone, r.get("registerOrigin"));
                JsonObject referrer = first(s, "refereeCode", r.get("refereeCode"));
                if (referrer != null) user.addProperty("refereeId", referrer.get("appuserId").getAsString());
                s.table("appuser").add(user);
            }
            return login(s, user, created && !user.has("refereeId"));
        });

        // QQ (thirdLoginType 2) or WeChat (1) login by the platform's uid (loginInfo); a uid bound
        // to no user is refused with resultCode 6 (bind a phone first).
        s.on("app/appuser/thirdLogin", r -> {
            String field = "1".equals(r.get("thirdLoginType")) ? "wechatLoginInfo" : "qqLoginInfo";
            JsonObject user = first(s, field, r.get("loginInfo"));
            if (user == null) throw new StandInServer.Fail(6, "请绑定手机号");
            return login(s, user, false);
        });

        // The user of the request's token.
        s.on("app/appuser/getAppUser", r -> reply(s.accounts.current(r)));

        // The push registration id of the current user.
        s.on("app/appuser/setJiGuangId", r -> {
            s.accounts.current(r).addProperty("jiguangId", r.get("jiguangId") == null ? "" : r.get("jiguangId"));
            return "";
        });
    }

    /** A new session for the user; the reply is the user (no password) with its token. */
    private static JsonObject login(StandInServer s, JsonObject user, boolean firstLogin) {
        s.accounts.openSession(user);
        user.addProperty("lastLoginTime", now());
        JsonObject out = reply(user);
        out.addProperty("isRegistered", firstLogin ? "0" : "1");
        return out;
    }

    static JsonObject reply(JsonObject user) {
        JsonObject out = user.deepCopy();
        out.remove("loginPassword");
        return out;
    }

    /** A new user of the phone (not yet stored), with its own 6-digit refereeCode. */
    static JsonObject newUser(StandInServer s, String phone, String origin) {
        int id = s.table("appuser").size() + 1;
        while (first(s, "appuserId", String.valueOf(id)) != null) id++;
        JsonObject user = new JsonObject();
        user.addProperty("appuserId", String.valueOf(id));
        user.addProperty("phone", phone);
        user.addProperty("loginName", phone);
        user.addProperty("userType", "0");
        user.addProperty("status", "1");
        user.addProperty("registerOrigin", origin);
        user.addProperty("refereeCode", String.format("%06d", 100000 + id));
        user.addProperty("createTime", now());
        return user;
    }

    private static JsonObject first(StandInServer s, String field, String value) {
        if (value == null || value.isEmpty()) return null;
        return s.rows("appuser", field, value).stream().findFirst().orElse(null);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A request field under its lower or upper case name (the app sends both forms). */
    static String param(StandInServer.Request r, String name) {
        String v = r.get(name);
        return v != null ? v : r.get(name.toUpperCase());
    }
}
