/*
 * Stand-in for MagicIndicator 1.7 (net.lucode.hackware.magicindicator), written for this app: a
 * rounded line along the bottom that slides between the titles with the swipe.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Unlike the library, only MODE_EXACTLY is drawn, there are no offset or interpolator settings,
 * and the default mode is MODE_EXACTLY, not MODE_MATCH_EDGE.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line is lineWidth long, centred under the title: the one mode the app uses. */
    public static final int MODE_EXACTLY = 2;

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private int mMode = MODE_EXACTLY;
    private float mLineHeight, mLineWidth, mRoundRadius;
    private List<Integer> mColors = new ArrayList<>();
    private List<View> mTitles = new ArrayList<>();
    private int mPosition;
    private float mPositionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mLineHeight = 3 * density;
        mLineWidth = 10 * density;
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onTitlesProvided(List<View> titleViews) {
        mTitles = titleViews;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitles.isEmpty()) {
            return;
        }
        int current = Math.max(0, Math.min(mPosition, mTitles.size() - 1));
        int next = Math.min(current + 1, mTitles.size() - 1);
        View from = mTitles.get(current), to = mTitles.get(next);
        float left = lerp(lineLeft(from), lineLeft(to), mPositionOffset);
        float right = lerp(lineRight(from), lineRight(to), mPositionOffset);
        if (!mColors.isEmpty()) {
            int fromColor = mColors.get(current % mColors.size());
            int toColor = mColors.get(next % mColors.size());
            mPaint.setColor((Integer) EVALUATOR.evaluate(mPositionOffset, fromColor, toColor));
        }
        mLineRect.set(left, getHeight() - mLineHeight, right, getHeight());
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    private static float lerp(float from, float to, float fraction) {
        return from + (to - from) * fraction;
    }

    private float lineLeft(View title) {
        return (title.getLeft() + title.getRight()) / 2f - mLineWidth / 2;
    }

    private float lineRight(View title) {
        return (title.getLeft() + title.getRight()) / 2f + mLineWidth / 2;
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        // The library also accepts MODE_MATCH_EDGE and MODE_WRAP_CONTENT, which this stub rejects
        // with an exception.
        if (mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        mMode = mode;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    /** One colour per page, repeated when there are more pages; the line blends between them. */
    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }
}
