/*
 * Repository for provided orders that builds the list request parameters and reads the session
 * token. It hands the network work to the remote source and the token lookup to the local source.
 * Other order actions do not pass through it: the view model calls the remote source directly.
 */
package com.lm.sgb.ui.order.provide;

import com.framework.http.StringObserver;

import java.util.HashMap;

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth;

public class OrderProvideRepository extends BaseRepositoryBoth<OrderProvideRemoteDataSource, OrderProvideLocalDataSource> {
    public OrderProvideRepository(OrderProvideRemoteDataSource remoteDataSource, OrderProvideLocalDataSource localDataSource) {
        super(remoteDataSource, localDataSource);
    }

    public void getDataList(int type, int currentPage, StringObserver observer) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(currentPage));
        // pageSize is always sent as 10; the type goes both into the map and to the remote source,
        // where it picks the endpoint.
        map.put("pageSize", "10");
        map.put("type", String.valueOf(type));
        getRemoteDataSource().getListData(type,map,observer);
    }

    public String getSessionId() {
        return getLocalDataSource().getUserSessionId();
    }
}
