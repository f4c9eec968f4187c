/*
 * Success screen shown after an upload or a sent bill. Its "type" extra chooses both the labels
 * and where the second button leads. On setup it posts an event and hides the back arrow, leaving
 * the two buttons as the only way forward. "发送账单" relabels the page for bills. Any other type
 * reads a ShopEntity from "data" to title the page, and continuing opens a new ReleaseActivity.
 */
package com.lm.sgb.ui.release

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.entity.life.ShopEntity
import com.lm.sgb.ui.card.CardRepository
import com.lm.sgb.ui.card.CardViewModel
import com.lm.sgb.ui.main.HomeActivity
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

class UploadSuccessActivity : BaseJavaActivity<CardViewModel, CardRepository>() {
    private var type:String?=null
    private var shopEntity: ShopEntity? =null

    override fun isImmersionBarEnabled(): Boolean = true

    override fun initJetView() {
        super.initJetView()
        // This event is posted on every setup, before the extras are read, whatever the type.
        EventBusTool.post(EventMessage<Any>(EventCode.EVENT_EMPTY_GOOD))
        setStatusBarColor(findViewById<Toolbar>(R.id.tool_bar), true)
        val leftBut =  findViewById<ImageView>(R.id.base_left_imgage)
        leftBut.visibility = View.INVISIBLE
        // When there are no extras, type stays null, the default labels remain, and continuing
        // falls to the ReleaseActivity branch.
        if (intent.extras != null){
            type=intent.extras!!.getString("type")
            // A null or any non-bill type takes this branch, which casts the "data" extra to
            // ShopEntity.
            if (type != "发送账单" ){
                shopEntity = intent.extras!!.getSerializable("data") as ShopEntity
                findViewById<TextView>(R.id.base_title)!!.text = shopEntity!!.nickName
            }else{
                findViewById<TextView>(R.id.base_title)!!.text = "发送账单"
                findViewById<TextView>(R.id.id_title)!!.text = "账单发送成功"
                findViewById<TextView>(R.id.up_success_my_shop)!!.text = "返回首页"
                findViewById<TextView>(R.id.up_success_uploading)!!.text = "继续发送账单"
                findViewById<ImageView>(R.id.id_billing_imag)!!.setImageResource(R.drawable.billing_imag)
            }
        }
    }


    override fun initJetListener() {
        findViewById<TextView>(R.id.up_success_my_shop).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                toNextPage(this@UploadSuccessActivity, HomeActivity::class.java)
            }
        })


        //继续发送账单 //继续上传房源信息
        findViewById<TextView>(R.id.up_success_uploading).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                getJudgmentStatus()
            }
        })

    }


    //判断跳转
    private  fun getJudgmentStatus(){

        // For bills, the reset event clears the billing page before this screen finishes, so that
        // page is ready for a new bill.
        when(type){
            "发送账单" ->{
                EventBusTool.post(EventMessage<Any>(EventCode.EVENT_RESET_SEND_BILLING_PAGE_DATA))
            }
            else -> startActivity(Intent(this, ReleaseActivity::class.java))
        }
        // The screen finishes in both branches, so it never stays on the back stack.
        this.finish()

    }


    override fun setLayoutId(): Int = R.layout.activity_uploadsuccess
}
