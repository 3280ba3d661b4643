/*
 * Maps a request code to the existing broadcast PendingIntent for an Intent aimed at the stored
 * class, or to null when none exists. It serves as the mapping step when stored alarms are
 * cancelled.
 */
package utility;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.function.IntFunction;

public final class ActivityPendingIntentFactory implements IntFunction {
    public final Context context;
    public final Class activityClass;

    public ActivityPendingIntentFactory(Context context, Class activityClass) {
        this.context = context;
        this.activityClass = activityClass;
    }

    @Override
    public final Object apply(int i) {
        // FLAG_NO_CREATE makes this a pure lookup: nothing is created, and null comes back unless
        // a matching PendingIntent with this request code already exists.
        return PendingIntents.getBroadcastIntent(context, i,
            new Intent(context, activityClass), PendingIntent.FLAG_NO_CREATE);
    }
}
