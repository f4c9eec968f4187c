package standin;

import com.google.gson.JsonObject;

import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Fail;

/** Stand-in server endpoints of registration, password, phone, invitation code and platform texts. */
final class AccountEndpoints {
    private AccountEndpoints() {
    }

    static void register(StandInServer s) {
        // Phones whose ID-card check passed: their user may move to a new phone without logging in.
        Set<String> idChecked = ConcurrentHashMap.newKeySet();

        // Whether the phone (PHONE or phone) is registered: data 1, else 0.
        s.on("app/appuser/checkPhone", r -> s.accounts.byPhone(param(r, "phone", "PHONE")) == null ? 0 : 1);

        // Registration: PHONE, YZM, LOGIN_NAME, LOGIN_PASSWORD, REGISTER_ORIGIN and an optional
        // REFEREE_CODE (another user's refereeCode, who becomes the referrer).
        s.on("app/appuser/register", r -> {
            String phone = need(r.get("PHONE"), "请输入手机号");
            if (s.accounts.byPhone(phone) != null) throw new Fail("该手机号码已被注册");
            String password = need(r.get("LOGIN_PASSWORD"), "请输入密码");
            JsonObject referrer = null;
            if (r.get("REFEREE_CODE") != null) {
                referrer = first(s, "refereeCode", r.get("REFEREE_CODE"));
                if (referrer == null) throw new Fail("邀请码不存在");
            }
            s.accounts.checkCode(phone, r.get("YZM"));
            JsonObject user = newUser(s, phone, r.get("REGISTER_ORIGIN"));
            if (r.get("LOGIN_NAME") != null) user.addProperty("loginName", r.get("LOGIN_NAME"));
            user.addProperty("loginPassword", password);
            if (referrer != null) user.add("refereeId", referrer.get("appuserId"));
            JsonObject out = new JsonObject();
            out.add("APPUSER_ID", user.get("appuserId"));
            out.addProperty("PHONE", phone);
            out.add("CREATE_TIME", user.get("createTime"));
            return out;
        });

        // A new login password for the phone, proven by the code sent to it.
        s.on("app/appuser/updateLoginPassword", r -> {
            String phone = param(r, "phone", "PHONE");
            JsonObject user = s.accounts.byPhone(phone);
            if (user == null) throw new Fail("该手机号尚未注册");
            String password = need(param(r, "loginPassword", "LOGIN_PASSWORD"), "请输入新密码");
            s.accounts.checkCode(phone, param(r, "yzm", "YZM"));
            user.addProperty("loginPassword", password);
            return "";
        });

        // The logged-in user moves to a new phone (phone, yzm).
        s.on("app/appuser/updatePhone", r -> {
            JsonObject user = s.accounts.current(r);
            s.accounts.changePhone(user, newPhone(s, r));
            return "";
        });

        // The user of oldPhone, checked by ID card, moves to a new phone (phone, yzm).
        s.on("app/appuser/updatePhoneByOldPhone", r -> {
            String old = r.get("oldPhone");
            JsonObject user = s.accounts.byPhone(old);
            if (user == null || !idChecked.contains(old)) throw new Fail("请先验证身份证号");
            s.accounts.changePhone(user, newPhone(s, r));
            idChecked.remove(old);
            return "";
        });

        // The last six characters of the ID card on record for the phone.
        s.on("app/appuser/checkPhoneAndIDCard", r -> {
            String phone = r.get("phone");
            List<JsonObject> cards = s.rows("idcard", "phone", phone);
            String last6 = r.get("IDCard") == null ? "" : r.get("IDCard").toUpperCase();
            if (last6.length() != 6 || cards.isEmpty() || !cards.get(0).get("idCard").getAsString().toUpperCase().endsWith(last6)) {
                throw new Fail("身份证号与手机号不匹配");
            }
            idChecked.add(phone);
            return "";
        });

        // Binds a third-party account (loginInfo, thirdLoginType 1 WeChat / 2 QQ) to a phone proven by
        // its code; an unknown phone becomes a new user. Data: the user with a new token.
        s.on("app/appuser/setLoginInfo", r -> {
            String phone = need(param(r, "phone", "PHONE"), "请输入手机号");
            String uid = need(param(r, "loginInfo", "LOGIN_INFO"), "请先完成第三方登录");
            String field = "1".equals(param(r, "thirdLoginType", "THIRD_LOGIN_TYPE")) ? "wechatLoginInfo" : "qqLoginInfo";
            if (first(s, field, uid) != null) throw new Fail("该账号已绑定手机号");
            JsonObject user = s.accounts.byPhone(phone);
            if (user != null && user.has(field)) throw new Fail("该手机号已绑定其他账号");
            s.accounts.checkCode(phone, param(r, "yzm", "YZM"));
            if (user == null) {
                user = newUser(s, phone, param(r, "registerOrigin", "REGISTER_ORIGIN"));
                String nickname = param(r, "nickname", "NICKNAME");
                String logo = param(r, "logoImg", "LOGO_IMG");
                if (nickname != null) user.addProperty("nickname", nickname);
                if (logo != null) user.addProperty("logoImg", logo);
            }
            String password = param(r, "loginPassword", "LOGIN_PASSWORD");
            if (password != null && !password.isEmpty()) user.addProperty("loginPassword", password);
            user.addProperty(field, uid);
            s.accounts.openSession(user);
            return LoginEndpoints.reply(user);
        });

        // The logged-in user takes another user's refereeCode as referrer, once.
        s.on("app/tbInviterebate/bindRefereeCode", r -> {
            JsonObject user = s.accounts.current(r);
            if (user.has("refereeId")) throw new Fail("您已绑定过邀请码");
            JsonObject referrer = first(s, "refereeCode", r.get("refereeCode"));
            if (referrer == null) throw new Fail("邀请码不存在");
            if (referrer == user) throw new Fail("不能绑定自己的邀请码");
            user.add("refereeId", referrer.get("appuserId"));
            return "";
        });

        // The platform texts (HTML) by name, from table "helptext".
        for (String name : new String[]{"getAbout", "getList", "getAgreement", "getPrivacyPolicy", "getRewardRules", "getDisclaimer"}) {
            s.on("app/help/" + name, r -> {
                List<JsonObject> rows = s.rows("helptext", "name", name);
                if (rows.isEmpty()) throw new Fail("暂无内容");
                return rows.get(0).get("content").getAsString();
            });
        }

        // The customer service contact.
        s.on("app/systemparam/getServiceInfo", r -> {
            if (s.table("serviceinfo").size() == 0) throw new Fail("暂无客服信息");
            return s.table("serviceinfo").get(0);
        });
    }

    /** The new phone of a phone change: free, and proven by the code sent to it. */
    private static String newPhone(StandInServer s, StandInServer.Request r) throws Fail {
        String phone = need(r.get("phone"), "请输入新的手机号码");
        if (s.accounts.byPhone(phone) != null) throw new Fail("该手机号码已被注册");
        s.accounts.checkCode(phone, r.get("yzm"));
        return phone;
    }

    /** A new user of the phone, added to table "appuser", with its own 6-digit refereeCode. */
    private static JsonObject newUser(StandInServer s, String phone, String origin) {
        JsonObject user = LoginEndpoints.newUser(s, phone, origin);
        s.table("appuser").add(user);
        return user;
    }

    private static JsonObject first(StandInServer s, String field, String value) {
        if (value == null || value.isEmpty()) return null;
        List<JsonObject> rows = s.rows("appuser", field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** A request field under the first of its names that the request carries. */
    private static String param(StandInServer.Request r, String... names) {
        for (String name : names) {
            if (r.get(name) != null) return r.get(name);
        }
        return null;
    }

    private static String need(String value, String message) throws Fail {
        if (value == null || value.trim().isEmpty()) throw new Fail(message);
        return value;
    }
}
