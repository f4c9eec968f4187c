/*
 * Holds three fixed int constants, _all, activity and fragment, numbered 0 to 2.
 */
package com.contrarywind.view;

public class BR {
    public static final int _all = 0;
    public static final int activity = 1;
    public static final int fragment = 2;
}
