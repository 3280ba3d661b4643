package scheduling;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;

import co.torravel.nutrium.waterintake.receiver.CreateWaterIntakeNotificationReceiver;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import utility.PendingIntents;
import waternotifications.WaterNotificationsManager;

/**
 * Kind 10 (app.dispatch.SwitchAdapter kind 13): sets one alarm per reminder time, each firing the
 * water intake notification receiver, and cancels the rest of the day's codes; emits the times
 * scheduled.
 */
public final class ScheduleFunction implements Function<List<LocalDateTime>, SingleSource<List<LocalDateTime>>> {
    public final WaterNotificationsManager manager;
    public final int kind;

    public ScheduleFunction(WaterNotificationsManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public SingleSource<List<LocalDateTime>> apply(List<LocalDateTime> times) {
        return Single.fromCallable(() -> {
            for (int index = 0; index < times.size(); index++) {
                Intent intent = new Intent(manager.appContext, CreateWaterIntakeNotificationReceiver.class);
                // The receiver posts only when it runs in the minute the alarm was set for.
                intent.putExtra("param_trigger_timestamp", times.get(index).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                // One request code per reminder of the day, so each alarm keeps its own intent.
                PendingIntent pendingIntent = PendingIntents.getBroadcastIntent(manager.appContext, index, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                long triggerAt = times.get(index).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || manager.alarmManager.canScheduleExactAlarms()) {
                    manager.alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
                } else {
                    manager.alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
                }
            }
            // The codes past today's reminders (left by an earlier, wider schedule) are cancelled.
            for (int index = times.size(); index < 24 * 60 / WaterNotificationsManager.REMINDER_INTERVAL_MINUTES; index++) {
                manager.alarmManager.cancel(PendingIntents.getBroadcastIntent(manager.appContext, index,
                        new Intent(manager.appContext, CreateWaterIntakeNotificationReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT));
            }
            return times;
        });
    }
}
