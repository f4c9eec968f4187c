/*
 * Requests the cart list through the repository's remote source and publishes the raw response
 * string in cartResult for the view to observe.
 */
package com.lm.sgb.ui.main.fragment.order;

import androidx.lifecycle.MutableLiveData;

import com.framework.http.StringObserver;

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel;

public class OrderViewModel extends BaseViewModel {

    private OrderRepository repository;

    public OrderViewModel(OrderRepository repository){
        this.repository = repository;

    }

    /**
     * Holds the latest cart response string. It stays unset until a request succeeds.
     */
    public MutableLiveData<String> cartResult = new MutableLiveData<>();
    public void getCartList(){
        repository.getRemoteDataSource().addCartToList(new StringObserver() {

            @Override
            protected void onSuccess(String s) throws Exception {
                // postValue is used so the value can be set from a thread other than the main
                // thread.
                cartResult.postValue(s);
            }

            // A failed request leaves cartResult unchanged, so observers receive nothing.
            @Override
            protected void onFail(Throwable e) {

            }
        });

    }
}
