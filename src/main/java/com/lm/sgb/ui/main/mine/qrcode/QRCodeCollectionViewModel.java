/*
 * Requests a QR code and a record list for the QR code screen and exposes the results as LiveData.
 * getQRcode posts the whole BaseEntity whatever its resultCode. getRecordList posts a parsed list
 * only when resultCode is 1. Both observers are built with the caller's Context, and their failure
 * handlers are empty, so nothing is posted on error.
 */
package com.lm.sgb.ui.main.mine.qrcode;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.framework.http.StringBodyObserver;
import com.framework.utils.GsonTool;
import com.lm.sgb.entity.vip.QRcodeListEntity;

import java.util.HashMap;
import java.util.List;

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel;
import sgb.lm.com.commonlib.entity.BaseEntity;

public class QRCodeCollectionViewModel extends BaseViewModel {
    public MutableLiveData<BaseEntity> QRcodesuccess = new MutableLiveData<BaseEntity>();
    public MutableLiveData<List<QRcodeListEntity>> listsuccess = new MutableLiveData<>();
    private QRCodeCollectionRepository repository;

    public QRCodeCollectionViewModel(QRCodeCollectionRepository repository) {
        this.repository = repository;
    }

    public void getQRcode(Context context,HashMap<String, String> map) {
        repository.getRemoteDataSource().getQRcode(map,new StringBodyObserver(context) {
            @Override
            protected void onSuccess(BaseEntity response) {
                // Posts the envelope without filtering, so observers must check resultCode
                // themselves.
                QRcodesuccess.postValue(response);
            }

            @Override
            protected void onFail(Throwable e) {

            }
        });
    }

    public void getRecordList(Context context,HashMap<String, String> map) {
        repository.getRemoteDataSource().getRecordList(map,new StringBodyObserver(context) {
            @Override
            protected void onSuccess(BaseEntity response) {
                // Any resultCode other than 1 leaves listsuccess unchanged.
                if (response.resultCode==1){
                    // The data field is cast to a JSON String, and GsonTool turns it into a list
                    // of QRcodeListEntity.
                    listsuccess.postValue(GsonTool.getListByJson((String) response.data, QRcodeListEntity.class));
                }
            }

            @Override
            protected void onFail(Throwable e) {

            }
        });
    }
}
