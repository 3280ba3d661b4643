package app.physicalactivity.data;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import java.time.LocalDateTime;
import java.util.Date;
import java.util.List;

import activitylog.PhysicalActivityLog;
import co.torravel.nutrium.physicalactivitylog.worker.HandleLikeOnPhysicalActivityLogWorker;
import externalphysicalactivity.ExternalPhysicalActivityLog;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

/**
 * The patient's physical activity logs: kept in the local database and mirrored to the server
 * (ActivityLogRepositoryImpl). The long first argument of the writes is the patient id the server
 * routes take.
 */
public interface PhysicalActivityLogRepository {

    /** The stored log with this local id; empty when there is none. */
    Maybe<PhysicalActivityLog> getById(long localId);

    /** The logs not deleted whose date falls in [from, to], newest first. */
    Single<List<PhysicalActivityLog>> getBetween(LocalDateTime from, LocalDateTime to);

    /** Saves a new log locally, then sends it to the server (kept unsynced when offline). */
    Single<PhysicalActivityLog> create(long patientId, PhysicalActivityLog log);

    /** Saves a changed log and sends the change (a create when the server never had it). */
    Single<PhysicalActivityLog> update(long patientId, PhysicalActivityLog log);

    /** Marks the log deleted, tells the server, then removes it locally. */
    Single<PhysicalActivityLog> delete(long patientId, PhysicalActivityLog log);

    /** Saves a log imported from another application together with its external record. */
    Single<PhysicalActivityLog> createWithExternalLog(long patientId, PhysicalActivityLog log,
            ExternalPhysicalActivityLog externalLog);

    /** The log with this remote id, with its liked time set to the given date (null: not liked). */
    Maybe<PhysicalActivityLog> getByDate(long remoteId, Date likedAt);

    /** Sends every unsynced log of the patient and stores the server's answer. */
    Completable sync(long patientId);

    /** The stored log with this remote id; empty when there is none. */
    Maybe<PhysicalActivityLog> getPhysicalActivityLogByRemoteId(long remoteId);

    /** What a like notification of the log shows. */
    HandleLikeOnPhysicalActivityLogWorker.NotificationData getNotificationData(PhysicalActivityLog log);

    /** Posts (liked) or removes (like undone) the like notification of a log. */
    Completable showLikeNotification(Context context, NotificationManagerCompat notificationManager,
            HandleLikeOnPhysicalActivityLogWorker.NotificationData notificationData);

    /** Saves the log of the patient: a create while it has no local id yet, else an update. */
    default Single<PhysicalActivityLog> save(Long patientId, PhysicalActivityLog log) {
        return log.id == null ? create(patientId, log) : update(patientId, log);
    }
}
