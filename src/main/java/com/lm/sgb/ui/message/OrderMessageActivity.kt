/*
 * Shows order messages as a paged list inside a pull-to-refresh layout. initJetView builds the
 * adapter over an empty list, and initJetData loads the first page. Pull-to-refresh sets
 * mCurrentPage to 1 and load-more increments it, and both then call getOrderMsg. That callback
 * replaces the adapter's data for page 1 and appends it for later pages. mCurrentPage is shared by
 * the listeners and the callback, and a failed later page steps it back.
 */
package com.lm.sgb.ui.message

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
import com.lm.sgb.app.entity.MessageEntity
import com.lm.sgb.ui.toast.ToastBlack

import kotlinx.android.synthetic.main.activity_order_message.*

import org.kodein.di.Kodein
import org.kodein.di.generic.instance

import sgb.lm.com.commonlib.base.activity.BaseMVVMActivity
import sgb.lm.com.commonlib.entity.PrefsHelper

class OrderMessageActivity : BaseMVVMActivity() {
    /**
     * Extends the parent container so that prefsHelper can resolve through inherited bindings.
     */
    override val kodein: Kodein = Kodein.lazy {
        extend(parentKodein)
    }
    val prefsHelper: PrefsHelper by instance()

    //当前页数
    private var mCurrentPage = 1
    /**
     * Assigned in initJetView; getOrderMsg's callback dereferences it, so that assignment must
     * happen before any response arrives.
     */
    private lateinit var msgAdapter: OrderMsgAdapter

    override fun setLayoutId(): Int {
        return R.layout.activity_order_message
    }


    override fun initJetView() {
        val toolBar = findViewById<Toolbar>(R.id.tool_bar)
        setStatusBarColor(toolBar, true)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        val mData = mutableListOf<MessageEntity>()
        msgAdapter = OrderMsgAdapter(mData)
        // The empty layout shows whenever the adapter's data list is empty, including after a
        // first page that returns no items.
        msgAdapter.setEmptyView(R.layout.view_empty_base, recyclerView)
        msgAdapter.bindToRecyclerView(recyclerView)
    }

    override fun setTitleData() {
        findViewById<TextView>(R.id.base_title).text = getString(R.string.page_order_message)
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener { finish() }
    }

    override fun initJetData() {
        getOrderMsg()
    }

    override fun initJetListener() {
        refreshLayout.setOnRefreshListener {
            // Resetting to 1 makes the callback replace the list instead of appending to it.
            mCurrentPage = 1
            getOrderMsg()
        }
        refreshLayout.setOnLoadMoreListener {
            // The page number moves forward before the request is sent; onFail moves it back if
            // the request fails.
            mCurrentPage ++
            getOrderMsg()
        }
    }

    private fun getOrderMsg() {
        NetPublicTool.getOrderMsg(mCurrentPage, object : StringObserver() {
            override fun onSuccess(resp: String?) {
                if (mCurrentPage == 1) refreshLayout.finishRefresh(200)
                val result = GsonTool.getResult(resp)
                // A result code of 6 shows the server message and opens the login page. No list
                // data is parsed in that case.
                if (result.resultCode == 6) {
                    val msg = result.message
                    ToastBlack.showText(BaseKTApplication.getSApplication(), msg, true)
                    CommonTool.toLoginPage(this@OrderMessageActivity)
                    if (mCurrentPage > 1) refreshLayout.finishLoadMore(200, false, false)
                    return
                }
                val resultCode = result.resultCode
                // The data field must hold a JSON array string; the cast throws if it holds any
                // other type.
                val data = result.data as String
                val mList = GsonTool.getListByJson(data, MessageEntity::class.java)
                if(mCurrentPage == 1) {
                    msgAdapter.setNewData(mList)
                    refreshLayout.finishRefresh(200)
                } else {
                    // A later page with fewer than 5 items ends paging. For example, if page 3
                    // returns 3 items, load-more is switched off, and if it returns 5, more
                    // loading stays enabled.
                    if(mList.size < 5) {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        refreshLayout.finishLoadMore(200, true, true)
                    }
                    msgAdapter.addData(mList)
                }
            }

            override fun onFail(e: Throwable?) {
                val msg = e?.message.toString()
                ToastBlack.showText(BaseKTApplication.getSApplication(), msg, true)
                if (mCurrentPage == 1) refreshLayout.finishRefresh(200)
                else {
                    // Undoes the increment from the load-more listener. If page 3 fails, the
                    // counter returns to 2, so the next load-more asks for page 3 again.
                    mCurrentPage--
                    refreshLayout.finishLoadMore(200, false, false)
                }
            }
        })
    }

}
