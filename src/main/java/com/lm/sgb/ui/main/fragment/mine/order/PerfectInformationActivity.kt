/*
 * Collects the extra details a rental contract needs (payment method, monthly rent, notes, house
 * item quantities, and water and electricity rates) and submits them before contract signing.
 * initView copies the order identifiers from the intent into the asdhaj request object. initData
 * asks ContractPresenter for house equipment, and a type-4 reply in onSuccess becomes adapter rows
 * followed by the fixed hydropower rows. The confirm button reads every row back into the same
 * asdhaj object and sends it through cacheHouseGoods. A type-5 reply opens ContractActivity, and
 * the EVENT_VIEW_CONTRACT_AND_SIGN_UP event closes this screen.
 */
package com.lm.sgb.ui.main.fragment.mine.order

import android.content.Intent
import android.text.InputFilter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.DialogHelper
import com.framework.utils.GsonTool
import com.gyf.immersionbar.ImmersionBar
import com.lm.sgb.R
import com.lm.sgb.entity.houses.ShopHouseInfo
import com.lm.sgb.entity.release.housing.HouseLabelEntity
import com.lm.sgb.mvp.contract.ContractContract
import com.lm.sgb.mvp.presenter.ContractPresenter
import com.lm.sgb.ui.life.deatil.type.CashierInputFilter
import com.lm.sgb.ui.main.fragment.home.House.ContractActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.xuexiang.xui.utils.ResUtils
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_perfectinformation.*

import sgb.lm.com.commonlib.base.BaseMvpActivity
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventMessage
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils
import sgb.lm.com.commonlib.widget.other.RecycleViewDivider

class PerfectInformationActivity : BaseMvpActivity<ContractPresenter>(), ContractContract.View {
    /**
     * Index of the last chosen payment option in mConstellationOption, used to preselect that
     * entry when the picker reopens.
     */
    var constellationSelectOption = 0
    var mConstellationOption = ResUtils.getStringArray(R.array.constellation_entry)
    private var Adapter: PerfectInformationAdapter? = null
    /**
     * Request object shared by initView and the confirm handler; it lives as long as the activity,
     * so values from an earlier tap remain unless overwritten.
     */
    private var obj = asdhaj()
    /**
     * Water and electricity rows appended after the fetched items. Their ids are the keys the
     * confirm handler routes into asdhaj's cost and starting-reading fields instead of the goods
     * list.
     */
    private val Hydropowerinfo: MutableList<ShopHouseInfo> = mutableListOf(
            ShopHouseInfo(true, "*水电信息"),
            ShopHouseInfo(HouseLabelEntity.DataBean("waterRise", "水(起始方):", "0")),
            ShopHouseInfo(HouseLabelEntity.DataBean("waterCost", "1m³/元:", "0.0")),
            ShopHouseInfo(HouseLabelEntity.DataBean("electricRise", "电(起始度):", "0")),
            ShopHouseInfo(HouseLabelEntity.DataBean("electricCost", "1kw·h/元:", "0.0")))
    /**
     * 接收参数
     */

    private var rental: String = ""
    private var releaseId: String = ""

    private var orderCode: String = ""

    private var contractCode: String = ""

    /**
     * Copied into asdhaj.type in initView, replacing that class's "0" default.
     */
    private var type: String = "1"


    override fun initView() {
        super.initView()
        // Because toString() is applied to a nullable result, a missing extra becomes the text
        // "null", not an empty string.
        rental = intent.extras?.getString("rental").toString()
        releaseId = intent.extras?.getString("releaseId").toString()
        orderCode = intent.extras?.getString("orderCode").toString()
        contractCode = intent.extras?.getString("contractCode").toString()
        mPresenter= ContractPresenter()
        mPresenter?.attachView(this)
        payment_Method.text= CommonTool.setRedText(payment_Method.text.toString())
        rent_yue.text= CommonTool.setRedText(rent_yue.text.toString())
        ImmersionBar.with(this).init()
        ImmersionBar.with(this).titleBar(Bar).statusBarDarkFont(true, 0.2f).keyboardEnable(true).init()
        toolBar?.visibility = View.GONE
        // Two-column grid, so item rows sit side by side.
        ry_base.layoutManager =
                GridLayoutManager(this, 2)
        Adapter = PerfectInformationAdapter(ArrayList())
        // A transparent 1dp divider only adds spacing between cells.
        var mDingDanItemDecoration =
                RecycleViewDivider(
                        this, GridLayoutManager.VERTICAL, DensityUtils.dp2px(this, 1f),
                        ContextCompat.getColor(this, R.color.transparent))
        ry_base.isFocusable = false
        ry_base.adapter = Adapter
        ry_base.addItemDecoration(mDingDanItemDecoration)
        base_title.text ="完善信息"
        Rent_month_ed.setText(rental)
        Rent_month_ed.filters = arrayOf<InputFilter>(CashierInputFilter())
        // Identifiers are copied once here; the confirm handler fills only the user-entered
        // fields.
        obj.releaseId=releaseId
        obj.orderCode=orderCode
        obj.contractCode=contractCode
        obj.type=type
    }




    override fun initData() {
        super.initData()
        // Asks the presenter for house equipment; onSuccess builds the grid when a type-4 reply
        // arrives.
        mPresenter?.queryhouseequip("1")

    }

    override fun initListener() {
        super.initListener()
        payment_Method_ed.setOnClickListener {
            hideSoftInput()
            // options1 is the chosen index into mConstellationOption. For example, picking the
            // second entry shows its text in the field and stores 1, so the picker opens on it
            // next time.
            val pvOptions = OptionsPickerBuilder(this,
                    OnOptionsSelectListener { _, options1, _, _ ->
                        payment_Method_ed.text=mConstellationOption[options1]
                        constellationSelectOption = options1
                        false
                    })
                    .isDialog(false)
                    .setTitleText("选择付款方式")
                    .setSelectOptions(constellationSelectOption)
                    .setSubmitColor(resources.getColor(R.color.qzF60))
                    .setCancelColor(resources.getColor(R.color.qzF60))
                    .build<String?>()
            pvOptions?.setPicker(
                    mConstellationOption.toList() as List<String>)
            pvOptions?.show()
        }
        confirm.setOnClickListener {
            // Cleared first so repeated taps do not add the same goods items twice.
            obj.houseSaveGoodsItems.clear()
            if (TextUtils.isEmpty(payment_Method_ed.text.toString())) {
                ToastBlack.showText(BaseKTApplication.sApplication, "请选择付款方式", false)
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(Rent_month_ed.text.toString())) {
                ToastBlack.showText(BaseKTApplication.sApplication, "填输入租金", false)
                return@setOnClickListener
            }
            obj.paymentMethod = payment_Method_ed.text.toString()
            obj.houseMonthAmount = Rent_month_ed.text.toString()
            obj.contractRemarks = Contractnotes.text.toString()
            // Walks every row. Rows whose bean or id is empty are skipped. The four hydropower ids
            // set their asdhaj field from sort and continue. Any other row with a non-empty sort
            // becomes a goods item carrying sort as its amount.
            for (datum in Adapter!!.data) {
                val dataBean = datum.t
                KLog.e("=========t" + GsonTool.toJsonStr(dataBean))
                if (!TextUtils.isEmpty(dataBean?.id)) {
                    when (dataBean?.id) {
                        "electricCost" -> {
                            obj.electricCost = dataBean.sort.toString()
                            continue
                        }
                        "electricRise" -> {
                            obj.electricRise = dataBean.sort.toString()
                            continue
                        }
                        "waterCost" -> {
                            obj.waterCost = dataBean.sort.toString()
                            continue
                        }
                        "waterRise" -> {
                            obj.waterRise = dataBean.sort.toString()
                            continue
                        }
                        else -> {
                        }
                    }
                    if (!TextUtils.isEmpty(dataBean?.sort) && !TextUtils.isEmpty(dataBean?.id)) {
                        obj.houseSaveGoodsItems.add(asdhaj.HouseSaveGoodsItems(
                                CommonTool.stringEmpty(dataBean?.sort!!), CommonTool.stringEmpty(dataBean.id), CommonTool.stringEmpty(dataBean.houseEquipName)
                        ))
                    }
                }
            }
            // Submits only when neither stored cost equals "0.0"; for example, waterCost "3.5"
            // with electricCost "0.0" shows the prompt instead.
            if (!TextUtils.equals(obj.waterCost, "0.0")&& !TextUtils.equals(obj.electricCost, "0.0")) {
                // The loading dialog started here is closed by hideLoading.
                DialogHelper.startLoadingDialog()
                mPresenter?.cacheHouseGoods(obj)
            }else{
                ToastBlack.showText(BaseKTApplication.sApplication, "请填写水电信息", false)
            }
        }
        ll_back.setOnClickListener {
            finish()
        }
        // While the notes field can scroll vertically, the parent is told not to steal the gesture
        // so the field scrolls itself; interception is allowed again on ACTION_UP.
        Contractnotes.setOnTouchListener(object :View.OnTouchListener{
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (CommonTool.canVerticalScroll(Contractnotes)) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    if (MotionEvent.ACTION_UP == event.action) {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // Returning false leaves the touch for the EditText to handle normally.
                return false
            }

        })
    }

    /**
     * Opting in to the event bus lets receiveEvent close this screen.
     */
    override fun isRegisterEventBus(): Boolean = true

    override fun layout(): Int {
        return R.layout.activity_perfectinformation
    }

    override fun setTitle(): String {
        return "完善信息"
    }

    override fun receiveEvent(event: EventMessage<*>) {
        super.receiveEvent(event)
        when (event.code) {
            EventCode.EVENT_VIEW_CONTRACT_AND_SIGN_UP -> {
                finish()
            }
        }
    }


    override fun hideLoading() {
        DialogHelper.stopLoadingDialog()
    }

    override fun showLoading() {
    }

    override fun onError(throwable: Throwable?) {
        CheckNetwork(2)
    }

    override fun onSuccess(type: Int, bean: String) {
        if (type == 4) {
            // Builds the list as one section header, one row per returned item, then the
            // hydropower rows. For example, three items give 1 + 3 + 5 = 9 rows.
            val data = GsonTool.getListByJson(bean, HouseLabelEntity.DataBean::class.java)
            val listShop = ArrayList<ShopHouseInfo>()
            listShop.add(
                    ShopHouseInfo(true, "房屋物品（提示：其他物品可写在备注里）")
            )
            for (dateBean in data) {
                listShop.add(ShopHouseInfo(dateBean))
            }
            // The same Hydropowerinfo instances are appended on every type-4 reply, so values
            // entered in them persist across reloads.
            listShop.addAll(Hydropowerinfo)
            Adapter?.setNewData(listShop)
            CheckNetwork(0)
        }
        if (type==5){
            // Opens signing for the same order, passing the orderCode received from the intent.
            var intent = Intent(this, ContractActivity::class.java)
            intent.putExtra("orderCode", orderCode)
            intent.putExtra("type", ContractActivity.SHOP_CONTRACT_SIGN)
            startActivity(intent)
        }
    }
    /**
     * Request body passed to cacheHouseGoods. Every field is a string defaulting to "0" except
     * version, which is fixed.
     */
    class asdhaj{
        var version:String="200629.1"
        /**
         * 支付方式，直接输入文本
         */
        var paymentMethod:String="0"
        /**
         * 房屋月租金
         */
        var houseMonthAmount:String="0"

         /**
         * 合同code
         */
        var contractCode:String="0"
         /**
         * 合同备注
         */
        var contractRemarks:String="0"
         /**
         * 电费
         */
        var electricCost:String="0"
        /**
         * 电费起始度
         */
        var electricRise:String="0"
         /**
         * 订单编号
         */
        var orderCode:String="0"
         /**
         * 房源id
         */
        var releaseId:String="0"
         /**
         * 默认填1
         */
        var type:String="0"
         /**
         * 水费
         */
        var waterCost:String="0"

        /**
         * 水费起始方
         */
        var waterRise:String="0"
        /**
         * Rebuilt on each confirm tap from the non-hydropower rows.
         */
        var houseSaveGoodsItems: MutableList<HouseSaveGoodsItems> = ArrayList()
        /**
         * One goods entry: amount comes from the row's sort, houseEquipId from its id and name
         * from houseEquipName.
         */
        class HouseSaveGoodsItems(
                /**
                 * 数量
                 */
                var amount: String,
                var houseEquipId: String,
                var name: String,
        )
    }
}
