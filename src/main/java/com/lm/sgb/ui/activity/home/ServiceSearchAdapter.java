/*
 * Fills list rows from a list of ServiceOrderEntity using the item_taprovide layout. A row is
 * inflated only when none is handed back for reuse, and its views are then cached in a ViewHolder
 * kept as the view's tag. Each bind fills the texts and image from the entity at that position and
 * routes the two row buttons to the IAdapterClickListener as view id plus position. The holder
 * also binds a LinearLayout that getView never touches. The list is held by reference, so getCount
 * reports its current size.
 */
package com.lm.sgb.ui.activity.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.lm.sgb.R;
import com.lm.sgb.app.entity.ServiceOrderEntity;
import com.lm.sgb.ui.adpter.IAdapterClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ServiceSearchAdapter extends BaseAdapter {
    private Context mContext;
    private IAdapterClickListener mListener;
    private List<ServiceOrderEntity> mDataList;

    public ServiceSearchAdapter(Context context, IAdapterClickListener listener, List<ServiceOrderEntity> mDataList) {
        mContext = context;
        mListener = listener;
        this.mDataList = mDataList;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for any position, so entities are read from the list by position rather
        // than through getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // With no row to reuse, a fresh one is inflated and its holder is stored as the tag. A
        // reused row returns the holder made when it was first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_taprovide, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Set on each bind, because a reused view keeps the old row's listener. For example, a row
        // first bound at position 2 and later at 9 must report 9.
        viewHolder.tvLainxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.adapterClick(R.id.tv_lainxi, position);
            }
        });

        viewHolder.tvQiangdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.adapterClick(R.id.tv_qiangdan, position);
            }
        });


        Glide.with(mContext).load(mDataList.get(position).getLOGO_IMG()).into(viewHolder.ivIv);
        viewHolder.tvName.setText(mDataList.get(position).getNICKNAME());
        // The distance value is shown with a km suffix, so 5 becomes "5km". The service range gets
        // the same suffix after its label.
        viewHolder.tvJuli.setText(mDataList.get(position).getDISTANCE() + "km");
        viewHolder.tvWoshanchang.setText("我擅长：" + mDataList.get(position).getFIRST_TYPE() + "/" + mDataList.get(position).getSECOND_TYPE());
        viewHolder.tvGzdd.setText(mDataList.get(position).getADDRESS());
        viewHolder.tvDzfw.setText("工作范围：" + mDataList.get(position).getSERVICE_RANGE() + "km");
        viewHolder.tvFbsj.setText("发布时间：" + mDataList.get(position).getCREATE_TIME());
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.iv_iv)
        RoundedImageView ivIv;
        @InjectView(R.id.tv_lainxi)
        TextView tvLainxi;
        @InjectView(R.id.tv_qiangdan)
        TextView tvQiangdan;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_juli)
        TextView tvJuli;
        @InjectView(R.id.tv_woshanchang)
        TextView tvWoshanchang;
        @InjectView(R.id.tv_gzdd)
        TextView tvGzdd;
        @InjectView(R.id.tv_gzfw)
        TextView tvDzfw;
        @InjectView(R.id.tv_fbsj)
        TextView tvFbsj;
        @InjectView(R.id.LinearLayout)
        LinearLayout linearLayout;


        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
