package standin;

/** Stand-in server endpoints of the app's start (splash, first-run notice, guide). */
final class StartEndpoints {
    private StartEndpoints() {
    }

    static void register(StandInServer s) {
        // Guide images, in their display order.
        s.on("app/appguide/getList", r -> StandInServer.sortedBy(s.rows("appguide"), "sort"));
    }
}
