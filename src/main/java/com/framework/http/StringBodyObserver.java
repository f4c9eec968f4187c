/*
 * Validates each response string into a BaseEntity through CommonTool and hands it to the
 * subclass's onSuccess. When validation yields null, or onSuccess throws, the app-wide loading
 * dialog from DialogHelper is dismissed, and a throw also reaches onFail through onError.
 */
package com.framework.http;

import android.content.Context;

import com.framework.utils.CommonTool;
import com.framework.utils.DialogHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import sgb.lm.com.commonlib.entity.BaseEntity;

public abstract class StringBodyObserver implements Observer<String> {
    private Context mContext ;
    public StringBodyObserver(Context context) {
        mContext = context;
    }

    @Override public void onSubscribe(Disposable d) {

    }

    @Override public void onNext(String s) {
        BaseEntity baseEntity = CommonTool.INSTANCE.getCheckJson(mContext, s);
        if (null != baseEntity) {
            try {
                onSuccess(baseEntity);
            } catch (Exception e) {
                // onError runs onFail and onComplete before the dialog is dismissed.
                onError(e);
                DialogHelper.stopLoadingDialog();
            }
        } else {
            DialogHelper.stopLoadingDialog();
        }
    }

    /**
     * Stream errors take the same path: print, onFail, then the empty onComplete.
     */
    @Override public void onError(Throwable e) {
        e.printStackTrace();
        onFail(e);
        onComplete();
    }

    @Override public void onComplete() {
    }

    protected abstract void onSuccess(BaseEntity baseEntity);

    protected abstract void onFail(Throwable e);
}
