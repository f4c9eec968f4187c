package standin;

/** Stand-in server endpoints of the home shell and home tab (issue: home area). */
final class HomeEndpoints {
    private HomeEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
