/*
 * Issues the network calls behind the house detail screen, and each call reports back through a
 * StringObserver that the caller supplies. Only getDetailInfo builds its own request, posting the
 * parameter map as a body to the house query endpoint. The shop, collection, access-record and
 * comment calls pass their arguments straight to NetPublicTool. Nothing is cached or transformed
 * here, so parsing the response strings is left to the observer.
 */
package com.lm.sgb.house.detail;

import com.framework.http.NetPublicTool;
import com.framework.http.StringObserver;
import com.framework.http.service.ServiceManager;
import com.lm.sgb.app.Config;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import sgb.lm.com.commonlib.base.repository.IRemoteDataSource;
import sgb.lm.com.commonlib.http.service.NetTool;

public class DetailHousesRemoteDataSource implements IRemoteDataSource {
    private ServiceManager serviceManager;

    public DetailHousesRemoteDataSource(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    public void getDetailInfo(HashMap<String, String> params, final StringObserver observer) {
        // The request runs and is disposed on the io scheduler, while the observer's callbacks run
        // on the Android main thread, so the observer may update the UI directly.
        serviceManager.getApiService()
                .post(Config.GET_HOUSEQUERYHOUSE , NetTool.INSTANCE.getBody(params))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getShopInfo(String houseId, final StringObserver observer) {
        NetPublicTool.INSTANCE.getMyShopInfo(houseId, observer);
    }

    public void collectGoods(String goodsId, String userId, boolean isCollection, StringObserver stringObserver) {
        NetPublicTool.INSTANCE.collectGoods(goodsId,userId,isCollection,stringObserver);
    }

    public void getaddAccessRecord(String houseId, String userId, StringObserver stringObserver) {
        NetPublicTool.INSTANCE.getaddAccessRecord(houseId, userId, stringObserver);
    }

    public void getComment(String houseId, StringObserver stringObserver) {
        NetPublicTool.INSTANCE.getComment(houseId,stringObserver);
    }
}
