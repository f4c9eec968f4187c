/*
 * Turns paging and deletion arguments into string request bodies and hands them to the remote
 * source along with the caller's observer. It also exposes the session token from the local
 * source.
 */
package com.lm.sgb.ui.main.mine.wallet.payment;

import com.framework.http.StringObserver;

import java.util.HashMap;

import sgb.lm.com.commonlib.base.repository.BaseRepositoryBoth;

public class PaymentDetailRepository extends BaseRepositoryBoth<PaymentDetailRemoteDataSource, PaymentDetailLocalDataSource> {
    public PaymentDetailRepository(PaymentDetailRemoteDataSource remoteDataSource, PaymentDetailLocalDataSource localDataSource) {
        super(remoteDataSource, localDataSource);
    }


    public String getSessionId() {
        return getLocalDataSource().getUserSessionId();
    }

    public void getBalanceList(int currentPage, int type, StringObserver observer) {
        HashMap<String, String> body = new HashMap<>();
        body.put("pageNo", String.valueOf(currentPage));
        // Type 0 means no filter, so the key is left out. For example, page 3 with type 0 sends
        // only pageNo="3", while type 2 also adds type="2".
        if (type != 0) {
            body.put("type", String.valueOf(type));
        }
        getRemoteDataSource().getBalanceList(body, observer);
    }

    //删除流水
    public void getdel(String usercashflowId, StringObserver observer) {
        HashMap<String, String> body = new HashMap<>();
        body.put("usercashflowId", usercashflowId);
        getRemoteDataSource().getdel(body, observer);
    }
}
