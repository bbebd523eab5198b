/*
 * Holds the VIP purchase report's response; both success and error results are ignored here.
 */
package com.cb.storeui.dialog

import app.websocket.handler.ResponseObserver
import com.cb.http.BaseResponse

class VipBuyReportCallback : ResponseObserver<Any>(null) {
    override fun onSuccess(response: BaseResponse<Any>?) {
    }

    override fun onError(e: Throwable?) {
    }

}
