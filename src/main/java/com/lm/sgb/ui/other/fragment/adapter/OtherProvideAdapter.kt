/*
 * Binds a mixed list of listings (houses, financial products, goods and services, club cards,
 * shops) into a multi-type RecyclerView, filling each row according to its item type and the
 * category string selectType. The row at adapter position 1 also carries a three-option
 * sort/filter bar: its highlight comes from selectedPosition and color, and for house items its
 * arrow icons come from CommonTool.setImagTihi. Click listeners for the bar and the store entry
 * are registered here, so the host reacts to them through the base adapter's child-click callback.
 * convert reads selectedPosition, color, isShow and inc_new_group_price_imag_bg on every bind, so
 * callers change them and then notify the adapter.
 */
package com.lm.sgb.ui.other.fragment.adapter

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.utils.CommonTool
import com.lm.sgb.R
import com.lm.sgb.entity.card.ClubCardEntity
import com.lm.sgb.entity.home.FilterEntity
import com.lm.sgb.entity.home.ShopProvideEntity
import com.lm.sgb.luckpan.utils.GlideUtil

/**
 * selectType is matched against fixed category labels such as 代购, 生活, 房屋, 家政 and 维修 to decide
 * visibility and text throughout convert.
 */
class OtherProvideAdapter(private val selectType: String, data: List<TypeChildMulti>) :
    BaseMultiItemQuickAdapter<TypeChildMulti, BaseViewHolder>(data) {

    /**
     * Index of the highlighted sort option, passed to CommonTool.setteViewColor for the bar on
     * position 1.
     */
    var selectedPosition = 0
    /**
     * Tint shared by the highlighted sort label, the store-entry text and the store-entry icon.
     */
    var color = 0 //颜色
    /**
     * Incremented once per created holder in onCreateViewHolder and never reset in this class.
     */
    var mCreatedHolder = 0
    /**
     * When false, the filter-bar setup in convert is skipped entirely.
     */
    var isShow = true
    /**
     * Drawable set on condition_filter_imag in the goods/services branch; callers can swap it to
     * change that icon.
     */
    var inc_new_group_price_imag_bg = R.drawable.price_all_imag

    init {
        // Types 8, 1 and 5 share the listing layout, 4 uses the club card layout and 88 the shop
        // layout.
        addItemType("8".toInt(), R.layout.item_home_provide)
        addItemType("4".toInt(), R.layout.view_club_card_item)
        addItemType("1".toInt(), R.layout.item_home_provide)
        addItemType("5".toInt(), R.layout.item_home_provide)
        addItemType("88".toInt(), R.layout.item_map_provide)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        mCreatedHolder++
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        return viewHolder
    }

    override fun convert(helper: BaseViewHolder, item: TypeChildMulti) {
        // The bar setup runs only when isShow is true and the item is not a club card (type 4).
        if (isShow && item.getItemType().toString() != "4") {
            // Only position 1 gets the highlight, matching setGone below, which makes item_group_2
            // visible only at that position.
            if (helper.adapterPosition == 1) {
                val items = ArrayList<TextView>()
                items.add(helper.getView(R.id.item_Comprehensive))
                items.add(helper.getView(R.id.item_Sales))
                items.add(helper.getView(R.id.condition_three))
                CommonTool.setteViewColor(
                    selectedPosition,
                    items,
                    color,
                    mContext!!.resources.getColor(R.color.qz1E)
                )
            }
            // The 代购 category relabels the third option to 价格, shows its arrow, hides the spacer
            // and divider views and paints the bar white.
            if (selectType == "代购") {
                helper.setText(R.id.condition_three, "价格")
                    .setGone(R.id.condition_filter_imag, true)
                    .setGone(R.id.view_30, false)
                    .setGone(R.id.view_line, false)
                    .setGone(R.id.view_top_20, false)
                    .setGone(R.id.item_group_2, helper.adapterPosition == 1)
                    .setBackgroundColor(R.id.item_group_2, mContext!!.resources.getColor(R.color.transparent))
                    .setBackgroundColor(R.id.conditionLayout, mContext!!.resources.getColor(R.color.white))
                    .setBackgroundColor(R.id.Comprehensive_all, mContext!!.resources.getColor(R.color.white))
                    .setBackgroundRes(R.id.item_group_2_view, R.drawable.select_specification_bg)//设置滑块选中背景图
                    .addOnClickListener(R.id.comprehensive_all)
                    .addOnClickListener(R.id.Sales_all)
                    .addOnClickListener(R.id.condition_all)
            } else {
                // For every other category the arrows on all three options are visible only when
                // selectType is 房屋.
                helper.setBackgroundRes(R.id.conditionLayout, R.drawable.shape_radius)
                    .setGone(R.id.item_group_2, helper.adapterPosition == 1)
                    .setGone(R.id.view_top_20, false)
                    .addOnClickListener(R.id.comprehensive_all)
                    .addOnClickListener(R.id.Sales_all)
                    .addOnClickListener(R.id.condition_all)
                    .setGone(R.id.call_filter_imag, selectType == "房屋")
                    .setGone(R.id.comprehensive_filter_imag, selectType == "房屋")
                    .setGone(R.id.condition_filter_imag, selectType == "房屋")
            }
        } else {
            // Even without the bar, 代购 rows still get white backgrounds on conditionLayout and
            // Comprehensive_all.
            if (selectType == "代购") {
                helper.setBackgroundColor(R.id.conditionLayout, mContext!!.resources.getColor(R.color.white))
                    .setBackgroundColor(R.id.Comprehensive_all, mContext!!.resources.getColor(R.color.white))
            }
        }
        // Dispatches on the item type as a string; unmatched types fall through to the empty else.
        when (item.getItemType().toString()) {
            //房屋列表数据
            "1" -> {
                val view = helper.getView<ImageView>(R.id.Into_the_store_imag)
                // The store icon is re-tinted with color on each bind, so a color change shows
                // after the next notify.
                view.setImageDrawable(CommonTool.tintDrawable(view.drawable, color))
                val datumsBean = item.homeslistentity
                // The house filter arrows at position 1 take their state from the distance, house
                // type and rent range of that row's own entity.
                if (helper.adapterPosition == 1) {
                    CommonTool.setImagTihi(
                        mContext,
                        FilterEntity(
                            datumsBean.mDistance,
                            datumsBean.mHouseType,
                            datumsBean.mRentStart,
                            datumsBean.mRentEnd,
                            helper.getView(R.id.item_Comprehensive),
                            helper.getView(R.id.item_Sales),
                            helper.getView(R.id.condition_three),
                            helper.getView(R.id.call_filter_imag),
                            helper.getView(R.id.comprehensive_filter_imag),
                            helper.getView(R.id.condition_filter_imag)
                        )
                    )
                }
                // House details are written only when FakeData is true; tv_cool_name, below, is
                // shown under the same condition.
                if (item.FakeData) {
                    if (!TextUtils.isEmpty(datumsBean?.picture)) {
                        // picture is a comma-separated list and only its first entry is loaded,
                        // e.g. "a.jpg,b.jpg" loads a.jpg.
                        val split = datumsBean.picture.split(",")
                        GlideUtil.Fillet(mContext, split[0], helper.getView(R.id.itemImag))
                    }
                    helper.setText(R.id.itemDescribe, datumsBean.title)
                        .setGone(R.id.itemShopCard, false)
                        .setText(R.id.itemSend, "面积" + CommonTool.getM2(datumsBean.squareMetre))
                        .setText(R.id.itemTurnover, datumsBean.houseType)
                        .setText(R.id.itemPrice, CommonTool.bigDecimalMoney(datumsBean.price.toString()))
                        .setText(R.id.itemDistance, CommonTool.mConversionkm(datumsBean.distance))
                        .setText(R.id.Into_the_store_name, datumsBean.sellerNickName)
                        .setTextColor(R.id.Into_the_store, color)
                        .addOnClickListener(R.id.home_Into_the_store)
                }
                helper.setGone(R.id.tv_cool_name, item.FakeData)
            }
            //保险理财数据
            "5" -> {
                val datumsBean = item.financialhomeentity
                var type = ""
                // The monthly-sales label appears only for these three secondTypeId values; for
                // any other value itemTurnover is set to an empty string.
                when (datumsBean.secondTypeId) {
                    "83ca2e07e22f407bbcb369541709a481",
                    "e7fb24d27ba141e4a038213bfc190076",
                    "6364df4f0ede49da9063b6cc5d4dfc72" -> type = "月售" + datumsBean.monthSale
                }
                // Dropping trailing empty pieces means "a.jpg," gives ["a.jpg"] and an empty
                // picture gives an empty array, so no image is requested.
                val strings = datumsBean.picture.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                if (strings.isNotEmpty()) {
                    GlideUtil.Fillet(mContext, strings[0], helper.getView(R.id.itemImag))
                }
                helper.setText(R.id.itemDescribe, datumsBean.title)
                    .setText(R.id.itemTurnover, type)
                    .setGone(R.id.itemShopCard, false)
                    .setGone(R.id.itemSend, false)
                    .setText(R.id.itemPrice, CommonTool.bigDecimalMoney(datumsBean.price.toString()))
                    .setText(R.id.itemDistance, CommonTool.mConversionkm(datumsBean.distance))
            }
            //生活，家政，代购，数据
            "8",
            "3",
            "9",
            "10" -> {
                val datumsBean = item.provideentity
                // The cart button is visible only in the 生活 category.
                helper.setGone(R.id.itemShopCard, selectType == "生活")
                //代购订单个数
                val s =
                    if (selectType == "生活" || selectType == "代购") String.format(
                        mContext!!.getString(R.string.string_sell_num),
                        datumsBean.monthSale.toString()
                    ) else String.format(
                        mContext!!.getString(R.string.string_already_get),
                        datumsBean.monthSale.toString()
                    )
                helper.setText(R.id.itemTurnover, s)
                    .setText(R.id.itemDescribe, datumsBean.goodsName)
                    .addOnClickListener(R.id.itemShopCard)
                    .setTextColor(R.id.Into_the_store, color)
                    .setText(R.id.itemDistance, CommonTool.mConversionkm(datumsBean.distance))
                    .setText(R.id.Into_the_store_name, datumsBean.sellerNickName)
                    .addOnClickListener(R.id.home_Into_the_store)
                    .setImageResource(R.id.condition_filter_imag, inc_new_group_price_imag_bg)
                val data = helper.getView<ImageView>(R.id.Into_the_store_imag)
                data.setImageDrawable(CommonTool.tintDrawable(data.drawable, color))
                // Price text by chargeType: 0 and 1 show price with no unit, 2 shows bookingMoney,
                // 31/32/33 append /次, /时 and /月, and any other value appends /次. For example,
                // chargeType 32 with price "50" shows bigDecimalMoney("50") followed by "/时".
                when (datumsBean.chargeType) {
                    0 -> helper.setText(R.id.itemPrice, CommonTool.bigDecimalMoney(datumsBean.price))
                    2 -> helper.setText(R.id.itemPrice, CommonTool.bigDecimalMoney(datumsBean.bookingMoney.toString()))//预定费
                    else -> {
                        var companyName = ""
                        when (datumsBean.chargeType) {
                            31 -> companyName = "/次"
                            32 -> companyName = "/时"
                            33 -> companyName = "/月"
                            else -> companyName = "/次"
                        }
                        if (datumsBean.chargeType == 1) helper.setText(
                            R.id.itemPrice,
                            CommonTool.bigDecimalMoney(datumsBean.price)
                        ) else helper.setText(
                            R.id.itemPrice,
                            CommonTool.bigDecimalMoney(datumsBean.price) + companyName
                        )
                    }
                }
                // itemSend is first hidden for 家政; outside 维修, CommonTool.TextViewstringEmpty then
                // receives the same view with postFee.
                helper.setGone(R.id.itemSend, selectType != "家政")
                if (selectType == "维修") {
                    helper.setGone(R.id.itemSend, false)
                } else {
                    CommonTool.TextViewstringEmpty(
                        mContext,
                        datumsBean.postFee,
                        helper.getView(R.id.itemSend)
                    )
                }
                CommonTool.loadImage(mContext, datumsBean.smallPic, helper.getView(R.id.itemImag))
            }
            //俱乐部
            "4" -> {
                // A club card with price 0 or below shows 免费办理 and hides item_write_off; a
                // positive price is formatted as money and keeps it visible.
                val resultBean: ClubCardEntity = item.clubcardentity
                GlideUtil.Fillet(mContext,
                    resultBean.carPic,
                    helper.getView(R.id.item_avatar)
                )
                helper.setText(R.id.item_club_content, resultBean.title)
                    .setText(
                        R.id.item_club_people_num,
                        String.format("办理人数%s", resultBean.totalSale)
                    )
                    .setText(
                        R.id.itemPrice,
                        if (resultBean.price <= 0) "免费办理" else CommonTool.bigDecimalMoney(
                            resultBean.price.toString()
                        )
                    )
                    .setGone(R.id.item_write_off, if (resultBean.price <= 0) false else true)
                    .setText(R.id.item_distance, CommonTool.mConversionkm(resultBean.distance))
            }
            //店铺
            "88" -> {
                // The shop entity is nullable, so every field is read through safe calls.
                val shopProvide: ShopProvideEntity? = item.shopprovideentity
                GlideUtil.Fillet(mContext, shopProvide?.logoPic, helper.getView<ImageView>(R.id.item_imag))
                helper.setText(R.id.item_shop_title, shopProvide?.nickName)
                    .setText(R.id.item_shop_sell, "总售" + shopProvide?.monthlySale)//月售
                    .setText(R.id.item_shop_score, shopProvide?.mainScore)//平均分
                    .setText(R.id.item_shop_product_nums, "商品" + shopProvide?.goodsCount)//商品数量
                    .setText(R.id.itemTurnover, "起送¥" + shopProvide?.startingAndDeliveringFee)//起步价格
                    .setGone(R.id.itemTurnover, !TextUtils.isEmpty(shopProvide?.deliveryFee))//有无起送费用
                    .setText(
                        R.id.item_shop_distance,
                        CommonTool.NodistancemConversionkm(shopProvide?.distance)
                    )
                    .setTextColor(R.id.Into_the_store, color)
                val view = helper.getView<ImageView>(R.id.Into_the_store_imag)
                view.setImageDrawable(CommonTool.tintDrawable(view.drawable, color))
                // Outside 生活 and 代购, itemTurnover shows the service range, e.g. scopeOfService "5"
                // gives 服务范围5km, and is visible only when that field is non-empty. The product
                // count moves into itemSend and item_shop_product_nums is hidden.
                if (selectType != "生活" && selectType != "代购") {
                    helper.setText(R.id.itemSend, "商品" + shopProvide?.goodsCount)
                        .setText(
                            R.id.itemTurnover,
                            "服务范围" + shopProvide?.scopeOfService + "km"
                        )
                        .setGone(R.id.item_shop_product_nums, false)//商品数量
                        .setGone(
                            R.id.itemTurnover,
                            !TextUtils.isEmpty(shopProvide?.scopeOfService)
                        )
                } else {
                    // In 生活 and 代购 both views are made visible regardless of the deliveryFee check
                    // above, and itemSend is then handed to CommonTool.TextViewstringEmpty with
                    // deliveryFee.
                    helper.setGone(R.id.itemSend, true)
                        .setGone(R.id.itemTurnover, true)//起步价格
                    CommonTool.TextViewstringEmpty(
                        mContext,
                        shopProvide?.deliveryFee,
                        helper.getView(R.id.itemSend)
                    )
                }
            }

            else -> {}
        }
    }
}
