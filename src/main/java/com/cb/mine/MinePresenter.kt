package com.cb.mine

import androidx.lifecycle.MutableLiveData
import app.websocket.handler.ProductRequest
import app.websocket.handler.ResponseObserver
import com.cb.base.framework.BaseUIPresenter
import com.cb.http.BaseResponse
import com.cb.http.model.AccountModel
import com.cb.http.model.UserModel
import com.net.httpworker.entity.account.BindPhoneStatus
import com.net.httpworker.entity.UserData
import match.MatchView

/** The Mine tab's data: the user's info from the backend, loaded when the tab starts. */
class MinePresenter : BaseUIPresenter<MatchView>() {
    private val userModel = UserModel()

    @JvmField
    val userLiveData = MutableLiveData<UserData?>()

    fun getUserLiveData(): MutableLiveData<UserData?> = userLiveData

    val mBindPhoneStatusData = MutableLiveData<BindPhoneStatus>()

    val bindInviteCodeData = MutableLiveData<Boolean>()

    val bindInviteCodeErrorCode = MutableLiveData<String>()

    override fun start() {
        getUserInfo()
        getBindPhoneStatus()
    }

    /** Publishes whether the phone row shows and the bound number. */
    fun getBindPhoneStatus() {
        AccountModel(lifecycle).bindPhone(object : ResponseObserver<BindPhoneStatus>() {
            override fun onSuccess(response: BaseResponse<BindPhoneStatus>) {
                if (response.isSuccess && response.data != null) mBindPhoneStatusData.value = response.data
            }
        })
    }

    /** Publishes the user's info; null when the backend cannot give it. */
    fun getUserInfo() {
        userModel.request(userModel.api().getUserInfo(ProductRequest().build()), lifecycle,
            object : ResponseObserver<UserData>() {
                override fun onSuccess(response: BaseResponse<UserData>) {
                    userLiveData.value = if (response.isSuccess) response.data else null
                }

                override fun onFailure(e: Throwable) {
                    userLiveData.value = null
                }
            })
    }
}
