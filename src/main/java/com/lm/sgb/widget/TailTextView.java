/*
 * TextView that, on its first measure with at least maxLines lines, rebuilds its text so the last
 * allowed line ends with a coloured tail marker. The text is cut after line maxLines - 1, and that
 * line is shortened to leave room for the tail. The result is set back as a spannable, and
 * isEllipsed limits this to one pass.
 */
package com.lm.sgb.widget;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lm.sgb.R;

public class TailTextView extends AppCompatTextView {

    // 尾部文字
    private String tailText = "…全文";

    // 先展示尾部文字，true：展示，false：不展示
    private boolean showTail = true;

    /**
     * Set after the text has been rewritten; nothing shown clears it, so text set on this view
     * later is not shortened again.
     */
    private boolean isEllipsed = false;

    private static final String LINE_BREAKER = "\n";

    public TailTextView(Context context) {
        this(context, null);
    }

    public TailTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TailTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setShowTail(boolean showTail) {
        this.showTail = showTail;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (showTail && !isEllipsed) {
            int linecount = getLineCount();
            Layout layout = getLayout();
            int maxLines = getMaxLines();
            // getMaxLines stays at Integer.MAX_VALUE unless a limit is set, so without a maxLines
            // value this branch does not run.
            if (maxLines != 0 && linecount >= maxLines && !TextUtils.isEmpty(getText())) {
                //计算出倒数第一行的结尾处
                int lineStart = layout.getLineStart(maxLines - 1);
                int lineEnd = layout.getLineEnd(maxLines - 1);
                // If the last allowed line already reaches the end of the text, nothing is hidden
                // and no tail is added.
                if (lineEnd >= getText().length()) {
                    return;
                }
                //获取尾部文字的宽度，因为textview自带左右padding所以需要减去
                CharSequence charSequence = getText().subSequence(0, lineStart);
                float tailTextLength = getPaint().measureText(tailText);
                CharSequence subSequence;
                // A trailing line break is dropped so it is not part of the fitted line.
                if (LINE_BREAKER.equals(String.valueOf(getText().charAt(lineEnd - 1)))) {
                    subSequence = getText().subSequence(lineStart, lineEnd - 1);
                } else {
                    subSequence = getText().subSequence(lineStart, lineEnd);
                }
                int rectWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();

                //中间文字

                CharSequence ellipsize = TextUtils.ellipsize(subSequence, getPaint(), rectWidth - tailTextLength, TextUtils.TruncateAt.END);
                // When ellipsize shortened the line, its final character (the ellipsis) is removed
                // because the tail supplies its own; a line that already fit is kept whole. With a
                // 300 px width and a 60 px tail, the line is fitted into 240 px.
                if (ellipsize.length() > 2 && ellipsize != subSequence) {
                    ellipsize = ellipsize.subSequence(0, ellipsize.length() - 1);
                } else {
                    ellipsize = subSequence;
                }
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(charSequence);
                stringBuilder.append(ellipsize).append(tailText);
                // Only the tail characters at the end get the colour.
                stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.qzF60)), stringBuilder.length() - tailText.length(), stringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                // setText triggers a new layout, and isEllipsed, set next, stops this block from
                // running again.
                setText(stringBuilder);
                isEllipsed = true;
            }
        }
    }
}
