package com.lm.sgb.ui.card

import android.view.View

import androidx.lifecycle.Observer

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lm.sgb.ui.search.BaseSearchActivity

import sgb.lm.com.commonlib.tools.KLog

/**
 * Searches club cards through the shared search screen.
 */
class CardSearchActivity : BaseSearchActivity() {

    private var clubCardAdapter: ClubCardAdapter? = null

    override fun setSearchAdapter(): BaseQuickAdapter<*, *> {

        clubCardAdapter = ClubCardAdapter(arrayListOf())

        return clubCardAdapter!!
    }

    /**
     * Only the query text is used; firstTypeId is ignored.
     */
    override fun searchData(queryData: String, firstTypeId: String) {
        viewModel!!.getCardList(queryData)
    }

    /**
     * Empty on purpose, so typing alone triggers no request.
     */
    override fun searchTextChangeData(queryData: String?) {
    }
    override fun observableViewModel() {
        super.observableViewModel()
        viewModel!!.cardList.observe(this, Observer {
            // An empty first page only shows the empty layout. Rows already in the adapter are left as
            // they are.
            if (it.isEmpty()) {
                if (viewModel!!.mCurrentPage == 1) {
                    emptyLayoutLL!!.visibility = View.VISIBLE
                }
            } else {
                emptyLayoutLL!!.visibility = View.GONE
                // The first page replaces the list, later pages are appended
                if (viewModel!!.mCurrentPage == 1) {
                    KLog.e("OnSuccess接收到了!")
                    clubCardAdapter!!.setNewData(it)
                } else {
                    clubCardAdapter!!.addData(it)
                }
            }
        })
    }
}
