// Replacement for an obfuscated library internal (android.support.v4.media.session.j_2, not served): its b() runs an
// observable on the io scheduler and delivers on the main thread.
package android.support.v4.media.session

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object j_2 {
    @JvmStatic
    fun <T> b(observable: Observable<T>): Observable<T> =
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
