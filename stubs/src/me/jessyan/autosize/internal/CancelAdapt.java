/*
 * Stand-in for AndroidAutoSize 1.1.x (me.jessyan.autosize), written for this app: marks an
 * activity that keeps the system density.
 */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
