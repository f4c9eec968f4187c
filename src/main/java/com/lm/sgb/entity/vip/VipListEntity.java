/*
 * Maps a page of members: a total count and a list of member entries, each with birth date, phone,
 * creation time, user id, logo, nickname and card id.
 */
package com.lm.sgb.entity.vip;

import java.util.List;

public class VipListEntity {


    /**
     * total : 2
     */

    public int total;
    public List<MapListBean> mapList;

    public static class MapListBean {
        /**
         * birthDate : 1990-02-08
         * createTime : 2019-01-11 14:15
         * userId : 2a18b909502a4e4198efb3260a72986b
         * nickName : 会员1
         * userMemberCardId : 28
         */

        public String birthDate;
        public String mobileNumber;
        public String createTime;
        public String userId;
        public String logoImg;
        public String nickName;
        /**
         * An int, as in the sample value 28.
         */
        public int userMemberCardId;
    }
}
