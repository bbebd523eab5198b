package app.rx.transform

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import io.reactivex.ObservableTransformer

/**
 * Factory for creating lifecycle-aware Rx transformers
 */
object TransformerFactory {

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
