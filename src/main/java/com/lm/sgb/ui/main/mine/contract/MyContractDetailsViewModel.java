/*
 * Loads contract details for a screen. queryContractDetails sends the map through the repository's
 * remote source; on success it parses the response's data string as a JSON list of
 * MyContractEntity and posts it to cartContract. A failure changes nothing, so cartContract keeps
 * its previous value.
 */
package com.lm.sgb.ui.main.mine.contract;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.framework.http.StringBodyObserver;
import com.framework.utils.GsonTool;
import com.lm.sgb.entity.mycontract.MyContractEntity;

import java.util.HashMap;
import java.util.List;

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel;
import sgb.lm.com.commonlib.entity.BaseEntity;

public class MyContractDetailsViewModel extends BaseViewModel {

    private MyContractDetailsRepository repository;

    /**
     * Package-private, so only classes in this package can observe it; postValue lets the network
     * callback update it from any thread.
     */
    MutableLiveData<List<MyContractEntity>> cartContract = new MutableLiveData<>();

    public MyContractDetailsViewModel(MyContractDetailsRepository repository) {
        this.repository = repository;
    }

    //查询我的合约详情
    public void queryContractDetails(Context context, HashMap<String, String> map) {
        repository.getRemoteDataSource().queryContractDetails(map, new StringBodyObserver(context) {
            @Override
            protected void onFail(Throwable e) {

            }

            @Override
            protected void onSuccess(BaseEntity data) {
                // data.data is cast to String, so the payload must arrive as a JSON array string;
                // any other type throws ClassCastException inside this callback.
                cartContract.postValue(GsonTool.getListByJson((String) data.data, MyContractEntity.class));

            }
        });


    }
}
