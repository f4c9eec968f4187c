/*
 * Holds one message in one of two fields: an activity message or a dynamic reply, beside an int
 * type. Nothing here ties type to which field is filled, so either field may be null and readers
 * must check before use.
 */
package com.lm.sgb.entity.life;

public class RelatedNewsEntity {

    public TbActivityMessageOfMeViewBean tbActivityMessageOfMeView;
    public TbUserDynamicMessageMapBean tbUserDynamicMessageMap;
    public int type;

    public static class TbActivityMessageOfMeViewBean {

        public String activityId;
        public String activityMessageId;
        public String appuserHeadimg;
        public String appuserId;
        public String endTime;
        public String msgAuthorAppuserId;
        public String msgContent;
        public String nickname;
        public String releaseTime;
        public String startTime;
        public String title;
        public String holdingTime;

    }

    public static class TbUserDynamicMessageMapBean {

        public String appuserId;
        public String content;
        public String createTime;
        public String dynamicContent;
        public String dynamicNickName;
        public String dynamicPicture;
        public String dynamicUserId;
        public String logoImg;
        public String ReplyContent;
        public String nickname;
        public String userDynamicId;
        public String userDynamicReplyId;
        /**
         * This type belongs to the dynamic message itself and is a separate field from the outer
         * type, so the two can hold different values.
         */
        public int type;
    }
}
