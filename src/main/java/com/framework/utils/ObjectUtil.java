/*
 * Static helpers for null-aware equality and ordering, and for converting between primitive and
 * boxed long and int arrays.
 */
package com.framework.utils;

public class ObjectUtil {
    public static boolean isEquals(Object object1, Object object2) {
        return object1 == null ? object2 == null : object1.equals(object2);
    }

    public static Long[] transformLongArray(long[] l) {
        Long[] r = new Long[l.length];
        for (int i = 0; i < l.length; i++) {
            r[i] = l[i];
        }
        return r;
    }

    public static long[] transformLongArray(Long[] l) {
        long[] r = new long[l.length];
        for (int i = 0; i < l.length; i++) {
            // Unboxing throws NullPointerException if any element is null.
            r[i] = l[i];
        }
        return r;
    }

    public static Integer[] transformIntArray(int[] l) {
        Integer[] r = new Integer[l.length];
        for (int i = 0; i < l.length; i++) {
            r[i] = l[i];
        }
        return r;
    }

    public static int[] transformIntArray(Integer[] l) {
        int[] r = new int[l.length];
        for (int i = 0; i < l.length; i++) {
            // Unboxing throws NullPointerException if any element is null.
            r[i] = l[i];
        }
        return r;
    }

    /**
     * Orders null before any non-null value; otherwise a must implement Comparable for its own
     * type, or the cast fails with ClassCastException.
     */
    public static <V> int compare(V a, V b) {
        if (a == null) {
            if (b == null) {
                return 0;
            }
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return ((Comparable<V>) a).compareTo(b);
    }

}
