/*
 * Runs one of six deferred jobs, chosen by id, against a single target object that each case casts
 * to its own type. The jobs load the account profile as an Optional, cancel scheduled alarms,
 * query searchable physical activities, read the water reminder time window, wrap a water intake
 * log for the network, or drain stored heartbeats into a compressed, encoded JSON string. Each
 * call repeats the work, and the class keeps no state beyond id and target.
 */
package auth;

import android.util.Base64OutputStream;

import account.model.AccountModel;
import app.diary.PrivaVexNotificationScheduler;
import co.torravel.nutrium.physicalactivity.PhysicalActivity;
import co.torravel.nutrium.physicalactivity.PhysicalActivityDao;
import co.torravel.nutrium.waterintakelog.network.WaterIntakeLogAttributes;
import kotlin.Pair;
import kotlin.Unit;
import heartbeat.HeartBeatController;
import heartbeat.HeartBeatResult;
import heartbeat.HeartBeatStorage;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import physicalactivity.PhysicalActivityRepositoryImpl;
import utility.ExactAlarmScheduler;
import waterintake.domain.WaterIntakeNotificationSettings;
import entity.WaterIntakeLogEntity;

import java.time.LocalTime;
import java.util.Optional;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResultCallable implements Callable {
    public final int id;
    /**
     * Cast according to id, so a target of the wrong type only fails when call() runs.
     */
    public final Object target;

    @Override
    public final Object call() throws IOException, JSONException {
        switch (id) {
            case 0: {
                final AccountModel profile = ((AccountSessionManager) this.target).loadProfile();
                // A missing profile becomes an empty Optional rather than a null result.
                return Optional.ofNullable(profile);
            }
            case 1: {
                final PrivaVexNotificationScheduler scheduler = (PrivaVexNotificationScheduler) this.target;
                ExactAlarmScheduler.cancelPrivaVexAlarms(scheduler.appContext, scheduler.sharedPreferences, scheduler.workManager);
                // The alarms are cancelled as a side effect, and Unit is returned as the result
                // value.
                return Unit.INSTANCE;
            }
            case 2: {
                final PhysicalActivityDao physicalActivityDao = ((PhysicalActivityRepositoryImpl) this.target).dao.physicalActivityDao;
                final Property order = PhysicalActivity.getLocalizedNameProperty();
                final Query query;
                // The query is built while holding the DAO's lock and then run outside it; only
                // rows with IsDeleted false and IsSearchable true are listed, ascending by
                // localized name.
                synchronized (physicalActivityDao) {
                    final QueryBuilder builder = physicalActivityDao.queryBuilder();
                    builder.where(PhysicalActivityDao.Properties.IsDeleted.eq(Boolean.FALSE), new WhereCondition[0]);
                    builder.where(PhysicalActivityDao.Properties.IsSearchable.eq(Boolean.TRUE), new WhereCondition[0]);
                    builder.orderAsc(order);
                    query = builder.build();
                }
                return query.list();
            }
            case 3: {
                final WaterIntakeNotificationSettings settings = (WaterIntakeNotificationSettings) this.target;
                final Long startMillis = settings.preferences.getLong("notification_preference_water_intake_notification_time_range_start", -1L);
                final Long endMillis = settings.preferences.getLong("notification_preference_water_intake_notification_time_range_end", -1L);
                Pair pair;
                // An unset bound (-1) falls back to the default 9:00-22:00 range
                if ((startMillis != null && startMillis == -1L) || (endMillis != null && endMillis == -1L)) {
                    final LocalTime value = LocalTime.of(9, 0);
                    final LocalTime value2 = LocalTime.of(22, 0);
                    pair = new Pair<>(value, value2);
                }
                else {
                    // Both stored values are turned into times of day, and the pair keeps start
                    // first and end second.
                    final LocalTime start = com.google.gson.internal.d_2.A(startMillis).toLocalTime();
                    final LocalTime end = com.google.gson.internal.d_2.A(endMillis).toLocalTime();
                    pair = new Pair<>(start, end);
                }
                return pair;
            }
            case 4: {
                return new WaterIntakeLogAttributes((WaterIntakeLogEntity) this.target);
            }
            default: {
                final HeartBeatController controller = (HeartBeatController) this.target;
                synchronized (controller) {
                    // Heartbeats are read and then deleted inside the controller's lock, so each
                    // one returned here is cleared from storage and not reported again by a later
                    // call.
                    final HeartBeatStorage storage = controller.storageProvider.get();
                    final List<HeartBeatResult> results = storage.getAllHeartBeats();
                    storage.deleteAllHeartBeats();
                    final JSONArray array = new JSONArray();
                    for (int i = 0; i < results.size(); ++i) {
                        final HeartBeatResult heartBeatResult = results.get(i);
                        final JSONObject jsonObject = new JSONObject();
                        jsonObject.put("agent", heartBeatResult.getUserAgent());
                        jsonObject.put("dates", new JSONArray(heartBeatResult.getUsedDates()));
                        array.put(jsonObject);
                    }
                    // The payload looks like
                    // {"heartbeats":[{"agent":...,"dates":[...]}],"version":"2"}; empty storage
                    // still yields an empty heartbeats array.
                    final JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("heartbeats", array);
                    jsonObject2.put("version", "2");
                    final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // The gzip stream writes into the Base64 stream, which writes into the byte
                    // buffer. Closing them at the end of the try block flushes the gzip trailer
                    // and the remaining Base64 output, which is why the buffer is read only after
                    // the block.
                    try (Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11);
                         GZIPOutputStream gzipOutputStream = new GZIPOutputStream(base64OutputStream)) {
                        gzipOutputStream.write(jsonObject2.toString().getBytes("UTF-8"));
                    }
                    return byteArrayOutputStream.toString("UTF-8");
                }
            }
        }
    }

    public ResultCallable(Object o, int i1) {
        // Arguments come as target first, then id.
        id = i1;
        target = o;
    }
}
