/*
 * Runs one of five small jobs as a Callable, chosen by kind. The jobs read the signed-in patient
 * id, record when the professional review prompt was dismissed, check whether physical activity
 * data has a version, cancel water intake alarms, and list water intake logs. Jobs with nothing to
 * return give Unit.INSTANCE, so those branches never return null.
 */
package app.service;

import account.model.AccountModel;

import ad.WaterIntakeNotificationManager;

import kotlin.Unit;

import co.torravel.nutrium.exceptions.PatientNotFoundException;
import co.torravel.nutrium.waterintakelog.WaterIntakeLogDao;

import java.time.LocalDateTime;

import app.service.ReviewModule;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import physicalactivity.prefs.PhysicalActivityPrefs;

import preferences.PreferencesStore;

import utility.DateTimeUtils;
import utility.ExactAlarmScheduler;

import java.util.concurrent.Callable;

public final class PatientTask implements Callable {
    public final int kind;
    public final Object owner;

    public PatientTask(Object owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }

    public Object call()
            throws PatientNotFoundException {
        boolean isActivity = false;
        switch (kind) {
            case 0:
            {
                AccountModel accountModel = ((PatientRepository) owner).session.getAccount();
                // A missing account and an account without a patient both end in
                // PatientNotFoundException, unlike the kind 0 branch of ScheduleWaterTask, which
                // returns null in the same cases.
                if (accountModel != null && accountModel.hasPatient()) {
                    return accountModel.patientId;
                }
                throw new PatientNotFoundException();
            }
            case 1:
            {
                ReviewModule module = (ReviewModule) owner;
                PreferencesStore.Editor editor = module.preferencesStore.edit();
                LocalDateTime now = LocalDateTime.now();
                // Stores the current local date-time, converted to epoch milliseconds by
                // DateTimeUtils. Each run overwrites the previous value.
                editor.putLong("dismiss_patient_in_professional_review", DateTimeUtils.toEpochMillis(now));
                editor.apply();
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 2:
            {
                // True only when the stored last version is positive; zero or a negative value
                // gives false.
                isActivity = ((PhysicalActivityPrefs) owner).getLastVersion() > 0;
                return isActivity;
            }
            case 3:
            {
                WaterIntakeNotificationManager waterIntakeNotificationManager = (WaterIntakeNotificationManager) owner;
                // Passes all three handles the manager holds to the shared cancel helper.
                ExactAlarmScheduler.cancelWaterIntakeAlarms(waterIntakeNotificationManager.context, waterIntakeNotificationManager.alarmManager, waterIntakeNotificationManager.workManager);
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            }
            default:
            {
                // Non-deleted water intake logs, newest first
                Query query;
                WaterIntakeLogDao dao = (WaterIntakeLogDao) owner;
                // The dao's lock covers only building the query. list runs outside the lock on a
                // query made in this call, so no other thread holds it.
                synchronized (dao) {
                    QueryBuilder queryBuilder = dao.queryBuilder();
                    // Ordering is set before the where clause; the builder combines both when
                    // build runs, so this order does not change the result.
                    queryBuilder.orderDesc(WaterIntakeLogDao.Properties.Date);
                    queryBuilder.where(WaterIntakeLogDao.Properties.IsDeleted.eq(Boolean.FALSE));
                    query = queryBuilder.build();
                }
                return query.list();
            }
        }
    }
}
