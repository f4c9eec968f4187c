/*
 * Drives the contract list screen through three network calls, each routed through the
 * repository's remote source and reported back through public LiveData fields. Query results are
 * parsed into a MyContractEntity list. Amendment and withdrawal-cancel replies are parsed as
 * BaseEntity and posted only when resultCode is 1. The callbacks run asynchronously, so the screen
 * must observe the LiveData fields rather than expect a return value.
 */
package com.lm.sgb.ui.main.mine.contract;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.framework.http.StringBodyObserver;
import com.framework.http.StringObserver;
import com.framework.utils.GsonTool;
import com.framework.utils.ToastUtilsKt;
import com.lm.sgb.entity.mycontract.MyContractEntity;

import java.util.HashMap;
import java.util.List;

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel;
import sgb.lm.com.commonlib.entity.BaseEntity;
import sgb.lm.com.commonlib.tools.KLog;

public class MyContractViewModel extends BaseViewModel {

    private MyContractRepository repository;

    public MutableLiveData<List<MyContractEntity>> cartContract = new MutableLiveData<>();
    /**
     * Set by amendmentContract only when the server returns resultCode 1.
     */
    public MutableLiveData<BaseEntity> DelContractSuccess = new MutableLiveData<>();
    /**
     * Set by ModifyBill only when the server returns resultCode 1.
     */
    public MutableLiveData<BaseEntity> WithdrawalSuccess = new MutableLiveData<>();


    public MyContractViewModel(MyContractRepository repository) {
        this.repository = repository;
    }

    //查询我的合约详情
    public void queryContractDetails(Context context, HashMap<String, String> map) {
        repository.getRemoteDataSource().queryContractDetails(map, new StringBodyObserver(context) {
            // Query failures post nothing and log nothing, so cartContract keeps its last value.
            @Override
            protected void onFail(Throwable e) {

            }

            @Override
            protected void onSuccess(BaseEntity data) {
                cartContract.postValue(GsonTool.getListByJson((String) data.data, MyContractEntity.class));

            }
        });


    }

    //修改合同信息
    public void amendmentContract(HashMap<String, String> body) {
        repository.getRemoteDataSource().amendmentContract(body, new StringObserver() {
            @Override
            protected void onFail(Throwable e) {
                KLog.INSTANCE.e("修改合同异常" + e);
            }

            @Override
            protected void onSuccess(String t) throws Exception {
                KLog.INSTANCE.e("---修改合同" + t);
                BaseEntity result = GsonTool.getResult(t);
                // Only resultCode 1 counts as success. Any other code, for example 0, shows the
                // server's message as a toast and leaves DelContractSuccess untouched.
                if (result.resultCode == 1) {
                    DelContractSuccess.postValue(result);
                } else {
                    ToastUtilsKt.toastBlack(result.message);
                }
            }
        });

    }

    //取消退租
    public void ModifyBill(HashMap<String, String> body) {
        repository.getRemoteDataSource().ModifyBill(body, new StringObserver() {
            @Override
            protected void onFail(Throwable e) {
                KLog.INSTANCE.e("修改合同异常" + e);
            }

            @Override
            protected void onSuccess(String t) throws Exception {
                KLog.INSTANCE.e("---取消退租" + t);
                BaseEntity result = GsonTool.getResult(t);

                // Unlike amendmentContract, the server message is toasted on both success and
                // failure; the result is then posted only when resultCode is 1.
                ToastUtilsKt.toastBlack(result.message);
                if (result.resultCode == 1) {
                    WithdrawalSuccess.postValue(result);


                }
            }
        });

    }

}
