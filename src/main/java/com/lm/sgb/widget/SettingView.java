/*
 * Inflates a settings-row layout into this RelativeLayout and configures its title, icon, divider,
 * badge and remark from XML attributes and setter calls. Every constructor runs init. init reads
 * the attributes first, so the fields hold their values before the inflated children are set up.
 * The setters that return this can be chained. The badge and remark methods set visibility and
 * text in one call.
 */
package com.lm.sgb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lm.sgb.R;
import com.lm.sgb.luckpan.utils.GlideUtil;

/**
 * 设置
 */
public class SettingView extends RelativeLayout {
    private TextView tvTitle;
    private TextView subscript;//角标
    private TextView remark_te;//备注
    private ImageView ivImage;
    private View viewLine;
    private boolean showLine;
    private int titleDrawable;
    private String titleContent;
    private int titleColor;
    /**
     * Never read from attributes, so the badge always starts INVISIBLE until ShowSubscript is
     * called.
     */
    private boolean showSubscript = false;
    private boolean showSrc;

    public SettingView setImage(int res) {
        ivImage.setImageResource(res);
        return this;
    }
    /**
     * Loads the image at path into the icon view through GlideUtil.
     */
    public SettingView seturlImage(Context context, String path) {
        GlideUtil.normal(context, path, ivImage);
        return this;
    }
    public SettingView setTitle(String title) {

        tvTitle.setText(title);
        return this;
    }

    /**
     * Hides with GONE, which removes the badge from the layout. The initial hidden state set in
     * init is INVISIBLE, which keeps its space.
     */
    public void ShowSubscript(boolean state, String number) {
        int type = 0;
        if (state) {
            type = VISIBLE;
        } else {
            type = GONE;
        }
        subscript.setVisibility(type);
        subscript.setText(number);
    }
    public void ShowRemark(boolean state, String text) {
        int type = 0;
        if (state) {
            type = VISIBLE;
        } else {
            type = GONE;
        }
        remark_te.setVisibility(type);
        remark_te.setText(text);
    }
    public SettingView(Context context) {
        super(context);
        init(context, null);
    }

    public SettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {

        // Must run before inflation, because the fields it fills are applied to the child views
        // below.
        initAttrs(context, attrs);

        View inflate = LayoutInflater.from(context).inflate(R.layout.view_setting_mine, this, true);
        tvTitle = inflate.findViewById(R.id.item_title);
        ivImage = inflate.findViewById(R.id.item_img);
        // showSrc defaults to true, so the icon shows unless the attribute turns it off.
        ivImage.setVisibility(showSrc ?View.VISIBLE:GONE);
        viewLine = inflate.findViewById(R.id.view_line);
        subscript = (TextView) inflate.findViewById(R.id.subscript);
        remark_te = (TextView) inflate.findViewById(R.id.remark_te);

        viewLine.setVisibility(showLine ? VISIBLE : INVISIBLE);
        subscript.setVisibility(showSubscript ? VISIBLE : INVISIBLE);
        tvTitle.setTextColor(titleColor);
        tvTitle.setText(titleContent);
        // Applied even when the icon is hidden. Without the attribute, it falls back to
        // icon_my_colleagues.
        ivImage.setImageResource(titleDrawable);
    }

    private void initAttrs(Context context, @Nullable AttributeSet attrs) {

        // Indices into R.styleable.SettingView
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingView);
        // These positional reads must match the declared order of the styleable, or the values
        // would land in the wrong fields.
        titleColor = typedArray.getColor(3, getResources().getColor(R.color.qz1E));
        titleDrawable = typedArray.getResourceId(5, R.drawable.icon_my_colleagues);
        // Null when the attribute is absent, which leaves the title empty when it is set below.
        titleContent = typedArray.getString(4);
        showLine = typedArray.getBoolean(1, false);
        showSrc = typedArray.getBoolean(0, true);
        // recycle hands the TypedArray back to the framework, so it must not be read after this.
        typedArray.recycle();
    }


}
