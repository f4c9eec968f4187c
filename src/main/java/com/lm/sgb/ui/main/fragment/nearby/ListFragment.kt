/*
 * Shows a paged list of sellers for one category and opens a seller's shop page on tap.
 * requestData builds the query from the category, the filter, the stored location and currentPage,
 * then asks the view model for sellers. The results come back through the cartResult observer,
 * which replaces the list on page 1 and appends on later pages. currentPage is shared by refresh,
 * load-more, the location broadcast and the sticky events. Each of these resets it to 1 before
 * requesting, except load-more, which advances it.
 */
package com.lm.sgb.ui.main.fragment.nearby

import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.lm.sgb.BaseJavaFragment
import com.lm.sgb.R
import com.lm.sgb.app.BroadCastAction
import com.lm.sgb.callback.BroadCastInterface
import com.lm.sgb.callback.BusinessReceiver
import com.lm.sgb.entity.home.ShopProvideEntity
import com.lm.sgb.luckpan.utils.GlideUtil
import com.lm.sgb.ui.shop.ShopActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.activity_list_fragment.*

import sgb.lm.com.commonlib.base.app.BaseApp
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage

class ListFragment : BaseJavaFragment<MapListViewModel,MapListRepository>() {

    override fun isImmersionBarEnabled(): Boolean = false
    override fun isRegisterEventBus(): Boolean = true
    override fun setLayoutId(): Int = R.layout.activity_list_fragment
    /**
     * Only read in receiveStickyEvent: while it is false, a category switch also fires a request
     * straight away.
     */
    var isshow = false
    var nearbyashopdapter: BaseQuickAdapter<ShopProvideEntity, BaseViewHolder>? = null
    private var receiver: BusinessReceiver? = null
    /**
     * Starts as "生活", then is replaced from the "type" argument in initJetView or by switch
     * events. It picks the item layout branch in convert and is sent as firsttypeId after
     * CommonTool.titleChange.
     */
    var firsType = "生活"
    /**
     * The observer compares this to 1 when a response arrives, to choose between replacing and
     * appending.
     */
    var currentPage = 1
    /**
     * Starts as an empty FilterEntity, so type and sort are only sent once a FILTER event supplies
     * them.
     */
    private var filterentity: FilterEntity? = FilterEntity()
    override fun isNeedLazeLoad(): Boolean {
      return true
    }

    /**
     * Called on an existing instance and returns a new fragment. The bundle should carry "type",
     * because initJetView reads arguments with !! and throws if none were set.
     */
    fun getInstance(bundle: Bundle?):ListFragment{
        val listFragment = ListFragment()
        bundle?.let { listFragment.setArguments(it) }
        return listFragment
    }

    override fun lazyLoad() {
        super.lazyLoad()

        requestData()

    }
    override fun initViewModel(): MapListViewModel {
        return MapListViewModel(MapListRepository(MapListRemoteDataSource(serviceManager), MapListLocalDataSource(
            prefsHelper
        )))
    }

    override fun initJetView() {
        // The string template turns a missing "type" into the text "null", and that text then
        // matches neither category in convert.
        firsType = "${arguments!!.getString("type")}"
        provide_re_view.setLayoutManager(LinearLayoutManager(activity))
        provide_re_view.setNestedScrollingEnabled(false)
        setRv()
        registerBroadCastAction()
    }
    //广播消息处理
    private fun registerBroadCastAction() {
        // Registered on the host activity and unregistered in onDestroyView, so the receiver lives
        // only as long as this view.
        receiver = BusinessReceiver(receiverCallback)
        val filter = IntentFilter()
        filter.addAction(BroadCastAction.ACTION_LOCAL_CHANGE)
        activity?.registerReceiver(receiver, filter)
    }

    override fun onDestroyView() {
        // Setting receiver to null afterwards keeps a second onDestroyView from unregistering the
        // same receiver twice.
        receiver?.let { activity?.unregisterReceiver(it) }
        receiver = null
        super.onDestroyView()
    }
    private val receiverCallback = object : BroadCastInterface {
        override fun onNextWorkLost() {
        }
        override fun onCartNumChanged(type: String) {
        }
        override fun onUnReadMsg(count: String) {
            // count must be a decimal integer string, or parseInt throws. The badge view is looked
            // up in this fragment's view, so the view must exist.
            if(Integer.parseInt(count) > 0){
                requireView().findViewById<TextView>(R.id.tv_msg_count).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_msg_count).text = count
            }else{
                requireView().findViewById<TextView>(R.id.tv_msg_count).visibility = View.GONE
            }
        }
        override fun onNetWorkChanged() {
        }
        // currentPage is reset, so after a location change the result replaces the list from
        // page 1.
        override fun onLocationUpdate() {
            currentPage = 1
            requestData()
        }
        override fun onQuitLogin() {
        }
        override fun onVersionUpdate() {
        }
    }
    fun setRv() {
       nearbyashopdapter =  object : BaseQuickAdapter<ShopProvideEntity, BaseViewHolder>(R.layout.item_map_provide) {
            override fun convert(helper: BaseViewHolder?, item: ShopProvideEntity?) {
                GlideUtil.Fillet(mContext, item?.logoPic, helper!!.getView(R.id.goods_img))
                // Later calls on the same view id override earlier ones. For example, sale_num
                // ends up with "商品" plus the goods count instead of the mobile number, and the
                // branch below can override these again.
                helper
                    .setText(R.id.tv_seller_name, item?.nickName)
                    .setText(R.id.sale_num, item?.linkmanMobile)
                    .setText(R.id.tv_goods_price,if(!TextUtils.isEmpty(item?.monthlySale)) "总售${item?.monthlySale}" else "")
                    .setText(R.id.map_scor, item?.mainScore)
                    .setGone(R.id.sale_num, !TextUtils.isEmpty(item?.goodsCount))
                    .setText(R.id.sale_num, "商品${item?.goodsCount}")
                    .setText(R.id.tv_appoin, "起送¥${item?.startingAndDeliveringFee}")
                    .setGone(R.id.tv_appoin, !TextUtils.isEmpty(item?.deliveryFee))
                    .setText(R.id.tv_keydistance, CommonTool.NodistancemConversionkm(item?.distance))
                // For "生活" and "代购", itemSend is filled from deliveryFee. For other categories,
                // tv_appoin shows the goods count and sale_num shows the service range; for
                // example, scopeOfService "3" gives "服务范围3km".
                if (firsType == "生活" || firsType == "代购") {
                    helper.setGone(R.id.itemSend, true)
                        .setGone(R.id.tv_appoin, true)
                    CommonTool.TextViewstringEmpty(mContext, item?.deliveryFee,
                        helper.getView<View>(R.id.itemSend) as TextView)
                } else {
                    helper.setGone(R.id.itemSend, false)
                        .setGone(R.id.tv_appoin, !TextUtils.isEmpty(item?.goodsCount))
                        .setGone(R.id.sale_num, !TextUtils.isEmpty(item?.scopeOfService))
                        .setText(R.id.tv_appoin, "商品${item?.goodsCount}")
                        .setText(R.id.sale_num, "服务范围${item?.scopeOfService}km")
                }
            }
        }
        // The empty view is set up before the adapter is attached, so an empty first page shows
        // "暂无商家信息".
        CommonTool.setemptyView(activity!!,R.drawable.null_list_imag,nearbyashopdapter,"暂无商家信息",true)
        provide_re_view.setAdapter(nearbyashopdapter)
    }

   fun requestData(){
        // For category "生活" on page 2 with a known location, the map holds firsttypeId, latitude,
        // longitude and pageNo="2", plus type and sort if the filter has them. Without a location
        // the coordinates are left out.
        val request = HashMap<String, String>()
        request?.put("firsttypeId",CommonTool.titleChange(firsType))
        filterentity?.let {
            it.type?.let {
                request.put("type",it)
            }
            it.sort?.let {
                request.put("sort",it)
            }
        }
        BaseApp.locationInfo?.latitude?.let { request.put("latitude", it) }
        BaseApp.locationInfo?.longitude?.let { request.put("longitude",it) }
        request?.put("pageNo","$currentPage")
       (viewModel as MapListViewModel).findSellerAll(request)
    }

    override fun initJetListener() {
        // The safe call means no click handler is attached if setRv has not created the adapter
        // yet.
        nearbyashopdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val bundle = Bundle()
                // The tapped seller's id and type fields are passed to ShopActivity under these
                // bundle keys.
                val item = adapter.getItem(position) as ShopProvideEntity
                bundle.putString("shopid", item?.sellerId)
                bundle.putString("firstType", item?.firstType)
                bundle.putString("firstTypeId", item?.firstTypeId)
                toNextPageArgument(activity!!,ShopActivity::class.java,bundle)
            }
        })
        requireView().findViewById<SmartRefreshLayout>(R.id.nearby_refreshlayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                // The refresh indicator is closed right after the request is sent, not when data
                // arrives. resetNoMoreData turns load-more back on after an earlier short page.
                currentPage = 1
                requestData()
                refreshlayout.finishRefresh()
                refreshlayout.resetNoMoreData()
                EventBusTool.post(EventMessage<Any>(EventCode.EVENT_ListFragment_PROVIDE))
            }
        })

        requireView().findViewById<SmartRefreshLayout>(R.id.nearby_refreshlayout).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                // The page is advanced before requesting, so the response is appended because
                // currentPage is then above 1.
                currentPage++
                requestData()
                refreshlayout.finishLoadMore()
            }
        })
    }
   override fun observableViewModel() {
       (viewModel as MapListViewModel).cartResult.observe(this, androidx.lifecycle.Observer {
           val result = GsonTool.getResult(it)
           // Only resultCode 1 is handled; any other response leaves the list unchanged.
           if(result.resultCode == 1){
               var list = GsonTool.getListByJson(result.data as String, ShopProvideEntity::class.java)
               // A page with fewer than 10 items counts as the last one. For example, 7 items on
               // page 3 stop load-more until a refresh resets it.
               if(list.size < 10){
                   requireView().findViewById<SmartRefreshLayout>(R.id.nearby_refreshlayout).finishLoadMoreWithNoMoreData()
               }
                   // The choice uses currentPage at the moment the response arrives, not the page
                   // that was requested.
                   if(currentPage == 1){
                       nearbyashopdapter?.setNewData(list)
                   }else{
                       nearbyashopdapter?.addData(list)
                   }
           }

       })
   }

    override fun receiveStickyEvent(event: EventMessage<*>) {
        val code = event.code
        when(code){
            // Both switch codes carry the new category as a String in event.data; any other type
            // throws a ClassCastException.
            EventCode.MAP_LIST_NEARBY_PAGE_SWITCH,EventCode.NEARBY_PAGE_SWITCH->{
                currentPage = 1
                firsType = event.data as String
                if(!isshow){
                    currentPage = 1
                    requestData()
                }

            }
            EventCode.FILTER->{
                // The whole filter is replaced, not merged, and the list reloads from page 1.
                filterentity = event.data as FilterEntity
                currentPage = 1
                requestData()
            }
        }

    }
}
