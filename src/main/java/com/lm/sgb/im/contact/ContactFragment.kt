/*
 * Shows the user's contacts from the app server and lets them be opened or deleted. The ViewModel
 * is built when the fragment is created, from the application's injected ServiceManager and prefs
 * helper. onCreateView wires the adapter, the click handlers and the LiveData observers, and
 * onResume requests the list. A successful delete requests the list again, so colleagueDatas
 * refreshes the adapter both on resume and after deletions.
 */
package com.lm.sgb.im.contact

import android.app.Fragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.framework.base.BaseKTApplication
import com.framework.http.service.ServiceManager
import com.framework.utils.CommonTool
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.entity.ColleagueEntity
import com.lm.sgb.ui.main.mine.colleague.ColleagueAdapter
import com.lm.sgb.ui.main.mine.colleague.ColleagueRemoteDataSource
import com.lm.sgb.ui.main.mine.colleague.ColleagueRepository
import com.lm.sgb.ui.main.mine.colleague.ColleagueViewModel
import com.lm.sgb.ui.main.mine.colleague.ColleaugeLocalDataSource
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.dialog.TTSHDialog
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean

import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * 联系人列表。宿主 MyColleagueActivity 用 getFragmentManager() 加入，故为平台 Fragment。
 * 联系人来自应用服务器（ColleagueViewModel.getColleagueList），每次回到前台重新加载；
 * 点一项打开好友资料（IM 账号即手机号），长按确认后删除该联系人。
 */
class ContactFragment : Fragment() {
    private val viewModel = ColleagueViewModel(
        ColleagueRepository(
            ColleagueRemoteDataSource(BaseKTApplication.sApplication.direct.instance<ServiceManager>()),
            ColleaugeLocalDataSource(MyApplication.getPrefsHelper())
        )
    )
    private val adapter = ColleagueAdapter(ArrayList(), 1)
    private var ttshDialog: TTSHDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.contact_fragment, container, false)
        val list = view.findViewById<RecyclerView>(R.id.contact_list)
        list.layoutManager = LinearLayoutManager(activity)
        adapter.bindToRecyclerView(list)
        CommonTool.setemptyView(activity, R.drawable.null_contact_imag, adapter, "暂无联系人", false)
        adapter.setOnItemClickListener { _, _, position -> showProfile(adapter.getItem(position)) }
        adapter.setOnItemLongClickListener { _, _, position ->
            confirmDelete(adapter.getItem(position))
            true
        }
        // Observers are tied to the host activity's lifecycle, not to the fragment's view.
        val owner = activity as LifecycleOwner
        viewModel.colleagueDatas.observe(owner, Observer { adapter.setNewData(it) })
        viewModel.delSuccess.observe(owner, Observer {
            // The toast shows the server's message. Only resultCode 1 counts as success and
            // triggers a reload.
            ToastBlack.showText(BaseKTApplication.sApplication, it.message, it.resultCode == 1)
            if (it.resultCode == 1) viewModel.getColleagueList("1")
        })
        return view
    }

    override fun onResume() {
        super.onResume()
        viewModel.getColleagueList("1")
    }

    private fun showProfile(item: ColleagueEntity) {
        // The IM account is the contact's phone number. The nickname is copied so the profile page
        // can show it.
        val contact = ContactItemBean(item.phone)
        contact.nickname = item.nickname
        startActivity(Intent(activity, FriendProfileActivity::class.java).putExtra("content", contact))
    }

    private fun confirmDelete(item: ColleagueEntity) {
        // The prompt names the contact by nickname, or by phone when the nickname is null. Any
        // button closes the dialog, but only the confirm button deletes.
        ttshDialog = CommonTool.getNormalDialog(activity, "确定删除联系人" + (item.nickname ?: item.phone) + "？", View.OnClickListener {
            if (it.id == R.id.btn_dialog_confirm) {
                viewModel.deleteBuddy(item.colleagueId)
            }
            ttshDialog?.dismiss()
        })
        ttshDialog?.show()
    }
}
