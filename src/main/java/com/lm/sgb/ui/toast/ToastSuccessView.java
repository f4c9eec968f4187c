/*
 * Custom view that animates a stroked success mark: a circle traced over one second, then a
 * half-second check stroke. Both animators add segments to one shared Path, and onDraw strokes
 * that path. The drawing only grows until startAnimation resets it. The hook phase starts from the
 * circle animator's end callback, which chains the two phases in order.
 */
package com.lm.sgb.ui.toast;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.lm.sgb.R;

public class ToastSuccessView extends View {

    private Paint mPaint;
    private Path mPath;
    private ValueAnimator mAnimatorCircle;
    private ValueAnimator mAnimatorHook;
    /**
     * Current sweep of the circle in degrees, from 0 to 360.
     */
    private float mProgress;

    public ToastSuccessView(Context context) {
        super(context);
        mPaint = new Paint();
        mPath = new Path();
        initPaint();
    }

    public ToastSuccessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPath = new Path();
        initPaint();
    }

    public ToastSuccessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
        mPath = new Path();
        initPaint();

    }

    /**
     * STROKE style keeps the arcs and lines as 5-pixel anti-aliased outlines instead of filled
     * shapes.
     */
    private void initPaint() {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(5f);
        mPaint.setAntiAlias(true);
        mPaint.setColor(ContextCompat.getColor(getContext(),R.color.qzF60));

    }

    public void startAnimation() {
        // Any animators from a previous run are cancelled before the path is cleared for a new
        // drawing.
        if (mAnimatorCircle != null || mAnimatorHook != null) {
            if (mAnimatorCircle != null) mAnimatorCircle.cancel();
            if (mAnimatorHook != null) mAnimatorHook.cancel();
        }
        mPath.reset();

        mAnimatorCircle = ValueAnimator.ofFloat(0f, 360f);
        mAnimatorCircle.setInterpolator(new LinearInterpolator());
        mAnimatorCircle.setDuration(1000);
        mAnimatorCircle.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (Float) animation.getAnimatedValue();
                // The arc starts at 90 degrees, the bottom of an oval inset 20 pixels from each
                // edge, and sweeps clockwise. For example, a progress of 180 covers the left side
                // up to the top.
                mPath.addArc(20f, 20f, getWidth() - 20,getHeight() - 20,90f,mProgress);
                postInvalidate();
            }
        });

        mAnimatorCircle.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                hookAnimation();
            }
        });

        mAnimatorCircle.start();

    }

    public void hookAnimation() {

        // The check begins a quarter of the width in from the left, at mid-height. Both values use
        // integer division.
        mPath.moveTo(getWidth() / 4, getHeight() / 2);
        mAnimatorHook = ValueAnimator.ofFloat(0f, 8.5f);
        mAnimatorHook.setInterpolator(new LinearInterpolator());
        mAnimatorHook.setDuration(500);
        mAnimatorHook.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float pathValue = (Float) animation.getAnimatedValue();
                // Below 6, each update adds an equal down-right step; for example, 3 moves 3 right
                // and 3 down. From 6 to 8.5 the steps go up-right, forming the check's second
                // stroke. The number of segments depends on how many frames run.
                if (pathValue < 6f) {
                    mPath.rLineTo(pathValue, pathValue);
                } else {

                    mPath.rLineTo(pathValue, -pathValue);
                }
                postInvalidate();
            }
        });

        mAnimatorHook.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The whole accumulated path is redrawn on every invalidate.
        canvas.drawPath(mPath, mPaint);
    }
}
