package com.framework.utils;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * true for null or "".
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
