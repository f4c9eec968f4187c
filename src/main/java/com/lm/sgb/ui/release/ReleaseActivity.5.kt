package com.lm.sgb.ui.release

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Rect
import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.soldevio.recyclerwheelpicker.bean.Data
import com.soldevio.recyclerwheelpicker.dialog.WheelPicker
import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.DialogHelper
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.entity.houses.HouseEntity
import com.lm.sgb.entity.life.ShopEntity
import com.lm.sgb.entity.preview.ImageViewInfo
import com.lm.sgb.entity.release.ReleaseEntity
import com.lm.sgb.entity.release.financial.FinancialReleaseEntity
import com.lm.sgb.entity.release.housing.HousingInfo
import com.lm.sgb.ui.release.adapter.ChildAdapter
import com.lm.sgb.ui.release.adapter.FormatAdapter
import com.lm.sgb.ui.release.adapter.SortAdapter
import com.lm.sgb.ui.toast.ToastBlack
import com.luck.picture.lib.entity.LocalMedia
import java.util.ArrayList
import kotlinx.android.synthetic.main.activity_release_information.*

import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.tools.KLog

/**
 * Screen for releasing or editing a shop item. It listens for loading-dialog dismissal and for
 * picks from the wheel dialog.
 */
@SuppressLint("ResourceAsColor")
public class ReleaseActivity : BaseJavaActivity<ReleaseViewModel, ReleaseRepository>(), DialogInterface.OnDismissListener, WheelPicker.OnPickerListener {

    /**
     * Besides the page type, this decides whether a main image is required on submit.
     */
    private var pageType: Int = 0//页面类型 0 小铺发布商品 1编辑小铺商品

    private val housetypeinfolist: MutableList<Data> = ArrayList()

    private var type = "生活"

    private var mVideoPath: String? = ""

    private var goods: HouseEntity? = null

    private var financialAdapter: BaseQuickAdapter<HousingInfo, BaseViewHolder>? = null
    private var formatAdapter: FormatAdapter? = null
    private var mAdapter: ChildAdapter? = null
    private var shopEntity: ShopEntity? = null
    private var sortAdapter: SortAdapter? = null
    private val releaseData = ReleaseEntity()
    private var selectList: MutableList<LocalMedia>? = ArrayList()
    /**
     * Charge option code: 31, 32 or 33, set by the three seller option buttons. The default of 31
     * matches the first option.
     */
    private var bgJudgment = 31
    private val dataEntity = FinancialReleaseEntity()

    private var addlist: MutableList<LocalMedia>? = null
    private val bannerSource: MutableList<ImageViewInfo> = ArrayList()
    private var videoUrl = ""
    @SuppressLint("SetTextI18n", "WrongConstant")
    public fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_left_back_release -> finish()

            R.id.iv_del_video -> {
                // Clears both the local path and the uploaded url, so no video is sent with the
                // next submit.
                mVideoPath = ""
                videoUrl = ""
                iv_video.setImageResource(R.drawable.icon_video)
                iv_del_video.visibility = View.GONE
                iv_video_kaishi.visibility = View.GONE

            }
            R.id.iv_video_kaishi -> {
                KLog.e("---播放")
                val rect = Rect()
                iv_video_kaishi.getGlobalVisibleRect(rect)
                // Requires at least one entry in bannerSource. The video is previewed as item 0,
                // opening from the play button's on-screen bounds.
                bannerSource[0].setBounds(rect)
                CommonTool.toPreview(this@ReleaseActivity, 0, bannerSource)
            }

            R.id.shop_release_information_option_seller_bj -> { bgJudgment = 31;setBgcolor()}

            R.id.shop_release_information_option_seller_drop -> {bgJudgment = 33;setBgcolor()}
            R.id.shop_release_information_option_seller_bdj -> {bgJudgment = 32;setBgcolor()}


            R.id.release_add_tv_ll -> {
                // Up to four characters are accepted, matching the toast. The field is cleared
                // only when the name is taken.
                if (release_add_et.text.length <= 4) {
                    getAddStoreClassification(release_add_et.text.toString())
                    release_add_et.setText("")
                    hideSoftInput()
                } else {
                    ToastBlack.showText(BaseKTApplication.sApplication, "请输入分类名称( 限4字内 )", false)
                }
            }

            R.id.release_bt2 -> {
                // 确定 按钮
                val productName = release_product_name_ed.text.toString()
                var price = release_price_ed.text.toString()
                val serviceRange = release_range_ed.text.toString()
                val freight = release_shipping_fee_et.text.toString()
                val serviceDetails = release_service_details_ed.text.toString()
                val taxes = release_purchasing_taxes_et.text.toString()

                // Housekeeping and housing read their price from their own fields, overriding the
                // generic price input.
                if (type == "家政") {
                    price = housekeeping_price_ed.text.toString()
                    // The charge type is sent as text: 31, 32 or 33, from the three seller
                    // options.
                    releaseData.goods.chargeType = "" + bgJudgment.toString()
                } else if (type == "房屋") {
                    price = houses_deposit_monthly_pay.text.toString()
                }

                // 检查 商品名称 价格 ,商品分类

                when {
                    // 检查 商品名称
                    productName.isEmpty() -> {
                        ToastBlack.showText(BaseKTApplication.sApplication, "请输入商品名称", false)
                        return
                    }
                    // 检查 价格
                    release_price_ll.isShown && price.isEmpty() -> {

                        // Housing asks for the monthly payment, since its price comes from
                        // houses_deposit_monthly_pay.
                        ToastBlack.showText(BaseKTApplication.sApplication, "请输入" + if (type == "房屋") "月付价格" else "商品价格", false)
                        return
                    }
                    // 检查 服务内容
                    release_service_details.isShown && serviceDetails.isEmpty() && type != "维修" && type != "房屋" -> {
                        // Repair and housing items may be submitted without a service description.
                        ToastBlack.showText(BaseKTApplication.sApplication, "请简单的描述一下你的服务内容", false)
                        return
                    }
                    // Reached only when every check above passed, because each failing branch
                    // returns. An empty description leaves caption and introduction untouched.
                    serviceDetails.isNotEmpty() -> {
                        releaseData.goods.caption = serviceDetails
                        releaseData.goodsDesc.introduction = serviceDetails
                    }
                }

                // At least one category is required, because sellerGroupId below is taken from the
                // selected entry of this list.
                if (sortAdapter!!.data.size == 0) {
                    ToastBlack.showText(BaseKTApplication.sApplication, "请添加商品分类", false)
                    return
                }
                // 检查规格
                if (release_format_ll.isShown) {
                    for (i in 0 until formatAdapter!!.data.size) {

                        // Rows are checked in order: image, then spec name, then unit price. Only
                        // the first gap in the first incomplete row is reported.
                        if (TextUtils.isEmpty(formatAdapter!!.data[i].image)) {
                            ToastBlack.showText(BaseKTApplication.sApplication, "请选择规格图片", false)
                            return
                        } else if (TextUtils.isEmpty(formatAdapter!!.data[i].spec)) {
                            ToastBlack.showText(BaseKTApplication.sApplication, "请填写规格名称", false)
                            return
                        } else if (TextUtils.isEmpty(formatAdapter!!.data[i].price)) {
                            ToastBlack.showText(BaseKTApplication.sApplication, "请填写单价", false)
                            return
                        }
                        if (type == "金融") {
                            // Financial items take their price from the first spec row, not the
                            // price field. With no rows, the typed price is kept.
                            price = formatAdapter!!.data[0].price
                        }
                    }


                }
                // 检查收费标准
                if (financial_ll.isShown) {
                    for (i in 0 until financialAdapter!!.data.size) {
                        val housingInfo = financialAdapter!!.data[i]
                        if (TextUtils.isEmpty(housingInfo.costPrice)) {
                            ToastBlack.showText(BaseKTApplication.sApplication, "请填写收费标准", false)
                            return
                        } else if (TextUtils.isEmpty(housingInfo.costName)) {
                            ToastBlack.showText(BaseKTApplication.sApplication, "请选择委托业务范围", false)
                            return
                        }
                    }
                }
                //检查贷款信息
                if (financial_loan_information.isShown) {
                    // The predicate trims spaces and control characters, so input made only of
                    // whitespace counts as empty.
                    val quota = loan_quota.text.toString().trim { it <= ' ' }
                    val time = loan_time.text.toString().trim { it <= ' ' }
                    val rate = loan_time_rate.text.toString().trim { it <= ' ' }
                    val loanTerm = loan_term.text.toString().trim { it <= ' ' }
                    val loanMain = loan_main.text.toString().trim { it <= ' ' }
                    val loanStuff = loan_stuff.text.toString().trim { it <= ' ' }
                    if (quota.isEmpty()) {
                        ToastBlack.showText(BaseKTApplication.sApplication, "请输入额度", false)
                        return
                    } else if (time.isEmpty()) {
                        ToastBlack.showText(BaseKTApplication.sApplication, "请输入期限", false)
                        return
                    } else if (rate.isEmpty()) {
                        ToastBlack.showText(BaseKTApplication.sApplication, "请输入费率", false)
                        return
                    } else if (loanTerm.isEmpty()) {
                        ToastBlack.showText(BaseKTApplication.sApplication, "请输入申请条件", false)
                        return
                    } else if (loanMain.isEmpty()) {
                        ToastBlack.showText(BaseKTApplication.sApplication, "请输入申请要点", false)
                        return
                    } else if (loanStuff.isEmpty()) {
                        ToastBlack.showText(BaseKTApplication.sApplication, "请输入所需材料", false)
                        return
                    }
                }
                //检查保险信息
                val insuranceAmount = insurance_amount_price.text.toString().trim { it <= ' ' }
                if (insurance_amount.isShown) {
                    if (insuranceAmount.isEmpty()) {
                        ToastBlack.showText(BaseKTApplication.sApplication, "请输入保险金额", false)
                        return
                    }
                }

                // 检查 主图 相关图片
                if (release_up_image_ll.isShown) {
                    // Only a new release (pageType 0) must carry an image; editing may go on
                    // without picking new ones.
                    if (selectList!!.size == 0  && pageType==0) {
                        ToastBlack.showText(BaseKTApplication.sApplication, "请选择主图相关图片", false)
                        return
                    }
                }


                // Nothing is sent without a seller id. The id is also copied into both the goods
                // and the finance payloads.
                if (shopEntity!=null&&shopEntity!!.sellerId != null) {
                    releaseData.goods.importPrice = "0"// 进货成本
                    releaseData.goods.sellerId = shopEntity!!.sellerId        // 商户ID
                    // Stored as longitude first, then latitude. Without a location fix, the
                    // template writes the text "null,null".
                    releaseData.goods.latitudeLongitude = "${BaseApp.locationInfo?.longitude},${BaseApp.locationInfo?.latitude}"    // 经纬度
                    releaseData.goods.goodsName = productName             // 商品名称
                    if (price.isNotEmpty()) releaseData.goods.price = price                      // 商品价格
                    if (freight.isNotEmpty()) releaseData.goods.postFee = freight                   // 运费
                    releaseData.goods.city = BaseApp.locationInfo?.city                      // 所在地
                    releaseData.goods.serviceScope = serviceRange    // 配送范围
                    releaseData.goods.goodsFirsttype = shopEntity!!.firstTypeId     // 1 级ID
                    releaseData.goods.goodsSecondtype = mAdapter!!.data[mAdapter!!.IsAllSelPos()].secondtypeinfoId    // 服务商品
                    releaseData.goods.sellerGroupId = sortAdapter!!.data[sortAdapter!!.IsAllSelPos()].id
                    when (type) {
                        "金融" -> {// 金融
                            dataEntity.releaseFinance.sellerId = shopEntity!!.sellerId
                            dataEntity.releaseFinance.title = productName
                            dataEntity.releaseFinance.firstTypeId = shopEntity!!.firstTypeId
                            dataEntity.releaseFinance.secondTypeId = mAdapter!!.data[mAdapter!!.IsAllSelPos()].secondtypeinfoId
                            dataEntity.releaseFinance.price = price
                            dataEntity.releaseFinance.financeType = sortAdapter!!.data[sortAdapter!!.IsAllSelPos()].name
                            dataEntity.releaseFinance.details = serviceDetails
                            dataEntity.releaseFinance.sellerGroupId = sortAdapter!!.data[sortAdapter!!.IsAllSelPos()].id

                            // Each spec row becomes a SpecsList entry; its fourth field is always
                            // sent empty.
                            for (i in 0 until formatAdapter!!.data.size) {
                                val formatAdapterItem = formatAdapter?.getItem(i)!!
                                dataEntity.specsList.add(FinancialReleaseEntity.SpecsList(formatAdapterItem.spec, formatAdapterItem.image, formatAdapterItem.price, ""))
                            }
                            // The branches key on the selected second-level type id. The first
                            // sends videoUrl and uploads addlist, the second adds fee rows and
                            // calls rxUpImag() with no list, and every other id adds the insurance
                            // amount plus fee rows.
                            when (mAdapter!!.getItem(mAdapter!!.IsAllSelPos())!!.secondtypeinfoId) {
                                "e7fb24d27ba141e4a038213bfc190076" -> {
                                    dataEntity.releaseFinance.imgVideo = videoUrl
                                    // addlist is rebuilt from selectList on every submit, so the
                                    // upload gets a separate list holding the current picks.
                                    addlist = ArrayList()
                                    if (null != selectList && selectList!!.size > 0 && null != addlist) addlist!!.addAll(selectList!!)
                                    DialogHelper.startLoadingDialog()
                                    // The loading dialog reports its dismissal to this activity
                                    // through DialogInterface.OnDismissListener.
                                    DialogHelper.mLoadingDialog.setOnDismissListener(this)
                                    rxUpImag(addlist)
                                }
                                "6364df4f0ede49da9063b6cc5d4dfc72" -> {
                                    for (i in 0 until financialAdapter!!.data.size) {
                                        val financialAdapterItem = financialAdapter?.getItem(i)!!
                                        dataEntity.rangeList.add(FinancialReleaseEntity.RangeList(financialAdapterItem.costName, financialAdapterItem.costPrice))
                                    }
                                    addlist = ArrayList()
                                    if (null != selectList && selectList!!.size > 0 && null != addlist) addlist!!.addAll(selectList!!)
                                    DialogHelper.startLoadingDialog()
                                    DialogHelper.mLoadingDialog.setOnDismissListener(this)
                                    rxUpImag()
                                }
                                else -> {
                                    dataEntity.releaseFinance.insuranceAmount = insuranceAmount.toString()
                                    for (i in 0 until financialAdapter!!.data.size) {
                                        val financialAdapterItem = financialAdapter?.getItem(i)!!
                                        dataEntity.rangeList.add(FinancialReleaseEntity.RangeList(financialAdapterItem.costName, financialAdapterItem.costPrice))
                                    }
                                    addlist = ArrayList()
                                    if (null != selectList && selectList!!.size > 0 && null != addlist) addlist!!.addAll(selectList!!)
                                    DialogHelper.startLoadingDialog()
                                    DialogHelper.mLoadingDialog.setOnDismissListener(this)
                                    rxUpImag(addlist)
                                }
                            }

                        }
                        "房屋" -> {//房屋
                            // Housing also sends the category name, then continues in
                            // getHousesInputBoxData instead of uploading here.
                            releaseData.goods.sellerGroupName = sortAdapter!!.data[sortAdapter!!.IsAllSelPos()].name
                            getHousesInputBoxData()
                        }
                        else -> {

                            addlist = ArrayList()
                            if (null != selectList && selectList!!.size > 0 && null != addlist) addlist!!.addAll(selectList!!)
                            DialogHelper.startLoadingDialog()
                            DialogHelper.mLoadingDialog.setOnDismissListener(this)
                            rxUpImag()
                        }
                    }
                } else {
                    // Reached when the shop entity or its seller id is missing.
                    ToastBlack.showText(BaseKTApplication.sApplication, "商户信息不全", false)
                    return
                }
            }


            R.id.houses_deposit_monthly_pay_ll -> {
                //房铺的  押金 付款设置
                val myDialog = CommonTool.getDialog("请选择押金方式", housetypeinfolist, this)
                myDialog!!.show(supportFragmentManager, "code")
            }

        }
    }

}
