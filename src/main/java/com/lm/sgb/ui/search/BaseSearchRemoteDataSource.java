/*
 * Remote side of the search repository, issuing the card, order, friend, shop and hot-search
 * network requests. The four map-based methods turn the map into a request body via NetTool and
 * post it to an endpoint through the shared ServiceManager API. They run the call on the io
 * scheduler and deliver results to the given observer on the Android main thread. The remaining
 * methods hand their arguments straight to NetPublicTool, which performs the request itself. The
 * only state is the ServiceManager passed in at construction.
 */
package com.lm.sgb.ui.search;

import com.framework.http.NetPublicTool;
import com.framework.http.StringBodyObserver;
import com.framework.http.StringObserver;
import com.framework.http.service.ServiceManager;
import com.lm.sgb.app.Config;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import sgb.lm.com.commonlib.base.repository.IRemoteDataSource;
import sgb.lm.com.commonlib.http.service.NetTool;

public class BaseSearchRemoteDataSource implements IRemoteDataSource {
    private ServiceManager serviceManager;

    public BaseSearchRemoteDataSource(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    /**
     * 功能描述：获取会员卡列表
     */
    public void getCardList(HashMap<String, String> map, Observer observer) {
        // Order of operators matters: subscribeOn puts the HTTP call on io, unsubscribeOn does the
        // same for disposal, and observeOn makes the observer's callbacks run on the main thread
        // so they may touch UI directly.
        serviceManager.getApiService()
                .post(Config.CARD_GET_LIST, NetTool.INSTANCE.getBody(map))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 功能描述：我的订单
     */
    public void getMyOrder(HashMap<String, String> map, StringBodyObserver observer) {
        // This endpoint path is written inline instead of coming from Config; the same io and
        // main-thread scheduling applies.
        serviceManager.getApiService()
                .post("app/goodsOrder/searchByUser", NetTool.INSTANCE.getBody(map))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 功能描述：搜索好友
     */
    public void searchList(HashMap<String, String> map, StringBodyObserver observer) {
        serviceManager.getApiService()
                .post(Config.APP_COLLEAGUE_SEARCHLIST, NetTool.INSTANCE.getBody(map))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 功能描述：添加好友
     */
    public void addMessage(HashMap<String, String> map, StringBodyObserver observer) {
        serviceManager.getApiService()
                .post(Config.APP_ADDCOLLEAGUEMESSAGE_ADD, NetTool.INSTANCE.getBody(map))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 功能描述：商家
     */
    public void searchShopList(String areaId, int pageNo, String sort, String key, StringObserver observable) {
        // Same NetPublicTool call as searchLife, with the sign argument fixed to an empty string,
        // so shop and life searches share one request.
        NetPublicTool.INSTANCE.getLifeSearch(areaId, pageNo, sort, key, "", observable);
    }

    /**
     * 功能描述：商家商品
     */
    public void searchShopGoodsList(String shopId, String firstTypeId, String key, StringObserver observable) {
        NetPublicTool.INSTANCE.searchShopGoodsList(shopId, firstTypeId, key, observable);
    }

    /**
     * 功能描述：查询热门搜索
     */
    public void findFindHot(StringBodyObserver observer) {
        NetPublicTool.INSTANCE.findFindHot(observer);
    }

    /**
     * Exposes the sign parameter that searchShopList fixes to empty; threading here is left to
     * NetPublicTool.
     */
    public void searchLife(String areaId, int pageNo, String sort, String key, String sign, StringObserver observer) {
        NetPublicTool.INSTANCE.getLifeSearch(areaId, pageNo, sort, key, sign, observer);
    }
    /**
     * 功能描述：查询客户商家列表
     */
    public void findSellerAll(HashMap<String, String> map, StringObserver observer) {
        // Called by the ViewModel straight on this source, because the repository has no matching
        // wrapper.
        NetPublicTool.INSTANCE.findSellerAll(map, observer);
    }


}
