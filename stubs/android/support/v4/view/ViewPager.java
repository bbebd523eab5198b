package android.support.v4.view;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stands in for the old support library's ViewPager (not on Maven Central): the served refresh-layout-kernel 2.1.0
 * only checks views against it; the app's pagers are AndroidX ones, so none is one.
 */
public abstract class ViewPager extends ViewGroup {
    private ViewPager(Context context) {
        super(context);
    }
}
