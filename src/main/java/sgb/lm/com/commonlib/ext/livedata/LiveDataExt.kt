package sgb.lm.com.commonlib.ext.livedata

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * Streams the LiveData's values: the current value (if any) on subscribe, then each change.
 * The LiveData is observed without a lifecycle, so the subscription decides how long it lasts;
 * disposing it removes the observer. Null values are skipped, as Rx streams cannot carry them.
 */
fun <T> LiveData<T>.toReactiveStream(): Flowable<T> = Flowable.create<T>({ emitter ->
    val observer = Observer<T> { value ->
        if (value != null) emitter.onNext(value)
    }
    onMainThread { observeForever(observer) }
    emitter.setCancellable { onMainThread { removeObserver(observer) } }
}, BackpressureStrategy.LATEST)

private fun onMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
}
