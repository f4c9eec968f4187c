package com.lm.sgb.ui.release

import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.soldevio.recyclerwheelpicker.bean.Data
import com.soldevio.recyclerwheelpicker.dialog.WheelPicker
import com.framework.base.BaseKTApplication
import com.framework.http.NetPublicTool
import com.framework.http.StringBodyObserver
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.entity.houses.FinancialInfoEntity
import com.lm.sgb.entity.release.ReleaseEntity
import com.lm.sgb.entity.release.financial.FinancialReleaseEntity
import com.lm.sgb.entity.release.housing.HouseLabelEntity
import com.lm.sgb.entity.release.housing.HouseTypeInfo
import com.lm.sgb.entity.release.housing.HousingInfo
import com.lm.sgb.ui.custom.LoadingDialog
import com.lm.sgb.ui.release.adapter.ChildAdapter
import com.lm.sgb.ui.release.adapter.FormatAdapter
import com.lm.sgb.ui.release.adapter.SortAdapter
import com.lm.sgb.ui.release.housing.CategoriesAdapter
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.dialog.TTSHDialog
import com.lm.sgb.widget.recyclerview.GridImageAdapter
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.android.synthetic.main.activity_release.*
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.tools.KLog

class ReleaseActivity : BaseJavaActivity<ReleaseViewModel, ReleaseRepository>(), DialogInterface.OnDismissListener, WheelPicker.OnPickerListener  {

    // 更多按钮 类型选择适配器
    private var sortAdapter: SortAdapter? = null
    private var financeCode: String = ""//分类code

    private var isMarketable: String = ""//是否上架

    // 商品分类适配器
    private var mAdapter: ChildAdapter? = null
    // 上传图片适配器
    private var releaseUpAdapter: GridImageAdapter? = null

    // 房屋标签适配器
    private var categoriesAdapter: CategoriesAdapter? = null

    // 财务列表适配器
    private var financialAdapter: BaseQuickAdapter<HousingInfo, BaseViewHolder>? = null

    private var formatAdapter: FormatAdapter? = null//规格
    private val list: MutableList<Int> = ArrayList()
    private val dataEntity = FinancialReleaseEntity()
    private val selectListlisgu = ArrayList<LocalMedia>()
    var normalDialog: TTSHDialog? = null

    // 记录当前金融项目位置
    private var oldposition = 0
    //房产地址
    private var province: String? = null
    private var userCity: String? = null
    private var Area: String? = null
    private val dataList: MutableList<Data> = ArrayList()

    // 已选中的房屋标签名
    private var split1: List<String>? = null

    private var mLoadingDialog: LoadingDialog? = null

    class Entity(houseEquipId: String, name: String) {
        private var houseEquipId: String = ""
        private var name: String = ""

        /**
         * Stores the constructor arguments in private fields that nothing outside the class can
         * read.
         */
        init {
            this.houseEquipId = houseEquipId
            this.name = name
        }
    }

    /**
     * 设置单品页面数据回写问题
     */
    private fun setFinancialDetails(financialgoods: FinancialInfoEntity) {
        // Copies the item's id and picture into dataEntity, and takes financeCode from this
        // activity rather than from the item.
        dataEntity.releaseFinance.id=financialgoods.id
        dataEntity.releaseFinance.picture=financialgoods.picture
        dataEntity.releaseFinance.financeCode=financeCode
        isMarketable = financialgoods.isMarketable
        base_right_image_2.visibility = View.VISIBLE//显示右边上下架按钮
        // Only the exact value "1" shows icon_obtained; any other value, including empty, shows
        // icon_shelf.
        if (isMarketable == "1") {
            base_right_image_2.setImageResource(R.drawable.icon_obtained)
        } else {
            base_right_image_2.setImageResource(R.drawable.icon_shelf)
        }

        base_title.text = "编辑商品"
        release_upload_tv.text = "保存"

        //资方
        loan_quota.setText(financialgoods.loanQuota)

        //价格
        release_price_ed.setText(financialgoods.price.toString())

        //资方分类
        mAdapter!!.setPageType(1)

        KLog.e("-----productDetails==" + GsonTool.toJsonStr(financialgoods))
        KLog.e("-----mAdapter==" + GsonTool.toJsonStr(mAdapter!!.data))
        if (mAdapter!!.data.isNotEmpty())
        {
            for (i in 0 until mAdapter!!.data.size)
            {
                // There is no break, so every matching row is checked, and the last match decides
                // the title passed to ConvertUI.
                if (mAdapter!!.data[i].secondtypeinfoId == financialgoods.secondTypeId)
                {
                    //对应的分类  换页面名字
                    ConvertUI(mAdapter!!.data[i].title)
                    //设置选中
                    mAdapter!!.setItemChecked(i)
                }
            }
        }


        //统一对名字  适配不同类型的名称问题
        if (sortAdapter!!.data.isNotEmpty())
        {
            for (i in 0 until sortAdapter!!.data.size)
            {
                // financeType is matched against both id and name, so a row is checked whichever
                // of the two the item carries.
                if (sortAdapter!!.data[i].id == financialgoods.financeType || sortAdapter!!.data[i].name == financialgoods.financeType)
                {
                    sortAdapter!!.setItemChecked(i)
                }
            }
        }
        //商品名字
        release_product_name_ed.setText(financialgoods.title)
        //特殊商品单独处理

        when (financialgoods.secondTypeId) {
            "83ca2e07e22f407bbcb369541709a481" ->
                //规格隐藏
                release_format_ll.visibility = View.GONE

            "e7fb24d27ba141e4a038213bfc190076" -> {
                loan_quota.setText(financialgoods.loanQuota)

                loan_time.setText(financialgoods.loanTimelimit)
                loan_time_rate.setText(financialgoods.loanRates)
                loan_term.setText(financialgoods.applyCondition)
                loan_main.setText(financialgoods.applyMainpoints)
                loan_stuff.setText(financialgoods.applyMaterial)
            }
            else -> {// 规格默认添加

                var datas: MutableList<ReleaseEntity.ItemListBean> = ArrayList()
                //说明已经设
                if (financialgoods.specsList.size > 0)
                {
                    for (i in 0 until financialgoods.specsList.size)
                    {
                        val specs: FinancialInfoEntity.SpecsListBean = financialgoods.specsList[i]
                        financialgoods.specsList[i]
                        datas.add(
                            ReleaseEntity.ItemListBean(
                                specs.specsPrice.toString(), "0",
                                specs.specsPicture, specs.specsName, specs.specsId,null

                            )
                        )
                    }
                }
                else {
                    datas = itemDatas
                }
                formatAdapter!!.setNewData(datas)

                var data: MutableList<HousingInfo> = ArrayList()
                // Saved ranges become HousingInfo rows; with none, newFinancialInfo() supplies the
                // default rows.
                if (financialgoods.rangeList.size > 0) {
                    for (i in 0 until financialgoods.rangeList.size) {
                        val range: FinancialInfoEntity.RangeListBean = financialgoods.rangeList[i]
                        data.add(HousingInfo(range.rangeName, range.rangePrice)
                        )
                    }
                } else {
                    data = newFinancialInfo()
                }
                financialAdapter!!.setNewData(data)
            }
        }

        // 回显已上传的图片
        val imgs = financialgoods.picture
        // An empty picture string still splits into one empty element, so one LocalMedia with an
        // empty path is added.
        val mStr = imgs.split(",").toTypedArray()
        for (i in mStr.indices) {
            // Appends to selectListlisgu without clearing it, so a second call adds the same
            // images again.
            selectListlisgu.add(
                LocalMedia(
                    mStr[i],
                    0,
                    0,
                    ""
                )
            )
        }
        releaseUpAdapter!!.setList(selectListlisgu)

        //服务详情描述
        release_service_details_ed.setText(financialgoods.details)
    }


    /**
     * 初始化对话框
     */
    private fun initDialog(goodsId: String) {
        normalDialog =
            CommonTool.getNormalDialog(this, "您确定要删除此件商品吗？", object : View.OnClickListener {
                override fun onClick(v: View) {
                    val vId = v.id
                    when (vId) {
                        // Only the confirm button deletes, but any click dismisses the dialog.
                        R.id.btn_dialog_confirm ->

                            viewModel!!.goodsDelete(goodsId)
                    }
                    normalDialog!!.dismiss()
                }
            })
        normalDialog!!.show()
    }

    fun startLoadingDialog(context: Context) {
        // One dialog instance is reused, and the message is set again on every show.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog(context)
        }
        mLoadingDialog!!.setMessage("上传中,请稍等...")
        mLoadingDialog!!.show()
    }

    fun stopLoadingDialog() {
        if (mLoadingDialog != null) {
            // Dismisses only while showing, so calling this with no dialog open does nothing.
            if (mLoadingDialog!!.isShowing) {
                mLoadingDialog!!.dismiss()
            }
        }
    }

    /**
     * 选择器结果回调
     */
    override fun onPickResult(tag: String, vararg result: String) {
          // The tag decides which field receives the picked value.
          when(tag){
            "金融"->{
                // oldposition is the row that opened the picker, so the picked value lands in that
                // row's costName.
                val item = financialAdapter!!.getItem(oldposition)
                item!!.costName = result[0]
                financialAdapter!!.setData(oldposition, item)

            }
            "code"->{
                houses_depositMode.text=result[0]
            }
            "房屋"->{

            }
            "请选择户型"->{
                housing_house_type.text=result[0]
            }
            else->{
                // This branch reads three values (province, city, area); fewer than three throws
                // IndexOutOfBounds.
                province = result[0]
                userCity = result[1]
                Area = result[2]
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title is set again each time the user is logged in.
        if (CommonTool.isLogin()) {
            not_logged_in_ll.visibility=View.VISIBLE

            base_title.text = "发布中心"
        }
    }

    /****
     * 获取配置信息
     */
    private fun getHouseConfiguration() {
        NetPublicTool.getHouseConfiguration(object : StringBodyObserver(this) {
            override fun onSuccess(baseEntity: BaseEntity<*>) {
                // The cast throws ClassCastException if data is not a String.
                val t = baseEntity.data as String
                // 获取房屋类型
                val data = GsonTool.getListByJson(
                    t,
                    HouseTypeInfo::class.java
                )
                // Each Data id is the list index, so picker ids follow the server's order;
                // dataList is appended to, not cleared.
                for (i in data!!.indices) {
                    dataList.add(
                        Data(
                            i,
                            data[i].houseApartmentName
                        )
                    )
                }
            }

            override fun onFail(e: Throwable) {
                KLog.e("---获取房屋配置异常")
            }
        })

        // 获取标签信息
        NetPublicTool.getHouseLabeldata(object : StringObserver() {
            override fun onSuccess(t: String) {
                val result = GsonTool.getResult<Any>(t)
                // Any resultCode other than 1 shows the server message and leaves the label list
                // unchanged.
                if (result.resultCode != 1) {
                    val message: String? = result.message
                    ToastBlack.showText(
                        BaseKTApplication.getSApplication() as Context,
                        message,
                        true
                    )
                    return
                }
                if (result.data == null) return
                val labelEntity = GsonTool.getObjectByJson(
                    t,
                    HouseLabelEntity::class.java
                ) as HouseLabelEntity
                // Labels whose houseTagName exactly equals a previously selected name are marked
                // clicked, and i tracks the same position in labelEntity.data.
                if (split1 != null) {
                    var i = 0
                    for (s in labelEntity.data) {
                        for (ss in split1!!) {
                            if (s.houseTagName == ss) {
                                s.isClick = true
                                labelEntity.data[i] = s
                            }
                        }
                        i++
                    }
                }
                // If the adapter is not set yet, the fetched labels are dropped.
                if (categoriesAdapter != null) {
                    categoriesAdapter!!.setNewData(labelEntity.data)
                }
            }

            override fun onFail(e: Throwable) {
                KLog.e("---获取房屋标签异常")
            }
        })
    }


    override fun isRegisterEventBus(): Boolean = true

    override fun setLayoutId(): Int = R.layout.activity_release
}
