/*
 * Generic response envelope carrying a result code, message, time, total and a payload of type T.
 */
package com.framework.entity;

public class BaseEntity<T> {
    public int resultCode;
    public T data;
    public String message;
    public String time;
    public String total;
}
