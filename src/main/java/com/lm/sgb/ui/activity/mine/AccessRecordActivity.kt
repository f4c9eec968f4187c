/*
 * Shows the user's browsing history as a paged list with pull-to-refresh and load-more. A row can
 * be deleted on the server, and tapping a row opens the matching detail screen. initJetView builds
 * the adapter through setRv, initJetListener attaches row and header handlers to that adapter, and
 * initJetData loads the first page. NetworkRequest, onRefresh and onLoadMore all use pageNo.
 * Refresh resets it to 1 so the reply replaces the list, load-more advances it so the reply is
 * appended, and a failed load-more steps it back.
 */
package com.lm.sgb.ui.activity.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.base.BaseKTApplication
import com.framework.http.NetPublicTool
import com.framework.http.StringBodyObserver
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.lm.sgb.BaseJavaActivity
import com.lm.sgb.R
import com.lm.sgb.app.BroadCastAction
import com.lm.sgb.entity.AccessRecordEntity
import com.lm.sgb.house.detail.DetailHousesActivity
import com.lm.sgb.luckpan.utils.GlideUtil
import com.lm.sgb.ui.custom.SwipeView
import com.lm.sgb.ui.life.deatil.DetailProvideActivity
import com.lm.sgb.ui.main.fragment.mine.DistributionCenter.DistributionCenterRepository
import com.lm.sgb.ui.main.fragment.mine.DistributionCenter.DistributionCenterViewModel
import com.lm.sgb.ui.toast.ToastBlack
import com.lm.sgb.widget.recyclerview.AutoLoadRecyclerView
import com.qz.qzutils.QUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils
import sgb.lm.com.commonlib.widget.other.RecycleViewDivider

class AccessRecordActivity : BaseJavaActivity<DistributionCenterViewModel, DistributionCenterRepository>(), OnRefreshLoadMoreListener {
    override fun initJetView() {
        setStatusBarColor(findViewById<Toolbar>(R.id.tool_bar), true)
        val rlParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        rlParams.addRule(RelativeLayout.CENTER_VERTICAL)
        rlParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        rlParams.setMargins(0, 0, QUtils.dp2px(this, 7f), 0)

        val title = findViewById<TextView>(R.id.base_title)
        title.setText("访问记录")
        findViewById<TextView>(R.id.base_right_text).setText("编辑")
        // The edit toggle is hidden here, so its click handler in initJetListener only runs if the
        // view is made visible again.
        findViewById<TextView>(R.id.base_right_text).setVisibility(View.GONE)
        setRv()
        val layout = findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // The activity itself receives refresh and load-more events, through onRefresh and
        // onLoadMore.
        layout.setOnRefreshLoadMoreListener(this)
    }

    private fun setRv() {
        findViewById<AutoLoadRecyclerView>(R.id.recyclerView).setLayoutManager(LinearLayoutManager(this))
        findViewById<AutoLoadRecyclerView>(R.id.recyclerView).addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtils.pt2px(this,10f), resources.getColor(R.color.transparent)))
        // Each row binds the picture, a type label derived from firstTypeInfoId, the title and the
        // price. tv_delete and click_event_ll are registered as child clicks, so both reach the
        // listener set in initJetListener.
        adapter = object :BaseQuickAdapter<AccessRecordEntity, BaseViewHolder>(R.layout.item_access_record, ArrayList<AccessRecordEntity>()) {
            override fun convert(helper: BaseViewHolder, item: AccessRecordEntity) {
                GlideUtil.Fillet(this.mContext, item.pic, helper.getView<ImageView>(R.id.iv_icon))
                helper.setText(R.id.texe_types, CommonTool.titleChangetype(item.firstTypeInfoId))
                        .setText(R.id.tv_title, item.title)
                        .setText(R.id.tv_price, item.price.toString())
                        .addOnClickListener(R.id.tv_delete)
                        .addOnClickListener(R.id.click_event_ll)
            }
        }
        findViewById<AutoLoadRecyclerView>(R.id.recyclerView).setAdapter(adapter)
        // When there are no items, the adapter shows this empty-state image and text.
        CommonTool.setemptyView(this, R.drawable.null_access_to_records_imag, adapter, "暂无访问记录,快去逛逛吧~", false)
    }

    /**
     * The page being requested, starting at 1.
     */
    private var pageNo = 1
    override fun initJetData() {
        NetworkRequest()
    }

    /**
     * Null until setRv assigns it. initJetListener uses ?. on it, so the row handler is not
     * registered if it is still null.
     */
    var adapter: BaseQuickAdapter<AccessRecordEntity, BaseViewHolder>? = null
    private fun NetworkRequest() {
        NetPublicTool.gethistoryRecordgetList(pageNo.toString(), object : StringBodyObserver(this) {
            override fun onSuccess(baseEntity: BaseEntity<*>) {
                // The reply's data field is expected to be a JSON array held as a String; the cast
                // throws if it is anything else.
                val data = baseEntity.data as String
                val list = GsonTool.getListByJson(data, AccessRecordEntity::class.java)
                // Page 1 (the first load or a refresh) replaces the list. Any later page is
                // appended, and the load-more indicator is stopped.
                if (pageNo == 1) {
                    adapter!!.setNewData(list)
                } else {
                    adapter!!.addData(list!!)
                    val layout = findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                    layout.finishLoadMore()
                }
                // A page with fewer than 10 items is treated as the last. For example, a third
                // page of 7 items is appended, and load-more stays off until onRefresh calls
                // resetNoMoreData.
                if (list!!.size < 10) {
                    val layout = findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                    layout.finishLoadMoreWithNoMoreData()
                }

            }

            override fun onFail(e: Throwable) {
                println("加载异常--->$e")
                // Only a failed load-more is rolled back. A failed first page leaves pageNo at 1
                // and the list unchanged.
                if (pageNo > 1) {
                    pageNo--
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(false)
                }
            }
        })
    }

    private fun delHistoryRecord(id: String, position: Int) {
        NetPublicTool.delhistoryRecordge(id, object : StringBodyObserver(this) {
            override fun onSuccess(baseEntity: BaseEntity<*>) {
                // The row is removed only after the server confirms, using the position captured
                // when delete was tapped.
                adapter?.remove(position)
            }

            override fun onFail(e: Throwable) {
                println("删除异常--->$e")
            }
        })
    }

    override fun initJetListener() {
        adapter?.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, i ->
            val entity = adapter.getItem(i) as AccessRecordEntity
            if (view.id == R.id.tv_delete) {
                // The delete request is sent and the swipe menu is closed at once. The row itself
                // disappears later, in delHistoryRecord's success callback.
                delHistoryRecord(entity.id, i)
                SwipeView.closeMenu(view)
            } else {
                // When isMarketable is 0, no detail screen opens and a toast reports that the item
                // is off the shelf.
                if (entity.isMarketable != 0) {
                    val bundle = Bundle()
                    val item = adapter.getItem(i) as AccessRecordEntity?
                    when (item?.firstTypeInfoId) {
                        "1" -> {
                            // Types "1" and "5" both open DetailHousesActivity and are told apart
                            // by the category extra; "5" also passes financeCode and sellerId. Any
                            // other type goes to DetailProvideActivity, with mainId as "position"
                            // and the type as "select_id".
                            bundle.putString("Id", item.mainId)
                            bundle.putString("category", "房屋")
                            toNextPageArgument(this@AccessRecordActivity, DetailHousesActivity::class.java, bundle)
                        }

                        "5" -> {
                            bundle.putString("Id", item.mainId)
                            bundle.putString("category", "金融")
                            bundle.putString("financeCode", item.financeCode)
                            bundle.putString("sellerId", item.sellerId)
                            toNextPageArgument(this@AccessRecordActivity, DetailHousesActivity::class.java, bundle)
                        }

                        else -> {
                            startActivity(Intent(this@AccessRecordActivity, DetailProvideActivity::class.java).putExtra("position", item?.mainId).putExtra("select_id", item?.firstTypeInfoId))
                        }
                    }
                } else {
                    ToastBlack.showText(BaseKTApplication.sApplication, "该商品已下架", true)
                }
            }
        })

        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        findViewById<TextView>(R.id.base_right_text).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Each click flips the label between 编辑 and 完成. It then broadcasts action J with
                // message1 set to myint's value before the flip: 1 on the first click, 2 on the
                // next, and so on.
                val intent = Intent(BroadCastAction.J)
                if (findViewById<TextView>(R.id.base_right_text).getText() == "编辑") {
                    findViewById<TextView>(R.id.base_right_text).setText("完成")
                } else if (findViewById<TextView>(R.id.base_right_text).getText() == "完成") {
                    findViewById<TextView>(R.id.base_right_text).setText("编辑")
                }
                if (myint == 1) {
                    myint = 2
                    intent.putExtra("message1", 1)
                    sendBroadcast(intent)
                } else if (myint == 2) {
                    myint = 1
                    intent.putExtra("message1", 2)
                    sendBroadcast(intent)
                }
            }
        })
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_access_record
    }

    /**
     * Alternates between 1 and 2 on each click of the right text, starting at 1.
     */
    internal var myint = 1

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageNo is advanced before the request; a failed request steps it back so that page is
        // requested again.
        pageNo++
        NetworkRequest()
        // Only the refresh indicator is ended here. The load-more indicator is finished in
        // NetworkRequest's callbacks.
        refreshLayout.finishRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNo = 1
        NetworkRequest()
        // Clears any no-more-data state left by an earlier short page, so load-more works again
        // after a refresh. finishRefresh is called at once, without waiting for the reply.
        refreshLayout.resetNoMoreData()
        refreshLayout.finishRefresh()
    }
}
