/*
 * Shows a pageable, deletable list of cash-flow entries for one type taken from its arguments.
 * Pull-to-refresh and load-more change the view model's page number and call getDataList. The
 * observers then finish the refresh UI, replace or append rows, and roll the page back after a
 * failed load-more. A long press opens a confirm dialog whose confirm button deletes that entry,
 * and a successful response removes its row.
 */
package com.lm.sgb.ui.main.mine.wallet.payment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.framework.utils.CommonTool;
import com.framework.utils.GsonTool;
import com.lm.sgb.BaseJavaFragment;
import com.lm.sgb.R;
import com.lm.sgb.entity.mine.PaymentEntity;
import com.lm.sgb.ui.main.mine.wallet.detail.ExpensesActivity;
import com.lm.sgb.widget.dialog.TTSHDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;

import sgb.lm.com.commonlib.entity.BaseEntity;

public class PaymentFragment extends BaseJavaFragment<PaymentDetailViewModel, PaymentDetailRepository> {
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    private int mType;
    private PaymentAdapter paymentAdapter;
    private PaymentEntity item;
    private int position = -1;
    private TTSHDialog ttshDialog;

    public PaymentFragment() {
    }

    /**
     * The type lives in the arguments bundle, which survives recreation through the no-argument
     * constructor above.
     */
    public PaymentFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    @Override
    public PaymentDetailViewModel initViewModel() {
        return new PaymentDetailViewModel(repository);
    }

    @Override
    public PaymentDetailRepository initRepository() {
        return new PaymentDetailRepository(new PaymentDetailRemoteDataSource(serviceManager), new PaymentDetailLocalDataSource(prefsHelper));
    }

    @Override
    public void initJetView() {
        mType = getArguments().getInt("type");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        paymentAdapter = new PaymentAdapter(new ArrayList<PaymentEntity>(), 1);
        paymentAdapter.bindToRecyclerView(recyclerView);
        CommonTool.INSTANCE.setemptyView(getActivity(), R.drawable.null_bill_imag, paymentAdapter, "暂无明细记录", false);
    }

    @Override
    public void initJetData() {
        loadBalanceData();
        initDialog("您确定删除此条流水记录吗?");
    }

    private void initDialog(String message) {
        // Confirm reads item, so it relies on the long-press listener having set item first; any
        // button closes the dialog.
        ttshDialog = CommonTool.INSTANCE.getNormalDialog(getActivity(), message, view -> {
            if (view.getId() == R.id.btn_dialog_confirm) {
                viewModel.getdel(item.usercashflowId);
            }
            ttshDialog.dismiss();
        });
    }

    @Override
    public void initJetListener() {
        refreshLayout.setOnRefreshListener(refresh -> {
            // Refresh always restarts at page 1, so the next result replaces the list instead of
            // being appended.
            viewModel.mCurrentPage = 1;
            loadBalanceData();
        });
        refreshLayout.setOnLoadMoreListener(refresh -> {
            // The page is advanced before loading; if that load fails, the refresh-state observer
            // steps it back, so 2 becomes 3 and then returns to 2.
            viewModel.mCurrentPage++;
            loadBalanceData();
        });
        paymentAdapter.setOnItemClickListener((adapter, view, position) -> {
            TextView tvtag = view.findViewById(R.id.tv_tag);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", (Serializable) paymentAdapter.getData().get(position));
            bundle.putString("titleTip", tvtag.getText().toString());
            toNextPageArgument(getContext(), ExpensesActivity.class, bundle);
        });
        // Records the pressed position and entity for the dialog and the delete observer;
        // returning true consumes the long press.
        paymentAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            this.position = position;
            item = (PaymentEntity) adapter.getItem(position);
            ttshDialog.show();
            return true;
        });
    }

    private void loadBalanceData() {
        viewModel.getDataList(mType);
    }

    @Override
    public void observableViewModel() {
        viewModel.delState.observe(this, s -> {
            BaseEntity result = GsonTool.getResult(s);
            if (result.resultCode == 1) {
                // Only the last long-pressed row is removed, and only when the server reports code
                // 1.
                if (position != -1) {
                    paymentAdapter.remove(position);
                }
            }
        });
        viewModel.refreshState.observe(this, refreshState -> {
            if (refreshState.type == 1) {
                refreshLayout.finishRefresh(200);
            } else {
                refreshLayout.finishLoadMore(200, refreshState.successful, refreshState.noMoreData);
                // Undoes the increment made by the load-more listener, so a retry asks for the
                // same page.
                if (!refreshState.successful) viewModel.mCurrentPage--;
            }

        });
        viewModel.balanceList.observe(this, listData -> {
            // An empty result leaves the current rows untouched and only reinstalls the
            // placeholder.
            if (listData.size() == 0) {
                CommonTool.INSTANCE.setemptyView(getActivity(), R.drawable.null_bill_imag, paymentAdapter, "暂无明细记录", false);
                return;
            }
            // Page 1 replaces the rows and any later page appends them, relying on mCurrentPage
            // still matching the page just loaded.
            if (viewModel.mCurrentPage == 1) {
                paymentAdapter.setNewData(listData);
            } else {
                paymentAdapter.addData(listData);
            }
        });
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public int setLayoutId() {
        return R.layout.view_refresh_ry_margin_top;
    }

    @Override
    public void NolazyLoad() {
        // Fetches with whatever page mCurrentPage holds, without changing it.
        viewModel.getDataList(mType);
    }
}
