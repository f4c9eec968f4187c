package com.framework.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * 获取验证码按钮时间变化
 */
public class CountDownTimerUtils extends CountDownTimer {

    /**
     * Weak, so a running timer does not keep the view and its activity alive.
     */
    private WeakReference<TextView> mTextView;

    /**
     * @param textView          The TextView
     * @param millisInFuture    The number of millis in the future from the call to {@link #start()} until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive {@link #onTick(long)} callbacks.

     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        // onTick fires every countDownInterval ms until millisInFuture has passed, then onFinish
        // runs.
        super(millisInFuture, countDownInterval);
        mTextView = new WeakReference<>(textView);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView textView = mTextView.get();
        if (textView == null) {
            return;
        }
        textView.setClickable(false); //设置不可点击
        // Rounds to the nearest second: 59,600 ms left shows "60S", 59,400 ms shows "59S".
        textView.setText(Math.round((double) millisUntilFinished / 1000) + "S");  //设置倒计时时间

        //设置按钮为灰色
        textView.setTextColor(Color.parseColor("#999999"));

        SpannableString spannableString = new SpannableString(textView.getText().toString()); //获取按钮上的文字
        ForegroundColorSpan span = new ForegroundColorSpan(Color.GRAY);
        spannableString.setSpan(span, /**设置文字的前景色*/
                0, textView.length(), /**设置前景色的起始和结束位置*/
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

    }

    @Override
    public void onFinish() {
        // After the last tick, restores the label, clickability and orange colour.
        TextView textView = mTextView.get();
        if (textView == null) {
            return;
        }
        textView.setText("获取验证码");
        textView.setClickable(true);//重新获得点击
        textView.setTextColor(Color.parseColor("#ff6600"));
    }
}
