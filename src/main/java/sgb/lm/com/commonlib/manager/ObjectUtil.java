package sgb.lm.com.commonlib.manager;

/**
 * Object工具类.
 */
@SuppressWarnings({"UtilityClass", "unused"})
public class ObjectUtil {

    /**
     * 比较两个对象的equals方法(两个都为null时,也相等)
     *
     * @param object  比较的左边的对象
     * @param another 比较的右边的对象
     * @return true-相等<br/>
     * false-不相等<br/>
     */
    public static boolean isEquals(Object object, Object another) {
        // null equals only null.
        if (object == null) {
            return another == null;
        } else {
            return object.equals(another);
        }
    }

    /**
     * 将long数组转换为Long包装数组
     *
     * @param longPrimitives long数组
     * @return Long包装数组
     */
    public static Long[] transformLongArray(long[] longPrimitives) {
        // A null array throws NullPointerException.
        Long[] longValues = new Long[longPrimitives.length];
        for (int i = 0; i < longPrimitives.length; i++) {
            longValues[i] = longPrimitives[i];
        }
        return longValues;
    }

    /**
     * 将long包装数组转换为long数组
     *
     * @param longValues Long包装数组
     * @return long数组
     */
    public static long[] transformLongArray(Long[] longValues) {
        long[] longPrimitives = new long[longValues.length];
        for (int i = 0; i < longValues.length; i++) {
            // Unboxing a null element throws NullPointerException.
            longPrimitives[i] = longValues[i];
        }
        return longPrimitives;
    }

    /**
     * 将int数组转换为Integer包装数组
     *
     * @param intPrimitives int数组
     * @return Integer包装数组
     */
    public static Integer[] transformIntArray(int[] intPrimitives) {
        Integer[] integerValues = new Integer[intPrimitives.length];
        for (int i = 0; i < intPrimitives.length; i++) {
            integerValues[i] = intPrimitives[i];
        }
        return integerValues;
    }

    /**
     * 将Integer包装数组转换为int数组
     *
     * @param integerValues Integer包装数组
     * @return int数组
     */
    public static int[] transformIntArray(Integer[] integerValues) {
        int[] intPrimitives = new int[integerValues.length];
        for (int i = 0; i < integerValues.length; i++) {
            // Unboxing a null element throws NullPointerException.
            intPrimitives[i] = integerValues[i];
        }
        return intPrimitives;
    }

    /**
     * 比较两个泛型对象大小(null视为最小)
     * @param first  左值
     * @param second 右值
     * @param <V>    泛型
     * @return 负数-左值小, 0-两者相等, 正数-左值大
     */
    public static <V> int compare(V first, V second) {
        int ret;
        if (first == null) {
            // null sorts before any non-null value.
            ret = second == null ? 0 : -1;
        } else {
            // first must implement Comparable for V. Otherwise this throws ClassCastException.
            ret = second == null ? 1 : ((Comparable<V>) first).compareTo(second);
        }
        return ret;
    }
}
