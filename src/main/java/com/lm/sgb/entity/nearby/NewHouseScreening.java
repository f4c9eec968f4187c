/*
 * Describes house filter options as three lists: rent ranges, apartment types and distances. Each
 * entry carries an isSelect flag that marks the chosen option. Each bean's constructor builds an
 * entry by hand from just its display value and selection state. Selection is kept per entry, so
 * nothing here stops two entries in one list from both being marked.
 */
package com.lm.sgb.entity.nearby;

import java.util.List;

/**
 * 修改接口 本地添加isSelect属性以此标识哪个选中了
 * RentStart 租金 起始
 * RentEnd 租金-结束 多个时此字段为null
 */
public class NewHouseScreening {

    public String screening;
    public List<TbHouseRentSelectListBean> tbHouseRentSelectList;
    public List<TbHouseApartmentListBean> tbHouseApartmentList;
    public List<TbHouseDistanceSelectListBean> tbHouseDistanceSelectList;

    public static class TbHouseRentSelectListBean {
        /**
         * id : 111
         * sort : 25
         * RentStart : 500
         * RentEnd : AAA
         * isSelect : false
         */

        public String id;
        public String sort;
        public String rentStart;
        public String rentEnd;
        public boolean isSelect;

        /**
         * Sets only the start value and the selection; id, sort and rentEnd stay null.
         */
        public TbHouseRentSelectListBean(String rentStart, boolean isSelect) {
            this.rentStart = rentStart;
            this.isSelect = isSelect;
        }
    }

    public static class TbHouseApartmentListBean {
        /**
         * id : 5864988e4f534a0f9100564127f673db
         * houseApartmentName : 一房一厅
         */

        public String id;
        public String houseApartmentName;
        public boolean isSelect;

        /**
         * Sets only the name and the selection, so id stays null.
         */
        public TbHouseApartmentListBean(String houseApartmentName, boolean isSelect) {
            this.houseApartmentName = houseApartmentName;
            this.isSelect = isSelect;
        }
    }

    public static class TbHouseDistanceSelectListBean {
        /**
         * id : 444
         * distance : 500
         * sort : 0
         */

        public String id;
        public String distance;
        public String sort;
        public boolean isSelect;

        /**
         * Sets only the distance and the selection; id and sort stay null.
         */
        public TbHouseDistanceSelectListBean(String distance, boolean isSelect) {
            this.distance = distance;
            this.isSelect = isSelect;
        }
    }
}
