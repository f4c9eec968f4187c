/*
 * Shows a paged, pull-to-refresh list of comment records for the "goodsId" and "type" extras. With
 * type 2 it parses a list of CommentAwardEntity; with any other type it parses one CommentEntity
 * and its goodCommentList. initJetView reads the extras and builds the list. setTitleData picks
 * the title, and initJetData requests page 1. The refresh and load-more listeners share
 * mCurrentPage with getComments, which replaces or appends rows. Row children either ask to delete
 * the comment, and a successful delete triggers a refresh, or open a detail screen chosen by
 * firsttypeId.
 */
package com.lm.sgb.ui.life

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager

import com.framework.base.BaseKTApplication
import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.lm.sgb.R
import com.lm.sgb.entity.life.CommentAwardEntity
import com.lm.sgb.entity.life.CommentEntity
import com.lm.sgb.house.detail.DetailHousesActivity
import com.lm.sgb.ui.life.deatil.DetailProvideActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.dialog.TTSHDialog
import com.lm.sgb.widget.recyclerview.AutoLoadRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import sgb.lm.com.commonlib.base.activity.BaseMVVMActivity
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils
import sgb.lm.com.commonlib.widget.other.RecycleViewDivider

/**
 * 评论列表页
 */
class CommentActivity : BaseMVVMActivity() {

    /**
     * Selects the request variant, the title and the parsing path. 0 and 1 give their own titles
     * and parse CommentEntity; 2 parses CommentAwardEntity lists. A missing or zero "type" extra
     * keeps 0.
     */
    private var enterType: Int = 0

    /**
     * Assigned only in initJetView. initJetListener and the getComments callbacks use it, so they
     * must run after initJetView.
     */
    private lateinit var mAdapter: CommentsAdapter

    /**
     * Kept in a field so the dialog's own click handler can dismiss it. Each initDialog call
     * replaces it.
     */
    private var ttshDialog: TTSHDialog? = null
    /**
     * The 1-based page for the next request. Refresh resets it to 1, load-more increments it, and
     * a failed load-more rolls it back.
     */
    private var mCurrentPage = 1
    /**
     * Stays empty when no extra is given; it is passed to the request unchanged.
     */
    private var mGoodsId: String = ""
    override fun initJetView() {
        val Toolbar: Toolbar = findViewById(R.id.tool_bar)
        setStatusBarColor(Toolbar, true)
        val intent: Intent = this.getIntent()
        val bundle: Bundle? = intent.getExtras()
        if (bundle != null) {

            mGoodsId = bundle.getString("goodsId", "")
            if (bundle.getInt("type", 0) != 0) {
                enterType = bundle.getInt("type", 0)
            }

        }

        val recyclerView: AutoLoadRecyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The divider colour is transparent, so it only adds a 20pt vertical gap between rows.
        recyclerView.addItemDecoration(
            RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, DensityUtils.pt2px(this, 20f), resources.getColor(
                    R.color.transparent
                )
            )
        )
        // Starts empty; rows arrive only through setNewData or addData in getComments.
        mAdapter = CommentsAdapter(arrayListOf())
        mAdapter.bindToRecyclerView(recyclerView)
        CommonTool.setemptyView(this,
            R.drawable.null_evaluation_imag,
            mAdapter, "暂无评论记录", false)

    }

    override fun setTitleData() {
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()

            }

        })
        // This default also covers any enterType other than 0–2. getComments may later overwrite
        // the title with a count.
        var title: String = getString(R.string.page_comment)
        when (enterType) {
            0 -> {
                title = getString(R.string.page_comment)
            }
            1 -> {
                title = getString(R.string.page_comment_my)
            }
            2 -> {
                title = getString(R.string.My_advice)
            }

        }
        findViewById<TextView>(R.id.base_title).text = title
    }

    override fun initJetData() {
        getComments(mCurrentPage, mGoodsId)
    }

    override fun initJetListener() {
        // Handles child-view clicks only. The cast assumes every adapter item is a
        // MultipleCommentEntity.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val listBean: MultipleCommentEntity = adapter.getItem(position) as MultipleCommentEntity
            when (view.id) {
                R.id.btn_delect -> {
                    initDialog(listBean.ListBean.commentId)


                }
                // A firsttypeId of "5" opens the house detail with finance code and seller. Every
                // other value opens the generic detail, keyed by goods id and the converted
                // category.
                R.id.product_ll -> {
                    if (listBean.ListBean.firsttypeId == "5") {
                        startActivity(
                            Intent(this@CommentActivity, DetailHousesActivity::class.java)
                                .putExtra("financeCode", listBean.ListBean.financeCode)
                                .putExtra("Id", listBean.ListBean.goodsId)
                                .putExtra("sellerId", listBean.ListBean.sellerId)
                                .putExtra("category", CommonTool.titleChangetype(listBean.ListBean.firsttypeId))
                        )
                    } else {

                        startActivity(
                            Intent(this@CommentActivity, DetailProvideActivity::class.java)
                                .putExtra("position", listBean.ListBean.goodsId)
                                .putExtra("select_title", CommonTool.titleChangetype(listBean.ListBean.firsttypeId))
                                .putExtra(
                                    "select_id",
                                    CommonTool.titleChange(CommonTool.titleChangetype(listBean.ListBean.firsttypeId))
                                )
                        )
                    }

                }


            }
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // Resets before the request so getComments takes the first-page path and replaces the
            // list.
            mCurrentPage = 1
            getComments(mCurrentPage, mGoodsId)
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            // Incremented before the request; onFail decrements it again if this load fails.
            mCurrentPage += 1
            getComments(mCurrentPage, mGoodsId)
        }

    }

    private fun getComments(mCurrentPage: Int, goodsId: String) {
        NetPublicTool.getComments(enterType, mCurrentPage.toString(), goodsId, object : StringObserver() {
            override fun onSuccess(resultJson: String?) {
                val result = GsonTool.getResult(resultJson)
                val refreshLayout: SmartRefreshLayout = findViewById(R.id.refreshLayout)
                // resultCode 1 is success. Any other code stops the spinner and shows the server
                // message.
                if (result.resultCode == 1) {
                    var dataList = arrayListOf<MultipleCommentEntity>()
                    dataList.clear()
                    // For type 2 the data is parsed as a JSON list; for other types it is one
                    // object carrying total and goodCommentList.
                    if (enterType == 2) {
                        val listByJson: List<CommentAwardEntity> =
                            GsonTool.getListByJson(result.data as String, CommentAwardEntity::class.java)
                        for (i in listByJson) {
                            val developerCommentsEntity: MultipleCommentEntity =
                                MultipleCommentEntity(
                                    enterType,
                                    i
                                )
                            dataList.add(developerCommentsEntity)
                        }
                    } else {

                        val commentEntity: CommentEntity =
                            GsonTool.getObjectByJson(result.data as String, CommentEntity::class.java) as CommentEntity
                        // With a total of 0 no rows are added and the title is left unchanged.
                        // With a total of 12 and enterType 0, the title becomes string_reviews_num
                        // formatted with "12".
                        if (result.data != null && commentEntity.total > 0) {
                            findViewById<TextView>(R.id.base_title).text = if (enterType == 0) String.format(
                                getString(R.string.string_reviews_num),
                                commentEntity.total.toString()
                            ) else String.format(
                                getString(R.string.string_reviews_num_my),
                                commentEntity.total.toString()
                            )
                            for (i in commentEntity.goodCommentList) {
                                val detail: MultipleCommentEntity = MultipleCommentEntity(
                                    enterType,
                                    i
                                )
                                dataList.add(detail)
                            }
                        }
                    }


                    // Page 1 replaces all rows; later pages append.
                    if (mCurrentPage == 1) {
                        mAdapter.setNewData(dataList)
                        refreshLayout.finishRefresh(200)
                    } else {
                        mAdapter.addData(dataList)
                        // A later page with fewer than 10 rows, such as 7, counts as the last one:
                        // the third argument marks no more data, so load-more stops. A page with
                        // exactly 10 rows keeps load-more enabled.
                        if (dataList.size < 10) {
                            refreshLayout.finishLoadMore(200, true, true)
                        } else {
                            refreshLayout.finishLoadMore(200)
                        }
                    }

                } else {
                    // On a server error during load-more, the list is also marked as having no
                    // more data, unlike onFail.
                    if (mCurrentPage == 1) {
                        refreshLayout.finishRefresh(200)
                    } else {
                        refreshLayout.finishLoadMore(200, true, true)
                    }
                    ToastBlack.showText(BaseKTApplication.sApplication, result.message, true)

                }
            }

            override fun onFail(e: Throwable?) {
                val refreshLayout: SmartRefreshLayout = findViewById(R.id.refreshLayout)
                // A first-page failure only ends the refresh as failed, because the field is still
                // 1.
                if (mCurrentPage == 1) {
                    refreshLayout.finishRefresh(false)
                } else {
                    // Rolls back only if the field still holds this request's page, so a newer
                    // refresh or load-more is not undone. For example, if loading page 3 fails,
                    // the field goes back to 2 and the next load-more asks for 3 again.
                    if (this@CommentActivity.mCurrentPage == mCurrentPage) {
                        this@CommentActivity.mCurrentPage = mCurrentPage - 1
                    }
                    refreshLayout.finishLoadMore(false)
                }
                ToastBlack.showText(BaseKTApplication.sApplication, e?.message.toString(), true)
            }
        })
    }

    /**
     * 删除评论
     */
    private fun deletegoodComment(commentIds: String) {
        NetPublicTool.deletegoodComment(commentIds, object : StringObserver() {
            override fun onSuccess(resultJson: String) {
                val result = GsonTool.getResult(resultJson)
                if (result.resultCode == 1) {
                    // autoRefresh fires the refresh listener, which reloads from page 1 so the
                    // deleted row disappears.
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                } else {
                    ToastBlack.showText(BaseKTApplication.sApplication, result.message, true)
                }
            }

            override fun onFail(e: Throwable?) {
                KLog.e("删除商品评论异常")
                ToastBlack.showText(BaseKTApplication.sApplication, e?.message.toString(), true)

            }

        })
    }

    /**
     * Dialog
     */
    private fun initDialog(commentId: String) {
        // Any click in the dialog dismisses it, and only the confirm button also deletes.
        // commentId is captured from the tapped row.
        ttshDialog = CommonTool.getNormalDialog(this, "您确定要删除此条评论吗?", View.OnClickListener {
            if (it != null && it.id == R.id.btn_dialog_confirm) {//确认
                deletegoodComment(commentId)
            }
            ttshDialog?.dismiss()
        })
        ttshDialog?.show()
    }


    override fun setLayoutId() = R.layout.activity_comment_new

}
