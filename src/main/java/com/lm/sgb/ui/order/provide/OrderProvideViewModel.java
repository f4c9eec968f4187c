/*
 * Drives the provider-side order list and the seller actions on each order, turning server replies
 * into LiveData values and toasts. getOrderList asks the repository for the page in mCurrentPage,
 * splits the JSON data array into typed list items by firsttypeId and posts them to itemDatas,
 * with refreshState marking that loading ended. Each action method calls the remote source through
 * the repository and, on success, usually toasts a message and posts the result code as a string
 * to dataSuccess, merchantOrder or RejectOrder, which several actions share. Action failures are
 * ignored, except for a log line in IssueAreceipt.
 */
package com.lm.sgb.ui.order.provide;

import androidx.lifecycle.MutableLiveData;

import com.framework.http.StringObserver;
import com.framework.utils.GsonTool;
import com.framework.utils.ToastUtilsKt;
import com.lm.sgb.entity.order.OrderFinancialEntity;
import com.lm.sgb.entity.order.OrderHousesEntity;
import com.lm.sgb.entity.order.OrderProvideEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel;
import sgb.lm.com.commonlib.entity.BaseEntity;
import sgb.lm.com.commonlib.tools.KLog;

public class OrderProvideViewModel extends BaseViewModel {
    private OrderProvideRepository repository;
    /**
     * 当前页*/
    public int mCurrentPage = 1;
    /**
     * 每页显示多少条*/
    public int showCount = 5;

    //异常消息
    public MutableLiveData<String> errorMsg = new MutableLiveData<>();
    public MutableLiveData<OrderProvideEntity> orderList = new MutableLiveData<>();
    /**
     * Gets true after any success callback, including one with a non-1 result code, and false only
     * when the request itself fails, so it marks the end of loading rather than success.
     */
    public MutableLiveData<Boolean> refreshState = new MutableLiveData<>();
    /**
     * Each response posts a fresh list for that page; nothing here merges it with earlier pages.
     */
    public MutableLiveData<List<MultipleProvideItem>> itemDatas = new MutableLiveData<>();
    /**
     * Carries the result code as a string for refuseTerminate, addSigningContract and
     * agreeTermination.
     */
    public MutableLiveData<String> dataSuccess = new MutableLiveData<>();
    public MutableLiveData<String> merchantOrder = new MutableLiveData<>();//商家接单以及确认接单
    /**
     * Shared by getRejectionOrders, getRemoveAfter, getRefuseSell, getAgreeAfterSale, Refusetosign
     * and delFinancialOrder, so an observer cannot tell which action produced a code.
     */
    public MutableLiveData<String> RejectOrder = new MutableLiveData<>();//拒绝接单
    /**
     * Receives the raw response text unparsed, unlike the other action outputs.
     */
    public MutableLiveData<String> IssueAreceiptOrder = new MutableLiveData<>();//开具收据
    public OrderProvideViewModel(OrderProvideRepository repository) {
        this.repository = repository;
    }

    /**
     * Loads the page numbered mCurrentPage for the given type; the counter is not advanced here,
     * so callers set mCurrentPage before asking for another page.
     */
    public void getOrderList(int type) {
        repository.getDataList(type,mCurrentPage, new StringObserver() {
            @Override
            protected void onSuccess(String message) throws Exception {
                KLog.INSTANCE.e(message);
                // The common envelope gives resultCode and data; the data array is then read again
                // from the raw message with org.json, so each element can be typed on its own.
                BaseEntity bean = GsonTool.getResult(message);
                // A non-1 result code ends loading without posting to itemDatas, so observers get
                // no new list.
                if (bean.resultCode != 1) {
                    refreshState.postValue(true);
                    return;
                }
                //查询成功
                if (bean.data != null && !"{}".equals(bean.data)) {
                    JSONObject object = new JSONObject(message);
                    if (object.has("data")) {
                        // getJSONArray throws a JSONException when data is present but is not an
                        // array, which leaves onSuccess before any LiveData is posted.
                        JSONArray array = object.getJSONArray("data");
                        // An empty array posts an empty list, unlike the {} case above, which
                        // posts nothing.
                        if (array.length() <= 0) {
                            itemDatas.postValue(new ArrayList<>());
                        } else {
                            List<MultipleProvideItem> tempItemDatas = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject dataObject = array.getJSONObject(i);
                                MultipleProvideItem item = null;
                                if (dataObject.has("firsttypeId") && dataObject.getString("firsttypeId") != null) {
                                    // The value is read through toString, so numeric and string
                                    // JSON values both match the string cases; a numeric 5 becomes
                                    // "5" and maps to FINANCIAL.
                                    String firsttypeId = dataObject.get("firsttypeId").toString();
                                    switch (firsttypeId) {
                                        case "1":
                                            // Each element is turned back into JSON text and
                                            // parsed into the entity class for its kind.
                                            OrderHousesEntity housesBean = GsonTool.getObjectByJson(dataObject.toString(), OrderHousesEntity.class);
                                            item = new MultipleProvideItem(MultipleProvideItem.HOUSE, housesBean);
                                            break;
                                        case "5":
                                            OrderFinancialEntity financialEntity = GsonTool.getObjectByJson(dataObject.toString(), OrderFinancialEntity.class);
                                            item = new MultipleProvideItem(MultipleProvideItem.FINANCIAL, financialEntity);
                                            break;
                                        // Any other firsttypeId, for example 3, is treated as a
                                        // normal order with the NORMAL code 8.
                                        default:
                                            OrderProvideEntity eOrder = GsonTool.getObjectByJson(dataObject.toString(), OrderProvideEntity.class);
                                            item = new MultipleProvideItem(MultipleProvideItem.NORMAL, eOrder);
                                            break;
                                    }
                                }
                                tempItemDatas.add(item);
                            }
                            itemDatas.postValue(tempItemDatas);
                        }
                    } else {
                        itemDatas.postValue(new ArrayList<>());
                    }
                }
                // Reached for the populated, the empty and the null or {} data cases alike.
                refreshState.postValue(true);
            }

            @Override
            protected void onFail(Throwable e) {
                KLog.INSTANCE.e("-----异常");
                // The exception message is posted as it is, even when it is null.
                errorMsg.postValue(e.getMessage());
                refreshState.postValue(false);
            }
        });
    }




    /**
     * Only toasts the server message; nothing is posted to LiveData, so observers get no signal
     * after this action.
     */
    public void agreeFlow(HashMap<String, String> map) {
        repository.getRemoteDataSource().agreeFlow(map,new StringObserver() {
            @Override
            protected void onSuccess(String message) throws Exception {
                BaseEntity bean = GsonTool.getResult(message);
                ToastUtilsKt.toastBlack(bean.message);
            }
            @Override
            protected void onFail(Throwable e) {
            }
        });
    }


    /**
     * Like agreeFlow, this shows the message only and posts nothing.
     */
    public void refundRequest(HashMap<String, String> map) {
        repository.getRemoteDataSource().refundRequest(map,new StringObserver() {
            @Override
            protected void onSuccess(String message) throws Exception {
                BaseEntity bean = GsonTool.getResult(message);
                ToastUtilsKt.toastBlack(bean.message);
            }
            @Override
            protected void onFail(Throwable e) {
            }
        });
    }


    public void refuseTerminate(String contractId, String orderId){
        repository.getRemoteDataSource().RefuseTerminate(contractId,orderId, new StringObserver() {
            @Override
            protected void onSuccess(String message) throws Exception {
                BaseEntity bean = GsonTool.getResult(message);
                ToastUtilsKt.toastBlack(bean.message);
                // Adding an empty string turns the int code into text: a code of 1 is posted as
                // "1".
                dataSuccess.postValue(bean.resultCode+"");
            }

            @Override
            protected void onFail(Throwable e) {

            }
        });
    }

    public void addSigningContract(  HashMap<String, String> map) {
        repository.getRemoteDataSource().addSigningContract(map,new StringObserver() {
            @Override
            protected void onSuccess(String message) throws Exception {
                BaseEntity bean = GsonTool.getResult(message);
                ToastUtilsKt.toastBlack(bean.message);
                dataSuccess.postValue(bean.resultCode+"");
            }

            @Override
            protected void onFail(Throwable e) {

            }
        });
    }

    public void receivingOrder(HashMap<String, String> map) {
        repository.getRemoteDataSource().receivingOrder(map,new StringObserver() {
            @Override
            protected void onSuccess(String message) throws Exception {
                BaseEntity bean = GsonTool.getResult(message);
                // The toast shows the server message when resultCode is not 1; the actual
                // resultCode reaches observers only through merchantOrder.
                ToastUtilsKt.toastBlack(bean.resultCode == 1 ? "接单成功" : bean.message);
                merchantOrder.postValue(bean.resultCode+"");
            }
            @Override
            protected void onFail(Throwable e) {

            }
        });
    }

    /**
     * Posts the whole response to IssueAreceiptOrder without checking resultCode, so the observer
     * must parse it.
     */
    public void IssueAreceipt(HashMap<String, String> map) {
        repository.getRemoteDataSource().IssueAreceipt(map,new StringObserver() {
            @Override
            protected void onSuccess(String message) throws Exception {
                IssueAreceiptOrder.postValue(message);
            }
            @Override
            protected void onFail(Throwable e) {
                KLog.INSTANCE.e("查看收据异常");
            }
        });
    }
    public void confirmationService(HashMap<String, String> map) {
        repository.getRemoteDataSource().confirmationService(map,new StringObserver() {
            @Override
            protected void onSuccess(String message) throws Exception {
                BaseEntity bean = GsonTool.getResult(message);
                // Same pattern as receivingOrder: a fixed confirmation text on code 1, the server
                // message otherwise, and the code posted to merchantOrder.
                ToastUtilsKt.toastBlack(bean.resultCode == 1 ? "确认成功" : bean.message);
                merchantOrder.postValue(bean.resultCode+"");
            }

            @Override
            protected void onFail(Throwable e) {

            }
        });
    }
    /**
     * The request argument is a single string passed through unchanged.
     */
    public void getRejectionOrders(String object) {
        repository.getRemoteDataSource().getRejectionOrders(object, new StringObserver() {
            @Override
            protected void onSuccess(String message) throws Exception {
                BaseEntity bean = GsonTool.getResult(message);
                ToastUtilsKt.toastBlack(bean.message);
                RejectOrder.postValue(bean.resultCode+"");
            }
            @Override
            protected void onFail(Throwable e) {

            }
        });
    }

    public void getRemoveAfter(String object) {
        repository.getRemoteDataSource().getRemoveAfter(object, new StringObserver() {
            @Override
            protected void onSuccess(String message) throws Exception {
                BaseEntity bean = GsonTool.getResult(message);
                ToastUtilsKt.toastBlack(bean.message);
                RejectOrder.postValue(bean.resultCode+"");
            }
            @Override
            protected void onFail(Throwable e) {

            }
        });

    }

    public void getRefuseSell(String object) {
        repository.getRemoteDataSource().getRefuseSell(object, new StringObserver() {
            @Override
            protected void onSuccess(String message) throws Exception {
                BaseEntity bean = GsonTool.getResult(message);
                ToastUtilsKt.toastBlack(bean.message);
                RejectOrder.postValue(bean.resultCode+"");
            }
            @Override
            protected void onFail(Throwable e) {

            }
        });

    }

    public void getAgreeAfterSale(String object) {
        repository.getRemoteDataSource().getAgreeAfterSale(object, new StringObserver() {
            @Override
            protected void onSuccess(String message) throws Exception {
                BaseEntity bean = GsonTool.getResult(message);
                ToastUtilsKt.toastBlack(bean.message);
                RejectOrder.postValue(bean.resultCode+"");
            }
            @Override
            protected void onFail(Throwable e) {

            }
        });

    }

    public void Refusetosign(HashMap<String, String> map) {
        repository.getRemoteDataSource().Refusetosign(map,new StringObserver() {
            @Override
            protected void onSuccess(String message) throws Exception {
                BaseEntity bean = GsonTool.getResult(message);
                ToastUtilsKt.toastBlack(bean.message);
                RejectOrder.postValue(bean.resultCode+"");
            }
            @Override
            protected void onFail(Throwable e) {
            }
        });
    }

    /**
     * Deletion results are reported through RejectOrder, not dataSuccess.
     */
    public void delFinancialOrder(String operationType, String orderId) {
        repository.getRemoteDataSource().deleOrder(operationType, orderId, new StringObserver() {
            @Override
            protected void onSuccess(String message) throws Exception {
                BaseEntity bean = GsonTool.getResult(message);
                ToastUtilsKt.toastBlack(bean.message);
                RejectOrder.postValue(bean.resultCode+"");
            }

            @Override
            protected void onFail(Throwable e) {

            }
        });
    }

    /**
     * status is passed through unchanged to the termination call; the result code goes to
     * dataSuccess.
     */
    public void agreeTermination(String contractId, String orderId, String status) {
        repository.getRemoteDataSource().agree(contractId,  orderId,  status, new StringObserver() {
            @Override
            protected void onSuccess(String message) throws Exception {
                BaseEntity bean = GsonTool.getResult(message);
                ToastUtilsKt.toastBlack(bean.message);
                dataSuccess.postValue(bean.resultCode+"");
            }
            @Override
            protected void onFail(Throwable e) {

            }
        });
    }
}
