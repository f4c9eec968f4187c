package sgb.lm.com.commonlib.binding

import android.os.SystemClock
import android.view.View

/**
 * Click adapter called by the generated bindings: each click goes to consumer. With a time (ms) given, clicks that
 * come within that time of the last accepted one are dropped.
 */
fun setOnClickEvent(view: View, consumer: ViewClickConsumer?, time: Long?) {
    if (consumer == null) {
        view.setOnClickListener(null)
        return
    }
    var last = 0L
    view.setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (time == null || last == 0L || now - last >= time) {
            last = now
            consumer.accept(it)
        }
    }
}
