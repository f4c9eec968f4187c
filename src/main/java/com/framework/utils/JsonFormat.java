/*
 * Pretty-prints JSON text by adding newlines and six-space indentation around braces, brackets and
 * commas, and splits long log messages into chunks. format walks the characters once while
 * tracking nesting depth, copies quoted strings unchanged, uses isDoubleSerialBackslash to find
 * each string's closing quote, and asks getEmpty for the indent of the current depth.
 */
package com.framework.utils;

import android.util.Log;

public class JsonFormat {
    private final static String empty = "      ";

    public static String format(String json) {
        String result = json;
        try {
            int pos = 0;
            char[] chars = json.toCharArray();
            StringBuilder sb = new StringBuilder();
            // Nesting depth, raised by each opener and lowered by each closer; for {"a":[1,2]} the
            // 2 lands at depth 2 (12 spaces) and the closing ] goes back to depth 1.
            int floor = 0;
            outer:
            while (pos < chars.length) {
                if (chars[pos] == '"') {
                    sb.append(chars[pos]);
                    // 原样复制引号内的内容，直到遇到未被转义的结束引号
                    while (true) {
                        if (++pos >= chars.length) {
                            // An unterminated string leaves the rest of the input copied as is and
                            // ends the outer loop.
                            continue outer;
                        }
                        if (chars[pos] == '"' && isDoubleSerialBackslash(chars, pos - 1)) {
                            sb.append(chars[pos]);
                            break;
                        }
                        sb.append(chars[pos]);
                    }
                } else if (chars[pos] == ',') {
                    sb.append(',');
                    sb.append('\n');
                    sb.append(getEmpty(floor));
                } else if (chars[pos] == '{' || chars[pos] == '[') {
                    floor++;
                    sb.append(chars[pos]);
                    sb.append('\n');
                    sb.append(getEmpty(floor));
                } else if (chars[pos] == '}' || chars[pos] == ']') {
                    floor--;
                    sb.append('\n');
                    sb.append(getEmpty(floor));
                    sb.append(chars[pos]);
                } else {
                    // Other characters, including any whitespace already in the input, are copied
                    // unchanged.
                    sb.append(chars[pos]);
                }
                pos++;
            }
            result = sb.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Counts backslashes running backwards from pos and returns true for an even count, zero
     * included, so the quote after them is unescaped: one backslash gives false, two give true.
     */
    private static boolean isDoubleSerialBackslash(char[] chars, int pos) {
        int count = 0;
        while (pos > -1 && chars[pos--] == '\\')
            count++;
        if (count % 2 == 0)
            return true;
        else
            return false;
    }

    /**
     * A zero or negative depth, as after unbalanced closers, yields an empty string.
     */
    private static String getEmpty(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++)
            sb.append(empty);
        return sb.toString();
    }


    public static void i(String tag, String msg) { //信息太长,分段打印
        // Chunk length shrinks as the tag grows; each full chunk goes to Log.v under the tag, and
        // the shorter remainder is printed to standard output with a fixed prefix.
        int max_str_length = 2001 - tag.length();
        //超过最大长度时分段输出
        while (msg.length() > max_str_length) {
            Log.v(tag, msg.substring(0, max_str_length));
            msg = msg.substring(max_str_length);
        }
        //剩余部分
        System.out.println("quanzi:" + "剩余部分：      " + msg);
    }
}
