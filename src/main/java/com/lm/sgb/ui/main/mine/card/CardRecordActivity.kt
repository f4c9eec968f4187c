/*
 * Shows the recent consumption or points records of one member card and lets the user delete a
 * record. The type and user card id come from the launching intent and pick both the labels and
 * the data requested through CardViewModel. Paging is shared through viewModel.mCurrentPage:
 * refresh resets it to 1, load-more increments it, and the refreshData and recordDatas observers
 * read it to decide whether to replace or append rows. A long press stores the row, a confirm
 * dialog sends the delete request, and a true deleteCard result removes that stored row.
 */
package com.lm.sgb.ui.main.mine.card

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.framework.base.RefreshState
import com.framework.utils.CommonTool
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.entity.card.CardRecordEntity
import com.lm.sgb.ui.card.CardLocalDataSource
import com.lm.sgb.ui.card.CardRemoteDataSource
import com.lm.sgb.ui.card.CardRepository
import com.lm.sgb.ui.card.CardViewModel
import com.lm.sgb.widget.dialog.TTSHDialog
import kotlinx.android.synthetic.main.activity_card_record.*
import sgb.lm.com.commonlib.tools.KLog

//我的卡包中会员卡记录
class CardRecordActivity : BaseJavaActivity<CardViewModel, CardRepository>() {
    /**
     * Confirm dialog built anew on each long press; its own click listener dismisses this same
     * instance.
     */
    private var ttshDialog: TTSHDialog? = null
    private var recordAdapter: RecordAdapter? = null;
    /**
     * 1 selects consumption records; any other value is treated as points records in titles, empty
     * text and dialog wording.
     */
    private var mType = 1
    private var userCardId = "";
    override fun initJetView() {
        // Both extras are read through extras!!, so launching without a bundle crashes; a missing
        // type falls back to 1 and a missing card id to an empty string.
        mType = intent.extras!!.getInt("type", 1)
        userCardId = intent.extras!!.getString("userCardId", "")
        setStatusBarColor(findViewById(R.id.top_view), true)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        recordAdapter = RecordAdapter(ArrayList(), mType)
        CommonTool.setemptyView(
            this,
            R.drawable.vip_recording_imag_null,
            recordAdapter,
            "暂无" + if (mType == 1) "消费" else "积分明细",
            true
        )
        // The adapter is created here and later dereferenced with !! in initJetListener and the
        // observers, so this must run before them.
        recordAdapter!!.bindToRecyclerView(recyclerView)
    }

    override fun initViewModel(): CardViewModel {
        return CardViewModel(
            CardRepository(
                CardRemoteDataSource(serviceManager),
                CardLocalDataSource(prefsHelper)
            )
        )
    }

    override fun setTitleData() {
        base_title.text = if (mType == 1) "消费记录" else "积分记录"
        list_item_subtitle_name.text = if (mType == 1) "消费规则>>" else "积分规则>>"
        list_item_name.text = if (mType == 1) "近期消费记录" else "近期积分记录"
    }

    override fun initJetData() {
        // Requests whatever page viewModel.mCurrentPage holds; the refresh and load-more listeners
        // change that page before calling here.
        viewModel.getRecordList(mType, userCardId);
    }

    override fun observableViewModel() {
        // type 1 marks a pull-to-refresh result; anything else is a load-more result.
        viewModel.refreshData.observe(this, Observer { refreshState: RefreshState ->
            if (refreshState.type == 1) {
                refreshLayout?.finishRefresh(200)
            } else {
                refreshLayout.finishLoadMore(200, refreshState.successful, refreshState.noMoreData)
                // A failed load-more undoes the listener's increment so the next attempt asks for
                // the same page, e.g. page 3 fails, the counter drops back to 2, and the next
                // swipe asks for 3 again.
                if (!refreshState.successful) viewModel.mCurrentPage--
            }
        })
        viewModel.recordDatas.observe(this, Observer { recordsBeans: List<CardRecordEntity.RecordsBean?> ->
            if (recordsBeans.size == 0) {
                // An empty first page clears old rows so the empty view shows; an empty later page
                // leaves the loaded rows untouched.
                if (viewModel.mCurrentPage == 1) recordAdapter!!.setNewData(ArrayList())
                return@Observer
            }
            // Page 1 replaces the whole list; later pages are appended.
            if (viewModel.mCurrentPage == 1) {
                KLog.e("OnSuccess接收到了!")
                recyclerView.requestFocus(200)
                recordAdapter!!.setNewData(recordsBeans as MutableList<CardRecordEntity.RecordsBean>?)
            } else {
                recordAdapter!!.addData(recordsBeans as MutableList<CardRecordEntity.RecordsBean>)
            }
        })
        viewModel.deleteCard.observe(this, Observer {
            if (it){
                // Removes the row whose position the last long press stored in delPosition.
                recordAdapter!!.remove(delPosition)
            }
        })
    }

    override fun initJetListener() {
        ll_back.setOnClickListener { finish() }
        points_rule.setOnClickListener { toNextPage(this, PointsRuleActivity::class.java) }
        refreshLayout.setOnRefreshListener {
            viewModel.mCurrentPage = 1
            initJetData()
        }
        refreshLayout.setOnLoadMoreListener {
            viewModel.mCurrentPage++
            initJetData()
        }
        // Position and item are kept in fields because the delete request and the later row
        // removal happen in separate callbacks.
        recordAdapter!!.setOnItemLongClickListener(BaseQuickAdapter.OnItemLongClickListener { adapter, view, position ->
            delPosition = position
            item = adapter.getItem(position) as CardRecordEntity.RecordsBean?
            initDialog("您确定要删除会员卡" + (if (mType == 1) "消费" else "积分记录") + "吗")
            false
        })
    }

    private var delPosition = 0;
    private var item: CardRecordEntity.RecordsBean? = null

    private fun initDialog(conetent: String) {
        ttshDialog = CommonTool.getNormalDialog(
            this,
            conetent,
            View.OnClickListener { v ->
                if (v.id == R.id.btn_dialog_confirm) {
                    // item is set by the long press before the dialog opens; its id is sent as a
                    // string together with the record type.
                    viewModel.deleteRecordItem(mType, item!!.id.toString());
                }
                // Every click this listener receives, confirm or not, closes the dialog.
                ttshDialog!!.dismiss()
            })
        ttshDialog!!.show()

    }

    override fun setLayoutId(): Int {
        return R.layout.activity_card_record
    }
}
