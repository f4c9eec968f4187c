/*
 * Passes each response string unchanged to onSuccess, and routes both stream errors and exceptions
 * thrown by onSuccess to onFail followed by onComplete. A null error is ignored.
 */
package com.framework.http;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class StringObserver implements Observer<String> {

    @Override public void onSubscribe(Disposable d) {

    }

    @Override public void onNext(String s) {

        try {
            onSuccess(s);
        } catch (Exception e) {
            e.printStackTrace();
            // An exception from onSuccess is printed and reported through onFail, then onComplete.
            onFail(e);
            onComplete();
        }
    }

    @Override public void onError(Throwable e) {
        if (null == e) {
            return;
        }
        e.printStackTrace();
        onFail(e);
        onComplete();
    }

    @Override public void onComplete() {
    }

    /**
     * May throw any exception; onNext catches it.
     */
    protected abstract void onSuccess(String json) throws Exception;

    protected abstract void onFail(Throwable e);
}
