/*
 * Holds a user record with upper-case field names plus a lower-case token; IS_PUSH, LEVEL and
 * STATUS are ints, the rest Strings.
 */
package com.lm.sgb.entity;

public class RegisterEntity {

    public int IS_PUSH;
    public String APPUSER_ID;
    public String LOGIN_PASSWORD;
    public String LAST_LOGIN_TIME;
    public int LEVEL;
    public int STATUS;
    public String JIGUANG_ID;
    public String CREATE_TIME;
    public String PHONE;
    public String POINT;
    public String LOGO_IMG;
    public String NICKNAME;
    public String FRIEND_ID;
    public String token;

}
