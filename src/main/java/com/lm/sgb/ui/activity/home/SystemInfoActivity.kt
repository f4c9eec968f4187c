/*
 * Shows the user's system messages as a paged list fetched from the server, with pull-to-refresh,
 * load-more, tap to open a detail screen, and two ways to delete a message. Each request goes
 * through NetPublicTool with a StringObserver callback. A successful page replaces the list when
 * pageNo is 1 and is appended otherwise. Row long-presses and some other events reach the inner
 * Handler as Message objects, which show the popup, delete an item or close the loading dialog.
 * pageNo is shared state: refresh sets it to 1, load-more raises it, and a failed load lowers it
 * again.
 */
package com.lm.sgb.ui.activity.home

import android.content.Context
import android.content.Intent
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.base.BaseKTApplication
import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.DialogHelper
import com.framework.utils.GsonTool
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.app.entity.MessageEntity
import com.lm.sgb.ui.card.CardRepository
import com.lm.sgb.ui.card.CardViewModel
import com.lm.sgb.ui.custom.SwipeView
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.recyclerview.AutoLoadRecyclerView
import com.qz.qzutils.QUtils
import com.qz.qzview.SystemMessagePopWindow
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import sgb.lm.com.commonlib.tools.KLog

class SystemInfoActivity: BaseJavaActivity<CardViewModel, CardRepository>() {
    private var swipeRecyclerViewAdapter: SwipeRecyclerViewAdapter? = null
    /**
     * The page number the next request asks for. A value of 1 makes the result replace the list,
     * and any larger value appends to it.
     */
    var pageNo = 1
    private var myHandler: Handler? = null
    private var myPopWindow: SystemMessagePopWindow? = null//长按弹窗
    private var currentCount: Int = 0//当前已被遍历的数量
    private var clearCount: Int = 0//要遍历的总次数
    override fun initJetView() {
        setStatusBarColor(findViewById(R.id.base_header), true)
        val baseTitle = findViewById<TextView>(R.id.base_title)
        baseTitle.text = "系统消息"
        val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.addRule(RelativeLayout.CENTER_VERTICAL)
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        lp.setMargins(0, 0, QUtils.dp2px(this, 7f), 0)

        myHandler = Handler()
        findViewById<AutoLoadRecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        swipeRecyclerViewAdapter = SwipeRecyclerViewAdapter()
        findViewById<AutoLoadRecyclerView>(R.id.recyclerView).adapter = swipeRecyclerViewAdapter

        // The popup is built with myHandler, the same handler that receives the row long-press
        // messages below.
        myPopWindow = SystemMessagePopWindow(this, myHandler)
        CommonTool.setemptyView(this,R.drawable.null_message_imag ,swipeRecyclerViewAdapter,"暂无系统消息",false)
    }


    /**
     * Built with no Looper argument, so it uses the looper of the thread that creates it in
     * initJetView.
     */
    inner  class Handler : android.os.Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                109 -> DialogHelper.stopLoadingDialog()
                // Each 110 message counts one finished step. The loading dialog closes only when
                // currentCount reaches clearCount.
                110 -> {
                    currentCount++
                    if (currentCount == clearCount) {
                        DialogHelper.stopLoadingDialog()
                    }
                }
                // Sent by a row's long-click listener, with the row view in obj and its position
                // in arg1.
                111 -> {
                    val view = msg.obj as View
                    val position: Int = msg.arg1
                    showWindow(view, position)
                }
                // The popup's button deletes the long-pressed message (position in arg1), then
                // closes the popup.
                112 -> {
                    // getItem gives null for a position outside the data. In that case nothing is
                    // deleted, but the list is still notified and the popup still closes.
                    swipeRecyclerViewAdapter?.getItem(msg.arg1)?.let {
                        messageDelete(it.appusermessageId)
                        swipeRecyclerViewAdapter?.data?.remove(it)
                    }
                    swipeRecyclerViewAdapter?.notifyDataSetChanged()
                    dismissWindow()//窗口消失
                }
            }
        }
    }

    override fun initJetData() {
         appuserMessageGetMessageList()
    }

    override fun initJetListener() {
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: android.view.View?) {
                this@SystemInfoActivity?.finish()
            }

        })
        //下拉刷新
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            //请求数据
            pageNo = 1
            // finishRefresh runs as soon as the request starts, not when it returns. The list
            // itself changes later in onSuccess.
            appuserMessageGetMessageList()
            it.finishRefresh()
            // Re-enables load-more after an earlier short page called
            // finishLoadMoreWithNoMoreData.
            it.resetNoMoreData()//上拉加载启用
        }
        //加载更多
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            // For example, while on page 3 a pull-up asks for page 4. If that request fails,
            // onFail sets pageNo back to 3.
            pageNo++
            appuserMessageGetMessageList()
            it.finishLoadMore()
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_system_info
    }

    /**
     * 系统消息列表
     */
    private fun appuserMessageGetMessageList() {
        NetPublicTool.appuserMessageGetMessageList(pageNo, object : StringObserver() {
            override fun onSuccess(resultJson: String) {
                val result = GsonTool.getResult(resultJson)
                // Any resultCode other than 1 leaves the list and pageNo unchanged.
                if (result.resultCode == 1) {
                    val data = result.data as String
                    val mutableListOf = GsonTool.getListByJson(data, MessageEntity::class.java)
                    // Pages are taken to hold 10 items. A page of 7 items marks the end, and
                    // load-more stays off until a refresh calls resetNoMoreData.
                    if (mutableListOf.size < 10 ) {
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()//将不会再次触发加载更多事件
                    }
                    // A refresh therefore drops any pages that were appended before.
                    if (pageNo == 1) {
                        swipeRecyclerViewAdapter?.setNewData(mutableListOf)
                    } else {
                        swipeRecyclerViewAdapter?.addData(mutableListOf)
                    }
                }
            }
            override fun onFail(e: Throwable) {
                KLog.e("----异常")
                // Undoes the increment from load-more, so pageNo never drops below 1.
                if (pageNo > 1) {
                    pageNo--
                }
                ToastBlack.showText(BaseKTApplication.sApplication as Context, "加载失败", true)
            }
        })
    }



    /**
     * 删除系统消息
     */
    fun messageDelete(appusermessageId:String) {
        NetPublicTool.messageDelete(appusermessageId,object : StringObserver() {
            override fun onSuccess(resultJson: String) {
                val result = GsonTool.getResult(resultJson)
                // The server's message is shown only when resultCode is 1. For other codes nothing
                // is shown.
                if (result.resultCode == 1) {
                    val message = result.message
                    ToastBlack.showText(BaseKTApplication.sApplication as Context, message, true)
                }
            }
            override fun onFail(e: Throwable) {
                KLog.e("--删除系统消息异常")
                ToastBlack.showText(BaseKTApplication.sApplication as Context, "删除失败", true)
                // Reloads page 1 so that a row already removed locally comes back. This also drops
                // any pages loaded beyond the first.
                pageNo = 1
                appuserMessageGetMessageList()
            }
        })
    }


    inner  class SwipeRecyclerViewAdapter : BaseQuickAdapter<MessageEntity, BaseViewHolder>(R.layout.item_message_) {
        override fun convert(helper: BaseViewHolder, item: MessageEntity) {
            helper.getView<View>(R.id.tv_usb_delete).setOnClickListener {
                // The row is removed at once, before the server answers. onFail reloads the list
                // to bring it back.
                remove(helper.adapterPosition)
                messageDelete(item.appusermessageId)
                SwipeView.closeMenu(it)
            }
            helper.getView<View>(R.id.ll_usb).setOnClickListener {
                // A row whose title equals this fixed text does nothing when tapped. Every other
                // row opens the detail screen with its content, title and id.
                if (item.title!=("好友申请通知")){
                    startActivity(Intent(mContext, SystemMessageDetailActivity::class.java).
                            putExtra("CONTENT", item.content).
                            putExtra("TITLE", item.title)
                            .putExtra("APPUSERMESSAGE_ID",item.appusermessageId))

                }
            }
            helper.getView<View>(R.id.ll_usb).setOnLongClickListener { view ->
                val message = Message()
                message.what = 111
                message.obj = view
                // Uses helper.position here, while the swipe delete button uses
                // helper.adapterPosition. The Handler's 112 case later looks up the item by this
                // position.
                message.arg1 = helper.position
                myHandler!!.sendMessage(message)
                true
            }
            // The title view id comes from the login module's R class. setGone hides iv_honghong
            // when isRead is 0 and shows it otherwise.
            helper.setText(com.lm.module_login.R.id.tv_title, item.title)
                    .setGone(R.id.iv_honghong,item.isRead==0)
        }
    }

    /**
     * 长按弹窗设置
     */
    fun showWindow(view: View, position: Int) {
        // Any popup that is already showing is dismissed first, so only one is open at a time. It
        // is then reopened at the new anchor view and position.
        myPopWindow?.let {
            if (it.isShowing) {
                myPopWindow!!.dismiss()
            }
        }
        myPopWindow!!.showPopUp(view, position)
    }

    /**
     * Dismisses the popup only if it is showing. If the popup is already closed, nothing happens.
     */
    private fun dismissWindow() {
        myPopWindow?.let {
            if (it.isShowing) {
                myPopWindow!!.dismiss()
            }
        }
    }
}
