/*
 * Shows how many people were invited and two tabs, each holding an InviteFriendsUserListFragment
 * for one user type. initJetView reads the starting total from the intent extras, and initJetData
 * puts it on screen, so initJetView has to run first. initJetData then builds the pager and the
 * tab navigator. The fragments post their totals on the event bus, and receiveEvent uses them to
 * replace the total and rebuild the tab titles.
 */
package com.lm.sgb.ui.main.fragment.mine.DistributionCenter

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.ui.order.provide.FmPagerAdapter

import kotlinx.android.synthetic.main.activity_invitefriendslist.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import org.jetbrains.anko.textColor

import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

class InviteFriendsListActivity : BaseJavaActivity<DistributionCenterViewModel, DistributionCenterRepository>() {
    private var totalPersonCount: String? = null
    /**
     * Tab titles with counts that start at zero. Index 0 and 1 line up with the type 1 and type 2
     * fragments at the same pager positions, and receiveEvent rewrites both.
     */
    val mDataList = arrayOf("普通用户(0)", "商家用户(0)")
    private var commonNavigator: CommonNavigator? = null
    private lateinit var pagerAdapter: FmPagerAdapter
    override fun initViewModel(): DistributionCenterViewModel {
        return DistributionCenterViewModel(DistributionCenterRepository(DistributionCenterRemoteDataSource(serviceManager),DistributionCenterLocalDataSource(prefsHelper)))
    }

    override fun setLayoutId(): Int {
            return R.layout.activity_invitefriendslist
        }

    /**
     * Without this registration, receiveEvent gets no counts from the fragments and the titles
     * stay at zero.
     */
    override fun isRegisterEventBus(): Boolean {
        return true}


    override fun initJetView() {
       var bundle=intent.getExtras();
        // The default "0" covers a missing key, but with no extras bundle at all the field stays
        // null.
        totalPersonCount=bundle?.getString("totalPersonCount", "0")
        tool_bar.background=ContextCompat.getDrawable(this, R.drawable.distributioncenter_bg)
        setStatusBarColor(tool_bar,true)
     
        base_title.text="已邀请用户"
        base_title.textColor = ContextCompat.getColor(this,R.color.white)
        base_left_imgage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_back_white))
    }


    override fun initJetData() {
        // Shows the count passed in by the intent until a fragment posts fresher totals.
        total_people_te.text=totalPersonCount
        var fragmentList = mutableListOf<Fragment>()
        // The argument becomes the fragment's mType: 1 labels rows with registration time, and 2
        // with shop opening time.
        fragmentList.add(InviteFriendsUserListFragment(1))
        fragmentList.add(InviteFriendsUserListFragment(2))

        pagerAdapter = FmPagerAdapter(fragmentList, supportFragmentManager);
        viewPager.adapter = pagerAdapter
       viewPager.setNoScroll(false)

        commonNavigator = CommonTool.setTabConfig(this,mDataList.toList(),30, R.color.qz78, R.color.qzF60,4,50,2,R.color.qzF60,true,viewPager)
        // In MagicIndicator, adjust mode spreads the tabs evenly across the width.
        commonNavigator?.setAdjustMode(true)
        magicTab.setNavigator(commonNavigator)
        // Keeps the indicator in step with pager swipes and page changes.
        ViewPagerHelper.bind(magicTab, viewPager)
    }

    override fun initJetListener() {
        ll_back.setOnClickListener { this.finish() }
    }


    override fun receiveEvent(event: EventMessage<*>) {
        super.receiveEvent(event)
        // Invited user counts posted by InviteFriendsUserListFragment
        if (event.code==EventCode.SIMULTANEOUS_DISTRIBUTION){
            // Throws ClassCastException if an event with this code carries anything other than a
            // PeopleEntity.
            var  peopleentity = event.data as PeopleEntity
            KLog.e("-----peopleentity=" +  GsonTool.toJsonStr(peopleentity))

            total_people_te.text =  peopleentity.totalPersonCount
            // A totalNormalUserCount of "3", for example, gives "普通用户(3)".
            mDataList [0] ="普通用户(" + peopleentity.totalNormalUserCount + ")"
            mDataList [1] ="商家用户(" + peopleentity.totalMerchantCount + ")"
            // setTabConfig gets a copy of mDataList through toList(), so changing the array alone
            // leaves the shown titles as they were. The navigator is rebuilt from the new titles
            // and set again; magicTab stays bound to viewPager from initJetData.
            commonNavigator = CommonTool.setTabConfig(this,mDataList.toList(),30, R.color.qz78, R.color.qzF60,4,50,2,R.color.qzF60,true,viewPager)
            magicTab.setNavigator(commonNavigator)
            // A new navigator would otherwise show its default selection, so it is pointed at the
            // page the pager is already on.
            magicTab.onPageSelected(viewPager.currentItem)
       }
    }
}
