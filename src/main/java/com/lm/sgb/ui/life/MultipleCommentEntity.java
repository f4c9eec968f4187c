/*
 * Wraps one of several unrelated beans as a list item that a multi-item adapter can lay out by its
 * integer type. Each constructor stores the type code and exactly one payload field, leaving the
 * others null. Nothing checks that the code matches the bean passed, so callers must pair them: a
 * renderer for one type reads only its own field.
 */
package com.lm.sgb.ui.life;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lm.sgb.entity.HottestActivityEntity;
import com.lm.sgb.entity.LifeEntity;
import com.lm.sgb.entity.RegisteredListEntity;
import com.lm.sgb.entity.life.CommentAwardEntity;
import com.lm.sgb.entity.life.CommentEntity;
import com.lm.sgb.entity.life.RelatedNewsEntity;

public class MultipleCommentEntity implements MultiItemEntity {
    /**
     * The type codes are not contiguous: 3 is not defined here, and codes 8 to 10 sit after the
     * activity codes.
     */
    public static final int COMMODITY = 0;
    public static final int PERSONAL = 1;
    public static final int AWARD = 2;          //   奖励

    public static final int LATEST_NEWS = 4;    //   最新发布
    public static final int POPULAR_ACTIVITIES = 5;     //     热门活动
    public static final int EVENTS_I_POSTED = 6;     //      我发布的活动
    public static final int ACTIVITIES_I_ATTENDED = 7;   //      我参与的

    public static final int REGISTERED_LIST = 8;
    public static final int RELATED_ME_DYNAMIC = 9;
    public static final int RELATED_ME_ACTIVITY = 10;


    /**
     * This is the value getItemType returns, and the multi-item adapter uses it to choose a
     * layout.
     */
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Changing the type after construction does not move the payload, so the new type must expect
     * the same populated field.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * At most one of the payload fields below is set by any constructor; the rest remain null.
     */
    public CommentEntity.GoodCommentListBean ListBean;
    public CommentAwardEntity AwardEntity;
    public LifeEntity.UserDynamicListBean userdynamiclistbean;
    public HottestActivityEntity hottestactivityentity;
    public RegisteredListEntity.ActivityRegisterViewListBean registeredlistentity;
    public RelatedNewsEntity.TbUserDynamicMessageMapBean tbuserdynamicmessagemapbean;
    public RelatedNewsEntity.TbActivityMessageOfMeViewBean tbactivitymessageofmeview;

    /**
     * The constructors differ only by parameter type, so overload resolution picks the field from
     * the static type of the second argument. A null literal there would be ambiguous.
     */
    public MultipleCommentEntity(int itemType, RelatedNewsEntity.TbActivityMessageOfMeViewBean tbactivitymessageofmeview) {
        this.itemType = itemType;
        this.tbactivitymessageofmeview = tbactivitymessageofmeview;
    }

    public MultipleCommentEntity(int itemType, RelatedNewsEntity.TbUserDynamicMessageMapBean tbuserdynamicmessagemapbean) {
        this.itemType = itemType;
        this.tbuserdynamicmessagemapbean = tbuserdynamicmessagemapbean;
    }

    public MultipleCommentEntity(int itemType, RegisteredListEntity.ActivityRegisterViewListBean wallAdverListBean) {
        this.itemType = itemType;
        this.registeredlistentity = wallAdverListBean;
    }

    public MultipleCommentEntity(int itemType, HottestActivityEntity hottestActivityEntity) {
        this.itemType = itemType;
        this.hottestactivityentity = hottestActivityEntity;
    }

    public MultipleCommentEntity(int itemType, CommentEntity.GoodCommentListBean listEntity) {
        this.itemType = itemType;
        this.ListBean = listEntity;
    }

    public MultipleCommentEntity(int itemType, CommentAwardEntity listEntity) {
        this.itemType = itemType;
        this.AwardEntity = listEntity;
    }

    public MultipleCommentEntity(int itemType, LifeEntity.UserDynamicListBean userdynamiclistbean) {
        this.itemType = itemType;
        this.userdynamiclistbean = userdynamiclistbean;
    }
}
