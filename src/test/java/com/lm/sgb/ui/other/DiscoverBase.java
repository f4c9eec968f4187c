package com.lm.sgb.ui.other;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lm.sgb.ui.main.HomeBase;

import org.junit.Before;

import sgb.lm.com.commonlib.base.app.BaseApp;
import sgb.lm.com.commonlib.entity.LocationInfo;

/** Helpers of the discover screens' tests: taps on list rows and titles, the texts of list rows. */
public abstract class DiscoverBase extends HomeBase {

    /** These screens are reached from home, which has stored where the user is (the location stand-in's fix) by then. */
    @Before
    public void located() {
        BaseApp.Companion.LocationInfo(new Gson().toJson(new LocationInfo("116.403963", "39.915119", "北京市", "东城区", "北京市", "北京市东城区东长安街", "110101")));
    }

    /** Taps a view as a finger does: the nearest view from it up that handles a click gets it. */
    protected static void tap(View v) {
        for (View at = v; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at.hasOnClickListeners()) {
                at.performClick();
                return;
            }
        }
        throw new AssertionError("nothing handles a tap on " + v);
    }

    /** Lays a list out on a tall screen, so that each of its rows is bound. */
    protected static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** The row at an adapter position of a laid-out list. */
    protected static View row(RecyclerView list, int position) {
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }
}
