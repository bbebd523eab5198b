package events

/** A call event the call screen hears on EventBus. */
class CallEvent(val name: String)
