// Stand-in for BaseRecyclerViewAdapterHelper (AbstractExpandableItem), written for this app: base of
// a parent row whose child rows are of type T; the subclass tells its nesting level.
package com.chad.library.adapter.base.entity;

public abstract class AbstractExpandableItem<T> {
    public abstract int getLevel();
}
