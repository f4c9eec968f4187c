/*
 * Stand-in for the XUI 1.1.x library (com.xuexiang.xui), written for this app: a title bar with a
 * left back item, a centred title and a row of right-hand actions, built in code.
 */
package com.xuexiang.xui.widget.actionbar;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the bar in code: a back item on the left, a centred title and a row of actions on the
 * right. The layout's attributes reach only RelativeLayout, so none of the bar's own XML
 * attributes is read, such as a title set in the layout, unlike XUI, which reads them.
 */
public class TitleBar extends RelativeLayout {
    private static final int TEXT_COLOR = 0xFF333333;

    private final TextView mLeftText;
    private final TextView mTitleText;
    private final LinearLayout mActionLayout;
    private final Map<Action, View> mActionViews = new HashMap<>();
    private final float mDensity;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;

        mLeftText = new TextView(context);
        mLeftText.setGravity(Gravity.CENTER_VERTICAL);
        mLeftText.setTextColor(TEXT_COLOR);
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mLeftText.setPadding(dp(14), 0, dp(14), 0);
        mLeftText.setCompoundDrawablePadding(dp(4));
        setLeftImageDrawable(backArrow());
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(mLeftText, leftParams);

        mTitleText = new TextView(context);
        mTitleText.setGravity(Gravity.CENTER);
        mTitleText.setTextColor(TEXT_COLOR);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleText.setSingleLine(true);
        mTitleText.setEllipsize(TextUtils.TruncateAt.END);
        mTitleText.setMaxWidth(getResources().getDisplayMetrics().widthPixels / 2);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTitleText, titleParams);

        mActionLayout = new LinearLayout(context);
        mActionLayout.setOrientation(LinearLayout.HORIZONTAL);
        mActionLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams actionParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        actionParams.addRule(ALIGN_PARENT_RIGHT);
        addView(mActionLayout, actionParams);
    }

    /** Without an exact height from the layout the bar is 48dp high. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(48), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int dp(float value) {
        return (int) (value * mDensity + 0.5f);
    }

    /** A grey "<" chevron, the default left image. */
    private Drawable backArrow() {
        Path path = new Path();
        path.moveTo(10, 1);
        path.lineTo(2, 10);
        path.lineTo(10, 19);
        ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, 12, 20));
        arrow.getPaint().setColor(TEXT_COLOR);
        arrow.getPaint().setStyle(Paint.Style.STROKE);
        arrow.getPaint().setStrokeWidth(2);
        arrow.getPaint().setAntiAlias(true);
        arrow.setIntrinsicWidth(dp(12));
        arrow.setIntrinsicHeight(dp(20));
        return arrow;
    }

    public void setTitle(CharSequence title) {
        mTitleText.setText(title);
    }

    public CharSequence getTitle() {
        return mTitleText.getText();
    }

    public void setLeftClickListener(OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
    }

    public void setLeftImageDrawable(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        mLeftText.setCompoundDrawables(drawable, null, null, null);
    }

    public void setLeftText(CharSequence text) {
        mLeftText.setText(text);
    }

    public void setLeftTextColor(int color) {
        mLeftText.setTextColor(color);
    }

    public void setLeftVisible(boolean visible) {
        mLeftText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Adds the action at the right end. A TextAction gets a TextView, an ImageAction an ImageView;
     * a click runs performAction with that view.
     */
    public View addAction(final Action action) {
        final View view;
        if (action instanceof TextAction) {
            TextView text = new TextView(getContext());
            text.setText(((TextAction) action).getText());
            text.setTextColor(TEXT_COLOR);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setGravity(Gravity.CENTER);
            view = text;
        } else {
            // Any action that is not a TextAction is cast to ImageAction here, so a plain Action
            // implementation fails with a ClassCastException. In XUI, the Action interface itself
            // supplies the text and the drawable, so a plain implementation works.
            ImageView image = new ImageView(getContext());
            image.setImageResource(((ImageAction) action).getDrawable());
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            view = image;
        }
        view.setPadding(dp(14), 0, dp(14), 0);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        mActionLayout.addView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mActionViews.put(action, view);
        return view;
    }

    public View getViewByAction(Action action) {
        return mActionViews.get(action);
    }

    /** Takes the action's view off the bar; an action not on the bar is ignored. */
    public void removeAction(Action action) {
        View view = mActionViews.remove(action);
        if (view != null) {
            mActionLayout.removeView(view);
        }
    }

    /** A title bar action. */
    public interface Action {
        void performAction(View view);
    }

    /** An action shown as text. */
    public abstract static class TextAction implements Action {
        private final String mText;

        public TextAction(String text) {
            mText = text;
        }

        public String getText() {
            return mText;
        }
    }

    /** An action shown as a drawable resource. */
    public abstract static class ImageAction implements Action {
        private final int mDrawable;

        public ImageAction(int drawable) {
            mDrawable = drawable;
        }

        public int getDrawable() {
            return mDrawable;
        }
    }
}
