/*
 * Public-field response holder. total, time and data are all kept as Strings, and nothing here
 * parses them.
 */
package com.lm.sgb.app.entity;

public class UploadpicEntity {

    public int id;
    public String resultCode;
    public String message;
    public String total;
    public String time;
    public String data;
}
