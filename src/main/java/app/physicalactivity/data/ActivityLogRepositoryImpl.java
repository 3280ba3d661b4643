/*
 * Keeps physical activity logs in a local greenDAO database and mirrors them to the server through
 * PhysicalActivityLogService, returning RxJava streams that run on the io scheduler. create,
 * update and delete first store the log with fromServer false and then call the server. A
 * connection error, as isConnectionError judges it, resumes with the locally stored log instead of
 * failing, so the log waits for sync. Server answers, from a single call or a batch sync, are
 * merged back through saveFromResponse, which matches stored logs by remote id and then by uuid
 * and keeps their external records in step. sync sends the unsynced logs together with the last
 * sync time, and SyncTransformer stores the newest updatedAt of the answer for the next run.
 */
package app.physicalactivity.data;

import android.database.sqlite.SQLiteDatabase;

import co.torravel.nutrium.externalphysicalactivitylog.ExternalPhysicalActivityLogDao;
import co.torravel.nutrium.physicalactivity.PhysicalActivity;
import co.torravel.nutrium.physicalactivity.PhysicalActivityDao;
import co.torravel.nutrium.physicalactivitylog.PhysicalActivityLogDao;
import co.torravel.nutrium.physicalactivitylog.network.ExternalPhysicalActivityLogRequest;
import co.torravel.nutrium.physicalactivitylog.network.PhysicalActivityLogRelationships;
import co.torravel.nutrium.physicalactivitylog.network.PhysicalActivityLogResponseAttributes;
import co.torravel.nutrium.physicalactivitylog.network.PhysicalActivityLogService;
import co.torravel.nutrium.util.restclient.RetrofitException;
import co.torravel.nutrium.util.restclient.response.RestElement;

import co.torravel.nutrium.physicalactivitylog.network.CreatePhysicalActivityLogRequest;
import co.torravel.nutrium.physicalactivitylog.network.UpdatePhysicalActivityLogRequest;
import co.torravel.nutrium.physicalactivitylog.network.SyncPhysicalActivityLogRequest;
import co.torravel.nutrium.physicalactivitylog.network.SyncPhysicalActivityLogRequestOptions;
import co.torravel.nutrium.physicalactivitylog.network.SyncSinglePhysicalActivityLogRequest;
import co.torravel.nutrium.physicalactivitylog.worker.HandleLikeOnPhysicalActivityLogWorker;
import co.torravel.nutrium.physicalactivity.PhysicalActivityItem;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import android.app.Notification;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import activitylog.PhysicalActivityLog;
import app.dao2.DaoSession;
import co.torravel.ikarian.R;
import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesActivity;
import externalphysicalactivity.ExternalPhysicalActivityLog;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.time.LocalDateTime;
import physicalactivity.PhysicalActivityRepository;
import preferences.PreferencesStore;
import utility.DateTimeUtils;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class ActivityLogRepositoryImpl implements PhysicalActivityLogRepository {
    /**
     * Runs its syncDatabase step before each sync, and SyncResponseFunction uses it to look up a
     * log's physical activity by id.
     */
    public final PhysicalActivityRepository transactionRunner;
    public final PhysicalActivityLogDao logDao;
    public final PhysicalActivityDao activityDao;
    public final ExternalPhysicalActivityLogDao externalLogDao;
    public final PhysicalActivityLogService service;
    public final SQLiteDatabase database;
    /**
     * Holds the epoch millis under LAST_SYNC_KEY that lastSyncTime reads and saveSyncTime writes.
     */
    public final PreferencesStore syncStore;
    /** The same store, under the name app/callbacks3/TaskCallback (kind 7) reads it by. */
    public final PreferencesStore preferences;

    public ActivityLogRepositoryImpl(
            PhysicalActivityRepository transactionRunner,
            DaoSession daoSession,
            PhysicalActivityLogService service,
            SQLiteDatabase database,
            PreferencesStore syncStore
    ) {
        this.transactionRunner = transactionRunner;
        // The three DAOs are read once from the session here, and later methods use these fields
        // rather than the session.
        this.logDao = daoSession.physicalActivityLogDao;
        this.activityDao = daoSession.physicalActivityDao;
        this.externalLogDao = daoSession.externalPhysicalActivityLogDao;
        this.service = service;
        this.database = database;
        this.syncStore = syncStore;
        this.preferences = syncStore;
    }

    @Override
    public final Maybe<PhysicalActivityLog> getById(long localId) {
        // Completes empty when no row has this local id, because a null from the callable makes
        // Maybe.fromCallable complete without a value.
        return Maybe.fromCallable(() -> (PhysicalActivityLog) logDao.load(localId))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public final Single<List<PhysicalActivityLog>> getBetween(LocalDateTime from, LocalDateTime to) {
        // Both bounds are inclusive (ge and le on the date column), and logs flagged IsDeleted are
        // left out. The query result is copied into an ArrayList before Collections.sort orders it
        // by the log's own natural ordering.
        return Single.fromCallable(() -> {
                    Date start = DateTimeUtils.localDateTimeToDate(from);
                    Date end = DateTimeUtils.localDateTimeToDate(to);
                    List<PhysicalActivityLog> logs = new ArrayList<PhysicalActivityLog>(logDao.queryBuilder()
                            .where(PhysicalActivityLogDao.Properties.Date.ge(start),
                                    PhysicalActivityLogDao.Properties.Date.le(end),
                                    PhysicalActivityLogDao.Properties.IsDeleted.eq(Boolean.FALSE))
                            .list());
                    Collections.sort(logs);
                    return logs;
                })
                .subscribeOn(Schedulers.io());
    }

    @Override
    public final Single<PhysicalActivityLog> create(long localId, PhysicalActivityLog log) {
        // saveLocally runs on the single scheduler, the one SyncTransformer merges server answers
        // on, so local saves and sync merges run one at a time on that thread. The server call in
        // LocalLogFunction then continues on io.
        Single<PhysicalActivityLog> saveLocalStream = Single.fromCallable(() -> saveLocally(log, null))
                .subscribeOn(Schedulers.single())
                .observeOn(Schedulers.io());

        return saveLocalStream.flatMap(new LocalLogFunction(this, localId));
    }

    @Override
    public final Single<PhysicalActivityLog> update(long localId, PhysicalActivityLog log) {
        // A log with no remote id has never reached the server, so an update is sent as a create
        // instead of a PATCH.
        if (log.remoteId == null) {
            return create(localId, log);
        }

        // The local row is written first with fromServer false and a fresh updatedAt. If the PATCH
        // cannot reach the server, the change is still stored, and SyncResponseFunction later
        // sends it as an update request while pendingSync is false.
        Single<PhysicalActivityLog> remoteUpdateStream = Single.fromCallable(() -> {
                    log.fromServer = false;
                    log.updatedAt = new Date();
                    logDao.updateInTx(log);
                    return log;
                })
                .observeOn(Schedulers.io());

        return remoteUpdateStream
                .flatMap(saved -> service.updatePatchPhysicalActivityLog(localId, saved.remoteId,
                        new UpdatePhysicalActivityLogRequest(
                                DateTimeUtils.formatIsoDateTime(DateTimeUtils.toLocalDateTime(saved.date)),
                                saved.durationMinutes, saved.distanceMeters, saved.energyKcal))
                        .map(response -> saveFromResponse(response.getData()))
                        .onErrorResumeNext(error -> isConnectionError(error) ? Single.just(saved) : Single.error(error)))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public final Single<PhysicalActivityLog> delete(long localId, PhysicalActivityLog log) {
        // The log is written back before any request. If the DELETE cannot be sent, the log stays
        // stored with pendingSync set and a remote id, and SyncResponseFunction turns that state
        // into a delete request.
        return Single.fromCallable(() -> {
                    // Marked deleted and unsynced first, so an offline delete is sent by the next sync.
                    log.pendingSync = true;
                    log.fromServer = false;
                    logDao.insertOrReplaceInTx(log);
                    return log;
                })
                .flatMap(saved -> {
                    // A log never sent to the server has nothing to delete remotely, so it is
                    // removed locally at once.
                    if (saved.remoteId == null) {
                        deleteLocally(saved);
                        return Single.just(saved);
                    }
                    // The local row and its external record are removed only after the server
                    // answers. On a connection error the pending row is kept and the log is
                    // returned.
                    return service.deletePhysicalActivityLog(localId, saved.remoteId)
                            .map(response -> {
                                deleteLocally(saved);
                                return saved;
                            })
                            .onErrorResumeNext(error -> isConnectionError(error) ? Single.just(saved) : Single.error(error));
                })
                .subscribeOn(Schedulers.io());
    }

    @Override
    public final Single<PhysicalActivityLog> createWithExternalLog(long localId, PhysicalActivityLog log,
            ExternalPhysicalActivityLog externalLog) {
        // Follows the same path as create, except that saveLocally also stores externalLog,
        // pointing it at the log's local id.
        Single<PhysicalActivityLog> saveLocalStream = Single.fromCallable(() -> saveLocally(log, externalLog))
                .subscribeOn(Schedulers.single())
                .observeOn(Schedulers.io());

        return saveLocalStream.flatMap(new LocalLogFunction(this, localId));
    }

    @Override
    public final Maybe<PhysicalActivityLog> getByDate(long localId, Date date) {
        // Looks the log up by remote id using the given id, stores date in lastSyncDate and writes
        // it back. When no log matches, it completes empty and writes nothing.
        return Maybe.fromCallable(() -> {
                    PhysicalActivityLog log = logDao.findByRemoteId(localId);
                    if (log != null) {
                        // The liked time is kept in the log's LIKED_AT column.
                        log.lastSyncDate = date;
                        logDao.updateInTx(log);
                    }
                    return log;
                })
                .subscribeOn(Schedulers.io());
    }

    @Override
    public final Completable sync(long localId) {
        // andThen runs syncDatabase first. The unsynced logs are loaded and sent only after it
        // completes, and an error from it ends the sync before any request is built.
        final Completable pendingSync = transactionRunner.syncDatabase();

        // Every stored log is turned into its create, update or delete request
        Single<List<SyncSinglePhysicalActivityLogRequest>> pendingSyncStream =
                Single.fromCallable(() -> logDao.loadAllUnsynced())
                        .flattenAsObservable(logs -> logs)
                        .concatMapMaybe(new SyncResponseFunction(this, 0))
                        .toList();

        // concatMapMaybe builds one request per log, in order, and a log whose Maybe completes
        // empty adds no request. lastSyncTime is read inside flatMap when the batch is sent, so it
        // reflects the last sync saved up to then.
        Single<List<PhysicalActivityLog>> saveLocalItemStream = pendingSyncStream
                .flatMap(requests -> service.syncPhysicalActivityLogs(localId,
                        new SyncPhysicalActivityLogRequest(requests,
                                new SyncPhysicalActivityLogRequestOptions(lastSyncTime()))))
                .subscribeOn(Schedulers.io())
                .compose(new SyncTransformer(this));

        // The stored logs from SyncTransformer are discarded. The Completable only reports whether
        // the sync ended without error, and a connection error counts as success here.
        return pendingSync.andThen(saveLocalItemStream.ignoreElement());
    }

    @Override
    public final Maybe<PhysicalActivityLog> getPhysicalActivityLogByRemoteId(long remoteId) {
        // Completes empty when no stored log has this remote id.
        return Maybe.fromCallable(() -> logDao.findByRemoteId(remoteId))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public final HandleLikeOnPhysicalActivityLogWorker.NotificationData getNotificationData(PhysicalActivityLog log) {
        // The remote id narrowed to int keys the notification, so a like and its undo share it.
        int id = (int) (log.remoteId != null ? log.remoteId.longValue() : log.id.longValue());
        return new HandleLikeOnPhysicalActivityLogWorker.NotificationData(id,
                DateTimeUtils.toLocalDate(log.date), log.lastSyncDate != null, null);
    }

    @Override
    public final Completable showLikeNotification(Context context, NotificationManagerCompat notificationManager,
            HandleLikeOnPhysicalActivityLogWorker.NotificationData notificationData) {
        // Nothing is shown or cancelled until the Completable is subscribed. A like posts a
        // notification under a fixed tag and the data's id, and an unlike cancels the same tag and
        // id, which removes the notification the like posted.
        return Completable.fromAction(() -> {
            if (notificationData.isLiked()) {
                Intent intent = new Intent(context, PhysicalActivitiesActivity.class)
                        .putExtra(PhysicalActivitiesActivity.EXTRA_DATE, notificationData.getDate().toString());
                // The notification id also serves as the PendingIntent request code, so logs with
                // different ids get separate intents. FLAG_UPDATE_CURRENT replaces the date extra
                // of an intent that already exists.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationData.getId(), intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                Notification notification = new NotificationCompat.Builder(context, "physical_activity_notifications")
                        .setSmallIcon(R.drawable.ic_logotype)
                        .setColor(ContextCompat.getColor(context, R.color.notification_icon_color))
                        .setLargeIcon(notificationData.getBitmap())
                        .setContentTitle(context.getString(R.string.notification_professional_like_activity_title))
                        .setContentText(context.getString(R.string.notification_professional_like_activity_about_new_physical_activity))
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .setGroup("likes_group_key")
                        .build();
                notificationManager.notify("HANDLE_LIKE_ON_PHYSICAL_ACTIVITY_LOG_NOTIFICATION", notificationData.getId(), notification);
            } else {
                notificationManager.cancel("HANDLE_LIKE_ON_PHYSICAL_ACTIVITY_LOG_NOTIFICATION", notificationData.getId());
            }
        });
    }

    /**
     * Stores a new or changed log as not yet synced, with a uuid the server uses to match it, and
     * its external record when there is one.
     */
    public final PhysicalActivityLog saveLocally(PhysicalActivityLog log, ExternalPhysicalActivityLog externalLog) {
        // The uuid is set only once, so a log saved again keeps the value the server may already
        // have. saveFromResponse falls back to the uuid to find a log that has no remote id yet.
        if (log.uuid == null) {
            log.uuid = UUID.randomUUID().toString();
        }
        Date now = new Date();
        // createdAt keeps its first value, while updatedAt moves to the save time on every call.
        if (log.createdAt == null) {
            log.createdAt = now;
        }
        log.updatedAt = now;
        log.fromServer = false;
        // insertOrReplace gives a new log its local id, and the external record then points at
        // that id. For this reason the log must be written before the external record.
        logDao.insertOrReplaceInTx(log);
        if (externalLog != null) {
            externalLog.physicalActivityLogId = log.id;
            if (externalLog.createdAt == null) {
                externalLog.createdAt = now;
            }
            externalLog.updatedAt = now;
            externalLogDao.insertOrReplaceInTx(externalLog);
        }
        return log;
    }

    /** The create request of a log never sent, with its activity's code and external record. */
    public final CreatePhysicalActivityLogRequest toCreateRequest(PhysicalActivityLog log, PhysicalActivity activity) {
        // A log with no local id has no external record to look up, and toExternalRequest(null)
        // returns null, so the request carries no external part.
        return new CreatePhysicalActivityLogRequest(
                DateTimeUtils.formatIsoDateTime(DateTimeUtils.toLocalDateTime(log.date)),
                activity.code,
                log.durationMinutes,
                log.automatic,
                log.distanceMeters,
                log.energyKcal,
                log.uuid,
                toExternalRequest(log.id == null ? null : externalLogDao.findByPhysicalActivityLogId(log.id)),
                log.alias);
    }

    /** The ISO time of the last completed sync, null before the first. */
    public final String lastSyncTime() {
        // PreferencesStore.getLong unboxes its default, so "never synced" is 0, not null.
        long millis = syncStore.getLong(LAST_SYNC_KEY, 0L);
        // A stored 0, the default when nothing has been saved yet, gives null in the sync options.
        // Any other value, such as the millis saved after a sync, is formatted as an ISO
        // date-time.
        return millis == 0L ? null : DateTimeUtils.formatIsoDateTime(DateTimeUtils.fromEpochMillis(millis));
    }

    /** Remembers when the server last answered a sync. */
    public final void saveSyncTime(long millis) {
        // SyncTransformer calls this with the largest updatedAt among the logs of a sync answer.
        // Nothing is written when the answer holds no logs.
        PreferencesStore.Editor editor = syncStore.edit();
        editor.putLong(LAST_SYNC_KEY, millis);
        editor.apply();
    }

    public static final String LAST_SYNC_KEY = "physical_activity_logs_last_sync";

    /**
     * Turns a stored external record into its request form by parsing the stored parameters text
     * into a JsonElement. A null record gives null, and null parameters give JsonNull.
     */
    public final ExternalPhysicalActivityLogRequest toExternalRequest(ExternalPhysicalActivityLog externalLog) {
        ExternalPhysicalActivityLogRequest request = null;

        if (externalLog != null) {
            String externalId = externalLog.externalId;
            String externalApplicationId = externalLog.externalApplicationId;
            int typeId = externalLog.externalPhysicalActivityLogTypeId;
            String rawData = externalLog.parameters;
            JsonElement data;

            if (rawData != null) {
                StringReader reader = new StringReader(rawData);
                try {
                    if (false) {
                        throw (MalformedJsonException) null;
                    }
                    JsonReader jsonReader = new JsonReader(reader);
                    // Text such as "{} {}" parses its first value, but the trailing content is
                    // then rejected. The call ends in JsonSyntaxException, either from the check
                    // below or from peek itself.
                    data = JsonParser.parseReader(jsonReader);
                    // Anything left after the first value means the document is malformed
                    if (!(data instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonSyntaxException("Did not consume the entire document.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
            } else {
                data = JsonNull.INSTANCE;
            }

            // The type id is copied as it is, and data holds the parsed JSON tree.
            request = new ExternalPhysicalActivityLogRequest(externalId, externalApplicationId, typeId, data);
        }

        return request;
    }

    /**
     * One stored log in the pass after a server answer was saved (adapters2.CallbackAdapter default
     * kind): a log the server answered for (from the server, with a remote id) counts as synced now.
     */
    public final void handleLog(PhysicalActivityLog log) {
        // Only rows that came from the server and have a remote id are cleared. The update is
        // written only when the flag actually changes, so a row that is already clear causes no
        // write.
        if (log.fromServer && log.remoteId != null && log.pendingSync) {
            log.pendingSync = false;
            logDao.updateInTx(log);
        }
    }

    /** deleteLocally under the name the delete chains (app.calretra, app.appointment.notification) call. */
    public final void deleteLocal(PhysicalActivityLog log) {
        deleteLocally(log);
    }

    /**
     * A failure worth retrying later (the log is kept locally and synced afterwards): a connection
     * error, as isConnectionError judges it.
     */
    public final boolean isRetryable(Throwable error) {
        return isConnectionError(error);
    }

    public final boolean isRecoverableError(Throwable error) {
        return isConnectionError(error);
    }

    public final void deleteLocally(PhysicalActivityLog log) {
        // The external record linked by the log's local id is removed first, then the log row. A
        // log with no external record only loses its own row.
        ExternalPhysicalActivityLog externalLog = externalLogDao.findByPhysicalActivityLogId(log.id);

        if (externalLog != null) {
            externalLogDao.deleteInTx(externalLog);
        }

        logDao.deleteInTx(log);
    }

    public final PhysicalActivityLog saveFromResponse(
            RestElement<PhysicalActivityLogResponseAttributes, PhysicalActivityLogRelationships> response) {
        PhysicalActivityLog log = (PhysicalActivityLog) response.getModel(PhysicalActivityLog.class);

        // The server names the activity by its code, and the matching local activity must exist.
        // Otherwise requireNonNull throws a NullPointerException, which is not a connection error,
        // so the calling stream fails.
        PhysicalActivity activity = activityDao.queryBuilder()
                .where(PhysicalActivityDao.Properties.Code.eq(response.getAttributes().getPhysicalActivityCode()))
                .limit(1).unique();
        Objects.requireNonNull(activity);

        // The id sent by the server is the remote id; the local id is assigned on insert
        log.remoteId = log.id;
        log.id = null;
        log.fromServer = true;
        synchronized (log) {
            log.activity = activity;
            log.lastLoadedId = log.activityId = activity.id;
        }

        // A present likedAt becomes lastSyncDate, which getNotificationData reads as the liked
        // flag. An absent likedAt leaves the model's value unchanged.
        if (response.getAttributes().getLikedAt() != null) {
            log.lastSyncDate = DateTimeUtils.parseIsoDate(response.getAttributes().getLikedAt());
        }

        // For a deleted log, the stored row is matched by remote id, then by uuid, and removed
        // together with its external record. If nothing matches, an empty new log is returned
        // without being stored. In both cases pendingSync is set, and the external part of the
        // answer is not processed.
        if (response.getAttributes().getDeletedAt() != null) {
            PhysicalActivityLog deletedLog = logDao.findByRemoteId(log.remoteId);

            if (deletedLog == null && log.uuid != null) {
                deletedLog = logDao.findByUuid(log.uuid);
            }

            if (deletedLog != null) {
                deleteLocally(deletedLog);
            } else {
                deletedLog = new PhysicalActivityLog();
            }

            deletedLog.pendingSync = true;

            return deletedLog;
        } else {
            // Matching works the same way as for deletes: remote id first, then uuid. The uuid
            // step is how a log created locally, which has a uuid but no remote id, is tied to the
            // server's answer.
            PhysicalActivityLog savedLog = logDao.findByRemoteId(log.remoteId);

            if (savedLog == null && log.uuid != null) {
                savedLog = logDao.findByUuid(log.uuid);
            }

            // No match means the log is new to this device, so it is inserted with fromServer true
            // and gets its local id here.
            if (savedLog == null) {
                logDao.insertInTx(new PhysicalActivityLog[]{log});
            } else {
                // Copying the fields onto the stored row keeps its local id, so external records
                // that point at that id stay attached. pendingSync is not copied and keeps its
                // stored value until handleLog clears it.
                savedLog.remoteId = log.remoteId;
                savedLog.uuid = log.uuid;
                savedLog.date = log.date;
                savedLog.steps = log.steps;
                savedLog.durationMinutes = log.durationMinutes;
                savedLog.energyKcal = log.energyKcal;
                savedLog.distanceMeters = log.distanceMeters;
                savedLog.activityId = log.activityId;
                savedLog.alias = log.alias;
                savedLog.createdAt = log.createdAt;
                savedLog.updatedAt = log.updatedAt;
                savedLog.fromServer = log.fromServer;
                savedLog.lastSyncDate = log.lastSyncDate;
                savedLog.automatic = log.automatic;

                logDao.updateInTx(new PhysicalActivityLog[]{savedLog});

                log = savedLog;
            }
        }

        PhysicalActivityLogResponseAttributes.ExternalResponse externalData =
                response.getAttributes().getExternalPhysicalActivityLog();

        // Looked up by the log's local id, which by now comes either from the stored row or from
        // the insert above.
        ExternalPhysicalActivityLog externalLog = externalLogDao
                .findByPhysicalActivityLogId(log.id);

        // When the answer carries external data, an existing record is sought first by this log's
        // id, then by the server's remote id, then by the pair of external id and application id.
        // A new record is inserted only if all three lookups miss.
        if (externalData != null) {
            if (externalLog == null) {
                long remoteId = externalData.getId();
                org.greenrobot.greendao.query.QueryBuilder query = externalLogDao.queryBuilder();
                query.where(ExternalPhysicalActivityLogDao.Properties.RemoteId.eq(remoteId));
                externalLog = (ExternalPhysicalActivityLog) query.unique();
            }

            if (externalLog == null) {
                externalLog = externalLogDao.findByExternalIds(
                        externalData.getExternalId(),
                        externalData.getExternalApplicationId()
                );
            }

            if (externalLog == null) {
                // A new record gets no local id (the first argument is null), so insertInTx
                // assigns one. It points at this log through log.id and takes the server's id and
                // dates.
                externalLog = new ExternalPhysicalActivityLog(
                        null,
                        externalData.getExternalId(),
                        externalData.getExternalApplicationId(),
                        externalData.getExternalPhysicalActivityLogTypeId(),
                        externalData.getId(),
                        null,
                        log.id,
                        DateTimeUtils.parseIsoDate(externalData.getCreatedAt()),
                        DateTimeUtils.parseIsoDate(externalData.getUpdatedAt())
                );

                externalLogDao.insertInTx(new ExternalPhysicalActivityLog[]{externalLog});

                return log;
            }

            // An external log found by remote or external ids is repointed at this log and given
            // the server's remote id, and the changes are written back.
            synchronized (externalLog) {
                externalLog.physicalActivityLogId = log.id;
            }
            externalLog.remoteId = externalData.getId();
            externalLogDao.updateInTx(externalLog);
        } else if (externalLog != null) {
            externalLogDao.deleteInTx(externalLog);
        }

        return log;
    }

    /**
     * A plain IOException, or a RetrofitException flagged as a network error, counts as a
     * connection error. A CompositeException counts if any of its inner errors does, checked
     * recursively. For example, one holding an IOException and an IllegalStateException gives
     * true, while one holding only the IllegalStateException gives false.
     */
    public final boolean isConnectionError(Throwable error) {
        boolean connectionError = false;

        if (error instanceof IOException ||
                (error instanceof RetrofitException && ((RetrofitException) error).isNetworkError())) {
            connectionError = true;
        }

        if (error instanceof CompositeException) {
            connectionError = ((CompositeException) error).getExceptions().stream()
                    .anyMatch(this::isConnectionError);
        }

        return connectionError;
    }
}
