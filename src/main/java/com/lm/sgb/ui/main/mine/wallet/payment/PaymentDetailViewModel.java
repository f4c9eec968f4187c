/*
 * Loads one page of cash-flow entries and reports both the list and a RefreshState describing how
 * the load ended; it also forwards deletion results as raw text. mCurrentPage is public because
 * the fragment moves it: it resets it to 1, bumps it for load-more and steps it back after a
 * failed load-more, while this class only reads it. Each successful load posts its state before
 * its list.
 */
package com.lm.sgb.ui.main.mine.wallet.payment;

import androidx.lifecycle.MutableLiveData;

import com.framework.base.RefreshState;
import com.framework.http.StringObserver;
import com.framework.utils.GsonTool;
import com.framework.utils.ToastUtilsKt;
import com.lm.sgb.entity.mine.PaymentEntity;

import java.util.List;

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel;
import sgb.lm.com.commonlib.entity.BaseEntity;
import sgb.lm.com.commonlib.tools.KLog;

public class PaymentDetailViewModel extends BaseViewModel {
    public int mCurrentPage = 1;
    public MutableLiveData<List<PaymentEntity>> balanceList = new MutableLiveData<>();
    public MutableLiveData<RefreshState> refreshState = new MutableLiveData<>();
    public MutableLiveData<String> delState = new MutableLiveData<>();

    public PaymentDetailViewModel(PaymentDetailRepository repository) {
        this.repository = repository;
    }

    private PaymentDetailRepository repository;


    public void getDataList(int type) {
        // A fresh state is made per request and captured by the callback; it shadows the field of
        // the same name, hence the outer-class qualifier below.
        RefreshState refreshState = new RefreshState();
        // 1: refresh from first page, 2: load more
        refreshState.type = mCurrentPage == 1 ? 1 : 2;
        repository.getBalanceList(mCurrentPage, type, new StringObserver() {
            @Override
            protected void onSuccess(String response) throws Exception {
                refreshState.successful = true;
                BaseEntity result = GsonTool.getResult(response);
                // Any code other than 1 counts as failure: the server message is shown, a failed
                // state is posted, and no list is posted, so the adapter keeps its rows.
                if (result.resultCode != 1) {
                    ToastUtilsKt.toastBlack(result.message);
                    refreshState.successful = false;
                    PaymentDetailViewModel.this.refreshState.postValue(refreshState);
                    return;
                }
                List<PaymentEntity> listByJson = GsonTool.getListByJson((String) result.data, PaymentEntity.class);
                // A short page ends paging only on load-more. For example, page 2 returning 7 rows
                // sets noMoreData, while a first page of 7 leaves it false.
                if (listByJson.size() < 10 && refreshState.type == 2) {
                    refreshState.noMoreData = true;
                }
                PaymentDetailViewModel.this.refreshState.postValue(refreshState);

                PaymentDetailViewModel.this.balanceList.postValue(listByJson);
            }

            @Override
            protected void onFail(Throwable throwable) {
                refreshState.successful = false;
                PaymentDetailViewModel.this.refreshState.postValue(refreshState);
            }
        });
    }

    public void getdel(String usercashflowId) {
        repository.getdel(usercashflowId, new StringObserver() {
            @Override
            protected void onSuccess(String response) throws Exception {
                // The response is passed on unparsed; the fragment checks its result code before
                // removing a row.
                delState.postValue(response);
            }

            @Override
            protected void onFail(Throwable throwable) {
                KLog.INSTANCE.e("--删除流水异常");
            }
        });
    }
}
