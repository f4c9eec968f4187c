/*
 * Forwards each release-screen request to the shared NetPublicTool instance, passing the caller's
 * observer through so the response lands in the caller's callback. The view model reaches this
 * class through the release repository, and no response is handled here. Most methods pass their
 * arguments on unchanged; the shop-info and financial-info calls first assemble extra request
 * data.
 */
package com.lm.sgb.ui.release;

import com.framework.http.NetPublicTool;
import com.framework.http.StringBodyObserver;
import com.framework.http.StringObserver;
import com.framework.http.service.ServiceManager;
import com.lm.sgb.app.MyApplication;

import java.util.HashMap;

import sgb.lm.com.commonlib.base.repository.IRemoteDataSource;

public class ReleaseRemoteDataSource implements IRemoteDataSource {

    private ServiceManager serviceManager;

    public ReleaseRemoteDataSource(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }


    public void ItemQueryInterface(String Id,StringObserver runnable) {
        NetPublicTool.INSTANCE.ItemQueryInterface(Id,runnable);
    }

    public void financeAddFinance(HashMap<String, Object> paramMap, int type, StringObserver runnable) {
        NetPublicTool.INSTANCE.financeAddFinance(paramMap, type, runnable);
    }

    /**
     * Unlike most calls here, the result goes to a StringBodyObserver, whose success callback
     * receives a parsed BaseEntity instead of raw JSON.
     */
    public void getReleaseHouse(int type, HashMap<String, String> hashMap, StringBodyObserver runnable) {
        NetPublicTool.INSTANCE.getReleaseHouse(type, hashMap, runnable);
    }

    public void financeQueryRangeName(StringObserver runnable) {
        NetPublicTool.INSTANCE.financeQueryRangeName(runnable);
    }

    public void housePayTypeListAll(StringObserver runnable) {
        NetPublicTool.INSTANCE.housePayTypeListAll(runnable);
    }

    public void getSelectList(StringObserver runnable) {
        NetPublicTool.INSTANCE.getSelectList(runnable);
    }

    public void getProvideDetail(String goodsCode, StringObserver runnable) {
        NetPublicTool.INSTANCE.getProvideDetail(goodsCode, runnable);
    }

    public void goodsDelete(String id, StringObserver runnable) {
        NetPublicTool.INSTANCE.goodsDelete(id, runnable);
    }

    public void goodsOffline(String id, String isMarketable, StringObserver runnable) {
        NetPublicTool.INSTANCE.goodsOffline(id, isMarketable, runnable);
    }

    public void getUploadProduct(String id, int type, StringObserver runnable) {
        NetPublicTool.INSTANCE.getUploadProduct(id, type, runnable);
    }

    public void getListSecondaryNearbyData(int sortSign, String keyword, StringObserver runnable) {
        NetPublicTool.INSTANCE.getListSecondaryNearbyData(sortSign, keyword, runnable);
    }

    public void getUserShopInfo(StringObserver runnable) {
        // The seller id is read from the app-wide preferences on every call, so the request uses
        // whichever seller is stored at that moment rather than an argument.
        NetPublicTool.INSTANCE.getMyShopInfo(MyApplication.getPrefsHelper().getSellerId(), runnable);
    }

    public void getHouseseDetail(String id,String sign, StringObserver runnable) {
        NetPublicTool.INSTANCE.getHouseseDetail(id,sign, runnable);
    }

    /**
     * Wraps the two identifiers into a string map under the keys id and financeCode, the form the
     * network call takes, and reports through a body observer that receives a parsed BaseEntity.
     */
    public void getfinancialInfo(String id, String financeCode, StringBodyObserver runnable) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("financeCode", financeCode);
        NetPublicTool.INSTANCE.getfinancialInfo(map, runnable);
    }
}
