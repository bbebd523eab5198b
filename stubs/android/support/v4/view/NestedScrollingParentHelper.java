package android.support.v4.view;

import android.view.ViewGroup;

/**
 * Stands in for the old support library's NestedScrollingParentHelper (not on Maven Central), used by the served
 * refresh-layout-kernel 2.1.0: the AndroidX helper under the old name.
 */
public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
