package calltask

/** Kind 1: opens the call screen at once. */
class OpenCallScreenTask(private val kind: Int) : Runnable {
    override fun run() {
        JumpActivityTask(0).run()
    }
}
