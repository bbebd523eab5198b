// Replacement for an obfuscated library internal (not served), the same helper as j_2 under its
// other name: applySchedulers runs an observable on the io scheduler and delivers on the main thread.
package android.support.v4.media.session

import io.reactivex.Observable

object RxSchedulers {
    @JvmStatic
    fun <T> applySchedulers(observable: Observable<T>): Observable<T> = j_2.b(observable)
}
