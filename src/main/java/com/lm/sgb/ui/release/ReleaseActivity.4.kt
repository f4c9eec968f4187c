package com.lm.sgb.ui.release

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.soldevio.recyclerwheelpicker.bean.Data
import com.soldevio.recyclerwheelpicker.dialog.WheelPicker
import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.DialogHelper
import com.framework.utils.GsonTool
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.entity.houses.FinancialInfoEntity
import com.lm.sgb.entity.houses.HouseEntity
import com.lm.sgb.entity.life.GoodsEntity
import com.lm.sgb.entity.life.ShopEntity
import com.lm.sgb.entity.nearby.SecondaryNearbyEntity
import com.lm.sgb.entity.release.ReleaseEntity
import com.lm.sgb.entity.release.housing.HouseLabelEntity
import com.lm.sgb.entity.release.housing.HouseTypeInfo
import com.lm.sgb.ui.release.adapter.ChildAdapter
import com.lm.sgb.ui.release.housing.CategoriesAdapter
import com.lm.sgb.ui.toast.ToastBlack
import android.content.DialogInterface
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

class ReleaseActivity : BaseJavaActivity<ReleaseViewModel, ReleaseRepository>(), DialogInterface.OnDismissListener, WheelPicker.OnPickerListener{
    override fun observableViewModel() {
        super.observableViewModel()
        viewModel!!.run {
            // Stops the loading dialog on any failure so it does not stay over the page.
            failure.observe(this@ReleaseActivity, Observer<String> {
                DialogHelper.stopLoadingDialog()
            })
            SelectList.observe(this@ReleaseActivity, Observer {
                if (it!=null){
                    paymentmethodlist = it;
                    for (typeInfo in it){
                        mConstellationOption.add(typeInfo.title)
                    }
                }

            })
            uploadSuccess.observe(this@ReleaseActivity, Observer {
                DialogHelper.stopLoadingDialog()
                // A pageType of 0 means a new release and goes to the success page with type and
                // shopEntity. Any other value is treated as an edit: other pages are notified and
                // this one closes.
                if (pageType == 0) {
                    val bundles = Bundle()
                    bundles.putString("type", type)
                    bundles.putSerializable("data", shopEntity)
                    toNextPageArgument(this@ReleaseActivity, UploadSuccessActivity::class.java, bundles)
                    finish()
                } else {
                    KLog.e("--修改成功")
                    // The same message code is posted after an edit, a delete and a shelf toggle.
                    EventBusTool.post(EventMessage(32768))
                    hideSoftInput()
                    finish()
                }
            })

            deleteGoodsSuccess.observe(this@ReleaseActivity, Observer {
                EventBusTool.post(EventMessage(32768))
                finish()
            })
            offlineSuccess.observe(this@ReleaseActivity, Observer {
                // Any value other than "1", including the initial empty string, flips to "1". The
                // icon is picked from the new value, but the page closes right after.
                isMarketable = if (isMarketable == "1") "0" else "1"
                if (isMarketable == "1") {
                    findViewById<ImageView>(R.id.base_right_image_2)!!.setImageResource(R.drawable.icon_obtained)
                } else {
                    findViewById<ImageView>(R.id.base_right_image_2)!!.setImageResource(R.drawable.icon_shelf)
                }
                EventBusTool.post(EventMessage(32768))
                finish()
            })
            goodsentitySuccess.observe(this@ReleaseActivity, Observer<GoodsEntity> {
                DialogHelper.stopLoadingDialog()
                setProductDetails(it)
            })
            goodsHouseseSuccess.observe(this@ReleaseActivity, Observer<HouseEntity> {
                DialogHelper.stopLoadingDialog()
                goods = it
                setHouseseDetails(it)
            })
            goodsfinancialSuccess.observe(this@ReleaseActivity, Observer<FinancialInfoEntity> {
                KLog.e("------baseentity="+it)
                setFinancialDetails(it)
            })

            sortSuccess.observe(this@ReleaseActivity, Observer {
                val dataBeanList: List<SecondaryNearbyEntity> = (it as List<SecondaryNearbyEntity>)
                val code = MyApplication.getPrefsHelper().getFirstTypeId()
                mAdapter!!.setNewData(dataBeanList)
                // This must follow setNewData so the selection array matches the new list size
                // before IsAllSelPos reads it.
                mAdapter!!.setmBooleanArray(dataBeanList.size)
                val IsAllSel = mAdapter!!.IsAllSelPos()
                val secondaryNearbyEntityList = mAdapter!!.getData()
                val title: String = secondaryNearbyEntityList[IsAllSel].title;
                ConvertUI(title)
                // In edit mode the details load only after the category list arrives, because
                // ConvertUI must lay out the page first. The endpoint is picked by the stored
                // first type id: "1" for house, "5" for financial (which needs financeCode),
                // anything else for the general item.
                if (pageType == 1) {
                    when (code) {
                        "1" ->{
                            viewModel!!.getHouseseDetail(goodsId, sellerId)
                        }
                        "5" ->{
                            viewModel!!.getfinancialInfo(goodsId, financeCode)
                        }
                        else ->{
                            viewModel!!.getProvideDetail(goodsId)
                        }
                    }

                }

            })

            viewModel?.itemquery?.observe(this@ReleaseActivity, Observer {
                KLog.e("-房屋业务范围查询" + GsonTool.toJsonStr(it))
                val entity = it as HouseLabelEntity
                val code = entity.resultCode
                // Scope labels apply only to the house type. They are dropped if the adapter has
                // not been created yet.
                if (code == 1 && type == "房屋") {
                    if (houses_configuration_adapter != null) {
                        houses_configuration_adapter!!.setNewData(entity.data)
                    }
                }
            })
            viewModel?.housePayTypeListAll?.observe(this@ReleaseActivity, Observer {
                // Cleared first so that repeated emissions replace the pay types instead of
                // appending to them.
                housetypeinfolist.clear()
                for (typeInfo in it!!){
                    housetypeinfolist.add(Data(typeInfo.id, typeInfo.housePayType))
                }
            })
            viewModel?.financeSuccess?.observe(this@ReleaseActivity, Observer {
                DialogHelper.stopLoadingDialog()
                ToastBlack.showText(BaseKTApplication.getSApplication(), it.message, true)
                // Only resultCode 1 leaves the page. On any other code the server message is shown
                // and the form stays open for another try.
                if (it.resultCode == 1) {
                    if (pageType == 1) {
                        KLog.e("--$" + type + "修改成功")
                        EventBusTool.post(EventMessage(32768))
                        hideSoftInput()
                        finish()
                    } else {
                        ToastBlack.showText(BaseKTApplication.getSApplication(), it.message,  true)
                        val bundles = Bundle()
                        bundles.putString("type", type)
                        bundles.putSerializable("data", shopEntity)
                        toNextPageArgument(this@ReleaseActivity, UploadSuccessActivity::class.java, bundles)
                        finish()
                    }
                }
            })


            viewModel?.shopInfoSuccess?.observe(this@ReleaseActivity, Observer {
                // The shop's firstType replaces the default type. It decides the layout, the
                // secondary list and which extra lookups run below.
                shopEntity = GsonTool.getObjectByJson(it, ShopEntity::class.java) as ShopEntity
                type = shopEntity!!.firstType
                ConvertUI(type)
                findViewById<TextView>(R.id.base_title)!!.setText(shopEntity!!.nickName)
                getSecondaryListData(shopEntity!!.firstType)
                // Scope and pay-type queries are only needed for finance and house. The select
                // list is needed for house alone.
                if ("金融" == type || "房屋" == type){
                    viewModel?.ItemQueryInterface(CommonTool.titleChange(type))
                    viewModel?.housePayTypeListAll()
                    if ("房屋" == type){
                        viewModel?.getSelectList()
                    }
                }
            })



        }
    }



    private var goods: HouseEntity? = null
    private var houses_configuration_adapter: CategoriesAdapter? = null
    private var mAdapter: ChildAdapter? = null
    private var sellerId: String? = null
    private var shopEntity: ShopEntity? = null
    private val list: MutableList<Int> = ArrayList()
    private val housetypeinfolist: MutableList<Data> = ArrayList()
    /**
     * This is the default category until the shop info arrives.
     */
    private var type = "生活"
    private var goodsId = ""
    private var financeCode = ""
    private var isMarketable = ""
    var mConstellationOption: MutableList<String> = ArrayList()
    private var paymentmethodlist: List<HouseTypeInfo> = ArrayList()
    private var pageType = 0




    /**
     * Returns a single default-constructed item.
     */
    private fun getItemDatas(): List<ReleaseEntity.ItemListBean> {

        val list: MutableList<ReleaseEntity.ItemListBean> = ArrayList()
        val item8 = ReleaseEntity.ItemListBean()
        list.add(item8)
        return list
    }

}
