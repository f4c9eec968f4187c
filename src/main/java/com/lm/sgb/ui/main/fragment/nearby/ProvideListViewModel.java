/*
 * Loads nearby provide listings and sends grab-order requests through the repository's remote data
 * source. Each outcome is published to a LiveData field that the UI observes. Results go out with
 * postValue, which works from whatever thread the observer callbacks run on.
 */
package com.lm.sgb.ui.main.fragment.nearby;

import androidx.lifecycle.MutableLiveData;

import sgb.lm.com.commonlib.entity.BaseEntity;
import com.framework.http.StringObserver;
import com.framework.utils.GsonTool;
import com.lm.sgb.entity.home.NeedEntity;
import com.lm.sgb.entity.home.ProvideEntity;
import com.lm.sgb.entity.nearby.QueryTypeEntity;

import java.util.ArrayList;
import java.util.List;

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel;

public class ProvideListViewModel extends BaseViewModel {
    private ProvideListRepository repository;
    public MutableLiveData<List<QueryTypeEntity>> cartResult = new MutableLiveData<>();
    public MutableLiveData<List<ProvideEntity>> provideResult = new MutableLiveData<>();
    public MutableLiveData<List<NeedEntity>> demResult = new MutableLiveData<>();
    public MutableLiveData<BaseEntity> grabOrderResult = new MutableLiveData<>();

    public ProvideListViewModel(ProvideListRepository repository) {
        this.repository = repository;
    }

    /**
     * The arguments go to the remote data source unchanged. The reply's data field is cast to
     * String and parsed as a JSON list of ProvideEntity.
     */
    public void getListNearbyData(String windowPositon, String longitude, String latitude, String type) {
        repository.getRemoteDataSource().getListNearbyData(windowPositon, longitude, latitude, type, new StringObserver() {
            @Override
            protected void onSuccess(String response) throws Exception {
                BaseEntity baseEntity = GsonTool.getResult(response);
                if (response != null) {
                    ArrayList<ProvideEntity> data = GsonTool.getListByJson((String) baseEntity.data, ProvideEntity.class);
                    provideResult.postValue(data);
                }
            }

            @Override
            protected void onFail(Throwable e) {
                // A failure posts an empty list rather than nothing, so observers can treat a
                // failure as no results.
                provideResult.postValue(new ArrayList<ProvideEntity>());
            }
        });
    }

    public void grabOrder(String orderId){
        repository.getRemoteDataSource().grabOrder(orderId, new StringObserver() {
            @Override
            protected void onSuccess(String response) throws Exception {
               BaseEntity baseEntity = GsonTool.getResult(response);
               // The whole parsed BaseEntity is posted as is, so observers must check for success
               // themselves.
               grabOrderResult.postValue(baseEntity);
            }

            @Override
            protected void onFail(Throwable e) {

            }
        });
    }
}
