package android.support.v4.app;

/**
 * Stands in for the old support library's FragmentActivity (not on Maven Central): the refresh
 * layout's classics header checks its context against it. The app's activities are AndroidX ones,
 * so none is one.
 */
public class FragmentActivity {
}
