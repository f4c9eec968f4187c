/*
 * Public-field record. isSelected starts at 1 and integral starts as the string "0" rather than
 * null.
 */
package com.lm.sgb.app.entity;

import com.framework.base.BaseEnitity;

public class SignListEntity extends BaseEnitity {

    public int isSelected = 1;//是否签到
    public String usersignId;
    public String integral="0";
    public String userId;

    public String createTime;
}
