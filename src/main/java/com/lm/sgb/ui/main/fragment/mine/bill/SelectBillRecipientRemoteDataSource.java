/*
 * Acts as the repository's remote side. It keeps the ServiceManager it is given and forwards each
 * bill search, with bill type, name, page number and observer, to NetPublicTool's shared instance,
 * which reports the response to that observer.
 */
package com.lm.sgb.ui.main.fragment.mine.bill;

import com.framework.http.NetPublicTool;
import com.framework.http.StringBodyObserver;
import com.framework.http.service.ServiceManager;

import sgb.lm.com.commonlib.base.repository.IRemoteDataSource;

/**
 * des:远程数据
 */
class SelectBillRecipientRemoteDataSource implements IRemoteDataSource {

    private ServiceManager serviceManager;

    public SelectBillRecipientRemoteDataSource(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    /**
     * 账单搜索
     */
    public void modifyPayment(String billType,String name,  int pageNo, StringBodyObserver observer) {
        NetPublicTool.INSTANCE.modifyPayment(billType,name, pageNo, observer);
    }

}
