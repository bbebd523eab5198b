package app.rx.transform

import app.rx.RxSchedulers
import androidx.lifecycle.Lifecycle
import com.cb.http.RxLifeCycleProvider
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import executor.NetworkExecutors

/**
 * Transformer that binds to a lifecycle
 */
class LifecycleBindTransformer(val lifecycle: Lifecycle?) :
    ObservableTransformer<Any, Any> {
    override fun apply(upstream: Observable<Any>): ObservableSource<Any> {
        // A null lifecycle yields the same stream as the fallback transformers, with no binding.
        return if (lifecycle != null) {
            // Loads the shared thread pool before scheduling
            NetworkExecutors.threadPool
            // bindToLifecycle is composed after RxSchedulers.applySchedulers, so it wraps that result.
            RxSchedulers.applySchedulers(upstream).compose<Any>(RxLifeCycleProvider<Any>(lifecycle).bindToLifecycle<Any, Any?>())
        } else {
            NetworkExecutors.threadPool
            RxSchedulers.applySchedulers(upstream)
        }
    }
}
