package giftcallback

/** The outcome of one gift send: sent, or refused or failed with the reason. */
interface SendGiftListener {
    fun onSuccess()

    fun onFailure(msg: String?)
}
