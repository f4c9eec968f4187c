package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in server endpoints of the legacy screens (com.framework.base list bases): their rows carry
 * the old UPPER_CASE fields. Tables: needorder (service orders between a need user USER_ID and a
 * service user SERVICE_USER_ID, with each side's evaluation). The legacy lists send the session token
 * as the form field "token". Their balance and points flows are served by WalletEndpoints and
 * CardEndpoints.
 */
final class LegacyEndpoints {
    private LegacyEndpoints() {
    }

    static void register(StandInServer s) {
        // Evaluations that need users gave a service user (SERVICE_USER_ID), newest first, one page.
        s.on("app/needorder/getServiceEvaluateList", r -> s.page(evaluations(s,
                s.rows("needorder", "SERVICE_USER_ID", r.get("SERVICE_USER_ID"), "IS_EVALUATE_SERVICE", 1), "SERVICE_EVALUATE_TIME"), r));
        // Evaluations that service users gave a need user (USER_ID), newest first, one page.
        s.on("app/needorder/getNeedEvaluateList", r -> s.page(evaluations(s,
                s.rows("needorder", "USER_ID", r.get("USER_ID"), "IS_EVALUATE_NEED", 1), "NEED_EVALUATE_TIME"), r));
    }

    /** The orders newest evaluation first, each with both users' current nickname and avatar. */
    private static List<JsonObject> evaluations(StandInServer s, List<JsonObject> orders, String timeField) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject order : newestFirst(orders, timeField)) {
            JsonObject row = order.deepCopy();
            profile(s, row, "NEED_", row.get("USER_ID").getAsString());
            profile(s, row, "SERVICE_", row.get("SERVICE_USER_ID").getAsString());
            out.add(row);
        }
        return out;
    }

    private static void profile(StandInServer s, JsonObject row, String side, String appuserId) {
        for (JsonObject user : s.rows("appuser", "appuserId", appuserId)) {
            row.addProperty(side + "NICKNAME", user.get("nickname").getAsString());
            row.addProperty(side + "LOGO_IMG", user.get("logoImg").getAsString());
        }
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, String timeField) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparing((JsonObject row) -> row.get(timeField).getAsString()).reversed());
        return out;
    }

    /** The appuserId of the session whose token came as the header or, from the legacy lists, as the form field. */
    static String id(StandInServer s, StandInServer.Request r) throws StandInServer.Fail {
        StandInServer.Request session = r.token != null ? r : new StandInServer.Request(r.path, r.params, r.get("token"));
        return s.accounts.current(session).get("appuserId").getAsString();
    }
}
