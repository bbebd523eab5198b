package calltask

import app.call.CallStartTask

/** Kind 0: the call was answered; the screen turns to the call and the channel is joined. */
class HandleAnsweredTask(private val kind: Int) : Runnable {
    override fun run() {
        CallStartTask(0).run()
    }
}
