package com.lm.sgb.app;

/**
 * Actions of the app's own broadcasts; each action is a distinct string under the package name.
 */
public final class BroadCastAction {
    private static final String PREFIX = "com.lm.sgb.action.";

    public static final String ACTION_NET_CHANGE = PREFIX + "NET_CHANGE";
    public static final String ACTION_NET_CHANGE_LOST = PREFIX + "NET_CHANGE_LOST";
    public static final String ACTION_LOCAL_CHANGE = PREFIX + "LOCAL_CHANGE";
    public static final String ACTION_CLIENT_UPDATE = PREFIX + "CLIENT_UPDATE";
    public static final String ACTION_USER_QUIT = PREFIX + "USER_QUIT";
    /** Extra "message_unread": the unread count as an int. */
    public static final String ACTION_MESSAGE_UNREAD = PREFIX + "MESSAGE_UNREAD";
    /** Extra "type": the kind of goods added to the cart. */
    public static final String ACTION_CART_ADD = PREFIX + "CART_ADD";
    public static final String ACTION_VERSIONDIALOG = PREFIX + "VERSIONDIALOG";
    public static final String ACTION_CallToRefresh = PREFIX + "CALL_TO_REFRESH";
    public static final String ACTION_WECHAT_PAY = PREFIX + "WECHAT_PAY";
    public static final String ACTION_WECHAT_NO_PAY = PREFIX + "WECHAT_NO_PAY";
    /** Order counts for the "mine" page, extras "message1"... */
    public static final String H = PREFIX + "H";
    /** Edit mode of the access record list, extra "message1". */
    public static final String J = PREFIX + "J";
    /** Taking a need order, extra "position". */
    public static final String DDDD = PREFIX + "DDDD";

    private BroadCastAction() {
    }
}
