package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.viewbinding.ViewBinding (Android Gradle plugin runtime, not served here):
 * the interface that the hand-written bindings in com.callatra.binding implement.
 */
public interface ViewBinding {
    View getRoot();
}
