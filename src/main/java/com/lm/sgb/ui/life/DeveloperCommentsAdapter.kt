/*
 * Shows CommentAwardEntity.ListBean rows. Only each item's replyContent is bound, into
 * te_replycontent, and no clicks are wired here.
 */
package com.lm.sgb.ui.life

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lm.sgb.R
import com.lm.sgb.entity.life.CommentAwardEntity

class DeveloperCommentsAdapter(data: List<CommentAwardEntity.ListBean>) :
    BaseQuickAdapter<CommentAwardEntity.ListBean, BaseViewHolder>(R.layout.view_developer_comment_item, data) {
    override fun convert(helper: BaseViewHolder, item: CommentAwardEntity.ListBean) {
        with(helper) {
            setText(R.id.te_replycontent, item.replyContent)

        }
    }
}
