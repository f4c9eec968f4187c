/*
 * Runs the billing-details query with the given parameters and, when it succeeds, parses the
 * response data into a list of billing entries posted to billingdetailsResult. An empty-object
 * response leaves the result unchanged, and so does a failure.
 */
package com.lm.sgb.ui.main.mine.bill;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.framework.http.StringBodyObserver;
import com.framework.utils.GsonTool;
import com.lm.sgb.entity.houses.BillingDetailsilsEntity;

import java.util.HashMap;
import java.util.List;

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel;
import sgb.lm.com.commonlib.entity.BaseEntity;

public class BillingDetailsViewModel
        extends BaseViewModel {
    private BillingDetailsRepository repository;

    public BillingDetailsViewModel(BillingDetailsRepository repository){
        this.repository = repository;
    }
    /**
     * Holds the latest parsed billing list. It is not updated when the response is "{}" or the
     * request fails.
     */
    public MutableLiveData<List<BillingDetailsilsEntity>> billingdetailsResult = new MutableLiveData<>();


    public void BillingDetailsdata(Context context, HashMap<String,String> request){
        repository.getRemoteDataSource().BillingDetailsdata(request, new StringBodyObserver(context) {

            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                // A response data of "{}" means there is no list to parse, so nothing is posted.
                if (!baseEntity.data.equals("{}")) {
                    // The data is cast to a String and parsed as a JSON array of billing-detail
                    // entities.
                    billingdetailsResult.postValue(GsonTool.getListByJson((String) baseEntity.data, BillingDetailsilsEntity.class));
                }
            }

            @Override
            protected void onFail(Throwable e) {

            }
        });
    }


}
