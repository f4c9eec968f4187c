/*
 * Fills the route map for the "app" group with a single entry that opens GetCouponActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lm.sgb.ui.activity.home.GetCouponActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the mixed-case path while the RouteMeta stores it lowercased; putting a
    // key that already exists replaces its earlier entry.
    atlas.put("/app/GetCouponActivity", RouteMeta.build(RouteType.ACTIVITY, GetCouponActivity.class, "/app/getcouponactivity", "app", null, -1, -2147483648));
  }
}
