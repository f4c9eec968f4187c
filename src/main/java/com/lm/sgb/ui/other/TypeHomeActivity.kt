/*
 * Shows a service list for one category chosen by the caller, with a banner on top and a filter
 * popup. The category name and id come from the launching intent's extras, falling back to the
 * defaults when absent. They feed the child fragment, the header text and the banner request.
 * Banner data arrives through the view model's LiveData and is reduced to cover image URLs.
 * Confirming the popup posts a refresh event carrying the chosen type and sort names instead of
 * rebuilding the fragment. The popup is created in initJetView, so that must run before
 * initJetListener or the `!!` calls there throw.
 */
package com.lm.sgb.ui.other

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer

import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.eventbean.TypeRefreshBean
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.ui.main.mine.card.MyCardBagActivity
import com.lm.sgb.ui.other.fragment.TypeChildFragment
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.BannerLoader
import com.lm.sgb.widget.popwindow.ChoosePopWindow
import com.youth.banner.Banner
import com.youth.banner.BannerConfig

import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

/**
 *   分类服务页面
 */

class TypeHomeActivity : BaseJavaActivity<TypeHomeViewModel, TypeHomeRepository>() {

    /**
     * Both values are read in initJetView before the fragment, header, popup and banner request
     * use them. A missing key keeps the default, so a bare launch behaves like the default
     * category.
     */
    private var selectType = "生活"  //当前选择的类型
    private var typeId = "8"  //当前选择的类型id
    private var choosePopWindow: ChoosePopWindow? = null


    override fun initViewModel() = TypeHomeViewModel(repository)

    /**
     * The remote source wraps serviceManager and the local source wraps prefsHelper, and the view
     * model reaches both only through this repository.
     */
    override fun initRepository(): TypeHomeRepository {
        return TypeHomeRepository(
            TypeHomeRemoteDataSource(serviceManager),
            TypeHomeLocalDataSource(prefsHelper)
        )
    }

    /**
     * Going online only hides the empty layout without reloading anything, while going offline
     * just shows a toast.
     */
    override fun isNetwork(status: Boolean) {
        if (status) {
            findViewById<LinearLayout>(R.id.emptyLayout)!!.visibility = View.GONE
        } else {
            ToastBlack.showText(BaseKTApplication.sApplication, "请检查网络", false)
        }
    }

    override fun initJetView() {
        setStatusBarColor(findViewById<Toolbar>(R.id.tool_bar), true)
        findViewById<ImageView>(R.id.iv_cart).setImageDrawable(
            (CommonTool.tintDrawable(
                resources.getDrawable(R.drawable.bg_wait_pay_info),
                resources.getColor(R.color.qz1E)
            ))
        )

        //获取并设置类型
        if (intent.extras != null) {
            selectType = intent.extras!!.getString("SELECT_TYPE", "生活")
            typeId = intent.extras!!.getString("TYPE_ID", "8")
        }
        // Runs after the extras are read, so the fragment receives the resolved type rather than
        // the defaults.
        getNewFragment()
        findViewById<TextView>(R.id.header_te)!!.text = "$selectType" + "服务"
        //设置banner
        initBanner()

        choosePopWindow = ChoosePopWindow(this, 5)
        // The second argument is true only when the id equals "8", the same value as the default
        // id.
        choosePopWindow!!.setTypeName(selectType, typeId == "8")
    }

    /**
     * Uses replace rather than add, so calling it again swaps out the previous child instead of
     * stacking a new one. The commit is asynchronous.
     */
    fun getNewFragment() {
        var extra = Bundle()
        extra.putString("SELECT_TYPE", selectType)
        extra.putString("TYPE_ID", typeId)

        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        val fragment = TypeChildFragment().getInstance(extra)
        transaction.replace(
            R.id.base_fragment, fragment
        )
        transaction.commit()
    }

    private fun initBanner() {
        findViewById<Banner>(R.id.banner).isAutoPlay(true)
        // Each page stays for 3500 ms, and no indicator is drawn.
        findViewById<Banner>(R.id.banner).setDelayTime(3500)
        findViewById<Banner>(R.id.banner).setBannerStyle(BannerConfig.NOT_INDICATOR)
        findViewById<Banner>(R.id.banner).setImageLoader(BannerLoader())
    }

    override fun initJetData() {
        viewModel.getBanner(selectType)
    }

    override fun initJetListener() {
        //我的卡包
        findViewById<ImageView>(R.id.iv_cart).setOnClickListener {
            // An empty token counts as logged out, so the user goes to login instead of the card
            // bag.
            if (TextUtils.isEmpty(BaseApp.token)) {
                CommonTool.toLoginPage(this)
            } else {
                toNextPage(this, MyCardBagActivity::class.java)
            }
        }

        findViewById<ImageView>(R.id.iv_back)!!.setOnClickListener { finish() }

        findViewById<TextView>(R.id.tv_choose)!!.setOnClickListener {
            choosePopWindow!!.showPopView(findViewById<Toolbar>(R.id.tool_bar))
        }

        findViewById<RelativeLayout>(R.id.rl_search).setOnClickListener {
            var extra = Bundle()
            extra.putString("SELECT_TYPE", selectType)
            extra.putString("TYPE_ID", typeId)

        }
        choosePopWindow!!.setChooseInterface(object : ChoosePopWindow.ChooseInterface {
            override fun dismissed() {
            }

            override fun confirm(typeName: String, sortName: String) {
                // Receivers of EVENT_REFRESH_PROVIDE reload with these names; this activity's own
                // selectType and typeId stay unchanged.
                EventBusTool.post(EventMessage(EventCode.EVENT_REFRESH_PROVIDE, TypeRefreshBean(typeName, sortName))) //刷新数据
            }
        })
    }


    override fun observableViewModel() {
        viewModel.bannerList.observe(this, Observer {
            val images = ArrayList<String>()
            // A null or empty list leaves `images` empty, and the update below then clears any
            // banner shown before.
            if (it != null && it.size > 0) {
                for (i in 0 until it.size) {
                    images.add(it[i].coverImg)
                }
            }
            findViewById<Banner>(R.id.banner).update(images)
        })
    }

    override fun isImmersionBarEnabled() = true

    override fun setLayoutId() = R.layout.activity_type_home


}
