/*
 * Binds each provided-goods record to a row: its small picture, distance in km, name, price with a
 * currency prefix, monthly sales and delivery fee.
 */
package com.lm.sgb.ui.main.fragment.nearby.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.utils.CommonTool;
import com.lm.sgb.R;
import com.lm.sgb.entity.home.ProvideEntity;
import com.lm.sgb.luckpan.utils.GlideUtil;

import java.util.List;

public class ProvideListAdapter extends BaseQuickAdapter<ProvideEntity, BaseViewHolder> {

    public ProvideListAdapter(int layoutResId, @Nullable List<ProvideEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvideEntity item) {
        GlideUtil.normal(mContext,item.smallPic, (ImageView) helper.getView(R.id.itemAvatar));
        // Distance and price both go through CommonTool.bigDecimalMoney before display. The fixed
        // labels mean "monthly sales" and "delivery fee ¥". The sales and fee values are joined to
        // them as they are.
        helper.setText(R.id.itemDistance,CommonTool.INSTANCE.bigDecimalMoney(item.distance)+"km")
        .setText(R.id.itemTitle,item.goodsName)
        .setText(R.id.itemPrice,mContext.getResources().getString(R.string.string_rmb_)+ CommonTool.INSTANCE.bigDecimalMoney(item.price))
        .setText(R.id.itemMonthSale,"月售"+item.monthSale)
        .setText(R.id.itemPostFee,"配送费¥"+item.postFee);
    }


}
