/*
 * Draws divider lines over a GridView in the qzA0 colour after its children are painted: a
 * right-edge line for each item that does not end a row, a bottom line for children at index 0 to
 * 4, and right-edge lines carried across the empty slots of a short last row.
 */
package com.qz.qzview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.lm.sgb.R;

public class LineGridView extends GridView {

    public LineGridView(Context context) {
        super(context);
    }

    public LineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // With no children there is no item width to measure, so drawing stops before the width
        // division.
        View localView = getChildAt(0);
        if (localView == null)
            return;
        //代表每个Item的宽度
        int itemWidth = localView.getWidth();
        //每行的数量
        int countItem = getWidth() / itemWidth;
        int childCount = getChildCount();
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getContext().getResources().getColor(R.color.qzA0));
        // Example: 10 children at 4 per row. Indexes 3 and 7 end rows and get no right line; 8 and
        // 9 form the short last row and get right lines only; 0, 1, 2, 4, 5 and 6 get right lines;
        // bottom lines go to 0 through 4 only.
        for (int i = 0; i < childCount; i++) {
            View localView1 = getChildAt(i);
            if ((i + 1) % countItem == 0) {
                //前五个子项绘制底部横线
                if (i < 5) {
                    canvas.drawLine(localView1.getLeft(), localView1.getBottom(), localView1.getRight(), localView1.getBottom(), paint);
                }
            } else if ((i + 1) > (childCount - (childCount % countItem))) {
                canvas.drawLine(localView1.getRight(), localView1.getTop(), localView1.getRight(), localView1.getBottom(), paint);
            } else {
                canvas.drawLine(localView1.getRight(), localView1.getTop(), localView1.getRight(), localView1.getBottom(), paint);
                if (i < 5) {
                    canvas.drawLine(localView1.getLeft(), localView1.getBottom(), localView1.getRight(), localView1.getBottom(), paint);
                }
            }

        }
        // For a short last row, draws countItem minus the remainder lines, stepping one item width
        // right from the last child's right edge each time; the first of them repeats that child's
        // own right line.
        if (childCount % countItem != 0) {
            for (int j = 0; j < (countItem - (childCount % countItem)); j++) {
                View lastView = getChildAt(childCount - 1);
                canvas.drawLine(lastView.getRight() + lastView.getWidth() * j, lastView.getTop(), lastView.getRight() + lastView.getWidth() * j, lastView.getBottom(), paint);
            }
        }
    }
}
