/*
 * Stand-in for the XUI 1.1.x library (com.xuexiang.xui), written for this app: the dialog buttons
 * that a MaterialDialog callback reports.
 */
package com.xuexiang.xui.widget.dialog.materialdialog;

public enum DialogAction {
    POSITIVE,
    NEGATIVE
}
