/*
 * Runs two network calls for the bill screen through the repository's remote source and publishes
 * their results on LiveData for the screen to observe. queryCostName unwraps the response
 * envelope, parses its data as a JSON list of strings and posts that list to SendBillmap.
 * addPayment posts the whole parsed entity to sendMap. Both failure callbacks are empty, so on
 * error observers get no update and keep whatever value they last saw.
 */
package com.lm.sgb.ui.main.fragment.mine.bill;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.framework.http.StringBodyObserver;
import com.framework.http.StringObserver;
import com.framework.utils.GsonTool;

import java.util.HashMap;
import java.util.List;

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel;
import sgb.lm.com.commonlib.entity.BaseEntity;

public class SendBillViewModel extends BaseViewModel {

    private SendBillRepository repository;

    MutableLiveData<List<String>> SendBillmap = new MutableLiveData<>();
    MutableLiveData<BaseEntity> sendMap = new MutableLiveData<>();

    public SendBillViewModel(SendBillRepository repository) {
        this.repository = repository;
    }

    public void queryCostName(boolean shopId) {
        repository.getRemoteDataSource().queryCostName(shopId, new StringObserver() {

            @Override
            protected void onSuccess(String t) throws Exception {
                // The envelope's data is cast to String, so the server must send the list as JSON
                // text inside it; the next line turns that text into a list.
                String result = (String) GsonTool.getResult(t).data;
                // postValue rather than setValue lets this callback run off the main thread, and
                // the value reaches observers later on the main thread.
                SendBillmap.postValue(GsonTool.getListByJson(result, String.class));
            }

            @Override
            protected void onFail(Throwable e) {

            }
        });
    }

    public void addPayment(Context context, HashMap<String, String> map) {
        repository.getRemoteDataSource().addPayment(map, new StringBodyObserver(context) {

            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                sendMap.postValue(baseEntity);
            }

            @Override
            protected void onFail(Throwable e) {

            }
        });

    }
}
