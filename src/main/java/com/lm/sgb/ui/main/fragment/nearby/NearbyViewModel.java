/*
 * Fetches the nearby screen's category types through the repository and posts the raw response
 * text to cartResult. Observers get a value on success and on failure alike.
 */
package com.lm.sgb.ui.main.fragment.nearby;

import androidx.lifecycle.MutableLiveData;

import com.framework.http.StringObserver;

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel;

public class NearbyViewModel extends BaseViewModel {

    private NearbyRepository repository;

    public MutableLiveData<String> cartResult = new MutableLiveData<>();

    public NearbyViewModel(NearbyRepository repository) {
        this.repository = repository;
    }

    public void getQueryType(){
        repository.getRemoteDataSource().QueryType(new StringObserver() {
            @Override
            protected void onSuccess(String t) throws Exception {
                cartResult.postValue(t);
            }

            @Override
            protected void onFail(Throwable e) {
                // An empty string signals failure, so observers must check for it before parsing.
                cartResult.postValue("");
            }
        });
    }

}
