/*
 * Binds each AddBuddyEntity to one row of the view_colleagua_item layout, showing a name, an
 * account or group-number line, an avatar and an action button. Clicks on that button reach the
 * adapter's child-click listener, so the hosting screen decides what adding or joining does.
 */
package com.lm.sgb.ui.life;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.utils.CommonTool;
import com.lm.sgb.R;
import com.lm.sgb.entity.life.AddBuddyEntity;

import java.util.List;

public class AddbuddyAdapter extends BaseQuickAdapter<AddBuddyEntity, BaseViewHolder> {

    public AddbuddyAdapter(List<AddBuddyEntity> data) {

        super(R.layout.view_colleagua_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AddBuddyEntity entity) {

        // The name falls back to phone only when nickname is null, not when it is empty. An empty
        // phone switches the second line to the group-number format filled with Groupid. The
        // button label follows Groupid instead: "添加" when it is empty, otherwise "申请加入".
        helper.setText(R.id.itemUserName, entity.nickname != null ? entity.nickname : entity.phone)

                .setText(R.id.itemUserAccount, String.format
                        (TextUtils.isEmpty(entity.phone) ? mContext.getString(R.string.string_group_number)
                                : mContext.getString(R.string.string_account_format),
                                TextUtils.isEmpty(entity.phone) ? entity.Groupid : entity.phone))
                .setText(R.id.btn_agree,TextUtils.isEmpty(entity.Groupid) ? "添加" : "申请加入");
        CommonTool.INSTANCE.loadImage(mContext, entity.logoImg, (ImageView) helper.getView(R.id.itemAvatar));
        // In this adapter library, passing true to setGone makes the button visible.
        helper.setGone(R.id.btn_agree, true).addOnClickListener(R.id.btn_agree);

    }
}
