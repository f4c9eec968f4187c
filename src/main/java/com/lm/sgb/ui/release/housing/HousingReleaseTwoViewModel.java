/*
 * Sends a house release or edit request through the repository's remote source and publishes the
 * reply as LiveData for the screen to observe. A failure closes the loading dialog and writes a
 * log line instead of publishing anything.
 */
package com.lm.sgb.ui.release.housing;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.framework.http.StringBodyObserver;
import com.framework.utils.DialogHelper;

import java.util.HashMap;

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel;
import sgb.lm.com.commonlib.entity.BaseEntity;
import sgb.lm.com.commonlib.tools.KLog;

public class HousingReleaseTwoViewModel extends BaseViewModel {

    private HousingReleaseTwoRepository repository;
    /**
     * Written only with postValue, so the network callback may set it from any thread. It is never
     * set when the reply's data is the literal "{}".
     */
    public MutableLiveData<BaseEntity> ReleaseHouseResult = new MutableLiveData<>();

    public HousingReleaseTwoViewModel(HousingReleaseTwoRepository repository) {
        this.repository = repository;
    }


    public void getReleaseHouse(int type, HashMap<String, String> params, Context context) {

        repository.getRemoteDataSource().getReleaseHouse(type, params, new StringBodyObserver(context) {
            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                // A reply whose data is exactly "{}" is dropped, so observers get no update for
                // that call.
                if(!baseEntity.data.equals("{}")){
                    ReleaseHouseResult.postValue(baseEntity);
                }
            }

            @Override
            protected void onFail(Throwable e) {
                // Closes the loading dialog on failure, and the error is only logged, so the
                // screen is not left waiting on the dialog.
                DialogHelper.stopLoadingDialog();
                KLog.INSTANCE.e("---发布房屋商品or修改异常");
            }
        });
    }
}
