/*
 * Issues three requests through the repository's remote data source and publishes each success on
 * its own LiveData. The opening and modify calls post the raw response string, and the query posts
 * a VipDataEntity parsed from the body. Failures are only logged, so observers receive nothing on
 * error. postValue lets the callbacks run on any thread.
 */
package com.lm.sgb.ui.vipcard;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.framework.http.StringBodyObserver;
import com.framework.http.StringObserver;
import com.framework.utils.GsonTool;
import com.lm.sgb.entity.vip.VipDataEntity;

import java.util.HashMap;

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel;
import sgb.lm.com.commonlib.entity.BaseEntity;
import sgb.lm.com.commonlib.tools.KLog;

public class SetMembershipCardViewModel extends BaseViewModel {
    private SetMembershipCardRepository repository;
    public MutableLiveData<String> addSuccess = new MutableLiveData<>();
    public MutableLiveData<VipDataEntity> VipDataSuccess = new MutableLiveData<>();
    public MutableLiveData<String> VipModifySuccess = new MutableLiveData<>();

    public SetMembershipCardViewModel(SetMembershipCardRepository context) {
        this.repository = context;
    }
    public void serviceOpening(HashMap<String, String> baseRequest) {

        SetMembershipCardRemoteDataSource dataSource = repository.getRemoteDataSource();
        dataSource.serviceOpening(baseRequest, new StringObserver() {
            @Override
            protected void onSuccess(String baseEntity) throws Exception {
                addSuccess.postValue(baseEntity);
            }

            @Override
            protected void onFail(Throwable ex) {
                KLog.INSTANCE.e("异常-" + ex);
            }
        });
    }
    /**
     * 查询自己会员卡设置
     *
     * @param params
     * @param context
     */
    public void setVipData(HashMap<String, String> params, Context context) {
        SetMembershipCardRemoteDataSource dataSource = repository.getRemoteDataSource();
        dataSource.setVipData(params, new StringBodyObserver(context) {
            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                // Assumes the body's data field holds a JSON string, which is cast and parsed into
                // VipDataEntity before posting.
                VipDataEntity data = GsonTool.getObjectByJson((String) baseEntity.data, VipDataEntity.class);

                VipDataSuccess.postValue(data);
            }
            @Override
            protected void onFail(Throwable ex) {
                // Guards the log call in case the callback is handed a null exception.
                if (ex != null) {
                    KLog.INSTANCE.e("异常" + ex);
                }
            }
        });

    }


    public void modifyVipCard(HashMap<String, String> params) {
        SetMembershipCardRemoteDataSource dataSource = repository.getRemoteDataSource();
        dataSource.modifyVipCard(params, new StringObserver() {
            @Override
            protected void onSuccess(String baseEntity) throws Exception {
                VipModifySuccess.postValue(baseEntity);
            }

            @Override
            protected void onFail(Throwable ex) {
             KLog.INSTANCE.e("异常-" + ex);
            }
        });
    }
}
