package com.lm.sgb.widget.recyclerview;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Watches the row at adapter position 1, the first row under the header, which carries the
 * sort bar. Once that row reaches the top of the list (or has scrolled away) the listener is
 * told to show the pinned copy of the sort bar, and to hide it again when the row comes back
 * down. The listener hears only changes.
 */
public class StickyItemDecorator extends RecyclerView.ItemDecoration {
    private static final int SORT_ROW = 1;

    public interface SortShowListener {
        void showSort(boolean isshow);
    }

    private final SortShowListener listener;
    private Boolean shown;

    public StickyItemDecorator(SortShowListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int firstPosition = parent.getChildAdapterPosition(first);
        boolean show;
        if (firstPosition == RecyclerView.NO_POSITION) {
            return;
        } else if (firstPosition > SORT_ROW) {
            show = true;
        } else if (firstPosition == SORT_ROW) {
            show = first.getTop() <= 0;
        } else {
            View sortRow = parent.getChildCount() > 1 ? parent.getChildAt(1) : null;
            show = sortRow != null && parent.getChildAdapterPosition(sortRow) == SORT_ROW && sortRow.getTop() <= 0;
        }
        if (shown == null || shown != show) {
            shown = show;
            listener.showSort(show);
        }
    }
}
