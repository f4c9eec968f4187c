/*
 * Shows the details of one contract that arrives as a Serializable MyContractEntity in the
 * launching Intent, and links it to billing, contract change, the electronic contract and a
 * contact action. initJetData reads the entity and the "type" extra, calls setUidata to fill the
 * views, then attaches the click listeners whether or not an entity arrived. Two checks decide
 * most of what is shown: whether type is 1, and whether the stored user id equals the entity's
 * userId. The view model gets a repository built from remote and local data sources.
 */
package com.lm.sgb.ui.main.mine.contract

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.entity.life.ShopEntity
import com.lm.sgb.entity.mycontract.MyContractEntity
import com.lm.sgb.luckpan.utils.GlideUtil
import com.lm.sgb.ui.main.fragment.home.House.ContractActivity
import com.lm.sgb.ui.main.mine.bill.BillingDetailsActivity

import kotlinx.android.synthetic.main.activity_my_contract_details.*

class MyContractDetailsActivity : BaseJavaActivity<MyContractDetailsViewModel, MyContractDetailsRepository>() {
    private var itemEntity: MyContractEntity? = null
    // Defaults to 1 but is overwritten from the extras; Bundle.getInt returns 0 when "type" is
    // missing, which selects the non-1 branches.
    private var type = 1
    override fun initViewModel(): MyContractDetailsViewModel {
        return MyContractDetailsViewModel(repository)
    }

    override fun initRepository(): MyContractDetailsRepository {
        return MyContractDetailsRepository(MyContractDetailsRemoteDataSource(serviceManager),
                MyContractDetailsLocalDataSource(prefsHelper))
    }

    override fun initJetView() {
        super.initJetView()
        setStatusBarColor(tool_bar, true)
        base_title.text = "合同详情"
    }

    override fun initJetData() {
        val bundle = intent.extras
        // When the extra is absent, itemEntity stays null and setUidata is skipped, so the views
        // keep their layout defaults.
        if (bundle?.get("mycontractentity") != null) {
            itemEntity = bundle.getSerializable("mycontractentity") as MyContractEntity
            type = bundle.getInt("type")
            setUidata()
        }
        onViewClicked()
    }

    private fun setUidata() {
        // picture is a comma-separated list and only its first entry is loaded as the thumbnail;
        // split on a non-null string always yields at least one element.
        val imgLists = itemEntity?.picture?.split(",")
        imgLists?.get(0)?.let { GlideUtil.Fillet(this, it, itemThumb) }
        itemTitle.text = itemEntity?.title
        my_bill_contract_state.setText(CommonTool.contractstate(itemEntity?.contractState, itemEntity?.firsttypeId))
        // Only contractState 1 gets the qzF60 color; every other state, including null, gets qzA0.
        my_bill_contract_state.setTextColor(if (itemEntity?.contractState == 1) resources.getColor(R.color.qzF60) else resources.getColor(R.color.qzA0))
        // The party label depends on both ownership and type: an owner with type 1 sees "乙方",
        // while a non-owner with type 1 sees "甲方", and the backgrounds swap to match.
        if (prefsHelper.userId == itemEntity?.userId) {
            my_bill_a_or_b.setText(if (type == 1) "乙方" else "甲方")
            my_bill_a_or_b.background = if (type == 1) resources.getDrawable(R.drawable.item_select_contract) else resources.getDrawable(R.drawable.item_select_contract_a)
            contract_details_ID.text = CommonTool.changeTextToStar(itemEntity?.partybId, 6, 2)
            contract_details_phone.text = CommonTool.changeTextToStar(itemEntity?.partybPhone, 3, 4)
        } else {
            my_bill_a_or_b.setText(if (type == 1) "甲方" else "乙方")
            my_bill_a_or_b.background = if (type == 1) resources.getDrawable(R.drawable.item_select_contract_a) else resources.getDrawable(R.drawable.item_select_contract)
            contract_details_ID.text = CommonTool.changeTextToStar(itemEntity?.partybId, 6, 2)
            contract_details_phone.text = CommonTool.changeTextToStar(itemEntity?.partyBPhone, 3, 4)
        }
        // Any firsttypeId other than "1", including null, takes the second label; for example,
        // title "A" with firsttypeId "1" gives "#房屋合同-A#".
        val condition = if (itemEntity?.firsttypeId == "1") "房屋合同" else "金融合同"
        contract_details_title.text = "#" + condition + "-" + itemEntity!!.title + "#"
        contract_details_code.text = itemEntity?.contractCode
        contract_details_time.text = itemEntity?.createDate
        // States 1 and 3 hide the button. Any other state, including null, shows it: state 2 reads
        // "账单详情", and state 4 or null reads "合约变更".
        btn_finish_order.visibility = if (itemEntity?.contractState == 1) View.GONE else if (itemEntity?.contractState == 3) View.GONE else View.VISIBLE
        btn_finish_order.text = if (itemEntity?.contractState == 2) "账单详情" else "合约变更"
        if (type == 1) {
            // toString() on a null value gives the text "null", so a missing tenancy date shows
            // literally in the range.
            contract_details_pay.text = itemEntity?.tenancyStart.toString() + "至" + itemEntity?.tenancyEnd
            houses_property_info.visibility = View.VISIBLE
            houses_property_info_line.visibility = View.VISIBLE
            // With type 1, itemStyle is hidden but still receives the title; with other types it
            // shows the spec name in color008A.
            itemStyle.visibility = View.GONE
            itemPrice.text = itemEntity?.rental.toString() + "/" + itemEntity?.paymentMethod
            itemStyle.text = itemEntity?.title
        } else {
            contract_details_pay.text = itemEntity?.signingStarttime.toString() + "至" + itemEntity?.signingEndtime
            itemStyle.text = itemEntity?.specsName
            itemStyle.setTextColor(resources.getColor(R.color.color008A))
            itemPrice.text = itemEntity?.specsPrice.toString()
        }
    }

    // Sends a contract-detail query that is keyed by contractCode. A sellerId, parsed from the
    // stored shop JSON, is added only for shop accounts.
    private fun myContractList() {
        val map = HashMap<String, String>()
        if (prefsHelper.isShop) {
            val shopEntity = GsonTool.getObjectByJson(prefsHelper.shopInfo, ShopEntity::class.java) as ShopEntity
            map["sellerId"] = shopEntity.sellerId
        }
        map["contractCode"] = itemEntity!!.contractCode
        viewModel.queryContractDetails(this, map)
    }

    override fun observableViewModel() {
        super.observableViewModel()
        viewModel.cartContract.observe(this, Observer { myContractEntities ->

        })
    }

    // A single Bundle is shared by the listeners that navigate with it; each of them clears it
    // first so that extras from an earlier click are not carried over.
    fun onViewClicked() {
        val bundle = Bundle()
        btn_link_order.setOnClickListener(View.OnClickListener {
            if (itemEntity != null) {
                val receiver: String = if (prefsHelper.userId == itemEntity!!.userId) itemEntity!!.partyaName else itemEntity!!.userNickName
                CommonTool.ContactIt(this, itemEntity!!.chatPhone, receiver)
            }
        })
        ll_back.setOnClickListener(View.OnClickListener { finish() })
        btn_finish_order.setOnClickListener(View.OnClickListener {
            bundle.clear()
            // The branch follows the button text that setUidata set from contractState, so state 2
            // opens billing details and other visible states open contract change.
            if (btn_finish_order.text.toString() == "账单详情") {
                // The owner sends userId and paymentState; anyone else sends sellerId and
                // receivablesState. Both states go under the same "State" key.
                if (prefsHelper.userId == itemEntity!!.userId) {
                    bundle.putString("userId", itemEntity!!.userId)
                    bundle.putString("State", itemEntity!!.paymentState)
                } else {
                    bundle.putString("sellerId", itemEntity!!.sellerId)
                    bundle.putString("State", itemEntity!!.receivablesState)
                }
                bundle.putInt("type", type)
                bundle.putString("billCode", itemEntity!!.billCode)
                bundle.putString("orderCode", itemEntity!!.orderCode)
                toNextPageArgument(this, BillingDetailsActivity::class.java, bundle)
            } else {
                // The type sent here is the string "1" or "0" derived from the displayed party
                // label. It is not the type field, so it reflects ownership as well.
                bundle.putString("type", if (my_bill_a_or_b.text.toString() == "乙方") "1" else "0")
                bundle.putSerializable("data", itemEntity)
                toNextPageArgument(this, ContractChangeActivity::class.java, bundle)
            }
        })
        contract_details_electronic_contract.setOnClickListener(View.OnClickListener {
            // Type 1 sends releaseId; other types send financeCode and mark the condition as "金融".
            // Both open ContractActivity in COMPLETE_CONTRACT mode.
            if (type == 1) {
                startActivity(Intent(this, ContractActivity::class.java).putExtra("type", ContractActivity.COMPLETE_CONTRACT)
                        .putExtra("releaseId", itemEntity!!.releaseId)
                        .putExtra("orderCode", itemEntity!!.orderCode)
                        .putExtra("contractCode", itemEntity!!.contractCode))
            } else {
                startActivity(Intent(this, ContractActivity::class.java).putExtra("type", ContractActivity.COMPLETE_CONTRACT)
                        .putExtra("financeCode", itemEntity!!.financeCode)
                        .putExtra("orderCode", itemEntity!!.orderCode)
                        .putExtra("condition", "金融")
                        .putExtra("contractCode", itemEntity!!.contractCode))
            }
        })
        // Builds the same extras as the "账单详情" branch of btn_finish_order, but this link opens
        // billing details whatever the contract state is.
        contract_details_billing_details.setOnClickListener(View.OnClickListener {
            bundle.clear()
            if (prefsHelper.userId == itemEntity!!.userId) {
                bundle.putString("userId", itemEntity!!.userId)
                bundle.putString("State", itemEntity!!.paymentState)
            } else {
                bundle.putString("sellerId", itemEntity!!.sellerId)
                bundle.putString("State", itemEntity!!.receivablesState)
            }
            bundle.putInt("type", type)
            bundle.putString("billCode", itemEntity!!.billCode)
            bundle.putString("orderCode", itemEntity!!.orderCode)
            toNextPageArgument(this, BillingDetailsActivity::class.java, bundle)
        })
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_my_contract_details
    }
}
