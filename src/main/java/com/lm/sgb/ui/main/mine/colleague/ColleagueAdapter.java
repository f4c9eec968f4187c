/*
 * Binds each ColleagueEntity into a list row with a name, a formatted account line and an avatar,
 * and for any type other than 1 also sets up the request state views. The name falls back to the
 * phone number when the nickname is null. Which state views show depends on the entity's status
 * string.
 */
package com.lm.sgb.ui.main.mine.colleague;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.utils.CommonTool;
import com.lm.sgb.R;
import com.lm.sgb.entity.ColleagueEntity;

import java.util.List;

public class ColleagueAdapter extends BaseQuickAdapter<ColleagueEntity, BaseViewHolder> {
    private int mType;

    /**
     * The type only gates the state views. With type 1 neither state block runs, so the label and
     * buttons keep whatever visibility the layout gives them.
     */
    public ColleagueAdapter(List<ColleagueEntity> data, int type) {
        super(R.layout.view_colleagua_item, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, ColleagueEntity item) {
        holder.setText(R.id.itemUserName, item.nickname != null ? item.nickname : item.phone)
                .setText(R.id.itemUserAccount, String.format(mContext.getString(R.string.string_account_format), item.phone));
        CommonTool.INSTANCE.loadImage(mContext, item.logoImg, (ImageView) holder.getView(R.id.itemAvatar));
        if (mType != 1) {
            // Status "1" shows both buttons and hides the label, and any other status hides the
            // buttons and shows the label. Clicks on the two buttons reach the adapter's
            // item-child click listener.
            holder.setGone(R.id.tv_state, !item.status.equals("1"))
                    .setGone(R.id.btn_disagree, item.status.equals("1"))
                    .setGone(R.id.btn_agree, item.status.equals("1"))
                    .addOnClickListener(R.id.btn_agree)
                    .addOnClickListener(R.id.btn_disagree);
        }
        if (mType != 1) {
            String state;
            // Maps "1", "2" and "3" to pending, agreed and refused labels. Any other value sets an
            // empty text, so a reused row never keeps the label of an earlier item.
            switch (item.status) {
                case "1":
                    state = "待处理";
                    break;
                case "2":
                    state = "已同意";
                    break;
                case "3":
                    state = "已拒绝";
                    break;
                default:
                    state = "";
                    break;
            }
            holder.setText(R.id.tv_state, state);
        }
    }
}
