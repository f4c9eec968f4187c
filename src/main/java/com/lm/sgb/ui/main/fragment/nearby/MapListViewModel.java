/*
 * Requests all sellers for the map list through the repository's remote source and posts the raw
 * response string to cartResult for the screen to parse.
 */
package com.lm.sgb.ui.main.fragment.nearby;

import androidx.lifecycle.MutableLiveData;

import com.framework.http.StringObserver;

import java.util.HashMap;

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel;
import sgb.lm.com.commonlib.tools.KLog;

public class MapListViewModel extends BaseViewModel {

    private MapListRepository repository;

    public MutableLiveData<String> cartResult = new MutableLiveData<>();

    public MapListViewModel(MapListRepository repository) {
        this.repository = repository;
    }

    public void findSellerAll(HashMap<String,String> map){
        repository.getRemoteDataSource().findSellerAll(map, new StringObserver() {
            @Override
            protected void onSuccess(String t) throws Exception {
                // The text is passed on without parsing, and postValue allows this callback to run
                // off the main thread.
                cartResult.postValue(t);
            }

            @Override
            protected void onFail(Throwable e) {
                // Failure is only logged, so observers receive no new value and keep the last one.
                KLog.INSTANCE.e("---查看所有商家异常");
            }
        });
    }
}
