/*
 * Shows one shop's details from a ShopEntity passed in the launching intent: its name, address,
 * opening hours and up to two store images in a three-column grid. initJetView reads the entity
 * and builds the image grid. initJetData fills the text views from it, and initJetListener wires
 * the back, call, qualification and address taps. Tapping the address opens a navigation dialog,
 * which is kept in getnaVigationdia and gets this activity as its click listener. onClick then
 * maps the tapped view to a map choice, starts guidance with the stored coordinates and dismisses
 * that dialog.
 */
package com.lm.sgb.ui.shop

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.pay.MapUtils
import com.lm.sgb.R
import com.lm.sgb.entity.life.ShopEntity
import com.lm.sgb.entity.preview.ImageViewInfo
import com.lm.sgb.ui.life.CommentsImagAdapter
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.dialog.TTSHDialog
import sgb.lm.com.commonlib.base.activity.BaseMVVMActivity

/**
 * 店铺信息
 */
class StoreDetailsActivity : BaseMVVMActivity(), View.OnClickListener {
    /**
     * Navigation dialog that is created anew on each address tap; it is kept here so onClick can
     * dismiss it after a choice.
     */
    private var getnaVigationdia: TTSHDialog? = null
    /**
     * Shop shown on this screen; it stays null if the intent carries no "ShopEntity" extra.
     */
    private var mShopEntity: ShopEntity? = null
    private var list: MutableList<ImageViewInfo>? = null
    /**
     * Click handler handed to CommonTool.getnaVigation. The coordinate string is split on commas.
     * bai_du selects 2 and gao_de selects 1, and any other id starts no guidance.
     */
    override fun onClick(view: View) {
        if (mShopEntity != null) {
            val latitudeLongitude = mShopEntity!!.latitudeLongitude
            if (latitudeLongitude != null) {
                val list = latitudeLongitude.split(",")
                var capable = -1
                when (view.id) {
                    R.id.bai_du -> capable = 2
                    R.id.gao_de -> capable = 1
                    else -> {
                    }
                }
                // The second comma part is passed before the first, so "a,b" reaches startGuide as
                // "b" then "a", followed by the address.
                if (capable != -1) {
                    MapUtils.startGuide(
                        capable,
                        this,
                        list[1],
                        list[0],
                        CommonTool.stringEmpty(mShopEntity?.address))
                }
                // This runs whether or not a map was chosen, so any click made while coordinates
                // exist closes the dialog.
                if (getnaVigationdia != null) {
                    getnaVigationdia!!.dismiss()
                }
            }
        }
    }

    override fun initJetView() {
        super.initJetView()
        val mToolbar = findViewById<Toolbar>(R.id.tool_bar)
        setStatusBarColor(mToolbar, true)
        val base_title = findViewById<TextView>(R.id.base_title)
        base_title.text = "店铺信息"
        // This must run before setrv and initJetData, which read the shop from this field.
        mShopEntity = intent.extras?.getSerializable("ShopEntity") as ShopEntity?
        setrv()
    }

    /**
     * Collects storeImageOne and storeImageTwo and skips any that is null or empty, so the grid
     * holds zero to two images. Tapping one opens CommonTool.toPreview at its position.
     */
    fun setrv() {
        list = ArrayList()
        if (!TextUtils.isEmpty(mShopEntity?.storeImageOne)) list?.add(ImageViewInfo(mShopEntity?.storeImageOne))
        if (!TextUtils.isEmpty(mShopEntity?.storeImageTwo)) list?.add(ImageViewInfo(mShopEntity?.storeImageTwo))
        val gridLayoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = gridLayoutManager
        val commentsImagAdapter = CommentsImagAdapter(list!!)
        commentsImagAdapter.type = 1
        findViewById<RecyclerView>(R.id.recyclerview).adapter = commentsImagAdapter
        commentsImagAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            CommonTool.toPreview(
                this@StoreDetailsActivity,
                position,
                gridLayoutManager,
                commentsImagAdapter)
        })
    }

    override fun initJetData() {
        findViewById<TextView>(R.id.store_information_name).text = mShopEntity?.nickName
        findViewById<TextView>(R.id.address).text =
            mShopEntity?.address + CommonTool.stringEmpty(mShopEntity?.addressDetail)
        // A value of 0 shows a range built from openStatsTime and openEndTime, such as
        // "09:00~21:00". Any other value, including the null from a missing shop, shows the
        // 24-hour text.
        if (mShopEntity?.isOpenOneDay == 0) {
            findViewById<TextView>(R.id.store_information_time).text =
                mShopEntity?.openStatsTime + "~" + mShopEntity?.openEndTime
        } else {
            findViewById<TextView>(R.id.store_information_time).text = "24小时营业"
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_storedetails
    }

    override fun initJetListener() {
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })
        findViewById<TextView>(R.id.contact_merchant).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The click is ignored until a shop is loaded; otherwise linkmanMobile is passed
                // to CommonTool.callPhone.
                if (mShopEntity != null) {
                    CommonTool.callPhone(this@StoreDetailsActivity, mShopEntity!!.linkmanMobile)
                }
            }
        })
        findViewById<LinearLayout>(R.id.business_qualification).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val bundle = Bundle()
                // The shop is forwarded under the same "ShopEntity" key, and is null if none was
                // loaded.
                bundle.putSerializable("ShopEntity", mShopEntity)
                toNextPageArgument(this@StoreDetailsActivity, BusinessQualificationAcitivity::class.java, bundle)
            }
        })
        findViewById<TextView>(R.id.address).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Null or empty coordinates stop here with a toast, so no navigation dialog opens
                // without them.
                if (TextUtils.isEmpty(mShopEntity?.latitudeLongitude)) {
                    ToastBlack.showText(
                        BaseKTApplication.sApplication,
                        "该商家还未设置地址",
                        false)
                    return
                }
                // The keyboard is hidden first, and then a new dialog replaces the stored one
                // before it is shown.
                hideSoftInput(this@StoreDetailsActivity)
                getnaVigationdia = CommonTool.getnaVigation(this@StoreDetailsActivity, this@StoreDetailsActivity)
                getnaVigationdia?.show()
            }
        })
    }
}
