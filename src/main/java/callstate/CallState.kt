package callstate

/**
 * One call's state: where it started, whether it was handed on to another peer, and how long it
 * has been connected, in seconds.
 */
class CallState(val source: String?) {
    var isRedirected: Boolean? = false
    var duration: Long = 0L
}
