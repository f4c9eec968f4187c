/*
 * View model that holds the bill repository; it has no calls of its own.
 */
package com.lm.sgb.ui.main.mine.bill;

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel;

public class MyBillViewModel extends BaseViewModel {

    private MyBillRepository repository;

    public MyBillViewModel(MyBillRepository repository){
        this.repository = repository;
    }
}
