/*
 * Shows a paged, pull-to-refresh list of evaluation records for the user id passed in the
 * launching Intent under USER_ID. The overridden list hooks supply the request URL and form body.
 * parserResponse turns each JSON response into EvaluationHistoryEntity_ objects, which are
 * appended to mDataList, or on refresh replace its contents. EvaluationHistoryAdapter shares that
 * list by reference, so setAdapter only has to create the adapter once and then call
 * notifyDataSetChanged. Each row shows a logo, name, content, time and two five-star ratings, and
 * llEnpty7 becomes visible whenever the list ends up empty.
 */
package com.lm.sgb.ui.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.framework.base.BaseNoCreateListActivity;
import com.framework.utils.JsonFormat;
import com.framework.utils.StringUtil;
import com.google.gson.Gson;
import com.lm.sgb.R;
import com.lm.sgb.app.Config;
import com.lm.sgb.app.entity.EvaluationHistoryEntity_;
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
 * Implements CancelAdapt, the AutoSize marker interface that turns off its screen adaptation for
 * this activity.
 */
public class EvaluationHistoryActivity_ extends BaseNoCreateListActivity implements CancelAdapt {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_history);
        // Injection must run after setContentView so the ids exist, and before initViewData so the
        // view fields are set for anything it calls.
        ButterKnife.inject(this);
        initViewData();
    }

    @Override
    protected void setAdapter() {
        // The adapter is built once, and only after rlvCommon has been injected; before that this
        // block does nothing. Later calls only refresh the adapter, since it reads mDataList
        // directly.
        if (evaluationHistoryAdapter == null && rlvCommon != null) {
            evaluationHistoryAdapter = new EvaluationHistoryAdapter(EvaluationHistoryActivity_.this, mDataList);
            rlvCommon.setAdapter(evaluationHistoryAdapter);
        }
        if (evaluationHistoryAdapter != null) {
            evaluationHistoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected List getDataList() {
        // Returns the same list object that the adapter reads.
        return mDataList;
    }

    @Override
    protected String getRequestUrl() {
        return Config.GetNeedEvaluateList;
    }

    @Override
    protected RequestBody getRequestParam() {
        // USER_ID is read from the launching Intent on every call; pageNo is the inherited
        // mCurPageIndex as text, so 3 becomes "3".
        RequestBody requestBody = new FormBody.Builder()
                .add("USER_ID", getIntent().getStringExtra("USER_ID"))
                .add("pageNo", mCurPageIndex + "")
                .build();
        return requestBody;
    }

    @Override
    protected RequestBody getRefreshRequestParam() {
        // A refresh always asks for page 1 and leaves mCurPageIndex at 1 for the next paged
        // request.
        mCurPageIndex = 1;
        RequestBody requestBody = new FormBody.Builder()
                .add("USER_ID", getIntent().getStringExtra("USER_ID"))
                .add("pageNo", mCurPageIndex + "")
                .build();
        return requestBody;
    }

    @Override
    protected void parseRequestListResult(String response) {
        // Paged results are appended. The check below looks at the whole list, not this page: with
        // 10 rows already shown and an empty next page, parserResponse shows llEnpty7, but this
        // check sees 10 and hides it again.
        mDataList.addAll(parserResponse(response));
        if (mDataList.size() == 0) {
            llEnpty7.setVisibility(View.VISIBLE);
        } else {
            llEnpty7.setVisibility(View.GONE);
        }
    }

    @Override
    protected void parseRefreshRequestListResult(String response) {
        Log.v("ssdvfg66ddb", JsonFormat.format(response));
        // Clearing before adding replaces the old rows and keeps the same list object that the
        // adapter holds.
        mDataList.clear();
        mDataList.addAll(parserResponse(response));
        if (mDataList.size() == 0) {
            llEnpty7.setVisibility(View.VISIBLE);
        } else {
            llEnpty7.setVisibility(View.GONE);
        }
    }

    /**
     * Row taps and long presses are ignored: this handler is empty, and the long-click one returns
     * false, leaving the event unconsumed.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Bound to the iv_left click by the view injector; it only closes the screen.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    /**
     * Assigned by ButterKnife.inject in onCreate; these fields are null before that call and after
     * the injector's reset.
     */
    PullToRefreshListView rlvCommon;
    LinearLayout llEnpty7;
    private EvaluationHistoryAdapter evaluationHistoryAdapter;

    /**
     * Parses a body of the form {"data": [ {...}, ... ]} with Gson, producing one entity per array
     * element. Null or empty input, a missing or empty data array, and malformed JSON all give an
     * empty list. It also sets llEnpty7 from this page's count, which the callers then overwrite
     * based on the full list.
     */
    public List<EvaluationHistoryEntity_> parserResponse(String response) {
        List<EvaluationHistoryEntity_> entities = new ArrayList<>();
        Gson gson = new Gson();
        if (StringUtil.isEmpty(response)) {
            return entities;
        }
        try {
            JSONObject jb = new JSONObject(response);
            JSONArray ja = jb.optJSONArray("data");
            // optJSONArray returns null instead of throwing when data is absent or is not an
            // array.
            if (ja == null || ja.length() == 0) {
                return entities;
            }
            // If an element is not a JSON object, optJSONObject returns null and toString throws;
            // the catch ends the loop, and the elements parsed before it are still returned.
            for (int i = 0; i < ja.length(); i++) {
                entities.add(gson.fromJson(ja.optJSONObject(i).toString(), EvaluationHistoryEntity_.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Needs llEnpty7 to be injected; the caller's own check right after decides the final
        // visibility.
        if (entities.size() == 0) {
            llEnpty7.setVisibility(View.VISIBLE);
        } else {
            llEnpty7.setVisibility(View.GONE);
        }
        return entities;
    }


    /**
     * Created with the activity and never reassigned. The adapter keeps this same reference, so
     * the list must only be changed in place.
     */
    private List<EvaluationHistoryEntity_> mDataList = new ArrayList<EvaluationHistoryEntity_>();

    @Override
    protected String getListTitle() {
        // Title text for the list screen, returned to the base class.
        return "评价";
    }

    /**
     * Inner, non-static adapter over a list handed in at construction. Here that list is the
     * activity's mDataList, so the row count follows every append or clear.
     */
    public class EvaluationHistoryAdapter extends BaseAdapter implements CancelAdapt {
        private IAdapterClickListener mListener;
        private Context mContext;
        private List<EvaluationHistoryEntity_> mDataList;

        public EvaluationHistoryAdapter(Context context, List<EvaluationHistoryEntity_> arrayList) {
            mContext = context;
            mDataList = arrayList;
        }

        @Override
        public int getCount() {
            // Counts the shared list, so an empty list gives zero rows while llEnpty7 is shown.
            return mDataList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Holds one row's views so that a recycled row skips the id lookups; the constructor fills
         * the fields through the generated ViewHolder injector.
         */
        class ViewHolder {
            TextView tvXjpd;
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
            ImageView star31;
            ImageView star32;
            ImageView star33;
            ImageView star34;
            ImageView star35;
            LinearLayout tvFwjn;
            LinearLayout tvFwsx;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }

        @Override
        public View getView(final int position, final View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            View view = convertView;
            // A new row is inflated with no parent and its holder is stored as the view's tag; a
            // recycled row gets its holder back from that tag.
            if (convertView == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluationhistory, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Every field of the row is set again on each call, because a recycled view still
            // shows the previous row's data. Glide loads the logo into the rounded image
            // asynchronously.
            Glide.with(mContext).load(mDataList.get(position).getSERVICE_LOGO_IMG()).into(holder.ivHead);
            holder.tvName.setText(mDataList.get(position).getSERVICE_NICKNAME());
            holder.tvContent.setText(mDataList.get(position).getNEED_EVALUATE_CONTENT());
            holder.tvTime.setText(mDataList.get(position).getCREATE_TIME());
            // Maps SERVICE_STAR to 1-5 full stars. The first matching range wins, so overlaps go
            // to the lower count: 1.05 gives 1 star, 1.2 gives 2, and 5.0 gives 5. A score of 0 or
            // less empties all five. A score of 5.1 or more matches no branch, and star1-star5 keep
            // the images they already had.
            if (0 < mDataList.get(position).getSERVICE_STAR() && mDataList.get(position).getSERVICE_STAR() < 1.1) {
                holder.star1.setImageResource(R.drawable.e_star_full);
                holder.star2.setImageResource(R.drawable.e_star_empty);
                holder.star3.setImageResource(R.drawable.e_star_empty);
                holder.star4.setImageResource(R.drawable.e_star_empty);
                holder.star5.setImageResource(R.drawable.e_star_empty);
            } else if (1 < mDataList.get(position).getSERVICE_STAR() && mDataList.get(position).getSERVICE_STAR() < 2.1) {
                holder.star1.setImageResource(R.drawable.e_star_full);
                holder.star2.setImageResource(R.drawable.e_star_full);
                holder.star3.setImageResource(R.drawable.e_star_empty);
                holder.star4.setImageResource(R.drawable.e_star_empty);
                holder.star5.setImageResource(R.drawable.e_star_empty);
            } else if (2 < mDataList.get(position).getSERVICE_STAR() && mDataList.get(position).getSERVICE_STAR() < 3.1) {
                holder.star1.setImageResource(R.drawable.e_star_full);
                holder.star2.setImageResource(R.drawable.e_star_full);
                holder.star3.setImageResource(R.drawable.e_star_full);
                holder.star4.setImageResource(R.drawable.e_star_empty);
                holder.star5.setImageResource(R.drawable.e_star_empty);
            } else if (3 < mDataList.get(position).getSERVICE_STAR() && mDataList.get(position).getSERVICE_STAR() < 4.1) {
                holder.star1.setImageResource(R.drawable.e_star_full);
                holder.star2.setImageResource(R.drawable.e_star_full);
                holder.star3.setImageResource(R.drawable.e_star_full);
                holder.star4.setImageResource(R.drawable.e_star_full);
                holder.star5.setImageResource(R.drawable.e_star_empty);
            } else if (4 < mDataList.get(position).getSERVICE_STAR() && mDataList.get(position).getSERVICE_STAR() < 5.1) {
                holder.star1.setImageResource(R.drawable.e_star_full);
                holder.star2.setImageResource(R.drawable.e_star_full);
                holder.star3.setImageResource(R.drawable.e_star_full);
                holder.star4.setImageResource(R.drawable.e_star_full);
                holder.star5.setImageResource(R.drawable.e_star_full);
            } else if (mDataList.get(position).getSERVICE_STAR() <= 0) {
                holder.star1.setImageResource(R.drawable.e_star_empty);
                holder.star2.setImageResource(R.drawable.e_star_empty);
                holder.star3.setImageResource(R.drawable.e_star_empty);
                holder.star4.setImageResource(R.drawable.e_star_empty);
                holder.star5.setImageResource(R.drawable.e_star_empty);
            }
            // Same mapping for NEED_EVALUATE_STAR on star11-star15, with the same overlaps, the same
            // empty stars at 0 or less and the same untouched images at 5.1 or more.
            if (0 < mDataList.get(position).getNEED_EVALUATE_STAR() && mDataList.get(position).getNEED_EVALUATE_STAR() < 1.1) {
                holder.star11.setImageResource(R.drawable.e_star_full);
                holder.star12.setImageResource(R.drawable.e_star_empty);
                holder.star13.setImageResource(R.drawable.e_star_empty);
                holder.star14.setImageResource(R.drawable.e_star_empty);
                holder.star15.setImageResource(R.drawable.e_star_empty);
            } else if (1 < mDataList.get(position).getNEED_EVALUATE_STAR() && mDataList.get(position).getNEED_EVALUATE_STAR() < 2.1) {
                holder.star11.setImageResource(R.drawable.e_star_full);
                holder.star12.setImageResource(R.drawable.e_star_full);
                holder.star13.setImageResource(R.drawable.e_star_empty);
                holder.star14.setImageResource(R.drawable.e_star_empty);
                holder.star15.setImageResource(R.drawable.e_star_empty);
            } else if (2 < mDataList.get(position).getNEED_EVALUATE_STAR() && mDataList.get(position).getNEED_EVALUATE_STAR() < 3.1) {
                holder.star11.setImageResource(R.drawable.e_star_full);
                holder.star12.setImageResource(R.drawable.e_star_full);
                holder.star13.setImageResource(R.drawable.e_star_full);
                holder.star14.setImageResource(R.drawable.e_star_empty);
                holder.star15.setImageResource(R.drawable.e_star_empty);
            } else if (3 < mDataList.get(position).getNEED_EVALUATE_STAR() && mDataList.get(position).getNEED_EVALUATE_STAR() < 4.1) {
                holder.star11.setImageResource(R.drawable.e_star_full);
                holder.star12.setImageResource(R.drawable.e_star_full);
                holder.star13.setImageResource(R.drawable.e_star_full);
                holder.star14.setImageResource(R.drawable.e_star_full);
                holder.star15.setImageResource(R.drawable.e_star_empty);
            } else if (4 < mDataList.get(position).getNEED_EVALUATE_STAR() && mDataList.get(position).getNEED_EVALUATE_STAR() < 5.1) {
                holder.star11.setImageResource(R.drawable.e_star_full);
                holder.star12.setImageResource(R.drawable.e_star_full);
                holder.star13.setImageResource(R.drawable.e_star_full);
                holder.star14.setImageResource(R.drawable.e_star_full);
                holder.star15.setImageResource(R.drawable.e_star_full);
            } else if (mDataList.get(position).getNEED_EVALUATE_STAR() <= 0) {
                holder.star11.setImageResource(R.drawable.e_star_empty);
                holder.star12.setImageResource(R.drawable.e_star_empty);
                holder.star13.setImageResource(R.drawable.e_star_empty);
                holder.star14.setImageResource(R.drawable.e_star_empty);
                holder.star15.setImageResource(R.drawable.e_star_empty);
            }
            // The score is turned into text by string concatenation, so its format follows the
            // getter's return type.
            holder.tvFwtd.setText(mDataList.get(position).getNEED_EVALUATE_STAR() + "");
            // Both layouts are hidden for every row, and the label text is set again each time.
            holder.tvFwjn.setVisibility(View.GONE);
            holder.tvFwsx.setVisibility(View.GONE);
            holder.tvXjpd.setText("星级评定：");
            return view;
        }
    }
}
