/*
 * Shows balance-detail entries from Config.UsercashflowGetList, like the other balance fragment,
 * but every request also carries TYPE=2. Its overrides give the base list fragment the URL, the
 * request bodies, the shared mDataList, and the parse and display steps. The parse methods append
 * to or replace mDataList. setAdapter wraps that same list in one adapter per view, refreshes it,
 * and toggles the kong empty text.
 */
package com.lm.sgb.ui.activity.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.framework.base.BaseNoCreateListFragment;
import com.framework.utils.StringUtil;
import com.google.gson.Gson;
import com.lm.sgb.R;
import com.lm.sgb.app.Config;
import com.lm.sgb.app.entity.BalanceDetailEntity;
import com.lm.sgb.ui.adpter.BalanceDetailAdapter;
import com.lm.sgb.ui.adpter.IAdapterClickListener;
import com.lm.sgb.ui.custom.TipsLayout;
import com.lm.sgb.ui.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class BalanceDetailFragment_2 extends BaseNoCreateListFragment implements IAdapterClickListener {

    private BalanceDetailAdapter mAdapter;
    private List<BalanceDetailEntity> mDataList;
    PullToRefreshListView rlvCommon;
    TipsLayout tlLoading;
    TextView kong;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_balancedetail, null);
        ButterKnife.inject(this, view);
        // Each new view gets a fresh list, and the adapter is cleared here rather than on destroy.
        // This makes setAdapter build a new adapter bound to the new list view and the new list.
        mDataList = new ArrayList<BalanceDetailEntity>();
        mAdapter = null;
        initThisView(view);
        return view;
    }

    protected void initThisView(View view) {
        super.initView(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    protected void setAdapter() {
        // The adapter is built once per view, on the first call where the list view exists. Later calls
        // only notify.
        if (mAdapter == null) {
            if (rlvCommon != null) {
                mAdapter = new BalanceDetailAdapter(getActivity(), mDataList);
                rlvCommon.setAdapter(mAdapter);
            }
        }
        // When rlvCommon is non-null, mAdapter was set just above, so the notify cannot hit a null
        // adapter.
        if (rlvCommon != null)
            mAdapter.notifyDataSetChanged();
        // The empty-state text is shown for zero rows and hidden otherwise.
        if (mDataList != null && kong != null) {
            if (mDataList.size() == 0) {
                kong.setVisibility(View.VISIBLE);
                kong.setText("~暂无余额明细");
            } else {
                kong.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected List getDataList() {
        return mDataList;
    }


    @Override
    protected String getRequestUrl() {
        return Config.UsercashflowGetList;
    }

    @Override
    protected RequestBody getRequestParam() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", prefsHelper.getSessionId());
        builder.add("pageNo", "1");
        // TYPE=2 is the only request field not sent by the other balance fragment, and the refresh
        // body repeats it.
        builder.add("TYPE","2");
        return builder.build();
    }

    @Override
    protected RequestBody getRefreshRequestParam() {
        // Setting the inherited page counter to 1 keeps it matched to the page this refresh
        // requests.
        mCurPageIndex = 1;
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", prefsHelper.getSessionId());
        builder.add("pageNo", "" + mCurPageIndex);
        builder.add("TYPE","2");
        return builder.build();
    }

    @Override
    protected void parseRequestListResult(String response) {
        // Appends to the rows already held; the refresh variant clears first, so it replaces them.
        mDataList.addAll(parserResponse(response));
    }

    @Override
    protected void parseRefreshRequestListResult(String response) {
        mDataList.clear();
        mDataList.addAll(parserResponse(response));
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        return false;
    }

    @Override
    public void adapterClick(int i, int i1) {

    }

    /**
     * An empty string or a missing or empty "data" array yields an empty list. Each element is
     * converted with Gson, and any exception keeps only the entries converted before it.
     */
    public List<BalanceDetailEntity> parserResponse(String json) {
        List<BalanceDetailEntity> dataList = new ArrayList<BalanceDetailEntity>();

        Gson gson = new Gson();
        if (StringUtil.isEmpty(json)) {
            return dataList;
        }
        try {
            JSONObject jo = new JSONObject(json);
            JSONArray listPagers = jo.optJSONArray("data");
            if (listPagers == null || listPagers.length() == 0) {
                return dataList;
            }
            for (int i = 0; i < listPagers.length(); i++) {
                BalanceDetailEntity entity = gson.fromJson(listPagers.optJSONObject(i)
                        .toString(), BalanceDetailEntity.class);
                dataList.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataList;
    }
}
