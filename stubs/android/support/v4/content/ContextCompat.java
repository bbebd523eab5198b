package android.support.v4.content;

import android.content.Context;

/**
 * Stands in for the old support library's ContextCompat (not on Maven Central): the one call the served
 * refresh-layout-kernel 2.1.0 makes, answered by AndroidX's ContextCompat.
 */
public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
