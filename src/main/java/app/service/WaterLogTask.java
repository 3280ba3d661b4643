/*
 * Runs one of four jobs as a Callable, chosen by kind. The jobs re-encode an image stream as PNG,
 * cancel professional appointment alarms, read whether water notification times come from the meal
 * plan, and find today's newest water intake log. The owner carries each job's input and is cast
 * to the type that kind expects.
 */
package app.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.waterintake2.IsWaterNotificationsTimeRangeFromMealPlanUseCase;

import kotlin.Unit;

import co.torravel.nutrium.waterintakelog.WaterIntakeLogDao;

import java.time.LocalDate;
import java.time.LocalTime;

import jb.WaterIntakeCleanupTask;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import utility.DateTimeUtils;
import utility.ExactAlarmScheduler;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.Callable;

public final class WaterLogTask implements Callable {
    public final int kind;
    public final Object owner;

    public WaterLogTask(Object owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }

    public Object call()
    {
        switch (kind)
        {
            case 0:
            {
                InputStream is = (InputStream) owner;
                // decodeStream gives null for data it cannot decode, and in that case the compress
                // call below throws.
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value of 100 has no effect. The stream itself is
                // returned rather than a byte array, and its bytes can be read with toByteArray.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                return stream;
            }
            case 1:
            {
                WaterIntakeCleanupTask waterIntakeCleanupTask = (WaterIntakeCleanupTask) owner;
                ExactAlarmScheduler.cancelProfessionalAppointmentAlarms(waterIntakeCleanupTask.context, waterIntakeCleanupTask.alarmManager, waterIntakeCleanupTask.workManager);
                return Unit.INSTANCE;
            }
            case 2:
            {
                IsWaterNotificationsTimeRangeFromMealPlanUseCase waterNotificationsPreferenceUtils = (IsWaterNotificationsTimeRangeFromMealPlanUseCase) owner;
                // Returns true when the key has never been written.
                return waterNotificationsPreferenceUtils.preferencesStore.getBoolean("notification_preference_water_intake_notification_time_range_meal_plan", Boolean.TRUE);
            }
            default:
            {
                // Latest non-deleted log of today
                WaterIntakeLogDao dao = (WaterIntakeLogDao) owner;
                LocalDate currentDateTime = LocalDate.now();
                QueryBuilder qb = dao.queryBuilder();
                // The three where calls are joined with AND: not deleted, on or after midnight
                // today, and on or before the last instant of today.
                qb.where(WaterIntakeLogDao.Properties.IsDeleted.eq(Boolean.FALSE), new WhereCondition[0]);
                qb.where(WaterIntakeLogDao.Properties.Date.ge(DateTimeUtils.toDate(currentDateTime.atStartOfDay())), new WhereCondition[0]);
                // LocalTime.MAX is 23:59:59.999999999, and both bounds are inclusive, so a log
                // from any moment of today passes.
                qb.where(WaterIntakeLogDao.Properties.Date.le(DateTimeUtils.toDate(currentDateTime.atTime(LocalTime.MAX))), new WhereCondition[0]);
                qb.orderDesc(WaterIntakeLogDao.Properties.Date);
                // With limit 1, unique never sees more than one row, and it returns null when no
                // log matches.
                qb.limit(1);
                return qb.unique();
            }
        }
    }
}
