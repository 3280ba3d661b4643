/*
 * Creates activity and broadcast PendingIntents, adding FLAG_IMMUTABLE to the caller's flags from
 * API 23 on, which meets Android 12's demand for a mutability flag. Immutable intents cannot have
 * their extras filled in by whoever sends them. The other public methods forward unchanged to the
 * two core methods, so every path applies the same flags.
 */
package utility;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class PendingIntents {
    public static PendingIntent getActivityIntent(
            Context context,
            int requestCode,
            Intent intent,
            int flags) {
        // The flag is OR'ed in, so through this class a caller always gets an immutable intent on
        // API 23 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_IMMUTABLE | flags);
        } else {
            // FLAG_IMMUTABLE does not exist before API 23, so the caller's flags pass through
            // unchanged.
            return PendingIntent.getActivity(context, requestCode, intent, flags);
        }
    }

    public static PendingIntent getBroadcastIntent(
            Context context,
            int requestCode,
            Intent intent,
            int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_IMMUTABLE | flags);
        } else {
            return PendingIntent.getBroadcast(context, requestCode, intent, flags);
        }
    }

    /**
     * Alias; create and getImmutableActivity forward to the same method in the same way.
     */
    public static PendingIntent getActivity(Context context, int requestCode, Intent intent, int flags) {
        return getActivityIntent(context, requestCode, intent, flags);
    }

    public static PendingIntent create(Context context, int requestCode, Intent intent, int flags) {
        return getActivityIntent(context, requestCode, intent, flags);
    }

    public static PendingIntent getImmutableActivity(Context context, int requestCode, Intent intent, int flags) {
        return getActivityIntent(context, requestCode, intent, flags);
    }

    /**
     * Alias; broadcast and getImmutableBroadcast forward to the same method in the same way.
     */
    public static PendingIntent getBroadcast(Context context, int requestCode, Intent intent, int flags) {
        return getBroadcastIntent(context, requestCode, intent, flags);
    }

    public static PendingIntent broadcast(Context context, int requestCode, Intent intent, int flags) {
        return getBroadcastIntent(context, requestCode, intent, flags);
    }

    public static PendingIntent getImmutableBroadcast(Context context, int requestCode, Intent intent, int flags) {
        return getBroadcastIntent(context, requestCode, intent, flags);
    }
}
