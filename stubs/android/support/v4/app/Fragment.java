package android.support.v4.app;

import android.os.Bundle;

/**
 * Stands in for the old support library's Fragment (not on Maven Central): ARouter 1.5.2 checks
 * for it when it creates a fragment route. The app's fragments are AndroidX ones, so none is one.
 */
public class Fragment {
    public void setArguments(Bundle args) {
    }
}
