/*
 * Shows a home page whose one click target sends the user, based on certification statuses and
 * store id from their profile, to publishing, opening a shop, or a pay-result page. initData asks
 * MineViewModel for user info, and observableViewModel caches it in userData and then fetches the
 * user's shop with the session token, copying identity fields from userData into shopentity. The
 * click listener reads both cached values, so routing uses whatever the last successful loads left
 * there. Data reloads each time the fragment becomes visible or resumes while visible.
 */
package com.lm.sgb.ui.activity.main

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.Observer

import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.entity.life.ShopEntity
import com.lm.sgb.ui.main.fragment.mine.MineViewModel
import com.lm.sgb.ui.main.fragment.mine.mineKodeinModule
import com.lm.sgb.ui.order.pay.PayResultActivity
import com.lm.sgb.ui.release.ReleaseActivity
import com.lm.sgb.ui.shop.OpenShopActivity
import com.lm.sgb.ui.shop.OpenShopActivity_four

import org.kodein.di.Kodein
import org.kodein.di.generic.instance

import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.base.fragment.BaseMVVMFragment
import sgb.lm.com.commonlib.entity.UserEntity
import sgb.lm.com.commonlib.tools.KLog

class HomeAddFragment : BaseMVVMFragment() {
    /**
     * Extends the parent container and adds mineKodeinModule, which is what lets the MineViewModel
     * below be resolved.
     */
    override val kodein = Kodein.lazy {
        extend(parentKodein)
        import(mineKodeinModule)
    }

    val viewModel by instance<MineViewModel>()

    override fun getLayoutId(): Int = R.layout.activity_home_add_fragment

    /**
     * Only read as a non-null gate before reloading in setUserVisibleHint.
     */
    val prefsHelper = MyApplication.getPrefsHelper()

    /**
     * Cached profile from the last successful user-info response; stays null until one arrives.
     */
    private var userData: UserEntity? = null
    /**
     * Cached shop with profile fields merged in; stays null until a shop response with data is
     * parsed.
     */
    private var shopentity: ShopEntity? = null
    override fun initView() {
        val statusBar = view!!.findViewById<View>(R.id.status_bar)
        setStatusBarColor(statusBar, true)
    }

    override fun initData() {
        viewModel.getUserInfo_2()
    }

    override fun observableViewModel() {
        // Any result code other than 1 keeps the previous userData and skips the shop request, so
        // the shop is always fetched after the profile it merges from.
        viewModel.userInfo.observe(this, Observer {
            sgb.lm.com.commonlib.tools.KLog.e("--个人用户信息=${GsonTool.toJsonStr(it)}")
            if (it.resultCode == 1) {
                userData = it.data
                getUserShopInfo()
            }
        })
    }

    private fun getUserShopInfo() {
        // Without a token no request is sent, and shopentity keeps its previous value.
        BaseApp.token?.also {
            NetPublicTool.getMyShopInfo(it, object : StringObserver() {
                override fun onSuccess(json: String) {
                    val result = GsonTool.getResult(json)
                    if (result.resultCode == 1&&result.data!=null) {

                        shopentity = GsonTool.getObjectByJson(
                            result.data as String,
                            ShopEntity::class.java
                        ) as ShopEntity
                        // Copies identity and company fields onto the shop so that the map built
                        // from shopentity for the next page carries them. If userData is null,
                        // each copied field becomes null.
                        shopentity?.personalHandCardImg = userData?.personalHandCardImg
                        shopentity?.personalTrueName = userData?.personalTrueName
                        shopentity?.personalFaceCardImg = userData?.personalFaceCardImg
                        shopentity?.personalBackCardImg = userData?.personalBackCardImg
                        shopentity?.personalCardNo = userData?.personalCardNo
                        shopentity?.companyBusinessLicenseImg =
                            userData?.companyBusinessLicenseImg
                        shopentity?.companyLeader = userData?.companyLeader
                        shopentity?.companyName = userData?.companyName
                        shopentity?.companyAddress = userData?.companyAddress
                        shopentity?.companyPhone = userData?.companyPhone

                    }
                }

                // Failures are ignored, so a null shopentity yields null "phone" and "map" values
                // in the click handler.
                override fun onFail(e: Throwable) {
                }
            })
        }
    }

    override fun initListener() {
        view!!.findViewById<LinearLayout>(R.id.provide_services_ll)
            .setOnClickListener {
                if (CommonTool.isLogin()) {
                    CommonTool.toLoginPage(activity!!)
                    return@setOnClickListener
                }

                // If status "3" is set but storeId is empty, control falls through to the branches
                // below.
                if ("3" == (userData?.companyCerStatus)
                    || "3" == (userData?.personalCerStatus)
                ) {//已经开通商铺
                    if (!TextUtils.isEmpty(userData?.storeId)) {
                        startActivity(Intent(activity!!, ReleaseActivity::class.java))
                        return@setOnClickListener
                    }
                }
                val bundle = Bundle()
                // An empty or null storeId always leads to OpenShopActivity, whatever the
                // statuses.
                if (!TextUtils.isEmpty(userData?.storeId)) {
                    if ("1" == (userData?.companyCerStatus)
                        && ("1"== (userData?.personalCerStatus))
                    ) {//新开店
                        toNextPage(activity!!, OpenShopActivity::class.java)
                    } else if ("5" == (userData?.companyCerStatus) || "5" == (userData?.personalCerStatus)) {
                        bundle.putString("title", if ("5" == (userData?.companyCerStatus)) "公司开店" else "个人开店")
                        bundle.putString("shopid", userData?.storeId)
                        bundle.putString("phone", shopentity?.linkmanMobile)
                        bundle.putString("map", CommonTool.anyTurnMap(shopentity))
                        toNextPageArgument(
                            activity!!, OpenShopActivity_four::class.java, bundle
                        )
                    } else {
                        // Other status pairs go to PayResultActivity with type 7. "isReview" comes
                        // from the first match in this order: company "2", personal "2", company
                        // "4", personal "4". So company "4" with personal "2" gives "2", and no
                        // match leaves the key out.
                        bundle.putString("map", CommonTool.anyTurnMap(shopentity))
                        bundle.putInt("type", 7)
                        if ("2"== (userData?.companyCerStatus)) {
                            bundle.putString("isReview", "2")
                        } else if ("2"== (userData?.personalCerStatus)) {
                            bundle.putString("isReview", "2")
                        } else if ("4"== (userData?.companyCerStatus)) {
                            bundle.putString("isReview", "4")
                        } else if ("4"== (userData?.personalCerStatus)) {
                            bundle.putString("isReview", "4")
                        }
                        toNextPageArgument(
                            context!!, PayResultActivity::class.java, bundle
                        )
                    }
                } else {
                    toNextPage(
                        activity!!, OpenShopActivity::class.java
                    )
                }

            }
    }

    private var isvisibletouser = false
    /**
     * Tracks visibility for onResume and reloads the profile on becoming visible.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        KLog.e("-----isVisibleToUser是否可见${isVisibleToUser}")
        isvisibletouser = isVisibleToUser
        if (isvisibletouser && prefsHelper != null) {
            initData()
        }
    }

    /**
     * Reloads only when the last visibility hint was true, so returning from a launched page
     * refreshes the statuses.
     */
    override fun onResume() {
        super.onResume()
        if (isvisibletouser) {
            initData()
        }
    }
}
