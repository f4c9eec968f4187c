package sgb.lm.com.commonlib.tools.eventbus

/**
 * EventBus 消息: code tells the receivers what happened, data is the optional payload.
 */
class EventMessage<T>(var code: Int, var data: T?) {

    constructor(code: Int) : this(code, null)
}

/**
 * Lets Kotlin post a code-only message without naming a payload type, as in EventMessage(5497).
 */
fun EventMessage(code: Int): EventMessage<Any?> = EventMessage<Any?>(code, null)
