/*
 * Binds one RecyclerView list that mixes several kinds of rows into their own layouts: product
 * reviews, award comments, feed posts, activities, sign-up lists and message entries. The init
 * block maps each MultipleCommentEntity item type to a layout. convert then switches on itemType,
 * reads the bean that type carries and fills the views through BaseViewHolder, registering child
 * ids so the host's child-click handler gets those taps. The COMMODITY and PERSONAL branches store
 * their bean in the shared item field, and the block after the when reads that field to build the
 * review text, so that assignment has to happen first. Nested lists come from setUserListRv and
 * setDeveloperCommentRv, and reply text typed in message rows goes to the host through the
 * listener set with setcommAddTextChangedListener.
 */
package com.lm.sgb.ui.life

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.ScreenUtil
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.entity.HottestActivityEntity
import com.lm.sgb.entity.life.CommentAwardEntity
import com.lm.sgb.entity.life.CommentEntity
import com.lm.sgb.entity.life.RelatedNewsEntity
import com.lm.sgb.house.detail.DetailHousesActivity
import com.lm.sgb.luckpan.utils.GlideUtil
import com.lm.sgb.ui.life.deatil.DetailProvideActivity
import com.lm.sgb.ui.toast.ToastBlack

import org.jetbrains.anko.backgroundColor

import sgb.lm.com.commonlib.tools.KLog

/**
 * Several types share a layout: COMMODITY and LATEST_NEWS use view_comment_item, AWARD reuses
 * PERSONAL's layout, and both RELATED_ME types share one layout. Because of this, each branch sets
 * the visibility of the views it does not use, and because rows are recycled, that visibility must
 * be set on every bind.
 */
class CommentsAdapter(data: List<MultipleCommentEntity>) : BaseMultiItemQuickAdapter<MultipleCommentEntity, BaseViewHolder>(
    data
) {
    /**
     * Handed on to the image grid of LATEST_NEWS rows; until setonpressclick is called, null is
     * what gets passed.
     */
    private var onpressclick: CommonTool.OnPressClickListener? = null
    fun setonpressclick(onpressclick: CommonTool.OnPressClickListener) {
        this.onpressclick = onpressclick
    }

    var mType = 0
    /**
     * Holds the review bean of the COMMODITY or PERSONAL row being bound. It is a field rather
     * than a local because the block after the when reads it. It starts as an empty bean, so reads
     * before any assignment see empty values instead of null.
     */
    var item: CommentEntity.GoodCommentListBean = CommentEntity.GoodCommentListBean()
    /**
     * Set by the host for REGISTERED_LIST rows. When true, rows show the approve and left action
     * buttons (depending on processStatus), More and money_ll, and hide isme_time. When false, the
     * sponsor badge shows on the row at adapter position 0.
     */
    var isMe = false
    init {
        addItemType(MultipleCommentEntity.COMMODITY, R.layout.view_comment_item)
        addItemType(MultipleCommentEntity.PERSONAL, R.layout.view_comment_personal_item)
        addItemType(MultipleCommentEntity.AWARD, R.layout.view_comment_personal_item)
        //新增动态
        addItemType(MultipleCommentEntity.LATEST_NEWS, R.layout.view_comment_item)
        addItemType(MultipleCommentEntity.POPULAR_ACTIVITIES, R.layout.view_popular_item)
        addItemType(MultipleCommentEntity.EVENTS_I_POSTED, R.layout.view_events_i_posted_item)
        addItemType(MultipleCommentEntity.ACTIVITIES_I_ATTENDED, R.layout.view_activities_i_attended_item)
        addItemType(MultipleCommentEntity.REGISTERED_LIST, R.layout.view_registered_list_item)
        addItemType(MultipleCommentEntity.RELATED_ME_ACTIVITY, R.layout.view_related_me_list_item)
        addItemType(MultipleCommentEntity.RELATED_ME_DYNAMIC, R.layout.view_related_me_list_item)
    }

    /**
     * Called by the base adapter each time a row is bound, so every view a branch touches must be
     * set on each call, not only when it differs from the default.
     */
    override fun convert(helper: BaseViewHolder, multipleitem: MultipleCommentEntity) {
        when (multipleitem.itemType) {
            // COMMODITY only shifts the title row and stores the bean; the name, time, stars and
            // review text are filled by the shared block after the when.
            MultipleCommentEntity.COMMODITY ->{
                item = multipleitem.ListBean
                val view = helper.getView<ConstraintLayout>(R.id.ll_title)
                // The cast requires ll_title to sit inside a ConstraintLayout; any other parent
                // would throw ClassCastException here.
                val params = view.layoutParams as ConstraintLayout.LayoutParams
                params.leftMargin = ScreenUtil.dip2px(37f)
                // The params are assigned back because that call is what makes the view lay itself
                // out again; changing leftMargin alone would not.
                view.layoutParams = params
            }
            MultipleCommentEntity.PERSONAL -> {
                if (!TextUtils.isEmpty(item.spec)) {
                    item.spec
                } //规格
                //产品评论名
                /*及数据赋值*/
                item = multipleitem.ListBean
                GlideUtil.Fillet(mContext, item.smallPic, helper.getView<ImageView>(R.id.product_picture))
                // The price is shown with a "¥" prefix. btn_delect and product_ll are registered
                // so that taps on the delete button and on the product block reach the host's
                // child-click listener with this row's position.
                helper.setText(R.id.product_name, item.title)
                    .setBackgroundColor(R.id.inc_view_ll, mContext.resources.getColor(R.color.white))
                    .setText(R.id.product_price, "¥" + item.price)
                    .setGone(R.id.personal_comm_time_ll, false)
                    .setText(R.id.personal_comm_time_te, item.createTime)
                    .addOnClickListener(R.id.btn_delect)
                    .addOnClickListener(R.id.product_ll)
            }
            // AWARD rows reuse the personal review layout. They hide the product block, avatar
            // frame and score, and show the comment text plus the merchant reply list.
            MultipleCommentEntity.AWARD ->{
                val view = helper.getView<ConstraintLayout>(R.id.ll_title)
                val params = view.layoutParams as ConstraintLayout.LayoutParams
                params.leftMargin = ScreenUtil.dip2px(37f)
                view.layoutParams = params
                //产品评论名
                /*及数据赋值*/
                val bean = multipleitem.AwardEntity
                GlideUtil.Fillet(mContext,bean.logoImg,helper.getView<ImageView>(R.id.personal_comm_photo_imag))
                helper.setGone(R.id.product_ll,false)
                    .setGone(R.id.comment_title_imag, false) //评论中的头像框
                    .setGone(R.id.ll_pinfen,false)      //评分
                    .setGone(R.id.merchant_reply_ry,true) //商家回复列表
                    .setGone(R.id.ry_base,!TextUtils.isEmpty(bean.img))  //评论图片列表
                    .setText(R.id.personal_comm_name_te, bean.nickname)
                    .setGone(R.id.personal_comm_nickName_te, false)
                    .setGone(R.id.Details_text, true)
                    //顾客评论
                    .setText(R.id.Details_text, bean.content)
                    .setText(R.id.personal_comm_time_ll, bean.createTime)
                if (!TextUtils.isEmpty(bean.img)){
                    CommonTool.setImageRv(mContext,helper.getView<RecyclerView>(R.id.ry_base),bean.img)
                }
                // The merchant reply list is always visible for AWARD rows and gets a new adapter
                // from bean.list on each bind.
                setDeveloperCommentRv(helper.getView<RecyclerView>(R.id.merchant_reply_ry),bean.list)
            }
            MultipleCommentEntity.LATEST_NEWS -> {
                val bean = multipleitem.userdynamiclistbean
                // ismy is true when the post's userId differs from the stored appUserId. For other
                // people's posts the delete button is therefore hidden and the collect button
                // shown; for the user's own posts it is the other way round.
                val ismy: Boolean = bean.userId != MyApplication.prefsHelper.appUserId
                GlideUtil.Fillet(mContext,bean.logoImg,helper.getView<ImageView>(R.id.personal_comm_photo_imag))
                // Shows "已浏览N次" for the view count. The like count and the thumbs-up icon turn
                // qzF60 and like_imag_yes only when isGiveTheThumbsUp is 1; any other value gives
                // qz1E and like_imag_no.
                helper.setText(2131296915, CommonTool.displayDate(bean.createTime))
                    .setText(R.id.personal_comm_name_te, bean.nickname)
                    .setText(R.id.personal_comm_nickName_te, bean.dynamicContent)
                    .setText(R.id.Browse, "已浏览" + bean.browseNumber + "次")
                    .setText(R.id.comment, bean.commentNumber)
                    .setText(R.id.like, bean.numberOfPoints.toString())
                    .setGone(R.id.lifecircle_info_id, true)
                    .setGone(R.id.ry_base, !TextUtils.isEmpty(bean.dynamicPicture))
                    .setGone(R.id.personal_comm_time_ll, false)
                    .setGone(R.id.delete, !ismy)
                    .setGone(R.id.shine_button, ismy)
                    .setImageResource(R.id.shine_button,if(bean.collectStatus == 1) R.drawable.my_collection_imag else R.drawable.lifecircle_n_collect_imag)
                    .setImageResource(R.id.like_Button_imag,if(bean.isGiveTheThumbsUp == 1) R.drawable.like_imag_yes else R.drawable.like_imag_no)
                    .setTextColor(R.id.like, if (bean.isGiveTheThumbsUp == 1) mContext.resources.getColor(R.color.qzF60) else mContext.resources.getColor(R.color.qz1E))
                    .addOnClickListener(R.id.shine_button)
                    .addOnClickListener(R.id.delete)
                    .addOnClickListener(R.id.personal_comm_photo_imag)
                    .addOnClickListener(R.id.personal_comm_name_te)
                    .addOnClickListener(R.id.like_Button)
                    .setTextColor(R.id.personal_comm_name_te,mContext.resources.getColor(R.color.qz5b6))
                helper.getView<LinearLayout>(2131297684).backgroundColor = mContext.resources.getColor(R.color.white)
                // The grid gets the post, its adapter position and onpressclick so that image taps
                // can be traced back to this row.
                if (!TextUtils.isEmpty(bean.dynamicPicture)) {
                    //动态图片列表
                    CommonTool.setImageRv(mContext,helper.getView<RecyclerView>(R.id.ry_base),bean.dynamicPicture,bean,helper.adapterPosition,onpressclick)
                    // Returning false leaves each touch unconsumed by this listener, so the
                    // RecyclerView's own touch handling still runs.
                    helper.getView<RecyclerView>(R.id.ry_base).setOnTouchListener { _, _ -> false }
                }
            }
            MultipleCommentEntity.POPULAR_ACTIVITIES -> {
                val bean = multipleitem.hottestactivityentity
                // Same author test as in LATEST_NEWS, using appuserId: the collect button is shown
                // only for activities posted by someone else.
                val ismy: Boolean = bean.appuserId != MyApplication.prefsHelper.appUserId
                GlideUtil.Fillet(mContext,bean.appuserHeadimg,helper.getView<ImageView>(R.id.personal_comm_photo_imag))
                helper.setText(2131296915,bean.releaseTime)
                    .setText(R.id.personal_comm_nickName_te, bean.title)
                    .setText(R.id.personal_comm_name_te, bean.nickname)
                    .setText(R.id.activity_time, "活动时间：" + bean.holdingTime)
                    .setText(R.id.activity_description, bean.description)//活动描述文本内容
                    .addOnClickListener(R.id.popular_ll) //已报名列表
                    .setGone(R.id.shine_button, ismy)
                    .setImageResource(R.id.shine_button,if(bean.collectStatus == 1) R.drawable.my_collection_imag else R.drawable.lifecircle_n_collect_imag)
                    .addOnClickListener(R.id.delete)
                    .addOnClickListener(R.id.shine_button)
                    .addOnClickListener(R.id.personal_comm_photo_imag)
                    .addOnClickListener(R.id.personal_comm_name_te)
                helper.setTextColor(R.id.personal_comm_name_te,mContext.resources.getColor(R.color.qz5b6))
                // The sign-up avatar strip is filled and shown only when the list is non-null and
                // non-empty; otherwise popular_ll is hidden, so a recycled row does not keep
                // another activity's avatars.
                if (bean.activityRegisterUserList != null && bean.activityRegisterUserList.size > 0){
                    setUserListRv(helper.getView<RecyclerView>(R.id.ry_base),bean.activityRegisterUserList,helper.getView<LinearLayout>(R.id.popular_ll))
                    helper.setGone(R.id.popular_ll,true)
                }else{
                    helper.setGone(R.id.popular_ll,false)
                }
            }
            MultipleCommentEntity.EVENTS_I_POSTED -> {
                val bean = multipleitem.hottestactivityentity
                var status_left = ""
                var status_right = ""
                // operationStatus chooses the two button labels and their styling. 1 gives delete
                // on the left and edit on the right; 2 gives edit and close sign-up; 3 gives only
                // a filled "确认活动结束" button on the right; any other value leaves both labels blank.
                when(bean.operationStatus){
                    1 -> {
                        status_left = "删除活动"
                        status_right = "编辑活动"

                        helper.setGone(R.id.events_posted_status_left,true)
                            .setBackgroundRes(R.id.events_posted_status_right,R.drawable.switch_custom_track_on)
                          helper.setTextColor(R.id.events_posted_status_right,mContext.resources.getColor(R.color.qz64))
                    }
                    2 -> {
                        status_left = "编辑活动"
                        status_right = "截止报名"

                        helper.setGone(R.id.events_posted_status_left,true)
                            .setBackgroundRes(R.id.events_posted_status_right,R.drawable.switch_custom_track_on)
                            .setTextColor(R.id.events_posted_status_right, mContext.resources.getColor(R.color.qz1E))
                            .setTextColor(R.id.events_posted_status_left, mContext.resources.getColor(R.color.qz64))
                    }
                    3 -> {
                        status_left = ""
                        status_right = "确认活动结束"

                        helper.setGone(R.id.events_posted_status_left,false)
                            .setBackgroundRes(R.id.events_posted_status_right,R.drawable.release_demand_bg_)
                           .setTextColor(R.id.events_posted_status_right, mContext.resources.getColor(R.color.white))
                    }
                    else -> {
                        status_left = ""
                        status_right = ""
                    }
                }
                //当前状态
                var status = ""
                // bean.status becomes the status label: 1 sign-up open, 2 sign-up closed, 3 ended,
                // 4 dissolved. Any other value shows an empty label.
                when(bean.status){
                    1 -> status = "报名中"
                    2 -> status = "已截止报名"
                    3 -> status = "活动结束"
                    4 -> status = "活动解散"
                }
                // The right button stays visible unless the activity has ended (3) or been
                // dissolved (4).
                val operstatus: Boolean = bean.status != 3 && bean.status != 4
                // The left-button setGone here runs after the per-operationStatus call, so it
                // decides the final visibility: the left button shows only when status is not 2, 3
                // or 4. For example, status 2 with operationStatus 2 hides the left button and
                // shows "截止报名" on the right.
                helper.setText(R.id.tv_order_date, bean.releaseTime)
                    .setGone(R.id.events_posted_status_left, bean.status != 2 && bean.status != 3 && bean.status != 4)
                    .setGone(R.id.events_posted_status_right, operstatus).setGone(R.id.tv_order_date, true)
                    //设置数据
                    .setGone(R.id.Refresh_event_ll,bean.status == 1)
                    .setText(R.id.title,bean.title)
                    .setText(R.id.status,status)
                    .setTextColor(R.id.status, if (bean.status ==3) mContext.resources.getColor(R.color.qza0) else mContext.resources.getColor(R.color.qzF1))
                    .setText(R.id.departure_place,"集合地：" + bean.departurePlace)
                    .setText(R.id.destination,"目的地：" + bean.destination)
                    .setText(R.id.person_number,"活动人数：" + bean.personNumber)
                    .setText(R.id.holding_time,"活动时间：" + bean.holdingTime)
                    .setText(R.id.assemble_time,"集合时间：" + bean.assembleTime)
                    .setGone(R.id.already_registered_ll,bean.registerPersonNumber > 0)
                    .setText(R.id.registered_te,"已报名" + bean.registerPersonNumber + "人")
                    .setTextColor(R.id.refresh_event_te,if(bean.refreshStatus == 1) mContext.resources.getColor(R.color.qzF60) else mContext.resources.getColor(R.color.qzB4))
                    .setImageResource(R.id.refresh_event_imag,if(bean.refreshStatus == 1) R.drawable.yes_refresh_imag else R.drawable.no_refresh_imag)
                    .setText(R.id.events_posted_status_left,status_left)
                    .setText(R.id.events_posted_status_right,status_right)
                    .addOnClickListener(R.id.events_posted_status_left)
                    .addOnClickListener(R.id.events_posted_status_right)
                    .addOnClickListener(R.id.Refresh_event)
                    .addOnClickListener(R.id.already_registered_ll)
            }
            //我参与的活动
            MultipleCommentEntity.ACTIVITIES_I_ATTENDED -> {
                val bean = multipleitem.hottestactivityentity
                //当前状态
                var status = ""
                var status_color:Int = 0
                var time_color:Int = 0
                var time_imag:Int = 0
                // Status 1 and 5 share the highlighted colours and icon, but the inner check gives
                // different labels: status 1 shows "已报名" and status 5 shows "报名中". Statuses 2 to 4
                // are greyed out. Any other status leaves all three values at 0, which gives fully
                // transparent text colour and no time icon.
                when(bean.status){
                    1 -> {
                        status = if(bean.status == 1) "已报名" else "报名中"
                        status_color = mContext.resources.getColor(R.color.qzF1)
                        time_color = mContext.resources.getColor(R.color.qzF60)
                        time_imag = R.drawable.assembly_time_imag
                    }
                    2 -> {
                        status = "活动结束"
                        status_color = mContext.resources.getColor(R.color.qza0)
                        time_color = mContext.resources.getColor(R.color.qz1E)
                        time_imag = R.drawable.assembly_no_time_imag
                    }
                    3 -> {
                        status = "已取消"
                        status_color = mContext.resources.getColor(R.color.qza0)
                        time_color = mContext.resources.getColor(R.color.qz1E)
                        time_imag = R.drawable.assembly_no_time_imag
                    }
                    4 -> {
                        status = "被拒绝"
                        status_color = mContext.resources.getColor(R.color.qza0)
                        time_color = mContext.resources.getColor(R.color.qz1E)
                        time_imag = R.drawable.assembly_no_time_imag
                    }
                    5 -> {
                        status = if(bean.status == 1) "已报名" else "报名中"
                        status_color = mContext.resources.getColor(R.color.qzF1)
                        time_color = mContext.resources.getColor(R.color.qzF60)
                        time_imag = R.drawable.assembly_time_imag
                    }
                }
                // costType picks the payment caption: 1 is free, 2 is deposit paid, 3 is full
                // amount paid, and anything else is blank. The money view is hidden only for the
                // free case.
                val pay_text = when(bean.costType){
                    1 -> {
                        "免费报名"
                    }
                    2 ->{
                        "已支付订金："
                    }
                    3 ->{
                        "已支付全额："
                    }
                    else -> ""
                }
                helper.setText(R.id.tv_order_date, bean.participateTime)
                    //设置数据
                    .setText(R.id.title,bean.title)
                    .setText(R.id.status,status)
                    .setTextColor(R.id.status, status_color)
                    .setText(R.id.departure_place,"集合地：" + bean.departurePlace)
                    .setText(R.id.destination,"目的地：" + bean.destination)
                    .setText(R.id.person_number,"报名人数：" + bean.registerPersonNumber + "人")
                    .setText(R.id.holding_time,"活动时间：" + bean.holdingTime)
                    .setText(R.id.assemble_time,"集合时间：" + bean.assembleTime)
                    //设置集合地点时间颜色
                    .setTextColor(R.id.assemble_time, time_color)
                    //设置支付金额
                    .setText(2131297354,bean.payAmount)
                    .setText(R.id.Remarks,pay_text)
                    .setGone(R.id.money,bean.costType!=1)
                    .setGone(R.id.account_confirm,bean.status == 1 || bean.status == 5)
                    .addOnClickListener(R.id.account_confirm)
                //加粗判断
                helper.getView<TextView>(R.id.assemble_time).paint.isFakeBoldText = bean.status == 1 || bean.status == 5
                // The icon is set on every bind so that a recycled row never keeps the previous
                // row's icon.
                helper.getView<ImageView>(R.id.assembleTime_imag).setImageResource(time_imag)
            }
            //报名列表
            MultipleCommentEntity.REGISTERED_LIST->{
                val bean = multipleitem.registeredlistentity
                val sex = if(bean.gender == 1) "性别：男" else "性别：女"
                GlideUtil.Fillet(mContext,bean.headImg,helper.getView<ImageView>(R.id.personal_comm_photo_imag))
                // Only entries whose whetherReleaseUser is not 1 get the count appended. For
                // example, gender 1 with registerNumber 3 gives "性别：男 丨 报名人数：3人", while the
                // publisher's own entry shows only "性别：男".
                val regator = if(bean.whetherReleaseUser != 1) sex + " 丨 报名人数：" + bean.registerNumber + "人" else sex
                helper.setText(R.id.personal_comm_name_te, bean.nickname)
                    .setText(2131296915, regator)
                    .setText(R.id.tv_order_date, bean.registerTime)
                    .setText(R.id.isme_time, bean.registerTime)
                    .setGone(R.id.sponsor,!isMe && helper.adapterPosition == 0)
                    .setGone(R.id.events_posted_status_left,isMe && bean.processStatus == 0)
                    .setGone(R.id.registration_review_ok,isMe && (bean.processStatus == 0 || bean.processStatus == 2))
                    .setBackgroundRes(R.id.registration_review_ok, if (bean.processStatus == 2)  R.drawable.approved_demand_bg_ else R.drawable.release_demand_bg_)
                    .setText(R.id.registration_review_ok,if(bean.processStatus == 2) "已同意" else "同意")
                    .setGone(R.id.isme_time,!isMe)
                    .setGone(R.id.More,isMe)
                    .setGone(R.id.money_ll,isMe)
                    .addOnClickListener(R.id.events_posted_status_left)
                    .addOnClickListener(R.id.registration_review_ok)
            }
            //是在我们的消息中显示
            MultipleCommentEntity.RELATED_ME_DYNAMIC -> {
                val bean = multipleitem.tbuserdynamicmessagemapbean
                // settextColor receives the combined "nickname:content" string and a range of 0 up
                // to the nickname's length. For example, nickname "Ann" and content "hi" give
                // "Ann:hi" with the range 0..3 covering "Ann".
                val dynamiccontent = bean.dynamicNickName + ":" + bean.dynamicContent
                GlideUtil.normal(R.drawable.null_avatar_imag,mContext,bean?.logoImg,helper.getView<ImageView>(R.id.personal_comm_photo_imag))
                // Only the first entry of the comma-separated picture list is shown. For example,
                // "a.jpg,b.jpg" gives "a.jpg", and a missing list gives an empty path.
                val img = if(bean!=null && bean.dynamicPicture!=null) bean.dynamicPicture.split(",")[0] else ""
                GlideUtil.normal(R.drawable.null_avatar_imag,mContext,img,helper.getView<ImageView>(R.id.product_picture))
                helper.setText(R.id.personal_comm_name_te, bean.nickname)
                    .setText(R.id.personal_comm_nickName_te, bean.content)
                    .setText(2131296915, bean.createTime)
                    .setGone(R.id.release_add_et, true)
                    .setGone(R.id.product_picture, true)
                    .setGone(R.id.product_price, false)//价格暂时不用
                    .setGone(R.id.imag_icon_right_red, false)
                    .setGone(R.id.reply_box, bean.type == 2)
                    .setGone(R.id.personal_comm_time_ll, bean.type == 2)
                    .setText(R.id.product_name, CommonTool.settextColor(dynamiccontent,0,CommonTool.stringEmpty(bean.dynamicNickName).length))
                    .addOnClickListener(R.id.personal_comm_time_ll)
                    .addOnClickListener(R.id.product_ll)
                //被回复的昵称，回复的 内容
                helper.getView<EditText>(R.id.release_add_et).hint = "回复" + bean.nickname
                // This EditText is recycled between rows. The watcher from the previous bind, kept
                // in the view's tag, is removed before setText. Otherwise restoring this row's
                // draft would write it into the previous row's bean, and edits would go to both
                // beans.
                val titleEdit = helper.getView<EditText>(R.id.release_add_et)
                // Turning off horizontal scrolling and lifting the line limit lets a long reply
                // wrap onto several lines instead of scrolling sideways.
                titleEdit.setHorizontallyScrolling(false);
                titleEdit.maxLines =  Integer.MAX_VALUE
                (titleEdit.getTag(R.id.release_add_et) as? TextWatcher)?.let { titleEdit.removeTextChangedListener(it) }
                // The draft is restored before the new watcher is attached, so restoring it does
                // not fire afterTextChanged.
                titleEdit.setText(bean.ReplyContent)
                // 输入内容同步保存到回复对象
                val watcher = object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Each edit is written into the bean, so the draft survives the row being
                        // scrolled off and bound again.
                        bean.ReplyContent = s.toString()
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                }
                titleEdit.addTextChangedListener(watcher)
                // The watcher is stored under the view id so that the next bind of this recycled
                // view can find it and remove it.
                titleEdit.setTag(R.id.release_add_et, watcher)
                // Only IME_ACTION_DONE is acted on. Whitespace-only text shows a toast; otherwise
                // the trimmed text is sent with the bean and the current adapter position. If no
                // listener has been set, nothing is sent.
                titleEdit.setOnEditorActionListener { _, actionId, _ ->
                    KLog.e("----p$actionId")
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        val content = titleEdit.text.toString()
                        val trim = content.trim()
                        if(TextUtils.isEmpty(trim)) {
                            ToastBlack.showText(BaseKTApplication.sApplication,"回复的内容不能为空", true)
                        }else{
                            this.commaddtextchangedlistener?.TextChangedListener(bean,trim,helper.adapterPosition)
                        }
                    }
                    // Returning false leaves the action unconsumed, so the editor's default
                    // handling of the action still runs after this check.
                    return@setOnEditorActionListener false
                }
            }
            // These rows use the same layout as RELATED_ME_DYNAMIC but invert its toggles: the
            // reply box and picture are hidden, the arrow and holding time are shown, and the
            // trigger view is relabelled "查看报名列表". The local item here hides the adapter's item
            // field inside this branch.
            MultipleCommentEntity.RELATED_ME_ACTIVITY -> {
                val item = multipleitem.tbactivitymessageofmeview
                GlideUtil.normal(R.drawable.null_avatar_imag,mContext, CommonTool.stringEmpty(item?.appuserHeadimg),helper.getView<ImageView>(R.id.personal_comm_photo_imag))
                helper.setText(R.id.personal_comm_name_te, item?.nickname)
                    .setText(R.id.personal_comm_nickName_te, item?.msgContent)
                    .setText(2131296915, item?.releaseTime)
                    .setText(R.id.product_name, item?.title)
                    .setText(R.id.product_price, item?.holdingTime)
                    .setGone(R.id.release_add_et, false)
                    .setGone(R.id.product_picture, false)
                    .setGone(R.id.imag_icon_right_red, true)
                    .setGone(R.id.product_price, true)
                    .setText(R.id.personal_comm_time_ll, "查看报名列表")
                    //查看报名列表
                    .addOnClickListener(R.id.personal_comm_time_ll)
                    .addOnClickListener(R.id.product_ll)
                val name = helper.getView<TextView>(R.id.product_name)
                // The title is made bold through its paint on each bind.
                name.paint.isFakeBoldText = true
            }
            else -> {}
        }

        // Shared tail for COMMODITY and PERSONAL, reading the item field those branches set. The
        // spec becomes a "#spec#" prefix, or "#默认规格#" when empty. The review content follows, or
        // "该用户未填写评价。" when empty. For example, spec "Large" and content "Good" give "#Large#Good",
        // with the clickable span on characters 0..7.
        if (multipleitem.itemType == MultipleCommentEntity.COMMODITY || multipleitem.itemType == MultipleCommentEntity.PERSONAL){
            val selle = if (TextUtils.isEmpty(item.spec)) {
                "#"+"默认规格"+"#"
            } else{
                "#"+item.spec+"#"
            }//规格
            var spanableInfo = SpannableStringBuilder(selle)
            val christmas = if(TextUtils.isEmpty(item.content)) "该用户未填写评价。" else item.content
            val juzi = SpannableStringBuilder(christmas)
            val textview = helper.getView<TextView>(R.id.Details_text)
            // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the prefix
            // would be drawn but not respond to taps.
            textview.movementMethod = LinkMovementMethod.getInstance()
            // The span's end is exclusive, so the content appended next does not extend the span;
            // only the "#spec#" prefix is clickable.
            spanableInfo.setSpan(TextClick(mContext,item),0,spanableInfo.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spanableInfo = spanableInfo.append(juzi)
            GlideUtil.Fillet(mContext,item.logoImg,helper.getView<ImageView>(R.id.personal_comm_photo_imag))
            helper.setText(R.id.personal_comm_name_te, item.nickName)
                .setText(R.id.personal_comm_time_ll, item.createTime)
                .setGone(R.id.personal_comm_nickName_te, false)
                .setGone(R.id.Details_text, true)
                .setText(R.id.Details_text, spanableInfo)
            // Rebuilds the star row in comm_score_ll from serviceScore.
            CommonTool.commodityStarsToLayout(mContext
                , helper.getView<LinearLayout>(R.id.comm_score_ll), item.serviceScore)
            if (!TextUtils.isEmpty(item.img)) {
                //评论图片列表
                helper.setGone(R.id.ry_base, true)
                CommonTool.setImageRv(mContext,helper.getView<RecyclerView>(R.id.ry_base),item.img, 1)

            } else { //图片为空时隐藏
                helper.setGone(R.id.ry_base, false)
            }


        }
    }
    /**
     * The ids are copied out of the review when the span is created. Because of this, binding
     * another row later, which replaces the adapter's item field, does not change where an
     * existing span leads.
     */
    open class TextClick(mcontext: Context,item:CommentEntity.GoodCommentListBean) : ClickableSpan(){
        var mcontext: Context?
        var sellerId :String?
        var firsttypeId:String?
        var financeCode:String?
        var goodsId : String?
        init {
            this.mcontext = mcontext
            this.sellerId = item.sellerId
            this.firsttypeId = item.firsttypeId
            this.financeCode = item.financeCode
            this.goodsId = item.goodsId
        }
        /**
         * A firsttypeId of "5" opens DetailHousesActivity with financeCode, goods id, seller and a
         * category from titleChangetype. Anything else opens DetailProvideActivity with goodsId as
         * "position" and a title and id derived from the same type.
         */
        override fun onClick(widget: View) {
          if (this.firsttypeId == "5"){
            mcontext!!.startActivity(Intent(mcontext!!, DetailHousesActivity::class.java).putExtra("financeCode",this.financeCode).putExtra("Id", goodsId).putExtra("selle",sellerId).putExtra("category", CommonTool.titleChangetype(firsttypeId)))
          }else{
            mcontext!!.startActivity(Intent(mcontext!!, DetailProvideActivity::class.java).putExtra("position", goodsId)
                .putExtra("select_title", CommonTool.titleChangetype(firsttypeId)).putExtra("select_id",CommonTool.titleChange(CommonTool.titleChangetype(firsttypeId))))
        }
        }

        /**
         * super is not called, so the prefix is drawn in qzF60 without the underline ClickableSpan
         * would otherwise add.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = mcontext!!.resources.getColor(R.color.qzF60)
        }

    }
    /**
     * Shows registrants in a five-column grid with a new adapter on each bind. Touches on the grid
     * are passed to popular_ll's onTouchEvent and its result is returned, so taps on the avatars
     * act as taps on popular_ll, which is registered as a child click target.
     */
    fun setUserListRv(recyclerview: RecyclerView,list: List<HottestActivityEntity.ActivityRegisterUserList>,popular_ll:LinearLayout) {
        recyclerview.layoutManager = GridLayoutManager(mContext, 5)
        val adapter = UserListAdapter(list)
        recyclerview.adapter = adapter
        // 列表区域的触摸交给外层布局处理
        recyclerview.setOnTouchListener { _, event -> popular_ll.onTouchEvent(event) }
    }
    /**
     * Lists merchant replies vertically, building a new DeveloperCommentsAdapter on each bind.
     */
    fun setDeveloperCommentRv(recyclerview: RecyclerView,list: List<CommentAwardEntity.ListBean>) {
        recyclerview.layoutManager = LinearLayoutManager(mContext)
        val adapter = DeveloperCommentsAdapter(list)
        recyclerview.adapter = adapter
    }

    /**
     * Receives reply text submitted with IME_ACTION_DONE in RELATED_ME_DYNAMIC rows; while it is
     * null, submissions are dropped after the empty check.
     */
    private var commaddtextchangedlistener: commAddTextChangedListener? = null
    fun setcommAddTextChangedListener(commaddtextchangedlistener: commAddTextChangedListener) {
        this.commaddtextchangedlistener = commaddtextchangedlistener
    }
    /**
     * Called with the message bean, the trimmed reply text and the row's adapter position at the
     * time of submission.
     */
    interface commAddTextChangedListener {
        fun TextChangedListener(item: RelatedNewsEntity.TbUserDynamicMessageMapBean,edittext:String,pos:Int)
    }
}
