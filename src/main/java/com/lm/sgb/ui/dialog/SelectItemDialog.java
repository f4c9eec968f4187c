/*
 * Shows a list of strings as a pick-one dialog whose window is as wide as the screen and as tall
 * as the screen minus the status bar. Callers build it with a listener, may call setTitle or
 * setTitleColor, then pass the strings to setListItem, which creates the adapter; until then the
 * list shows nothing. Picking a row reports its text and index to the listener and then closes the
 * dialog. The cancel view, or any touch on the container, closes it without a callback.
 */
package com.lm.sgb.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.framework.utils.ScreenUtil;
import com.lm.sgb.R;

import java.util.ArrayList;
import java.util.List;

public class SelectItemDialog extends Dialog {
    private Context mContext=null;
    private ListView mLvDialog= null;
    private LinearLayout mLlContainer   = null;
    private SelectItemDialogAdapter mAdapter = null;
    private List<String> mDataList;
    private ISelectItemListener mISelectItemListener;
    private TextView mTvTitle;
    private LinearLayout mLlTitle;
    private TextView mTvCancel;
    public SelectItemDialog(Context context, ISelectItemListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext=context;
        this.mISelectItemListener = listener;
        init(context);
    }

    /**
     * Inflates and sets the content first, because the overload that takes a View looks up every
     * child from that inflated view.
     */
    private void init(Context context) {
        setCanceledOnTouchOutside(false);
        View v = View.inflate(context, R.layout.widget_dialog_select_item, null);
        setContentView(v);
        init(v);
    }

    private void init(View v) {
        mLlTitle = v.findViewById(R.id.ll_title);
        mLlContainer = v.findViewById(R.id.ll_container);
        mLlTitle.setVisibility(View.GONE);
        mLvDialog = v.findViewById(R.id.lv_dialog);
        mTvTitle = v.findViewById(com.lm.module_login.R.id.tv_title);
        mTvCancel = v.findViewById(R.id.tv_cancel);

        // Returning true consumes the event, so the first touch event that reaches the container,
        // usually the press, closes the dialog.
        mLlContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                SelectItemDialog.this.dismiss();
                return true;
            }
        });

        mLvDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener may be null, in which case a tap only closes the dialog. The value
                // comes from mDataList, the same list object the adapter was built from, so
                // position picks the tapped row's text.
                if (null != mISelectItemListener) {
                    mISelectItemListener.onSelectItem(mDataList.get(position),position);
                }

                SelectItemDialog.this.dismiss();
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectItemDialog.this.dismiss();
            }
        });


        // The size comes from ScreenUtil at build time, so the window covers the full width and
        // everything below the status bar.
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.alpha = 1;
        lp.height = ScreenUtil.getScreenHeight() -ScreenUtil.getStatusBarHeight(mContext);
        lp.width = ScreenUtil.getScreenWidth();
        w.setAttributes(lp);
        // Starts from an empty list so the field is never null before setListItem supplies real
        // data.
        if (null == mDataList) {
            mDataList = new ArrayList<String>();
        }
    }
    /**
     * A new adapter is built on every call and holds a reference to mDataList rather than a copy.
     */
    private void setAdapter() {
        mAdapter = new SelectItemDialogAdapter(mContext, mDataList);
        mLvDialog.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    public void setTitle(String name){
        mLlTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(name);
        mLvDialog.setBackgroundResource(R.drawable.btn_white_bottom_corner_normal);
    }
    public void setTitleColor(int color){
        mTvTitle.setTextColor(color);
    }
    /**
     * A null list is ignored, which keeps the previous items and adapter. With six or more items
     * the list height is fixed at 300dp, converted to pixels, so a long list scrolls inside that
     * height. Fewer items keep the layout's own height, but a height already fixed by an earlier
     * call is not reset.
     */
    public void setListItem(List<String> dataList) {
        if (null == dataList) {
            return;
        }
        mDataList = dataList;
        if(dataList!=null&&dataList.size()>=6){
            ViewGroup.LayoutParams params = mLvDialog.getLayoutParams();
            params.height = ScreenUtil.dip2px(300);
            mLvDialog.setLayoutParams(params);
        }
        setAdapter();
    }

    public interface ISelectItemListener {
        public void onSelectItem(String value, int position);
    }
}
