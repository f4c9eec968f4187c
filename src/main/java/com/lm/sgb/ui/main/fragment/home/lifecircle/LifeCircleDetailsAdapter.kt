/*
 * Binds each comment of a life-circle post into a row with avatar, text, author and time, and
 * nests that comment's replies in an inner RecyclerView driven by ReplyAdapter. The reply click
 * listener passed to setonReplyAdapterChildClickListener is kept in a field and handed to each
 * ReplyAdapter as rows are bound, so it only reaches rows bound after it is set.
 */
package com.lm.sgb.ui.main.fragment.home.lifecircle

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.utils.CommonTool
import com.lm.sgb.R
import com.lm.sgb.entity.life.DynamicDetailsEntity
import com.lm.sgb.luckpan.utils.GlideUtil

class LifeCircleDetailsAdapter(data: List<DynamicDetailsEntity.UserDynamicCommentViewListBean>) : BaseQuickAdapter<DynamicDetailsEntity.UserDynamicCommentViewListBean, BaseViewHolder>(R.layout.item_lifecircledetails, data) {
    private var mTextclicklistener: ReplyAdapter.TextClickListener? = null
    override fun convert(helper: BaseViewHolder, item: DynamicDetailsEntity.UserDynamicCommentViewListBean) {
        GlideUtil.normal(mContext, item.logoImg, helper.getView<ImageView>(R.id.head_iv))
        helper.setText(R.id.activity_description, item.replyContent)
                .setText(R.id.name_tv, item.nickname)
                .setText(R.id.time_tv, item.createTime)
                .setBackgroundColor(R.id.ry_base, mContext.resources.getColor(R.color.qzf6))
                .setGone(R.id.Reply_fr, item.userCommentReplyList.size > 0)
                .addOnClickListener(R.id.shine_button)
        val recyclerView = helper.getView<View>(R.id.ry_base) as RecyclerView
        setRv(recyclerView, item.userCommentReplyList)
    }

    /**
     * Builds a fresh ReplyAdapter on every bind; a null or empty list leaves the RecyclerView as
     * it is, with no adapter or listener attached.
     */
    fun setRv(recyclerview: RecyclerView, list: List<DynamicDetailsEntity.UserDynamicCommentViewListBean.UserCommentReplyListBean>?) {
        if (!list.isNullOrEmpty()) {
            val adapter = ReplyAdapter(list)
            CommonTool.setRv(mContext, recyclerview, adapter)
            mTextclicklistener?.let {
                adapter.setonReplyAdapterChildClickListener(mTextclicklistener!!)
            }
        }
    }

    fun setonReplyAdapterChildClickListener(mTextclicklistener: ReplyAdapter.TextClickListener) {
        this.mTextclicklistener = mTextclicklistener
    }
}
