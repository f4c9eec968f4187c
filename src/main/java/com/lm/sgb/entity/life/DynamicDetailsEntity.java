/*
 * Post detail with counters, a picture list and two-level comments, in which each comment carries
 * its own list of replies. There is no logic and no Serializable marker.
 */
package com.lm.sgb.entity.life;

import java.util.List;

public class DynamicDetailsEntity {

    public String userId;
    public String nickname;
    public String logoImg;
    public int browseNumber;
    public int commentNumber;
    public int numberOfPoints;
    /**
     * Int flags such as isGiveTheThumbsUp, collectStatus and isHomePage default to 0 when unset.
     */
    public int isGiveTheThumbsUp;
    public String id;
    public String dynamicContent;
    /**
     * dynamicPicture is an Object while pictureList holds strings. They are separate fields, and
     * nothing here fills one from the other.
     */
    public Object dynamicPicture;
    public Object isDelete;
    public String createTime;
    public Object goodsLink;
    public int collectStatus;
    public Object tag;
    public int isHomePage;
    public List<String> pictureList;
    public List<UserDynamicCommentViewListBean> userDynamicCommentViewList;

    public static class UserDynamicCommentViewListBean {

        public String id;
        public String userId;
        public String nickname;
        public String logoImg;
        public String replyContent;
        public String createTime;
        public List<UserCommentReplyListBean> userCommentReplyList;

        /**
         * Each reply records both the replying user and the user replied to, in the passive
         * fields.
         */
        public static class UserCommentReplyListBean {

            public String fid;
            public String replyNickname;
            public String replyUserId;
            public String passiveReplyUserId;
            public String passiveNickname;
            public String replyContent;
            public String userDynamicReplyId;
        }
    }
}
