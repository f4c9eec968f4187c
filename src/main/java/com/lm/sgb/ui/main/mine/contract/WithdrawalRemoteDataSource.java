/*
 * Remote data source for rent withdrawal and contract ordering. Each of its six methods forwards
 * its arguments to the shared NetPublicTool singleton and reports back only through the observer
 * passed in. The reason, renew-contract and pay-order queries take a StringBodyObserver, while the
 * withdrawal submission and the two order calls take a plain StringObserver.
 */
package com.lm.sgb.ui.main.mine.contract;

import com.framework.http.NetPublicTool;
import com.framework.http.StringBodyObserver;
import com.framework.http.StringObserver;
import com.framework.http.service.ServiceManager;

import java.util.HashMap;

import sgb.lm.com.commonlib.base.repository.IRemoteDataSource;

public class WithdrawalRemoteDataSource implements IRemoteDataSource {

    private ServiceManager serviceManager;

    public WithdrawalRemoteDataSource(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    //查询退租原因
    public void queryReason(HashMap<String, String> body, StringBodyObserver stringObserver) {
        NetPublicTool.INSTANCE.queryReason(body, stringObserver);
    }

    //退租时候的续约合同
    public void queryRenewContract(HashMap<String, String> body, String ContractId, StringBodyObserver stringObserver
    ) {
        NetPublicTool.INSTANCE.queryRenewContract(body, ContractId, stringObserver);
    }

    //退租提交
    public void ModifyStatus(HashMap<String, String> body, String ContractId, StringObserver stringObserver) {
        // Withdrawal submission goes through NetPublicTool's addSigningContract, which takes the
        // contract id first and the body second, the reverse of the argument order used by
        // queryRenewContract above.
        NetPublicTool.INSTANCE.addSigningContract(ContractId, body, stringObserver);
    }

    //合同续约/完成/新签下单
    public void PayOrder(HashMap<String, String> body, int PayType, StringBodyObserver stringObserver
    ) {
        // PayType is not passed on to the request; WithdrawalViewModel uses it only to choose how
        // to parse the reply.
        NetPublicTool.INSTANCE.PayOrder(body, stringObserver);

    }

    //APP房屋签约下单
    public void getSigninganOrder(HashMap<String, String> body, StringObserver stringObserver
    ) {
        NetPublicTool.INSTANCE.getSigninganOrder(body, stringObserver);

    }

    //金融合约下单
    public void addFinancialContracts(HashMap<String, String> body, StringObserver stringObserver
    ) {
        NetPublicTool.INSTANCE.addFinancialContracts(body, stringObserver);

    }
}
