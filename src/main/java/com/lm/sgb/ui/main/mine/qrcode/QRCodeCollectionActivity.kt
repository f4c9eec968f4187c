/*
 * Shows a payment-collection QR code and the collection records for the shop saved in preferences.
 * initJetView reads that shop and builds the list adapter, initJetData asks the view model for a
 * zero-amount code and the records, and observableViewModel's observers put the results on screen.
 * The set_amount button either opens SetAmountActivity, whose result swaps in a new image and
 * shows the amount, or, once an amount is set, calls initJetData again to go back to the
 * zero-amount code.
 */
package com.lm.sgb.ui.main.mine.qrcode

import android.content.Intent
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.utils.GsonTool
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.entity.life.ShopEntity
import com.lm.sgb.entity.vip.QRcodeListEntity
import com.lm.sgb.luckpan.utils.GlideUtil
import com.lm.sgb.ui.main.mine.wallet.payment.PaymentDetailActivity

import kotlinx.android.synthetic.main.activity_qrcode_collection.*

import sgb.lm.com.commonlib.entity.BaseEntity

class QRCodeCollectionActivity : BaseJavaActivity<QRCodeCollectionViewModel, QRCodeCollectionRepository>() {
    private var mAdapter: BaseQuickAdapter<QRcodeListEntity, BaseViewHolder>? = null
    /**
     * Assigned in initJetView before the adapter is built; every row shows this shop's nickName
     * rather than a value from the record.
     */
    private var Shopinfo: ShopEntity? = null

    companion object {
        /**
         * onActivityResult accepts data only when the result carries this code; the request code
         * 1384 is never compared.
         */
        const  val  RESULTCODE=26147
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_qrcode_collection
    }
    override fun initViewModel(): QRCodeCollectionViewModel {
        return QRCodeCollectionViewModel(repository)
    }
    override fun initRepository(): QRCodeCollectionRepository {
        return QRCodeCollectionRepository(QRCodeCollectionRemoteDataSource(serviceManager), QRCodeCollectionLocalDataSource(prefsHelper))
    }

    override fun initJetView() {
        super.initJetView()
        Shopinfo=GsonTool.getObjectByJson(prefsHelper.shopInfo, ShopEntity::class.java) as ShopEntity
        setStatusBarColor(tool_bar,true)
        collection_record_Rv.layoutManager = LinearLayoutManager(this)
        mAdapter = object : BaseQuickAdapter<QRcodeListEntity, BaseViewHolder>(R.layout.item_qrcode) {
            override fun convert(helper: BaseViewHolder, item: QRcodeListEntity) {
                var type:String
                // A record of type 1 gets "+", any other type "-", so type 1 with money 50 shows
                // "+50".
                if (item.type==1){
                    type="+"
                }else{
                    type="-"
                }
                helper.setText(R.id.qrcode_name, Shopinfo!!.nickName)
                        .setText(R.id.qrcode_time,item.createTime)
                        .setText(R.id.qrcode_amount,type+item.money)
            }
        }
        collection_record_Rv.adapter = mAdapter
        // view_empty_base_1 is shown while the record list is empty.
        mAdapter?.setEmptyView(R.layout.view_empty_base_1, collection_record_Rv)
    }

    /**
     * Also serves as the reset path: set_amount calls it again to request a zero-amount code,
     * reload the records, restore the button label and hide the amount row.
     */
    override fun initJetData() {
        super.initJetData()
        base_title!!.setText("二维码收款")
        val map= HashMap<String,String>()
        map.put("money", "0")
        viewModel?.getQRcode(this,map)

        viewModel?.getRecordList(this,HashMap<String,String>())

        set_amount.setText("设置支付金额")
        amount_ll.visibility=View.GONE
    }

    override fun initJetListener() {
        super.initJetListener()
        ll_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        set_amount.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val amount = set_amount.text.toString().trim()
                // The button label doubles as state: after a result sets the cancel label, the
                // next tap resets through initJetData instead of opening SetAmountActivity.
                if(amount=="取消支付金额")  {
                    initJetData()
                }else{
                    toNextPageOnResult(this@QRCodeCollectionActivity,SetAmountActivity::class.java,1384)
                }
            }
        })
        qr_code_all.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(this@QRCodeCollectionActivity,
                        PaymentDetailActivity::class.java))
            }
        })
    }

    override fun observableViewModel() {
        super.observableViewModel()
        viewModel?.QRcodesuccess!!.observe(this@QRCodeCollectionActivity,Observer<BaseEntity<*>> { t ->
            var  map=t
            // The response data is turned into a string and loaded into qr_code_imag; with no
            // data, Fillet gets an empty source.
            if (map?.data!=null){
                GlideUtil.Fillet(this@QRCodeCollectionActivity,map.data.toString(),qr_code_imag!!,15)
            }else{
                GlideUtil.Fillet(this@QRCodeCollectionActivity,"",qr_code_imag!!,15)
            }
        })
        // Each emission replaces the whole record list.
        viewModel?.listsuccess!!.observe(this@QRCodeCollectionActivity,Observer<List<QRcodeListEntity>> {  t ->
            mAdapter?.setNewData(t)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Extras "Amount" and "imag" supply the amount text and the new QR image, and the label
        // switches so the next tap cancels.
        if(resultCode== RESULTCODE){
            if (data!=null){
                var Amount=data?.extras?.getString("Amount")
                var  imag=data?.extras?.getString("imag")
                GlideUtil.Fillet(this,imag,qr_code_imag!!)
                amount_ll.visibility=View.VISIBLE
                amount_te.text=Amount
                set_amount.setText("取消支付金额")
            }
        }
    }
}
