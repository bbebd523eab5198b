package app.rx.transform

import app.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import executor.NetworkExecutors

/**
 * Transformer used when no Fragment is given
 */
class FragmentFallbackTransformer : ObservableTransformer<Any, Any> {
    /**
     * Without a Fragment there is no lifecycle to bind, so only RxSchedulers.applySchedulers applies.
     */
    override fun apply(upstream: Observable<Any>): ObservableSource<Any> {
        // Loads the shared thread pool before scheduling
        NetworkExecutors.threadPool
        return RxSchedulers.applySchedulers(upstream)
    }
}
