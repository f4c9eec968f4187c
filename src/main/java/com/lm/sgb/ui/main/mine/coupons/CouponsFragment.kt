/*
 * Shows a paged list of the user's coupons for one status and reloads it on pull-to-refresh or
 * load-more. initView builds the list and adapter, and initListener wires the refresh gestures and
 * the tap on a usable coupon. initData fetches the page held in mCurrentPage, then replaces or
 * appends rows and closes the matching refresh state. The page counter is shared state: the
 * gestures move it before calling initData, and a failed later page moves it back.
 */
package com.lm.sgb.ui.main.mine.coupons

import android.content.Context
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.framework.base.BaseKTApplication
import com.framework.http.NetPublicTool
import com.framework.http.StringObserver
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.lm.sgb.R
import com.lm.sgb.entity.mine.CouponsEntity
import com.lm.sgb.ui.other.NewTypeHomeActivity
import com.lm.sgb.ui.toast.ToastBlack

import kotlinx.android.synthetic.main.view_refresh_ry_margin_top.*

import org.kodein.di.Kodein
import org.kodein.di.generic.instance

import sgb.lm.com.commonlib.base.fragment.BaseMVVMFragment
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.entity.PrefsHelper
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils
import sgb.lm.com.commonlib.widget.other.RecycleViewDivider

class CouponsFragment() : BaseMVVMFragment() {
    /**
     * The hosting activity uses this secondary constructor. The no-argument primary constructor
     * remains for when the system recreates the fragment from its saved arguments.
     */
    constructor(mType: Int) : this() {
        arguments = Bundle().apply { putInt("type", mType) }
    }

    /**
     * Kept in the arguments, so a fragment the system recreates keeps its type; 1 without them.
     */
    private val mType: Int get() = arguments?.getInt("type", 1) ?: 1
    override val kodein = Kodein.lazy {
        extend(parentKodein)
    }
    val prefsHelper: PrefsHelper by instance()

    override fun getLayoutId(): Int = R.layout.view_refresh_ry_margin_top
    /**
     * Page number sent to the server; 1 means a fresh list, and higher values mean load-more.
     */
    private var mCurrentPage: Int = 1
    /**
     * initView assigns this adapter, and initData and initListener both use it, so they must run
     * after initView.
     */
    private lateinit var mAdapter: CouponsAdapter

    override fun isImmersionBarEnabled(): Boolean = false

    override fun initView() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(
            RecycleViewDivider(
                context,
                LinearLayoutManager.VERTICAL,
                DensityUtils.pt2px(context, 20f),
                ContextCompat.getColor(context!!, R.color.transparent)
            )
        )

        recyclerView.setHasFixedSize(true)

        // Starts empty; rows arrive from initData.
        mAdapter = CouponsAdapter(mType, mutableListOf())
        mAdapter.bindToRecyclerView(recyclerView)

        CommonTool.setemptyView(activity!!, R.drawable.null_coupon_imag, mAdapter, "暂无优惠券",false)

    }


    override fun initData() {
        NetPublicTool.getCouponsList(
            mType,
            mCurrentPage.toString(),
            object : StringObserver() {
                override fun onSuccess(resultJson: String) {
                    // An unparsable response still ends the spinner, reported as a success, so the
                    // layout does not stay stuck refreshing. The page counter is left as it is.
                    val result: BaseEntity<*>? = GsonTool.getResult(resultJson)
                    if (result == null) {
                        if (mCurrentPage == 1) {
                            refreshLayout?.finishRefresh(true)
                        } else {
                            refreshLayout?.finishLoadMore(true)
                        }
                        return
                    }

                    val listByJson =
                        GsonTool.getListByJson(result.data as String, CouponsEntity::class.java)
                    if (listByJson != null) {
                        if (mCurrentPage == 1) {
                            mAdapter.setNewData(listByJson)
                            refreshLayout?.finishRefresh(true)
                        } else {
                            mAdapter.addData(listByJson)
                            // A later page of ten or fewer rows takes the three-argument call,
                            // whose last true marks the end of data. For example, 11 rows keep
                            // load-more open, while 10 rows close it.
                            if (listByJson.size > 10) {
                                refreshLayout?.finishLoadMore(true)
                            } else {
                                refreshLayout?.finishLoadMore(200, true, true)
                            }
                        }
                    } else {
                        if (mCurrentPage == 1) {
                            refreshLayout?.finishRefresh(true)
                        } else {
                            refreshLayout?.finishLoadMore(true)
                        }
                    }
                }

                override fun onFail(e: Throwable?) {
                    ToastBlack.showText(
                        BaseKTApplication.sApplication as Context,
                        "服务器发生错误:${e?.message}", true
                    )
                    // On page 1 the failure only stops the refresh. On a later page the counter
                    // steps back, so a failure on page 3 leaves it at 2, and the next load-more
                    // asks for page 3 again.
                    if (mCurrentPage == 1) {
                        refreshLayout?.finishRefresh(false)
                    } else {
                        mCurrentPage--
                        refreshLayout?.finishLoadMore(false)
                    }
                }
            }
        )
    }

    override fun initListener() {
        refreshLayout.setOnRefreshListener {
            mCurrentPage = 1
            initData()
        }
        refreshLayout.setOnLoadMoreListener {
            mCurrentPage++
            initData()
        }
        mAdapter.onItemChildClickListener =
            BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
                when (view?.id) {
                    R.id.voucher_receive -> {
                        // Only usable coupons have this click, and the service column picks the
                        // destination: SELECT_TYPE holds the value mapped by titleChangetype, and
                        // TYPE_ID holds the raw column.
                        var entity: CouponsEntity = mAdapter.getItem(position) as CouponsEntity
                        val bundle = Bundle()
                        bundle.putString(
                            "SELECT_TYPE",
                            CommonTool.titleChangetype(entity.couponServiceColumn)
                        )
                        bundle.putString("TYPE_ID", entity.couponServiceColumn)
                        toNextPageArgument(activity!!, NewTypeHomeActivity::class.java, bundle)
                    }
                }
            }
    }

}
