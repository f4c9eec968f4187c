package sgb.lm.com.commonlib.binding

import android.view.View

/**
 * Receives the click of a view bound with setOnClickEvent.
 */
interface ViewClickConsumer {
    fun accept(view: View)
}
