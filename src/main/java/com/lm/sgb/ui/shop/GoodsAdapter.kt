/*
 * Binds each goods row of a shop list: image, group header, sales or area text, price and listing
 * state. convert decides whether a row shows a group header by comparing its sellerGroupId with
 * the row above, and tags the row with one of three sticky constants. setEntype stores the entry
 * mode and category that later convert calls read, then rebinds every row. onCreateViewHolder only
 * counts holders before delegating to the base adapter.
 */
package com.lm.sgb.ui.shop

import android.graphics.Typeface
import android.text.TextUtils
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.utils.CommonTool
import com.lm.sgb.R
import com.lm.sgb.entity.life.ShopGoodsEntity

class GoodsAdapter(data: List<ShopGoodsEntity.GoodsListBean>) : BaseQuickAdapter<ShopGoodsEntity.GoodsListBean, BaseViewHolder>(R.layout.view_goods_item, data){
    /**
     * Incremented once per holder creation; holders are reused across rows, so this counts
     * holders, not items.
     */
    var mCreatedHolder = 0
    /**
     * Tag values put on R.id.food_main: the first row, a row that opens a new group, and a row
     * that continues the group above.
     */
    val FIRST_STICKY_VIEW = 1
    val HAS_STICKY_VIEW = 2
    val NONE_STICKY_VIEW = 3
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        mCreatedHolder++
        return super .onCreateViewHolder(parent, viewType)
    }
    override fun convert(helper: BaseViewHolder, item: ShopGoodsEntity.GoodsListBean) {
        if(!TextUtils.isEmpty(item.smallPic)){
            // Only the first comma-separated entry is loaded, e.g. "a.jpg,b.jpg" loads "a.jpg".
            CommonTool.loadImage(mContext,item.smallPic!!.split(",")[0],helper.getView(R.id.itemIcon))
        }
        // Row 0 always shows its header; a later row shows one only when its sellerGroupId differs
        // from the previous item's, so ids A,A,B give headers at rows 0 and 2. setGone's boolean
        // is the visibility.
        if (helper.adapterPosition==0){
            helper.setGone(R.id.stick_header,true).setText(R.id.tv_header,item.sellerGroupName).setTag(R.id.food_main,FIRST_STICKY_VIEW)
        }else{
            val id: String? = item.sellerGroupId
            val bean: ShopGoodsEntity.GoodsListBean? =  data[helper.adapterPosition-1]
            if (TextUtils.equals(id,bean?.sellerGroupId)==false){
                helper.setGone(R.id.stick_header,true).setText(R.id.tv_header,item.sellerGroupName).setTag(R.id.food_main,HAS_STICKY_VIEW)
            }else{
                helper.setGone(R.id.stick_header,false).setTag(R.id.food_main,NONE_STICKY_VIEW)
            }
        }
        // Puts the group id on the row view itself.
        helper.getConvertView().contentDescription=item.sellerGroupId

        // Defaults to the sales-count text; the category literal in firsttype switches it to the
        // string_already_get text or, for the house literal, to squareMetre, which must be
        // non-null there.
        var sellNum:String= String.format(mContext!!.getString(R.string.string_sell_num),item.monthSale)
        if (firsttype.equals("生活")&&enterType!=1){
            sellNum= String.format(mContext!!.getString(R.string.string_sell_num),item.monthSale)
        }else if (this.firsttype.equals("家政")||this.firsttype.equals("维修")){
            sellNum=String.format(mContext!!.getString(R.string.string_already_get),item.monthSale)
        }else if (firsttype.equals("房屋")){
            sellNum= item.squareMetre!!
        }
        // enterType 1 shows the edit button and hides the cart button; the cart shows only for the
        // first category literal with any other enterType. isMarketable "1" shows price and sell
        // views, and any other value shows the bold off-shelf text and the second title colour.
        helper.setText(R.id.itemSellingVolume,sellNum)
            .setGone(R.id.itemEdit,enterType==1)
            .addOnClickListener(R.id.itemShopCard)
            .addOnClickListener(R.id.itemEdit)
            .setGone(R.id.itemShopCard,firsttype.equals("生活")&&enterType!=1)
            .setGone(R.id.itemSell,item.isMarketable=="1")
            .setGone(R.id.itemPrice,item.isMarketable=="1")
            .setText(R.id.itemPrice,CommonTool.bigDecimalMoney(item.price))
            .setGone(R.id.itemNotSell,item.isMarketable!="1")
            .setTypeface(R.id.itemNotSell, Typeface.defaultFromStyle(Typeface.BOLD))
            .setText(R.id.itemNotSell,"已下架")
            .setText(R.id.itemTitle,item.goodsName)
            .setTextColor(
                R.id.itemTitle,
                if (item.isMarketable == "1") {
                    mContext!!.resources.getColor(R.color.qz1E)
                } else {
                    mContext!!.resources.getColor(R.color.qzb4b4)
                }
            )
    }
    /**
     * Starts at 1, so rows bind in edit mode until setEntype is called.
     */
    private var enterType=1
    private var firsttype=""
    fun setEntype(type:Int,firsttype:String){
        this.enterType=type
        this.firsttype=firsttype
        // Rebinds all rows because these two fields are read only inside convert.
        notifyDataSetChanged()
    }
}
