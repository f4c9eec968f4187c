/*
 * Remote data source for orders on the provider side: one method builds its own list request, and
 * the rest pass their arguments straight to the shared network helper. The list call posts the
 * parameter map as a request body, runs the call on the IO scheduler and delivers the result to
 * the supplied observer on the Android main thread. Every method returns nothing, so results
 * arrive only through the StringObserver.
 */
package com.lm.sgb.ui.order.provide;

import com.framework.http.NetPublicTool;
import com.framework.http.StringObserver;
import com.framework.http.service.ServiceManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import sgb.lm.com.commonlib.base.repository.IRemoteDataSource;
import sgb.lm.com.commonlib.http.service.NetTool;

public class OrderProvideRemoteDataSource implements IRemoteDataSource {
    private ServiceManager serviceManager;

    public OrderProvideRemoteDataSource(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    /**
     * Type 5 selects the backorder seller list endpoint; any other type, such as 1 or 8, uses the
     * seller order list by take.
     */
    public void getListData(int type,HashMap<String, String> map, StringObserver observer) {
        String url;
        if (type == 5) {
            url = "app/goodsBackorder/sellerGetList";
        }  else {
            url = "app/goodsOrder/getSellerOrderListByTake";
        }
        // subscribeOn and unsubscribeOn keep the network call and its disposal off the main
        // thread, while observeOn lets the observer post to LiveData or touch views directly.
        serviceManager.getApiService().post(url, NetTool.INSTANCE.getBody(map))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    public void agreeFlow(HashMap<String, String> map, StringObserver observer) {
        NetPublicTool.INSTANCE.agreeFlow(map,observer);//同意资金流水退款
    }
    public void refundRequest(HashMap<String, String> map, StringObserver observer) {
        NetPublicTool.INSTANCE.refundRequest(map,observer);
    }
    public void addSigningContract(HashMap<String, String> map, StringObserver observer) {
         // A fixed label is passed as the first argument ahead of the map; the other forwarding
         // methods pass only the caller's arguments.
         NetPublicTool.INSTANCE.addSigningContract("房屋",map,observer);//房屋合同签字
    }
    public void receivingOrder(HashMap<String, String> map, StringObserver observer) {
           NetPublicTool.INSTANCE.receivingOrder(map,observer);
    }
    public void IssueAreceipt(HashMap<String, String> map, StringObserver observer) {
           NetPublicTool.INSTANCE.IssueAreceipt(map,observer);
    }
    public void confirmationService(HashMap<String, String> map, StringObserver observer) {
           NetPublicTool.INSTANCE.confirmationService(map,observer);
    }
    public void getRejectionOrders(String object,StringObserver observer) {
         NetPublicTool.INSTANCE.getRejectionOrders(object,observer);//拒绝接单
    }
    public void getRemoveAfter(String object,StringObserver observer) {
         NetPublicTool.INSTANCE.getRemoveAfter(object,observer); //卖家拒绝售后
    }
    public void getRefuseSell(String object,StringObserver observer) {
         NetPublicTool.INSTANCE.getRefuseSell(object,observer);   //拒绝出售
    }
    public void getAgreeAfterSale(String object,StringObserver observer) {
         NetPublicTool.INSTANCE.getAgreeAfterSale(object,observer); //卖家同意
    }
    public void Refusetosign(HashMap<String, String> map,StringObserver observer) {
        NetPublicTool.INSTANCE.Refusetosign(map,observer); //拒绝签字
    }
    /**
     * Forwards to the helper's cancelTerminate call with the contract and order ids unchanged.
     */
    public void RefuseTerminate(String contractId,String orderId,StringObserver observer) {
        NetPublicTool.INSTANCE.cancelTerminate(contractId,orderId,observer); //拒绝终止合同
    }
    /**
     * Forwards to the helper's delFinancialOrder with the operation type and order id unchanged.
     */
    public void deleOrder(String operationType, String orderId, StringObserver observer) {
        NetPublicTool.INSTANCE.delFinancialOrder(operationType, orderId,observer); //订单删除
    }
    public void agree(String contractId,  String orderId, String status,StringObserver observer) {
        NetPublicTool.INSTANCE.agree(contractId,  orderId,  status,observer); //同意终止
    }
}
