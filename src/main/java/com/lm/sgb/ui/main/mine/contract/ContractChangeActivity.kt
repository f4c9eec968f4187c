/*
 * Offers renewal, termination or early-cancel options for one contract, and sends the chosen
 * option on to WithdrawalActivity. initJetView reads the "type" string and the serialized contract
 * from the intent, then derives the category from firsttypeId. initJetData builds the adapter
 * through setRv, and initJetListener needs that adapter, so this order must hold. getlistdata
 * picks one or two rows from the category and type. A click writes an int "type" into a shared
 * Bundle before the next page opens. A CONTRACT_CLOSE bus event closes the screen.
 */
package com.lm.sgb.ui.main.mine.contract

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.entity.mycontract.MyContractEntity
import com.lm.sgb.ui.card.CardRepository
import com.lm.sgb.ui.card.CardViewModel
import com.lm.sgb.ui.toast.ToastBlack
import kotlinx.android.synthetic.main.activity_contractchange.*
import sgb.lm.com.commonlib.image.GlideApp
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

class ContractChangeActivity : BaseJavaActivity<CardViewModel, CardRepository>() {//合约变更
    /**
     * Only "1" produces the two-row list and the highlighted first row; "0" changes what the first
     * row maps to when clicked.
     */
    private var type: String? = null
    private var itemdata: MyContractEntity? = null
    private var adapter: BaseQuickAdapter<RvData, BaseViewHolder>? = null
    private var closeandgrow = ""
    /**
     * This default is replaced in initJetView. Every value other than the house literal is handled
     * as the financial category when a row is clicked.
     */
    private var category = "房屋"

    override fun setLayoutId(): Int {
        return R.layout.activity_contractchange
    }

    override fun initJetView() {
        super.initJetView()
        // The !! and the cast both throw unless the caller passes extras with a "type" string and
        // a MyContractEntity under "data".
        val bundle = intent.extras!!
        setStatusBarColor(tool_bar,true)
        type = bundle.getString("type")
        itemdata = bundle.getSerializable("data") as MyContractEntity
       category = CommonTool.titleChangetype(itemdata!!.firsttypeId)

    }

    override fun initJetData() {
        super.initJetData()
        base_title.text = "合约变更"
        setRv()
    }

    override fun initJetListener() {

        // One Bundle serves every click: the contract codes are fixed when the listener is set up,
        // and each click overwrites "type".
        var  bundle=Bundle()
        bundle.putString("category",category)
        bundle.putString("orderCode",itemdata!!.orderCode)
        bundle.putString("contractCode",itemdata!!.contractCode)
        bundle.putString("billCode",itemdata!!.billCode)
        bundle.putString("closeandgrow","合同时长："+itemdata?.tenancyStart+"至"+itemdata?.tenancyEnd)


        adapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item: RvData = adapter.getItem(position) as RvData
                // The list has at most two rows, so position is 0 or 1. The else branches in
                // houses and financial therefore run only for position 0 when type is not "0".
                if (category=="房屋") {
                    houses(bundle, position, item)
                }else{
                    financial(bundle, position, item)
                }

                // An unavailable first entry only shows the hint toast
                if (!item.status && position==0){
                    // Only position 0 is gated. A position-1 row opens the next page even when its
                    // status is false, such as a house contract not yet inside its renewal window.
                    return
                }
                // By this point the chosen branch has set "type", so the next page gets the value
                // for this click and not one left from an earlier click.
                toNextPageArgument(this@ContractChangeActivity,WithdrawalActivity::class.java,bundle)
            }
        })
        ll_back.setOnClickListener {
        finish()
    }
    }

    private fun financial(bundle: Bundle, position: Int, item: RvData) {
        // Example: in the financial category, type "0" row 0 and any row 1 both give 2. Type "1"
        // row 0 gives 3, because financial rows are always built with status true.
        if (type=="0"&&position==0 ){
            bundle.putInt("type",2)
        }else if (position==1 ){//第二个
            bundle.putInt("type",2)
        }else{
            if (item.status){
                bundle.putInt("type",3)
            }else{
                // The date shown comes from CommonTool.fewDays applied to tenancyEnd, turned into
                // a string and formatted as yyyy-MM-dd.
                ToastBlack.showText(BaseKTApplication.sApplication,"请到"+CommonTool.timeStamp2Date(
                    CommonTool.fewDays(itemdata!!.tenancyEnd).toString()+"","yyyy-MM-dd")+"后进行续租",true)
            }

        }

    }

    private fun houses(bundle: Bundle, position: Int, item: RvData) {
        if (type=="0"&&position==0) {
            bundle.putInt("type",2)
        }else if (position==1 ){//解约
            // Row 1 gives 1 for houses, where financial gives 2 for the same row.
            bundle.putInt("type",1)
        }else{//续租
            if (item.status){
                bundle.putInt("type",3)
            }else{
                ToastBlack.showText(BaseKTApplication.sApplication,"请到"+CommonTool.timeStamp2Date(
                    CommonTool.fewDays(itemdata!!.tenancyEnd).toString()+"","yyyy-MM-dd")+"后进行续租",true)
            }
        }
    }

    override fun receiveEvent(event: EventMessage<*>) {
        when (event.code) {
            // This is the only code acted on, and it closes the screen.
            EventCode.CONTRACT_CLOSE -> {
                finish()
            }

        }
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * The three-argument constructor leaves both colours at 0 and status true. The six-argument
     * one sets every field.
     */
    inner class RvData {
        var name: String
        var Remarks: String
        var imagId: Int
        var bgColorId: Int
        var textColorId: Int
        /**
         * When false, the row-0 click shows the renewal-date toast and stops there without opening
         * the next page.
         */
        var status = true

        constructor(name: String, remarks: String, imagId: Int) {
            this.name = name
            this.Remarks = remarks
            this.imagId = imagId
            this.bgColorId = 0
            this.textColorId = 0
        }

        constructor(
            name: String,
            remarks: String,
            imagId: Int,
            bgId: Int,
            textColorId: Int,
            status:Boolean
        ) {
            this.name = name
            this.Remarks = remarks
            this.imagId = imagId
            this.bgColorId = bgId
            this.textColorId = textColorId
            this.status=status
        }
    }

    private fun setRv() {
        // The adapter saved here is the one initJetListener attaches its click listener to.
        ry_base!!.layoutManager = LinearLayoutManager(this)
        adapter =
            object : BaseQuickAdapter<RvData, BaseViewHolder>(R.layout.item_contract_change, getlistdata()) {
                override fun convert(helper: BaseViewHolder, item: RvData) {
                    GlideApp.with(mActivity)
                        .load(item.imagId)
                        .into(helper.getView<ImageView>(R.id.imag_avatar))
                    helper.setText(R.id.text_title, item.name)
                        .setText(R.id.text_remarks, item.Remarks)
                    // Only row 0 in type "1" is recoloured. Rows built with zero colours exist
                    // only when type is not "1", so they never reach this branch.
                    if (helper.adapterPosition == 0&&type=="1") {
                        helper.setBackgroundRes(R.id.Cl_bg, item.bgColorId)
                            .setTextColor(R.id.text_title, item.textColorId)
                            .setTextColor(R.id.text_remarks, item.textColorId)
                    }
                }
            }
        ry_base!!.adapter = adapter
    }

    private fun getlistdata(): MutableList<RvData> {
        var data= mutableListOf<RvData>()
        var status=true
        if (category=="金融") {//金融
            if (type=="1") {
            // Both financial rows take the local status, which is still true here, so they are
            // always clickable and use the white text and rounded background.
            for (i in 0..1) {
                val name = if (i == 0) "我要续约" else "我要解约"
                val remarks = if (i == 0) "您的合同到期前都可发起续约申请" else "需提前解约的话，推荐先找甲方商量一下哦~"
                val imagiId = if (i == 0) R.drawable.renewable_rent else R.drawable.withdrawal
                data.add(RvData(name, remarks, imagiId, R.drawable.rounded_corners_30_dp,resources.getColor(R.color.white),status))
            }
            } else {
                data.add(RvData("我要解约",  "需提前解约的话，推荐先找乙方商量一下哦~", R.drawable.withdrawal))
            }
        }else{
            if (type=="1") {
                for (i in 0..1) {
                    val name = if (i == 0) "我要续租" else "我要退租"
                    val remarks = if (i == 0) "您的合同到期前15-30天可发起续租申请" else "需提前解约的话，推荐先找甲方商量一下哦~"
                    // The result is the same on both loop passes and is false when tenancyEnd is
                    // null. Both rows then share its gray or white styling and its status.
                    val iscanrenter =if(itemdata!!.tenancyEnd!=null)CommonTool.CalculationTimeMethod(itemdata!!.tenancyEnd,15) else false
                    status=iscanrenter//提前15天变成可续租 或者退租
                    val imagiId =
                        if (i == 0)
                            // Only the first row's icon changes with availability; the second row
                            // always uses the withdrawal icon.
                            if (iscanrenter) R.drawable.renewable_rent else R.drawable.renewal
                        else
                            R.drawable.withdrawal
                    data.add(RvData(name, remarks, imagiId,
                        if (iscanrenter)R.drawable.rounded_corners_30_dp else R.drawable.login_internal_gray_bg, if (iscanrenter) resources.getColor(R.color.white) else resources.getColor(R.color.qzA0),iscanrenter))
                }
            } else {
                // With a type other than "1", one cancel row is built with status true, so
                // clicking it always goes through.
                data.add(RvData("我要解约",  "需提前解约的话，推荐先找乙方商量一下哦~", R.drawable.withdrawal))
            }
        }


        return data
    }

}
