/*
 * Extends MatchView; a successful order carries its order id with the ProgramList it was placed
 * for, while a failure passes only a message that may be null.
 */
package app.payment

import match.MatchView
import com.net.httpworker.entity.ProgramList

/**
 * 商品列表与下单结果回调。
 */
interface ProgramOrderCallback : MatchView {
    fun onProgramList(data: List<ProgramList>?)

    fun onPlaceOrderSuccess(orderId: String, program: ProgramList)

    fun onPlaceOrderFailure(msg: String?)
}
