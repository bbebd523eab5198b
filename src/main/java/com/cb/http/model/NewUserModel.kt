/*
 * Fetches level config and task lists, and claims task rewards, through a lazily built UserApi
 * proxy on the shared RetrofitClient. Each of these is an expression-bodied call to ListModel's
 * execute with the current lifecycle. Profile updates instead go through UserRepo.api(), so they
 * use that object's service rather than this model's userService.
 */
package com.cb.http.model

import androidx.lifecycle.Lifecycle
import app.api.UserApi
import http.RetrofitClient
import app.websocket.handler.ListModel
import app.websocket.handler.ProductRequest
import app.websocket.handler.ResponseObserver
import com.cb.http.repository.UserRepo
import com.net.httpworker.entity.LevelData
import com.net.httpworker.entity.TaskInfo

class NewUserModel(var lifecycle: Lifecycle? = null) : ListModel() {
    /**
     * Created on first use, after making sure the shared RetrofitClient instance exists.
     */
    private val userService by lazy {
        if(RetrofitClient.instance == null){
            RetrofitClient.instance = RetrofitClient()
        }
        RetrofitClient.instance!!.create(UserApi::class.java)
    }

    fun getLevelConfig(observer: ResponseObserver<LevelData?>) =
        execute(userService.getLevelConfig(ProductRequest().body()), lifecycle, observer)

    fun getTaskList(observer: ResponseObserver<TaskInfo>) =
        execute(userService.getTaskList(ProductRequest().body()), lifecycle, observer)

    /**
     * The task id goes under "task_id"; the observer takes Any?, so the reward answer is not typed
     * here.
     */
    fun receiveTaskAward(taskId: Int, observer: ResponseObserver<Any?>) =
        execute(userService.receiveTaskAward(ProductRequest().put(taskId, "task_id").body()), lifecycle, observer)

    /** Sends the fields of the profile that changed (nickname, gender, birthday, avatar). */
    fun updateProfile(request: ProductRequest, observer: ResponseObserver<Any>) =
        execute(UserRepo.api().updateUser(request.body()), lifecycle, observer)
}
