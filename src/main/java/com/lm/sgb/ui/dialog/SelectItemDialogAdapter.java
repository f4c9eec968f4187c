/*
 * Binds the dialog's strings to row views, reusing recycled rows through a holder stored in each
 * view's tag. For each row it sets the text, picks a background by the row's place in the list,
 * and shows a divider under every row except the last.
 */
package com.lm.sgb.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.framework.utils.StringUtil;
import com.lm.sgb.R;

import java.util.List;

public class SelectItemDialogAdapter extends BaseAdapter {
    private LayoutInflater mLayoutInflater = null;
    private List<String> mDataList = null;
    private Context mContext = null;

    public SelectItemDialogAdapter(Context context, List<String> dataList) {
        mDataList = dataList;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * A null list counts as zero rows, so the ListView never asks getView for a position.
     */
    public int getCount() {
        return (null == mDataList) ? 0 : mDataList.size();
    }

    public Object getItem(int position) {
        return (null == mDataList) ? null : mDataList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold hold = null;
        if (null == convertView) {
            convertView = mLayoutInflater.inflate(R.layout.item_select_item_dialog, null);

            hold = new ViewHold(convertView);
            convertView.setTag(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }

        String strValue = mDataList.get(position);
        // Null or empty strings show as blank text. Setting the text in both branches also clears
        // anything left over on a recycled row.
        if (!StringUtil.isEmpty(strValue)) {
            hold.tv_value.setText(strValue);
        } else {
            hold.tv_value.setText("");
        }


        // Rounded corners depend on the item's position in the list
        if (position == mDataList.size() - 1 && position==0) {
            // A single item is both first and last, so it needs its own background. With three
            // items, row 0 gets the top background, row 1 the plain one and row 2 the bottom one.
            hold.tv_value.setBackgroundResource(R.drawable.selector_btn_white_corner);
        }else  if (position == mDataList.size() - 1) {
            hold.tv_value.setBackgroundResource(R.drawable.selector_btn_white_bottom_corner);
        } else if (position == 0) {
            hold.tv_value.setBackgroundResource(R.drawable.selector_btn_white_top_corner);
        } else {
            hold.tv_value.setBackgroundResource(R.drawable.selector_btn_white);
        }

        // Both branches set the visibility, because a recycled view may still carry the state from
        // the position it showed before.
        if(position == mDataList.size() - 1){
            hold.view_split.setVisibility(View.GONE);
        }else {
            hold.view_split.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    class ViewHold {
        public TextView tv_value;
        public View view_split;
        public ViewHold(View v) {
            tv_value = v.findViewById(R.id.tv_value);
            view_split =  v.findViewById(R.id.view_split);
        }
    }
}
