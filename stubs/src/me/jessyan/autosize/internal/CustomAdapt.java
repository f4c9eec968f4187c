/*
 * Stand-in for AndroidAutoSize 1.1.x (me.jessyan.autosize), written for this app: an activity that
 * gives its own design size.
 */
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    /** True to scale against the screen width, false against its height. */
    boolean isBaseOnWidth();

    /** The design size of that side. */
    float getSizeInDp();
}
