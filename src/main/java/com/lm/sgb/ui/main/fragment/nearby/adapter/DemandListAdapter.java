/*
 * Binds each demand record to one list row: it loads the poster's logo, fills the name, distance,
 * star, service-count, content, location and date texts, and shows a time line only for some
 * records. Taps on the contact and order views inside a row are sent to the adapter's child-click
 * listener.
 */
package com.lm.sgb.ui.main.fragment.nearby.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.utils.CommonTool;
import com.lm.sgb.R;
import com.lm.sgb.entity.home.NeedEntity;

import java.util.List;

public class DemandListAdapter extends BaseQuickAdapter<NeedEntity, BaseViewHolder> {

    public DemandListAdapter(int layoutResId, @Nullable List<NeedEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NeedEntity item) {
        // The logo is loaded through the shared CommonTool helper into the avatar view, using the
        // adapter's context.
        CommonTool.INSTANCE.loadImage(mContext,item.NEED_LOGO_IMG, (ImageView) helper.getView(R.id.itemAvatar));
        // The format strings come from resources and each gets one value. setGone takes a visible
        // flag, so the time view is shown when IS_RECEIVE_START is anything other than 1 and
        // hidden when it equals 1.
        helper.setText(R.id.itemNickName,item.NEED_NICKNAME)
                .setText(R.id.itemDistance,item.DISTANCE)
                .setText(R.id.itemStarCount,""+item.NEED_STAR)
                .setText(R.id.itemServiceCount,String.format(mContext.getString(R.string.string_service),item.COUNT))
                .setText(R.id.itemNeedContent,String.format(mContext.getString(R.string.string_need_content),item.REMARK))
                .setText(R.id.itemNeedLocation,String.format(mContext.getString(R.string.string_need_location),item.DETAIL_ADDRESS))
                .setGone(R.id.itemNeedTime,item.IS_RECEIVE_START!=1)
                .setText(R.id.itemDate,item.CREATE_TIME);
        // This repeats the visibility test so the time text is filled only when the view is shown.
        // The formatted time uses CREATE_TIME, the same value as the date view.
        if(item.IS_RECEIVE_START!=1){
            helper.setText(R.id.itemNeedTime,String.format(mContext.getString(R.string.string_need_time),item.CREATE_TIME));
        }

        // Registering these ids routes taps on the contact and order views to the item-child click
        // listener rather than the whole-row listener.
        helper.addOnClickListener(R.id.tv_contact);
        helper.addOnClickListener(R.id.itemOrder);

    }




}
