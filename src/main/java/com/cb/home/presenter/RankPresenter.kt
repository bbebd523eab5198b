/*
 * Fetches income and charge rankings for a month or a week and passes each list to the view's
 * month or week callback. A missing response, missing data or an error sends null. Three methods
 * build a ProductRequest with a time_type pair and subscribe straight on the api with
 * TransformerFactory schedulers. getWeekIncomeRank goes through HomeRepo.getIncomeRank instead.
 * start and onDetach do nothing, so each fetch runs only when a caller invokes it.
 */
package com.cb.home.presenter

import com.cb.base.framework.BaseUIPresenter
import com.cb.http.BaseResponse
import com.cb.http.repository.HomeRepo
import com.net.httpworker.entity.RankData
import contract.RankView
import app.websocket.handler.ProductRequest
import app.websocket.handler.ResponseObserver
import app.rx.transform.TransformerFactory

class RankPresenter : BaseUIPresenter<RankView>() {

    override fun start() {
    }

    override fun onDetach() {
    }

    fun getMonthIncomeRank() {
        val params = ProductRequest()
        // The "month" pair here is all that separates this request from a week one.
        params.add("month", "time_type")
        HomeRepo.apiDelegate.value.getIncomeRank(params.build())
            .compose(TransformerFactory.applySchedulers(null))
            .subscribe(object : ResponseObserver<RankData>(null) {
                override fun onSuccess(response: BaseResponse<RankData>?) {
                    // Both month methods report to onMonthRankData, so the view holds whichever
                    // reply arrived last.
                    view?.onMonthRankData(
                        if (response == null || response.data == null) null else response.data!!.list
                    )
                }

                override fun onError(e: Throwable?) {
                    view?.onMonthRankData(null)
                }

            })
    }

    fun getWeekIncomeRank() {
        // Week income sends null params through HomeRepo, unlike the month call, which builds a
        // time_type pair.
        HomeRepo.getIncomeRank(null, object : ResponseObserver<RankData>(null) {
            override fun onSuccess(response: BaseResponse<RankData>?) {
                view?.onWeekRankData(
                    if (response == null || response.data == null) null else response.data!!.list
                )
            }

            override fun onError(e: Throwable?) {
                view?.onWeekRankData(null)
            }

        })
    }

    fun getMonthChargeRank() {
        val params = ProductRequest()
        params.add("month", "time_type")
        HomeRepo.apiDelegate.value.getChargeRank(params.build())
            .compose(TransformerFactory.applySchedulers(null))
            .subscribe(object : ResponseObserver<RankData>(null) {
                override fun onSuccess(response: BaseResponse<RankData>?) {
                    view?.onMonthRankData(
                        if (response == null || response.data == null) null else response.data!!.list
                    )
                }

                override fun onError(e: Throwable?) {
                    view?.onMonthRankData(null)
                }

            })
    }

    fun getWeekChargeRank() {
        val params = ProductRequest()
        // "week" in the same pair gives the week charge list, which goes to onWeekRankData.
        params.add("week", "time_type")
        HomeRepo.apiDelegate.value.getChargeRank(params.build())
            .compose(TransformerFactory.applySchedulers(null))
            .subscribe(object : ResponseObserver<RankData>(null) {
                override fun onSuccess(response: BaseResponse<RankData>?) {
                    view?.onWeekRankData(
                        if (response == null || response.data == null) null else response.data!!.list
                    )
                }

                // An error clears the week list in the view by sending null.
                override fun onError(e: Throwable?) {
                    view?.onWeekRankData(null)
                }

            })
    }

}
