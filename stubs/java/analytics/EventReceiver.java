// Stand-in for Firebase Crashlytics internals (the analytics event receiver that records each
// Firebase Analytics event as a breadcrumb), merged into the app's function classes by the shrinker.
package analytics;

import android.os.Bundle;

public interface EventReceiver {
    /** One analytics event, its name and parameters in the bundle. */
    void onEvent(Bundle event);
}
