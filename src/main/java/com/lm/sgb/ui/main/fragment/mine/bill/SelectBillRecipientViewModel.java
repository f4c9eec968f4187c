/*
 * Runs bill searches for the activity and exposes the results as LiveData. modifyPayment sends the
 * request through the repository's remote source. On success, the response data string is parsed
 * into SelectBillEntity items and posted to selectbill, which the activity observes. A failure
 * posts nothing, so the shown list keeps its previous contents.
 */
package com.lm.sgb.ui.main.fragment.mine.bill;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.framework.http.StringBodyObserver;
import com.framework.utils.GsonTool;
import com.lm.sgb.entity.bill.SelectBillEntity;

import java.util.List;

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel;
import sgb.lm.com.commonlib.entity.BaseEntity;

public class SelectBillRecipientViewModel extends BaseViewModel {

    private SelectBillRecipientRepository repository;

    MutableLiveData<List<SelectBillEntity>> selectbill = new MutableLiveData<>();


    public SelectBillRecipientViewModel(SelectBillRecipientRepository repository) {
        this.repository = repository;
    }

    /**
     * 账单搜索
     */
    public void modifyPayment(Context context, String billType,String name,  int pageNo) {
        repository.getRemoteDataSource().modifyPayment(billType,name, pageNo, new StringBodyObserver(context) {
            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                // baseEntity.data is cast to String and parsed as a JSON array of
                // SelectBillEntity.
                selectbill.postValue(GsonTool.getListByJson((String) baseEntity.data, SelectBillEntity.class));
            }

            @Override
            protected void onFail(Throwable e) {

            }
        });
    }



}
