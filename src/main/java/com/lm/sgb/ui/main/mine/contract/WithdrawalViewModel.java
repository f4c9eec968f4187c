/*
 * Backs the withdrawal and contract-order flows: each public method sends its map through the
 * repository's remote source and publishes the reply on a LiveData field the screen observes.
 * Reason, renew-contract and pay-order replies are parsed from the response's data string, while
 * withdrawal submission and both order calls post the raw response text. Failure callbacks post
 * nothing, so a failed request leaves its LiveData at its last value.
 */
package com.lm.sgb.ui.main.mine.contract;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.framework.http.StringBodyObserver;
import com.framework.http.StringObserver;
import com.framework.utils.GsonTool;
import com.lm.sgb.entity.bill.ReasonEntity;
import com.lm.sgb.entity.bill.RenewContractEntity;
import com.lm.sgb.entity.pay.WeChatPayEntity;

import java.util.HashMap;
import java.util.List;

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel;
import sgb.lm.com.commonlib.entity.BaseEntity;
import sgb.lm.com.commonlib.tools.KLog;

public class WithdrawalViewModel extends BaseViewModel {

    private WithdrawalRepository repository;

    /**
     * These four fields are package-private, so only classes in this package can observe them.
     */
    MutableLiveData<List<ReasonEntity>> dataReason = new MutableLiveData<>();
    MutableLiveData<RenewContractEntity> dataRenewContract = new MutableLiveData<>();
    MutableLiveData<String> dataModifyStatus = new MutableLiveData<>();
    /**
     * Shared by getSigninganOrder and addFinancialContracts, so an observer cannot tell which call
     * produced a given value.
     */
    MutableLiveData<String> dataOrder = new MutableLiveData<>();
    /**
     * Filled by PayOrder when PayType is not 1; AliPay is filled when it is 1.
     */
    public MutableLiveData<WeChatPayEntity> weChatPay = new MutableLiveData<>();
    public MutableLiveData<String> AliPay = new MutableLiveData<>();


    public WithdrawalViewModel(WithdrawalRepository repository) {
        this.repository = repository;
    }

    //查询退租原因
    public void queryReason(HashMap<String, String> map, Context context) {
        repository.getRemoteDataSource().queryReason(map, new StringBodyObserver(context) {
            @Override
            protected void onFail(Throwable e) {

            }

            @Override
            protected void onSuccess(BaseEntity data) {
                dataReason.postValue(GsonTool.getListByJson((String) data.data, ReasonEntity.class));

            }
        });


    }

    //退租时候的续约合同
    public void queryRenewContract(Context context, HashMap<String, String> map, String ContractId) {
        repository.getRemoteDataSource().queryRenewContract(map, ContractId, new StringBodyObserver(context) {
            @Override
            protected void onFail(Throwable e) {

            }

            @Override
            protected void onSuccess(BaseEntity data) {
                // The data payload is parsed as a single JSON object, not a list.
                dataRenewContract.postValue(GsonTool.getObjectByJson((String) data.data, RenewContractEntity.class));

            }
        });


    }

    //合同续约/完成/新签下单
    public void PayOrder(Context context, int PayType, HashMap<String, String> map) {
        repository.getRemoteDataSource().PayOrder(map, PayType, new StringBodyObserver(context) {
            @Override
            protected void onFail(Throwable e) {

            }

            @Override
            protected void onSuccess(BaseEntity data) {

                // PayType 1 posts the data string unchanged to AliPay; any other value, for
                // example 2, parses it as a WeChatPayEntity for weChatPay. The callback uses the
                // PayType passed in when the call was made.
                if (PayType == 1) {
                    AliPay.postValue((String) data.data);

                } else {
                    weChatPay.postValue(GsonTool.getObjectByJson((String) data.data, WeChatPayEntity.class));

                }

            }
        });


    }


    //退租提交
    public void ModifyStatus(HashMap<String, String> map, String ContractId) {
        repository.getRemoteDataSource().ModifyStatus(map, ContractId, new StringObserver() {
            @Override
            protected void onFail(Throwable e) {

            }

            @Override
            protected void onSuccess(String t) throws Exception {
                // The raw response string is posted unparsed, so the observer must read its result
                // code itself.
                dataModifyStatus.postValue(t);

            }
        });


    }

    //APP房屋签约下单
    public void getSigninganOrder(HashMap<String, String> map) {
        repository.getRemoteDataSource().getSigninganOrder(map, new StringObserver() {
            @Override
            protected void onFail(Throwable e) {
                // Only a fixed message is logged; the exception is left out and dataOrder is not
                // updated.
                KLog.INSTANCE.e("---房屋签约下单异常");

            }

            @Override
            protected void onSuccess(String t) throws Exception {
                dataOrder.postValue(t);

            }
        });


    }
    //金融合约下单
    public void addFinancialContracts(HashMap<String, String> map) {
        repository.getRemoteDataSource().addFinancialContracts(map, new StringObserver() {
            @Override
            protected void onFail(Throwable e) {
                KLog.INSTANCE.e("---金融签约下单异常");

            }

            @Override
            protected void onSuccess(String t) throws Exception {
                dataOrder.postValue(t);

            }
        });


    }
}
