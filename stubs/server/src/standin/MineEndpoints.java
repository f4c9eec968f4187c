package standin;

/** Stand-in server endpoints of the mine tab, messages, sign-in calendar, coupons and gifts. */
final class MineEndpoints {
    private MineEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
