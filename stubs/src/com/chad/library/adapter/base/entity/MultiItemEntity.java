// Stand-in for BaseRecyclerViewAdapterHelper (MultiItemEntity), written for this app: an item that
// names its own row view type for BaseMultiItemQuickAdapter.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
