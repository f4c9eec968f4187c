/*
 * Public fields only; addcolleaguemessageId is an Object and must be cast before typed use.
 */
package com.lm.sgb.app.entity;

public class MessageEntity {

    public String type;
    public String title;
    public String appusermessageId;
    public String content;
    public int isRead;
    public Object addcolleaguemessageId;
    public String createTime;
    public String userId;
}
