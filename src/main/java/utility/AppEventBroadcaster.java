package utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * In-process broadcasts of app events: services and tasks send their result code under
 * "service.result_code", errors go out as "broadcast.error_id" with a string resource id under
 * "service.error.res_id", and screens register receivers for the actions they show.
 * Several names stand for the same code because the callers use them side by side.
 */
public final class AppEventBroadcaster {
    public static final String EXTRA_RESULT_CODE = "service.result_code";

    public static final String ACTION_ERROR = "broadcast.error_id";

    public static final String EXTRA_ERROR_RES_ID = "service.error.res_id";

    public static final Integer RESULT_SUCCESS = 1;
    public static final Integer RESULT_ERROR = 2;
    public static final Integer RESULT_NO_DATA = 3;
    public static final Integer RESULT_SKIPPED = 4;
    public static final Integer RESULT_UNSUPPORTED = 5;
    public static final Integer RESULT_DEFAULT = -1;

    public static final Integer RESULT_FAILURE = RESULT_ERROR;
    public static final Integer RESULT_CODE_SUCCESS = RESULT_SUCCESS;
    public static final Integer RESULT_CODE_ERROR = RESULT_ERROR;
    public static final Integer SUCCESS = RESULT_SUCCESS;
    public static final Integer FAILURE = RESULT_ERROR;
    public static final Integer SKIPPED = RESULT_SKIPPED;

    public static final Integer resultCodeSuccess = RESULT_SUCCESS;
    public static final Integer successResultCode = RESULT_SUCCESS;
    /** The server no longer has the record (a removed patient or conversation). */
    public static final Integer resultCodeRemoved = RESULT_NO_DATA;
    public static final Integer resultCodeDefault = RESULT_DEFAULT;
    public static final Integer defaultResultCode = RESULT_DEFAULT;

    /** Number of events sent through this class so far. */
    public static volatile Integer id = 0;

    private AppEventBroadcaster() {
    }

    public static void broadcast(Context context, String action, int resultCode) {
        Intent intent = new Intent(action);
        intent.putExtra(EXTRA_RESULT_CODE, resultCode);
        send(context, intent);
    }

    public static void sentBroadCastWithErrorId(Context context, int errorResId) {
        Intent intent = new Intent(ACTION_ERROR);
        intent.putExtra(EXTRA_ERROR_RES_ID, errorResId);
        send(context, intent);
    }

    public static void register(Context context, BroadcastReceiver receiver, String action) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(action));
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, String action) {
        register(context, receiver, action);
    }

    /**
     * A receiver that was never registered, or is null, is ignored.
     */
    public static void unregister(Context context, BroadcastReceiver receiver) {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        unregister(context, receiver);
    }

    private static void send(Context context, Intent intent) {
        synchronized (AppEventBroadcaster.class) {
            id = id + 1;
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
