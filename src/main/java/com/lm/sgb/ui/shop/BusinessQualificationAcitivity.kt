/*
 * Shows the shop's business qualification screen: it reads a serialized ShopEntity from the
 * launching intent and, when its licenseNumber is non-null, passes that value to
 * CommonTool.setImageRv to fill the recycler view.
 */
package com.lm.sgb.ui.shop

import com.framework.utils.CommonTool
import com.lm.sgb.R
import com.lm.sgb.entity.life.ShopEntity
import com.lm.sgb.entity.preview.ImageViewInfo

import kotlinx.android.synthetic.main.activity_business_qualification.*

import sgb.lm.com.commonlib.base.activity.BaseMVVMActivity

/**
 * 营业资质
 */
class BusinessQualificationAcitivity: BaseMVVMActivity() {
    private lateinit var mShopEntity: ShopEntity
    private var list: List<ImageViewInfo>?=null
    override fun initJetView() {
        setStatusBarColor(tool_bar,true)
       base_title.text = "营业资质"
        // The launching intent must carry a ShopEntity under "ShopEntity", because the non-null
        // cast throws otherwise; setrv reads mShopEntity, so it has to run after this line.
        mShopEntity = intent.extras?.getSerializable("ShopEntity") as ShopEntity
        setrv()
    }
    fun setrv(){
        mShopEntity?.let { mShopEntity ->
            mShopEntity.licenseNumber?.let {
                CommonTool.setImageRv(this@BusinessQualificationAcitivity,recyclerview,it,1)
            }
        }
    }

    override fun initJetListener() {
      ll_back.setOnClickListener { finish() }
    }


    override fun setLayoutId(): Int= R.layout.activity_business_qualification
}
