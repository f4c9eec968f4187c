/*
 * Shows a paged list of bills, where an integer type from the arguments picks the side and state.
 * Types 1 and 2 query by payment state, while 3 and 4 query by receivable state for the stored
 * seller id. Each row nests a list of its costs, and its action button either opens order
 * submission or, for type 3, sends a modify request through the view model. Replies come back
 * through LiveData: page 1 replaces the rows, later pages append, and a failure steps the page
 * counter back. Pull to refresh resets the page to 1, and load-more advances it.
 */
package com.lm.sgb.ui.main.mine.bill.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.utils.CommonTool;
import com.lm.sgb.BaseJavaFragment;
import com.lm.sgb.R;
import com.lm.sgb.entity.houses.BillingDetailsilsEntity;
import com.lm.sgb.luckpan.utils.GlideUtil;
import com.lm.sgb.ui.life.order.submit.SubmitHousesOrderActivity;
import com.lm.sgb.ui.main.mine.bill.BillingDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;

import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils;
import sgb.lm.com.commonlib.widget.other.RecycleViewDivider;

public class MyBillListFragment extends BaseJavaFragment<MyBillListViewModel, MyBillListRepository>  implements OnRefreshListener, OnRefreshLoadMoreListener {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    private BaseQuickAdapter adapter;
    /**
     * The 1-based page sent with each query: onRefresh resets it to 1, onLoadMore raises it, and a
     * failed query lowers it again.
     */
    private int page=1;
    /**
     * Read once from the arguments, it selects labels, query fields and click behavior. A missing
     * key reads as 0, which matches no label case and queries as paymentState 1.
     */
    private int type;
    /**
     * Row index of the last bill sent for cancellation. It is -1 until the first cancel and keeps
     * its value after the row is removed.
     */
    private int Cancelposition=-1;

    public MyBillListFragment() {
    }

    /**
     * Stores the bundle as arguments, and initJetView reads its int "type".
     */
    public MyBillListFragment(Bundle bundle) {
        setArguments(bundle);
    }

    @Override
    public MyBillListViewModel initViewModel() {
        return new MyBillListViewModel(repository);
    }

    @Override
    public MyBillListRepository initRepository() {
        return new MyBillListRepository(new MyBillListRemoteDataSource(serviceManager),new MyBillListLocalDataSource(prefsHelper));
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_bill_list_fragment;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void initJetView() {
        super.initJetView();
        // getArguments is null for an instance built with the no-argument constructor and no
        // setArguments call, so the bundle must be set before the view is built.
        type=getArguments().getInt("type");
        // The adapter is created here, so this must run before initJetListener attaches its child
        // click listener to it.
        setrecyclerView();
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    private void setrecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, DensityUtils.pt2px(mContext, 20.0F), getResources().getColor(R.color.qzf3)));
        recyclerView.setAdapter(adapter = new BaseQuickAdapter<BillingDetailsilsEntity, BaseViewHolder>(R.layout.item_billl) {
            @Override
            protected void convert(BaseViewHolder helper, BillingDetailsilsEntity item) {

                // Each bill row holds its own vertical list of cost lines, and a fresh adapter
                // over item.costList is built on every bind.
                RecyclerView view = (RecyclerView) helper.getView(R.id.item_cost_rv);
                view.setLayoutManager(new LinearLayoutManager(mContext));
                view.setClickable(false);
                view.setAdapter(new BaseQuickAdapter<BillingDetailsilsEntity.CostListBean,BaseViewHolder>(R.layout.item_cost,item.costList) {
                    @Override
                    protected void convert(BaseViewHolder helper, BillingDetailsilsEntity.CostListBean item) {
                        // Each cost line shows its name and its price formatted by bigDecimalMoney
                        // after a currency sign.
                        helper.setText(R.id.item_cost_name,item.costName)
                                .setGone(R.id.view_dotted_line,true)
                                .setText(R.id.item_cost_price,"¥ "+CommonTool.INSTANCE.bigDecimalMoney(item.costPrice));
                    }
                });
                // Forward touches on the nested cost list to the bill row so the row stays clickable
                view.setOnTouchListener((view1, motionEvent) -> helper.getView(R.id.bill_ll).onTouchEvent(motionEvent));
                // picture may hold several comma-separated paths, and only the first is loaded:
                // "a.jpg,b.jpg" loads "a.jpg". An empty value starts no load.
                if (!TextUtils.isEmpty(item.picture)){
                    GlideUtil.Fillet(R.drawable.bill_avatar_bg,mContext,(item.picture).split(",")[0],(ImageView) helper.getView(R.id.bill_avatar));
                }
                // An empty sum shows "0.00". Both clickable children are registered so that the
                // child click listener in initJetListener receives them.
                helper.setText(R.id.item_bill_title,item.title)
                        .setText(R.id.bill_total_money,TextUtils.isEmpty(item.sum)?"0.00":CommonTool.INSTANCE.bigDecimalMoney(item.sum))
                        .setTextColor(R.id.item_bill_status,getResources().getColor(R.color.qz1E))
                        .setTextColor(R.id.bill_total_money,getResources().getColor(R.color.qz1E))
                        .addOnClickListener(R.id.Go_signing)
                        .addOnClickListener(R.id.bill_ll);
                // Type picks the status text and the action button. Types 2 and 4 hide the button,
                // type 1 gives it the label the click handler compares against, and type 3 gives
                // it another label and its own styling. Other values set no status text.
                switch (type){
                    case 1:
                        helper.setText(R.id.item_bill_status,"待支付")
                                .setText(R.id.Go_signing,"去付款");
                        break;
                    case 2:
                        helper.setText(R.id.item_bill_status,"已支付")
                                .setGone(R.id.Go_signing,false);
                        break;
                    case 3:
                        helper.setText(R.id.item_bill_status,"待收款")
                                .setText(R.id.Go_signing,"撤销账单")
                                .setTextColor(R.id.Go_signing,mContext.getResources().getColor(R.color.qz1E))
                                .setBackgroundRes(R.id.Go_signing, R.drawable.switch_custom_track_on);
                        break;
                    case 4:
                        helper.setText(R.id.item_bill_status,"已收款");
                        helper.setGone(R.id.Go_signing,false);
                        break;
                }
            }
        });

    }

    @Override
    public void initJetListener() {
        super.initJetListener();
        // One bundle is shared by every click and cleared before each use, so extras from the
        // previous navigation do not carry over.
        Bundle bundle = new Bundle();
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            BillingDetailsilsEntity item= (BillingDetailsilsEntity) adapter.getItem(position);
            switch (view.getId()){
                case R.id.bill_ll:
                    bundle.clear();
                    bundle.putInt("type",type);
                    bundle.putSerializable("data",item);
                    bundle.putString("billCode",item.billCode);
                    // Receivable types 3 and 4 also pass the seller id and take State from
                    // receivablesState, while the other types take it from paymentState.
                    if (type==3||type==4){
                        bundle.putString("sellerId",item.sellerId);
                        bundle.putString("State",item.receivablesState);
                    }else {
                        bundle.putString("State",item.paymentState);
                    }
                    toNextPageArgument(mContext, BillingDetailsActivity.class,bundle);
                    break;
                case R.id.Go_signing:
                    TextView textView= (TextView) view;
                    // The action is chosen by the button's text rather than by type. Only the
                    // type-1 label opens order submission, and any other visible label sends the
                    // modify request.
                    if (textView.getText().equals("去付款")){
                        bundle.clear();
                        bundle.putInt("whereComeIn",1);
                        bundle.putSerializable("data",item);
                        toNextPageArgument(mContext, SubmitHousesOrderActivity.class,bundle);
                    }else {
                        // Remembered so the modifyBillResult observer knows which row to remove
                        // once the request succeeds.
                        Cancelposition=position;
                        HashMap<String,String>map=new HashMap<>();
                        map.put("billCode",item.billCode);
                        // The request carries only the bill code and storeDelete set to N.
                        map.put("storeDelete","N");
                        viewModel.modifyPayment(map);
                    }
                    break;
            }
        });

    }

    @Override
    public void initJetData() {
        super.initJetData();
        getbillListdata();
    }

    private void getbillListdata() {
        HashMap<String, String> map = new HashMap<>();
        // Types above 2 are the receivable side and need the stored seller id. If it is empty, no
        // request is sent and neither a result nor a failure reaches the observers.
        if (type>2){
            if (TextUtils.isEmpty(prefsHelper.getSellerId())){
                return;
            }
            map.put("page", String.valueOf(page));
            map.put("sellerId", prefsHelper.getSellerId());
            // Type 3 sends receivablesState 2 and type 4 sends 1. On the payment side, type 1
            // sends paymentState 2 and any other type sends 1.
            map.put("receivablesState", String.valueOf((type==3)?2:1));
        }else {
            map.put("page", String.valueOf(page));
            map.put("paymentState", String.valueOf((type==1)?2:1));
        }
        viewModel.queryPending(mContext,map);
    }

    @Override
    public void observableViewModel() {
        super.observableViewModel();
        viewModel.billingdetailsResult.observe(this, billingDetailsilsEntities -> {
            // Page 1 replaces the whole list, so a refresh drops earlier pages, while later pages
            // are appended.
            if (page==1){
                // An empty first page installs the empty-state view before the empty data set is
                // applied.
                if (billingDetailsilsEntities.size()==0){
                    CommonTool.INSTANCE.setemptyView(getActivity(),R.drawable.null_bill_imag,adapter,"暂无账单",false);
                }
                adapter.setNewData(billingDetailsilsEntities);
            }else {
                adapter.addData(billingDetailsilsEntities);
            }
            // Fewer than 10 rows is taken as the last page. A page of 7 stops further load-more,
            // while exactly 10 leaves it enabled even if nothing follows.
            if (billingDetailsilsEntities.size()<10){
                refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
            }
        });
        viewModel.modifyBillResult.observe(this,baseEntity -> {
            // Removes the row recorded at click time, so the list must not change between the
            // click and the reply.
            if (Cancelposition!=-1)adapter.remove(Cancelposition);
        });
        // A failed load-more steps the page back, so the next load-more asks for the same page.
        viewModel.queryFailed.observe(this, throwable -> {
            if (page>1) page-=1;
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request so that getbillListdata sends the next page
        // number.
        page+=1;
        getbillListdata();
        // The loading indicator is closed right after the request is sent, not when the reply
        // arrives.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts from page 1, whose result replaces the adapter data.
        page=1;
        getbillListdata();
        refreshLayout.finishRefresh();
    }
}
