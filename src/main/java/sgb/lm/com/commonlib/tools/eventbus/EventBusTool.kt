/*
 * Wraps the default EventBus so that register and unregister run only when the subscriber's
 * current state calls for them. Posted events are limited to EventMessage.
 */
package sgb.lm.com.commonlib.tools.eventbus

import org.greenrobot.eventbus.EventBus

/**
 * EventBus 相关操作
 */
object EventBusTool {

    /**
     * 注册 EventBus
     */
    fun register(subscriber: Any) {
        // Checking first turns a repeated register of the same subscriber into a no-op.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    /**
     * 反注册
     */
    fun unregister(subscriber: Any) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber)
        }
    }

    /**
     * 发送消息
     */
    fun <T> post(event: EventMessage<T>) {
        EventBus.getDefault().post(event)
    }

    /**
     * 发送 sticky 消息
     */
    fun <T> postSticky(event: EventMessage<T>) {
        EventBus.getDefault().postSticky(event)
    }

}
