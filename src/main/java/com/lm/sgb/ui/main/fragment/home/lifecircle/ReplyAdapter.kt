/*
 * Shows each comment reply as one line of text built in a single SpannableStringBuilder: the
 * replier's nickname, " 回复 ", the replied-to nickname and then the reply content. Both nicknames
 * carry a TextClick span that forwards taps to the registered TextClickListener with type 1 for
 * the replier or 2 for the replied-to user, together with the item. The listener is optional, and
 * until setonReplyAdapterChildClickListener is called, taps do nothing.
 */
package com.lm.sgb.ui.main.fragment.home.lifecircle

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lm.sgb.R
import com.lm.sgb.entity.life.DynamicDetailsEntity

import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils

class ReplyAdapter(data: List<DynamicDetailsEntity.UserDynamicCommentViewListBean.UserCommentReplyListBean>) : BaseQuickAdapter<DynamicDetailsEntity.UserDynamicCommentViewListBean.UserCommentReplyListBean, BaseViewHolder>(R.layout.item_reply,data) {
    var mTextclicklistener: TextClickListener? = null// 内容点击事件
    override fun convert(helper: BaseViewHolder, item: DynamicDetailsEntity.UserDynamicCommentViewListBean.UserCommentReplyListBean) {
        val view = helper.getView<LinearLayout>(R.id.replyadapter_item)
        // Only the last row gets 10pt of left, top and bottom padding.
        if ( helper.adapterPosition == data.size - 1) {
            view.setPadding(DensityUtils.pt2px(mContext!!, 10f),DensityUtils.pt2px(mContext!!, 10f),0,DensityUtils.pt2px(mContext!!, 10f))
        }

        val nameBuilder = SpannableStringBuilder(item.replyNickname)
        val toNameBuilder = SpannableStringBuilder(item.passiveNickname)
        val contentBuilder = SpannableStringBuilder(item.replyContent)
       val  constent:TextView =  helper.getView(R.id.replyContent)
        // LinkMovementMethod is required for taps on the ClickableSpan ranges to reach
        // TextClick.onClick.
        constent.movementMethod = LinkMovementMethod.getInstance()
        nameBuilder.setSpan(TextClick(mContext, 1, item), 0, nameBuilder.length,  Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        toNameBuilder.setSpan(TextClick(mContext, 2, item), 0, toNameBuilder.length,  Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // The content is appended right after the second name with no separator.
        nameBuilder.append(" 回复 ").append(toNameBuilder).append(contentBuilder)
        constent.text = nameBuilder
    }

    inner class TextClick(mcontext: Context, var type: Int, var item: DynamicDetailsEntity.UserDynamicCommentViewListBean.UserCommentReplyListBean) : ClickableSpan() {
        var mcontext: Context? = mcontext

        override fun onClick(widget: View) {
            mTextclicklistener?.onTextClickListener(type, item)

        }

        /**
         * Does not call super, so only the text colour is set and the default link underline is
         * not drawn.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.setColor(mcontext!!.resources.getColor(R.color.qz006))
        }
    }

    interface TextClickListener {
        fun onTextClickListener(type: Int, item: DynamicDetailsEntity.UserDynamicCommentViewListBean.UserCommentReplyListBean)
    }


    fun setonReplyAdapterChildClickListener(textclicklistener: TextClickListener) {
        mTextclicklistener = textclicklistener
    }
}
