/*
 * Requests banners from OrderRepository and publishes the data of each successful Result to
 * bannerList. The subscription is bound to this view model through AutoDispose, so it is disposed
 * when that scope ends.
 */
package com.lm.sgb.ui.order2;

import androidx.lifecycle.MutableLiveData;

import com.framework.base.Result;
import com.uber.autodispose.AutoDispose;

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel;
import sgb.lm.com.commonlib.tools.RxSchedulers;

public class OrderViewModel extends BaseViewModel {

    private OrderRepository orderRepository;

    public OrderViewModel(OrderRepository orderRepository) {
        this.orderRepository = orderRepository;
    }

    /**
     * Raw-typed; it receives the payload of a Result.Success, which is the BaseEntity wrapping the
     * banner list.
     */
    public MutableLiveData bannerList = new MutableLiveData<>();

    public void getBanner() {

        orderRepository.getBanner()
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(result -> {
                    // Result.failure values fall through, so a failed load leaves bannerList
                    // holding its previous value.
                    if (result instanceof Result.Success) {
                        bannerList.postValue(((Result.Success) result).getData());
                    }
                });
    }

}
