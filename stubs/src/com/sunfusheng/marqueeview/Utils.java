// Stand-in for MarqueeView (Utils), written for this app: null-safe emptiness checks for
// collections.
package com.sunfusheng.marqueeview;

import java.util.Collection;

public class Utils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean notEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
