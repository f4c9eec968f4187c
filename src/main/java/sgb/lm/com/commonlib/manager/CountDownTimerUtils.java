/*
 * Drives a countdown on a TextView. Each tick makes it unclickable and shows the remaining whole
 * seconds in gray, and the finish restores the clickable orange prompt text. The view is held
 * weakly, so both callbacks stop touching it once it has been collected.
 */
package sgb.lm.com.commonlib.manager;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * 倒计时
 */
public class CountDownTimerUtils extends CountDownTimer {
    private WeakReference<TextView> mTextView;

    /**
     *
     * @param textView   要改变文本的TextView
     * @param millisInFuture  倒计时时长
     * @param countDownInterval  倒计时间隔
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);

        this.mTextView= new WeakReference<>(textView);
    }



    @Override
    public void onTick(long millisUntilFinished) {
        TextView textView = mTextView.get();
        if (textView == null) {
            return;
        }
        textView.setClickable(false);
        // Math.round rounds half up. At 59400 ms the text is "59S", and at 59600 ms it is "60S",
        // so the first tick can show the full duration.
        textView.setText(Math.round((double) millisUntilFinished / 1000) + "S");
        textView.setTextColor(Color.parseColor("#999999"));
            SpannableString spannableString = new SpannableString(textView.getText().toString());  //获取按钮上的文字
            ForegroundColorSpan span = new ForegroundColorSpan(Color.GRAY);
            spannableString.setSpan(span, 0, textView.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

    }

    @Override
    public void onFinish() {
        TextView textView = mTextView.get();
        if (textView == null) {
            return;
        }
        textView.setText("获取验证码");
        // Clickability is restored only here, and CountDownTimer.cancel() does not call onFinish,
        // so a cancelled timer leaves the view unclickable.
        textView.setClickable(true);
        textView.setTextColor(Color.parseColor("#ff6600"));
    }
}
