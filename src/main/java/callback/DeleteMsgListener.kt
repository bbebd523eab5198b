package callback

/** The two buttons of DeleteMsgDialog. */
interface DeleteMsgListener {
    fun onCancelism()

    fun onLogout()
}
