/*
 * Shopping cart list in which each row is one seller's group, with that group's items shown in a
 * nested OrderCartAdapter inside the row. Group and item check states are kept directly on the
 * CartEntity and OrderItemListBean objects. sellerId and isSelectedPosition record the single
 * seller whose items may be selected at a time. Quantity edits, spec changes and selection changes
 * are sent to the server through NetPublicTool or announced through EventBusTool events such as
 * the total-price, check, loading and refresh events. A spec change is a two-step flow: tapping
 * status_button stores oldGoodsItemId and opens SelectTypeDialog, whose confirm callback
 * pushMapData then uses that stored id.
 */
package com.lm.sgb.ui.main.fragment.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.CheckBox

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.base.BaseKTApplication
import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.DialogHelper
import com.framework.utils.GsonTool
import com.lm.sgb.R
import com.lm.sgb.callback.shoppingCartCallback
import com.lm.sgb.entity.life.CartEntity
import com.lm.sgb.entity.life.GoodsEntity
import com.lm.sgb.ui.life.deatil.DetailProvideActivity
import com.lm.sgb.ui.shop.ShopActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.dialog.SelectTypeDialog
import com.lm.sgb.widget.dialog.TTSHDialog

import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

class OrderListAdapter(context: Context, data: List<CartEntity>?) : BaseQuickAdapter<CartEntity, BaseViewHolder>(R.layout.view_cart_shop_item, data), SelectTypeDialog.SelectFinishCallBack {

    /**
     * Copied from the constructor in init; GetProductSpecifications asserts it non-null when
     * building the spec dialog.
     */
    private var context: Context? = null
    var cartInputDialog: TTSHDialog? = null
    private var isSelected = false



    /**
     * Adds price times num for every selected item whose status is 0, across all groups. Passing
     * the sum through Float trims double noise: for three items at 0.1 the sum is
     * 0.30000000000000004, which returns "0.3".
     */
    fun getShopPrice(): String {
        var cartPrice = 0.0
        for (item in data) {
            for (bean in item.orderItemList) {
                if (bean.isSelect&&bean.status== 0) {
                    cartPrice += bean.price * bean.num
                }
            }
        }
        return "$cartPrice".toFloat().toString()
    }


    /**
     * Joins the itemId of every selected item, whatever its status, with commas and then drops the
     * trailing comma. Two selected ids a and b give "a,b"; no selection gives an empty string.
     */
    fun getCartItemIds(): String {
        var builder = StringBuilder()

        for (item in data) {
            for (bean in item.orderItemList) {
                if (bean.isSelect) {
                    builder.append(bean.itemId).append(",")
                }
            }
        }

        var ids =if(builder.isNotEmpty())builder.substring(0, builder.length - 1) else ""
        return ids
    }

    /**
     * Returns "-1" as soon as any selected item has status 6 or 7, so callers get that marker
     * instead of a partial list. Otherwise it returns the selected goodsIds comma-joined, or ""
     * when the cart is empty.
     */
    fun getFavoriteCartItemsId(): String {
        if (data.size == 0) {
            return ""
        }
        var ids = ""
        for (item in data) {
            for (bean in item.orderItemList) {
                if (bean.isSelect) {
                    if(bean.status==6||bean.status==7) return "-1"   else  ids += bean.goodsId + ","
                }
            }
        }

        if (ids.isNotEmpty()) {
            ids = ids.substring(0, ids.length - 1)
            KLog.e("------list$ids")
        }

        Log.e("商品收藏ID--->",ids)
        return ids
    }

    /**
     * Same joining as the favourite ids but over firsttypeId, with no status check; repeated type
     * ids are kept, one per selected item.
     */
    fun getFavoriteCartItemsTypeId(): String {
        if (data.size == 0) {
            return ""
        }
        var typeids = ""
        for (item in data) {
            for (bean in item.orderItemList) {
                if (bean.isSelect) {
                    typeids += bean.firsttypeId + ","
                }
            }
        }

        if (typeids.isNotEmpty()) {
            typeids = typeids.substring(0, typeids.length - 1)
            KLog.e("------list$typeids")
        }
        return typeids
    }

    /**
     * Value 1 lets only status-0 items be selected. Value 2 lets any item be selected (see
     * convert, setSelectedUi and selectAll).
     */
    private var mCurrentType = 1
    /**
     * convert replaces this on every bind, so it refers to the inner adapter of the row bound most
     * recently.
     */
    private var orderCartAdapter: OrderCartAdapter?=null
    /**
     * Rebinds every row so each new inner adapter receives the type, and also updates the latest
     * inner adapter directly.
     */
    fun setmCurrentType(mCurrentType: Int) {
        this.mCurrentType = mCurrentType
        notifyDataSetChanged()
        orderCartAdapter?.setmCurrentType(mCurrentType)
    }

    override fun convert(helper: BaseViewHolder, item: CartEntity) {

        helper.setText(R.id.tv_shop_name, item.sellerName)
        helper.addOnClickListener(R.id.rl_shop_layout)

        var rcy_shop = helper.getView<RecyclerView>(R.id.ry_shop)

        helper.getView<View>(R.id.rl_shop_layout).setOnClickListener {

            var intent = Intent(mContext, ShopActivity::class.java)

            var shopId = item.orderItemList!![0].firsttypeId

            KLog.e("-----id=$shopId")
            var data = Bundle()
            data.putString("shopid", item.sellerId)
            data.putString("firstTypeId", if (TextUtils.isEmpty(shopId)) "8" else shopId)
            intent.putExtras(data)

            mContext.startActivity(intent)
        }


        var cbStatus = helper.getView<CheckBox>(R.id.iv_shop_check)
        // The listener is cleared before setChecked so that restoring a recycled row's state does
        // not fire the previous item's listener.
        cbStatus.setOnCheckedChangeListener(null)
        helper.setChecked(R.id.iv_shop_check, item.isSelect)
        cbStatus.setOnCheckedChangeListener { buttonView, isChecked ->
            if(item.isSelect) {
                if(sellerId==item.sellerId&&isSelectedPosition==helper.adapterPosition) {
                    sellerId = ""
                    isSelectedPosition = -1
                }
            }else {
                if(!TextUtils.isEmpty(sellerId)&&sellerId!=item.sellerId){
                    notifyItemChanged(helper.adapterPosition, item)
                    ToastBlack.showText(BaseKTApplication.getSApplication(), "只能选择一家店铺结算哦", false)
                    return@setOnCheckedChangeListener
                }
               sellerId = item.sellerId
               isSelectedPosition=helper.adapterPosition
            }

            // Only status-0 items follow the group box, unless the type is 2, where every item
            // follows it.
            for (t in item.orderItemList) {
                if (t.status == 0 || mCurrentType == 2) t.isSelect = isChecked
            }
            item.isSelect = isChecked

            notifyItemChanged(helper.adapterPosition, item)
            // The price is recomputed from all groups so the total stays correct after any group
            // toggle.
            EventBusTool.post(EventMessage<String>(EventCode.EVENT_CART_TOTAL_PRICE, getShopPrice()))
        }

        // The tag is set only on the first bind of this view and is left unchanged on later binds.
        if (helper.itemView.tag == null)
            helper.itemView.tag = item

        // The nested list cannot scroll, so the outer list scrolls the whole cart.
        var mLinearLayoutManager =object : LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL, false) {
            override fun canScrollVertically(): Boolean = false
        }
        rcy_shop.layoutManager= mLinearLayoutManager
        rcy_shop.isFocusable = false;

        // A fresh inner adapter is created for each bind over the group's item list; the list must
        // be non-null.
        orderCartAdapter=OrderCartAdapter(item.orderItemList!!)
        orderCartAdapter!!.setmCurrentType(mCurrentType)
        rcy_shop.adapter = orderCartAdapter
        rcy_shop.isFocusableInTouchMode = false
        rcy_shop.requestFocus()

        orderCartAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            adapterPosition = helper.adapterPosition
            var data = adapter.getItem(position) as CartEntity.OrderItemListBean

            when (view.id) {

                R.id.status_button -> {
                    // pushMapData reads this later to tell the server which cart line the new spec
                    // replaces.
                    oldGoodsItemId = data.itemId
                    GetProductSpecifications(data.goodsId)
                }
                R.id.shopping_cart_num -> {

                    // The dialog callback overwrites currentNum as the user edits it. On confirm,
                    // the latest text is parsed with toInt and sent to the server.
                    var currentNum = data.num.toString()
                    cartInputDialog = CommonTool.getCartInputDialog(mContext, "修改商品数量",
                        currentNum, View.OnClickListener {
                            if (it.id == R.id.btn_dialog_confirm) {
                                updateCartsNum(data.itemId, position, currentNum.toInt(),data)
                            }
                            cartInputDialog?.dismiss()
                        }, shoppingCartCallback {
                        currentNum=if(it!=null) it else currentNum
                    })
                    cartInputDialog?.show()
                }
                R.id.ivSub -> {
                    var currentNum = data.num
                    // The quantity never goes below 1 from the minus button; at 1 only a toast is
                    // shown.
                    if (currentNum > 1) {
                        updateCartsNum(data.itemId, position, currentNum - 1,data)
                    } else {
                        ToastBlack.showText(BaseKTApplication.getSApplication(), "受不了了,数量不能再减少啦", false)
                    }
                }
                R.id.ivAdd -> {
                    var currentNum = data.num
                    // The limit is 200: at exactly 200 the plus button only shows a toast,
                    // otherwise it sends num + 1.
                    if (currentNum == 200) {
                        ToastBlack.showText(BaseKTApplication.getSApplication(), "最多可选择200件哦", false)
                        return@setOnItemChildClickListener
                    }else{
                        updateCartsNum(data.itemId, position, currentNum + 1,data)
                    }
                }

                R.id.iv_sp_photo -> {

                    // Status 6 or 7 items count as removed from sale; the toast says so and no
                    // detail page opens.
                    if(data.status ==6|| data.status ==7) ToastBlack.showText(BaseKTApplication.getSApplication(),"该商品已经下架了",false) else  mContext.startActivity(Intent(mContext, DetailProvideActivity::class.java)
                        .putExtra("position", data.goodsId).putExtra("select_title", "生活").putExtra("select_id", "8"))

                }
            }
        }

        orderCartAdapter?.setOnItemClickListener { adapter, view, position ->
            var item1 = adapter.getItem(position) as CartEntity.OrderItemListBean
            KLog.e("---mCurrentType=$mCurrentType")
            KLog.e("---item1.status="+helper.adapterPosition)
            KLog.e("---item1.isSelectedPosition=$isSelectedPosition")

            setSelectedUi(item1,adapter,position,item,helper)

        }
    }

    /**
     * Toggles one item's selection under the same rules as the group box, then rebuilds the shared
     * seller state from this group.
     */
    private fun setSelectedUi(item1: CartEntity.OrderItemListBean, adapter: BaseQuickAdapter<Any, BaseViewHolder>,position:Int,item: CartEntity,helper:BaseViewHolder) {
        if (mCurrentType == 1&&item1.status==0) {
            // Selecting an item from a different seller than the current owner is refused;
            // deselecting is always allowed.
            if(!item1.isSelect&&!TextUtils.isEmpty(sellerId)&& item1.sellerId!=sellerId){
                ToastBlack.showText(BaseKTApplication.getSApplication(), "只能选择一家店铺结算哦", false)
                return
            }
            item1.isSelect = !item1.isSelect
            adapter.notifyItemChanged(position, item1)
            var cartWXDto=UpdateCartBean()
            cartWXDto.cartEntity=item
            cartWXDto.position=helper.adapterPosition.toString()
            EventBusTool.post(EventMessage(EventCode.EVENT_CART_CHECK, cartWXDto))
        } else {
            // Type 2 toggles any item regardless of status.
            if(mCurrentType==2){
                item1.isSelect = !item1.isSelect
                adapter.notifyItemChanged(position, item1)
                var cartWXDto=UpdateCartBean()
                cartWXDto.cartEntity=item
                cartWXDto.position=helper.adapterPosition.toString()
                EventBusTool.post(EventMessage(EventCode.EVENT_CART_CHECK, cartWXDto))
            }else{
               // Unselectable items show a toast and return early, leaving sellerId and
               // isSelectedPosition unchanged.
               if(item1.status==6||item1.status==7) ToastBlack.showText(BaseKTApplication.getSApplication(), "该商品已经下架了", false) else  ToastBlack.showText(BaseKTApplication.getSApplication(), "请重新选择规格", false)
               return
            }

        }

        // The first selected item in the group sets the owner, and the loop stops there. If none
        // is selected, the state ends cleared. For example, [unselected, selected] first clears
        // the state, then sets it from the second item.
        var selectlist=(getItem(helper.adapterPosition) as CartEntity).orderItemList
        for (bean in selectlist) {
            if(!bean.isSelect){
                isSelectedPosition=-1
                sellerId=""
                isSelected=false
                continue
            }
            isSelectedPosition=helper.adapterPosition
            sellerId=bean.sellerId
            isSelected=true
            break
        }
    }

    private var oldGoodsItemId: String = ""
    private var adapterPosition: Int = -1
    /**
     * Adapter position of the group that currently owns the selection, or -1 when nothing is
     * selected.
     */
    var isSelectedPosition: Int = -1
    /**
     * Seller id of that group, or "" when nothing is selected; an empty value lets any seller be
     * chosen.
     */
    var sellerId: String = ""
    /**
     * 获取商品规格
     */
    internal fun GetProductSpecifications(goodsId: String) {
        // Loads the goods detail, parses its data string into a GoodsEntity and opens
        // SelectTypeDialog in mode 1 with this adapter as callback. The dialog is shown only when
        // itemList has entries; otherwise a "no specs" toast appears.
        NetPublicTool.getProvideDetail(goodsId, object : StringObserver() {

            override fun onSuccess(t: String) {
                var result = GsonTool.getResult(t)
                var productSpecif = GsonTool.getObjectByJson(result.data as String, GoodsEntity::class.java) as GoodsEntity

                var dialog = SelectTypeDialog(context!!)
                dialog.setDataSource(productSpecif!!.itemList, 1)
                dialog.setFinishCallBack(this@OrderListAdapter)

                if (productSpecif.itemList.isNotEmpty() && productSpecif.itemList.size != 0) {
                    dialog.show()
                } else {
                    ToastBlack.showText(BaseKTApplication.getSApplication(), "暂无规格", false)
                }
            }

            override fun onFail(e: Throwable) {
                KLog.e("---获取商品规格失败",false)
            }
        })
    }
    /**
     * 修改购物车商品数量
     */
    internal fun updateCartsNum(itemId: String, position: Int, currentNum: Int,item:CartEntity.OrderItemListBean) {

        // Announces loading before the request. Success announces end of loading, while failure
        // and completion close the loading dialog through DialogHelper.
        EventBusTool.post(EventMessage<Any>(EventCode.EVENT_CART_LOADING))
        NetPublicTool.updateCartNum(itemId, currentNum, object : StringObserver() {
            override fun onFail(e: Throwable) {
                DialogHelper.stopLoadingDialog()
                var msg = "服务器发生错误:" + e.message
                ToastBlack.showText(BaseKTApplication.getSApplication(), msg, false)
            }

            override fun onComplete() {
                DialogHelper.stopLoadingDialog()
            }

            override fun onSuccess(t: String) {
                EventBusTool.post(EventMessage<Any>(EventCode.EVENT_CART_END_LOADING))
                var result = GsonTool.getResult(t)

             // A resultCode of 1 means success. A new count of 0 asks for a full cart refresh,
             // while any other count updates the bean in place and redraws both the inner item and
             // the outer row. Either way the total is posted again.
             if (result.resultCode == 1) {
                 if (currentNum == 0) {
                     EventBusTool.post(EventMessage<Any>(EventCode.EVENT_CART_REFRESH))
                 } else{
                     item.num = currentNum
                     orderCartAdapter?.notifyItemChanged(position,item)
                     notifyItemChanged(adapterPosition)
                 }
                 EventBusTool.post(EventMessage<String>(EventCode.EVENT_CART_TOTAL_PRICE, getShopPrice()))

             }
                val message = result.message
                // The server message is shown whether or not the update succeeded.
                ToastBlack.showText(BaseKTApplication.getSApplication(), message, true)


            }
        })
    }

    /**
     * Marks the group checked only when none of its items is unselected, so an empty item list
     * counts as checked; the list must be non-null. The total is posted only when type is 1.
     */
    fun setItemCheck(position: Int, entity: CartEntity, type: Int) {
        val b = entity.orderItemList?.filter { !it.isSelect }?.size
        entity.isSelect = b!! <= 0
        notifyItemChanged(position)
        if (type == 1) {
            EventBusTool.post(EventMessage<String>(EventCode.EVENT_CART_TOTAL_PRICE, getShopPrice()))
        }
    }

    /**
     * 是否全部选择
     */
    fun selectAll(isAll: Boolean, type: Int) {
        // Every group's flag is set, but items follow only when their status is 0 or the type is
        // 2. HOME_PROVIDE_REFRESH is posted in all cases, and the total only when type is 1.
        for (item in data) {
            item.isSelect = isAll
            for (t in item.orderItemList) {
                if (t.status == 0 || mCurrentType == 2) t.isSelect = isAll

            }
        }
        if (type == 1) {
            EventBusTool.post(EventMessage<String>(EventCode.EVENT_CART_TOTAL_PRICE, getShopPrice()))
        }
        EventBusTool.post(EventMessage<Any>(EventCode.HOME_PROVIDE_REFRESH))
    }

    /**
     * Acts only when isSubmit is 1. It replaces the cart line stored in oldGoodsItemId with
     * newGoodsItemId at the chosen quantity. On a resultCode of 1, the returned data string is
     * parsed into a CartEntity list and broadcast as REFRESH_CART_SPEC.
     */
    override fun pushMapData(content: String, newGoodsItemId: String, num: Int, isSubmit: Int) {
        if (isSubmit == 1) {
            NetPublicTool.setCartSpec(oldGoodsItemId, num, newGoodsItemId, object : StringObserver() {
                override fun onFail(e: Throwable) {
                    KLog.e("---修改购物车规格异常")
                    ToastBlack.showText(BaseKTApplication.getSApplication(), "服务器发生错误:" + e.message, false)
                }

                override fun onSuccess(t: String) {
                    var result = GsonTool.getResult(t)
                    var message = result.message
                    ToastBlack.showText(BaseKTApplication.getSApplication(), message, true)
                    if (result.resultCode == 1) {
                        var mCartList = GsonTool.getListByJson(result.data as String, CartEntity::class.java)
                        var dto = EventMessage(EventCode.REFRESH_CART_SPEC, mCartList)
                        EventBusTool.post(dto)
                    }
                }
            })
        }
    }

    init {
        this.context = context
    }
}
