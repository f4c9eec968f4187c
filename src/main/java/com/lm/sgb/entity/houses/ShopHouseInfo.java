/*
 * Item for a sectioned adapter list. Each item is either a header holding a title or a content row
 * holding one house label entry.
 */
package com.lm.sgb.entity.houses;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.lm.sgb.entity.release.housing.HouseLabelEntity;

public class ShopHouseInfo extends SectionEntity<HouseLabelEntity.DataBean> {


    /**
     * Header rows pass isHeader and the title straight to the base class.
     */
    public ShopHouseInfo(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ShopHouseInfo(HouseLabelEntity.DataBean t) {
        super(t);
    }

}
