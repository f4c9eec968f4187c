/*
 * Pretty-prints JSON in a single pass and splits long log output. format indents after each
 * opening bracket and comma, and outdents before each closing bracket. String literals are copied
 * untouched, with isDoubleSerialBackslash finding their closing quote. Any exception returns the
 * input unchanged.
 */
package sgb.lm.com.commonlib.manager;

import android.util.Log;

public class JsonFormat {

    /**
     * One indentation unit, which getEmpty repeats once per nesting level.
     */
    private static final String empty = "      ";

    public static String format(String jsonStr) {
        try {
            // 将json字符串转换成char型，便于循环操作
            char[] jsonChars = jsonStr.toCharArray();
            StringBuilder builder = new StringBuilder();
            // Nesting depth. Unbalanced closing brackets can make it negative, and getEmpty then
            // adds no indentation.
            int tabCount = 0;
            for (int i = 0; i < jsonChars.length; i++) {
                if (jsonChars[i] == '"') {
                    builder.append(jsonChars[i]);
                    // A quote ends the literal only if an even number of backslashes precede it.
                    // With one backslash the quote is kept inside; with two it closes. The scan
                    // stops at the opening quote at the latest.
                    while (++i < jsonChars.length &&
                            !(jsonChars[i] == '"' && isDoubleSerialBackslash(jsonChars, i - 1))) {
                        builder.append(jsonChars[i]);
                    }
                    // 字符串未闭合时直接结束
                    if (i < jsonChars.length) {
                        builder.append(jsonChars[i]);
                    }
                } else if (jsonChars[i] == ',') {
                    builder.append(',');
                    builder.append('\n');
                    builder.append(getEmpty(tabCount));
                } else if (jsonChars[i] == '{' || jsonChars[i] == '[') {
                    tabCount++;
                    builder.append(jsonChars[i]);
                    builder.append('\n');
                    builder.append(getEmpty(tabCount));
                } else if (jsonChars[i] == '}' || jsonChars[i] == ']') {
                    tabCount--;
                    builder.append('\n');
                    builder.append(getEmpty(tabCount));
                    builder.append(jsonChars[i]);
                } else {
                    builder.append(jsonChars[i]);
                }
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return jsonStr;
        }
    }

    /**
     * Counts consecutive backslashes walking left from beforeQuotePos. An even count, including
     * zero, means the following quote is not escaped.
     */
    private static boolean isDoubleSerialBackslash(char[] chars, int beforeQuotePos) {
        int count = 0;
        for (int i = beforeQuotePos; i > -1; i--) {
            if (chars[i] == '\\') {
                count++;
            } else {
                return count % 2 == 0;
            }
        }
        return count % 2 == 0;
    }

    private static String getEmpty(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(empty);
        }
        return builder.toString();
    }

    /**
     * Logs chunks of 2001 minus the tag length at verbose level, then prints the remainder to
     * standard output rather than to Log. For tag "abc" and 5000 chars, it logs two 1998-char
     * chunks and prints 1004.
     */
    public static void i(String TAG, String msg) {
        int maxLogSize = 2001-TAG.length();
        while(msg.length()>maxLogSize){
            Log.v(TAG, msg.substring(0, maxLogSize));
            msg = msg.substring(maxLogSize);
        }
        System.out.println("quanzi:剩余部分：      "+msg);
    }
}
