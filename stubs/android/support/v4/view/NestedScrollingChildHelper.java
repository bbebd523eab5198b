package android.support.v4.view;

import android.view.View;

/**
 * Stands in for the old support library's NestedScrollingChildHelper (not on Maven Central), used by the served
 * refresh-layout-kernel 2.1.0: the AndroidX helper under the old name.
 */
public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
