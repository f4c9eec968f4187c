/*
 * Plain data: public fields with no logic, each left at Java's default (null or 0) when nothing
 * sets it. Each WheelPlantingDynamicListBean carries two maps but, going by its type, only one is
 * meant to be read. The featured post sits separately as a single object.
 */
package com.lm.sgb;

import java.util.List;

/**
 * Life-circle block of the home page: the rotating headlines (user posts as type 1, activities
 * as type 2) and the one featured user post.
 */
public class HomelifeEntity {

    /**
     * May be null or empty. Read type on each entry before touching either map.
     */
    public List<WheelPlantingDynamicListBean> wheelPlantingDynamicList;
    /**
     * A single post, not a list, despite the field's name.
     */
    public UserDynamicListBean userDynamicList;

    public static class WheelPlantingDynamicListBean {
        /** 1: tbUserDynamicViewMap is set, 2: tbActivityViewMap is set. */
        public int type;
        public TbUserDynamicViewMapBean tbUserDynamicViewMap;
        /**
         * Expected to be null when type is 1, as only the user map is set then.
         */
        public TbActivityViewMapBean tbActivityViewMap;
    }

    public static class TbUserDynamicViewMapBean {
        public String id;
        public String userId;
        public String sellerId;
        public String phone;
        public String nickname;
        public String logoImg;
        public String tag;
        public String dynamicContent;
    }

    public static class TbActivityViewMapBean {
        public String activityId;
        public String appuserId;
        public String sellerId;
        public String phone;
        public String nickname;
        public String logoImg;
        public String tag;
        public String title;
    }

    public static class UserDynamicListBean {
        public String id;
        public int type;
        public String userId;
        public String sellerId;
        public String phone;
        public String nickname;
        public String logoImg;
        /**
         * Kept as a string exactly as received; nothing here parses it.
         */
        public String createTime;
        public String dynamicContent;
        public String dynamicPicture;
    }
}
