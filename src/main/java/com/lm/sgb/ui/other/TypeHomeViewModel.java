/*
 * Loads banners for a caller-chosen position through NetPublicTool and posts the decoded list to
 * bannerList. The reply string is parsed into a BaseEntity. A resultCode of 1 is decoded as a JSON
 * list of BannerEntity, any other code shows the server message as a toast, and a transport
 * failure is only logged.
 */
package com.lm.sgb.ui.other;

import androidx.lifecycle.MutableLiveData;

import com.framework.http.NetPublicTool;
import com.framework.http.StringObserver;
import com.framework.utils.GsonTool;
import com.framework.utils.ToastUtilsKt;
import com.lm.sgb.entity.BannerEntity;
import com.lm.sgb.entity.nearby.NewQueryTypeEntity;

import java.util.ArrayList;
import java.util.List;

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel;
import sgb.lm.com.commonlib.entity.BaseEntity;
import sgb.lm.com.commonlib.tools.KLog;

public class TypeHomeViewModel extends BaseViewModel {
    private TypeHomeRepository repository;

    public MutableLiveData<List<BannerEntity>> bannerList = new MutableLiveData();
    public MutableLiveData<List<NewQueryTypeEntity.TbSecondtypeinfoSellerBean>> getFirstTypeSecondTypeList = new MutableLiveData();
    public TypeHomeViewModel(TypeHomeRepository repository) {
        this.repository = repository;
    }

    public void getBanner(String position) {
        NetPublicTool.INSTANCE.getBannerList(position, new StringObserver() {
            @Override
            protected void onSuccess(String s) throws Exception {
                BaseEntity result = GsonTool.getResult(s);
                if (result.resultCode == 1) {
                    // A code-1 reply with null data posts nothing, so observers keep whatever list
                    // they had.
                    if (result.data != null) {
                        KLog.INSTANCE.e("banner:"+GsonTool.toJsonStr(result.data));
                        // data is cast to String, so the list must arrive as a JSON string; any
                        // other runtime type throws ClassCastException here.
                        ArrayList<BannerEntity> listByJson = GsonTool.getListByJson((String) result.data, BannerEntity.class);
                        // postValue hands the list to the main thread whatever thread this
                        // callback runs on.
                        bannerList.postValue(listByJson);
                    }
                } else {
                    ToastUtilsKt.toastBlack(result.message);
                }
            }

            @Override
            protected void onFail(Throwable e) {
                KLog.INSTANCE.e("----获取banner异常");
            }
        });
    }

}
