/*
 * Stand-in for the XUI 1.1.x library (com.xuexiang.xui), written for this app: a splash screen
 * base that shows one image full screen and calls onSplashFinished after a delay.
 */
package com.xuexiang.xui.widget.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseSplashActivity extends AppCompatActivity {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mFinishTask = new Runnable() {
        @Override
        public void run() {
            onSplashFinished();
        }
    };
    private ImageView mSplashView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateActivity();
    }

    /** Called from onCreate; the subclass sets up the splash here. */
    protected abstract void onCreateActivity();

    /** How long startSplash waits before onSplashFinished, in milliseconds. */
    protected abstract long getSplashDurationMillis();

    /** Called on the main thread once the splash time has passed. */
    protected abstract void onSplashFinished();

    /** Shows the drawable as the whole screen. */
    protected void initSplashView(int drawableRes) {
        mSplashView = new ImageView(this);
        mSplashView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mSplashView.setImageResource(drawableRes);
        setContentView(mSplashView);
    }

    /**
     * Starts the splash timer. With enableAlphaAnim the splash image fades in over the same time.
     */
    protected void startSplash(boolean enableAlphaAnim) {
        long duration = getSplashDurationMillis();
        if (enableAlphaAnim && mSplashView != null) {
            AlphaAnimation fadeIn = new AlphaAnimation(0.2f, 1.0f);
            fadeIn.setDuration(duration);
            mSplashView.startAnimation(fadeIn);
        }
        mHandler.removeCallbacks(mFinishTask);
        mHandler.postDelayed(mFinishTask, duration);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mFinishTask);
        super.onDestroy();
    }
}
