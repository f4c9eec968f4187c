/*
 * Shows a detail screen of three PaymentFragment pages in a NoScrollViewPager, with a
 * MagicIndicator tab bar titled from CHANNELS. initRepository builds the repository from a remote
 * source over serviceManager and a local source over prefsHelper. initViewModel wraps that
 * repository in the view model. initJetView creates the pages, sets the pager adapter and then
 * binds the tab navigator to that pager.
 */
package com.lm.sgb.ui.main.mine.wallet.payment

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.framework.utils.CommonTool
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.ui.custom.NoScrollViewPager
import com.lm.sgb.ui.order.provide.FmPagerAdapter
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper

class PaymentDetailActivity : BaseJavaActivity<PaymentDetailViewModel, PaymentDetailRepository>() {
    /**
     * Titles pair with pages by index, so the first title goes with PaymentFragment(0), the second
     * with PaymentFragment(2) and the third with PaymentFragment(1).
     */
    private val mDataList: List<String> = listOf(*CHANNELS)

    private lateinit var pagerAdapter: FmPagerAdapter

    companion object {
        private val CHANNELS = arrayOf("全部", "支出", "收入")
    }

    override fun initViewModel(): PaymentDetailViewModel {
        return PaymentDetailViewModel(repository)
    }

    override fun initRepository(): PaymentDetailRepository {
        return PaymentDetailRepository(PaymentDetailRemoteDataSource(serviceManager), PaymentDetailLocalDataSource(prefsHelper))
    }

    override fun initJetView() {
        setStatusBarColor(findViewById<Toolbar>(R.id.tool_bar), true)
        val list = ArrayList<Fragment>()
        // The page arguments run 0, 2, 1, not in order, and this sequence must match the title
        // order in mDataList.
        list.add(PaymentFragment(0))
        list.add(PaymentFragment(2))
        list.add(PaymentFragment(1))
        pagerAdapter = FmPagerAdapter(list, supportFragmentManager)
        val viewPager = findViewById<NoScrollViewPager>(R.id.viewPager)!!
        viewPager.adapter = pagerAdapter
        viewPager.setNoScroll(false)
        val navigator = CommonTool.setTabConfig(this, mDataList, 30, R.color.qz78, R.color.qzF60, 4, 50, 2, R.color.qzF60, true, viewPager)
        navigator.setAdjustMode(true)
        val magicTab = findViewById<MagicIndicator>(R.id.magicTab)!!
        magicTab.setNavigator(navigator)
        // ViewPagerHelper.bind forwards the pager's page-change events to the indicator, so
        // swiping between pages moves the highlighted tab.
        ViewPagerHelper.bind(magicTab, viewPager)

    }

    override fun setLayoutId(): Int {
        return R.layout.activity_payment_detail
    }

    override fun setTitleData() {
        findViewById<TextView>(R.id.base_title)!!.text = "明细"
        // The back control closes the activity with finish.
        findViewById<LinearLayout>(R.id.ll_back)!!.setOnClickListener { finish() }
    }
}
