package android.support.v4.view;

/**
 * Stands in for the old support library's NestedScrollingChild (not on Maven Central), which the served refresh-layout-kernel 2.1.0
 * is compiled against: the AndroidX interface under the old name.
 */
public interface NestedScrollingChild extends androidx.core.view.NestedScrollingChild {
}
