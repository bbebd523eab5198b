package app.rx.transform

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import io.reactivex.ObservableTransformer

/**
 * Factory for creating lifecycle-aware Rx transformers
 */
object TransformerFactory {

    /** Runs the stream on the io scheduler and answers on the main thread; [lifecycle] is not read. */
    @JvmStatic
    fun <T : Any> applySchedulers(lifecycle: androidx.lifecycle.Lifecycle?): ObservableTransformer<T, T> =
        ObservableTransformer { upstream ->
            upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        }

    /**
     * Creates a transformer for Activities
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> forActivity(activity: Activity?): ObservableTransformer<T, T> {
        // Only an AppCompatActivity supplies a Lifecycle here. A plain Activity or null gets the
        // fallback, which does no lifecycle binding.
        return if (activity != null && activity is AppCompatActivity) {
            LifecycleBindTransformer(activity.lifecycle)
        } else {
            ActivityFallbackTransformer()
        } as ObservableTransformer<T, T>
    }

    /**
     * Creates a transformer for Fragments
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> forFragment(fragment: Fragment?): ObservableTransformer<T, T> {
        // Any non-null Fragment binds to its own lifecycle.
        return if (fragment != null) {
            LifecycleBindTransformer(fragment.lifecycle)
        } else {
            FragmentFallbackTransformer()
        } as ObservableTransformer<T, T>
    }
}
