/*
 * Shows a two-pane shop list: goods categories in ryType on the left, goods in ryGoods on the
 * right, and a sticky category header above the goods. setDataSource starts one of two network
 * requests. Each success handler parses the JSON according to firstType through getHeShopGoods,
 * getfinancialData or Basicgoods and fills both adapters; failures and empty results post
 * EVENT_EMPTY_GOOD on the event bus. mGoodList is the list GoodsAdapter was built with, and each
 * builder clears and refills it in place. Category clicks search it for a position, then
 * moveToPosition and the scroll listener scroll the goods list there and keep the header and
 * checked category in sync.
 */
package com.lm.sgb.widget.recyclerview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.framework.base.BaseKTApplication
import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.lm.sgb.R
import com.lm.sgb.entity.houses.FinancialGoodsEntity
import com.lm.sgb.entity.life.HeShopGoodsEntity
import com.lm.sgb.entity.life.ShopGoodsEntity
import com.lm.sgb.house.detail.DetailHousesActivity
import com.lm.sgb.ui.life.deatil.DetailProvideActivity
import com.lm.sgb.ui.release.ReleaseActivity
import com.lm.sgb.ui.shop.GoodTypeAdapter
import com.lm.sgb.ui.shop.GoodsAdapter
import com.lm.sgb.ui.toast.ToastBlack

import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils
import sgb.lm.com.commonlib.widget.other.RecycleViewDivider

/**
 * All three constructors go through init, so the adapters, views and mGoodList exist before
 * setDataSource can be called.
 */
class RecyclerContainer : LinearLayout {
    private var mContext: Context? = null
    private var typeAdapter: GoodTypeAdapter? = null
    private var goodsAdapter: GoodsAdapter? = null
    private var ryType: RecyclerView? = null
    private var ryGoods: RecyclerView? = null
    private var linearLayoutManager: LinearLayoutManager? = null

    /**
     * Created once in init and handed to GoodsAdapter; the builders clear and append to this same
     * instance, and index holds a position in it.
     */
    private  var mGoodList: MutableList<ShopGoodsEntity.GoodsListBean>? = null

    private var stickView: View? = null
    private var tvStickyHeaderView: TextView? = null
    /**
     * Filled from the first styleable attribute in initAttrs, with 1 when the attribute is absent.
     */
    private var recyclerModel: Int = 0
    private var move: Boolean = false //记录是否需要在滚动后继续定位
    /**
     * Position in mGoodList of the first goods of the last clicked category; the scroll listener
     * reads it while move is true.
     */
    private var index: Int = 0

    /**
     * Derived from firstTypeId in setDataSource; chooses the parsing path in both success handlers
     * and the detail screen in Jump.
     */
    private var firstType: String? = null
    private var firstTypeId: String? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)

    }

    /**
     * Type 2 treats entity as a shop id and casts it to String, so any other object throws
     * ClassCastException; every other type ignores entity and loads goods by firstTypeId.
     */
    fun setDataSource(entity: Any, type: Int, firstTypeId: String) {
        firstType = CommonTool.titleChangetype(firstTypeId)
        KLog.e("-----type=$type")
        goodsAdapter!!.setEntype(type, firstType!!)
        // Stored before the asynchronous request starts, so the edit handler and Jump can read it
        // once results arrive.
        this.firstTypeId = firstTypeId

        if (type != 2) {
            getMyShopGoods(firstTypeId)
        } else {
            getIDShopGoods(entity as String)
        }
    }

    /**
     * Keeps one left-list category per finance type that has at least one item, because of the
     * break; for example, types A and B with two items in A give [A]. If either list is empty,
     * only the empty event is posted and both adapters keep their old data.
     */
    private fun getfinancialData(baseEntity: BaseEntity<*>) {

        val data = baseEntity.data as String
        val entity = GsonTool.getObjectByJson(data, FinancialGoodsEntity::class.java) as FinancialGoodsEntity
        val list = ArrayList<ShopGoodsEntity>()

        if (entity.financeTypeList.size == 0 || entity.financeList.size == 0) {
            sendEmptyInfo()
        } else {
            for (j in 0 until entity.financeTypeList.size) {
                for (i in 0 until entity.financeList.size) {
                    if (CommonTool.stringEmpty(entity.financeList[i].sellerGroupId) == entity.financeTypeList[j].id) {
                        val bean = entity.financeTypeList[j]
                        // The fifth constructor argument is the literal "1" for every financial
                        // category.
                        list.add(ShopGoodsEntity(bean.id, bean.name, bean.createTime, bean.sort, "1"))
                        break

                    }
                }
            }
            typeAdapter!!.setNewData(list)
            goodsAdapter!!.setNewData(setfinancialdata(list, entity.financeList))
        }
    }

    /**
     * Uses the same category filter as getfinancialData, but both adapters are set even after the
     * empty event, so an empty result clears the previous lists. setGoodsdata receives the full
     * houseTypeList, while the left list keeps only types that have houses.
     */
    private fun getHeShopGoods(t: String) {

        val entity = GsonTool.getObjectByJson(t, HeShopGoodsEntity::class.java) as HeShopGoodsEntity
        val list = ArrayList<ShopGoodsEntity>()

        if (entity.houseTypeList.size == 0 || entity.houseList.size == 0) {
            sendEmptyInfo()
        } else {
            for (j in 0 until entity.houseTypeList.size) {
                for (i in 0 until entity.houseList.size) {
                    if (entity.houseTypeList[j].id == entity.houseList[i].sellerGroupId) {
                        val bean = entity.houseTypeList[j]
                        // The fifth argument here is the type's sort value turned into a string.
                        list.add(ShopGoodsEntity(bean.id, bean.name, bean.sellerId, bean.sort, bean.sort.toString()))
                        break
                    }
                }
            }
        }
        typeAdapter!!.setNewData(list)
        val tempList = entity.houseTypeList
        val listByJson = entity.houseList
        goodsAdapter!!.setNewData(setGoodsdata(tempList, listByJson))
    }


    /**
     * Refills mGoodList in category order, then source order, so each category's goods form one
     * block in the same order as the left list. The returned value is the shared mGoodList itself.
     */
    private fun setfinancialdata(shopGoodsJson: List<ShopGoodsEntity>, listByJson: List<FinancialGoodsEntity.FinanceListBean>): List<ShopGoodsEntity.GoodsListBean> {
        mGoodList!!.clear()
        for (j in shopGoodsJson.indices) {

            for (i in listByJson.indices) {
                val bean = listByJson[i]

                if (shopGoodsJson[j].id == bean.sellerGroupId) {
                    val goodsListBean = ShopGoodsEntity.GoodsListBean()
                    goodsListBean.sellerGroupName = shopGoodsJson[j].name
                    // financeId becomes the goods id, and financeCode is kept for the edit screen
                    // and the financial detail screen.
                    goodsListBean.id = bean.financeId
                    goodsListBean.sellerGroupId = shopGoodsJson[j].id
                    goodsListBean.sellerId = bean.sellerId
                    goodsListBean.goodsName = bean.title
                    goodsListBean.price = bean.price
                    goodsListBean.smallPic = bean.picture
                    goodsListBean.financeCode = bean.financeCode
                    goodsListBean.isMarketable = bean.isMarketable

                    mGoodList!!.add(goodsListBean)
                }

            }

        }
        return mGoodList!!
    }

    /**
     * Flattens houses into mGoodList grouped by house type, in type order. A house whose
     * sellerGroupId matches no type is dropped, and the nested loops cost types × houses
     * comparisons.
     */
    private fun setGoodsdata(tempList: List<HeShopGoodsEntity.HouseTypeListBean>, listByJson: List<HeShopGoodsEntity.HouseListBean>): List<ShopGoodsEntity.GoodsListBean> {

        mGoodList!!.clear()

        for (j in tempList.indices) {
            for (i in listByJson.indices) {
                val bean = listByJson[i]

                if (tempList[j].id == bean.sellerGroupId) {
                    val goodsListBean = ShopGoodsEntity.GoodsListBean()
                    goodsListBean.sellerGroupName = tempList[j].name
                    goodsListBean.id = bean.id
                    goodsListBean.sellerGroupId = bean.sellerGroupId
                    goodsListBean.goodsName = bean.title
                    goodsListBean.sellerId = bean.sellerId
                    goodsListBean.price = bean.price
                    goodsListBean.smallPic = bean.picture
                    goodsListBean.isMarketable = bean.isMarketable
                    // The area value is passed through CommonTool.getM2 before display.
                    goodsListBean.squareMetre = CommonTool.getM2(bean.squareMetre)
                    mGoodList!!.add(goodsListBean)
                }
            }
        }

        return mGoodList!!
    }

    /**
     * A resultCode other than 1 shows the server message and posts the empty event.
     */
    private fun getIDShopGoods(id: String) {
        NetPublicTool.getIDShopGoods(id, object : StringObserver() {
            override fun onSuccess(t: String) {
                KLog.e("商铺商品:$t")
                val entity = GsonTool.getResult(t)
                if (entity.resultCode != 1) {
                    ToastBlack.showText(BaseKTApplication.sApplication, entity.message, true)
                    sendEmptyInfo()
                    return
                }
                // The "房屋" branch passes the data string, the "金融" branch passes the whole entity
                // because getfinancialData reads data itself, and every other value, null
                // included, falls through to Basicgoods.
                when (firstType) {
                    "房屋" -> {
                        getHeShopGoods(entity.data as String)
                        return
                    }
                    "金融" -> {
                        getfinancialData(entity)
                        return
                    }
                }
                Basicgoods(entity)
            }

            override fun onFail(e: Throwable) {
                KLog.e("---异常")
                sendEmptyInfo()
            }

        })
    }

    /**
     * Its success and failure handling is the same as getIDShopGoods; only the request differs.
     */
    private fun getMyShopGoods(firsttypeId: String) {

        NetPublicTool.getMyShopGoods(1, firsttypeId, object : StringObserver() {
            override fun onSuccess(t: String) {
                KLog.e("商铺商品:$t")
                val entity = GsonTool.getResult(t)
                if (entity.resultCode != 1) {
                    ToastBlack.showText(BaseKTApplication.sApplication, entity.message, true)
                    sendEmptyInfo()
                    return
                }
                when (firstType) {
                    "房屋" -> {
                        getHeShopGoods(entity.data as String)
                        return
                    }
                    "金融" -> {
                        getfinancialData(entity)
                        return
                    }
                }
                Basicgoods(entity)
            }

            override fun onFail(e: Throwable) {
                KLog.e("----异常")
                sendEmptyInfo()
            }

        })

    }


    /**
     * Expects data to be a JSON array of categories, each with its own goodsList. Categories with
     * no goods are dropped and their goods are flattened in order; for example, A with 2 goods, B
     * with 0 and C with 1 give left list [A, C] and three entries in mGoodList.
     */
    private fun Basicgoods(baseEntity: BaseEntity<*>) {
        mGoodList!!.clear()
        if (baseEntity.data != null) {
            val data = baseEntity.data as String
            val listByJson = GsonTool.getListByJson(data, ShopGoodsEntity::class.java)
            if (listByJson != null && listByJson.size != 0) {
                val list = ArrayList<ShopGoodsEntity>()
                for (entity in listByJson) {
                    if (entity.goodsList.size > 0) {
                        list.add(entity)
                        for (bean in entity.goodsList) {
                            mGoodList!!.add(bean)
                        }
                    }
                }
                if (mGoodList != null) {
                    if (mGoodList!!.size > 0) {
                        typeAdapter!!.setNewData(list)
                        goodsAdapter!!.setNewData(mGoodList)
                        return
                    }
                }
            }
        }
        // Reached when data is null, the array is empty, or every category has no goods: the left
        // list is cleared, the goods list shows the emptied mGoodList, and the empty event is
        // posted.
        typeAdapter!!.setNewData(ArrayList())
        goodsAdapter!!.setNewData(mGoodList)
        sendEmptyInfo()
    }

    // 没有数据时发送通知
    private fun sendEmptyInfo() {
        EventBusTool.post(EventMessage(EventCode.EVENT_EMPTY_GOOD))
    }


    /**
     * The order matters: attributes are read before inflating, views are looked up only after
     * inflating, and mGoodList is created before GoodsAdapter so the adapter and the builders
     * share one list.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        mContext = context
        initAttrs(context, attrs)
        inflate(mContext, R.layout.view_recycler_contrain, this)

        ryType = findViewById(R.id.ry_type)
        ryGoods = findViewById(R.id.ry_goods)
        ryType!!.layoutManager = LinearLayoutManager(mContext)
        // Adds a 1pt divider in colorDc between category rows.
        ryType!!.addItemDecoration(RecycleViewDivider(mContext!!, LinearLayoutManager.HORIZONTAL, DensityUtils.pt2px(mContext!!, 1f), mContext!!.resources.getColor(R.color.colorDc)))

        typeAdapter = GoodTypeAdapter(ArrayList())
        typeAdapter!!.bindToRecyclerView(ryType)
        ryType!!.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                // A scroll state other than 0 (idle) means the goods list is still moving, so the
                // click is ignored rather than starting a second jump.
                if (ryGoods!!.scrollState != 0) {
                    return
                }
                // fromClick marks the selection as coming from a click; the touch listener on
                // ryGoods clears it again.
                typeAdapter!!.fromClick = true
                typeAdapter!!.setChecked(i)
                // The category row's tag is compared with sellerGroupId. Because goods are
                // grouped, the first match is the start of that category; with no match nothing
                // scrolls.
                val tag = view.tag.toString()
                for (j in mGoodList!!.indices) {
                    if (tag == mGoodList!![j].sellerGroupId) {
                        index = j
                        moveToPosition(index)
                        break
                    }
                }
            }
        })

        ryGoods = findViewById(R.id.ry_goods)
        linearLayoutManager = LinearLayoutManager(mContext)
        ryGoods!!.layoutManager = linearLayoutManager
        // The cast assumes the default animator is installed. Turning off change animations
        // rebinds changed rows without a cross-fade.
        val animator = ryGoods!!.itemAnimator as DefaultItemAnimator
        animator.supportsChangeAnimations = false

        mGoodList = ArrayList()
        goodsAdapter = GoodsAdapter(mGoodList!!)
        goodsAdapter!!.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ShopGoodsEntity.GoodsListBean?
            when(view.id){
                R.id.itemEdit ->{
                    val intent = Intent(context, ReleaseActivity::class.java)
                    val mBundle = Bundle()
                    mBundle.putInt("type", 1)
                    mBundle.putString("goodsId", item!!.id)
                    mBundle.putString("sellerId", item.sellerId)
                    // Only when firstTypeId is "5" is the item's financeCode added to the edit
                    // extras.
                    if (firstTypeId == "5") {
                        mBundle.putString("financeCode", item.financeCode)
                    }
                    intent.putExtras(mBundle)
                    context.startActivity(intent)
                }
                R.id.itemShopCard ->{
                    // The item's defaultItemId is the id sent to the cart request.
                    addToCart(item!!.defaultItemId)
                }
            }

        })
        goodsAdapter!!.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position -> Jump(adapter, position) }
        ryGoods!!.adapter = goodsAdapter

        stickView = findViewById(R.id.stick_header)
        tvStickyHeaderView = findViewById(R.id.tv_header)


        // Returns false so the touch still reaches the RecyclerView and scrolling works normally.
        ryGoods!!.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                typeAdapter!!.fromClick = false
                return false
            }
        })

        ryGoods!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Set by moveToPosition when the target was below the screen. After
                // scrollToPosition brings it into view, this pass finds its child and
                // smooth-scrolls it to the top; for example, index 20 with first visible 15 uses
                // child 5's top.
                if (move) {
                    move = false
                    val n = index - linearLayoutManager!!.findFirstVisibleItemPosition()
                    // Skips the correction if the target child is not laid out among the current
                    // children.
                    if (n in 0 until recyclerView.childCount) {
                        val top = recyclerView.getChildAt(n).top
                        recyclerView.smoothScrollBy(0, top)
                    }

                } else {
                    // Takes the row 5px below the top, at the header's horizontal centre. Its
                    // contentDescription holds a category id, which is matched in typeAdapter data
                    // to set the header text and the checked category.
                    val itemView = recyclerView.findChildViewUnder((stickView!!.measuredWidth / 2).toFloat(), 5f)
                    if (null != itemView && null != itemView.contentDescription) {
                        if (null != typeAdapter) {
                            val data = itemView.contentDescription as String
                            for (bean in typeAdapter!!.data) {
                                if (bean.id == data) {
                                    tvStickyHeaderView!!.text = bean.name
                                    break
                                }
                            }
                        }
                        typeAdapter!!.setType(itemView.contentDescription.toString())
                    }
                    // Checks the row just under the header's bottom edge. If it starts a category
                    // and is still below the top, the header moves up by top minus header height;
                    // for example, header 40 and top 25 give translationY -15, so the next header
                    // pushes it out.
                    val childView = recyclerView.findChildViewUnder((stickView!!.measuredWidth / 2).toFloat(), stickView!!.measuredHeight + 1f)
                    if (childView != null && childView.tag != null) {
                        val tag = childView.tag
                        val tv_height = stickView!!.measuredHeight
                        val dealt = childView.top - tv_height

                        if (tag as Int == goodsAdapter!!.HAS_STICKY_VIEW) {
                            if (childView.top > 0) {
                                stickView!!.translationY = dealt.toFloat()

                            } else {
                                stickView!!.translationY = 0f

                            }
                        } else if (tag == goodsAdapter!!.NONE_STICKY_VIEW) {
                            stickView!!.translationY = 0f

                        }
                    }


                }
            }
        })


    }


    /**
     * Nothing happens for a null item. Goods whose sellerId equals the user's storeId get type 1
     * in the bundle. "房屋" and "金融" open DetailHousesActivity with bundle extras; other categories
     * open DetailProvideActivity with their own extras, plus the bundle.
     */
    private fun Jump(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val goodsBean = adapter.getItem(position) as ShopGoodsEntity.GoodsListBean?
        val bundle = Bundle()
        bundle.clear()


        if (goodsBean != null) {
            if (goodsBean.sellerId == BaseApp.user?.storeId) {
                bundle.putInt("type", 1)
            }
            val intent : Intent = when(firstType){

                "房屋" ->{
                    val intent1 = Intent(mContext, DetailHousesActivity::class.java)
                    bundle.putString("Id", goodsBean.id.toString())
                    bundle.putString("category", "房屋")
                    bundle.putString("sellerId", goodsBean.sellerId)// 卖家Id
                    bundle.putString("isMarketable", goodsBean.isMarketable)
                    intent1
                }
                "金融" ->{
                    val intent1 = Intent(mContext, DetailHousesActivity::class.java)
                    bundle.putString("Id", goodsBean.id.toString())
                    bundle.putString("category", "金融")
                    bundle.putString("financeCode", goodsBean.financeCode)
                    bundle.putString("sellerId", goodsBean.sellerId)// 卖家Id
                    bundle.putString("isMarketable", goodsBean.isMarketable)
                    intent1
                }
                else ->{
                    val intent1 = Intent(mContext, DetailProvideActivity::class.java)
                    intent1.putExtra("position", goodsBean.id)
                    intent1.putExtra("select_id", firstTypeId)
                    intent1.putExtra("isMarketable", goodsBean.isMarketable)
                    intent1
                }
            }
            intent.putExtras(bundle)
            mContext!!.startActivity(intent)
        }
    }

    /**
     * When CommonTool.isLogin() returns true, the login page opens and no request is sent;
     * mContext must be an Activity for that cast. Only resultCode 1 shows a toast and posts
     * EVENT_CART_REFRESH, other codes are silent, and failures are only logged.
     */
    private fun addToCart(goodsItemId: String) {
        if (CommonTool.isLogin()) {
            CommonTool.toLoginPage(mContext as Activity)
            return
        }
        NetPublicTool.addToCart(goodsItemId, 1, object : StringObserver() {
            override fun onSuccess(resultJson: String) {
                val entity = GsonTool.getResult(resultJson)
                if (entity.resultCode == 1) {
                    ToastBlack.showText(mContext, "添加成功", true)
                    EventBusTool.post(EventMessage(EventCode.EVENT_CART_REFRESH, 1))
                }
            }

            override fun onFail(e: Throwable) {
                KLog.e("失败$e")
            }

        })

    }


    /**
     * 自定义属性
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        // Reads attribute index 0 of the RecyclerContainer styleable with default 1; recycle
        // releases the TypedArray once it is read.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.RecyclerContainer)
        recyclerModel = typeArray.getInt(0, 1)
        typeArray.recycle()
    }

    /**
     * Example with first visible 10 and last visible 18: n=5 jumps directly, n=14 scrolls by child
     * 4's top, and n=25 scrolls into view and sets move so onScrolled finishes the alignment.
     */
    private fun moveToPosition(n: Int) {
        val firstItem = linearLayoutManager!!.findFirstVisibleItemPosition()
        val lastItem = linearLayoutManager!!.findLastVisibleItemPosition()
        when {
            n <= firstItem -> // 如果跳转位置在firstItem 之前(滑出屏幕的情况)，就用scrollToPosition直接跳转
                if (ryGoods != null) {
                    ryGoods!!.scrollToPosition(n)
                }
            n <= lastItem -> // 跳转位置在firstItem 之后，lastItem 之间（显示在当前屏幕），用scrollBy来滑动到指定位置
            {
                val movePosition = n - firstItem
                // getChildAt counts from the first visible child, so the index is n minus
                // firstItem.
                val top = ryGoods!!.getChildAt(movePosition).top
                ryGoods!!.scrollBy(0, top)
            }
            else -> {//如果要跳转的位置在lastItem 之后，则先调用scrollToPosition将要跳转的位置滚动到可见位置，滚动后再继续定位
                ryGoods!!.scrollToPosition(n)
                move = true
            }
        }
    }
}
