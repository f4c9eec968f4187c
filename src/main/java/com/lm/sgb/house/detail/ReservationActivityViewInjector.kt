/*
 * Wires three views of ReservationActivity so that a click passes the clicked view to
 * onViewClicked, which branches on its id.
 */
package com.lm.sgb.house.detail

import butterknife.ButterKnife
import com.lm.sgb.R

object `ReservationActivity$$ViewInjector` {

    @JvmStatic
    fun inject(finder: ButterKnife.Finder, activity: ReservationActivity, source: Any) {
        // Each required view gets the same forwarding listener.
        var view = finder.findRequiredView(source, 2131297634, "method 'onViewClicked'")
        view.setOnClickListener { v -> activity.onViewClicked(v) }
        view = finder.findRequiredView(source, R.id.reservation_time, "method 'onViewClicked'")
        view.setOnClickListener { v -> activity.onViewClicked(v) }
        view = finder.findRequiredView(source, 2131296620, "method 'onViewClicked'")
        view.setOnClickListener { v -> activity.onViewClicked(v) }
    }


    /**
     * Empty, so no listeners are cleared.
     */
    @JvmStatic
    fun reset(activity: ReservationActivity) {
    }
}
