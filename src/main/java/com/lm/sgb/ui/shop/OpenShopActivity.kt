/*
 * Lets the user pick one of two shop types through two image toggles and forwards that choice to
 * the next step. setViewImag stores the pick in type and swaps both images. The confirm button
 * moves on only once type is non-zero, and it copies any incoming "map" extra into the outgoing
 * bundle. Event bus registration is on so that a CLOSE_MY_PROFILE message can close this screen.
 */
package com.lm.sgb.ui.shop

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.framework.base.BaseKTApplication
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.ui.card.CardRepository
import com.lm.sgb.ui.card.CardViewModel
import com.lm.sgb.ui.toast.ToastBlack

import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

class OpenShopActivity : BaseJavaActivity<CardViewModel, CardRepository>() {

    override fun initJetView() {
    setStatusBarColor(findViewById<Toolbar>(R.id.tool_bar), true)
        val view=this.findViewById<TextView>(R.id.base_title)
        view.text="开通店铺"
    }
    override fun isRegisterEventBus(): Boolean {
        return true
    }
    /**
     * 0 means nothing has been chosen yet, and the confirm handler refuses to move on while type
     * stays 0.
     */
    var type=0
    override fun initJetListener() {
        // One bundle is created when the listeners are set up and is reused on every confirm tap,
        // so repeated taps overwrite the same keys.
        val bundle = Bundle()
        val company_opening_imag = this.findViewById<ImageView>(R.id.company_opening_imag)
        company_opening_imag.setOnClickListener(View.OnClickListener{
            setViewImag(true)
        })
        val  personal_shop_lly=this.findViewById<ImageView>(R.id.personal_shop_imag)
        personal_shop_lly.setOnClickListener(View.OnClickListener{
            setViewImag(false)
        })
        val determine=this.findViewById<TextView>(R.id.determine)
        determine.setOnClickListener(View.OnClickListener{
            if (type!=0) {
                bundle.putInt("type",type)
                // The "map" extra is forwarded only when the launching intent carried extras at
                // all.
                if (this@OpenShopActivity.intent.extras !=null)
                    bundle.putSerializable("map",this@OpenShopActivity.intent.extras?.getSerializable("map"))
               toNextPageArgument(this,OpenShopActivity_two::class.java,bundle)
            }else{
                ToastBlack.showText(BaseKTApplication.getSApplication(),"请选择开店的类型",true)
            }
        })
        val  ll_back=this.findViewById<LinearLayout>(R.id.ll_back)
        ll_back.setOnClickListener(View.OnClickListener {
            finish()
        })
    }
    fun setViewImag(iscompany:Boolean){
        // Example: tapping the company image sets type 1, shows the company "yes" drawable and the
        // personal "no" drawable; tapping the personal image sets 2 and reverses both.
        type=if(iscompany)1 else 2
        var company_opening_imag = this.findViewById<ImageView>(R.id.company_opening_imag)
        company_opening_imag.setImageResource(if(iscompany)R.drawable.company_yes_imag else R.drawable.company_no_imag)
        var  personal_shop_lly=this.findViewById<ImageView>(R.id.personal_shop_imag)
        personal_shop_lly.setImageResource(if(iscompany)R.drawable.personal_no_imag else R.drawable.personal_yes_imag)
    }
    override fun setLayoutId(): Int {
     return R.layout.activity_openshop
    }

    /**
     * The base handler runs first, and then this screen finishes on CLOSE_MY_PROFILE.
     */
    override fun onEventBusCome(event: EventMessage<*>) {
        super.onEventBusCome(event)
        if (event.code==EventCode.CLOSE_MY_PROFILE||event.code==EventCode.CLOSE_MY_PROFILE){
            finish()
        }
    }
}
