/*
 * Opens a one-to-one chat in the IM chat layout. With type 1 it uses an id and name from the
 * intent, or fixed defaults when no identify extra is sent. With any other type it requests
 * customer-service information through the view model. When the result code is 1, it parses the
 * reply and opens the chat with the returned serviceId. The right title-bar icon shows only in
 * that second mode, and it dials the parsed service phone number.
 */
package com.lm.sgb.im

import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer

import sgb.lm.com.commonlib.entity.BaseEntity
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.entity.mine.CustomerServiceEntity
import com.lm.sgb.ui.main.mine.colleague.ColleagueRemoteDataSource
import com.lm.sgb.ui.main.mine.colleague.ColleagueRepository
import com.lm.sgb.ui.main.mine.colleague.ColleagueViewModel
import com.lm.sgb.ui.main.mine.colleague.ColleaugeLocalDataSource
import com.tencent.imsdk.TIMConversationType
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

import kotlinx.android.synthetic.main.activity_chat.*

class ChatActivity : BaseJavaActivity<ColleagueViewModel, ColleagueRepository>() {
    private var id = "f79df8cacdbd4f12be6c3ac049752509"
    private var name = "天天客服"
    // Read from the intent extra "type"; 1 means a direct chat with the intent's contact.
    private var type: Int = 1
    // Set only from the view model reply; while it is null, the phone button does nothing.
    private var objectByJson: CustomerServiceEntity? = null
    override fun initViewModel(): ColleagueViewModel = ColleagueViewModel(
        ColleagueRepository(
            ColleagueRemoteDataSource(serviceManager),
            ColleaugeLocalDataSource(prefsHelper)
        )
    )

    public override fun initJetView() {
        super<BaseJavaActivity>.initJetView()
        setStatusBarColor(to_er,true,true)
        type = intent.getIntExtra("type", type)

        var rightIcon = chat_layout.titleBar.rightIcon
        rightIcon.visibility = View.GONE
        if (type == 1) {
            // The name is read only when identify is present, so both defaults are replaced
            // together.
            if (intent.getStringExtra("identify") != null) {
                id = intent.getStringExtra("identify")
                name = intent.getStringExtra("name")
            }
            initchat()
        } else {
            viewModel.getinformation()
            rightIcon = chat_layout.titleBar.rightIcon
            rightIcon.visibility = View.VISIBLE
        }
    }

    private fun initchat() {
        val info = ChatInfo()
        info.id = id
        info.chatName = name
        // Single-user conversation; initDefault runs before setChatInfo.
        info.type = TIMConversationType.C2C
        chat_layout.initDefault()
        chat_layout.setChatInfo(info)
    }

    public override fun observableViewModel() {
        viewModel.actionSuccess.observe(this, Observer<BaseEntity<Any>> {
            // Any other result code is ignored and no chat is opened.
            if (1 == it.resultCode) {
                objectByJson = GsonTool.getObjectByJson(
                    it.data as String?,
                    CustomerServiceEntity::class.java
                ) as CustomerServiceEntity
                // If parsing gives null, the default id stays and the chat still opens.
                if (objectByJson != null) {
                    id = objectByJson!!.serviceId
                }
                initchat()
            }
        })
    }


    public override fun initJetListener() {

        chat_layout.titleBar.setOnRightClickListener {
            // An empty or missing phone number places no call.
            if (!TextUtils.isEmpty(objectByJson?.serviceTel)){
                CommonTool.callPhone(this, objectByJson?.serviceTel!!)
            }
        }

    }

    override fun setLayoutId(): Int = R.layout.activity_chat

}
