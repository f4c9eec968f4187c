/*
 * Public-field rule record shaped like SignListData.SignstoreruleListBean, except that getStore
 * here is a String.
 */
package com.lm.sgb.app.entity;

public class SignstoreruleList {
    public String sginstoreruleId;
    public int status;
    public int days;
    public String getStore;
    public String createTime;
    public String updateTime;
}
