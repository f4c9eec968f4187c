// Stand-in for Matisse 0.5 (com.zhihu.android:matisse is not served), written for this app.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

/** Decides whether a picker item may be selected. */
public abstract class Filter {

    protected abstract Set<MimeType> constraintTypes();

    /** Null when the item may be selected, else the reason it may not. */
    public abstract IncapableCause filter(Context context, Item item);

    /** Whether the item's MIME type is one this filter checks. */
    protected boolean needFiltering(Context context, Item item) {
        for (MimeType type : constraintTypes()) {
            if (type.toString().equals(item.mimeType)) return true;
        }
        return false;
    }
}
