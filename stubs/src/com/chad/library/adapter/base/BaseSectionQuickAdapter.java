// Stand-in for BaseRecyclerViewAdapterHelper (BaseSectionQuickAdapter), written for this app:
// header items (isHeader) use the section head layout and convertHead, the others the row layout
// and convert.
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    static final int SECTION_HEADER_VIEW = Integer.MIN_VALUE + 4;

    private final int sectionHeadResId;

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        this.sectionHeadResId = sectionHeadResId;
    }

    protected abstract void convertHead(K helper, T item);

    @Override
    int itemViewTypeOf(T item) {
        return item.isHeader ? SECTION_HEADER_VIEW : DEFAULT_VIEW;
    }

    @Override
    int layoutOf(int viewType) {
        return viewType == SECTION_HEADER_VIEW ? sectionHeadResId : super.layoutOf(viewType);
    }

    @Override
    void bindItem(K holder, T item) {
        if (item.isHeader) {
            convertHead(holder, item);
        } else {
            convert(holder, item);
        }
    }
}
