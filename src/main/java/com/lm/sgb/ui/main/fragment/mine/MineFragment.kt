/*
 * Builds the Mine tab: a user header, three four-column function grids (merchant, common, other)
 * and shortcut rows, each opening another page. observableViewModel saves each successful user
 * response to BaseApp.mCache under "MineFragment" and to BaseApp.userinfo, and cachedUser reads it
 * back when showUser redraws. onResume redraws from stored data and requests fresh info through
 * getUserInfo_2. Grid taps are routed by title through openFunction. The scan button starts a
 * capture screen, and onActivityResult turns its result into a payment dialog.
 */
package com.lm.sgb.ui.main.fragment.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.lm.sgb.entity.life.ShopEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lm.sgb.R
import com.lm.sgb.app.Config
import com.lm.sgb.app.MyApplication
import com.lm.sgb.entity.mine.CommonFunctionsEntity
import com.lm.sgb.luckpan.utils.GlideUtil
import com.lm.sgb.ui.main.fragment.mine.adapter.CommonFunctionsAdapter
import com.lm.sgb.ui.main.fragment.mine.management.ManagementLayout
import com.lm.sgb.ui.main.fragment.mine.order.UserOrderProvideActivity
import com.lm.sgb.ui.main.mine.card.MyCardBagActivity
import com.lm.sgb.ui.main.mine.mycollection.MyCollectionActivity
import com.lm.sgb.ui.main.mine.wallet.MyWalletActivity
import com.lm.sgb.ui.release.ReleaseActivity
import com.lm.sgb.ui.shop.ShopActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.dialog.TransparentDialingActivity
import com.lm.sgb.ui.vipcard.VipManagementActivity
import com.lm.sgb.widget.dialog.TTSHDialog

import kotlinx.android.synthetic.main.fragment_mine.*

import org.kodein.di.Kodein
import org.kodein.di.generic.instance

import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.base.fragment.BaseMVVMFragment
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.entity.UserEntity
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

/**
 * 我的：用户头部、店铺管理（有店铺时）、按用户类型的常用功能（ManagementLayout），每项打开对应页面；
 * 未登录时头部和各项都先去登录。
 */
class MineFragment : BaseMVVMFragment() {

    /**
     * Lazily extends the parent container and adds mineKodeinModule, which supplies viewModel.
     */
    override val kodein: Kodein = Kodein.lazy {
        extend(parentKodein)
        import(mineKodeinModule)
    }

    /**
     * Resolved from kodein on first access.
     */
    val viewModel: MineViewModel by instance()

    /** 版本（服务器地址）切换弹窗，由 VersionDialogClickListener 创建和关闭 */
    var versionDialog: TTSHDialog? = null
    var itemString: String? = ""
    /**
     * Copied from Config.position once, when the fragment is constructed.
     */
    var urlposition: Int = Config.position

    /**
     * The three grid adapters start with empty lists in initView, and showUser fills them.
     */
    private var merchantAdapter: CommonFunctionsAdapter? = null
    private var commonAdapter: CommonFunctionsAdapter? = null
    private var otherAdapter: CommonFunctionsAdapter? = null
    /**
     * The user last drawn by showUser; it is null when the header shows the login entry.
     * openFunction reads the referee code and nickname from it.
     */
    private var user: UserEntity? = null
    /**
     * The 0..2 user type from the last showUser; "我的账单" decides the bill side from it.
     */
    private var menuType = 0

    override fun getLayoutId(): Int = R.layout.fragment_mine

    private val SCAN_CODE = 0x5CA

    override fun initView() {
        setStatusBarColor(status_bar, true)
        merchantAdapter = CommonFunctionsAdapter(ArrayList())
        commonAdapter = CommonFunctionsAdapter(ArrayList())
        otherAdapter = CommonFunctionsAdapter(ArrayList())
        // The adapters were assigned just above, so these `!!` operators find non-null values.
        bindGrid(mine_merchant_rv, merchantAdapter!!)
        bindGrid(mine_common_rv, commonAdapter!!)
        bindGrid(mine_other_rv, otherAdapter!!)
    }

    private fun bindGrid(recyclerView: RecyclerView, adapter: CommonFunctionsAdapter) {
        // Four items per row, with nested scrolling off so the enclosing page does the scrolling.
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.isNestedScrollingEnabled = false
        adapter.bindToRecyclerView(recyclerView)
        // Each item is cast to CommonFunctionsEntity, and its Title selects the target page.
        adapter.setOnItemClickListener { a, _, position ->
            openFunction((a.getItem(position) as CommonFunctionsEntity).Title)
        }
    }

    override fun initData() {
        // Draws from stored data before any server reply arrives.
        showUser()
    }

    override fun observableViewModel() {
        viewModel.userInfo.observe(this, Observer {
            // Replies with another resultCode or with no data are ignored, and the header keeps
            // its previous content.
            if (it.resultCode == 1 && it.data != null) {
                // The whole response, not only the user, is stored, and cachedUser parses it back
                // as BaseEntity<UserEntity>.
                BaseApp.mCache?.put("MineFragment", GsonTool.toJsonStr(it))
                BaseApp.userinfo(GsonTool.toJsonStr(it.data))
                showUser()
            }
        })
    }

    override fun initListener() {
        mine_title.setOnClickListener(VersionDialogClickListener(this))
        mine_setting.setOnClickListener { open("com.lm.sgb.ui.main.mine.setting.SettingActivity") }
        mine_scan.setOnClickListener {
            // SCAN_CODE tags this request so that onActivityResult handles only its result.
            if (checkLogin()) startActivityForResult(Intent(requireContext(), CustomMadeCaptureActivity::class.java), SCAN_CODE)
        }
        mine_header.setOnClickListener {
            if (checkLogin()) open("com.lm.sgb.ui.main.mine.info.MyInfoActivity")
        }
        mine_order.setOnClickListener {
            // 订单页的 fragment 要求参数里有 "index"（打开的标签页）
            if (checkLogin()) toNextPageArgument(requireActivity(), UserOrderProvideActivity::class.java, Bundle().apply { putInt("index", 0) })
        }
        mine_wallet.setOnClickListener {
            if (checkLogin()) toNextPage(requireActivity(), MyWalletActivity::class.java)
        }
        mine_collection.setOnClickListener {
            if (checkLogin()) toNextPage(requireActivity(), MyCollectionActivity::class.java)
        }
        mine_access_record.setOnClickListener {
            if (checkLogin()) open("com.lm.sgb.ui.activity.mine.AccessRecordActivity")
        }
        mine_order_provide.setOnClickListener {
            if (checkLogin()) open("com.lm.sgb.ui.order.provide.OrderProvideActivity")
        }
        mine_release_record.setOnClickListener {
            if (checkLogin()) open("com.lm.sgb.ui.main.mine.releaserecord.ReleaseRecordActivity")
        }
    }

    /** 每次回到本页（登录、改资料、退出登录之后）都按存储的用户重画，并向服务器刷新用户信息；登录时请首页刷新用户和店铺 */
    override fun onResume() {
        super.onResume()
        showUser()
        viewModel.getUserInfo_2()
        if (!CommonTool.isLogin()) EventBusTool.post(EventMessage<Any>(EventCode.EVENT_REFRESH_INFORMATION))
    }

    /**
     * 头部和菜单：未登录显示登录入口；登录后优先用 HomeActivity 缓存的最新用户信息，否则用登录时保存的用户。
     */
    private fun showUser() {
        // The synthetic view references below need a view, and the user-info observer is tied to
        // the fragment, not to its view.
        if (view == null) return
        // When a user is shown, the cached server response wins over BaseApp.user.
        val current: UserEntity? = if (CommonTool.isLogin()) null else cachedUser() ?: BaseApp.user
        user = current
        if (current == null) {
            mine_avatar.setImageResource(R.drawable.null_avatar_imag)
            mine_nickname.text = "登录/注册"
            mine_phone.text = ""
        } else {
            GlideUtil.Fillet(R.drawable.null_avatar_imag, requireContext(), current.logoImg, mine_avatar)
            // An empty nickname falls back to the phone number.
            mine_nickname.text = if (TextUtils.isEmpty(current.nickname)) current.phone else current.nickname
            mine_phone.text = CommonTool.stringEmpty(current.phone)
        }
        // A non-empty storeId shows the merchant grid; a null user gives no store and an empty
        // merchant grid.
        val isShop = !TextUtils.isEmpty(current?.storeId)
        mine_merchant_ll.visibility = if (isShop) View.VISIBLE else View.GONE
        merchantAdapter?.setNewData(if (isShop) ManagementLayout.getMerchantfunction() else ArrayList())
        // 0、1、2 以外的类型得到空菜单，按普通用户处理
        val type = current?.userType?.toIntOrNull()?.takeIf { it in 0..2 } ?: 0
        menuType = type
        commonAdapter?.setNewData(ManagementLayout.getCommonFunctionsList(type))
        // 类型 1、2 的菜单已含分销中心、邀请好友、客服中心，只有类型 0 另列其他功能
        mine_other_ll.visibility = if (type == 0) View.VISIBLE else View.GONE
        otherAdapter?.setNewData(if (type == 0) ManagementLayout.getCommonOtherList() else ArrayList())
    }

    private fun cachedUser(): UserEntity? {
        // A missing or empty cache entry gives null, so showUser falls back to BaseApp.user.
        val json = BaseApp.mCache?.getAsString("MineFragment")
        if (TextUtils.isEmpty(json)) return null
        // Malformed cached JSON makes Gson throw JsonSyntaxException here.
        return Gson().fromJson<BaseEntity<UserEntity>>(json, object : TypeToken<BaseEntity<UserEntity>>() {}.type)?.data
    }

    /**
     * Returns true to let the caller continue; on false it has already shown the toast and opened
     * the login page.
     */
    private fun checkLogin(): Boolean {
        if (CommonTool.isLogin()) {
            ToastBlack.showText(BaseKTApplication.sApplication, "请先登录", false)
            CommonTool.toLoginPage(requireActivity())
            return false
        }
        return true
    }

    /** 功能项：标题即 ManagementLayout 中的名称 */
    private fun openFunction(title: String?) {
        // Every function item passes the same check as the shortcut rows.
        if (!checkLogin()) return
        val prefsHelper = MyApplication.getPrefsHelper()
        val bundle = Bundle()
        when (title) {
            "上传商品" -> toNextPage(requireActivity(), ReleaseActivity::class.java)
            "店铺管理" -> {
                // The shop id comes from prefsHelper.sellerId, not from the shown user's storeId.
                bundle.putString("shopid", prefsHelper.sellerId)
                toNextPageArgument(requireActivity(), ShopActivity::class.java, bundle)
            }
            "收付款码" -> open("com.lm.sgb.ui.main.mine.qrcode.QRCodeCollectionActivity")
            "店铺会员卡" -> {
                // Parses the stored shop JSON; `?.` passes null when no ShopEntity comes back.
                bundle.putString("openingMember", GsonTool.getObjectByJson(prefsHelper.shopInfo, ShopEntity::class.java)?.openingMember)
                toNextPageArgument(requireActivity(), VipManagementActivity::class.java, bundle)
            }
            "联系人" -> open("com.lm.sgb.ui.main.mine.colleague.MyColleagueActivity")
            "我的卡包" -> toNextPage(requireActivity(), MyCardBagActivity::class.java)
            // userType 2 是收款方（可发送账单的类型 2 菜单），1 是付款方
            "我的账单" -> {
                // Example: menuType 0 or 1 sends 1.
                bundle.putInt("userType", if (menuType == 2) 2 else 1)
                open("com.lm.sgb.ui.main.mine.bill.MyBillActivity", bundle)
            }
            "我的合同" -> open("com.lm.sgb.ui.main.mine.contract.MyContractActivity")
            "我的优惠券" -> open("com.lm.sgb.ui.main.mine.coupons.MyCouponsActivity")
            "分销中心" -> {
                // With no shown user, both values come from stringEmpty applied to null.
                bundle.putString("refereeCode", CommonTool.stringEmpty(user?.refereeCode))
                bundle.putString("name", CommonTool.stringEmpty(user?.nickname))
                open("com.lm.sgb.ui.main.fragment.mine.DistributionCenter.DistributionCenterActivity", bundle)
            }
            "邀请好友" -> {
                bundle.putString("refereeCode", CommonTool.stringEmpty(user?.refereeCode))
                open("com.lm.sgb.ui.activity.mine.InviteFriendsActivity", bundle)
            }
            // 类型 1 以外的 ChatActivity 先取客服信息再开聊天，并可拨打客服电话
            "客服中心" -> {
                bundle.putInt("type", 2)
                open("com.lm.sgb.im.ChatActivity", bundle)
            }
            "发送账单" -> open("com.lm.sgb.ui.main.fragment.mine.bill.SendBillActivity")
            else -> ToastBlack.showText(BaseKTApplication.sApplication, "暂未开放", false)
        }
    }

    /** 扫到的收款码（JSON：receivablesUserId、receivablesMoney、codeType）交给付款弹窗 */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other requests and cancelled scans are ignored.
        if (requestCode != SCAN_CODE || resultCode != Activity.RESULT_OK) return
        // A result that fails to parse becomes null and gets the same toast as one with no
        // receivablesUserId.
        val code = try {
            GsonTool.getMap(data?.getStringExtra("result_string"))
        } catch (e: Exception) {
            null
        }
        if (code?.get("receivablesUserId") == null) {
            ToastBlack.showText(BaseKTApplication.sApplication, "无法识别的二维码", false)
            return
        }
        startActivity(Intent(requireContext(), TransparentDialingActivity::class.java)
                .putExtra("receivablesUserId", code["receivablesUserId"].toString())
                .putExtra("receivablesMoney", code["receivablesMoney"]?.toString())
                .putExtra("codeType", code["codeType"]?.toString()))
    }

    /** 按类名打开页面（这些页面尚未编进应用时也能编译） */
    private fun open(className: String, bundle: Bundle? = null) {
        // If no activity of that name is declared, startActivity throws ActivityNotFoundException.
        val intent = Intent().setClassName(requireContext(), className)
        bundle?.let { intent.putExtras(it) }
        startActivity(intent)
    }
}
