/*
 * Sends a withdrawal request through the repository's remote source and publishes the raw response
 * text in success for an observer.
 */
package com.lm.sgb.ui.main.mine.wallet;

import androidx.lifecycle.MutableLiveData;

import com.framework.http.StringObserver;

import java.util.HashMap;

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel;
import sgb.lm.com.commonlib.tools.KLog;

public class ReflectViewModel extends BaseViewModel {
    MutableLiveData<String> success = new MutableLiveData<>();

    public ReflectViewModel(ReflectRepository repository) {
        this.repository = repository;
    }

    private ReflectRepository repository;

    public void withdrawAdd(HashMap<String, String> body) {
        repository.getRemoteDataSource().withdrawAdd(body, new StringObserver() {
            @Override
            protected void onSuccess(String data) throws Exception {
                // postValue may be called from any thread; on failure success never changes, so
                // observers see only successful responses.
                success.postValue(data);
            }

            @Override
            protected void onFail(Throwable throwable) {
                KLog.INSTANCE.e("异常" + throwable);
            }
        });
    }
}
