/*
 * Shows the contact list inside a toolbar screen and routes the toolbar's pop-up menu actions to
 * other pages. The view model gets a repository that joins a remote source and a local source.
 * initJetView builds the Menu, places the contact fragment and shows the right-hand toolbar image.
 * initJetListener then makes that image toggle the menu. Event-bus messages carrying the add or
 * new codes open AddBuddyActivity or NewColleagueActivity.
 */
package com.lm.sgb.ui.main.mine.colleague

import android.app.FragmentTransaction
import android.view.View
import android.widget.ImageView
import com.framework.utils.CommonTool
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.entity.ColleagueEntity
import com.lm.sgb.im.contact.ContactFragment
import com.lm.sgb.im.menu.Menu
import com.lm.sgb.ui.life.AddBuddyActivity
import com.lm.sgb.ui.main.mine.colleague.newcolleague.NewColleagueActivity
import com.lm.sgb.widget.dialog.TTSHDialog
import com.tencent.qcloud.tim.uikit.utils.FileUtil
import kotlinx.android.synthetic.main.activity_my_colleague_new.*
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

class MyColleagueActivity :
    BaseJavaActivity<ColleagueViewModel, ColleagueRepository>() {
    /**
     * Stays null until initJetView builds it, so the toggle in initJetListener depends on
     * initJetView running first.
     */
    private var mMenu: Menu? = null
    /**
     * The repository reaches the server through serviceManager and local preferences through
     * prefsHelper, both supplied by the base activity.
     */
    override fun initViewModel(): ColleagueViewModel = ColleagueViewModel(
        ColleagueRepository(
            ColleagueRemoteDataSource(serviceManager),
            ColleaugeLocalDataSource(prefsHelper)
        )
    )


    override fun observableViewModel() {

    }

    override fun initJetView() {
        setStatusBarColor(tool_bar, true)
        val item = findViewById<ImageView>(R.id.base_right_image)
        mMenu = Menu(
            this@MyColleagueActivity,
            tool_bar, 1
        )
        // The framework fragmentManager matches the android.app.FragmentTransaction type.
        // commitAllowingStateLoss lets the swap go through after state has been saved, but the
        // swap can then be lost on restore.
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.empty_view, ContactFragment())
            .commitAllowingStateLoss()
        FileUtil.initPath()
        // The shared right-hand toolbar image is turned on here; its click handler opens and
        // closes mMenu.
        item.visibility = View.VISIBLE
        item.setImageResource(R.drawable.icon_add_collague)
    }

    override fun initJetData() {
    }

    override fun setTitleData() {
        base_title.text = "联系人"
    }

    private fun initDialog(content: String) {
        ttshDialog = CommonTool.getNormalDialog(this@MyColleagueActivity, content, View.OnClickListener {
            if (it != null && it.id == R.id.btn_dialog_confirm) {
                viewModel.deleteBuddy(item?.colleagueId)
            }
            ttshDialog?.dismiss()

        })
    }

    override fun receiveEvent(event: EventMessage<*>) {
        // The base handling runs first, and codes not listed below are passed over here.
        super.receiveEvent(event)
        when (event.code) {
            EventCode.POPUP_ADD_FRIENDS -> {
                this@MyColleagueActivity.toNextPage(this, AddBuddyActivity::class.java)
            }
            EventCode.POPUP_NEW_FRIENDS -> {
                this@MyColleagueActivity.toNextPage(this, NewColleagueActivity::class.java)
            }
        }
    }

    /**
     * Returning true is what lets receiveEvent get bus messages at all.
     */
    override fun isRegisterEventBus(): Boolean = true

    override fun initJetListener() {
        ll_back.setOnClickListener {
            finish()
        }
        base_right_image.setOnClickListener {
            // mMenu!! throws if this click arrives before initJetView has set the menu.
            if (mMenu!!.isShowing)
                mMenu?.hide()
            else
                mMenu?.show()
        }

    }

    private var ttshDialog: TTSHDialog? = null
    private var item: ColleagueEntity? = null
    override fun setLayoutId(): Int = R.layout.activity_my_colleague_new

}
