/*
 * Binds each BagEntity to a membership-card row in a list. The card background is fetched as a
 * bitmap through Glide, and the logo is loaded through CommonTool. The fixed label, the nickname
 * and the balance are written as text. The divider line is shown on every row except the last, and
 * that is judged from the data size at bind time.
 */
package com.lm.sgb.ui.main.mine.card;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.palette.graphics.Palette;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.utils.CommonTool;
import com.lm.sgb.entity.card.BagEntity;

import java.util.List;

import sgb.lm.com.commonlib.image.GlideApp;

public class CardBagAdapter extends BaseQuickAdapter<BagEntity, BaseViewHolder> {
    public CardBagAdapter(List<BagEntity> messageInfoList) {
        super(com.lm.sgb.R.layout.view_my_card_item, messageInfoList);
    }


    @Override
    protected void convert(BaseViewHolder helper, BagEntity item) {
        // The line stays visible unless this row is the last one. For example, with 3 items the
        // row at position 2 hides it and positions 0 and 1 show it.
        helper.setVisible(com.lm.sgb.R.id.view_line , helper.getAdapterPosition() != getData().size() -1);
        GlideApp.with(mContext)
                .asBitmap()
                .load(item.carPic)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                        // The bitmap is applied inside the callback of asynchronous palette
                        // generation, so the background appears only after that generation
                        // completes.
                        Palette.from(resource).generate(palette -> {
                            helper.setImageBitmap(com.lm.sgb.R.id.iv_card_background , resource);
                        });
                    }
                });
        // Each setText returns the helper, so the three calls chain on one holder. The balance is
        // turned into text with String.valueOf.
        helper.setText(com.lm.sgb.R.id.tv_card_type_name, "会员卡")
        .setText(com.lm.sgb.R.id.tv_card_name, item.nickName)
                .setText(com.lm.sgb.R.id.tvAmount, String.valueOf(item.balance));
        CommonTool.INSTANCE.loadImage(mContext, item.logoPic, helper.<ImageView>getView(com.lm.sgb.R.id.iv_card_avatar));
    }
}
