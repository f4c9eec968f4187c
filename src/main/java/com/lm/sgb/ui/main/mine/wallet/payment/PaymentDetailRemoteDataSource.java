/*
 * Posts the wallet cash-flow requests through RetrofitClient.getInstance(), sending the caller's
 * map unchanged and passing the raw response to the given StringObserver. Paging and the entry to
 * remove are expressed only in that map.
 */
package com.lm.sgb.ui.main.mine.wallet.payment;

import com.framework.http.RetrofitClient;
import com.framework.http.StringObserver;
import com.framework.http.service.ServiceManager;
import com.lm.sgb.app.Config;

import java.util.HashMap;

import sgb.lm.com.commonlib.base.repository.IRemoteDataSource;

/**
 * Wallet cash-flow requests: one page of the balance detail list, and removing one entry.
 */
public class PaymentDetailRemoteDataSource implements IRemoteDataSource {
    private ServiceManager serviceManager;

    public PaymentDetailRemoteDataSource(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    /**
     * The page and its size are whatever keys the caller puts in the map.
     */
    public void getBalanceList(HashMap<String, String> map, StringObserver observer) {
        RetrofitClient.getInstance().post(Config.UsercashflowGetList, map, observer);
    }

    /**
     * The entry to remove is named only by the map's contents.
     */
    public void getdel(HashMap<String, String> map, StringObserver observer) {
        RetrofitClient.getInstance().post(Config.APP_USERCASHFLOW_REMOVE, map, observer);
    }
}
