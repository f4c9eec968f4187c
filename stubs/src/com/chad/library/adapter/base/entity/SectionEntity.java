// Stand-in for BaseRecyclerViewAdapterHelper (SectionEntity), written for this app: an item of a
// BaseSectionQuickAdapter that is either a section header (isHeader, header) or a row holding t.
package com.chad.library.adapter.base.entity;

public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.t = t;
    }
}
