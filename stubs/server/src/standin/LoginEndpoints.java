package standin;

/** Stand-in server endpoints of login, SMS codes and third-party sign-in. */
final class LoginEndpoints {
    private LoginEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
