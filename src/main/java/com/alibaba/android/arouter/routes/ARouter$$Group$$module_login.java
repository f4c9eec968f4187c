/*
 * Adds the module_login group's only route, a path to LoginActivity, into whatever map the caller
 * passes to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lm.module_login.ui.login.LoginActivity;

import java.util.Map;

public class ARouter$$Group$$module_login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The caller owns the atlas and it is changed in place, with nothing returned; the key is
    // mixed case, but the RouteMeta holds the lowercased path.
    atlas.put("/module_login/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/module_login/loginactivity", "module_login", null, -1, -2147483648));
  }
}
