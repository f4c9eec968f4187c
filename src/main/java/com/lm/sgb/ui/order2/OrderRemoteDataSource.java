/*
 * Fetches the banner list as an RxJava Flowable through the API service held by a ServiceManager.
 * getBanner is the only request here, and OrderRepository wraps its stream in Result values.
 */
package com.lm.sgb.ui.order2;

import com.framework.http.ErrorKt;
import com.framework.http.service.ServiceManager;
import com.lm.sgb.entity.BannerEntity;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import sgb.lm.com.commonlib.base.repository.IRemoteDataSource;
import sgb.lm.com.commonlib.entity.BaseEntity;
import sgb.lm.com.commonlib.http.service.NetTool;
import sgb.lm.com.commonlib.tools.RxSchedulers;

class OrderRemoteDataSource implements IRemoteDataSource {

    private ServiceManager serviceManager;

    public OrderRemoteDataSource(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }



    public Flowable<BaseEntity<List<BannerEntity>>> getBanner() {
        HashMap<String, String> parmMap = new HashMap<>();
        // The request body holds one fixed pair, position=index, turned into a request body by
        // NetTool.getBody.
        parmMap.put("position", "index");
        // subscribeOn puts the call itself on the IO scheduler; the first observeOn runs the
        // global error handler on the UI scheduler, and the second moves whatever follows back to
        // IO.
        return serviceManager.getApiService().getBannerList(NetTool.INSTANCE.getBody(parmMap))
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .compose(ErrorKt.globalHandleError())
                .observeOn(RxSchedulers.INSTANCE.getIo())
                .subscribeOn(RxSchedulers.INSTANCE.getIo());
    }


}
