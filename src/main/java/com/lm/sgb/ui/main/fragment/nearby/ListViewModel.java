/*
 * Holds the list screen's repository and exposes two public LiveData holders, one for a list of
 * category entries and one for a list of shop entries. This class declares no methods that fill
 * them.
 */
package com.lm.sgb.ui.main.fragment.nearby;

import androidx.lifecycle.MutableLiveData;

import com.lm.sgb.entity.home.ShopProvideEntity;
import com.lm.sgb.entity.nearby.QueryTypeEntity;

import java.util.List;

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel;

public class ListViewModel extends BaseViewModel {

    private ListRepository repository;

    public MutableLiveData<List<QueryTypeEntity>> cartResult = new MutableLiveData<>();
    public MutableLiveData<List<ShopProvideEntity>> ShopResult = new MutableLiveData<>();

    public ListViewModel(ListRepository repository) {
        this.repository = repository;
    }

}
