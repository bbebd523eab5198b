package android.support.v4.view;

import android.view.View;

/**
 * Stands in for the old support library's ViewCompat (not on Maven Central): the one call the served
 * refresh-layout-kernel 2.1.0 makes, answered by AndroidX's ViewCompat.
 */
public class ViewCompat {
    public static boolean isNestedScrollingEnabled(View view) {
        return androidx.core.view.ViewCompat.isNestedScrollingEnabled(view);
    }
}
