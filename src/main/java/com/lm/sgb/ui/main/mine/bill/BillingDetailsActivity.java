/*
 * initJetData builds the query from the intent extras, leaves out empty values, and picks the
 * seller or the payer side. viewModel.BillingDetailsdata then fetches the bills, and the
 * billingdetailsResult observer replaces the adapter's list with each reply. Each row binds its
 * own nested cost list, a total and a paid or unpaid label.
 */
package com.lm.sgb.ui.main.mine.bill;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.utils.CommonTool;
import com.lm.sgb.BaseJavaActivity;
import com.lm.sgb.R;
import com.lm.sgb.entity.houses.BillingDetailsilsEntity;

import java.util.HashMap;

/**
 * 账单详情：按调用方传入的 billCode、orderCode，以及付款方的 userId 或收款方的 sellerId 和对应的 "State"
 * 查询账单，列出每张账单的费用明细和合计。
 */
public class BillingDetailsActivity extends BaseJavaActivity<BillingDetailsViewModel, BillingDetailsRepository> {
    /**
     * Assigned in initJetView; the observer writes into it, so the view must be built before
     * results arrive.
     */
    private BaseQuickAdapter<BillingDetailsilsEntity, BaseViewHolder> adapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_billing_details;
    }

    @Override
    public BillingDetailsRepository initRepository() {
        // The remote source uses serviceManager and the local source uses prefsHelper.
        return new BillingDetailsRepository(new BillingDetailsRemoteDataSource(serviceManager), new BillingDetailsLocalDataSource(prefsHelper));
    }

    @Override
    public BillingDetailsViewModel initViewModel() {
        return new BillingDetailsViewModel(repository);
    }

    @Override
    public void initJetView() {
        setStatusBarColor(findViewById(R.id.tool_bar), true);
        RecyclerView recyclerView = findViewById(R.id.billing_details_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new BaseQuickAdapter<BillingDetailsilsEntity, BaseViewHolder>(R.layout.item_billl) {
            @Override
            protected void convert(BaseViewHolder helper, BillingDetailsilsEntity item) {
                RecyclerView costs = helper.getView(R.id.item_cost_rv);
                // Every bind gives the row's nested list a new layout manager and a new adapter
                // over item.costList.
                costs.setLayoutManager(new LinearLayoutManager(mContext));
                costs.setAdapter(new BaseQuickAdapter<BillingDetailsilsEntity.CostListBean, BaseViewHolder>(R.layout.item_cost, item.costList) {
                    @Override
                    protected void convert(BaseViewHolder holder, BillingDetailsilsEntity.CostListBean cost) {
                        holder.setText(R.id.item_cost_name, cost.costName)
                                .setText(R.id.item_cost_price, "¥ " + CommonTool.INSTANCE.bigDecimalMoney(cost.costPrice));
                    }
                });
                // paymentState wins when it is non-empty. Example: paymentState "" with
                // receivablesState "1" shows 已支付, and any other value, null included, shows 待支付.
                String state = TextUtils.isEmpty(item.paymentState) ? item.receivablesState : item.paymentState;
                // An empty sum shows "0.00" directly instead of going through bigDecimalMoney.
                helper.setText(R.id.item_bill_title, item.title + "\n" + item.billStarttime + "至" + item.billEndtime)
                        .setText(R.id.bill_total_money, TextUtils.isEmpty(item.sum) ? "0.00" : CommonTool.INSTANCE.bigDecimalMoney(item.sum))
                        .setText(R.id.item_bill_status, "1".equals(state) ? "已支付" : "待支付")
                        .setGone(R.id.Go_signing, false);
            }
        });
    }

    @Override
    public void setTitleData() {
        ((android.widget.TextView) findViewById(R.id.base_title)).setText("账单详情");
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
    }

    @Override
    public void initJetData() {
        // Without extras an empty Bundle is used, so every getString returns null and put skips
        // it.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        HashMap<String, String> request = new HashMap<>();
        put(request, "billCode", extras.getString("billCode"));
        put(request, "orderCode", extras.getString("orderCode"));
        // The same "State" extra becomes receivablesState on the seller side or paymentState on
        // the payer side.
        if (!TextUtils.isEmpty(extras.getString("sellerId"))) {
            put(request, "sellerId", extras.getString("sellerId"));
            put(request, "receivablesState", extras.getString("State"));
        } else {
            put(request, "userId", extras.getString("userId"));
            put(request, "paymentState", extras.getString("State"));
        }
        viewModel.BillingDetailsdata(this, request);
    }

    @Override
    public void observableViewModel() {
        // Each reply replaces the whole list rather than appending to it.
        viewModel.billingdetailsResult.observe(this, list -> adapter.setNewData(list));
    }

    /**
     * Null or empty values are left out of the map, so the server never receives empty keys.
     */
    private static void put(HashMap<String, String> map, String key, String value) {
        if (!TextUtils.isEmpty(value)) map.put(key, value);
    }
}
