/*
 * Stand-in for AndroidAutoSize 1.1.x (me.jessyan.autosize), written for this app: the extra unit
 * that is scaled besides dp and sp.
 */
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE,
    /** pt: 1pt becomes screen size / design size pixels. */
    PT
}
