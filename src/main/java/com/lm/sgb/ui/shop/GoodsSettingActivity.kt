/*
 * Shows a goods-editing screen with two flow-laid category lists whose items can be ticked.
 * initJetView builds the toolbar and attaches a SortAdapter and a ChildAdapter; initJetData then
 * reads the cached shop JSON and fires two network requests whose callbacks fill those adapters,
 * so the view setup must come first. Each callback accepts only resultCode 1, shows the server
 * message otherwise, and returns on null data. Item clicks pass the position to the adapter's
 * check state, and the two toolbar icons only show toasts.
 */
package com.lm.sgb.ui.shop

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.framework.base.BaseKTApplication
import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.framework.utils.GsonTool
import com.library.flowlayout.FlowLayoutManager
import com.lm.sgb.R
import com.lm.sgb.app.MyApplication
import com.lm.sgb.entity.life.ShopEntity
import com.lm.sgb.entity.nearby.SecondaryNearbyEntity
import com.lm.sgb.entity.release.SellerGroupEntity
import com.lm.sgb.ui.release.adapter.ChildAdapter
import com.lm.sgb.ui.release.adapter.SortAdapter
import com.lm.sgb.ui.toast.ToastBlack

import org.kodein.di.Kodein

import sgb.lm.com.commonlib.base.activity.BaseMVVMActivity
import sgb.lm.com.commonlib.tools.KLog

class GoodsSettingActivity :BaseMVVMActivity(){
    /**
     * Second-level categories for the shop's firstType, filled by getSecondaryListData.
     */
    var mAdapter:ChildAdapter? = null
    /**
     * Store-level groups, filled by getStoreClassification.
     */
    var sortAdapter:SortAdapter? = null
    /**
     * Parsed from the cached shop info in initJetData; its firstType selects which secondary list
     * is requested.
     */
    var shopEntity: ShopEntity? =null
    override fun initJetView() {
        val mToolBar=findViewById<Toolbar>(R.id.tool_bar)
        setStatusBarColor(mToolBar,  true, true)
        findViewById<ImageView>(R.id.base_right_image).visibility= View.VISIBLE
        findViewById<ImageView>(R.id.base_right_image_2).visibility= View.VISIBLE
        // Both right icons are made visible, but only the first gets a new image here.
        findViewById<ImageView>(R.id.base_right_image).setImageResource(R.drawable.icon_tool_cart)

        findViewById<RecyclerView>(R.id.release_categories_rv).layoutManager = FlowLayoutManager()
        sortAdapter = SortAdapter(R.layout.item_nearby_view)
        findViewById<RecyclerView>(R.id.release_categories_rv).adapter = sortAdapter

        findViewById<RecyclerView>(R.id.release_child_rv).layoutManager = FlowLayoutManager()
        mAdapter = ChildAdapter(R.layout.item_nearby_view)
        findViewById<RecyclerView>(R.id.release_child_rv).adapter = mAdapter

    }

    override fun initJetData() {
        findViewById<TextView>(R.id.base_title).text="编辑商品"

        // The cast to the non-null ShopEntity type throws if the stored JSON parses to null.
        shopEntity= GsonTool.getObjectByJson(MyApplication.getPrefsHelper().shopInfo, ShopEntity::class.java) as ShopEntity

        getStoreClassification()


        // Needs shopEntity from the parse above. The two requests are independent and may finish
        // in either order, since each fills only its own adapter.
        getSecondaryListData(shopEntity!!.firstType)
    }

    override fun initJetListener() {
        sortAdapter?.setOnItemClickListener { adapter, view, i ->
            sortAdapter!!.setItemChecked(i)
        }
        mAdapter!!.setOnItemClickListener { adapter, view, i ->
            mAdapter!!.setItemChecked(i)
            // Also closes the soft keyboard when a child category is picked.
            hideSoftInput(this)
        }

        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.base_right_image_2).setOnClickListener {
            ToastBlack.showText(
                BaseKTApplication.getSApplication(),
                "下载购物车",
                true
            )
        }
        findViewById<ImageView>(R.id.base_right_image).setOnClickListener {
            ToastBlack.showText(
                BaseKTApplication.getSApplication(),
                "删除",
                true
            )
        }
    }

    private fun getStoreClassification(){
        NetPublicTool.getStoreClassification(object : StringObserver(){
            override fun onSuccess(s: String) {
                KLog.w("-获取店铺分类"+s)
                val  result = GsonTool.getResult(s)
                if (result.resultCode!=1){
                    ToastBlack.showText(BaseKTApplication.getSApplication(), result.message, true)
                    return
                }
                if (result.data==null)return
                // Unlike getSecondaryListData, this parses the whole response string s, not
                // result.data.
                val sellerGroupEntity: SellerGroupEntity = GsonTool.getObjectByJson(s,SellerGroupEntity::class.java) as SellerGroupEntity
                sortAdapter!!.setNewData(sellerGroupEntity.data)
                // Receives the size of the list just set by setNewData.
                sortAdapter!!.setmBooleanArray(sellerGroupEntity.data.size)
            }

            // A network failure leaves the list as it was and shows no message.
            override fun onFail(e: Throwable) {
            }

        })
    }

    fun getSecondaryListData(title:String){
        // 0 is passed as given; title is the shop's firstType from initJetData.
        NetPublicTool.getListSecondaryNearbyData(0,title,object : StringObserver(){
            override fun onSuccess(s: String) {
                KLog.e("-二级分类"+s)
                var  result = GsonTool.getResult(s)
                if (result.resultCode!=1){
                    ToastBlack.showText(BaseKTApplication.getSApplication(), result.message, true)
                    return
                }
                if (result.data==null)return
                // result.data is cast to String and parsed as a JSON list of
                // SecondaryNearbyEntity; a data value that is not a String throws at the cast.
                val mList= GsonTool.getListByJson(result.data as String,
                    SecondaryNearbyEntity::class.java
                )
                mAdapter!!.setNewData(mList)
                mAdapter!!.setmBooleanArray(mList.size)
            }

            override fun onFail(e: Throwable) {
            }

        })
    }
    /**
     * Child container that extends the parent's bindings, built lazily on first access.
     */
    override val kodein: Kodein = Kodein.lazy {extend(parentKodein)}
    override fun setLayoutId(): Int = R.layout.activity_goods_setting
}
