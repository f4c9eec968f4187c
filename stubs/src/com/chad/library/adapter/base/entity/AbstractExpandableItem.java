// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (not served by any reachable registry), written for this app.
package com.chad.library.adapter.base.entity;

/**
 * An item that can hold sub-items of type T and sits on a level of an expandable list.
 */
public abstract class AbstractExpandableItem<T> {
    public abstract int getLevel();
}
