/*
 * Shows a paged list of evaluations for the service user whose id arrives in the SERVICE_USER_ID
 * intent extra. The activity fills in hooks of its list base class: each request posts that id
 * with the current page number. parserResponse turns the JSON reply into EvaluationHistoryEntity
 * objects, which are appended to mDataList for a further page and replace its contents on a
 * refresh. mDataList is a single list object shared with EvaluationHistoryAdapter, so setAdapter
 * only needs to notify the adapter after the list changes. Each row shows an avatar, nickname,
 * content and time plus four five-star ratings, three of them followed by a numeric score.
 */
package com.lm.sgb.ui.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.framework.base.BaseNoCreateListActivity;
import com.framework.utils.StringUtil;
import com.google.gson.Gson;
import com.lm.sgb.R;
import com.lm.sgb.app.Config;
import com.lm.sgb.app.entity.EvaluationHistoryEntity;
import com.lm.sgb.ui.adpter.IAdapterClickListener;
import com.lm.sgb.ui.pulltorefresh.PullToRefreshListView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 文件描述：评价记录界面
 */
public class EvaluationHistoryActivity extends BaseNoCreateListActivity implements CancelAdapt{

    /**
     * Package-private rather than private because the injector class in this package assigns it
     * directly. It stays null until ButterKnife.inject runs in onCreate.
     */
    PullToRefreshListView rlvCommon;

    /**
     * The adapter keeps this same reference, so the list has to be changed in place with clear and
     * addAll and never reassigned; otherwise the adapter would keep drawing the old list.
     */
    private List<EvaluationHistoryEntity> mDataList = new ArrayList<>();

    /**
     * Built once by setAdapter, the first time rlvCommon is available, and reused for every later
     * update.
     */
    private EvaluationHistoryAdapter evaluationHistoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before injection because the required views are looked up in
        // this layout and a missing one makes inject throw. Injection comes before initViewData so
        // that rlvCommon is already set by then.
        setContentView(R.layout.activity_evaluation_history);
        ButterKnife.inject(this);
        initViewData();
    }

    /**
     * The first call made while rlvCommon is set builds the adapter and attaches it to the list
     * view, and that call and every later one redraw the rows through notifyDataSetChanged. While
     * rlvCommon is still null, no adapter exists and the call does nothing.
     */
    @Override
    protected void setAdapter() {
        if (evaluationHistoryAdapter == null && rlvCommon != null) {
            evaluationHistoryAdapter = new EvaluationHistoryAdapter(this, mDataList);
            rlvCommon.setAdapter(evaluationHistoryAdapter);
        }
        if (evaluationHistoryAdapter != null) {
            evaluationHistoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the live mDataList itself, the same object the adapter reads, not a copy.
     */
    @Override
    protected List getDataList() {
        return mDataList;
    }

    @Override
    protected String getRequestUrl() {
        return Config.GetServiceEvaluateList;
    }

    /**
     * Posts the id from the intent extra and mCurPageIndex as text. The inherited index is not
     * changed here, so the page sent is whatever value it holds when this is called.
     */
    @Override
    protected RequestBody getRequestParam() {
        return new FormBody.Builder()
                .add("SERVICE_USER_ID", getIntent().getStringExtra("SERVICE_USER_ID"))
                .add("pageNo", mCurPageIndex + "")
                .build();
    }

    /**
     * Builds the same body as getRequestParam, but first resets mCurPageIndex to 1, so a refresh
     * always asks for page 1 and the shared index stays at 1 for the requests that follow.
     */
    @Override
    protected RequestBody getRefreshRequestParam() {
        mCurPageIndex = 1;
        return new FormBody.Builder()
                .add("SERVICE_USER_ID", getIntent().getStringExtra("SERVICE_USER_ID"))
                .add("pageNo", mCurPageIndex + "")
                .build();
    }

    /**
     * Appends the parsed page after the rows already held; an empty or unparsable reply adds
     * nothing and leaves the list as it was.
     */
    @Override
    protected void parseRequestListResult(String result) {
        mDataList.addAll(parserResponse(result));
    }

    /**
     * Clearing first makes a refresh replace every row, so an empty or unparsable reply leaves the
     * list empty.
     */
    @Override
    protected void parseRefreshRequestListResult(String result) {
        mDataList.clear();
        mDataList.addAll(parserResponse(result));
    }


    @Override
    protected String getListTitle() {
        return "评价";
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    /**
     * Returning false leaves the long press unconsumed.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        return false;
    }

    /**
     * Inner adapter that draws each row straight from the shared list by position. Being
     * non-static, it can only be created through an activity instance, as setAdapter does.
     */
    public class EvaluationHistoryAdapter extends BaseAdapter implements CancelAdapt {
        private Context mContext;
        /**
         * The same object as the activity's mDataList, so getCount and getView see every clear and
         * addAll made there.
         */
        private List<EvaluationHistoryEntity> mDataList;
        private IAdapterClickListener mListener;

        public EvaluationHistoryAdapter(Context mContext, List<EvaluationHistoryEntity> mDataList) {
            this.mContext = mContext;
            this.mDataList = mDataList;
        }

        /**
         * The row count is read from the shared list each time ListView asks, which is why
         * notifyDataSetChanged has to follow each change to mDataList.
         */
        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * Reuses the row view ListView passes back when there is one; otherwise it inflates a new
         * row and tags it with a new ViewHolder. Then it sets every view in the row from the entry
         * at position i.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            EvaluationHistoryAdapter.ViewHolder viewHolder = null;
            if (view == null) {
                // Inflating with a null parent means the layout_ parameters on the row layout's
                // root are not applied.
                view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluationhistory, null);
                viewHolder = new EvaluationHistoryAdapter.ViewHolder(view);
                // Storing the holder as the tag lets the else branch recover it from a recycled
                // row without looking the views up again.
                view.setTag(viewHolder);
            } else {
                // The cast assumes every recycled view came from this adapter with a ViewHolder
                // tag.
                viewHolder = (EvaluationHistoryAdapter.ViewHolder) view.getTag();
            }
            // Because the target is the recycled ImageView, Glide replaces any load still running
            // for the position that row showed before.
            Glide.with(mContext).load(mDataList.get(i).getNEED_LOGO_IMG()).into(viewHolder.ivHead);
            viewHolder.tvName.setText(mDataList.get(i).getNEED_NICKNAME());
            viewHolder.tvContent.setText(mDataList.get(i).getSERVICE_EVALUATE_CONTENT());
            viewHolder.tvTime.setText(mDataList.get(i).getCREATE_TIME());
            // Maps the value to filled stars by open ranges: (0, 1.1) gives one star, (1, 2.1)
            // two, and so on up to (4, 5.1), which gives five. The first matching range wins, so
            // 1.05 shows one star, and 2 skips the first range and shows two because 1 < 2 < 2.1.
            // Zero, negative values and values of 5.1 or more reach the last branch and show none.
            if (0 < mDataList.get(i).getNEED_EVALUATE_STAR() && mDataList.get(i).getNEED_EVALUATE_STAR() < 1.1) {
                viewHolder.star1.setImageResource(R.drawable.e_star_full);

                // The remaining stars are set to empty explicitly because a recycled row still
                // shows the stars of the entry it drew before.
                viewHolder.star2.setImageResource(R.drawable.e_star_empty);
                viewHolder.star3.setImageResource(R.drawable.e_star_empty);
                viewHolder.star4.setImageResource(R.drawable.e_star_empty);
                viewHolder.star5.setImageResource(R.drawable.e_star_empty);
            } else if (1 < mDataList.get(i).getNEED_EVALUATE_STAR() && mDataList.get(i).getNEED_EVALUATE_STAR() < 2.1) {
                viewHolder.star1.setImageResource(R.drawable.e_star_full);
                viewHolder.star2.setImageResource(R.drawable.e_star_full);

                viewHolder.star3.setImageResource(R.drawable.e_star_empty);
                viewHolder.star4.setImageResource(R.drawable.e_star_empty);
                viewHolder.star5.setImageResource(R.drawable.e_star_empty);
            } else if (2 < mDataList.get(i).getNEED_EVALUATE_STAR() && mDataList.get(i).getNEED_EVALUATE_STAR() < 3.1) {
                viewHolder.star1.setImageResource(R.drawable.e_star_full);
                viewHolder.star2.setImageResource(R.drawable.e_star_full);
                viewHolder.star3.setImageResource(R.drawable.e_star_full);

                viewHolder.star4.setImageResource(R.drawable.e_star_empty);
                viewHolder.star5.setImageResource(R.drawable.e_star_empty);
            } else if (3 < mDataList.get(i).getNEED_EVALUATE_STAR() && mDataList.get(i).getNEED_EVALUATE_STAR() < 4.1) {
                viewHolder.star1.setImageResource(R.drawable.e_star_full);
                viewHolder.star2.setImageResource(R.drawable.e_star_full);
                viewHolder.star3.setImageResource(R.drawable.e_star_full);
                viewHolder.star4.setImageResource(R.drawable.e_star_full);

                viewHolder.star5.setImageResource(R.drawable.e_star_empty);
            } else if (4 < mDataList.get(i).getNEED_EVALUATE_STAR() && mDataList.get(i).getNEED_EVALUATE_STAR() < 5.1) {
                viewHolder.star1.setImageResource(R.drawable.e_star_full);
                viewHolder.star2.setImageResource(R.drawable.e_star_full);
                viewHolder.star3.setImageResource(R.drawable.e_star_full);
                viewHolder.star4.setImageResource(R.drawable.e_star_full);
                viewHolder.star5.setImageResource(R.drawable.e_star_full);
            } else {
                // Outside every range all five stars are set empty, so nothing from a recycled row
                // stays visible.
                viewHolder.star1.setImageResource(R.drawable.e_star_empty);
                viewHolder.star2.setImageResource(R.drawable.e_star_empty);
                viewHolder.star3.setImageResource(R.drawable.e_star_empty);
                viewHolder.star4.setImageResource(R.drawable.e_star_empty);
                viewHolder.star5.setImageResource(R.drawable.e_star_empty);
            }

            // The same ranges drive star11 to star15 from getSERVICE_BEARING. For example, 3 fails
            // (0, 1.1) and (1, 2.1), matches (2, 3.1), fills star11 to star13 and empties star14
            // and star15.
            if (0 < mDataList.get(i).getSERVICE_BEARING() && mDataList.get(i).getSERVICE_BEARING() < 1.1) {
                viewHolder.star11.setImageResource(R.drawable.e_star_full);

                viewHolder.star12.setImageResource(R.drawable.e_star_empty);
                viewHolder.star13.setImageResource(R.drawable.e_star_empty);
                viewHolder.star14.setImageResource(R.drawable.e_star_empty);
                viewHolder.star15.setImageResource(R.drawable.e_star_empty);
            } else if (1 < mDataList.get(i).getSERVICE_BEARING() && mDataList.get(i).getSERVICE_BEARING() < 2.1) {
                viewHolder.star11.setImageResource(R.drawable.e_star_full);
                viewHolder.star12.setImageResource(R.drawable.e_star_full);

                viewHolder.star13.setImageResource(R.drawable.e_star_empty);
                viewHolder.star14.setImageResource(R.drawable.e_star_empty);
                viewHolder.star15.setImageResource(R.drawable.e_star_empty);
            } else if (2 < mDataList.get(i).getSERVICE_BEARING() && mDataList.get(i).getSERVICE_BEARING() < 3.1) {
                viewHolder.star11.setImageResource(R.drawable.e_star_full);
                viewHolder.star12.setImageResource(R.drawable.e_star_full);
                viewHolder.star13.setImageResource(R.drawable.e_star_full);

                viewHolder.star14.setImageResource(R.drawable.e_star_empty);
                viewHolder.star15.setImageResource(R.drawable.e_star_empty);
            } else if (3 < mDataList.get(i).getSERVICE_BEARING() && mDataList.get(i).getSERVICE_BEARING() < 4.1) {
                viewHolder.star11.setImageResource(R.drawable.e_star_full);
                viewHolder.star12.setImageResource(R.drawable.e_star_full);
                viewHolder.star13.setImageResource(R.drawable.e_star_full);
                viewHolder.star14.setImageResource(R.drawable.e_star_full);

                viewHolder.star15.setImageResource(R.drawable.e_star_empty);
            } else if (4 < mDataList.get(i).getSERVICE_BEARING() && mDataList.get(i).getSERVICE_BEARING() < 5.1) {
                viewHolder.star11.setImageResource(R.drawable.e_star_full);
                viewHolder.star12.setImageResource(R.drawable.e_star_full);
                viewHolder.star13.setImageResource(R.drawable.e_star_full);
                viewHolder.star14.setImageResource(R.drawable.e_star_full);
                viewHolder.star15.setImageResource(R.drawable.e_star_full);
            } else {
                viewHolder.star11.setImageResource(R.drawable.e_star_empty);
                viewHolder.star12.setImageResource(R.drawable.e_star_empty);
                viewHolder.star13.setImageResource(R.drawable.e_star_empty);
                viewHolder.star14.setImageResource(R.drawable.e_star_empty);
                viewHolder.star15.setImageResource(R.drawable.e_star_empty);
            }


            // getSERVICE_AGING drives star21 to star25 with the same ranges; 4.5 falls only in (4,
            // 5.1) and fills all five.
            if (0 < mDataList.get(i).getSERVICE_AGING() && mDataList.get(i).getSERVICE_AGING() < 1.1) {
                viewHolder.star21.setImageResource(R.drawable.e_star_full);

                viewHolder.star22.setImageResource(R.drawable.e_star_empty);
                viewHolder.star23.setImageResource(R.drawable.e_star_empty);
                viewHolder.star24.setImageResource(R.drawable.e_star_empty);
                viewHolder.star25.setImageResource(R.drawable.e_star_empty);
            } else if (1 < mDataList.get(i).getSERVICE_AGING() && mDataList.get(i).getSERVICE_AGING() < 2.1) {
                viewHolder.star21.setImageResource(R.drawable.e_star_full);
                viewHolder.star22.setImageResource(R.drawable.e_star_full);

                viewHolder.star23.setImageResource(R.drawable.e_star_empty);
                viewHolder.star24.setImageResource(R.drawable.e_star_empty);
                viewHolder.star25.setImageResource(R.drawable.e_star_empty);
            } else if (2 < mDataList.get(i).getSERVICE_AGING() && mDataList.get(i).getSERVICE_AGING() < 3.1) {
                viewHolder.star21.setImageResource(R.drawable.e_star_full);
                viewHolder.star22.setImageResource(R.drawable.e_star_full);
                viewHolder.star23.setImageResource(R.drawable.e_star_full);

                viewHolder.star24.setImageResource(R.drawable.e_star_empty);
                viewHolder.star25.setImageResource(R.drawable.e_star_empty);
            } else if (3 < mDataList.get(i).getSERVICE_AGING() && mDataList.get(i).getSERVICE_AGING() < 4.1) {
                viewHolder.star21.setImageResource(R.drawable.e_star_full);
                viewHolder.star22.setImageResource(R.drawable.e_star_full);
                viewHolder.star23.setImageResource(R.drawable.e_star_full);
                viewHolder.star24.setImageResource(R.drawable.e_star_full);

                viewHolder.star25.setImageResource(R.drawable.e_star_empty);
            } else if (4 < mDataList.get(i).getSERVICE_AGING() && mDataList.get(i).getSERVICE_AGING() < 5.1) {
                viewHolder.star21.setImageResource(R.drawable.e_star_full);
                viewHolder.star22.setImageResource(R.drawable.e_star_full);
                viewHolder.star23.setImageResource(R.drawable.e_star_full);
                viewHolder.star24.setImageResource(R.drawable.e_star_full);
                viewHolder.star25.setImageResource(R.drawable.e_star_full);
            } else {
                viewHolder.star21.setImageResource(R.drawable.e_star_empty);
                viewHolder.star22.setImageResource(R.drawable.e_star_empty);
                viewHolder.star23.setImageResource(R.drawable.e_star_empty);
                viewHolder.star24.setImageResource(R.drawable.e_star_empty);
                viewHolder.star25.setImageResource(R.drawable.e_star_empty);
            }

            // getSERVICE_SKILL drives star31 to star35 the same way; 0 matches no range because
            // each range excludes its lower end, so all five stay empty.
            if (0 < mDataList.get(i).getSERVICE_SKILL() && mDataList.get(i).getSERVICE_SKILL() < 1.1) {
                viewHolder.star31.setImageResource(R.drawable.e_star_full);

                viewHolder.star32.setImageResource(R.drawable.e_star_empty);
                viewHolder.star33.setImageResource(R.drawable.e_star_empty);
                viewHolder.star34.setImageResource(R.drawable.e_star_empty);
                viewHolder.star35.setImageResource(R.drawable.e_star_empty);
            } else if (1 < mDataList.get(i).getSERVICE_SKILL() && mDataList.get(i).getSERVICE_SKILL() < 2.1) {
                viewHolder.star31.setImageResource(R.drawable.e_star_full);
                viewHolder.star32.setImageResource(R.drawable.e_star_full);

                viewHolder.star33.setImageResource(R.drawable.e_star_empty);
                viewHolder.star34.setImageResource(R.drawable.e_star_empty);
                viewHolder.star35.setImageResource(R.drawable.e_star_empty);
            } else if (2 < mDataList.get(i).getSERVICE_SKILL() && mDataList.get(i).getSERVICE_SKILL() < 3.1) {
                viewHolder.star31.setImageResource(R.drawable.e_star_full);
                viewHolder.star32.setImageResource(R.drawable.e_star_full);
                viewHolder.star33.setImageResource(R.drawable.e_star_full);

                viewHolder.star34.setImageResource(R.drawable.e_star_empty);
                viewHolder.star35.setImageResource(R.drawable.e_star_empty);
            } else if (3 < mDataList.get(i).getSERVICE_SKILL() && mDataList.get(i).getSERVICE_SKILL() < 4.1) {
                viewHolder.star31.setImageResource(R.drawable.e_star_full);
                viewHolder.star32.setImageResource(R.drawable.e_star_full);
                viewHolder.star33.setImageResource(R.drawable.e_star_full);
                viewHolder.star34.setImageResource(R.drawable.e_star_full);

                viewHolder.star35.setImageResource(R.drawable.e_star_empty);
            } else if (4 < mDataList.get(i).getSERVICE_SKILL() && mDataList.get(i).getSERVICE_SKILL() < 5.1) {
                viewHolder.star31.setImageResource(R.drawable.e_star_full);
                viewHolder.star32.setImageResource(R.drawable.e_star_full);
                viewHolder.star33.setImageResource(R.drawable.e_star_full);
                viewHolder.star34.setImageResource(R.drawable.e_star_full);
                viewHolder.star35.setImageResource(R.drawable.e_star_full);
            } else {
                viewHolder.star31.setImageResource(R.drawable.e_star_empty);
                viewHolder.star32.setImageResource(R.drawable.e_star_empty);
                viewHolder.star33.setImageResource(R.drawable.e_star_empty);
                viewHolder.star34.setImageResource(R.drawable.e_star_empty);
                viewHolder.star35.setImageResource(R.drawable.e_star_empty);
            }

            // Each label is the value's string form with ".0" appended, so an integer score of 4
            // reads 4.0. The getNEED_EVALUATE_STAR row has no label.
            viewHolder.tvFwtd.setText(mDataList.get(i).getSERVICE_BEARING() + ".0");
            viewHolder.tvFwsx.setText(mDataList.get(i).getSERVICE_AGING() + ".0");
            viewHolder.tvFwjn.setText(mDataList.get(i).getSERVICE_SKILL() + ".0");
            return view;
        }

        /**
         * Holds the row's child views so getView can set them without a lookup on each call. The
         * fields are package-private so the injector in this package can assign them.
         */
        class ViewHolder {
            TextView tvContent;
            TextView tvTime;

            RoundedImageView ivHead;
            TextView tvName;

            ImageView star1;
            ImageView star2;
            ImageView star3;
            ImageView star4;
            ImageView star5;

            ImageView star11;
            ImageView star12;
            ImageView star13;
            ImageView star14;
            ImageView star15;

            TextView tvFwtd;

            ImageView star21;
            ImageView star22;
            ImageView star23;
            ImageView star24;
            ImageView star25;

            TextView tvFwsx;

            ImageView star31;
            ImageView star32;
            ImageView star33;
            ImageView star34;
            ImageView star35;

            TextView tvFwjn;

            /**
             * Runs only when getView inflates a new row; recycled rows reuse the holder found in
             * the view's tag.
             */
            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }

    }

    /**
     * Turns a reply shaped like {"data": [ ... ]} into entities, one per array element and in
     * array order. It always returns a new list and never null: the list is empty for an empty
     * reply, for a missing or empty data array, or for text that is not a JSON object.
     */
    public List<EvaluationHistoryEntity> parserResponse(String result) {
        List<EvaluationHistoryEntity> lists = new ArrayList<>();
        Gson gson = new Gson();
        if (StringUtil.isEmpty(result)) {
            return lists;
        }

        try {
            JSONObject json = new JSONObject(result);
            // optJSONArray returns null rather than throwing when data is absent or not an array,
            // and the check below turns that into an empty result.
            JSONArray object = json.optJSONArray("data");
            if (null == object || object.length() == 0) {
                return lists;
            }
            for (int i = 0; i < object.length(); i++) {
                // Each element is turned back into text and given to Gson, which fills the
                // entity's fields from the element's keys. An element that is not an object makes
                // optJSONObject return null, and the toString call then throws.
                EvaluationHistoryEntity entity = gson.fromJson(object.optJSONObject(i).toString(), EvaluationHistoryEntity.class);
                lists.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lists;
    }

    /**
     * Called by the click listener the injector sets on tv_back; it closes this screen.
     */
    public void onViewClicked() {
        finish();
    }
}
