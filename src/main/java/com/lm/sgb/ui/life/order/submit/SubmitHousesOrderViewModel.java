/*
 * Exposes order payment and coupon loading to the UI as LiveData. Each call goes through the
 * repository's remote source with a StringBodyObserver. On success, the observer parses
 * entity.data, which is cast to a String, and posts the result to the matching LiveData. Screens
 * observe weChatPay, AliPay or Couponlist rather than receiving return values.
 */
package com.lm.sgb.ui.life.order.submit;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.framework.http.StringBodyObserver;
import com.framework.utils.GsonTool;
import com.lm.sgb.entity.pay.SelectCouponEntiyt;
import com.lm.sgb.entity.pay.WeChatPayEntity;

import java.util.HashMap;
import java.util.List;

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel;
import sgb.lm.com.commonlib.entity.BaseEntity;
import sgb.lm.com.commonlib.tools.KLog;

public class SubmitHousesOrderViewModel extends BaseViewModel {
    //微信支付
    public MutableLiveData<WeChatPayEntity> weChatPay = new MutableLiveData<>();
    //阿里支付
    public MutableLiveData<String> AliPay = new MutableLiveData<>();
    // 优惠券
    public MutableLiveData<List<SelectCouponEntiyt>> Couponlist = new MutableLiveData<>();

    // 数据仓库
    private SubmitHousesOrderRepository repository;

    public SubmitHousesOrderViewModel(SubmitHousesOrderRepository repository) {
        this.repository = repository;
    }


    ///房产的支付接口

    public void PayOrder(Context context, int type, HashMap map) {
        // postValue is used because it may be called from any thread; the value reaches observers
        // on the main thread.
        repository.getRemoteDataSource().PayOrder(type, map, new StringBodyObserver(context) {
            @Override
            protected void onFail(Throwable e) {

            }

            @Override
            protected void onSuccess(BaseEntity entity) {

                // Type 1 posts the raw data string to AliPay unparsed. Every other type expects
                // JSON that GsonTool maps to WeChatPayEntity before posting.
                if (type == 1) {
                    AliPay.postValue((String) entity.data);
                } else {
                    WeChatPayEntity weChatPayEntity = GsonTool.getObjectByJson((String) entity.data, WeChatPayEntity.class);
                    weChatPay.postValue(weChatPayEntity);
                }

            }
        });
    }

    ///获取优惠卷列表

    public void getCouponList(Context context, HashMap map) {
        repository.getRemoteDataSource().getCouponList(map, new StringBodyObserver(context) {
            @Override
            protected void onFail(Throwable e) {
                // Failure is only logged, and Couponlist keeps its previous value.
                KLog.INSTANCE.e("---获取优惠卷列表异常");

            }

            @Override
            protected void onSuccess(BaseEntity entity) {
                // The data string must be a JSON array of coupon objects for the list to parse.
                List<SelectCouponEntiyt> selectCouponEntiyt = GsonTool.getListByJson((String) entity.data,
                        SelectCouponEntiyt.class);
                Couponlist.postValue(selectCouponEntiyt);

            }
        });

    }



}
