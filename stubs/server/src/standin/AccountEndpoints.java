package standin;

/** Stand-in server endpoints of registration, password, phone, invitation code and platform texts. */
final class AccountEndpoints {
    private AccountEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
