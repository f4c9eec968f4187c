package com.lm.sgb.tim.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * One pending delayed action at a time, delivered on the main thread; cancel() drops it.
 */
public class RxTimerUtil {
    private Disposable disposable;

    public interface IRxNext {
        void doNext(long number);
    }

    /** Runs next once, milliseconds from now. A pending action of this instance is dropped. */
    public void timer(long milliseconds, final IRxNext next) {
        cancel();
        disposable = Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next::doNext);
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }
}
