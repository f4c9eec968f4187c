/*
 * Shows one of three collection lists in a paged, pull-to-refresh RecyclerView, chosen by the int
 * "type" argument: type 1 rows carry a databean, type 2 a coctionshopentity and type 3 a
 * collectionvipentity. initJetView reads the type and wires the adapter and refresh layout, then
 * lazyLoad calls initJetData, which asks the view model for the page held in currentPage. The JSON
 * that arrives on cartResult is parsed per type into MultipleTripleItem rows that replace or
 * extend the adapter. A tap on the like button records the row in clposition and sends a cancel
 * request, and a successful answer on unsubscribe or goodsinfo removes that row.
 */
package com.lm.sgb.ui.main.mine.mycollection

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.framework.base.BaseKTApplication
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.lm.sgb.BaseJavaFragment
import com.lm.sgb.R
import com.lm.sgb.house.detail.DetailHousesActivity
import com.lm.sgb.ui.life.deatil.DetailProvideActivity
import com.lm.sgb.ui.main.mine.mycollection.Adapter.CollectionShopEntity
import com.lm.sgb.ui.main.mine.mycollection.Adapter.CollectionVipEntity
import com.lm.sgb.ui.main.mine.mycollection.Adapter.MultipleTripleItem
import com.lm.sgb.ui.main.mine.mycollection.Adapter.TripleAdapter
import com.lm.sgb.ui.shop.ShopActivity
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.recyclerview.AutoLoadRecyclerView
import com.lm.sgb.widget.recyclerview.WrapContentLinearLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils

class TripleCollectionFragment() :
    BaseJavaFragment<TripleCollectionViewModel, TripleCollectionRepository>(),
    OnRefreshLoadMoreListener {
    /**
     * Stores the bundle as arguments, because initJetView reads "type" through requireArguments,
     * which throws when no bundle was set.
     */
    constructor(bundle: Bundle) : this() {
        arguments = bundle
    }

    /**
     * One-based page number. onRefresh resets it, onLoadMore raises it, and the cartResult
     * observer compares it with 1 to choose between replacing and appending rows.
     */
    private var currentPage = 1
    /**
     * Chooses the JSON entity to parse, the route taken on a row click and the cancel call to
     * make.
     */
    private var type = 1
    /**
     * Adapter position of the last tapped like button. Both result observers remove this row, so a
     * second tap before the first answer arrives redirects the removal.
     */
    private var clposition = 0
    /**
     * Stays null until initJetView runs, so the later non-null assertions depend on initJetView
     * running first.
     */
    private var tripleadapter: TripleAdapter? = null

    override fun initViewModel(): TripleCollectionViewModel {
        return TripleCollectionViewModel(repository)
    }

    override fun initRepository(): TripleCollectionRepository {
        // Builds the repository from the base fragment's serviceManager (remote side) and
        // prefsHelper (local side).
        return TripleCollectionRepository(
            TripleCollectionRemoteDataSource(serviceManager),
            TripleCollectionLocalDataSource(prefsHelper)
        )

    }

    override fun initJetView() {
        super.initJetView()
        // A bundle without "type" gives 0 from getInt, and 0 matches no branch below, so nothing
        // is parsed, routed or cancelled.
        type = requireArguments().getInt("type")
        KLog.e("位置"+type)
        val manager = WrapContentLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        requireView().findViewById<AutoLoadRecyclerView>(R.id.recyclerView).layoutManager = manager
        tripleadapter = TripleAdapter(ArrayList<MultipleTripleItem>())
        requireView().findViewById<AutoLoadRecyclerView>(R.id.recyclerView).adapter = tripleadapter
        // Adds a top gap of 10, converted to pixels by DensityUtils.pt2px.
        requireView().findViewById<AutoLoadRecyclerView>(R.id.recyclerView).setPadding(0,DensityUtils.pt2px(requireActivity(), 10F),0,0)
        // Sets the image and text that the adapter shows while it holds no rows.
        CommonTool.setemptyView(
            requireActivity(),
            R.drawable.null_collection_imag,
            tripleadapter!!,
            "暂无收藏记录，快去逛逛吧~",false)

        // Makes this fragment the refresh layout's listener, so pull and scroll gestures call
        // onRefresh and onLoadMore below.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadMoreListener(this)
    }

    override fun initJetListener() {
        // Child clicks either open the seller's shop or start a cancel request for the row.
        tripleadapter!!.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            val item : MultipleTripleItem? = tripleadapter?.getItem(position)
            when (view?.id) {
                R.id.home_Into_the_store -> {
                    val bundle = Bundle()
                    // The item is nullable here, so a missing item puts null strings into the
                    // bundle.
                    bundle.putString("shopid", item?.databean?.sellerId)
                    bundle.putString("firstTypeId", item?.databean?.goodsFirsttype)
                    toNextPageArgument(requireActivity(), ShopActivity::class.java, bundle)
                }
                R.id.itemLike -> {
                    // The position is saved before the request, because the result observers only
                    // know the row through clposition.
                    clposition=position
                    KLog.e("----item.getItemType()"+item!!.itemType)
                    getCancelorAttention(item)
                }
            }
        }

        // Routing follows the fragment's type, not the item's own itemType.
        tripleadapter!!.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val item : MultipleTripleItem =adapter?.getItem( position)as MultipleTripleItem
            when (type) {
                1 ->{
                    // An isMarketable value of 0 only shows a toast and opens nothing.
                    if (item?.databean!!.isMarketable == 0){
                        ToastBlack.showText(BaseKTApplication.getSApplication(), "该商品已下架", true)
                    }else{
                        // goodsFirsttype "1" and "5" open DetailHousesActivity, and any other
                        // value opens DetailProvideActivity.
                        when(item?.databean!!.goodsFirsttype){
                            "1","5"->{
                                val intent = Intent(requireActivity(), DetailHousesActivity::class.java)
                                val bundle = Bundle()
                                // For "1" the house id is sent as "Id". For "5" the goods id and
                                // financeCode are sent instead.
                                if(item.databean!!.goodsFirsttype=="1"){

                                    bundle.putString("Id", item.databean.houseId)
                                }else{
                                    bundle.putString("Id", item.databean.goodsId)
                                    bundle.putString("financeCode", item.databean.financeCode)
                                }
                                bundle.putString("sellerId", item.databean.sellerId)
                                bundle.putString("category", CommonTool.titleChangetype(item.databean.goodsFirsttype))
                                intent.putExtras(bundle)
                                startActivity(intent)

                            }
                            else ->{
                                // Sends the goods id under the key "position" and the first type
                                // under "select_id".
                                startActivity(
                                    Intent(requireActivity(), DetailProvideActivity::class.java)
                                        .putExtra("position", item!!.databean.goodsId)
                                        .putExtra("select_id", item.databean.goodsFirsttype))
                            }
                        }
                    }

                }
                2-> {
                    val coctionshopentity=item.coctionshopentity!!
                    val bundle= Bundle()
                    // The shop's firstTypeId goes through CommonTool.titleChange before it is
                    // passed to ShopActivity.
                    bundle.putString("firstTypeId", CommonTool.titleChange(coctionshopentity.firstTypeId))
                    bundle.putString("shopid", coctionshopentity.sellerId)
                    toNextPageArgument(requireActivity(), ShopActivity::class.java, bundle)
                }
                3->{
                    val collectionvipentity=item.collectionvipentity!!
                    // Sends the card id as a string under "position", with fixed select_id "4" and
                    // title extras.
                    startActivity(
                        Intent(requireActivity(), DetailProvideActivity::class.java)
                            .putExtra("position", collectionvipentity.cardId.toString())
                            .putExtra("select_title", "会员")
                            .putExtra("select_id", "4"))

                }
            }
        }
    }

    /** 取關 */
    private fun getCancelorAttention(data: MultipleTripleItem?) {
        // Type 1 picks houseId or goodsId by the same "1" test as the row click. Each branch
        // passes true as the last argument.
        when (type) {
            1 -> viewModel.getcollectGoods(if (data!!.databean.goodsFirsttype == "1")data.databean.houseId else data.databean.goodsId,data.databean.goodsFirsttype
                , true)
            2 -> {
                viewModel.getCancelorAttention(data!!.coctionshopentity.sellerId, true)
            }
            3 -> {
                viewModel.collectCards(data!!.collectionvipentity.cardId, true)
            }
        }
    }

    /**
     * Because isNeedLazeLoad returns true, the first data request is made here rather than when
     * the view is created.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        initJetData()
    }


    override fun initJetData() {
        // Sends the current type and page number, with the page as a string.
        viewModel.getListdata(type, currentPage.toString())

    }

    override fun observableViewModel() {
        super.observableViewModel()
        //获取数据
        viewModel.cartResult.observe(this, Observer { t ->
            val typelist= ArrayList<MultipleTripleItem>()
            KLog.e("----位置+$type-$t")
            when (type) {
                1 -> {
                    val instance = GsonTool.getListByJson(t, CollectionProvideEntity::class.java)
                    // For type 1, only a null list closes load-more here. An empty list adds no
                    // rows here.
                    if(instance==null){
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
                    }else{
                        instance.forEach{
                            typelist.add(MultipleTripleItem(type, it))
                        }
                    }
                }
                2 -> {
                    // For types 2 and 3, both a null list and an empty list close load-more.
                    val instance = GsonTool.getListByJson(t, CollectionShopEntity::class.java)
                    if(instance==null||instance.size==0){
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
                    }else{
                        instance.forEach{
                            typelist.add(MultipleTripleItem(type, it))
                        }
                    }

                }
                3 -> {
                    val instance = GsonTool.getListByJson(t, CollectionVipEntity::class.java)
                    if(instance==null||instance.size==0){
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
                    }else{
                        instance.forEach{
                            typelist.add(MultipleTripleItem(type, it))
                        }
                    }

                }
            }

            // The page size is taken as 10. Example: page 1 with 4 rows closes load-more and sets
            // the adapter to those 4 rows. Page 3 with 10 rows appends them and leaves load-more
            // open.
            if(typelist.size>0 || currentPage == 1){
                if(typelist.size<10){
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
                }
                // An empty later page skips this block and leaves the adapter as it was; an empty
                // page 1 clears it.
                if (currentPage == 1) {
                    tripleadapter!!.setNewData(typelist)
                } else {
                    tripleadapter!!.addData(typelist)
                }
            }
        })
        viewModel.unsubscribe.observe(this, Observer { t ->
            KLog.e("----取关店家+$type-$t")
            // Only resultCode 1 shows the server message and removes the row. Any other code
            // leaves the list unchanged.
            val collectionResult = GsonTool.getResult(t)
            if (collectionResult!!.resultCode==1) {
                val message = collectionResult.message
                ToastBlack.showText(BaseKTApplication.getSApplication(), message, true)
                tripleadapter!!.remove(clposition)

            }
        })
        viewModel.goodsinfo.observe(this, Observer { t ->
            KLog.e("----取关商品+$type-$t")
            // Handles the goods cancel result the same way, removing the row at clposition when
            // resultCode is 1.
            val collectionResult = GsonTool.getResult(t)
            if (collectionResult!!.resultCode==1) {
                val message = collectionResult.message

                ToastBlack.showText(BaseKTApplication.getSApplication(), message, true)
                tripleadapter!!.remove(clposition)

            }

        })
    }


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number rises before the request is sent. finishLoadMore runs right after the
        // call, not when rows arrive.
        currentPage++
        initJetData()
        refreshLayout.finishLoadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting the page to 1 makes the observer replace the adapter contents instead of
        // appending.
        currentPage = 1
        initJetData()
        refreshLayout.finishRefresh()
    }

    override fun setLayoutId(): Int {
        // This layout must contain the recyclerView and refreshLayout ids that initJetView and the
        // observer look up.
        return R.layout.view_refresh_ry_margin_top
    }

    override fun isImmersionBarEnabled(): Boolean {
        return false
    }

    /**
     * Returning true defers the first load to lazyLoad.
     */
    override fun isNeedLazeLoad(): Boolean {
        return true
    }

}
