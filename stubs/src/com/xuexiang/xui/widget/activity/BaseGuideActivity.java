/*
 * Stand-in for the XUI 1.1.x library (com.xuexiang.xui), written for this app: a first-run guide
 * base, a ViewPager with one full-screen image per page, a skip button on every page and a start
 * button on the last, both opening the skip class.
 */
package com.xuexiang.xui.widget.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseGuideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<Object> pages = getGuideResourceList();
        if (pages != null && !pages.isEmpty()) {
            initGuideView(pages, getSkipClass());
        }
    }

    /** The activity opened by the skip and start buttons. */
    protected abstract Class<? extends Activity> getSkipClass();

    /** Pages shown from onCreate; an empty list leaves it to the subclass to call initGuideView. */
    protected abstract List<Object> getGuideResourceList();

    /**
     * Shows one page per item: an Integer is a drawable resource, a String an image URL.
     */
    protected void initGuideView(List<?> pages, final Class<? extends Activity> skipClass) {
        final List<Object> items = new ArrayList<Object>(pages);
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = createPage(items.get(position), position == items.size() - 1, skipClass);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        setContentView(pager);
    }

    private View createPage(Object item, boolean isLast, final Class<? extends Activity> skipClass) {
        float density = getResources().getDisplayMetrics().density;
        FrameLayout page = new FrameLayout(this);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (item instanceof Integer) {
            image.setImageResource((Integer) item);
        } else {
            Glide.with(this).load(String.valueOf(item)).into(image);
        }
        page.addView(image, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        View.OnClickListener leave = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BaseGuideActivity.this, skipClass));
                finish();
            }
        };
        TextView skip = button("跳过", 13, density);
        skip.setOnClickListener(leave);
        FrameLayout.LayoutParams skipParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        skipParams.setMargins(0, (int) (36 * density), (int) (16 * density), 0);
        page.addView(skip, skipParams);

        if (isLast) {
            TextView start = button("立即体验", 16, density);
            start.setOnClickListener(leave);
            FrameLayout.LayoutParams startParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            startParams.bottomMargin = (int) (60 * density);
            page.addView(start, startParams);
        }
        return page;
    }

    private TextView button(String text, int sizeSp, float density) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        int padH = (int) (sizeSp * 1.2f * density), padV = (int) (sizeSp * 0.5f * density);
        button.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x80000000);
        background.setCornerRadius(40 * density);
        button.setBackground(background);
        return button;
    }
}
