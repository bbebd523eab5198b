package session

/** The screen that shows this side's camera. */
interface CallSession {
    fun setupLocalView(uid: Int)
}
