/*
 * Remote data source for the contract list screen, with three calls: query contract details, amend
 * a contract and cancel a rent withdrawal. Each forwards its body and observer unchanged to the
 * shared NetPublicTool singleton and returns nothing. The query takes a StringBodyObserver, while
 * the other two take a plain StringObserver that receives the response text.
 */
package com.lm.sgb.ui.main.mine.contract;

import com.framework.http.NetPublicTool;
import com.framework.http.StringBodyObserver;
import com.framework.http.StringObserver;
import com.framework.http.service.ServiceManager;

import java.util.HashMap;

import sgb.lm.com.commonlib.base.repository.IRemoteDataSource;

public class MyContractRemoteDataSource implements IRemoteDataSource {

    private ServiceManager serviceManager;

    public MyContractRemoteDataSource(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    //查询我的合约详情
    public void queryContractDetails(HashMap<String, String> body, StringBodyObserver stringObserver) {
        NetPublicTool.INSTANCE.queryContractDetails(body, stringObserver);

    }

    //修改合同信息
    public void amendmentContract(HashMap<String, String> body, StringObserver stringObserver) {
        // The caller receives the unparsed response string; MyContractViewModel parses it and
        // checks resultCode itself.
        NetPublicTool.INSTANCE.amendmentContract(body, stringObserver);

    }

    //取消退租
    public void ModifyBill(HashMap<String, String> body, StringObserver stringObserver) {

        NetPublicTool.INSTANCE.ModifyBill(body, stringObserver);
    }
}
