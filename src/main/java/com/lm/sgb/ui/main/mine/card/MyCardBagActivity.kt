/*
 * Lists the member cards in the user's card bag with pull-to-refresh and load-more paging, and
 * opens a card's detail page on tap. Every load goes through loadCardList into CardViewModel,
 * whose bagList result replaces or appends adapter rows depending on viewModel.mCurrentPage. The
 * first load is started by refreshLayout.autoRefresh() rather than initJetData, and an EventBus
 * message with REFRESH_CARD_LIST reloads from page 1.
 */
package com.lm.sgb.ui.main.mine.card

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.framework.base.RefreshState
import com.framework.utils.CommonTool
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.entity.card.BagEntity
import com.lm.sgb.ui.card.CardLocalDataSource
import com.lm.sgb.ui.card.CardRemoteDataSource
import com.lm.sgb.ui.card.CardRepository
import com.lm.sgb.ui.card.CardViewModel
import kotlinx.android.synthetic.main.activity_my_card.*
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

//我的卡包
class MyCardBagActivity : BaseJavaActivity<CardViewModel, CardRepository>() {

    private var cardBagAdapter: CardBagAdapter? = null;

    override fun initViewModel(): CardViewModel {
        return CardViewModel(
            CardRepository(
                CardRemoteDataSource(serviceManager),
                CardLocalDataSource(prefsHelper)
            )
        )
    }

    override fun initJetView() {
        setStatusBarColor(findViewById(R.id.top_view), true)
        recyclerView.layoutManager = LinearLayoutManager(this)
        cardBagAdapter = CardBagAdapter(ArrayList<BagEntity>()).apply {
            bindToRecyclerView(recyclerView)
        }
        // Starts the first load through the refresh listener; initJetData stays empty.
        refreshLayout.autoRefresh();
        CommonTool.setemptyView(this, R.drawable.null_card_imag, cardBagAdapter, "暂无办理会员卡", false);
    }

    override fun initJetData() {

    }

    override fun setTitleData() {
        base_title.text = "我的卡包"
    }

    override fun observableViewModel() {
        viewModel.refreshData.observe(this, Observer { refreshState: RefreshState ->
            if (refreshState.type == 1) {
                refreshLayout.finishRefresh(200)
            } else {
                refreshLayout.finishLoadMore(200, refreshState.successful, refreshState.noMoreData)
                // A failed load-more rolls the page counter back so the same page is requested
                // next time.
                if (!refreshState.successful) viewModel.mCurrentPage--
            }
        })
        viewModel.bagList.observe(this, Observer { bagEnties: List<BagEntity> ->
            if (viewModel.mCurrentPage == 1) {
                KLog.e("OnSuccess接收到了!")
                recyclerView.requestFocus(200)
                cardBagAdapter!!.setNewData(bagEnties as MutableList<BagEntity>)
            } else {
                cardBagAdapter!!.addData(bagEnties as MutableList<BagEntity>)
            }
        })
    }

    override fun initJetListener() {
        ll_back.setOnClickListener { finish() }
        refreshLayout?.setOnRefreshListener {
            // Resetting to page 1 before loading makes the bagList observer replace rather than
            // append.
            viewModel.mCurrentPage = 1
            loadCardList()
        }
        refreshLayout?.setOnLoadMoreListener {
            viewModel.mCurrentPage++
            loadCardList()
        }
        cardBagAdapter?.setOnItemClickListener { adapter, view, position ->
            var item = cardBagAdapter?.getItem(position)
            item?.let {
                var mBundle = Bundle()
                // Only the card id goes to the detail page, under the key cardId.
                mBundle.putInt("cardId", it.id)
                toNextPageArgument(this, MyCardDetailActivity::class.java, mBundle)
            }
        }
    }

    private fun loadCardList() {
        // The arguments are fixed; callers set viewModel.mCurrentPage before each call and the
        // observers read it to choose replace or append.
        viewModel.getCardList(2, "", "");
    }

    override fun receiveEvent(event: EventMessage<*>) {
        // Other code can force a reload by posting REFRESH_CARD_LIST; it restarts from page 1 like
        // a pull-to-refresh but without the refresh animation.
        if (event.code == EventCode.REFRESH_CARD_LIST) {
            viewModel.mCurrentPage = 1;
            loadCardList();
        }
    }

    override fun isRegisterEventBus(): Boolean {
        // Returning true opts this screen into the EventBus delivery that receiveEvent handles.
        return true
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_my_card
    }

}
