/*
 * Sends refund requests for the refund amount page and reports the outcome of the agree call
 * through Agreerefund. agreeFlow shows the server's message as a toast, then posts the result code
 * as text. On failure it logs, shows a fixed toast and posts an empty string. PayOrder reads the
 * result code from the response but posts nothing, so observers learn nothing from it.
 */
package com.lm.sgb.ui.main.fragment.mine.order;

import androidx.lifecycle.MutableLiveData;

import com.framework.http.StringObserver;
import com.framework.utils.GsonTool;
import com.framework.utils.ToastUtilsKt;
import com.lm.sgb.entity.pay.WeChatPayEntity;

import java.util.HashMap;

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel;
import sgb.lm.com.commonlib.tools.KLog;

public class SetRefundAmountPageViewModel extends BaseViewModel {

    private SetRefundAmountPageRepository repository;
    public MutableLiveData<WeChatPayEntity> weChatPay=new MutableLiveData<>();
    public MutableLiveData<String> AliPay=new MutableLiveData<>();//支付宝支付2
    public MutableLiveData<String> Agreerefund=new MutableLiveData<>();//同意退款

    public SetRefundAmountPageViewModel(SetRefundAmountPageRepository repository) {
        this.repository = repository;
    }

    public void PayOrder(HashMap map){
        repository.getRemoteDataSource().PayOrder(map, new StringObserver() {
            @Override
            protected void onSuccess(String t) {
                // resultCode is held only in a local variable, so no LiveData changes on success.
                int resultCode = GsonTool.getResult(t).resultCode;
            }

            @Override
            protected void onFail(Throwable e) {
                KLog.INSTANCE.e("---商家同意退款异常");
            }
        });
    }

    public void agreeFlow(HashMap<String,String> map){
        repository.getRemoteDataSource().agreeFlow(map, new StringObserver() {
            @Override
            protected void onSuccess(String t) throws Exception {
                ToastUtilsKt.toastBlack( GsonTool.getResult(t).message);
                // The response string is parsed a second time here, and the code is turned into
                // text, so a result code of 1 arrives as "1".
                Agreerefund.postValue( GsonTool.getResult(t).resultCode+"");
            }

            @Override
            protected void onFail(Throwable e) {
                KLog.INSTANCE.e("---商家同意退款异常");
                ToastUtilsKt.toastBlack("同意退款失败，请稍后重试");
                // An empty string marks failure, and observers can tell it apart from any numeric
                // code posted on success.
                Agreerefund.postValue("");
            }
        });
    }
}
