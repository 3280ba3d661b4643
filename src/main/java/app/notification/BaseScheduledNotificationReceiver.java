package app.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import logging.Logger;
import receiver.BaseBroadcastReceiver;

/**
 * Base of the receivers that an alarm fires to show a scheduled notification. onReceive injects
 * the receiver, keeps the broadcast alive with goAsync and runs the subclass's work on the io
 * scheduler; the broadcast is finished when the work completes or fails (a failure is recorded).
 * Subclasses override one of handleIntent, execute or scheduleNotification: handleIntent runs
 * execute by default, and execute runs scheduleNotification.
 */
public abstract class BaseScheduledNotificationReceiver extends BaseBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        final BroadcastReceiver.PendingResult pendingResult = goAsync();
        handleIntent(context, intent)
            .subscribeOn(Schedulers.io())
            .subscribe(
                () -> finish(pendingResult),
                throwable -> {
                    Logger.getInstance().recordException(throwable);
                    finish(pendingResult);
                });
    }

    public Completable handleIntent(Context context, Intent intent) {
        return execute(context, intent);
    }

    public Completable execute(Context context, Intent intent) {
        return scheduleNotification(context, intent);
    }

    /**
     * Nothing is scheduled unless a subclass overrides this or handleIntent.
     */
    public Completable scheduleNotification(Context context, Intent intent) {
        return Completable.complete();
    }

    private static void finish(BroadcastReceiver.PendingResult pendingResult) {
        if (pendingResult != null) {
            pendingResult.finish();
        }
    }
}
