/*
 * Holds a refresh outcome: success, whether more data remains, and an int type.
 */
package com.framework.base;

public class RefreshState {
    public boolean noMoreData;
    public int type;
    public boolean successful;
}
