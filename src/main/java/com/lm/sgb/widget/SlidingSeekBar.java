/*
 * Draws a slide-to-confirm bar: a stretched track bitmap, a colored strip that grows with the
 * handle, and a 40dp white shadowed handle that carries one of two icon bitmaps. Touch handling
 * moves the handle's left edge X with the finger. Once the finger passes the track end, it snaps
 * the handle to the end and sets isSlide. Results go out through OnSeekBarStatusListener: 0 when
 * number is empty, 1 when it fails phone validation, and 2 when the finger lifts after a completed
 * slide. setNumber must supply a number before any drag can start, and it also resets the handle.
 */
package com.lm.sgb.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.framework.utils.CommonTool;
import com.lm.sgb.R;
import com.qz.qzutils.QUtils;

import sgb.lm.com.commonlib.tools.KLog;

public class SlidingSeekBar extends View {
    private Canvas canvas;
    // 手指滑动的初始距离
    private int mStartTouchX;
    private Context context;
    /**
     * 判断是否滑动到最后
     */
    private boolean isSlide;
    /**
     * key_bg is the track, key is the handle icon before completion, and sliding_lock is the icon
     * after completion.
     */
    private Bitmap lockViewBg, slideBg, slidingLockBg;
    // 背景宽度
    private int bgWidth;
    // 背景高度
    private int bgHeight;
    // 滑动的
    private float X = 0;
    /**
     * Checked on every touch-down; while it stays empty, no drag can begin.
     */
    private String number = "";

    public SlidingSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        lockViewBg = BitmapFactory.decodeResource(getResources(), R.drawable.key_bg);
        slideBg = BitmapFactory.decodeResource(getResources(), R.drawable.key);
        slidingLockBg = BitmapFactory.decodeResource(getResources(), R.drawable.sliding_lock);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        KLog.INSTANCE.e("--width=" + getMeasuredWidth() + "---" + "height=" + getMeasuredHeight());
        // Cached for the move handler, which derives the track end from bgWidth.
        bgHeight = getMeasuredHeight();
        bgWidth = getMeasuredWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;

        Matrix matrix = new Matrix();
        RectF src = new RectF(0, 0, lockViewBg.getWidth(), lockViewBg.getHeight());
        // The track spans from (5,5) to the full width and 40dp tall, and FILL stretches the
        // bitmap without keeping its aspect ratio.
        RectF dst = new RectF(5, 5, getWidth(), QUtils.dp2px(context, 40));
        matrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
        canvas.drawBitmap(lockViewBg, matrix, new Paint());

        // Strip is drawn before the handle so the handle covers the strip's right end.
        SlideBackgroundStrip(canvas);
        setroundedRectangle(canvas);
    }

    private void SlideBackgroundStrip(Canvas canvas) {

        Paint paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.qzF60));
        RectF src = new RectF();
        src.left = 0;
        // Strip extends a quarter handle width past X, so at X = 0 it is 10dp wide and its rounded
        // end sits under the handle.
        src.right = X + QUtils.dp2px(context, 40) / 4;
        src.top = 0;
        src.bottom = QUtils.dp2px(context, 40);
        canvas.drawRoundRect(src, QUtils.dp2px(context, 5), QUtils.dp2px(context, 5), paint);

    }

    private void setroundedRectangle(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        // setShadowLayer on shapes needs a software layer to render on many Android versions.
        setLayerType(LAYER_TYPE_SOFTWARE, paint);
        float shadowRadius = 5; // 阴影半径
        float shadowPadding = 2; // 阴影偏移
        paint.setShadowLayer(shadowRadius, shadowPadding, shadowPadding, Color.GRAY); // 设置阴影颜色和半径

        RectF src = new RectF();
        src.left = X;
        src.right = X + QUtils.dp2px(context, 40);
        src.top = 0;
        src.bottom = QUtils.dp2px(context, 40);
        canvas.drawRoundRect(src, QUtils.dp2px(context, 5), QUtils.dp2px(context, 5), paint);
        Matrix matrix = new Matrix();

        float slidingLockBgWidth = slidingLockBg.getWidth();
        float slidingLockHeight = slidingLockBg.getHeight();

        float slideBgWidth = slideBg.getWidth();
        float slideBgHeight = slideBg.getHeight();

        // With a 40dp handle, lockLift is 10dp and lockTop is 20dp − 5dp = 15dp.
        float lockLift = QUtils.dp2px(context, 40) / 2 / 2;
        float lockTop = QUtils.dp2px(context, 40) / 2 - QUtils.dp2px(context, 40) / 8;
        float slideLeft = QUtils.dp2px(context, 13);
        float slideTop = QUtils.dp2px(context, 12);

        float width = isSlide ? slidingLockBgWidth : slideBgWidth;
        float height = isSlide ? slidingLockHeight : slideBgHeight;

        RectF src1 = new RectF(0, 0, width, height);
        RectF dst1 = new RectF();
        // Completed icon box runs from X+13dp to X+30dp and from 12dp down to about 28.3dp (40/3 +
        // 15). The idle box runs from X+10dp to X+30dp and from 15dp to 25dp.
        if (isSlide) {
            dst1.left = X + slideLeft;
            dst1.right = X + QUtils.dp2px(context, 40) - lockLift;
            dst1.top = slideTop;
            dst1.bottom = QUtils.dp2px(context, 40) / 3 + lockTop;
        } else {
            dst1.left = lockLift + X;
            dst1.right = X + QUtils.dp2px(context, 40) - lockLift;
            dst1.top = lockTop;
            dst1.bottom = QUtils.dp2px(context, 40) / 4 + lockTop;
        }
        // CENTER keeps the bitmap's aspect ratio and centers it inside that box.
        matrix.setRectToRect(src1, dst1, Matrix.ScaleToFit.CENTER);
        Bitmap bitmap = isSlide ? slidingLockBg : slideBg;
        Paint paint1 = new Paint();
        canvas.drawBitmap(bitmap, matrix, paint1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float startX;
        // Negative x is clamped to 0, so dragging left of the view keeps the handle at the track
        // start.
        if (event.getX() <= 0) {
            startX = 0;
        } else {
            startX = event.getX();
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                KLog.INSTANCE.e("-----按下" + startX);
                // Returning false on ACTION_DOWN means the rest of this gesture is not delivered
                // here, so nothing moves.
                if (TextUtils.isEmpty(number)) {
                    if (mOnSeekBarStatusListener != null) {
                        mOnSeekBarStatusListener.onFinishUnlock(0);
                    }
                    return false;
                }
                // The number is prefixed with +86 and validated for region 86; failure reports 1.
                if (!CommonTool.INSTANCE.isPhoneNumberValid("+86"+number, "86")) {
                    if (mOnSeekBarStatusListener != null) {
                        mOnSeekBarStatusListener.onFinishUnlock(1);
                    }
                    return false;
                }
                // Only a touch inside the 40dp square at the view's left edge starts a drag.
                if (startX > QUtils.dp2px(context, 40) || event.getY() > QUtils.dp2px(context, 40)) {
                    return false;
                }
                KLog.INSTANCE.e("----按下中X=" + startX + "----按下中Y=" + event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                KLog.INSTANCE.e("-----总数"+(bgWidth - QUtils.dp2px(context, 40) - 5));
                KLog.INSTANCE.e("-----滑动"+startX);
                //快速滑动会超出背景
                if (Math.abs(startX) >= 0 && startX <= bgWidth - QUtils.dp2px(context, 40) - 5) {
                    // Once the slide is complete, the handle stops following the finger.
                    if (!isSlide) {
                        X = startX;
                        postInvalidate();
                    }
                    KLog.INSTANCE.e("-----isSlide="+isSlide);
                } else {
                    // Past the limit, the handle snaps to bgWidth − 40dp − 2 (878 in the example)
                    // and the slide is marked complete.
                    X = bgWidth - QUtils.dp2px(context, 40) - 2;
                    KLog.INSTANCE.e("----滑动完成"+startX);
                    if (!isSlide) {
                        isSlide = true;
                    }
                    postInvalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                KLog.INSTANCE.e("-----抬起"+startX);
                KLog.INSTANCE.e("-----isSlide="+isSlide);
                // An incomplete release steps X down by 50 until it reaches 0 within this one
                // loop, so the next frame draws the handle at 0.
                if (!isSlide) {
                    // A release at exactly bgWidth skips the reset and falls through to return
                    // true.
                    if (startX != bgWidth){
                        while (X>0){
                            X-=50;
                            if (X<=0){
                                X=0;
                            }
                            KLog.INSTANCE.e("----回弹中"+X);
                            postInvalidate();
                        }
                        return false;
                    }
                } else {
                    // isSlide stays true until setNumber resets it, so a later tap at the left
                    // edge with a valid number reports 2 again.
                    if (mOnSeekBarStatusListener != null) {
                        mOnSeekBarStatusListener.onFinishUnlock(2);
                    }
                }

                break;
        }
        return true;
    }
    /**
     * Stores the number and returns the bar to its idle state with the handle at 0.
     */
    public void setNumber(String number) {
        this.number = number;
        X = 0;
        isSlide = false;
        postInvalidate();
    }
    private OnSeekBarStatusListener mOnSeekBarStatusListener;

    public void setOnSeekBarStatusListener(OnSeekBarStatusListener listener) {
        mOnSeekBarStatusListener = listener;
    }

    public interface OnSeekBarStatusListener {
        void onFinishUnlock(int SuccessState);
    }
}
