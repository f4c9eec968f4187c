/*
 * Turns bill-list network replies into LiveData for the fragment: parsed bill lists, successful
 * modifications and query failures. Requests go through the repository's remote data source, and
 * replies are delivered with postValue.
 */
package com.lm.sgb.ui.main.mine.bill.Fragment;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.framework.http.StringBodyObserver;
import com.framework.http.StringObserver;
import com.framework.utils.GsonTool;
import com.framework.utils.ToastUtilsKt;
import com.lm.sgb.entity.houses.BillingDetailsilsEntity;

import java.util.HashMap;
import java.util.List;

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel;
import sgb.lm.com.commonlib.entity.BaseEntity;
import sgb.lm.com.commonlib.tools.KLog;

public class MyBillListViewModel extends BaseViewModel {

    private MyBillListRepository repository;
    /**
     * Holds the latest parsed page, and the fragment decides whether it replaces or extends the
     * list.
     */
    public MutableLiveData<List<BillingDetailsilsEntity>> billingdetailsResult = new MutableLiveData<>();
    public MutableLiveData<BaseEntity> modifyBillResult = new MutableLiveData<>();
    /**
     * Emits the error of each failed query, so the fragment can step its page back.
     */
    public MutableLiveData<Throwable> queryFailed = new MutableLiveData<>();

    public MyBillListViewModel(MyBillListRepository repository) {
        this.repository = repository;
    }

    /**
     * A failure leaves the list unchanged and is posted to queryFailed.
     */
    public void queryPending(Context context, HashMap map) {
        repository.getRemoteDataSource().queryPending(map, new StringBodyObserver(context) {
            @Override
            protected void onSuccess(BaseEntity result) {
                // A data value of "{}" posts nothing, so the fragment's list and page stay as they
                // are. Any other value is cast to a String and parsed as a JSON list of bills.
                if (!result.data.equals("{}"))
                    billingdetailsResult.postValue(GsonTool.getListByJson((String) result.data, BillingDetailsilsEntity.class));

            }

            @Override
            protected void onFail(Throwable e) {
                queryFailed.postValue(e);
            }
        });
    }

    public void modifyPayment(HashMap<String, String> map) {
        repository.getRemoteDataSource().modifyPayment(map, new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                BaseEntity res=GsonTool.getResult(result);
                // Only resultCode 1 shows the server message and notifies the fragment, and other
                // codes do nothing.
                if (res.resultCode==1){
                    ToastUtilsKt.toastBlack(res.message);
                    modifyBillResult.postValue(res);
                }
            }

            @Override
            protected void onFail(Throwable e) {
                // Failures are only logged, so no row is removed.
                KLog.INSTANCE.e("-账单修改  异常"+e);
            }
        });
    }
}
