package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stands in for the old support library's design AppBarLayout (not on Maven Central): the served
 * refresh-layout-kernel 2.1.0 checks views against it; the app has none.
 */
public abstract class AppBarLayout extends LinearLayout {
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    public int getTotalScrollRange() {
        return 0;
    }
}
