package app.websocket.handler

import androidx.lifecycle.Lifecycle
import com.cb.http.BaseResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Base of the HTTP models: runs a request off the main thread and answers on it. */
open class ListModel {
    /** With a lifecycle, the answer is dropped once that owner is destroyed. */
    @Suppress("UNCHECKED_CAST")
    fun <T> execute(observable: Observable<BaseResponse<T>>?, lifecycle: Lifecycle?, observer: ResponseObserver<*>?) {
        if (observable == null) return
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { lifecycle == null || lifecycle.currentState != Lifecycle.State.DESTROYED }
            .subscribe(observer as ResponseObserver<T>? ?: object : ResponseObserver<T>() {
                override fun onSuccess(response: BaseResponse<T>) {}
            })
    }

    /** A request whose answer nobody reads. */
    fun <T> track(lifecycle: Lifecycle?, observable: Observable<BaseResponse<T>>) = execute(observable, lifecycle, null)

    fun <T> request(lifecycle: Lifecycle?, observable: Observable<BaseResponse<T>>) = track(lifecycle, observable)

    fun <T> request(observable: Observable<BaseResponse<T>>?, lifecycle: Lifecycle?, observer: ResponseObserver<T>?) =
        execute(observable, lifecycle, observer)
}
