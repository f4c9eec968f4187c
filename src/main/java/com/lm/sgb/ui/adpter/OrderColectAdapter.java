/*
 * Fills one list row per order collection entry, and each row layout holds two copies of the same
 * content. getView reuses a recycled row when one is passed in and writes the entry's avatar,
 * nickname, distance, category pair, address, creation time and charge into both copies. It then
 * shows one copy, chosen from the first list entry, and draws one to five stars from the entry's
 * star value. The adapter reads entries straight from the list given to its constructor, and
 * ViewHolder caches the row's views through ButterKnife injection.
 */
package com.lm.sgb.ui.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lm.sgb.R;
import com.lm.sgb.app.entity.OrderCollectionEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class OrderColectAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up the next
     * time rows are drawn.
     */
    private List<OrderCollectionEntity> mDataList;

    public OrderColectAdapter(Context mContext, List<OrderCollectionEntity> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    /**
     * Returns null for every position; getView reads mDataList directly and does not go through
     * this method.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available. In that case a new row is
        // inflated, its views are looked up once into a ViewHolder, and the holder is stored as
        // the tag so later reuse of that row skips the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ordercolect, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each field is written to both layout copies, plain and _2, so whichever copy is made
        // visible below already holds the entry's data; for example, a distance of 3.5 shows as
        // 3.5km in both.
        Glide.with(mContext).load(mDataList.get(position).getORDER_USER_LOGO_IMG()).into(holder.ivIv);
        Glide.with(mContext).load(mDataList.get(position).getORDER_USER_LOGO_IMG()).into(holder.ivIv_2);
        holder.tvName.setText(mDataList.get(position).getORDER_USER_NICKNAME());
        holder.tvName_2.setText(mDataList.get(position).getORDER_USER_NICKNAME());
        holder.tvJuli.setText(mDataList.get(position).getDISTANCE() + "km");
        holder.tvJuli_2.setText(mDataList.get(position).getDISTANCE() + "km");
        holder.tvShanchang.setText(mDataList.get(position).getORDER_FIRST_TYPE() + "/" + mDataList.get(position).getORDER_SECOND_TYPE());
        holder.tvShanchang_2.setText(mDataList.get(position).getORDER_FIRST_TYPE() + "/" + mDataList.get(position).getORDER_SECOND_TYPE());
        holder.tvGongzuodidian.setText(mDataList.get(position).getORDER_ADDRESS());
        holder.tvGongzuodidian_2.setText(mDataList.get(position).getORDER_ADDRESS());
        holder.tvGongzuoshijian.setText("立即下单");
        holder.tvGongzuoshijian2.setText("立即下单");
        holder.tvFabushijan.setText(mDataList.get(position).getORDER_CREATE_TIME());
        holder.tvFabushijan2.setText(mDataList.get(position).getORDER_CREATE_TIME());
        holder.tvCankaojia.setText("¥" + mDataList.get(position).getORDER_CHARGE_MONEY());
        holder.tvCankaojia2.setText("¥" + mDataList.get(position).getORDER_CHARGE_MONEY());
        holder.tvShifoushouchang.setText("已收藏");
        holder.tvShifoushouchang2.setText("已收藏");
        // Both copies are hidden first so a recycled row does not keep the copy shown for an
        // earlier position. The copy to show is picked from entry 0, not the current position, so
        // every row uses the same copy: a value of 2 shows llItem, 1 shows llItem2, and any other
        // value leaves both hidden.
        holder.llItem.setVisibility(View.GONE);
        holder.llItem2.setVisibility(View.GONE);
        if (mDataList.get(0).getAAAA() == 2) {
            holder.llItem.setVisibility(View.VISIBLE);
        } else if (mDataList.get(0).getAAAA() == 1) {
            holder.llItem2.setVisibility(View.VISIBLE);
        }
        // The ranges overlap at their edges and the first match wins, so 1.05 falls in this
        // one-star branch, 2.05 falls in the two-star branch, and 0 also shows one star. Each
        // branch sets all ten icons so both copies show the same count.
        if (-1 < mDataList.get(position).getNEED_STAR() && mDataList.get(position).getNEED_STAR() < 1.1) {
            holder.ivStart1.setImageResource(R.drawable.e_star_full);
            holder.ivStart2.setImageResource(R.drawable.e_star_empty);
            holder.ivStart3.setImageResource(R.drawable.e_star_empty);
            holder.ivStart4.setImageResource(R.drawable.e_star_empty);
            holder.ivStart5.setImageResource(R.drawable.e_star_empty);
            holder.ivStart12.setImageResource(R.drawable.e_star_full);
            holder.ivStart22.setImageResource(R.drawable.e_star_empty);
            holder.ivStart32.setImageResource(R.drawable.e_star_empty);
            holder.ivStart42.setImageResource(R.drawable.e_star_empty);
            holder.ivStart52.setImageResource(R.drawable.e_star_empty);

        } else if (1 < mDataList.get(position).getNEED_STAR() && mDataList.get(position).getNEED_STAR() < 2.1) {
            holder.ivStart1.setImageResource(R.drawable.e_star_full);
            holder.ivStart2.setImageResource(R.drawable.e_star_full);
            holder.ivStart3.setImageResource(R.drawable.e_star_empty);
            holder.ivStart4.setImageResource(R.drawable.e_star_empty);
            holder.ivStart5.setImageResource(R.drawable.e_star_empty);
            holder.ivStart12.setImageResource(R.drawable.e_star_full);
            holder.ivStart22.setImageResource(R.drawable.e_star_full);
            holder.ivStart32.setImageResource(R.drawable.e_star_empty);
            holder.ivStart42.setImageResource(R.drawable.e_star_empty);
            holder.ivStart52.setImageResource(R.drawable.e_star_empty);
        } else if (2 < mDataList.get(position).getNEED_STAR() && mDataList.get(position).getNEED_STAR() < 3.1) {
            holder.ivStart1.setImageResource(R.drawable.e_star_full);
            holder.ivStart2.setImageResource(R.drawable.e_star_full);
            holder.ivStart3.setImageResource(R.drawable.e_star_full);
            holder.ivStart4.setImageResource(R.drawable.e_star_empty);
            holder.ivStart5.setImageResource(R.drawable.e_star_empty);
            holder.ivStart12.setImageResource(R.drawable.e_star_full);
            holder.ivStart22.setImageResource(R.drawable.e_star_full);
            holder.ivStart32.setImageResource(R.drawable.e_star_full);
            holder.ivStart42.setImageResource(R.drawable.e_star_empty);
            holder.ivStart52.setImageResource(R.drawable.e_star_empty);
        } else if (3 < mDataList.get(position).getNEED_STAR() && mDataList.get(position).getNEED_STAR() < 4.1) {
            holder.ivStart1.setImageResource(R.drawable.e_star_full);
            holder.ivStart2.setImageResource(R.drawable.e_star_full);
            holder.ivStart3.setImageResource(R.drawable.e_star_full);
            holder.ivStart4.setImageResource(R.drawable.e_star_full);
            holder.ivStart5.setImageResource(R.drawable.e_star_empty);
            holder.ivStart12.setImageResource(R.drawable.e_star_full);
            holder.ivStart22.setImageResource(R.drawable.e_star_full);
            holder.ivStart32.setImageResource(R.drawable.e_star_full);
            holder.ivStart42.setImageResource(R.drawable.e_star_full);
            holder.ivStart52.setImageResource(R.drawable.e_star_empty);
        } else if (4 < mDataList.get(position).getNEED_STAR()) {
            holder.ivStart1.setImageResource(R.drawable.e_star_full);
            holder.ivStart2.setImageResource(R.drawable.e_star_full);
            holder.ivStart3.setImageResource(R.drawable.e_star_full);
            holder.ivStart4.setImageResource(R.drawable.e_star_full);
            holder.ivStart5.setImageResource(R.drawable.e_star_full);
            holder.ivStart12.setImageResource(R.drawable.e_star_full);
            holder.ivStart22.setImageResource(R.drawable.e_star_full);
            holder.ivStart32.setImageResource(R.drawable.e_star_full);
            holder.ivStart42.setImageResource(R.drawable.e_star_full);
            holder.ivStart52.setImageResource(R.drawable.e_star_full);
        }
        // The raw star value is also shown as text beside the icons, turned into a string by
        // concatenating it with an empty string.
        holder.tvXinxin1.setText(mDataList.get(position).getNEED_STAR() + "");
        holder.tvXinxin2.setText(mDataList.get(position).getNEED_STAR() + "");

        return convertView;
    }

    static class ViewHolder {

        RoundedImageView ivIv_2;
        TextView tvName_2;
        TextView tvJuli_2;
        TextView tvShanchang_2;
        TextView tvGongzuodidian_2;
        RoundedImageView ivIv;
        TextView tvName;
        TextView tvJuli;
        TextView tvShanchang;
        TextView tvGongzuodidian;
        TextView tvGongzuoshijian;
        TextView tvFabushijan;
        TextView tvCankaojia;
        TextView tvShifoushouchang;
        LinearLayout llItem;
        LinearLayout llItem2;
        TextView tvGongzuoshijian2;
        TextView tvFabushijan2;
        TextView tvCankaojia2;
        TextView tvShifoushouchang2;
        ImageView ivStart12;
        ImageView ivStart22;
        ImageView ivStart32;
        ImageView ivStart42;
        ImageView ivStart52;
        ImageView ivStart1;
        ImageView ivStart2;
        ImageView ivStart3;
        ImageView ivStart4;
        ImageView ivStart5;
        TextView tvXinxin2;
        TextView tvXinxin1;

        /**
         * ButterKnife.inject fills every field above from view by id; a layout missing one of
         * those ids makes construction fail.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }
}
