/*
 * Stand-in for the RecyclerWheelPicker library (com.soldevio.recyclerwheelpicker), written for this
 * app: a RecyclerView wheel. The rows snap to the centre slot, rows fade with their distance from
 * it, two lines frame it and the unit is drawn after the centred text. After setData the wheel
 * goes to its target row, counts as initialised and reports that row as settled; later it reports
 * scrolling when a drag starts and the centred row when it comes to rest.
 */
package com.soldevio.recyclerwheelpicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevio.recyclerwheelpicker.bean.Data;

import java.util.ArrayList;
import java.util.List;

public class RecyclerWheelPicker extends RecyclerView {
    private static final int VISIBLE_ROWS = 5;
    private static final int TEXT_COLOR = 0xFF333333;

    private final List<Data> mData = new ArrayList<>();
    private final LinearLayoutManager mLayoutManager;
    private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextMeasure = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mRowHeight;
    private final Runnable mInitTask = new Runnable() {
        @Override
        public void run() {
            finishInit();
        }
    };
    private OnWheelScrollListener mListener;
    private String mUnit = "";
    private boolean mInitFinish;
    private boolean mScrollReported;
    private int mTargetPosition;
    private int mCenterPosition = -1;

    public RecyclerWheelPicker(Context context) {
        this(context, null);
    }

    public RecyclerWheelPicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerWheelPicker(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics());
        mRowHeight = (int) (40 * density);
        mLinePaint.setColor(0xFFE0E0E0);
        mLinePaint.setStrokeWidth(density);
        mUnitPaint.setColor(TEXT_COLOR);
        mUnitPaint.setTextSize(textSize * 0.875f);
        mTextMeasure.setTextSize(textSize);
        mLayoutManager = new LinearLayoutManager(context);
        setLayoutManager(mLayoutManager);
        setAdapter(new WheelAdapter());
        setClipToPadding(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setVerticalScrollBarEnabled(false);
        setWillNotDraw(false);
        mSnapHelper.attachToRecyclerView(this);
    }

    public void setOnWheelScrollListener(OnWheelScrollListener listener) {
        mListener = listener;
    }

    /** Shows the rows; null or empty leaves the wheel empty. The wheel restarts at row 0. */
    public void setData(List<Data> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        getAdapter().notifyDataSetChanged();
        mInitFinish = false;
        mTargetPosition = 0;
        mCenterPosition = -1;
        removeCallbacks(mInitTask);
        post(mInitTask);
    }

    /** The unit drawn after the centred text. */
    public void setUnit(String unit) {
        mUnit = unit == null ? "" : unit;
        invalidate();
    }

    /** Puts the row in the centre: before initialisation it becomes the starting row. */
    public void scrollTargetPositionToCenter(int position) {
        if (!mInitFinish) {
            mTargetPosition = position;
        } else if (!mData.isEmpty()) {
            mCenterPosition = clamp(position);
            mLayoutManager.scrollToPositionWithOffset(mCenterPosition, 0);
            report(false);
        }
    }

    public boolean isInitFinish() {
        return mInitFinish;
    }

    public boolean isScrolling() {
        return getScrollState() != SCROLL_STATE_IDLE;
    }

    /** Stops the wheel and drops its listener and pending work. */
    public void release() {
        removeCallbacks(mInitTask);
        stopScroll();
        mListener = null;
    }

    private int clamp(int position) {
        return Math.max(0, Math.min(position, mData.size() - 1));
    }

    private void finishInit() {
        mInitFinish = true;
        if (mData.isEmpty()) {
            return;
        }
        mCenterPosition = clamp(mTargetPosition);
        mLayoutManager.scrollToPositionWithOffset(mCenterPosition, 0);
        report(false);
    }

    private void report(boolean scrolling) {
        if (mListener != null && mCenterPosition >= 0 && mCenterPosition < mData.size()) {
            mListener.onWheelScrollChanged(this, scrolling, mCenterPosition, mData.get(mCenterPosition));
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (!mInitFinish || mData.isEmpty()) {
            return;
        }
        if (state == SCROLL_STATE_IDLE) {
            View center = mSnapHelper.findSnapView(mLayoutManager);
            if (center != null && getChildAdapterPosition(center) != NO_POSITION) {
                mCenterPosition = getChildAdapterPosition(center);
            }
            mScrollReported = false;
            report(false);
        } else if (!mScrollReported) {
            mScrollReported = true;
            report(true);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
            heightSpec = MeasureSpec.makeMeasureSpec(mRowHeight * VISIBLE_ROWS, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int padding = Math.max(0, (h - mRowHeight) / 2);
        setPadding(getPaddingLeft(), padding, getPaddingRight(), padding);
        if (mInitFinish && mCenterPosition >= 0) {
            mLayoutManager.scrollToPositionWithOffset(mCenterPosition, 0);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        fadeRows();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        fadeRows();
    }

    private void fadeRows() {
        float centerY = getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs((child.getTop() + child.getBottom()) / 2f - centerY) / mRowHeight;
            child.setAlpha(Math.max(0.25f, 1f - 0.35f * distance));
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        float top = (getHeight() - mRowHeight) / 2f, bottom = top + mRowHeight;
        canvas.drawLine(0, top, getWidth(), top, mLinePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, mLinePaint);
        if (!mUnit.isEmpty() && !isScrolling() && mCenterPosition >= 0 && mCenterPosition < mData.size()) {
            String text = String.valueOf(mData.get(mCenterPosition).data);
            float x = getWidth() / 2f + mTextMeasure.measureText(text) / 2f + mRowHeight / 8f;
            Paint.FontMetrics metrics = mUnitPaint.getFontMetrics();
            canvas.drawText(mUnit, x, (top + bottom) / 2f - (metrics.ascent + metrics.descent) / 2f, mUnitPaint);
        }
    }

    /** Told when the wheel starts moving (scrolling true) and when a row settles in the centre. */
    public interface OnWheelScrollListener {
        void onWheelScrollChanged(RecyclerWheelPicker picker, boolean scrolling, int position, Data data);
    }

    private class WheelAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, mRowHeight));
            row.setGravity(Gravity.CENTER);
            row.setTextColor(TEXT_COLOR);
            row.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextMeasure.getTextSize());
            row.setSingleLine(true);
            return new ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(mData.get(position).data);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }
}
