/*
 * Lists entries fetched by page from Config.UserStoreFlow, supplying the URL, form parameters,
 * parsing and adapter setup through overrides of BaseNoCreateListFragment. Both request bodies
 * send the session token and a page number. A plain result is appended to mDataList, while a
 * refresh result replaces its contents. setAdapter builds JiFenAdapter over that same list once,
 * then refreshes it and shows or hides the empty-state text.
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
import com.framework.utils.JsonFormat;
import com.framework.utils.StringUtil;
import com.google.gson.Gson;
import com.lm.sgb.R;
import com.lm.sgb.app.Config;
import com.lm.sgb.app.entity.JifenEntity;
import com.lm.sgb.ui.adpter.JiFenAdapter;
import com.lm.sgb.ui.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class IntegralSubsidiaryFragment extends BaseNoCreateListFragment {
    PullToRefreshListView rlvCommon;
    TextView kong;
    private List<JifenEntity> mDataList;
    private JiFenAdapter jiFenAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_integralsubsidiary, null);
        ButterKnife.inject(this, view);
        // mDataList is the one list shared by the adapter, getDataList and both parse methods; it
        // is only cleared and refilled, never replaced.
        mDataList = new ArrayList<>();
        initThisView(view);
        return view;
    }

    protected void initThisView(View rootView) {
        super.initView(rootView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


    }


    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        return false;
    }

    @Override
    protected void setAdapter() {
        // The adapter is created once over mDataList, so later parses appear after
        // notifyDataSetChanged without binding it again.
        if (mAdapter == null && rlvCommon != null) {
            mAdapter = new JiFenAdapter(getActivity(), mDataList);
            rlvCommon.setAdapter(mAdapter);
        }
        if (rlvCommon != null) {
            mAdapter.notifyDataSetChanged();
        }
        // An empty list shows the "~暂无订单" hint in kong; any entries hide it.
        if (mDataList != null && kong != null) {
            if (mDataList.size() == 0) {
                kong.setVisibility(View.VISIBLE);
                kong.setText("~暂无订单");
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
        return Config.UserStoreFlow;
    }

    @Override
    protected RequestBody getRequestParam() {
        return new FormBody.Builder().add("token", prefsHelper.getSessionId()).add("pageNo", "1").build();
    }

    @Override
    protected RequestBody getRefreshRequestParam() {
        // A refresh resets mCurPageIndex to 1 before building the form, so paging starts again
        // from the first page.
        mCurPageIndex = 1;
        return new FormBody.Builder().add("token", prefsHelper.getSessionId()).add("pageNo", mCurPageIndex + "").build();
    }

    @Override
    protected void parseRequestListResult(String response) {
        JsonFormat.i("resultresult", JsonFormat.format(response));
        // Appends, so a later page adds to what is already shown.
        mDataList.addAll(parserResponse(response));

    }

    @Override
    protected void parseRefreshRequestListResult(String response) {
        JsonFormat.i("onItemLongClick", JsonFormat.format(response));
        // Clearing first stops a refresh from duplicating entries already in the list.
        mDataList.clear();
        mDataList.addAll(parserResponse(response));

    }

    /**
     * Turns each object in the response's "data" array into a JifenEntity with Gson. A blank
     * string, a missing or empty array, or malformed JSON gives an empty list. An error partway
     * through keeps the entries read up to that point.
     */
    public List<JifenEntity> parserResponse(String json) {
        List<JifenEntity> list = new ArrayList<>();
        Gson gson = new Gson();
        if (StringUtil.isEmpty(json)) {
            return list;
        }
        try {
            JSONObject object = new JSONObject(json);
            //list
            JSONArray jsonArray = object.optJSONArray("data");
            if (jsonArray != null && jsonArray.length() != 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    list.add(gson.fromJson(jsonArray.optJSONObject(i).toString(), JifenEntity.class));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


}
