/*
 * Generic envelope pairing a result code, time, message and total string with typed data.
 */
package sgb.lm.com.commonlib.entity;

/**
 * 通用实体bean
 */
public class BaseEntity<T>{
    public int resultCode;
    public String time;
    public String message;
    /** 接口返回的总条数 */
    public String total;
    public T data;
    
}
