/*
 * Binds each OrderInfoEntity to a recycled card: the seller name and formatted postage, a goods
 * block rebuilt from orderItemList on every bind, and a note field whose edits are written back
 * into the entity. The note text therefore survives scrolling and can be read back from the data
 * list. The note's TextWatcher is kept in the field's tag so the next bind can detach it.
 */
package com.lm.sgb.ui.life.order.submit;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.sgb.R;
import com.lm.sgb.entity.life.OrderInfoEntity;
import com.lm.sgb.luckpan.utils.GlideUtil;

import java.util.List;
import java.util.Locale;

/**
 * Confirm-order list: one card per seller with its goods lines, the postage and a note to the
 * seller. What the buyer types as the note is kept in the group's remarks. Service orders
 * (selectTitle "3" or "9", booked by time) carry no postage, so the postage line is hidden.
 */
public class SubmitAdapter extends BaseQuickAdapter<OrderInfoEntity, BaseViewHolder> {
    private final String selectTitle;

    public SubmitAdapter(List<OrderInfoEntity> data, String selectTitle) {
        super(R.layout.item_submit_order, data);
        this.selectTitle = selectTitle;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderInfoEntity item) {
        helper.setText(R.id.tv_submit_seller, item.sellerName)
                .setText(R.id.tv_submit_post_fee, money(item.postFee))
                .setGone(R.id.ll_submit_post_fee, !"3".equals(selectTitle) && !"9".equals(selectTitle));

        LinearLayout goods = helper.getView(R.id.ll_submit_goods);
        // Rows left by the item this holder showed before are cleared first; a null goods list
        // leaves the block empty.
        goods.removeAllViews();
        if (item.orderItemList != null) {
            for (OrderInfoEntity.OrderItemListBean line : item.orderItemList) {
                View row = LayoutInflater.from(mContext).inflate(R.layout.item_submit_order_goods, goods, false);
                GlideUtil.Fillet(mContext, line.picPath, (ImageView) row.findViewById(R.id.iv_submit_goods_pic));
                ((TextView) row.findViewById(R.id.tv_submit_goods_title)).setText(line.title);
                ((TextView) row.findViewById(R.id.tv_submit_goods_spec)).setText(line.spec);
                ((TextView) row.findViewById(R.id.tv_submit_goods_price)).setText(String.format(Locale.CHINA, "¥%.2f", line.price));
                ((TextView) row.findViewById(R.id.tv_submit_goods_num)).setText("x" + line.num);
                goods.addView(row);
            }
        }

        EditText remarks = helper.getView(R.id.et_submit_remarks);
        // Without removing the old watcher, setText below would fire it and write this item's note
        // into the item that was bound before.
        Object old = remarks.getTag();
        if (old instanceof TextWatcher) {
            remarks.removeTextChangedListener((TextWatcher) old);
        }
        remarks.setText(item.remarks);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.remarks = s.toString();
            }
        };
        // Attached only after setText, so filling in the stored note does not write back into the
        // item.
        remarks.addTextChangedListener(watcher);
        remarks.setTag(watcher);
    }

    /**
     * Empty or null gives ¥0.00 and "8" gives ¥8.00; text that is not a number is shown unchanged
     * after the sign.
     */
    private static String money(String value) {
        if (TextUtils.isEmpty(value)) {
            return "¥0.00";
        }
        try {
            return String.format(Locale.CHINA, "¥%.2f", Double.parseDouble(value));
        } catch (NumberFormatException e) {
            return "¥" + value;
        }
    }
}
