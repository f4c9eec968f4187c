/*
 * Shows nearby service needs in a list view, one row for each ServiceorderGetSearchEntity in the
 * list given to the constructor. getView inflates an item_nearneed row only when no recycled view
 * is offered, and keeps a ViewHolder in that view's tag. It then fills the avatar, nickname,
 * distance, requested types, address, publish time, score and star icons from the entity at that
 * position. Tapping the grab-order text opens a confirmation dialog, and confirming sends a
 * broadcast that carries the row position.
 */
package com.lm.sgb.ui.adpter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lm.sgb.R;
import com.lm.sgb.app.BroadCastAction;
import com.lm.sgb.app.entity.ServiceorderGetSearchEntity;
import com.lm.sgb.ui.custom.TipDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 附近需求
 */
public class NearNeedAdapter extends BaseAdapter implements CancelAdapt {
    private Context mContext;
    /**
     * Kept by reference, and getCount and getView read it directly, so changes the caller makes to
     * this list are seen on the next call.
     */
    private List<ServiceorderGetSearchEntity> mDataList;

    public NearNeedAdapter(Context context, List<ServiceorderGetSearchEntity> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        // The row count is the list size, so an empty list gives no rows.
        return mDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row, so one is inflated and its holder is
        // stored as the tag. Otherwise the tag set at that earlier inflation returns the same
        // holder, and the views are not looked up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_nearneed, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every shown field is set again on each call, because a recycled row still shows the
        // previous item's data.
        Glide.with(mContext).load(mDataList.get(position).getNEED_LOGO_IMG()).into(holder.ivIv);

        holder.tvName.setText(mDataList.get(position).getNEED_NICKNAME());
        // "km" is appended straight to the distance value, with no space and no rounding here.
        holder.tvJuli.setText(mDataList.get(position).getDISTANCE() + "km");
        holder.tvWoshanchang.setText("我需要：" + mDataList.get(position).getFIRST_TYPE() + "/" + mDataList.get(position).getSECOND_TYPE());
        holder.tvGzdd.setText(mDataList.get(position).getADDRESS());
        // The work time text is fixed and does not come from the entity.
        holder.tvDzfw.setText("工作时间：立即下单");
        holder.tvFbsj.setText("发布时间：" + mDataList.get(position).getCREATE_TIME());

        // A new listener is set on every bind, so a recycled row's button reports the position of
        // the item it shows now, not the one it was first inflated for.
        holder.tvQiangdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TipDialog tipDialog = new TipDialog(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the confirm button sends the broadcast; any other click the dialog
                        // passes on does nothing here.
                        if (view.getId() == R.id.dialog_btn_sure) {
                            // 通知接单，附带所选条目的位置
                            Intent intent = new Intent(BroadCastAction.DDDD);
                            // The position is sent as a string extra, so row 3 is sent as "3" and
                            // the receiver has to read a string and parse it.
                            intent.putExtra("position", position + "");
                            mContext.sendBroadcast(intent);
                        }

                    }
                });
                tipDialog.setMessage("确定要接单吗吗？");
                tipDialog.setBtnSure("确定");
                tipDialog.setBtnCancel("取消");
                tipDialog.show();
            }
        });
        // The raw score is shown as text, and the branches below turn the same value into full and
        // empty star icons.
        holder.tvFenshu789.setText("" + mDataList.get(position).getNEED_STAR());
        // The ranges overlap, so branch order decides and the first match wins: 1.2 gives one
        // star, 2.2 two, 4.8 five. A score above 4 shows five stars, and a score of 0 or below
        // shows no stars, so a recycled row never keeps its previous stars.
        if (0.0 < mDataList.get(position).getNEED_STAR() && mDataList.get(position).getNEED_STAR() < 1.5) {

            holder.icStaraa1.setImageResource(R.drawable.e_star_full);
            holder.icStaraa2.setImageResource(R.drawable.e_star_empty);
            holder.icStaraa3.setImageResource(R.drawable.e_star_empty);
            holder.icStaraa4.setImageResource(R.drawable.e_star_empty);
            holder.icStaraa5.setImageResource(R.drawable.e_star_empty);
        } else if (1.0 < mDataList.get(position).getNEED_STAR() && mDataList.get(position).getNEED_STAR() < 2.5) {

            holder.icStaraa1.setImageResource(R.drawable.e_star_full);
            holder.icStaraa2.setImageResource(R.drawable.e_star_full);
            holder.icStaraa3.setImageResource(R.drawable.e_star_empty);
            holder.icStaraa4.setImageResource(R.drawable.e_star_empty);
            holder.icStaraa5.setImageResource(R.drawable.e_star_empty);
        } else if (2.0 < mDataList.get(position).getNEED_STAR() && mDataList.get(position).getNEED_STAR() < 3.5) {
            holder.icStaraa1.setImageResource(R.drawable.e_star_full);
            holder.icStaraa2.setImageResource(R.drawable.e_star_full);
            holder.icStaraa3.setImageResource(R.drawable.e_star_full);
            holder.icStaraa4.setImageResource(R.drawable.e_star_empty);
            holder.icStaraa5.setImageResource(R.drawable.e_star_empty);
        } else if (3.0 < mDataList.get(position).getNEED_STAR() && mDataList.get(position).getNEED_STAR() < 4.5) {
            holder.icStaraa1.setImageResource(R.drawable.e_star_full);
            holder.icStaraa2.setImageResource(R.drawable.e_star_full);
            holder.icStaraa3.setImageResource(R.drawable.e_star_full);
            holder.icStaraa4.setImageResource(R.drawable.e_star_full);
            holder.icStaraa5.setImageResource(R.drawable.e_star_empty);
        } else if (4.0 < mDataList.get(position).getNEED_STAR()) {
            holder.icStaraa1.setImageResource(R.drawable.e_star_full);
            holder.icStaraa2.setImageResource(R.drawable.e_star_full);
            holder.icStaraa3.setImageResource(R.drawable.e_star_full);
            holder.icStaraa4.setImageResource(R.drawable.e_star_full);
            holder.icStaraa5.setImageResource(R.drawable.e_star_full);
        } else {
            holder.icStaraa1.setImageResource(R.drawable.e_star_empty);
            holder.icStaraa2.setImageResource(R.drawable.e_star_empty);
            holder.icStaraa3.setImageResource(R.drawable.e_star_empty);
            holder.icStaraa4.setImageResource(R.drawable.e_star_empty);
            holder.icStaraa5.setImageResource(R.drawable.e_star_empty);
        }
        return convertView;
    }

    /**
     * Holds the row's views so that getView can reach them without looking them up again. The
     * fields are package-private so the injector in this package can assign them.
     */
    static
    class ViewHolder {
        RoundedImageView ivIv;
        TextView tvLainxi;
        TextView tvQiangdan;
        TextView tvName;
        TextView tvJuli;
        TextView tvWoshanchang;
        TextView tvGzdd;
        TextView tvDzfw;
        TextView tvFbsj;
        ImageView icStaraa1;
        ImageView icStaraa2;
        ImageView icStaraa3;
        ImageView icStaraa4;
        ImageView icStaraa5;
        TextView tvFenshu789;

        ViewHolder(View view) {
            // Fills every field from view through ButterKnife, which uses
            // NearNeedAdapter$ViewHolder$$ViewInjector.inject. If the row layout lacks one of the
            // ids, this fails the first time a row is inflated.
            ButterKnife.inject(this, view);
        }
    }
}
