/*
 * Lists the user's addresses, lets them be added or edited, and outside type 1 lets one be picked
 * and returned to the caller. The launch extras set enterType and, for types other than 1,
 * sellerId. Both must be read before setRecyclerView builds the adapter, which keeps that type.
 * getUserAddress requests the list for sellerId and replaces the adapter data; it runs from
 * setTitleData, on pull-to-refresh and whenever a launched page returns RESULT_OK. Adding and
 * editing both open AppendAddressActivity with request code 101, and the "position" extra tells
 * them apart.
 */
package com.lm.sgb.ui.main.mine.info

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.framework.base.BaseKTApplication
import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.lm.sgb.R
import com.lm.sgb.entity.AddressEntity
import com.lm.sgb.ui.toast.ToastBlack
import com.qz.qzactivity.AppendAddressActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.io.Serializable
import kotlinx.android.synthetic.main.activity_select_address.*
import org.kodein.di.Kodein
import org.kodein.di.generic.instance
import sgb.lm.com.commonlib.base.activity.BaseMVVMActivity
import sgb.lm.com.commonlib.entity.PrefsHelper
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils
import sgb.lm.com.commonlib.widget.other.RecycleViewDivider

/**
 * 作用:选择地址
 */
class SelectAddressActivity : BaseMVVMActivity() {
    override val kodein: Kodein = Kodein.lazy { extend(parentKodein) }
    val prefsHelper by instance<PrefsHelper>() //在引用的地方这就够了
    private var enterType = 1//进入方式，1.设置地址，2，选择地址,3.暂时只有自取地址
    private lateinit var mAdapter: AddressAdapter
    private var sellerId = ""
    override fun setLayoutId(): Int {
        return R.layout.activity_select_address
    }

    override fun setTitleData() {
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener { finish() }
        getUserAddress()
    }

    override fun initJetView() {
        setStatusBarColor(findViewById(R.id.tool_bar), true)
        if (CommonTool.isNoNull(intent.extras)) {
            // A missing "type" keeps the current value 1. With no extras at all, type 1 and an
            // empty sellerId stay.
            enterType = intent.extras!!.getInt("type", enterType)
            if (enterType == 1) {
                base_title.text = getString(R.string.string_my_address)
            } else {
                sellerId = intent.extras!!.getString("sellerId", "")
                base_title.text = getString(R.string.page_select_address)
            }
        }
        // Runs after enterType is settled, because the adapter copies the type once at
        // construction.
        setRecyclerView()
    }

    /**
     * mAdapter is lateinit, so setRecyclerView must already have run or these listener calls
     * throw.
     */
    override fun initJetListener() {
        findViewById<LinearLayout>(R.id.add_address).setOnClickListener {
            /*添加收货地址*/
            val bundle = Bundle()
            bundle.putInt("position", 0)//0.添加收货地址  1.编辑收货地址
            toNextPageArgumentOnResult(this@SelectAddressActivity, AppendAddressActivity::class.java, bundle, 101)
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (enterType != 1) {
                val entity = adapter!!.getItem(position) as AddressEntity
                if (enterType == 0 && entity.exceedDeliveryRange) {
                    val intent = Intent()
                    intent.putExtra("bean", mAdapter.getItem(position) as Serializable)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    ToastBlack.showText(BaseKTApplication.sApplication, "该地址不在商家的服务范围内", false)
                }
            }
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            /*编辑地址*/
            if (view?.id == R.id.iv_edit_address) {
                val bundle = Bundle()
                bundle.putInt("position", 1)//0.添加收货地址  1.编辑收货地址
                // The edit page gets the current list length along with the entity being edited.
                bundle.putInt("size", mAdapter.getData().size)
                bundle.putSerializable("bean", mAdapter.getItem(position) as Serializable)
                toNextPageArgumentOnResult(this@SelectAddressActivity, AppendAddressActivity::class.java, bundle, 101)
            }
        }
        /*下拉刷新监听*/
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // There is no paging, so load-more just ends at once.
                refreshLayout!!.finishLoadMore()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // finishRefresh is called right after the request starts, not from its callback.
                // resetNoMoreData re-arms load-more, which the reply may disable again.
                getUserAddress()
                refreshLayout!!.finishRefresh()
                refreshLayout.resetNoMoreData()//恢复上拉状态
            }
        })
    }

    private fun setRecyclerView() {
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        recyclerView.addItemDecoration(RecycleViewDivider(this@SelectAddressActivity, LinearLayoutManager.VERTICAL,
                DensityUtils.pt2px(this@SelectAddressActivity, 1.0f), resources.getColor(R.color.transparent)))
        // The list starts empty and is filled by setNewData. Until then the adapter's empty view,
        // set with an image and text, is what appears.
        val mdata = ArrayList<AddressEntity>()
        mAdapter = AddressAdapter(mdata, enterType)
        mAdapter.bindToRecyclerView(recyclerView)
        CommonTool.setemptyView(this, R.drawable.null_address_imag, mAdapter, "暂无地址,快去添加地址吧", true)
    }

    private fun getUserAddress() {
        NetPublicTool.getAddress(sellerId, object : StringObserver() {
            override fun onSuccess(str: String) {
                val data = GsonTool.getResult(str)
                // Result code 6 shows the message and opens the login page. Any other code except
                // 1 only shows the message. Only code 1 goes on to parse data, which must be a
                // JSON array string.
                if (data.resultCode == 6) {
                    ToastBlack.showText(BaseKTApplication.sApplication, data.message, true)
                    CommonTool.toLoginPage(this@SelectAddressActivity)
                    return
                } else if (data.resultCode != 1) {
                    ToastBlack.showText(BaseKTApplication.sApplication, data.message, true)
                    return
                }
                val mdata: List<AddressEntity> = GsonTool.getListByJson(data.data as String, AddressEntity::class.java)
                // Fewer than 10 rows, for example 4 addresses, disables load-more. With 10 or more
                // it stays on, but onLoadMore only finishes.
                if (mdata.size < 10) {
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()//将不会再次触发加载更多事件
                }
                mAdapter.setNewData(mdata)
            }

            override fun onFail(e: Throwable?) {
                ToastBlack.showText(BaseKTApplication.sApplication, e?.message.toString(), true)
            }
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so every RESULT_OK return, from add or edit, reloads
        // the whole list.
        if (resultCode == Activity.RESULT_OK) {
            getUserAddress()
        }
    }
}
