/*
 * Repository for the search screens, joining the remote and local sources held by
 * BaseRepositoryBoth. Most methods forward their arguments and observer unchanged to the remote
 * source. getCardList is the exception: it builds the request map itself and adds the session
 * token taken from the local source. The ViewModel supplies every observer, so results travel from
 * the remote source straight back to it.
 */
package com.lm.sgb.ui.search;

import com.framework.http.StringBodyObserver;
import com.framework.http.StringObserver;

import io.reactivex.Observer;

import java.util.HashMap;

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth;

public class BaseSearchRepository extends BaseRepositoryBoth<BaseSearchRemoteDataSource, BaseSearchLocalDataSource> {
    public BaseSearchRepository(BaseSearchRemoteDataSource remoteDataSource, BaseSearchLocalDataSource localDataSource) {
        super(remoteDataSource, localDataSource);
    }

    /**
     * Delegates to the local source, which reads the token from BaseApp on each call.
     */
    public String getSessionId() {
        return getLocalDataSource().getSessionId();
    }

    /**
     * 功能描述：获取会员卡列表
     */
    public void getCardList(int currentPage, int showCount, String name, Observer observable) {
        // Example: page 2, showCount 10 and name "gold" give token, pageNo "2", showCount "10" and
        // title "gold"; a null name is still put into the map as a null value.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", getSessionId());
        map.put("pageNo", String.valueOf(currentPage));
        map.put("showCount", String.valueOf(showCount));
        map.put("title", name);
        getRemoteDataSource().getCardList(map, observable);
    }

    /**
     * 功能描述：我的订单
     */
    public void getMyOrder(HashMap<String, String> map, StringBodyObserver observable) {
        // Caller-built maps pass through as is; unlike getCardList, these map-based methods add no
        // token here.
        getRemoteDataSource().getMyOrder(map, observable);
    }

    /**
     * 功能描述：搜索好友
     */
    public void searchList(HashMap<String, String> map, StringBodyObserver observable) {
        getRemoteDataSource().searchList(map, observable);
    }

    /**
     * 功能描述：添加好友
     */
    public void addMessage(HashMap<String, String> map, StringBodyObserver observable) {
        getRemoteDataSource().addMessage(map, observable);
    }

    /**
     * 功能描述：查询热门搜索
     */
    public void findFindHot(StringBodyObserver observable) {
        getRemoteDataSource().findFindHot(observable);
    }

    /**
     * 功能描述：商家
     */
    public void searchShopList(String areaId, int pageNo, String sort, String key, StringObserver observable) {
        // The page number is forwarded as an int; the remote source passes it on to NetPublicTool
        // unchanged.
        getRemoteDataSource().searchShopList(areaId, pageNo, sort, key, observable);
    }
    /**
     * 功能描述：商家商品
     */
    public void searchShopGoodsList(String shopId, String firstTypeId, String key, StringObserver observable) {
        getRemoteDataSource().searchShopGoodsList(shopId, firstTypeId, key, observable);
    }

    /**
     * 功能描述：搜索生活服务
     */
    public void searchLife(String areaId, int pageNo, String sort, String key, String sign, StringObserver observer) {
        getRemoteDataSource().searchLife(areaId, pageNo, sort, key, sign, observer);
    }
}
