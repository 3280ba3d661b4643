/*
 * Schedules exact wake-up alarms for work specs. A spec reuses its stored alarm id, or it gets a
 * new id from a counter kept in the work database. setAlarm is the entry point: a known spec has
 * its old alarm cancelled and a new one set under the same system id. An unknown spec first gets
 * the next id and a stored WorkSpec, then its alarm. cancelExistingAlarm and setExactAlarm build
 * the PendingIntent from the same request code and intent, so they address the same alarm.
 */
package app.work;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;

import workdata.Preference;
import workdata.PreferenceDaoImpl;
import workdata.WorkSpec;
import workdata.WorkSpecDao;

import worklogging.WorkLogger;

import workmanager.WorkManagerImpl;

import workutils.IdGeneratorLock;

public final class AlarmScheduler {
    public static final String TAG = WorkLogger.tagWithPrefix("Alarms");

    public static void setAlarm(Context context, WorkManagerImpl workManager, String workSpecId, long alarmTimeMillis) {
        WorkDatabase workDatabase = workManager.workDatabase;

        WorkSpecDao workSpecDao = (WorkSpecDao) workDatabase.m();
        // A stored WorkSpec already carries the alarm request code that earlier calls used for
        // this spec.
        WorkSpec workSpec = workSpecDao.getWorkSpec(workSpecId);
        if (workSpec != null) {
            cancelExistingAlarm(context, workSpecId, workSpec.systemId);
            setExactAlarm(context, workSpecId, workSpec.systemId, alarmTimeMillis);
        } else {
            int id;
            // The class lock plus the transaction stop two callers from reading the same counter
            // value and handing out one id twice.
            synchronized (IdGeneratorLock.class) {
                workDatabase.beginTransaction();
                try {
                    // With no stored counter, the first id handed out is 0.
                    id = 0;
                    Long idPref = ((PreferenceDaoImpl) workDatabase.l()).getLongValue("next_alarm_manager_id");
                    if (idPref != null)
                        id = idPref.intValue();

                    // The stored counter wraps around to 0 after Integer.MAX_VALUE
                    int nextId = id + 1;
                    // A stored Integer.MAX_VALUE is used as this id, and the counter resets to 0
                    // instead of overflowing to a negative value.
                    if (id == Integer.MAX_VALUE)
                        nextId = 0;

                    Preference nextPref = new Preference("next_alarm_manager_id", nextId);
                    ((PreferenceDaoImpl) workDatabase.l()).insertPreference(nextPref);
                    // Without this call endTransaction would roll back, and the counter would not
                    // advance.
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
            }
            // Storing the id lets a later setAlarm for the same spec cancel and replace this
            // alarm.
            workSpecDao.insertWorkSpec(new WorkSpec(workSpecId, id));
            setExactAlarm(context, workSpecId, id, alarmTimeMillis);
        }
    }

    public static void cancelExistingAlarm(Context context, String workSpecId, int alarmId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_NO_CREATE yields null when no matching PendingIntent exists, so nothing is
        // cancelled then. From API 23, FLAG_IMMUTABLE is added as well.
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId, androidx.work.impl.background.systemalarm.a_2.b(context, workSpecId), Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent != null && alarmManager != null) {
            WorkLogger logger = WorkLogger.get();
            String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", workSpecId, Integer.valueOf(alarmId));
            logger.debug();
            alarmManager.cancel(pendingIntent);
        }
    }

    public static void setExactAlarm(Context context, String workSpecId, int id, long alarmTimeMillis) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent and refreshes its extras, so a
        // second call with the same id replaces the earlier alarm.
        PendingIntent pendingIntent = PendingIntent.getService(context, id, androidx.work.impl.background.systemalarm.a_2.b(context, workSpecId), Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC_WAKEUP reads alarmTimeMillis as wall-clock time and wakes the device when it fires.
        if (alarmManager != null)
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTimeMillis, pendingIntent);
    }
}
