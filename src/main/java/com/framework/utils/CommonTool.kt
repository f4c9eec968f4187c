/*
 * Gathers stateless helpers for an Android app's screens in one Kotlin object. They build
 * TTSHDialog and popup instances, start activities, format times, money, distances and masked
 * text, build styled spans, and map order and contract codes to labels and button states. The
 * shared state they touch is the preferences helper from MyApplication and the static fields on
 * BaseApp: setUsInfo fills them after login, and ClearData, also reached through toPopupPackage,
 * wipes them. Several helpers compose: the getNormalDialog overloads funnel into one builder,
 * toLoginPage ends in toNextPageArgumentOnResult, setImagTihi reuses isLatLong, Adjustment and
 * mConversionkm, and setImageRv wires a grid whose clicks reach toPreview and
 * computeBoundsBackward. None of the dialog factories calls show; callPhone calls it itself, and
 * shared click listeners must branch on the view id.
 */
package com.framework.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.allenliu.versionchecklib.v2.builder.UIData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.soldevio.recyclerwheelpicker.SingleWheelPicker
import com.soldevio.recyclerwheelpicker.bean.Data
import com.soldevio.recyclerwheelpicker.dialog.WheelPicker
import com.framework.base.BaseKTApplication
import com.framework.utils.imag.CenterAlignImageSpan
import com.google.android.material.tabs.TabLayout
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.jyn.vcview.VerificationCodeView
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.app.Config
import com.lm.sgb.app.MyApplication
import com.lm.sgb.app.entity.UploadpicEntity
import com.lm.sgb.callback.OnMultiClickListener
import com.lm.sgb.callback.shoppingCartCallback
import com.lm.sgb.entity.AppUpgradeEntity
import com.lm.sgb.entity.LifeEntity
import com.lm.sgb.entity.bill.RenewContractEntity
import com.lm.sgb.entity.home.FilterEntity
import com.lm.sgb.entity.houses.HouseEntity
import com.lm.sgb.entity.houses.PayMethodEntity
import com.lm.sgb.entity.life.OrderTypeEntity
import com.lm.sgb.entity.life.ShopEntity
import com.lm.sgb.entity.order.OrderFinancialEntity
import com.lm.sgb.entity.order.OrderHousesEntity
import com.lm.sgb.entity.preview.ImageViewInfo
import com.lm.sgb.house.detail.DetailHousesActivity
import com.lm.sgb.luckpan.utils.GlideUtil
import com.lm.sgb.ui.activity.home.WebViewActivity
import com.lm.sgb.ui.activity.login.AccountSqueezedActivity
import com.lm.sgb.ui.activity.login.BindInvitationCodeActivity
import com.lm.sgb.ui.activity.login.LoginActivity
import com.lm.sgb.ui.life.CommentsImagAdapter
import com.lm.sgb.ui.life.deatil.DetailProvideActivity
import com.lm.sgb.ui.life.deatil.type.CashierInputFilter
import com.lm.sgb.ui.main.fragment.mine.order.MultipleOrderItem
import com.lm.sgb.ui.main.fragment.order.OrderTypeAdapter
import com.lm.sgb.ui.shop.ShopActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.dialog.TTSHDialog
import com.luck.picture.lib.entity.LocalMedia
import com.qz.qzutils.QUtils
import com.tencent.qcloud.tim.demo.chat.ChatActivity
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder
import com.xuexiang.xui.widget.popupwindow.easypopup.EasyPopup
import com.xw.repo.XEditText

import java.io.File
import java.math.BigDecimal
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

import okhttp3.OkHttpClient
import okhttp3.Request

import org.jetbrains.anko.backgroundColor
import org.json.JSONObject

import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.entity.UserEntity
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 静态工具类
 */
object CommonTool {

    /**
     * 动态改变drawable属性
     *
     * @param v
     * @param drawable
     * @param index
     */
    fun modifyTextViewDrawable(v: TextView, drawable: Drawable, index: Int) {
        // / 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        // setCompoundDrawables draws with the drawable's current bounds rather than measuring it,
        // which is why the bounds are set first. Index picks the side: 0 left, 1 top, 2 right, and
        // any other value, negatives included, bottom. The other three sides are cleared on every
        // call.
        if (index == 0)
            v.setCompoundDrawables(drawable, null, null, null)
        else if (index == 1)
            v.setCompoundDrawables(null, drawable, null, null)
        else if (index == 2)
            v.setCompoundDrawables(null, null, drawable, null)
        else
            v.setCompoundDrawables(null, null, null, drawable)
    }

    /**
     * 根据当前播放进度转换成相应的分秒格式
     *
     * @param duration
     * @return
     */
    fun timeParse(duration: Long): String {
        // Durations above 1000 ms are handed to timeParseMinute; only 0 to 1000 ms, and negative
        // values, reach the manual branch below.
        var time: String
        if (duration > 1000) {
            time = timeParseMinute(duration)
        } else {
            var minute: Long = 0
            var second: Long = 0
            // This branch only sees durations of 1000 ms or less, so this test does not pass and
            // minute stays 0.
            if (duration >= 1000 * 60) {
                minute = (duration / (1000 * 60)).toLong()
            }
            if (duration % (1000 * 60) != 0L) {
                // The remainder is taken against a float, so it keeps its fraction; dividing by
                // 1000 and rounding gives whole seconds. For example, 600 ms becomes 0.6 and then
                // 1, and exactly 1000 ms gives 1.
                second = Math.round(duration % (1000 * 60).toFloat() / 1000).toLong()
            }

            time = ""
            // Pads each part to two digits: minute 0 and second 1 yield "00:01". A duration of 0
            // skips the remainder step and gives "00:00".
            time = if (minute < 10) {
                time + "0"
            } else {
                time
            }
            time = time + minute + ":"
            time = if (second < 10) {
                time + "0"
            } else {
                time
            }
            time += second
        }
        return time
    }

    /**
     * 根据当前毫秒数转换为分秒格式
     *
     * @param duration
     * @return
     */
    fun timeParseMinute(duration: Long): String {
        val time: String
        // SimpleDateFormat treats the millisecond count as an instant in the default time zone and
        // prints only minute and second, so 125000 ms gives "02:05". A duration of an hour or more
        // wraps the minutes back to 00, and a zone whose offset is not whole hours shifts the
        // minutes.
        val format = SimpleDateFormat("mm:ss")
        // A formatting failure falls back to the fixed text "0:00", whose minute field has one
        // digit, unlike the normal two-digit output.
        time = try {
            format.format(duration)
        } catch (e: Exception) {
            e.printStackTrace()
            "0:00"
        }

        return time
    }

    /**
     * 使用Glide加载图片
     *
     * @param context
     * @param url
     * @param showView
     */
    fun loadImage(context: Context, url: Any?, showView: ImageView?) {
        // A null target view skips the load entirely; otherwise the work is handed to
        // GlideUtil.Fillet with the same context and source.
        if (showView != null) {
            GlideUtil.Fillet(context, url, showView)
        }
    }

    /**
     * 判断集合为空或者长度为0
     *
     * @param list
     * @return
     */
    fun <T> isListEmpty(list: List<T>?): Boolean {
        return list == null || list.isEmpty()
    }

    /**
     * 获取版本号int
     *
     * @param mContext
     * @return
     */
    fun getVersionCode(mContext: Context): Int {
        var versionCode = 0
        try {
            // Reads versionCode from the app's own package info. If the lookup fails the method
            // returns 0, which a caller cannot tell apart from a real code of 0.
            versionCode = mContext.packageManager.getPackageInfo(mContext.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return versionCode
    }

    /**
     * 获取版本号Str
     *
     * @param mContext
     * @return
     */
    fun getVersionName(mContext: Context): String {
        var versionName = ""
        try {
            // On lookup failure the empty string is returned instead of a version name.
            versionName = mContext.packageManager.getPackageInfo(mContext.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return versionName
    }

    /**
     * 判断指定的Activity是否位于前台
     */
    fun isActivityForeground(context: Context, className: String): Boolean {
        // An empty class name can never match, so it returns false before the system service is
        // queried.
        if (className.isEmpty()) {
            return false
        }
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only the single top task is requested. Its top activity's fully qualified class name
        // must equal className exactly, so simple names or partial names never match.
        val info = am.getRunningTasks(1)
        if (info != null && !info.isEmpty()) {
            val activity = info[0].topActivity
            if (className == activity!!.className) {
                return true
            }
        }
        return false
    }

    /**
     * Overloads chain from here. The title view is shown, the confirm button reads "确定" and the
     * cancel button reads "取消", unless a longer overload is called with other values.
     */
    fun getNormalDialog(context: Context, content: String, onListener: View.OnClickListener): TTSHDialog {
        return getNormalDialog(context, content, onListener, true)
    }

    fun getNormalDialog(
        context: Context,
        content: String,
        onListener: View.OnClickListener,
        isibility: Boolean
    ): TTSHDialog {
        return getNormalDialog(context, content, onListener, isibility, "确定")
    }

    fun getNormalDialog(
        context: Context,
        content: String,
        onListener: View.OnClickListener,
        isibility: Boolean,
        determine: String
    ): TTSHDialog {
        return getNormalDialog(context, content, onListener, isibility, "取消", determine)
    }

    fun getNormalDialog(
        context: Context,
        content: String,
        onListener: View.OnClickListener,
        isibility: Boolean,
        cancel: String,
        determine: String
    ): TTSHDialog {
        // Both buttons get the same listener, so the caller must branch on view.id, as callPhone
        // does with R.id.btn_dialog_confirm. The content text goes into tv_dialog_title, while
        // isibility toggles the separate dialog_title view.
        val dialog = TTSHDialog.Builder(context)
            .gravity(Gravity.CENTER)
            .anim(R.style.dialogCenterAnimation)
            .widthDimenRes(500)
            .view(R.layout.dialog_normal)
            .setVisibility(R.id.dialog_title, isibility)
            .addViewOnclick(R.id.btn_dialog_confirm, onListener)
            .addViewOnclick(R.id.btn_dialog_cancel, onListener)
            .addViewText(R.id.tv_dialog_title, content)
            .addViewText(R.id.btn_dialog_confirm, determine)
            .addViewText(R.id.btn_dialog_cancel, cancel)
            .builder()
        return dialog

    }

    /**
     * 购物车输入框加减
     */
    fun getCartInputDialog(
        context: Context,
        content: String,
        num: String,
        onListener: View.OnClickListener,
        shopcallback: shoppingCartCallback
    ): TTSHDialog {
        // Reuses the dialog_normal layout but swaps which title view is used: tv_dialog_title is
        // hidden and content goes into dialog_title. tvCartNum is shown with num and reports edits
        // to shopcallback, and an outside touch cancels the dialog.
        val dialog = TTSHDialog.Builder(context)
            .gravity(Gravity.CENTER)
            .anim(R.style.Enter_Dialog)
            .widthDimenRes(500)
            .view(R.layout.dialog_normal)
            .touchCancelable(true)
            .isInputMode(false)
            .setVisibility(R.id.tv_dialog_title, false)
            .setVisibility(R.id.tvCartNum, true)
            .addViewText(R.id.dialog_title, content)
            .addViewText(R.id.tvCartNum, num)
            .addViewOnclick(R.id.btn_dialog_confirm, onListener)
            .addViewOnclick(R.id.btn_dialog_cancel, onListener)
            .addViewTextChanged(R.id.tvCartNum, shopcallback)
            .builder()
        return dialog
    }

    /**
     * 用户协议弹窗
     */
    fun getNormalDialog(context: Context, onListener: View.OnClickListener): TTSHDialog {
        // The agreement dialog cannot be dismissed by an outside touch. The same listener receives
        // clicks from the two buttons and the two text links; one of those ids comes from the
        // login module's R class.
        val dialog = TTSHDialog.Builder(context)
            .gravity(Gravity.CENTER)
            .anim(R.style.dialogCenterAnimation)
            .widthDimenRes(500)
            .view(R.layout.dialog_user_agreement)
            .touchCancelable(false)
            .addViewOnclick(R.id.btn_dialog_confirm, onListener)
            .addViewOnclick(R.id.btn_dialog_cancel, onListener)
            .addViewOnclick(com.lm.module_login.R.id.te_description, onListener)
            .addViewOnclick(R.id.privacy_policy_te, onListener)
            .builder()
        return dialog

    }

    fun getAccountDialog(context: Context, onListener: View.OnClickListener): TTSHDialog {
        // Also ignores outside touches; confirm and cancel share onListener and are told apart by
        // view id.
        val dialog = TTSHDialog.Builder(context)
            .gravity(Gravity.CENTER)
            .anim(R.style.dialogCenterAnimation)
            .widthDimenRes(500)
            .view(R.layout.dialog_account)
            .touchCancelable(false)
            .addViewOnclick(R.id.account_confirm, onListener)
            .addViewOnclick(R.id.account_cancel, onListener)
            .builder()
        return dialog

    }

    fun getDismissActivitDialog(
        context: Context,
        totalRegisterPersons: String,
        totalRefundCost: String,
        onListener: View.OnClickListener
    ): TTSHDialog {
        // Default wording for dismissing an activity. Because this title equals the literal tested
        // in the next overload, the icon and title3 views are shown.
        return getDismissActivitDialog(
            context,
            "解散活动",
            "1. 请确认是否解散本次活动，解散后定金或全款将全部自动退还报名者。",
            "2. 现已报名",
            totalRegisterPersons,
            totalRefundCost,
            onListener
        )
    }

    fun getDismissActivitDialog(
        context: Context,
        dialogTitle: String,
        tvDialogTitle: String,
        title2: String,
        totalRegisterPersons: String,
        totalRefundCost: String,
        onListener: View.OnClickListener
    ): TTSHDialog {
        // icon and title3 are visible only when dialogTitle is exactly "解散活动", so any other title
        // passed to this overload hides them. No width is set here, unlike the other factories, so
        // the builder's default applies.
        val dialog = TTSHDialog.Builder(context)
            .gravity(Gravity.CENTER)
            .anim(R.style.dialogCenterAnimation)
            .view(R.layout.dialog_dismissactivit)
            .touchCancelable(true)
            .setText(R.id.dialog_title, dialogTitle)
            .setText(R.id.tv_dialog_title, tvDialogTitle)
            .setText(R.id.title2, title2)
            .setVisibility(R.id.icon, "解散活动" == dialogTitle)
            .setVisibility(R.id.title3, "解散活动" == dialogTitle)
            .setText(R.id.totalRegisterPersons, totalRegisterPersons)
            .setText(R.id.totalRefundCost, totalRefundCost)
            .addViewOnclick(R.id.account_confirm, onListener)
            .addViewOnclick(R.id.account_cancel, onListener)
            .builder()
        return dialog

    }

    /**
     * 新人红包弹窗
     */
    fun getNewcomerRedEnvelope(context: Context, onListener: View.OnClickListener): TTSHDialog {
        // Not cancelable by an outside touch, so the user has to press open_red_envelope or
        // dialog_cancel; both are reported to onListener.
        val dialog = TTSHDialog.Builder(context)
            .gravity(Gravity.CENTER)
            .anim(R.style.dialogCenterAnimation)
            .widthDimenRes(540)
            .view(R.layout.dialog_newcomerredenvelope)
            .touchCancelable(false)
            .addViewOnclick(R.id.open_red_envelope, onListener)
            .addViewOnclick(R.id.dialog_cancel, onListener)
            .builder()
        return dialog

    }

    //选择付款方式
    fun setVersionDialog(
        context: Context,
        item: List<PayMethodEntity>,
        onListener: View.OnClickListener,
        listener: BaseQuickAdapter.OnItemClickListener
    ): TTSHDialog {
        // Payment methods are listed through a PayMethodAdapter over item. Row clicks go to
        // listener and the two buttons go to onListener, and outside touches are ignored.
        val dialog = TTSHDialog.Builder(context)
            .gravity(Gravity.CENTER)
            .anim(R.style.dialogCenterAnimation)
            .widthDimenRes(500)
            .view(R.layout.dialog_setversion_dialogt)
            .addAdapter(R.id.VersionDialogrec, PayMethodAdapter(context, item, R.layout.item_dialogt, item))
            .addAdapterOnClick(listener)
            .touchCancelable(false)
            .addViewOnclick(R.id.btn_dialog_confirm, onListener)
            .addViewOnclick(R.id.btn_dialog_cancel, onListener)
            .builder()
        return dialog

    }

    //输入验证码弹窗
    fun getInputBoxDialog(
        context: Context,
        onListener: View.OnClickListener,
        codefinish: VerificationCodeView.OnCodeFinishListener
    ): TTSHDialog {
        // codefinish fires when verification_codeview reports a finished code, separately from the
        // confirm and cancel buttons, which share onListener.
        val dialog = TTSHDialog.Builder(context)
            .gravity(Gravity.CENTER)
            .anim(R.style.dialogCenterAnimation)
            .widthDimenRes(600)
            .dialogStyle(R.style.Enter_Dialog)
            .view(R.layout.dialog_inputbox)
            .touchCancelable(false)
            .addViewOnclick(R.id.btn_dialog_confirm, onListener)
            .addViewOnclick(R.id.btn_dialog_cancel, onListener)
            .addViewOnCodeFinish(R.id.verification_codeview, codefinish)
            .builder()
        return dialog

    }

    fun getViewlargerimage(context: Context): TTSHDialog {
        // No click handlers are attached and outside touches do not cancel it, so the content of
        // dialog_viewlargerimage or the caller must dismiss it.
        val dialog = TTSHDialog.Builder(context)
            .gravity(Gravity.CENTER)
            .anim(R.style.dialogCenterAnimation)
            .dialogStyle(R.style.Enter_Dialog).view(R.layout.dialog_viewlargerimage).touchCancelable(false).builder()
        return dialog
    }

    /** 导航选择 */
    fun getnaVigation(context: Context, onListener: View.OnClickListener): TTSHDialog {
        // Anchored to the bottom of the window. The two navigation choices and cancel share
        // onListener, and an outside touch cancels.
        val dialog = TTSHDialog.Builder(context)
            .gravity(Gravity.BOTTOM)
            .anim(R.style.dialogCenterAnimation)
            .dialogStyle(R.style.Enter_Dialog)
            .view(R.layout.dialog_getnavigation)
            .addViewOnclick(R.id.gao_de, onListener)
            .addViewOnclick(R.id.bai_du, onListener)
            .addViewOnclick(R.id.cancel, onListener)
            .touchCancelable(true)
            .builder()
        return dialog
    }

    /**
     * 跳转登录页面
     *
     * @param context
     */
    fun toLoginPage(context: Context) {
        // Type 0 is the value placed in the bundle under "type" when the caller gives none.
        toLoginPage(context, 0)
    }

    /**
     * 跳转登录页面
     *
     * @param context
     * @param type
     */
    fun toLoginPage(context: Context, type: Int) {
        // The cast throws ClassCastException for a non-Activity context such as the application
        // context. The login screen opens for a result with request code 1000, which the calling
        // Activity receives in onActivityResult.
        val activity = context as Activity
        val bundle = Bundle()
        bundle.putInt("type", type)
        toNextPageArgumentOnResult(activity, LoginActivity::class.java, bundle, 1000)
    }


    /**
     * 跳转其它设备登录页面
     */
    fun toPopupPackage(context: Context) {
        val activity = context as Activity
        // Stored session data is wiped before the account-squeezed screen opens, so everything
        // from then on sees a logged-out state. The same request code 1000 as toLoginPage is used,
        // and the context must be an Activity.
        ClearData()
        activity.startActivityForResult(Intent(context, AccountSqueezedActivity::class.java), 1000)
    }

    /**
     * 调整TabLayout中每个tab的宽度与间距
     */
    fun reflex(tabLayout: TabLayout) {
        // Posting defers the resize until the TabLayout has been attached and laid out, so the tab
        // text widths are normally known when ReflexRunnable runs.
        tabLayout.post(ReflexRunnable(tabLayout))
    }

    /**
     * Resizes every tab so it is exactly as wide as its text, with nTabWidth of margin on both
     * sides. Each tab's private text view is read by reflection.
     */
    internal class ReflexRunnable(private val tabLayout: TabLayout) : Runnable {

        override fun run() {
            try {
                val nTabWidth = DensityUtils.dp2px(tabLayout.context, 20f)

                // The first child of TabLayout is taken as the strip holding one view per tab; the
                // cast fails if that child is not a LinearLayout.
                val tabStrip = tabLayout.getChildAt(0) as LinearLayout
                for (i in 0 until tabStrip.childCount) {
                    val tabView = tabStrip.getChildAt(i)
                    // The private field "textView" is looked up on the tab view's own runtime
                    // class. If it is absent, NoSuchFieldException ends the whole loop, and the
                    // tabs already processed keep their new sizes.
                    val mTextViewField = tabView.javaClass.getDeclaredField("textView")
                    mTextViewField.isAccessible = true

                    val mTextView = mTextViewField.get(tabView) as TextView

                    tabView.setPadding(0, 0, 0, 0)

                    // 因为我们不能确定TabLayout下TextView的具体内容（字体大小，内容），所以只能采用全部显示的方式
                    var width = 0
                    width = mTextView.width
                    // A width of 0 means the text has not been laid out yet. measure(0, 0) passes
                    // UNSPECIFIED specs, with mode and size both zero, which yields the text's
                    // natural width.
                    if (width == 0) {
                        mTextView.measure(0, 0)
                        width = mTextView.measuredWidth
                    }

                    // The tab's width becomes the text width and both side margins become
                    // nTabWidth. The padding was zeroed above, so the text fills the tab exactly.
                    val params = tabView.layoutParams as LinearLayout.LayoutParams
                    params.width = width
                    params.leftMargin = nTabWidth
                    params.rightMargin = nTabWidth
                    tabView.layoutParams = params

                    tabView.invalidate()
                }

            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * 字符串中间部分用星号“*”替代
     */
    fun changeTextToStar(source: String): String {
        // Empty input returns the empty string without adding stars.
        return if (source.isEmpty()) {
            ""
        } else {
            val len = source.length
            // Replaces up to four characters around len / 2 with exactly four stars, clamped to
            // the string. "13812345678" has length 11 and centre 5, so indices 3 to 6 are
            // replaced, giving "138****5678". "ab" has its whole content replaced and grows to
            // "****".
            val example = len / 2
            val builder = StringBuilder()
            builder.append(source)
            builder.replace(maxOf(example - 2, 0), minOf(example + 2, len), "****")
            builder.toString()
        }
    }

    /**
     * 前置和后置保留至字符串，其他以星号 “*”代替
     *
     * @param source
     * @param startShow 前置保留字符串个数
     * @param endShow 后置保留字符串个数
     * @return java.lang.String
     */
    fun changeTextToStar(source: String?, startShow: Int, endShow: Int): String {
        var str = ""
        // Null or empty input gives the empty string.
        return if (source != null && source != "") {
            str = source
            try {
                val sb = StringBuilder()
                // substring throws when startShow is negative or larger than the string, or when
                // endShow is negative or larger than the length. The catch then masks every
                // character.
                val preNumRes = source.substring(0, startShow)
                val endNumRes = source.substring(source.length - endShow, source.length)
                // conNum counts the hidden characters: "13812345678" with 3 and 4 gives 4 and the
                // result "138****5678". When startShow + endShow exceeds the length, conNum goes
                // negative, the loop adds nothing, and the result is all stars rather than an
                // overlapping prefix and suffix.
                val conNum = source.length - preNumRes.length - endNumRes.length
                for (i in 0 until conNum) {
                    sb.append("*")
                }
                str = if (conNum < 0) "*".repeat(source.length) else "$preNumRes$sb$endNumRes"
            } catch (e: Exception) {
                str = "*".repeat(source.length)
            }

            str
        } else {
            ""
        }

    }

    /**
     * 解析json，未登录时跳转登录页，失败时提示信息
     */
    fun getCheckJson(context: Context, json: String): BaseEntity<Any>? {
        // resultCode 1000 opens the login page and yields null. Any code other than 1 shows the
        // server message in a toast and yields null, and only code 1 returns the parsed entity.
        // The cast requires a FragmentActivity context when the code is 1000.
        val entity = GsonTool.getResult(json)
        if (entity.resultCode == 1000) {
            toLoginPage(context as FragmentActivity)
            return null
        }
        if (entity.resultCode != 1) {
            val Message = entity?.message
            ToastBlack.showText(BaseKTApplication.getSApplication(), Message, false)
            return null
        }
        if (entity.resultCode == 1) {
        }
        return entity
    }

    /**
     * 获取状态栏高度.
     *
     * @return 状态栏高度
     */
    fun getStatusBarHeight(context: Context): Int {
        var result = 0
        try {
            // The height is read from the framework's own dimension resource, looked up by name. A
            // missing resource id leaves the result at 0.
            val resId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
            if (resId > 0) {
                /* 根据资源ID获取响应的尺寸值 */
                val statusBarHeight1 = context.resources.getDimensionPixelSize(resId)
                val statusBarHeight2 = Resources.getSystem().getDimensionPixelSize(resId)
                // The same resource is resolved through both the app's and the system's Resources.
                // The system value is used when it is not smaller; otherwise the app value is
                // rescaled by systemDensity / density, so 48 px at app density 2 with system
                // density 3 becomes 72 px.
                if (statusBarHeight2 >= statusBarHeight1) {
                    result = statusBarHeight2
                } else {
                    val density = context.resources.displayMetrics.density
                    val systemDensity = Resources.getSystem().displayMetrics.density
                    result = Math.round(statusBarHeight1 * systemDensity / density)
                }
            }
        } catch (e: Resources.NotFoundException) {
            /* 无法拿到状态栏，默认不处理 */
        }

        return result
    }


    /**
     * tab设置
     */
    fun setTabConfig(
        context: Context,
        mDataList: List<String>,
        textSize: Int,
        normalColorRes: Int,
        selectColorRes: Int,
        lineHeight: Int,
        lineWidth: Int,
        lineRadius: Int,
        lineColorRes: Int,
        adjustMode: Boolean,
        viewPager: ViewPager
    ): CommonNavigator {
        // The navigator's adapter receives the titles, indicator line height, width and color
        // resource, the text size and the ViewPager; the adjust-mode flag is copied onto the
        // navigator as given.
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = TabConfigAdapter(
            mDataList,
            lineHeight,
            lineWidth,
            lineColorRes,

            textSize,
            viewPager
        )
        commonNavigator.isAdjustMode = adjustMode
        return commonNavigator
    }

    /**
     * 手机号格式验证
     *
     * @param phoneNumber
     * @param countryCode
     * @return
     */
    fun isPhoneNumberValid(phoneNumber: String, countryCode: String): Boolean {

        // isValidNumber() 这个方法是纯本地检查
        val phoneUtil = PhoneNumberUtil.getInstance()
        var isValid = false
        try {
            // countryCode is the default region for numbers written without an international
            // prefix. A parse failure leaves the result false; otherwise isValidNumber checks the
            // number against that region's metadata.
            val phone = phoneUtil.parse(phoneNumber, countryCode)
            isValid = phoneUtil.isValidNumber(phone)
        } catch (e: NumberParseException) {
        }

        return isValid
    }

    //上传图片、头像
    @Synchronized
    fun uploadFile(activity: Activity, image: String): UploadpicEntity {
        // Both upload methods are @Synchronized on this object, so an image upload and a video
        // upload never run at the same time. The response text from UploadUtil is parsed into
        // UploadpicEntity by GsonTool.
        return GsonTool.parserResponse(
            UploadUtil.uploadPicFile(activity, File(image), Config.UPLOAD),
            UploadpicEntity::class.java
        )
    }

    //上传视频
    @Synchronized
    fun uploadVideo(activity: Activity, video: String): UploadpicEntity {
        // Same flow as uploadFile; only the target endpoint differs.
        return GsonTool.parserResponse(
            UploadUtil.uploadPicFile(activity, File(video), "https://api.example/app/imgUpload/uploadVideo"),
            UploadpicEntity::class.java
        )
    }

    /**
     * Builds up to four payment options in a fixed order: monthly, quarterly, half-yearly and
     * yearly. Any option whose price field is empty is skipped, and a null entity gives an empty
     * list.
     */
    fun composeList(data: RenewContractEntity?): List<PayMethodEntity> {
        val payMethodList = ArrayList<PayMethodEntity>()
        if (data != null) {
            if (!StringUtil.isEmpty(data.paMonthly)) {
                val payMethod = PayMethodEntity()
                // Every option shares the same deposit description; a deposit of 500 yields
                // "押金¥500元".
                val deposit = "押金¥" + data.deposit + "元"
                payMethod.name = "月付"
                payMethod.description = deposit
                // Only the monthly option starts selected, so when the monthly price is empty no
                // option is preselected.
                payMethod.isSelected = true
                payMethod.deposit = data.deposit
                // Here the price is copied raw; the HouseListBean overload below decorates it
                // instead.
                payMethod.price = data.paMonthly
                payMethod.serviceCharge = data.monthServicecharge
                payMethodList.add(payMethod)
            }

            if (!StringUtil.isEmpty(data.quarterlyPayment)) {
                val payMethod = PayMethodEntity()
                val deposit = "押金¥" + data.deposit + "元"
                payMethod.name = "季付"
                payMethod.description = deposit
                payMethod.isSelected = false
                payMethod.deposit = data.deposit
                payMethod.price = data.quarterlyPayment
                payMethod.serviceCharge = data.seasonServicecharge
                payMethodList.add(payMethod)
            }

            if (!StringUtil.isEmpty(data.halfPay)) {
                val payMethod = PayMethodEntity()
                val deposit = "押金¥" + data.deposit + "元"
                payMethod.name = "半年付"
                payMethod.description = deposit
                payMethod.isSelected = false
                payMethod.deposit = data.deposit
                payMethod.price = data.halfPay
                payMethod.serviceCharge = data.halfServicecharge
                payMethodList.add(payMethod)
            }

            if (!StringUtil.isEmpty(data.yearPay)) {
                val payMethod = PayMethodEntity()
                val deposit = "押金¥" + data.deposit + "元"
                payMethod.name = "年付"
                payMethod.description = deposit
                payMethod.isSelected = false
                payMethod.deposit = data.deposit
                payMethod.price = data.yearPay
                payMethod.serviceCharge = data.yearServicecharge
                payMethodList.add(payMethod)
            }
        }
        return payMethodList
    }

    fun composeList(data: HouseEntity.HouseListBean): List<PayMethodEntity> {
        val payMethodList = ArrayList<PayMethodEntity>()
        if (!StringUtil.isEmpty(data.paMonthly)) {
            val payMethod = PayMethodEntity()
            val deposit = "押金¥" + data.deposit + "元"
            payMethod.name = "月付"
            payMethod.description = deposit
            payMethod.isSelected = true
            payMethod.deposit = data.deposit
            // The price gets a currency sign and a period suffix: a paMonthly of "1200" becomes
            // "¥1200/月". The other three options follow the same pattern with their own suffix.
            payMethod.price = "¥" + data.paMonthly + "/月"
            payMethod.serviceCharge = data.monthServicecharge
            payMethodList.add(payMethod)
        }

        if (!StringUtil.isEmpty(data.quarterlyPayment)) {
            val payMethod = PayMethodEntity()
            val deposit = "押金¥" + data.deposit + "元"
            payMethod.name = "季付"
            payMethod.description = deposit
            payMethod.isSelected = false
            payMethod.deposit = data.deposit
            payMethod.price = "¥" + data.quarterlyPayment + "/季"
            payMethod.serviceCharge = data.seasonServicecharge
            payMethodList.add(payMethod)
        }

        if (!StringUtil.isEmpty(data.halfPay)) {
            val payMethod = PayMethodEntity()
            val deposit = "押金¥" + data.deposit + "元"
            payMethod.name = "半年付"
            payMethod.description = deposit
            payMethod.isSelected = false
            payMethod.deposit = data.deposit
            payMethod.price = "¥" + data.halfPay + "/半年"
            payMethod.serviceCharge = data.halfServicecharge
            payMethodList.add(payMethod)
        }

        if (!StringUtil.isEmpty(data.yearPay)) {
            val payMethod = PayMethodEntity()
            val deposit = "押金¥" + data.deposit + "元"
            payMethod.name = "年付"
            payMethod.description = deposit
            payMethod.isSelected = false
            payMethod.deposit = data.deposit
            payMethod.price = "¥" + data.yearPay + "/年"
            payMethod.serviceCharge = data.yearServicecharge
            payMethodList.add(payMethod)
        }

        return payMethodList
    }

    /**
     * 时间戳转化为时间
     *
     * @param timestamp
     *            时间戳（秒）
     * @param format
     *            时间格式
     * @return
     */

    fun timeStamp2Date(timestamp: String?, format: String?): String {
        // Null, empty and the literal text "null" all yield the empty string.
        if (timestamp == null || timestamp.isEmpty() || timestamp == "null") {
            return ""
        }

        // Appending three zeros turns the seconds string into milliseconds without arithmetic, so
        // "5" becomes "5000". Non-numeric text makes parseLong throw NumberFormatException.
        val time = timestamp + "000"
        // A null or empty format falls back to "yyyy-MM-dd HH:mm:ss". The date is printed in the
        // device's default time zone and locale.
        return SimpleDateFormat(if (format != null && !format.isEmpty()) format else "yyyy-MM-dd HH:mm:ss").format(
            Date(java.lang.Long.parseLong(time))
        )
    }

    /*格式化时间字符串，去掉秒，当天的日期显示为“今天”，否则去掉年份*/
    fun getCurrentTime(date: String?): String {
        var dataString = ""
        if (!StringUtil.isEmpty(date)) {
            // Everything from the last colon on is dropped, so a "yyyy-MM-dd HH:mm:ss" value loses
            // its seconds. Without a colon dataString stays empty, and so does the result.
            val index = date!!.lastIndexOf(":")
            if (index != -1) {
                dataString = date.substring(0, index)
            }
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            val date1 = formatter.format(Date())
            // If the input contains today's date in yyyy-MM-dd form, that part is replaced by
            // "今天", giving "今天 HH:mm". Otherwise the text up to and including the first '-' is
            // removed, leaving "MM-dd HH:mm".
            dataString = if (date.contains(date1)) {
                dataString.replace(date1, "今天")
            } else {
                dataString.substring(dataString.indexOf("-") + 1)
            }
        }

        return dataString
    }

    /*计算是否过期*/
    fun CalculationTimeMethod(tenancy_end: String, time: Long): Boolean {
        // Both sides are in seconds, and time counts days of 86400 s before the end date. With
        // time = 3 this turns true from local midnight three days before tenancy_end and stays
        // true after it.
        val currtimestamp = getCurrentTimestamp()
        val difference = getFormatTime(tenancy_end) - time * 86400
        return currtimestamp >= difference
    }

    /*合同提前*/
    fun fewDays(tenancy_end: String): Long {
        // Subtracts 30 days, or 2,592,000 seconds, from the parsed end date; the result is a
        // seconds timestamp, not a count of days.
        val difference = getFormatTime(tenancy_end) - 3600L * 24L * 30L

        return difference
    }

    /*将日期字符串转换为秒级时间戳*/
    fun getFormatTime(tenancy_end: String): Long {
        var timestamp: Long = 0
        // Strings containing '-' are parsed as yyyy-MM-dd, and all others must match "yyyy年MM月dd".
        // Either way the result is local midnight in seconds, and unparsable input throws
        // ParseException rather than returning 0.
        if (tenancy_end.contains("-")) {
            val simpleDateFormat = SimpleDateFormat(
                "yyyy-MM-dd"
            )
            val parse = simpleDateFormat.parse(tenancy_end)

            val tm = parse!!.time

            timestamp = tm / 1000
        } else {
            val simpleDateFormat = SimpleDateFormat(
                "yyyy年MM月dd"
            )
            val parse = simpleDateFormat.parse(tenancy_end)
            val tm = parse!!.time
            timestamp = tm / 1000
        }
        return timestamp
    }

    /*将hh:mm:ss格式的时间转换为时间戳*/
    fun getHHmmssTime(tenancy_end: String): Long {
        val simpleDateFormat = SimpleDateFormat(
            "HH:mm:ss"
        )
        // Only the time of day is parsed, so the value lies on the epoch day in the default time
        // zone. These numbers are only meaningful compared with each other, as isRegulationsTime
        // does.
        val parse = simpleDateFormat.parse(tenancy_end)
        val tm = parse!!.time
        return tm / 1000
    }

    //判断当前时间是否在开始时间和结束时间之间
    fun isRegulationsTime(start: String?, end: String?): Boolean {
        // A missing start or end means the window counts as closed.
        if (StringUtil.isEmpty(start) || StringUtil.isEmpty(end)) {
            return false
        }
        val openTime = getHHmmssTime(start!!)
        val closeTime = getHHmmssTime(end!!)
        // The current time is formatted and parsed back so that it lies on the same epoch day as
        // openTime and closeTime.
        val hhmm = SimpleDateFormat("HH:mm:ss").format(Date())
        val newtime = getHHmmssTime(hhmm)
        // Both ends are inclusive. A window whose start is later than its end, such as one
        // crossing midnight, never matches, because no time satisfies both comparisons.
        return openTime <= newtime && closeTime >= newtime

    }

    fun getProcessingTime(date: Date): String {
        val dataString = SimpleDateFormat("yyyy-MM-dd").format(date)
        return dataString
    }

    fun gethhmmTime(date: Date): String {
        val dataString = SimpleDateFormat("yyyy-MM-dd HH:mm").format(date)
        return dataString
    }


    //获取当前时间戳
    fun getCurrentTimestamp(): Long {
        return System.currentTimeMillis() / 1000//获取系统时间的10位的时间戳
    }

    fun getlist(): ArrayList<String> {
        val arrayList = ArrayList<String>()
        // Always returns exactly the two strings "0" and "1".
        for (i in 0..1) {
            arrayList.add("$i")
        }
        return arrayList
    }

    fun setRedText(total: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder(total)
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        val redSpan = ForegroundColorSpan(Color.RED)
        // Colors only the first character. An empty total makes setSpan throw
        // IndexOutOfBoundsException, so callers must pass at least one character.
        builder.setSpan(redSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    fun setTotalText(total: String): SpannableString {
        val sp = SpannableString(total)
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        val totalcolor = ForegroundColorSpan(Color.parseColor("#1E1E1E"))
        // The first character gets the dark color and a size of 15, where the true flag means dip.
        // INCLUSIVE_EXCLUSIVE lets text inserted at the start take the same style.
        sp.setSpan(totalcolor, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        //AbsoluteSizeSpan为文字绝对大小，RelativeSizeSpan为文字相对大小
        val weightSpan = AbsoluteSizeSpan(15, true)
        sp.setSpan(weightSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return sp
    }

    fun Firstsmall(total: String): SpannableString {
        val sp = SpannableString(total)
        //AbsoluteSizeSpan为文字绝对大小，RelativeSizeSpan为文字相对大小
        val weightSpan = AbsoluteSizeSpan(18, true)
        // Enlarges only the first character to 18 dip; like setTotalText it needs a non-empty
        // string.
        sp.setSpan(weightSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return sp
    }

    fun Showlast(total: String?): SpannableString {
        // Null becomes an empty span with no styling, so unlike Firstsmall this is safe on null
        // and empty input.
        val sp = SpannableString(total ?: "")
        //AbsoluteSizeSpan为文字绝对大小，RelativeSizeSpan为文字相对大小
        if (total != null && total.isNotEmpty()) {
            //最后一个字设置字号
            sp.setSpan(AbsoluteSizeSpan(18, true), total.length - 1, total.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return sp
    }

    fun settextColor(total: String, starPos: Int, endPos: Int): SpannableString {
        val sp = SpannableString(total)
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        val totalcolor = ForegroundColorSpan(Color.parseColor("#FF6600"))
        // starPos is inclusive and endPos exclusive, and both must lie within total; ("合计12", 2,
        // 4) colors "12".
        sp.setSpan(totalcolor, starPos, endPos, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return sp
    }

    fun setHouseKeepingTotalText(total: String): SpannableString {
        val sp = SpannableString(total)
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        val totalcolor = ForegroundColorSpan(Color.parseColor("#A0A0A0"))
        // The first character becomes 10 dip gray and the last two characters 12 dip. total needs
        // at least two characters, or the second setSpan throws because its start index goes
        // negative.
        sp.setSpan(totalcolor, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        //AbsoluteSizeSpan为文字绝对大小，RelativeSizeSpan为文字相对大小
        val weightSpan = AbsoluteSizeSpan(10, true)
        sp.setSpan(weightSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val weightSpan2 = AbsoluteSizeSpan(12, true)
        sp.setSpan(weightSpan2, total.length - 2, total.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return sp
    }


    /**
     * 设置默认地址
     *
     * @param context
     */
    fun setDefaultAddress(context: Context, defaultStr: String, address: String): SpannableString {
        // defaultStr is drawn as a tag image over the first two characters of defaultStr +
        // address, so it is expected to be two characters long. A shorter tag lets the image cover
        // the start of address.
        val mSpannableString = SpannableString(defaultStr + address)
        val mView = LayoutInflater.from(context).inflate(R.layout.view_tag_address, null)
        val tvDefault = mView.findViewById<TextView>(R.id.tv_default)
        tvDefault.text = defaultStr
        // convertViewToBitmap measures and lays out mView, and that is what gives tvDefault the
        // non-zero width and height used for the bounds below. Reading them before this call would
        // give 0.
        val mBitmap = convertViewToBitmap(mView)
        val mBitmapDrawable = BitmapDrawable(mBitmap)
        // The span's width is the text view's width plus 10pt, and its height is the text view's
        // height.
        mBitmapDrawable.setBounds(
            0,
            0,
            tvDefault.width + DensityUtils.pt2px(context, 10f),
            tvDefault.height
        )
        // ALIGN_BASELINE places the image on the text baseline; the overload below uses
        // CenterAlignImageSpan instead.
        val mImageSpan = ImageSpan(mBitmapDrawable, ImageSpan.ALIGN_BASELINE)
        mSpannableString.setSpan(mImageSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return mSpannableString
    }

    /*居中对齐*/
    fun setDefaultAddress(context: Context, defaultStr: String, address: String, color: Int): SpannableString {
        val mSpannableString = SpannableString(defaultStr + address)
        val mView = LayoutInflater.from(context).inflate(R.layout.view_tag_address, null)
        val tvDefault = mView.findViewById<TextView>(R.id.tv_default)
        // Same as the overload above, except the tag text takes the given color and the
        // bg_life_circle background. The span is 12pt wider than the text view, and the image is
        // centre-aligned.
        tvDefault.setTextColor(color)
        tvDefault.background =
            context.resources.getDrawable(R.drawable.bg_life_circle)
        tvDefault.text = defaultStr
        val mBitmap = convertViewToBitmap(mView)
        val mBitmapDrawable = BitmapDrawable(mBitmap)
        mBitmapDrawable.setBounds(
            0,
            0,
            tvDefault.width + DensityUtils.pt2px(context, 12f),
            tvDefault.height
        )
        val mImageSpan = CenterAlignImageSpan(mBitmapDrawable)
        mSpannableString.setSpan(mImageSpan, 0, 2, 1)
        return mSpannableString
    }

    //授权并获取信息
    fun authoriZation(context: Context, sharE_MEDIA: SHARE_MEDIA, otherLoginListener: UMAuthListener) {
        //是否有网络
        if (!QUtils.isConnect) {
            // Without a connection the user sees a toast and no request is made. Otherwise the
            // platform info request runs with context cast to Activity, which throws for any other
            // kind of context.
            ToastBlack.showText(BaseKTApplication.getSApplication(), "当前没有网络，请检查", false)
            return
        }
        //授权
        UMShareAPI.get(context).getPlatformInfo(context as Activity, sharE_MEDIA, otherLoginListener)
    }

    /**
     * 转换view转化成bitmap，返回bitmap
     *
     * @param view
     * @return
     */
    private fun convertViewToBitmap(view: View): Bitmap {
        // UNSPECIFIED specs let the detached view take its natural size, and layout has to follow
        // so the view gets real bounds before drawing.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // The returned bitmap is the view's drawing cache, held by that view, rather than a
        // separately created copy.
        view.buildDrawingCache()
        val bitmap = view.drawingCache
        return bitmap
    }

    /*将“yyyy年M月”格式的时间补齐为两位月份*/
    fun dealWithTime(a: String): String {
        // Expects exactly one "年" followed by the month and one trailing character, and pads the
        // month to two digits: "…年3月" becomes "…年03月". Input without "年" makes split[1] throw, and
        // a non-numeric month throws NumberFormatException.
        val split = a.split("年".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val month = split[1].substring(0, split[1].length - 1).toInt()
        return split[0] + "年" + (if (month < 10) "0$month" else "" + month) + "月"
    }


    /**
     * Fills an order list adapter page by page. Page 1 replaces the data and later pages append,
     * while an empty later page leaves the adapter untouched.
     */
    fun orderData(mCurrentPage: Int, ordertypeAdapter: OrderTypeAdapter, baseEntity: BaseEntity<*>) {
        // A null or "{}" payload clears the list only on page 1; later pages keep what is already
        // shown.
        if (baseEntity.data == null || baseEntity.data == "{}") {
            if (mCurrentPage == 1) {
                ordertypeAdapter.setNewData(null)
            }
        } else {
            // The entity is serialized back to JSON so that its data field can be read through
            // org.json. If there is no "data" key, the adapter is left untouched.
            val actualEntity = JSONObject(GsonTool.toJsonStr(baseEntity))
            if (actualEntity.has("data")) {
                // The entity's data holds the list as JSON text (GsonTool.getResult).
                val data = org.json.JSONArray(actualEntity.getString("data"))
                val multipleOrderItem = ArrayList<MultipleOrderItem>()
                if (data.length() > 0) {
                    for (i in 0 until data.length()) {
                        val json = data.getJSONObject(i)
                        if (json.has("firsttypeId") && json.getString("firsttypeId") != null) {
                            // firsttypeId picks the row type. "1" builds a HOUSE row from
                            // OrderHousesEntity and "5" a FINANCIAL row from OrderFinancialEntity.
                            // Any other value, or a missing key, builds a NORMAL row from
                            // OrderTypeEntity.
                            when (json.getString("firsttypeId")) {
                                "1" -> {
                                    val housesEntity = GsonTool.getObjectByJson(json.toString(), OrderHousesEntity::class.java) as OrderHousesEntity
                                    multipleOrderItem.add(MultipleOrderItem(MultipleOrderItem.HOUSE, housesEntity))
                                }
                                "5" -> {
                                    val entity = GsonTool.getObjectByJson(json.toString(), OrderFinancialEntity::class.java) as OrderFinancialEntity
                                    multipleOrderItem.add(MultipleOrderItem(MultipleOrderItem.FINANCIAL, entity))
                                }
                                else -> {
                                    val entity = GsonTool.getObjectByJson(json.toString(), OrderTypeEntity::class.java) as OrderTypeEntity
                                    multipleOrderItem.add(MultipleOrderItem(MultipleOrderItem.NORMAL, entity))
                                }
                            }
                        } else {
                            val entity = GsonTool.getObjectByJson(json.toString(), OrderTypeEntity::class.java) as OrderTypeEntity
                            multipleOrderItem.add(MultipleOrderItem(MultipleOrderItem.NORMAL, entity))
                        }
                    }
                }
                // Page 1 always replaces the data, even with an empty list, which empties the
                // adapter.
                if (mCurrentPage == 1) {
                    ordertypeAdapter.setNewData(multipleOrderItem)
                } else {
                    if (multipleOrderItem.size > 0) {
                        ordertypeAdapter.addData(multipleOrderItem)
                    }
                }
            }
        }
    }

    fun readLocalJson(context: Context, fileName: String): String {
        var json = ""
        try {
            // Reads the asset into one buffer sized by available(), and use closes the stream. Any
            // exception leaves the result as the empty string.
            context.resources.assets.open(fileName).use { inputStream ->
                val size = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                // The bytes are decoded as UTF-8.
                json = String(buffer, charset("utf-8"))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return json
    }

    //格式化为人民币金额
    fun numberFormatMoney(money: String): String {
        // Formats with the China locale's currency pattern: sign, grouping and two fraction
        // digits, so "1234.5" gives 1,234.50 after the currency sign. Empty input gives the empty
        // string, and any other non-numeric text makes BigDecimal throw NumberFormatException.
        val formatter = NumberFormat.getCurrencyInstance(Locale.CHINA)
        return if (money.isNotEmpty()) {
            formatter.format(BigDecimal(money))
        } else ""
    }


    /**
     * 提供精确的乘法运算。
     *
     * @param value1 被乘数
     * @param value2 乘数
     * @return 两个参数的积
     */
    fun multiply(value1: Double, value2: Double): Double {
        // BigDecimal.valueOf goes through Double.toString, so 0.1 is taken as exactly 0.1. The
        // product is rounded half-up to three decimals before turning back into a Double, so
        // multiply(1.0005, 2.0) gives 2.001.
        val b1 = BigDecimal.valueOf(value1)
        val b2 = BigDecimal.valueOf(value2)
        return b1.multiply(b2).setScale(3, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    /**
     * 提供精确的减法运算。
     *
     * @param value1 被减数
     * @param value2 减数
     * @return 两个参数的差
     */
    fun subtract(value1: Double, value2: Double): Double {
        // Same scheme, so subtract(0.3, 0.1) gives 0.2, where plain double subtraction gives
        // 0.19999999999999998.
        val b1 = BigDecimal.valueOf(value1)
        val b2 = BigDecimal.valueOf(value2)
        return b1.subtract(b2).setScale(3, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    /**
     * 提供精确的加法运算。
     *
     * @param value1 被加数
     * @param value2 加数
     * @return 两个参数的和
     */
    fun add(value1: Double, value2: Double): Double {
        // add(0.1, 0.2) gives 0.3, where plain double addition gives 0.30000000000000004.
        val b1 = BigDecimal.valueOf(value1)
        val b2 = BigDecimal.valueOf(value2)
        return b1.add(b2).setScale(3, BigDecimal.ROUND_HALF_UP).toDouble()
    }


    /**
     * 获取金额
     *
     * @param money
     * @return
     */
    fun bigDecimalMoney(money: Any?): String {
        // Null, the string "0" and anything that prints as empty all give "0.00".
        if (money == null || money == "0" || money.toString().isEmpty()) {
            return "0.00"
        }
        try {
            // Only values longer than four characters are rounded, and ROUND_UP rounds away from
            // zero: "12.341" becomes "12.35" and "12345" becomes "12345.00". Shorter values come
            // back as they are, so "5" stays "5" and an Int 0 gives "0".
            if (money.toString().length > 4) {
                val bigDecimal = BigDecimal(money.toString())
                return bigDecimal.setScale(2, BigDecimal.ROUND_UP).toString()
            } else {
                return money.toString()
            }
        } catch (e: Exception) {
            // Text that is not a number is returned unchanged.
            if (money != null) {
                return money.toString()
            }
        }

        return "0.00"
    }

    /**
     * 去除字符串中的空格
     *
     * @param money
     * @return
     */
    fun removeSpaces(money: String): String {
        return if (money.isNotEmpty()) {
            // Only the ASCII space character is removed; tabs and full-width spaces stay.
            money.replace(" ".toRegex(), "")
        } else ""
    }


    /**
     * 订单状态
     *
     * @return
     */
    fun OrderStatu(
        firsttypeId: Int,
        context: Context,
        status: Int,
        isShop: Boolean,
        btn_cancel_order: TextView,
        btn_order_finish: TextView
    ): String {
        // Maps a status code, the viewer's role (isShop) and, for some codes, the category
        // firsttypeId to a status label, and sets the text, visibility and sometimes the style of
        // the two buttons. Each branch only sets what it mentions, so properties left from an
        // earlier call stay in place when the same views are reused for another order. The status
        // is printed to standard output on every call.
        println("好烦啊--->$status")
        if (status == 1) {
            // Status 1 and status 6 return a label without touching either button.
            return ("待接单")
        }
        if (status == 2) {
            if (isShop) {
                btn_order_finish.setText("联系TA")
                btn_order_finish.setVisibility(View.VISIBLE)
                btn_cancel_order.setVisibility(View.GONE)
            } else {
                btn_order_finish.setText("去付款")
                btn_order_finish.setVisibility(View.VISIBLE)
                btn_cancel_order.setVisibility(View.INVISIBLE)
            }
            return (if (isShop) "待处理" else "待付款")
        }
        //待签约
        if (status == 3) {
            if (isShop) {
                // Category "1" is compared as text. For it, both the contact button and the sign
                // button are shown, and the shop side also gets white text on release_demand_bg_;
                // other categories show only a contact button.
                if (firsttypeId.toString() == "1") {
                    btn_cancel_order.setText("联系TA")
                    btn_order_finish.setText("去签约")
                    btn_order_finish.setTextColor(MyApplication.getContext().resources.getColor(R.color.white))
                    btn_order_finish.background = MyApplication.getContext().resources.getDrawable(R.drawable.release_demand_bg_)
                    btn_cancel_order.setVisibility(View.VISIBLE)
                    btn_order_finish.setVisibility(View.VISIBLE)
                } else {
                    btn_order_finish.setText("联系TA")
                    btn_cancel_order.setVisibility(View.GONE)
                    btn_order_finish.setVisibility(View.VISIBLE)
                }
            } else {
                if (firsttypeId.toString() == "1") {
                    btn_cancel_order.setText("联系TA")
                    btn_order_finish.setText("去签约")
                    btn_order_finish.setVisibility(View.VISIBLE)
                    btn_cancel_order.setVisibility(View.VISIBLE)
                } else {
                    btn_order_finish.setText("联系TA")
                    btn_cancel_order.setVisibility(View.GONE)
                    btn_order_finish.setVisibility(View.VISIBLE)
                }
            }
            return (if (isShop) "已处理" else "等待商家签约")
        }
        // Status 4 branches on category first. Category "1" gives the shop a receipt button and
        // the buyer contact and delete buttons; other categories give the shop a delete button and
        // the buyer a review button.
        if (status == 4) {
            if (firsttypeId.toString() == "1") {
                if (isShop) {
                    btn_cancel_order.setText("开收据")
                    btn_cancel_order.setVisibility(View.VISIBLE)
                    btn_order_finish.visibility = View.GONE
                } else {
                    btn_order_finish.setText("联系TA")
                    btn_order_finish.setVisibility(View.VISIBLE)
                    btn_cancel_order.setText("删除订单")
                    btn_cancel_order.setVisibility(View.VISIBLE)
                }
                return (if (isShop) "已完成" else "交易完成")
            } else {
                if (isShop) {
                    btn_cancel_order.setText("删除订单")
                    btn_cancel_order.setVisibility(View.VISIBLE)
                } else {
                    btn_cancel_order.setVisibility(View.GONE)
                    btn_order_finish.setText("待评价")
                    btn_order_finish.setVisibility(View.VISIBLE)
                }
                return (if (isShop) "已完成" else "待评价")
            }
        }
        if (status == 5) {
            // For category "1", status 5 returns a label without changing either button.
            if (firsttypeId.toString() == "1") {
                return if (isShop) "已完成" else "待评价"
            } else {
                if (isShop) {
                    btn_cancel_order.setText("删除订单")
                    btn_cancel_order.setVisibility(View.VISIBLE)
                } else {
                    btn_order_finish.setText("联系TA")
                    btn_order_finish.setVisibility(View.VISIBLE)
                    btn_cancel_order.setText("删除订单")
                    btn_cancel_order.setVisibility(View.VISIBLE)
                }
                return (if (isShop) "已完成" else "交易完成")
            }
        }
        if (status == 6) {
            return ("退货售后")
        }
        //待接单
        if (status == 210) {
            // Status 210 gives a shop reject and accept buttons, with accept styled white on
            // release_demand_bg_. A buyer sees only a refund button.
            if (isShop) {
                btn_cancel_order.setText("拒收订单")
                btn_order_finish.setText("接收订单")
                btn_order_finish.background = context.resources.getDrawable(R.drawable.release_demand_bg_)
                btn_order_finish.setTextColor(context.resources.getColor(R.color.white))
                btn_order_finish.setVisibility(View.VISIBLE)
                btn_cancel_order.setVisibility(View.VISIBLE)
            } else {
                btn_cancel_order.setText("退款")
                btn_cancel_order.setVisibility(View.VISIBLE)
                btn_order_finish.setVisibility(View.GONE)
            }
            return (if (isShop) "待接单" else "等待商家接单")
        }
        //待付款
        if (status == 15) {
            // Only the buyer side changes buttons; for a shop the views keep whatever they showed
            // before.
            if (!isShop) {

                btn_order_finish.setText("去付款")
                btn_order_finish.setVisibility(View.VISIBLE)
                btn_cancel_order.setText("取消订单")
                btn_cancel_order.setVisibility(View.VISIBLE)
            }
            return ("等待买家付款")
        }
        if (status == 33) {
            if (isShop) {
                btn_cancel_order.setText("联系TA")
                btn_cancel_order.setVisibility(View.VISIBLE)
                btn_order_finish.setText("确认服务")
                btn_order_finish.setVisibility(View.VISIBLE)
                btn_order_finish.background = context.resources.getDrawable(R.drawable.release_demand_bg_)
                btn_order_finish.setTextColor(context.resources.getColor(R.color.white))
            } else {
                btn_cancel_order.setText("退款")
                btn_cancel_order.setVisibility(View.VISIBLE)
            }
            return (if (isShop) "商家已接单" else "已接单")
        }
        // 502 is matched here first, so the later conditions that also test 502 are only reached
        // for their own codes.
        if (status == 507 || status == 502) {
            if (isShop) {
                btn_cancel_order.setVisibility(View.GONE)
                btn_order_finish.setText("联系TA")
                btn_order_finish.setVisibility(View.VISIBLE)
            } else {
                btn_order_finish.setText("确认完成")
                btn_order_finish.setVisibility(View.VISIBLE)
                btn_cancel_order.setVisibility(View.GONE)
            }
            return (if (isShop) "已处理" else "服务中")
        }
        //售后申请退款
        if (status == 810) {
            if (isShop) {
                btn_order_finish.setText("同意退款")
                btn_cancel_order.setVisibility(View.VISIBLE)
                btn_order_finish.setVisibility(View.VISIBLE)
            } else {
                btn_cancel_order.setText("联系TA")
                btn_order_finish.setText("取消退款")
                btn_cancel_order.setVisibility(View.VISIBLE)
                btn_order_finish.setVisibility(View.VISIBLE)
            }
            return ("售后申请退款中")
        }
        if (status == 801) {
            //售后申请处理
            if (isShop) {
                btn_cancel_order.setVisibility(View.VISIBLE)
                btn_order_finish.setVisibility(View.VISIBLE)
                btn_order_finish.setText("同意售后")
                btn_cancel_order.setText("拒绝申请")
            } else {
                btn_cancel_order.setText("联系TA")
                btn_cancel_order.setVisibility(View.VISIBLE)
                btn_order_finish.setVisibility(View.VISIBLE)
                btn_order_finish.setText("取消售后")
            }
            return ("售后申请中")
        }
        // This branch changes only the cancel button's text and leaves both visibilities as they
        // were.
        if (status == 802 || status == 502) {
            btn_cancel_order.setText("删除订单")
            return ("售后处理中")
        }
        if (status == 803 || status == 502) {
            btn_cancel_order.setText("删除售后")
            btn_cancel_order.setVisibility(View.VISIBLE)
            btn_order_finish.setVisibility(View.GONE)
            return ("拒绝售后处理")
        }
        if (status == 804 || status == 502) {
            btn_cancel_order.setText("删除售后")
            btn_cancel_order.setVisibility(View.VISIBLE)
            btn_order_finish.setVisibility(View.GONE)
            return ("售后处理完成")
        }
        if (status == 906 || status == 502) {
            btn_cancel_order.setText("删除订单")
            btn_cancel_order.setVisibility(View.VISIBLE)
            return ("退款成功")
        }
        //已完成
        if (status == 701) {
            // 701 and 601 give a shop the same receipt and contact buttons. For the buyer, 701
            // offers delete and after-sales, while 601 offers after-sales and review.
            if (isShop) {
                btn_cancel_order.setVisibility(View.VISIBLE)
                btn_cancel_order.setText("开收据")
                btn_order_finish.setText("联系TA")
                btn_order_finish.setVisibility(View.VISIBLE)
            } else {
                btn_cancel_order.setText("删除订单")
                btn_order_finish.setText("申请售后")
                btn_cancel_order.setVisibility(View.VISIBLE)
                btn_order_finish.setVisibility(View.VISIBLE)
            }
            return ("已完成")
        }
        if (status == 601) {
            if (isShop) {
                btn_cancel_order.setVisibility(View.VISIBLE)
                btn_cancel_order.setText("开收据")
                btn_order_finish.setText("联系TA")
                btn_order_finish.setVisibility(View.VISIBLE)
            } else {
                btn_cancel_order.setText("申请售后")
                btn_order_finish.setText("去评价")
                btn_cancel_order.setVisibility(View.VISIBLE)
                btn_order_finish.setVisibility(View.VISIBLE)
            }
            return ("待评价")
        }
        if (status == 703) {
            if (isShop) {
                btn_cancel_order.setVisibility(View.GONE)
                btn_order_finish.setText("联系TA")
                btn_order_finish.setVisibility(View.VISIBLE)
            } else {
                btn_cancel_order.setVisibility(View.GONE)
                btn_order_finish.setText("联系TA")
                btn_order_finish.setVisibility(View.VISIBLE)
            }
            return ("商家拒接")
        }
        // Codes not listed above give an empty label and leave both buttons untouched.
        return ""
    }

    /**
     * 去掉输入框内容中的所有空格
     *
     * @param signinorderone_phone
     */
    fun TextGotoSpace(signinorderone_phone: XEditText): String {
        // Only ASCII spaces are stripped, so "138 1234 5678" becomes "13812345678".
        var str = signinorderone_phone.text.toString()
        str = str.replace(" ".toRegex(), "")
        return str
    }

    /**
     * 根据标签名设置相应ID
     *
     * @param type
     * @return
     */
    fun titleChange(type: String): String {
        // Maps a category label to its id string, and titleChangetype below maps the same seven
        // pairs back. Any unmatched input is returned unchanged.
        when (type) {
            "生活" -> return "8"
            "家政" -> return "3"
            "房屋" -> return "1"
            "金融" -> return "5"
            "维修" -> return "9"
            "代购" -> return "10"
            "其它" -> return "4"
            else -> {
            }
        }
        return type
    }

    /**
     * 根据firsttypeId设置相应标签
     *
     * @param type
     * @return
     */
    fun titleChangetype(type: String?): String {
        // Null and empty give the empty string, and ids not in the table come back as they are.
        if (type != null) {
            when (type) {
                "8" -> return "生活"
                "3" -> return "家政"
                "1" -> return "房屋"
                "5" -> return "金融"
                "9" -> return "维修"
                "10" -> return "代购"
                "4" -> return "其它"
                else -> {
                }
            }
        }
        return if (type == null || type.isEmpty()) "" else type
    }

    fun getDialog(
        title: String,
        codeSource: List<Data>,
        pickerListener: WheelPicker.OnPickerListener
    ): WheelPicker {
        // A single-column wheel picker shown at the bottom, starting at position 0 with "中国大陆" as
        // the default value and all items visible.
        return SingleWheelPicker.instance().setGravity(Gravity.BOTTOM)
            .setDefPosition(0).setDefValues("中国大陆")
            .addResource(codeSource).showAllItem(true)
            .setTitle(title).setPickerListener(pickerListener)
            .build()
    }

    /*添加评分星星*/
    fun addStarsToLayout(context: Context, starView: LinearLayout, score: Int) {
        // 清空之前的星星ImageView
        starView.removeAllViews()

        // 添加新的星星ImageView
        val numStars = 1
        // numStars is 1, so the loop runs once. A score of 0 adds one plain star, any positive
        // score adds one selected star, and a negative score leaves the layout empty.
        for (i in 0 until numStars) {
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Each star is 30pt square, which overrides the WRAP_CONTENT values given to the
            // constructor.
            layoutParams.width = DensityUtils.pt2px(context, 30f)
            layoutParams.height = DensityUtils.pt2px(context, 30f)
            if (score == 0) {
                val starImageView = ImageView(context)
                starImageView.setImageResource(R.drawable.icon_star_n)
                starImageView.setLayoutParams(layoutParams)
                starView.addView(starImageView)
            }

            if (score > 0) {
                if (i < score) {
                    val starImageView = ImageView(context)
                    starImageView.setImageResource(R.drawable.icon_star_s)
                    starImageView.setLayoutParams(layoutParams)
                    starView.addView(starImageView)
                } else {
                    val starImageView = ImageView(context)
                    starImageView.setImageResource(R.drawable.icon_star_n)
                    starImageView.setLayoutParams(layoutParams)
                    starView.addView(starImageView)
                }
            }
        }
    }

    /*添加商品评分星星，选中的星星着色*/
    fun commodityStarsToLayout(context: Context, starView: LinearLayout, score: Int) {
        // 清空之前的星星ImageView
        starView.removeAllViews()

        // 添加新的星星ImageView
        val numStars = 5
        // Five stars are added, and the first min(score, 5) are tinted with qzfc6, so a score of 3
        // gives three tinted and two plain stars. A score of 0 gives five plain stars and a
        // negative score none, since neither branch runs.
        for (i in 0 until numStars) {
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.width = DensityUtils.pt2px(context, 30f)
            layoutParams.height = DensityUtils.pt2px(context, 30f)
            // A 6pt right margin separates adjacent stars.
            layoutParams.setMargins(0, 0, DensityUtils.pt2px(context, 6f), 0)
            if (score == 0) {
                val starImageView = ImageView(context)
                starImageView.setImageResource(R.drawable.icon_star_n)
                starImageView.setLayoutParams(layoutParams)
                starView.addView(starImageView)
            }

            if (score > 0) {
                if (i < score) {
                    val starImageView = ImageView(context)
                    val drawable = ContextCompat.getDrawable(context, R.drawable.icon_star_s) // 获取需要改变颜色的Drawable
                    // wrap returns a drawable that DrawableCompat can tint on every API level
                    // before the tint color is applied.
                    val wrappedDrawable = DrawableCompat.wrap(drawable!!)
                    DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.qzfc6))

                    starImageView.setImageDrawable(wrappedDrawable)
                    starImageView.setLayoutParams(layoutParams)
                    starView.addView(starImageView)
                } else {
                    val starImageView = ImageView(context)
                    starImageView.setImageResource(R.drawable.icon_star_n)
                    starImageView.setLayoutParams(layoutParams)
                    starView.addView(starImageView)
                }
            }
        }
    }

    fun replacedate(s: String): String {
        // Turns "年" and "月" into '-' and "日" into a space, so "yyyy年MM月dd日" becomes "yyyy-MM-dd "
        // with a trailing space.
        return s.replace("年", "-").replace("月", "-").replace("日", " ")
    }

    fun replace(s: String): String {
        // Leaves "日" in place, so "yyyy年MM月dd日" becomes "yyyy-MM-dd日".
        return s.replace("年", "-").replace("月", "-")
    }

    fun replaceMonthDay(s: String): String {
        // Both markers become '-', so "MM月dd日" becomes "MM-dd-" with a trailing dash.
        return s.replace("月", "-").replace("日", "-")
    }

    /**
     * 普通拨打电话，先弹窗确认
     *
     * @param phoneNum
     */
    fun callPhone(context: Context, phoneNum: String?) {
        // A null phone number does nothing.
        if (null != phoneNum) {
            var dialog: TTSHDialog? = null
            // The listener closes over the dialog variable, which is assigned right after. Any
            // click dismisses the dialog, and only the confirm button opens the dialer;
            // ACTION_DIAL fills in the number without placing the call.
            val listener = View.OnClickListener { view ->
                dialog?.dismiss()
                if (view.id == R.id.btn_dialog_confirm) {
                    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNum")))
                }
            }
            // The number is the dialog text, the title view is hidden, and the confirm button
            // reads "拨打".
            dialog = getNormalDialog(context, phoneNum, listener, false, "拨打")
            dialog?.show()
        }
    }

    /**
     * 设置收藏图片
     *
     * @param base_right_image
     * @param isCollect
     */
    fun setCollectDrawable(base_right_image: ImageView, isCollect: Int?) {
        setCollectDrawable(base_right_image, isCollect, R.drawable.icon_collection_select, R.drawable.icon_collection_nor)
    }

    /**
     * 设置收藏图片
     *
     * @param base_right_image
     * @param isCollect
     */
    fun setCollectDrawable(base_right_image: ImageView, isCollect: Int?, okResource: Int, noResource: Int) {
        // Only an explicit 0 shows noResource; null and every other value show okResource.
        base_right_image.setImageResource(if (isCollect != null && isCollect == 0) noResource else okResource)
    }

    /*判断字符串是否为数字*/
    fun isNumeric(str: String): Boolean {
        // The regex allows only digits and dots, and toFloatOrNull rejects what passes it but is
        // not a number. So "" and "1.2.3" give false, as does any sign or exponent, such as "-1".
        val pattern = Pattern.compile("[0-9.]*") // 匹配是否为数字
        val isNum = pattern.matcher(str)
        return isNum.matches() && str.toFloatOrNull() != null
    }

    /**
     * km单位转换
     */
    fun mConversionkm(distance: String?): String {
        var distance = distance
        if (distance != null) {
            // Non-numeric text is passed through unchanged, label included.
            if (!isNumeric(distance)) {
                return distance
            }

            // distance is in metres. Under 50 gives "距离<50m", 50 up to under 500 is rounded to
            // whole metres ("123.6" gives "距离124m"), and 500 or more is shown in km with two
            // decimals ("1234" gives "距离1.23km").
            if (distance.toFloat() < 500) {
                if (distance.toFloat() < 50) {
                    distance = "距离<50m"
                } else {
                    val distance2 = String.format("%.0f", distance.toFloat())
                    distance = "距离" + distance2 + "m"
                }

            } else {
                val distance2 = distance.toFloat() / 1000
                // Beyond 10,000 km, that is more than 10,000,000 m, the label becomes empty.
                if (distance2 > 10000) {
                    distance = ""
                } else {
                    // String.format uses the default locale, so the decimal separator follows the
                    // device settings.
                    val s = String.format("%.2f", distance.toFloat() / 1000.0f) + "km"
                    distance = "距离$s"
                }
            }
        } else {
            distance = ""
        }
        return distance
    }

    fun Adjustment(distance: String?): String {
        var distance = distance
        if (distance != null) {
            if (!isNumeric(distance)) {
                return distance
            }

            if (distance.toFloat() < 500) {
                if (distance.toFloat() < 50) {
                    distance = "距离<50m"
                } else {
                    val distance2 = String.format("%.0f", distance.toFloat())
                    distance = "距离" + distance2 + "m"
                }

            } else {
                val distance2 = distance.toFloat() / 1000
                if (distance2 > 10000) {
                    distance = ""
                } else {
                    // Same thresholds as mConversionkm, but kilometres are rounded to whole
                    // numbers: "1234" gives "距离1km" and "1500" gives "距离2km".
                    val s = String.format("%.0f", distance.toFloat() / 1000.0f) + "km"
                    distance = "距离$s"
                }
            }
        } else {
            distance = ""
        }
        return distance
    }

    /**
     * km单位转换
     */
    fun NodistancemConversionkm(distance: String?): String {
        // Delegates unchanged to mConversionkm.
        return mConversionkm(distance)
    }

    /*存储用户资料*/
    fun setUsInfo(context: Context, loginEntity: UserEntity, userPassword: String?) {
        // Mirrors the logged-in user into BaseApp and the preferences helper. Every optional
        // string passes through stringEmpty, so null and the literal "null" are stored as the
        // empty string.
        BaseApp.userinfo(GsonTool.toJsonStr(loginEntity))
        KLog.e("------存储用户资料")
        val prefsHelper = MyApplication.getPrefsHelper()
        prefsHelper.sessionId = loginEntity.token
        prefsHelper.userentity = GsonTool.toJsonStr(loginEntity)
        prefsHelper.sellerId = stringEmpty(loginEntity.storeId)
        // A store account is inferred only from a non-empty storeId.
        prefsHelper.isShop = !StringUtil.isEmpty(stringEmpty(loginEntity.storeId))
        prefsHelper.userId = stringEmpty(loginEntity.appuserId)
        prefsHelper.isFalse = stringEmpty(loginEntity.isFalse)
        prefsHelper.usersig = stringEmpty(loginEntity.userSig)
        prefsHelper.appUserId = stringEmpty(loginEntity.appuserId)
        prefsHelper.chatPhone = stringEmpty(loginEntity.phone)
        prefsHelper.authenticationState = stringEmpty(loginEntity.personalCerStatus)
        prefsHelper.companyCerStatus = stringEmpty(loginEntity.companyCerStatus)
        prefsHelper.isGroundPush = stringEmpty(loginEntity.isGroundPush)
        prefsHelper.groundPushMinute = stringEmpty(loginEntity.groundPushMinute)
        prefsHelper.whetherToCollectCoupons = stringEmpty(loginEntity.whetherToCollectCoupons)
        KLog.e("----定位" + loginEntity.isGroundPush)
        //缓存手机号
        val mCache = BaseApp.mCache
        // The phone is also written to BaseApp.mCache under "mobilePhone" when that cache exists.
        mCache?.put("mobilePhone", stringEmpty(loginEntity.phone))
        prefsHelper.userPassword = stringEmpty(userPassword)
        //判断是否进行绑定邀请码
        if (stringEmpty(loginEntity.isRegistered) == "0") {
            // When isRegistered is "0" the invitation-code screen is started. Any other value,
            // including empty, skips it.
            context.startActivity(
                Intent(
                    context,
                    BindInvitationCodeActivity::class.java
                )
            )
        }
        // Reports the analytics event "number_of_active_users" on every call, after all fields are
        // stored.
        MobclickAgent.onEvent(context, "number_of_active_users")
    }

    /*统一设置空数据图片*/
    fun setemptyView(
        context: Context, resId: Int, mAdapter: BaseQuickAdapter<*, *>?, content: String,
        iswhite: Boolean
    ) {
        // Defaults isimag to true, so the image is shown.
        setemptyView(context, resId, mAdapter, content, iswhite, true)
    }

    /*统一设置空数据图片*/
    fun setemptyView(
        context: Context, resId: Int, mAdapter: BaseQuickAdapter<*, *>?, content: String,
        iswhite: Boolean, isimag: Boolean
    ) {
        // A new empty view is inflated on each call and handed to the adapter; with a null adapter
        // it is built and then discarded.
        val mView = LayoutInflater.from(context).inflate(R.layout.view_empty_base, null)
        val emptyImview = mView.findViewById<ImageView>(R.id.emptyImview)
        val emptytextview = mView.findViewById<TextView>(R.id.emptyTextview)
        val linearlayout = mView.findViewById<LinearLayout>(R.id.linearlayout)
        emptyImview.setImageResource(resId)
        emptytextview.text = content
        if (iswhite) {
            // The white background is applied only when iswhite is set; otherwise the layout keeps
            // the background from view_empty_base.
            linearlayout.backgroundColor = context.resources.getColor(R.color.white)
        }
        emptyImview.visibility = if (isimag) View.VISIBLE else View.GONE
        mAdapter?.emptyView = mView
    }

    /**
     * Maps contract states 1 to 5 to a label. For 3, 4 and 5, firsttypeId "1" selects the lease
     * wording and anything else the contract wording, while 1 and 2 give the same text for every
     * category. Null or any other state gives the empty string.
     */
    fun contractstate(order_contractState: Int?, firsttypeId: String?): String {
        if (order_contractState != null) {
            if (order_contractState == 5) {
                //合同已续租
                return if (firsttypeId == "1") "合同已续租" else "合同已续约"
            } else if (order_contractState == 4) {
                //合同续租中
                return if (firsttypeId == "1") "合同续租中" else "合同续约中"
            } else if (order_contractState == 3) {
                //合同退租中
                return if (firsttypeId == "1") "合同退租中" else "合同解约中"
            } else if (order_contractState == 2) {
                //合同已经终止
                firsttypeId == "1"
                return "合同已解约"
            } else if (order_contractState == 1) {
                //合同履行中
                firsttypeId == "1"
                return "合同履行中"
            }
        }
        return ""
    }

    /**
     * States 5 and 2 both give "账单详情" and state 1 gives "合约变更", whatever firsttypeId is. States 4
     * and 3 choose lease or contract wording, and null or other states give the empty string.
     */
    fun ButtonText(order_contractState: Int?, firsttypeId: String?): String {
        if (order_contractState != null) {
            if (order_contractState == 5) {
                //合同已续租
                firsttypeId == "1"
                return "账单详情"
            } else if (order_contractState == 4) {
                //合同续租中
                return if (firsttypeId == "1") "取消续租" else "取消续约"
            } else if (order_contractState == 3) {
                //合同退租中
                return if (firsttypeId == "1") "取消退租" else "取消解约"
            } else if (order_contractState == 2) {
                //合同已经终止
                firsttypeId == "1"
                return "账单详情"
            } else if (order_contractState == 1) {
                //合同履行中
                firsttypeId == "1"
                return "合约变更"
            }
        }
        return ""
    }

    //给字符串结尾加上㎡符号
    fun getM2(key: String?): String {
        // Appends the square-metre sign, so "89" becomes "89㎡"; toString returns plain text, so no
        // span survives.
        if (!StringUtil.isEmpty(key)) {
            val colorSpan = SpannableString("㎡")
            val ssb = SpannableStringBuilder(key)
            ssb.append(colorSpan)
            return ssb.toString()
        }
        return ""
    }

    fun isVisible(key: String?): Int {
        // GONE for empty, "0" or the literal "null"; VISIBLE for everything else.
        return if (StringUtil.isEmpty(key) || key == "0" || key == "null") View.GONE else View.VISIBLE
    }

    //上传多张图片集合
    fun rxUpDetailsImag(context: Context, data: List<LocalMedia>, upServerCallback: UploadUtil.UpServerCallback) {
        // Converts the list to an array for UploadUtil and passes upServerCallback through
        // unchanged.
        UploadUtil.uploadListImage(context, data.toTypedArray(), upServerCallback)
    }

    //空判断
    fun stringEmpty(key: String?): String {
        // Treats the literal "null" like empty and returns the empty string for both; any other
        // string comes back unchanged.
        return if ("null" == key || StringUtil.isEmpty(key)) {
            ""
        } else key!!
    }

    //空判断
    fun DoubleEmpty(key: String?): Double {
        // Empty or "null" gives 0.0; any other non-numeric text makes parseDouble throw
        // NumberFormatException.
        return if ("null" == key || StringUtil.isEmpty(key)) {
            0.0
        } else java.lang.Double.parseDouble(key!!)
    }

    fun viewtextEmpty(textview: TextView): Boolean {
        // Returns true when the view holds text.
        return !StringUtil.isEmpty(textview.text.toString())
    }

    fun TextViewstringEmpty(context: Context, text: String?, itemSend: TextView) {
        // Zero in any of its three spellings shows the free-delivery label with its own color and
        // background. Any other value shows the fee, so "5" shows "配送¥5".
        if (text == "0" || text == "0.00" || text == "0.0") {
            itemSend.text = "免配送费"
            itemSend.setTextColor(context.resources.getColor(R.color.qzF60))
            itemSend.background = context.resources.getDrawable(R.drawable.bg_tv_tgfw_)
        } else {
            itemSend.text = "配送¥$text"
            itemSend.setTextColor(context.resources.getColor(R.color.qz8c))
            itemSend.background = context.resources.getDrawable(R.drawable.bg_tv_tgfw)
        }
    }

    /*判断今天是否已提醒过，未提醒则记录今天的日期*/
    fun isTime(time: String, type: Int): Boolean {
        // time is the last stored reminder date in yyyy-MM-dd form. If it equals today the
        // reminder was already given, so the method returns false and records nothing.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val nowDate = Date(System.currentTimeMillis())
        KLog.e("-----上次提醒更新时间" + MyApplication.getPrefsHelper().date)
        KLog.e("-----本次提醒更新时间" + dateFormat.format(nowDate))
        if (time == dateFormat.format(nowDate)) {
            return false
        }
        // Type 1 records today in date and type 2 in RedEnvelopeDate. Other types return true
        // without recording, so they pass again on the next call the same day.
        when (type) {
            1 -> MyApplication.getPrefsHelper().date = dateFormat.format(nowDate)
            2 -> MyApplication.getPrefsHelper().RedEnvelopeDate = dateFormat.format(nowDate)
            else -> {
            }
        }

        return true
    }

    /*判断6个小时能否重新定位*/
    fun isTwoTime(context: Context): Boolean {
        // If the user has not picked an address by hand and no latitude, province or city is
        // known, relocation is allowed at once.
        if (!MyApplication.getPrefsHelper().isSelectAddress) {

            //地区为空
            if (!isLatLong(BaseApp.locationInfo?.latitude) &&
                TextUtils.isEmpty(BaseApp.locationInfo?.province) &&
                TextUtils.isEmpty(BaseApp.locationInfo?.city)
            ) {
                KLog.e("没选直接执行")
                return true
            }

        }
        var date: Long = 0
        // A missing stored reset time counts as 0, so the six-hour check below passes.
        date = if (StringUtil.isEmpty(MyApplication.getPrefsHelper().ResetregionDate)) {
            0
        } else {
            java.lang.Long.parseLong(MyApplication.getPrefsHelper().ResetregionDate)
        }
        // Both values are in seconds, and 60 * 60 * 6 is 21,600, so this is true once six hours
        // have passed since ResetregionDate.
        if (getCurrentTimestamp() - date >= 60 * 60 * 6) {
            KLog.e("重置地区")
            return true
        } else {

            KLog.e("时间还没到")
            return false


        }
    }

    fun VersionDialog(
        context: Context,
        appupgradeentity: AppUpgradeEntity,
        newestVersionCode: Int,
        isSilentDownload: Boolean
    ) {
        // A fixed download address is used unless sourceType is 2. In that case apkUrl must be
        // non-null, or the !! throws.
        var apkUrl = "https://api.example/app/version/getLastVersion?appType=1"
        if (appupgradeentity.sourceType == 2) {
            apkUrl = appupgradeentity.apkUrl!!
        }
        KLog.e("===下载地址url$apkUrl")
        val versionParams = AllenVersionChecker
            .getInstance().downloadOnly(UIData.create().setDownloadUrl(apkUrl))
        versionParams.setNewestVersionCode(newestVersionCode)
        // The package is saved under a fixed folder in external storage. The one isSilentDownload
        // flag turns on both silent and direct download, and the downloading dialog is always
        // hidden.
        versionParams.setDownloadAPKPath(Environment.getExternalStorageDirectory().absolutePath + "/ttsh")
        versionParams.setShowDownloadingDialog(false)
        versionParams.isSilentDownload = isSilentDownload
        versionParams.setApkName("天天生活")
        versionParams.setForceRedownload(false)
        versionParams.isDirectDownload = isSilentDownload
        // The dialog the user sees comes from VersionDialogListener, built from the same entity
        // and flag.
        versionParams.setCustomVersionDialogListener(VersionDialogListener(appupgradeentity, isSilentDownload))
        versionParams.executeMission(context)
    }

    fun setUI(context: BaseJavaActivity<*, *>, isChecked: Boolean, pay_price_xde: EditText) {
        // When checked, the amount field is disabled, cleared and made unfocusable, and the
        // keyboard is hidden. When unchecked, it is re-enabled, any existing input filters are
        // replaced with CashierInputFilter, and the keyboard is shown.
        if (isChecked) {
            pay_price_xde.isEnabled = false
            pay_price_xde.isClickable = false
            pay_price_xde.setText("")
            pay_price_xde.isFocusable = false
            pay_price_xde.isFocusableInTouchMode = false
            pay_price_xde.requestFocus()
            context.hideSoftInput()
        } else {
            pay_price_xde.isEnabled = true
            pay_price_xde.isClickable = true
            pay_price_xde.filters = arrayOf<InputFilter>(CashierInputFilter())
            pay_price_xde.isFocusable = true
            pay_price_xde.isFocusableInTouchMode = true
            pay_price_xde.requestFocus()
            context.showSoftInput()
        }
    }

    /*判断坐标是否为空 */
    fun isLatLong(latitude: Any?): Boolean {
        // Null, empty, "0", "0.0" and "0,0" all count as no coordinate; setImagTihi also uses this
        // to test whether a rent bound is set.
        return latitude != null && !StringUtil.isEmpty(latitude.toString()) && latitude.toString() != "0.0" && latitude.toString() != "0" && latitude.toString() != "0,0"
    }

    /*检测位置服务是否打开，未打开时返回提示弹窗*/
    fun checkWifiAndGpsStatus(context: Context, onListener: View.OnClickListener): TTSHDialog? {
        // context must be an Activity or the cast throws. The method returns null only when both
        // the GPS and network providers are on; otherwise it returns an unshown prompt from
        // getNormalDialog for the caller to show.
        val activity = context as Activity
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        if (gps && network) {
            KLog.w("----GPS状态：已启动")
            return null
        }
        return getNormalDialog(activity, "开启位置服务,获取精准定位", onListener)
    }

    /*判断数据是否为空*/
    fun isData(key: Any): Boolean {
        val key2 = key.toString()
        // Empty, "[]" and "null" as printed text all count as no data; "{}" does not.
        return StringUtil.isEmpty(key2) || key2 == "[]" || key2 == "null"
    }

    /**
     * 拼接省市区，省市相同时省略省
     */
    fun isContainProvinceCityArea(province: String, city: String, area: String): String {
        if (StringUtil.isEmpty(province) || StringUtil.isEmpty(city) || StringUtil.isEmpty(area)) {
            return ""
        }
        val name: String
        // When province and city are equal the province is left out, so ("A", "A", "B") gives "AB"
        // while ("P", "C", "D") gives "PCD". Any empty part gives the empty string.
        if (province == city) {
            name = city + area
        } else {
            name = province + city + area
        }
        return name
    }

    fun toBanner(context: Context, skipType: Int, skipId: String, financeCode: String, firstTypeId: String, title: String) {
        // skipType 1 opens a shop and 2 opens a detail page chosen by firstTypeId. 3 opens skipId
        // as a web page with the title passed under "position", and other values do nothing.
        when (skipType) {
            1 -> {
                val bundle = Bundle()
                bundle.putString("shopid", skipId)
                bundle.putString("firstType", titleChangetype(firstTypeId))
                bundle.putString("firstTypeId", firstTypeId)
                toNextPageArgument(context, ShopActivity::class.java, bundle)
            }
            // Categories "1" and "5" both open DetailHousesActivity, and "5" also passes
            // financeCode. Other categories open DetailProvideActivity with skipId under
            // "position" along with the category id and label.
            2 -> if (firstTypeId == "1") {
                context.startActivity(
                    Intent(context, DetailHousesActivity::class.java).putExtra("Id", skipId)
                        .putExtra("category", titleChangetype(firstTypeId))
                )
            } else if (firstTypeId == "5") {
                context.startActivity(
                    Intent(context, DetailHousesActivity::class.java).putExtra("Id", skipId)
                        .putExtra("financeCode", financeCode)
                        .putExtra("category", titleChangetype(firstTypeId))
                )
            } else {
                context.startActivity(
                    Intent(context, DetailProvideActivity::class.java).putExtra("position", skipId).putExtra("select_id", firstTypeId).putExtra(
                        "select_title", titleChangetype(
                            firstTypeId
                        )
                    )
                )
            }

            3 -> context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("URL", skipId).putExtra("position", title))
            else -> {}
        }
    }

    /**
     * Activity跳转
     *
     * @param context
     * @param clazz
     * @param bundle 要传递的数据包，可以为null
     */
    fun toNextPageArgument(context: Context, clazz: Class<*>, bundle: Bundle?) {
        val intent = Intent(context, clazz)
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        context.startActivity(intent)
    }

    fun toNextPage(context: Context?, cls: Class<*>) {
        val intent = Intent(context, cls)
        // A null context means nothing is started.
        context?.startActivity(intent)
    }

    //截取后四位
    fun CropString(text: Any): Int {
        // Parses the last four characters as an Int, so "AB0042" gives 42. Text shorter than four
        // characters throws StringIndexOutOfBoundsException, and non-digits throw
        // NumberFormatException.
        return text.toString().substring(text.toString().length - 4, text.toString().length).toInt()
    }

    //店铺信息转map的json
    fun anyTurnMap(shopentity: ShopEntity?): String {
        // Copies the shop fields into a map under their own names and serializes it with GsonTool;
        // a null shop serializes an empty map.
        val map = HashMap<String, Any?>()
        if (shopentity != null) {
            map["scopeOfService"] = shopentity.scopeOfService//服务范围
            map["province"] = shopentity.province//区域
            map["city"] = shopentity.city//区域
            map["area"] = shopentity.area//区域
            map["linkmanMobile"] = shopentity.linkmanMobile

            map["personalHandCardImg"] = shopentity.personalHandCardImg
            map["storeHomepageBackground"] = shopentity.storeHomepageBackground
            map["licenseNumber"] = shopentity.licenseNumber
            map["storeImageOne"] = shopentity.storeImageOne
            map["storeImageTwo"] = shopentity.storeImageTwo
            map["personalTrueName"] = shopentity.personalTrueName

            map["firstTypeId"] = shopentity.firstTypeId//分类id
            map["address"] = shopentity.address//详细地址
            map["personalFaceCardImg"] = shopentity.personalFaceCardImg
            map["nickName"] = shopentity.nickName

            map["firstType"] = shopentity.firstType//分类名称
            map["personalBackCardImg"] = shopentity.personalBackCardImg//背面身份证
            map["latitudeLongitude"] = shopentity.latitudeLongitude     //经纬度
            map["personalCardNo"] = shopentity.personalCardNo//身份证号码

            map["logoPic"] = shopentity.logoPic
            map["secondTypeIdTwo"] = shopentity.secondTypeIdTwo
            map["secondTypeId"] = shopentity.secondTypeId
            map["startingAndDeliveringFee"] = shopentity.startingAndDeliveringFee

            map["deliveryFee"] = shopentity.deliveryFee
            map["companyBusinessLicenseImg"] = shopentity.companyBusinessLicenseImg
            map["companyLeader"] = shopentity.companyLeader
            map["companyName"] = shopentity.companyName
            map["companyAddress"] = shopentity.companyAddress
            map["linkmanName"] = shopentity.linkmanName
            map["linkmanMobile"] = shopentity.linkmanMobile
            map["companyPhone"] = shopentity.companyPhone
            map["addressDetail"] = shopentity.addressDetail
        }
        return GsonTool.toJsonStr(map)
    }

    fun getCurrentColor(fraction: Float, startColor: Int, endColor: Int): Int {
        val startRed = Color.red(startColor)
        val startBlue = Color.blue(startColor)
        val startGreen = Color.green(startColor)
        val startAlpha = Color.alpha(startColor)

        val endRed = Color.red(endColor)
        val endBlue = Color.blue(endColor)
        val endGreen = Color.green(endColor)
        val endAlpha = Color.alpha(endColor)

        // Each channel is interpolated linearly and truncated, so fraction 0.5 between 0 and 255
        // gives 127. Fraction 0 returns startColor and 1 returns endColor, and values outside 0..1
        // are not clamped here.
        val currentRed = (startRed + (endRed - startRed) * fraction).toInt()
        val currentBlue = (startBlue + (endBlue - startBlue) * fraction).toInt()
        val currentGreen = (startGreen + (endGreen - startGreen) * fraction).toInt()
        val currentAlpha = (startAlpha + (endAlpha - startAlpha) * fraction).toInt()

        return Color.argb(currentAlpha, currentRed, currentGreen, currentBlue)
    }

    //设置drawable颜色
    fun tintDrawable(drawable: Drawable, colors: Int): Drawable {
        // mutate gives this drawable its own state, so the tint does not spread to other drawables
        // loaded from the same resource. The mutated drawable itself is returned.
        val wrappedDrawable = drawable.mutate()
        DrawableCompat.setTint(wrappedDrawable, colors)
        return wrappedDrawable
    }

    fun setteViewColor(position: Int, views: List<TextView>, successColor: Int, failureColor: Int) {
        var i = 0
        for (textView in views) {
            // The view at index position gets successColor and all others get failureColor; a
            // position outside the list gives every view failureColor.
            if (position == i) {
                textView.setTextColor(successColor)
            } else {
                textView.setTextColor(failureColor)
            }
            i++
        }
    }

    fun tintShape(drawable: GradientDrawable, colors: Int): Drawable {
        // Same mutate-then-color scheme for a shape drawable, returning the drawable it was given.
        drawable.mutate()
        drawable.setColor(colors)
        return drawable
    }

    fun setImagTihi(context: Context, entity: FilterEntity) {
        // Updates the three filter headers held in entity. An unset filter shows its default label
        // in qz1E with the drop icon, and a set one is highlighted in qzfd.
        var tihui = ""
        var type = ""
        var precio = "不限"

        if (StringUtil.isEmpty(entity.mDistance)) {
            entity.inc_new_group_comprehensive_imag?.setImageDrawable(
                tintDrawable(
                    context.resources.getDrawable(R.drawable.price_drop_imag),
                    context.resources.getColor(R.color.qz1E)
                )
            )
            entity.inc_new_group_comprehensive?.setTextColor(context.resources.getColor(R.color.qz1E))
            tihui = "位置"
        } else {
            entity.inc_new_group_comprehensive_imag?.setImageDrawable(
                tintDrawable(
                    context.resources.getDrawable(R.drawable.price_rise_imag),
                    context.resources.getColor(R.color.qzfd)
                )
            )
            entity.inc_new_group_comprehensive?.setTextColor(context.resources.getColor(R.color.qzfd))
            // A numeric distance is shortened by Adjustment and gets "内", so "1500" becomes
            // "距离2km内". Non-numeric text goes through mConversionkm, which returns it unchanged.
            if (isNumeric(entity.mDistance)) {
                tihui = Adjustment(entity.mDistance) + "内"
            } else {
                tihui = mConversionkm(entity.mDistance)
            }
            // Any label containing "不限" collapses to just "不限".
            if (tihui.contains("不限")) {
                tihui = "不限"
            }
        }
        entity.inc_new_group_comprehensive.text = tihui



        //房屋类型
        if (StringUtil.isEmpty(entity.mHouseType)) {
            entity.inc_new_group_Sales_imag?.setImageDrawable(
                tintDrawable(
                    context.resources.getDrawable(R.drawable.price_drop_imag),
                    context.resources.getColor(R.color.qz1E)
                )
            )
            entity.inc_new_group_Sales?.setTextColor(context.resources.getColor(R.color.qz1E))
            type = "户型"
        } else {
            entity.inc_new_group_Sales_imag?.setImageDrawable(
                tintDrawable(
                    context.resources.getDrawable(R.drawable.price_rise_imag),
                    context.resources.getColor(R.color.qzfd)
                )
            )
            entity.inc_new_group_Sales?.setTextColor(context.resources.getColor(R.color.qzfd))
            type = entity.mHouseType
        }
        entity.inc_new_group_Sales.text = type
        //价格

        if (isLatLong(entity.mRentStart) || isLatLong(entity.mRentEnd)){
            // isLatLong serves here as a "bound is set" test. Both bounds give "start-end元", only
            // the end gives "end元以下", and only the start gives "start元以上".
            val range = if (isLatLong(entity.mRentStart) && isLatLong(entity.mRentEnd)) {
                entity.mRentStart + "-" + entity.mRentEnd + "元"
            } else if (!isLatLong(entity.mRentStart)) {
                val string = entity.mRentEnd + "元以下"
                string
            } else if (!isLatLong(entity.mRentEnd)) {
                val string = entity.mRentStart + "元以上"
                string
            } else {
                ""
            }
            // This branch changes the price text color but leaves the price icon as it was.
            entity.inc_new_group_price?.setTextColor(context.resources.getColor(R.color.qzfd))
            // If the start bound contains "不限", the label stays "不限" instead of showing the range.
            if (!entity.mRentStart.contains("不限")){
                precio = range
            }
        }else{
            entity.inc_new_group_price_imag?.setImageDrawable(
                tintDrawable(
                    context.resources.getDrawable(R.drawable.price_drop_imag),
                    context.resources.getColor(R.color.qz1E)
                )
            )
            entity.inc_new_group_price?.setTextColor(context.resources.getColor(R.color.qz1E))
            precio = "租金"

        }
        entity.inc_new_group_price.text = precio
    }

    fun displayDate(data: String): String {
        return if (!StringUtil.isEmpty(data)) {
            // Keeps the part before the first space, so "yyyy-MM-dd HH:mm" gives "yyyy-MM-dd".
            // Empty input is returned as it is.
            data.split(" ").toTypedArray()[0]
        } else data
    }

    fun LatLong(latLong: String?): String {
        latLong?.let {
            // Swaps the two comma-separated parts, so "a,b" becomes "b,a". Input without a comma
            // throws ArrayIndexOutOfBoundsException, and any parts after the second are dropped.
            val split = it.split(",").toTypedArray()
            return split[1] + "," + split[0]
        }
        return ""
    }

    fun setRv(context: Context, recyclerView: RecyclerView, nearbyashopdapter: BaseQuickAdapter<*, *>) {
        // The layout manager is set before bindToRecyclerView hands the adapter to the view.
        recyclerView.layoutManager = LinearLayoutManager(context)
        nearbyashopdapter.bindToRecyclerView(recyclerView)
    }

    fun SplitTime(time: String?): String {
        // Same split as displayDate, except that null or empty input gives the empty string.
        return if (StringUtil.isEmpty(time)) {
            ""
        } else time!!.split(" ").toTypedArray()[0]
    }

    fun ContactIt(context: Context, ChatPhone: String?, sellerNickName: String?) {
        // Defaults to a one-to-one chat.
        ContactIt(context, ChatPhone, sellerNickName, false)
    }

    fun ContactIt(context: Context, ChatPhone: String?, sellerNickName: String?, isgroup: Boolean) {
        val bundle = Bundle()
        val chatInfo = ChatInfo()
        chatInfo.id = ChatPhone
        chatInfo.chatName = sellerNickName
        // 2 群聊，1 单聊
        if (isgroup) {
            chatInfo.type = 2
        } else {
            chatInfo.type = 1
        }
        // The chat screen receives the ChatInfo serialized under "chatInfo".
        bundle.putSerializable("chatInfo", chatInfo)
        toNextPageArgument(context, ChatActivity::class.java, bundle)
    }

    /*查看大图*/
    fun toPreview(context: Context, position: Int, list: List<ImageViewInfo>) {
        // A position equal to the list size is moved to the last index, so a size of 3 and
        // position 3 start at 2. context must be an Activity.
        val startPos = if (position == list.size) position - 1 else position
        PreviewBuilder.from(context as Activity)
            .setImgs(list)
            .setCurrentIndex(startPos)
            .setSingleFling(true)
            .setType(PreviewBuilder.IndicatorType.Number)
            .start()
    }

    /*查看大图*/
    fun toPreview(context: Context, position: Int, gridLayoutManager: GridLayoutManager, mAdapter: CommentsImagAdapter) {
        val startPos = if (position == mAdapter.data.size) position - 1 else position

        // The on-screen bounds of the visible grid cells are recorded first, so the preview can
        // animate from them.
        val list = computeBoundsBackward(gridLayoutManager, mAdapter)
        PreviewBuilder.from(context as Activity)
            .setImgs(list)
            .setCurrentIndex(startPos)
            .setSingleFling(true)
            .setType(PreviewBuilder.IndicatorType.Number)
            .start()
    }

    private fun downloadImage(context: Context, s: String) {
        // The download runs asynchronously: enqueue returns at once, and OkHttp delivers the
        // response to DownloadImageCallback on a background thread.
        val client = OkHttpClient()
        val request = Request.Builder()
            .get().url(s)
            .build()
        val call = client.newCall(request)
        call.enqueue(DownloadImageCallback(context))
    }

    /*查看大图动画效果：记录可见图片的位置*/
    fun computeBoundsBackward(gridLayoutManager: GridLayoutManager, mAdapter: CommentsImagAdapter): List<ImageViewInfo> {
        // Starts at the first visible position, not necessarily a completely visible one, and
        // walks to the end of the adapter. Positions whose view is not attached get an empty Rect,
        // and items before the start keep their old bounds.
        var firstCompletelyVisiblePos = gridLayoutManager.findFirstVisibleItemPosition()
        while (firstCompletelyVisiblePos < mAdapter.itemCount) {
            val itemView = gridLayoutManager.findViewByPosition(firstCompletelyVisiblePos)
            val bounds = Rect()
            if (itemView != null) {
                itemView.findViewById<ImageView>(R.id.IBimageViewHorizontal).getGlobalVisibleRect(bounds)
            }
            KLog.e("----bounds$bounds")
            // The adapter's items are changed in place, and the adapter's own list is returned
            // rather than a copy.
            mAdapter.getItem(firstCompletelyVisiblePos)!!.bounds = bounds
            firstCompletelyVisiblePos++
        }
        return mAdapter.data!!
    }

    /*修改滑动灵敏度*/
    fun setMaxFlingVelocity(recycleview: RecyclerView, velocity: Int) {
        try {
            // getDeclaredField looks only at the runtime class, so the field is found only when
            // that class declares mMaxFlingVelocity itself. Any failure is caught and logged, and
            // the velocity stays unchanged.
            val field = recycleview.javaClass.getDeclaredField("mMaxFlingVelocity")
            field.isAccessible = true
            field[recycleview] = velocity
        } catch (e: Exception) {
            KLog.e(e.printStackTrace())
        }
    }

    /**
     * Resets the token and the session, user, shop and certification fields to empty or false, and
     * sets isGroundPush and whetherToCollectCoupons to "0". The selected province in
     * BaseApp.locationInfo is cleared when locationInfo exists.
     */
    fun ClearData() {
        BaseApp.token = ""
        MyApplication.getPrefsHelper().sessionId = ""
        MyApplication.getPrefsHelper().userId = ""
        MyApplication.getPrefsHelper().userentity = ""
        MyApplication.getPrefsHelper().userPassword = ""
        MyApplication.getPrefsHelper().isShop = false
        MyApplication.getPrefsHelper().shopInfo = ""
        MyApplication.getPrefsHelper().sellerId = ""
        MyApplication.getPrefsHelper().IS_TODAY_SIGN = ""
        MyApplication.getPrefsHelper().isNotice = false
        MyApplication.getPrefsHelper().userAddressList = ""//收货地址
        MyApplication.getPrefsHelper().authenticationState = "" //认证状态
        MyApplication.getPrefsHelper().companyCerStatus = "" //公司认证状态
        MyApplication.getPrefsHelper().firstTypeId = "" //商家分类
        MyApplication.getPrefsHelper().appPaytype = 0 //支付类型
        BaseApp.locationInfo?.province = "" //清除选中城市
        MyApplication.getPrefsHelper().appUserId = ""
        MyApplication.getPrefsHelper().chatPhone = ""
        MyApplication.getPrefsHelper().usersig = ""
        MyApplication.getPrefsHelper().userentity = ""
        MyApplication.getPrefsHelper().isFalse = ""
        MyApplication.getPrefsHelper().isGroundPush = "0"
        MyApplication.getPrefsHelper().whetherToCollectCoupons = "0"
    }

    //宫格布局自适应图片
    fun setImageRv(mContext: Context, recyclerview: RecyclerView, img: String) {
        // The shorter overloads default to no item, position 0, no press listener and type 0.
        setImageRv(mContext, recyclerview, img, 0)
    }

    //宫格布局自适应图片
    fun setImageRv(mContext: Context, recyclerview: RecyclerView, img: String, type: Int) {
        setImageRv(mContext, recyclerview, img, null, 0, null, type)
    }

    //宫格布局自适应图片
    fun setImageRv(
        mContext: Context, recyclerview: RecyclerView, img: String, item: LifeEntity.UserDynamicListBean?, hostPosition: Int,
        onpressclick: OnPressClickListener?
    ) {
        setImageRv(mContext, recyclerview, img, item, hostPosition, onpressclick, 0)
    }

    /**
     * Receives the owning item and the clicked image index when item_funtion_layout is tapped.
     */
    interface OnPressClickListener {
        fun onPressClick(item: LifeEntity.UserDynamicListBean?, position: Int)
    }

    //宫格布局自适应图片
    fun setImageRv(
        mContext: Context, recyclerview: RecyclerView, img: String, item: LifeEntity.UserDynamicListBean?,
        hostPosition: Int, onpressclick: OnPressClickListener?, type: Int
    ) {
        var spanCount = 1
        // img is a comma-separated list with one ImageViewInfo per entry; an empty string still
        // yields one empty entry.
        var result = img.split(",")
        val list = ArrayList<ImageViewInfo>().apply {
            for (s in result) {
                add(ImageViewInfo(s))
            }
        }
        // Columns equal the image count up to three, and three for four or more: 2 images give 2
        // columns, 4 give 3 and 7 give 3.
        if (result.size == 4) {
            spanCount = 3
        } else if (result.size <= 3) {
            spanCount = result.size
        } else if (result.size > 3) {
            spanCount = 3
        }
        KLog.e("----spanCount$spanCount")

        val layoutManager = GridLayoutManager(mContext, spanCount)
        recyclerview.layoutManager = layoutManager
        val mAdapter = CommentsImagAdapter(list).apply {
            this.type = type
        }
        recyclerview.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            var clickedPosition = position
            // A position equal to the data size is moved to the last index.
            if (clickedPosition == adapter.data.size) {
                clickedPosition = clickedPosition - 1
            }
            // item_layout opens the preview with the grid's on-screen bounds, and
            // item_funtion_layout forwards item and the index to onpressclick, if any. Other ids
            // are ignored.
            when (view.id) {
                R.id.item_layout -> {
                    KLog.e("----item_layout$clickedPosition")
                    toPreview(mContext, clickedPosition, recyclerview.layoutManager as GridLayoutManager, adapter as CommentsImagAdapter)
                }
                R.id.item_funtion_layout -> {
                    KLog.e("----hahah" + adapter.data.size)
                    onpressclick?.onPressClick(item, clickedPosition)
                }
                else -> {}
            }
        }
    }

    /**
     * 将集合转换成为字符串，以逗号分隔
     *
     * @param list 集合
     * @return java.lang.String
     */
    fun listtoString(list: List<String>?): String {
        // Joins with commas and trims the trailing one, so ["a", "b"] gives "a,b". Null or empty
        // lists give the empty string.
        var string = ""
        if (list != null) {
            for (list1 in list) {
                string += "$list1,"
            }
            if (string.isNotEmpty()) {
                string = string.substring(0, string.length - 1)
            }
        }
        return string
    }

    /**
     * 发布选择弹窗
     *
     * @param context
     * @param view 弹窗依附的view
     * @param l 点击监听
     */
    fun setSimplePopup(
        context: Context?,
        view: View?,
        l: OnMultiClickListener?
    ): EasyPopup {
        // Focus and outside-touch dismissal are enabled. Both menu entries share l, so it must
        // branch on the view id, and view must be non-null or the !! throws.
        val mEasyPopup = EasyPopup(context)
            .setContentView(R.layout.life_pop_layout)
            .setFocusAndOutsideEnable(true)
            .createPopup()
        mEasyPopup.getView(R.id.Post_News_te).setOnClickListener(l)
        mEasyPopup.getView(R.id.Post_event_te).setOnClickListener(l)
        mEasyPopup.showAtAnchorView(view!!, 2, 2, 0, 0)
        return mEasyPopup
    }

    /**
     * 切换地区弹窗
     */
    fun switchRegionPopup(
        context: Context?,
        view: View?,
        l: OnMultiClickListener?,
        districtName: String?
    ): EasyPopup {
        val mEasyPopup = EasyPopup(context)
            .setContentView(R.layout.switchregion_pop_layout)
            .setFocusAndOutsideEnable(true)
            .createPopup()

        // The picker row reads "切换到" plus districtName, and the title gets the name appended in
        // quotes. A null name is printed as "null" by the string template.
        val textView = mEasyPopup.getView(R.id.global_picker) as TextView
        textView.setOnClickListener(l)
        textView.text = "切换到$districtName"
        mEasyPopup.getView(R.id.popForget).setOnClickListener(l)
        val title = mEasyPopup.getView(R.id.title) as TextView
        title.append("“$districtName”")

        mEasyPopup.showAtAnchorView(view!!, 2, 0, 0, 0)
        return mEasyPopup
    }

    /**
     * 跳转Activity,带回调
     *
     * @param context 要传递的上下文
     * @param clazz      要跳转的activity
     * @param bundle   要传递的数据包，可以为null
     * @param requestCode 要带回调的requestCode
     */
    fun toNextPageArgumentOnResult(
        context: Activity,
        clazz: Class<*>,
        bundle: Bundle?,
        requestCode: Int
    ) {
        val intent = Intent(context, clazz)
        if (bundle != null) {

            intent.putExtras(bundle)
        }

        // The result comes back to context's onActivityResult carrying requestCode.
        context.startActivityForResult(intent, requestCode)
    }

    /**
     * EditText 是否可以垂直滚动
     *
     * @param editText
     * @return
     */
    fun canVerticalScroll(editText: EditText): Boolean {
        //滚动的距离
        val scrollY = editText.scrollY
        //控件内容的总高度
        val scrollRange = editText.layout.height
        //控件实际显示的高度
        val scrollExtent = (editText.height - editText.compoundPaddingTop - editText.compoundPaddingBottom)
        //控件内容总高度与实际显示高度的差值
        val scrollDifference = scrollRange - scrollExtent

        // scrollDifference is the content height minus the visible height: content of 300 and
        // visible height of 200 give 100, and scrollY 0 gives true since 0 < 99. Content shorter
        // than the view gives a negative difference and false at scrollY 0. The text layout must
        // exist, so call this only after the view is laid out.
        return if (scrollDifference == 0) {
            false
        } else scrollY > 0 || scrollY < scrollDifference - 1

    }

    //是否已经安装支付宝
    fun isAliPayInstalled(context: Context): Boolean {
        // Resolves a VIEW intent for an app-specific URI scheme and returns true when some
        // installed activity can handle it.
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val componentName = intent.resolveActivity(context.packageManager)
        return componentName != null
    }

    //是否安装了微信
    fun isWeixinAvilible(context: Context): Boolean {
        val packageManager = context.packageManager // 获取packagemanager
        // Scans every installed package for an exact package-name match; a null or empty list
        // gives false.
        val pinfo = packageManager.getInstalledPackages(0)// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (i in pinfo.indices) {
                val pn = pinfo[i].packageName
                if (pn == "com.tencent.mm") {
                    return true
                }
            }
        }
        return false
    }

    fun ComSetColor(resId: Int): Int {
        // Resolves the color through the application context, so theme-dependent colors follow the
        // application's theme rather than an activity's.
        return ContextCompat.getColor(MyApplication.getContext(), resId)
    }

    fun setvisibility(view: View, isibility: Boolean) {
        // false gives GONE, not INVISIBLE, so the hidden view takes no space.
        view.visibility = if (isibility) View.VISIBLE else View.GONE
    }

    // token为空时返回true
    fun isLogin(): Boolean {
        return TextUtils.isEmpty(BaseApp.token)
    }

    private fun rad(d: Double): Double {
        // Converts degrees to radians, so 180.0 gives π.
        return d * Math.PI / 180.0
    }

    fun isNoNull(key: Any?): Boolean {
        // True for any non-null value, including empty strings and zero.
        var a = false;
        if (key != null) {
            a = true;
        }
        return a;
    }
}
