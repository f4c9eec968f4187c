/*
 * Runs the collection screen's network calls and publishes the results through three LiveData
 * fields. getListdata unwraps the response envelope and posts only a non-empty data string. The
 * cancel and collect calls post the raw response text without parsing it. getcollectGoods and
 * collectCards both post to goodsinfo, so its observer cannot tell which call produced a value.
 * Failures are only logged, so no LiveData changes on error.
 */
package com.lm.sgb.ui.main.mine.mycollection;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.framework.http.StringObserver;
import com.framework.utils.GsonTool;

import sgb.lm.com.commonlib.base.viewmodel.BaseViewModel;
import sgb.lm.com.commonlib.entity.BaseEntity;
import sgb.lm.com.commonlib.tools.KLog;

public class TripleCollectionViewModel extends BaseViewModel {
    /**
     * Carries the list payload as a JSON string. It stays unchanged when resultCode is not 1 or
     * the data is empty.
     */
    public MutableLiveData<String> cartResult = new MutableLiveData<String>();
    public MutableLiveData<String> unsubscribe = new MutableLiveData<String>();
    public MutableLiveData<String> goodsinfo = new MutableLiveData<String>();
    private TripleCollectionRepository repository;

    public TripleCollectionViewModel(TripleCollectionRepository repository) {
        this.repository = repository;
    }

    //获取全部收藏
    public void getListdata(int p,String type ) {
        repository.getRemoteDataSource().addListdata(p,type,new StringObserver() {
            @Override
            protected void onSuccess(String response) throws Exception {
                BaseEntity baseEntity = GsonTool.getResult(response);
                // Only resultCode 1 counts as success. Any other code is dropped without posting,
                // so the observer sees nothing.
                if (baseEntity.resultCode == 1) {
                    // The cast assumes data is a String. postValue works from any thread, so it
                    // does not matter which thread the callback runs on.
                    if (!TextUtils.isEmpty((String)baseEntity.data)) {
                        cartResult.postValue((String)baseEntity.data);}
                }
            }

            @Override
            protected void onFail(Throwable e) {
                KLog.INSTANCE.e("获取列表异常" + e);
            }
        });
    }

    //取消关注供应商
    public void getCancelorAttention(String id,boolean b ) {
        // The arguments are reordered to (b, id) to fit the remote source's signature.
        repository.getRemoteDataSource().getcancelorattention(b,id,new StringObserver() {
            @Override
            protected void onSuccess(String response) throws Exception {
                // The raw response is posted without checking a result code, so observers must
                // parse it and judge success themselves.
                unsubscribe.postValue(response);
            }

            @Override
            protected void onFail(Throwable e) {
                KLog.INSTANCE.e("取消关注异常" + e);
            }
        });
    }
    //取消收藏供应实体或商铺
    public void getcollectGoods(String id,String sellerId,boolean b ) {
        repository.getRemoteDataSource().getcollectGoods(id,sellerId,b,new StringObserver() {
            @Override
            protected void onSuccess(String response) throws Exception {
                // This posts to the same goodsinfo field as collectCards, so one observer handles
                // both kinds of result.
                goodsinfo.postValue(response);
            }

            @Override
            protected void onFail(Throwable e) {
                KLog.INSTANCE.e("取消关注异常" + e);
            }
        });
    }

    //会员卡收藏
    public void collectCards(String id,boolean b ) {
        repository.getRemoteDataSource().collectCards(id,b,new StringObserver() {
            @Override
            protected void onSuccess(String response) throws Exception {
                // Reuses goodsinfo, so a card result replaces any earlier goods result still held
                // there.
                goodsinfo.postValue(response);
            }

            @Override
            protected void onFail(Throwable e) {
                KLog.INSTANCE.e("取消关注异常" + e);
            }
        });
    }
}
