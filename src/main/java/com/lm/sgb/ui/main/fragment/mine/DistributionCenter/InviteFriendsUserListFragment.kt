/*
 * Shows a paged list of invited users of one type, chosen by mType. Each request sends pageNo, and
 * the observer on UserInvitedResult turns the JSON reply into InviteFriendsEntity rows. pageNo is
 * the shared state here: on page 1 the rows replace the list, and on later pages they are
 * appended. Pull-to-refresh resets pageNo, load-more increments it, and both re-run initJetData.
 * When the reply has both counts, the totals are posted on the event bus for the hosting
 * activity's tab titles.
 */
package com.lm.sgb.ui.main.fragment.mine.DistributionCenter

import android.annotation.SuppressLint
import android.text.TextUtils

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.framework.utils.CommonTool
import com.framework.utils.GsonTool
import com.lm.sgb.BaseJavaFragment
import com.lm.sgb.R
import com.lm.sgb.entity.DistributionCen.InviteFriendsEntity
import com.lm.sgb.luckpan.utils.GlideUtil

import kotlinx.android.synthetic.main.view_refresh_ry_margin_top.*

import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.manager.EventCode
import sgb.lm.com.commonlib.tools.KLog
import sgb.lm.com.commonlib.tools.eventbus.EventBusTool
import sgb.lm.com.commonlib.tools.eventbus.EventMessage
import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils
import sgb.lm.com.commonlib.widget.other.RecycleViewDivider

/**
 * The type comes only through the constructor. Any value other than 1 is treated as the merchant
 * variant.
 */
@SuppressLint("ValidFragment")
class InviteFriendsUserListFragment constructor(private var  mType :Int) :
    BaseJavaFragment<DistributionCenterViewModel, DistributionCenterRepository>() {

      /**
       * Stays null until setRv runs, so the null-safe listener call in initJetListener does
       * nothing if it runs earlier.
       */
      private var nearbyashopdapter: BaseQuickAdapter<InviteFriendsEntity.ListBean, BaseViewHolder>? = null
      private var pageNo =1;

    override fun initViewModel(): DistributionCenterViewModel {
        return DistributionCenterViewModel( DistributionCenterRepository( DistributionCenterRemoteDataSource(serviceManager), DistributionCenterLocalDataSource(prefsHelper)))
    }

    override fun isImmersionBarEnabled(): Boolean {
        return false
    }

    override fun setLayoutId(): Int {

        return R.layout.view_refresh_ry_margin_top
    }

    override fun initJetView() {
        setRv()
    }
  
    override fun initJetData() {
               // Both the type and the page number are sent as strings.
               viewModel.getselectInvitedUserList(this!!.activity!!, mType.toString(), pageNo.toString())
    }

    override fun initJetListener() {
        nearbyashopdapter?.setOnItemClickListener { adapter, view, position ->

        }

        refreshLayout.setOnRefreshListener {
            // Going back to page 1 makes the observer replace the rows instead of appending them.
            pageNo = 1
            initJetData()
            it.finishRefresh()
            // Turns load-more back on after an earlier short page called
            // finishLoadMoreWithNoMoreData.
            it.resetNoMoreData()
        }

        refreshLayout.setOnLoadMoreListener {
            // The increment happens before the request, so the reply counts as a later page and
            // its rows are appended.
            pageNo++
            initJetData()
            it.finishLoadMore()
        }
    }


    fun setRv() {
        recyclerView.layoutManager = LinearLayoutManager(activity!!)
        nearbyashopdapter = object : BaseQuickAdapter<InviteFriendsEntity.ListBean, BaseViewHolder>(R.layout.item_invitefriendsuser) {
            override fun convert(helper: BaseViewHolder, item: InviteFriendsEntity.ListBean) {
                GlideUtil.normal(activity!!, item.headImg, helper.getView(R.id.avatar_img))
                helper
                    .setText(R.id.title_te, item.name)
                    .setText(R.id.tv_time, (if(mType==1)"注册时间: " else "开店时间: ")+item.createTime)
            }
        }
        CommonTool.setemptyView(activity!!,  R.drawable.tenant_imag_null, nearbyashopdapter, "暂无邀请用户记录",false)
        recyclerView.adapter = nearbyashopdapter
        // A transparent divider of 1pt, converted to pixels, leaves a small gap between rows.
        recyclerView.addItemDecoration(RecycleViewDivider( activity,DividerItemDecoration.VERTICAL, DensityUtils.pt2px(activity!!,1f), mContext.resources.getColor(R.color.transparent)))
    }




    override fun  observableViewModel() {
        (viewModel.UserInvitedResult)?.observe((activity!!), object : Observer<BaseEntity<Any>> {
            override fun onChanged(result: BaseEntity<Any>?) {
                // Used only to tag the log line below.
                var   describe = if(mType==1)"用户 " else "商家"

                KLog.e("-----已邀请" +describe + GsonTool.toJsonStr(result))
                // Only resultCode 1 is handled, so any other code leaves the list unchanged, and a
                // null result throws.
                if (1 == result!!.resultCode) {
                   var inviteFriendsEntity =  GsonTool.getObjectByJson( result.data as String, InviteFriendsEntity::class.java) as InviteFriendsEntity
            
                    // Share the totals with the hosting activity for the tab titles
                    if( !TextUtils.isEmpty(inviteFriendsEntity.totalNormalUserCount) && !TextUtils.isEmpty(inviteFriendsEntity.totalMerchantCount)){
                        
                          var  peopleentity = PeopleEntity()
                          peopleentity.totalMerchantCount = inviteFriendsEntity!!.totalMerchantCount
                          peopleentity.totalPersonCount = inviteFriendsEntity!!.totalPersonCount
                          peopleentity.totalNormalUserCount = inviteFriendsEntity!!.totalNormalUserCount
                          EventBusTool.post(EventMessage<Any>(EventCode.SIMULTANEOUS_DISTRIBUTION,peopleentity))

                    }



                   // A page with fewer than 10 rows ends load-more. For example, 7 rows stop it,
                   // while exactly 10 leave it enabled for one more request.
                   if(inviteFriendsEntity!!.list.size<10){
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    // Page 1 replaces the adapter data, and any later page adds to it.
                    if (pageNo == 1) {
                        nearbyashopdapter?.setNewData(inviteFriendsEntity!!.list)

                    } else {
                        nearbyashopdapter?.addData(inviteFriendsEntity!!.list)
                    }
                    
                   
                }



            }
        })

    }



}
