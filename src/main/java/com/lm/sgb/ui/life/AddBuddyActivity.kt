/*
 * A search screen that looks up a user or a group by a numeric ID and sends a contact or join
 * request for the result. mIsGroup is read from the "isGroup" intent extra in setQueryHint and
 * stays false until then. So group mode depends on that call happening before a search or a click.
 * Group searches query the IM SDK directly and fill the adapter. User searches go through the view
 * model, and their result comes back on the refreshMyOrderData observer. Pressing the agree button
 * on a result row either applies to join the group or asks the view model to send a contact
 * request.
 */
package com.lm.sgb.ui.life

import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.framework.base.BaseKTApplication
import com.framework.utils.GsonTool
import com.lm.sgb.R
import com.lm.sgb.entity.life.AddBuddyEntity
import com.lm.sgb.ui.search.BaseSearchActivity
import com.lm.sgb.ui.search.BaseSearchViewModel
import com.lm.sgb.ui.toast.ToastBlack
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.TIMGroupManager
import com.tencent.imsdk.TIMValueCallBack
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult
import com.tencent.imsdk.friendship.TIMFriendRequest
import com.tencent.imsdk.friendship.TIMFriendResult
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import sgb.lm.com.commonlib.tools.KLog

class AddBuddyActivity : BaseSearchActivity() {
    /**
     * Created in setSearchAdapter. Every search path replaces its data with a list of at most one
     * entry.
     */
    private var clubCardAdapter: AddbuddyAdapter? = null
    /**
     * Defaults to false when the activity has no extras.
     */
    private var mIsGroup = false
    override fun setSearchAdapter(): BaseQuickAdapter<*, *> {
        clubCardAdapter = AddbuddyAdapter(java.util.ArrayList())
        // The listener must be set after the adapter is assigned, because setlistener uses a safe
        // call and would do nothing on a null adapter.
        setlistener()
        return clubCardAdapter!!
    }

    override fun setQueryHint(): String {
        if (intent?.extras != null) {
            // getBoolean yields false when the key is absent.
            mIsGroup = intent.extras!!.getBoolean("isGroup")
        }
        // This hint and mIsGroup keep the chosen mode for the rest of the activity.
        return if (mIsGroup) "搜索群聊账号" else "搜索账号"
    }

    override fun setEnableLoadMore(): Boolean {
        return false
    }

    override fun setIsvisible(): Boolean {
        return false
    }

    override fun searchTextChangeData(queryData: String?) {

    }

    /**
     * firstTypeId is not used; only the query text and mIsGroup decide the path.
     */
    override fun searchData(queryData: String, firstTypeId: String) {
        if (mIsGroup) {
            // The typed text is used as the group ID for a single-ID lookup.
            val groupList = ArrayList<String>();
            groupList.add(queryData);
            TIMGroupManager.getInstance().getGroupInfo(groupList, object : TIMValueCallBack<List<TIMGroupDetailInfoResult>> {
                override fun onSuccess(timGroupDetailInfoResults: List<TIMGroupDetailInfoResult>) {
                    // Only the first result is shown. An empty result list leaves the previous
                    // rows in place and shows no message.
                    if (!timGroupDetailInfoResults.isEmpty()) {
                        val it = timGroupDetailInfoResults[0]
                        var listShow = ArrayList<AddBuddyEntity>()
                        listShow.add(AddBuddyEntity(queryData, it.getGroupName(), it.getFaceUrl()))
                        KLog.e("---it" + GsonTool.toJsonStr(it))
                        clubCardAdapter?.setNewData(listShow)
                    }
                }

                // A lookup failure only shows a toast and does not clear earlier rows.
                override fun onError(code: Int, desc: String) {
                    KLog.e("loadGroupPublicInfo failed, code: $code|desc: $desc")
                    ToastBlack.showText(BaseKTApplication.sApplication, "没有找到该群", false)
                }
            })
        } else {
            // The user search answer arrives on refreshMyOrderData, handled in
            // observableViewModel.
            viewModel?.searchList(queryData, this)
        }
    }

    override fun observableViewModel() {
        super.observableViewModel()
        (viewModel as BaseSearchViewModel).refreshMyOrderData.observe(this, Observer {
            // The payload is parsed into an AddBuddyEntity before resultCode is checked, so
            // parsing runs even for a failed response.
            val data = it.data as String
            var buddyBean: AddBuddyEntity =
                GsonTool.getObjectByJson(data, AddBuddyEntity::class.java) as AddBuddyEntity
            var listShow = ArrayList<AddBuddyEntity>()
            listShow.add(buddyBean)
            KLog.e("---it" + GsonTool.toJsonStr(it))
            // A result code of 1 counts as success. Any other code swaps the list for the empty
            // layout and leaves the adapter data unchanged.
            if (it.resultCode != 1) {
                findViewById<LinearLayout>(R.id.emptyLayout)?.visibility = View.VISIBLE
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.emptyLayout)?.visibility = View.GONE
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.visibility = View.VISIBLE
                clubCardAdapter?.setNewData(listShow)
            }
        })
        (viewModel as BaseSearchViewModel).Sendmessage.observe(this, Observer {
            // Only a successful contact request shows the server message; failures produce no
            // feedback here.
            if (it.resultCode == 1) {
                var message = it.message
                ToastBlack.showText(BaseKTApplication.sApplication, message, true);

            }
        })
    }
    fun setlistener() {
        clubCardAdapter?.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as AddBuddyEntity
            when (view.id) {
                // Only the agree button is handled. A group is asked to join through the IM SDK; a
                // user gets a contact request on the server, answered through Sendmessage.
                R.id.btn_agree -> {
                    if (mIsGroup) {
                        addGroup(item.Groupid)
                    } else {
                        // The contact request is sent by appuserId, and its answer is handled by
                        // the Sendmessage observer.
                        viewModel?.addMessage(item.appuserId, this)
                    }
                }
            }

        }
    }

    override fun getinputType(): Int {
        // Limits the search box to the number keyboard, matching ID-based lookup.
        return InputType.TYPE_CLASS_NUMBER
    }

    /**
     * 添加好友.
     */
    fun addFriend(phone: String) {
        // The phone string is passed as the request's target identifier.
        val timFriendRequest = TIMFriendRequest(phone)
        timFriendRequest.addWording = "请求加为好友"
        timFriendRequest.addSource = "android"
        TIMFriendshipManager.getInstance().addFriend(timFriendRequest, object : TIMValueCallBack<TIMFriendResult?> {
            override fun onError(i: Int, s: String) {
                KLog.e("addFriend err code = $i, desc = $s")
                ToastBlack.showText(BaseKTApplication.sApplication, "Error code = $i, desc = $s", true)
            }

            override fun onSuccess(timFriendResult: TIMFriendResult?) {
                KLog.i("addFriend success result = " + timFriendResult!!)
                // Each listed result code maps to its own toast, and unknown codes show the raw
                // code and info text.
                when (timFriendResult!!.resultCode) {
                    0 -> ToastBlack.showText(BaseKTApplication.sApplication, "添加成功", true)
                    30001 ->
                        if (TextUtils.equals(timFriendResult!!.getResultInfo(), "Err_SNS_FriendAdd_Friend_Exist")) {
                            ToastBlack.showText(BaseKTApplication.sApplication, "对方已是您的好友", false)
                        } else {
                            ToastBlack.showText(BaseKTApplication.sApplication, "您的好友数已达系统上限", false)
                        }
                    30010 -> ToastBlack.showText(BaseKTApplication.sApplication, "您的好友数已达系统上限", false)
                    30014 -> ToastBlack.showText(BaseKTApplication.sApplication, "对方的好友数已达系统上限", false)
                    30539 -> ToastBlack.showText(BaseKTApplication.sApplication, "等待好友审核同意", false)
                    30515 -> ToastBlack.showText(BaseKTApplication.sApplication, "被加好友在自己的黑名单中", false)
                    30516 -> ToastBlack.showText(BaseKTApplication.sApplication, "对方已禁止加好友", false)
                    30525 -> ToastBlack.showText(BaseKTApplication.sApplication, "您已被被对方设置为黑名单", false)
                    else -> ToastBlack.showText(BaseKTApplication.sApplication, timFriendResult.resultCode.toString() + " " + timFriendResult.resultInfo, false)
                }
                // The screen closes after any successful callback, whatever result code was
                // returned. On onError the screen stays open.
                finish()
            }
        })
    }

    fun addGroup(groupId: String) {
        // The join request carries a fixed application message. Success closes the screen, while
        // an error keeps it open so the user can retry.
        TIMGroupManager.getInstance().applyJoinGroup(groupId, "加入群聊申请", object : TIMCallBack {
            override fun onError(i: Int, s: String) {
                KLog.e("addGroup err code = $i, desc = $s")
                ToastBlack.showText(BaseKTApplication.sApplication, "Error code = $i, desc = $s", false)
            }

            override fun onSuccess() {
                KLog.e("addGroup success")
                ToastUtil.toastShortMessage("加群请求已发送")
                finish()
            }
        })
    }
}
