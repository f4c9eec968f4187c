/*
 * Sends the financial contract request through the repository's remote source and reports the
 * outcome on success for the screen to observe.
 */
package com.lm.sgb.house.detail;

import androidx.lifecycle.MutableLiveData;

import com.framework.http.StringObserver;
import com.framework.utils.GsonTool;
import com.framework.utils.ToastUtilsKt;

import java.util.HashMap;

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel;
import sgb.lm.com.commonlib.entity.BaseEntity;

public class ReservationViewModel extends BaseViewModel {
    private ReservationRepository repository;

    /**
     * Carries the reply's resultCode as text, or "异常" when the call fails.
     */
    MutableLiveData<String> success = new MutableLiveData<String>();

    public ReservationViewModel(ReservationRepository repository) {

        this.repository = repository;
    }

    public void addFinancialContracts(HashMap<String, String> map) {
        this.repository.getRemoteDataSource().addFinancialContracts(map, new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                // The server message is toasted whatever the code, then the code is posted;
                // postValue allows this to run off the main thread.
                BaseEntity baseEntity = GsonTool.getResult(result);

                ToastUtilsKt.toastBlack(baseEntity.message);
                success.postValue(baseEntity.resultCode + "");
            }

            @Override
            protected void onFail(Throwable e) {
                success.postValue("异常");
            }
        });
    }

}
