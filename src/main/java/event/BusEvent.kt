package event

/** An app-wide event on EventBus: its code and, for some codes, arguments. */
class BusEvent @JvmOverloads constructor(var code: Int = 0, val args: Array<Any?>? = null) {
    /** The code under the name the socket's senders use. */
    var event: Int
        get() = code
        set(value) {
            code = value
        }
}
