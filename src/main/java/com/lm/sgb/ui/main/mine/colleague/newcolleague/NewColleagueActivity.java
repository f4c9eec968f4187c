/*
 * Shows a paged list of incoming contact requests with agree and refuse buttons, plus a search
 * entry that opens AddBuddyActivity. initJetData requests page pageNo through the view model.
 * NewsSuccess delivers that page, which replaces the list on page 1 and is appended otherwise. A
 * successful agree or refuse on actionSuccess resets to page 1 and reloads. pageNo is shared by
 * the refresh listeners, the request and the observer, so it must be set before initJetData runs.
 */
package com.lm.sgb.ui.main.mine.colleague.newcolleague;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.framework.utils.CommonTool;
import com.framework.utils.GsonTool;
import com.lm.sgb.BaseJavaActivity;
import com.lm.sgb.R;
import com.lm.sgb.entity.ColleagueEntity;
import com.lm.sgb.ui.life.AddBuddyActivity;
import com.lm.sgb.ui.main.mine.colleague.ColleagueAdapter;
import com.lm.sgb.ui.main.mine.colleague.ColleagueRemoteDataSource;
import com.lm.sgb.ui.main.mine.colleague.ColleagueRepository;
import com.lm.sgb.ui.main.mine.colleague.ColleagueViewModel;
import com.lm.sgb.ui.main.mine.colleague.ColleaugeLocalDataSource;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import sgb.lm.com.commonlib.widget.jptabbar.DensityUtils;
import sgb.lm.com.commonlib.widget.other.RecycleViewDivider;

public class NewColleagueActivity extends BaseJavaActivity<ColleagueViewModel, ColleagueRepository> {

    TextView baseTitle;

    Toolbar toolbar;

    LinearLayout ll_add_colleague;

    RecyclerView ryBase;
    SmartRefreshLayout refreshLayout;
    View tool_provide_split_line;

    EditText et_content;

    private ColleagueAdapter colleagueAdapter;
    /**
     * Read again when the response arrives, so its value at that moment decides between replacing
     * and appending.
     */
    private int pageNo = 1;

    @Override
    public void initJetView() {
        setStatusBarColor(toolbar, true);
        tool_provide_split_line.setVisibility(View.GONE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(0);
        }
        baseTitle.setText("新的联系人");

        ryBase.setLayoutManager(new LinearLayoutManager(this));
        ryBase.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtils.dp2px(this, 1), ContextCompat.getColor(this, R.color.colorEB)));
        ryBase.setNestedScrollingEnabled(false);
        // Type 2, like any value other than 1, makes the adapter show the state label and the
        // agree and refuse buttons.
        colleagueAdapter = new ColleagueAdapter(new ArrayList<>(), 2);

        colleagueAdapter.bindToRecyclerView(ryBase);
        CommonTool commonTool = CommonTool.INSTANCE;
        // The empty view with this text shows whenever the adapter has no rows.
        commonTool.setemptyView(this, R.drawable.null_contact_imag, colleagueAdapter, "暂无联系人添加记录", false);
    }

    @Override
    public void initJetData() {
        viewModel.getaddcolleaguemessage(String.valueOf(pageNo));
    }

    @Override
    public void initJetListener() {
        //搜索添加联系人
        ll_add_colleague.setOnClickListener(it -> {
            toAdd();
        });

        et_content.setOnClickListener(it -> {
            toAdd();
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Reset before the request so it asks for page 1 and the response replaces the list.
            // The refresh indicator stops at once rather than when the response arrives.
            pageNo = 1;
            initJetData();
            refreshLayout.finishRefresh();
            refreshLayout.resetNoMoreData();
        });
        refreshLayout.setOnLoadMoreListener((refreshLayout -> {
            // Incremented before the request, so from page 1 the next load asks for page 2 and its
            // rows are appended.
            pageNo++;
            initJetData();
            refreshLayout.finishLoadMore();
        }));

        // Any child click that is not btn_agree is treated as refuse. The adapter registers clicks
        // only for the two buttons.
        colleagueAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ColleagueEntity item = (ColleagueEntity) adapter.getItem(position);
            if (view.getId() == R.id.btn_agree) {
                viewModel.getagree(item.addcolleaguemessageId);
            } else {
                viewModel.getrefuse(item.addcolleaguemessageId);
            }
        });
    }

    private void toAdd() {
        toNextPageArgument(this, AddBuddyActivity.class, new Bundle());
    }


    @Override
    public int setLayoutId() {
        return R.layout.activity_new_colleague;
    }

    @Override
    public ColleagueViewModel initViewModel() {
        return new ColleagueViewModel(new ColleagueRepository(new ColleagueRemoteDataSource(serviceManager), new ColleaugeLocalDataSource(prefsHelper)));
    }

    @Override
    public void observableViewModel() {
        viewModel.NewsSuccess.observe(this, result -> {
            // NewsSuccess is posted whatever the resultCode, and data is cast to String here.
            List<ColleagueEntity> orderList = GsonTool.getListByJson((String) result.data, ColleagueEntity.class);
            // A page with fewer than 10 rows is treated as the last one. For example, 7 rows
            // disables load-more until a refresh clears the flag.
            if (orderList.size() < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (pageNo == 1) {
                colleagueAdapter.setNewData(orderList);
            } else {
                colleagueAdapter.addData(orderList);
            }
        });
        // A successful agree or refuse reloads the list from the first page.
        viewModel.actionSuccess.observe(this, result -> {
            if (result.resultCode == 1) {
                pageNo = 1;
                // Clearing the no-more-data flag lets load-more work again on the reloaded list.
                refreshLayout.resetNoMoreData();
                initJetData();
            }
        });
    }

    /**
     * Only the back layout is wired to this handler, through the view injector.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.backLayout) {
            finish();
        }
    }

}
