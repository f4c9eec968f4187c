package standin;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in server: the users (table "appuser", keyed by "phone"), their session tokens and the SMS
 * codes the server "sends" (kept here, where a test or a try can read them with lastCode(phone)).
 */
public final class Accounts {
    private final StandInServer server;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();

    Accounts(StandInServer server) {
        this.server = server;
    }

    public JsonObject byPhone(String phone) {
        List<JsonObject> rows = server.rows("appuser", "phone", phone);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * A new session for the user: the token is stored on the user row as sessionId and token. The
     * user's earlier sessions end (logged in elsewhere: their requests get 1000).
     */
    public String openSession(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.values().removeIf(user.get("phone").getAsString()::equals);
        tokens.put(token, user.get("phone").getAsString());
        user.addProperty("sessionId", token);
        user.addProperty("token", token);
        return token;
    }

    /** The user of the request's token; refuses with resultCode 1000 (token expired) when there is none. */
    public JsonObject current(StandInServer.Request request) throws StandInServer.Fail {
        String phone = request.token == null ? null : tokens.get(request.token);
        JsonObject user = phone == null ? null : byPhone(phone);
        if (user == null) throw new StandInServer.Fail(1000, "登录已过期，请重新登录");
        return user;
    }

    /** Moves the user to a new phone; the user's sessions stay valid. */
    public void changePhone(JsonObject user, String phone) {
        String old = user.get("phone").getAsString();
        user.addProperty("phone", phone);
        tokens.replaceAll((token, p) -> p.equals(old) ? phone : p);
    }

    /** Issues a 6-digit code for the phone (what the SMS would carry). */
    public String sendCode(String phone) {
        String code = String.valueOf(100000 + (int) (Math.random() * 900000));
        codes.put(phone, code);
        return code;
    }

    /** Checks and uses up the code last sent to the phone. */
    public void checkCode(String phone, String code) throws StandInServer.Fail {
        if (code == null || !code.equals(codes.get(phone))) throw new StandInServer.Fail("验证码错误");
        codes.remove(phone);
    }

    public String lastCode(String phone) {
        return codes.get(phone);
    }
}
