/*
 * Lets the user enter a money amount, requests a QR code for it through the view model, and hands
 * the amount and the returned image string back to the caller. The intent extra "type" picks the
 * labels: with 2, a JSON "result" extra is parsed into a map and the shop name, masked phone and
 * logo are shown. initJetData installs the input filter and dims the confirm button while the
 * field is blank. The click handler calls getQRcode only for a positive amount, and the observer
 * closes the screen once resultCode is 1.
 */
package com.lm.sgb.ui.main.mine.qrcode

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.Observer

import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.luckpan.utils.GlideUtil
import com.lm.sgb.ui.life.deatil.type.CashierInputFilter
import com.lm.sgb.ui.toast.ToastBlack

import kotlinx.android.synthetic.main.activity_set_amount.*

import sgb.lm.com.commonlib.entity.BaseEntity

class SetAmountActivity :BaseJavaActivity<QRCodeCollectionViewModel, QRCodeCollectionRepository>(){


    /**
     * Stays 1 when the intent carries no extras or no "type" key.
     */
    private var type:Int=1
    private var result:String?=""

    override fun initViewModel(): QRCodeCollectionViewModel {
        return QRCodeCollectionViewModel(repository)
    }

    override fun initRepository(): QRCodeCollectionRepository {
        return QRCodeCollectionRepository(QRCodeCollectionRemoteDataSource(serviceManager), QRCodeCollectionLocalDataSource(prefsHelper))
    }

    override fun initJetView() {
        super.initJetView()
        setStatusBarColor(tool_bar,true)
        var intent=intent
        var bundle = intent.extras
        bundle?.let {
            type= bundle.getInt("type",1)
        }
        if (type==2){
            // The !! holds because type can only become 2 when extras exist; the map must also
            // contain phone, name and logo_img, or the later !! calls throw.
            result=bundle!!.getString("result")
            var map=GsonTool.getMap(result)
            pay_shop_info.visibility=View.VISIBLE
            pay_vip_info.visibility=View.VISIBLE
            val numberyc= CommonTool.changeTextToStar(map["phone"]!!.toString())
            pay_shop_info_name.text=map["name"]!!.toString()+"("+numberyc+")"
            GlideUtil.Fillet(this, map["logo_img"]!!.toString(), pay_shop_info_imag,15)
            bottom_ok.text="确认支付"
            type_amount.text="金额"
            base_title.text="付款"
        }
        else{
            base_title.text="设置金额"
        }
    }

    override fun initJetData() {
        super.initJetData()
        var editFilters =CashierInputFilter()
        var filters = arrayOf<InputFilter>(editFilters)

        amount.filters=filters

        amount.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable) {
                // Trimming every char up to ' ' treats "   " as empty, so the button drops to half
                // alpha; this is visual only, and clicks are still checked below.
                if (s.toString().trim { it <= ' ' }.length==0){
                    bottom_ok.alpha=0.5F
                }
                else{
                    bottom_ok.alpha=1.0F
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })
    }

    override fun initJetListener() {
        super.initJetListener()
        onViewClicked()
    }

    override fun observableViewModel() {
        super.observableViewModel()
        //二维码
        viewModel.QRcodesuccess.observe(this, Observer <BaseEntity<Any>>{ QRcodebean->
            if (QRcodebean.resultCode==1){
                var intent=Intent()
                var bundle=Bundle()
                bundle.putString("Amount",amount.text.toString().trim { it <= ' ' })
                // The cast throws if data is not a String.
                bundle.putString("imag",QRcodebean.data as String)
                intent.putExtras(bundle)
                // The caller receives code 26147 with the extras "Amount" and "imag".
                setResult(26147, intent)
                finish()
            }
        })
    }


    fun onViewClicked() {
        bottom_ok.setOnClickListener {
            if (amount.text.toString().trim { it <= ' ' }.length>0 && amount.text.toString().trim { it <= ' ' }.toDouble()>0){
                var map= hashMapOf<String,String>()
                map.put("money",amount.text.toString().trim { it <= ' ' })
                viewModel.getQRcode(this,map)
            }else{
                ToastBlack.showText(BaseKTApplication.sApplication,"请设置金额",false)
            }
        }
        ll_back.setOnClickListener {
            finish()
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_set_amount
    }

}
