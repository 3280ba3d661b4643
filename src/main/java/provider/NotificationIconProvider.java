package provider;

import android.content.Context;

/**
 * Makes the large icons of the app's notifications (an avatar scaled to the platform's large icon
 * size) with the resources of the given context.
 */
public final class NotificationIconProvider {
    public final Context context;

    public NotificationIconProvider(Context context) {
        this.context = context;
    }
}
