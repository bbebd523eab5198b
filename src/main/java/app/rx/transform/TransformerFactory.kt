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
    fun forActivity(activity: Activity?): ObservableTransformer<Any, Any> {
        // Only an AppCompatActivity supplies a Lifecycle here. A plain Activity or null gets the
        // fallback, which does no lifecycle binding.
        return if (activity != null && activity is AppCompatActivity) {
            LifecycleBindTransformer(activity.getLifecycle())
        } else {
            ActivityFallbackTransformer()
        }
    }

    /**
     * Creates a transformer for Fragments
     */
    @JvmStatic
    fun forFragment(fragment: Fragment?): ObservableTransformer<Any, Any> {
        // Any non-null Fragment binds to its own lifecycle.
        return if (fragment != null) {
            LifecycleBindTransformer(fragment.getLifecycle())
        } else {
            FragmentFallbackTransformer()
        }
    }
}
