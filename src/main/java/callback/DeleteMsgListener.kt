package callback

/** The two buttons of DeleteMsgDialog. */
interface DeleteMsgListener {
    fun onCancel()

    fun onLogout()
}
