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

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import activitylog.PhysicalActivityLog;
import app.callbacks5.BackgroundTask;
import app.callbacks5.LoadTask;
import app.conversation2.MappingFunction;
import app.dao2.DaoSession;
import app.mealplan.EntityLoader;
import app.mealplan.MealPlanTask;
import app.service.FileShareTask;
import auth.DashboardFunctions;
import externalactivitylog.ExternalPhysicalActivityLog;
import io.reactivex.rxjava3.exceptions.CompositeException;
import java.time.LocalDateTime;
import java.util.Collection$_EL;
import physicalactivity.PhysicalActivityRepository;
import preferences.PreferencesStore;
import utility.DateTimeUtils;

import java.io.IOException;
import java.io.StringReader;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Keeps physical activity logs in the local database and mirrors them to the server, with external
 * logs stored alongside.
 */
public final class ActivityLogRepositoryImpl implements PhysicalActivityLogRepository {
    public final PhysicalActivityRepository transactionRunner;
    public final PhysicalActivityLogDao logDao;
    public final PhysicalActivityDao activityDao;
    public final ExternalPhysicalActivityLogDao externalLogDao;
    public final PhysicalActivityLogService service;
    public final SQLiteDatabase database;
    public final PreferencesStore syncStore;

    public ActivityLogRepositoryImpl(
            PhysicalActivityRepository transactionRunner,
            DaoSession daoSession,
            PhysicalActivityLogService service,
            SQLiteDatabase database,
            PreferencesStore syncStore
    ) {
        this.transactionRunner = transactionRunner;
        this.logDao = daoSession.physicalActivityLogDao;
        this.activityDao = daoSession.physicalActivityDao;
        this.externalLogDao = daoSession.externalPhysicalActivityLogDao;
        this.service = service;
        this.database = database;
        this.syncStore = syncStore;
    }

    @Override
    public final vm.f_2<PhysicalActivityLog> getById(long localId) {
        return new en.m_2<>(new EntityLoader(this, localId, 1))
                .p(sn.a_2.c);
    }

    @Override
    public final vm.o_2<List<PhysicalActivityLog>> getBetween(LocalDateTime from, LocalDateTime to) {
        return new hn.j_2<>(new LogsInRangeTask(this, from, to))
                .v(sn.a_2.c);
    }

    @Override
    public final vm.o_2<PhysicalActivityLog> create(long localId, PhysicalActivityLog log) {
        // The log is saved locally first; sending it remotely happens only after that save emits.
        vm.o_2 saveLocalStream = new hn.j_2<>(new MealPlanTask(this, log, 1))
                .v(sn.a_2.a)
                .q(sn.a_2.c);

        return new hn.f_2<>(saveLocalStream, new LocalLogFunction(this, localId));
    }

    @Override
    public final vm.o_2<PhysicalActivityLog> update(long localId, PhysicalActivityLog log) {
        // A log without a remote id has never reached the server, so an update must be sent as a
        // create.
        if (log.remoteId == null) {
            return create(localId, log);
        }

        vm.o_2 remoteUpdateStream = new hn.j_2<>(new FileShareTask(this, log, 1))
                .q(sn.a_2.b);

        return new hn.f_2<>(new hn.n_2<>(remoteUpdateStream, DashboardFunctions.RESPONSE_MAPPER),
                new UpdateLogFunction(this, localId, log, 0))
                .v(sn.a_2.c);
    }

    @Override
    public final vm.o_2<PhysicalActivityLog> delete(long localId, PhysicalActivityLog log) {
        return vm.o_2.m(new LoadTask(this, log, 1))
                .g(new UpdateLogFunction(this, log, localId));
    }

    @Override
    public final vm.o_2<PhysicalActivityLog> createWithExternalLog(long localId, PhysicalActivityLog log,
            ExternalPhysicalActivityLog externalLog) {
        vm.o_2 saveLocalStream = new hn.j_2<>(new CreateLogTask(this, log, externalLog, 0))
                .v(sn.a_2.a)
                .q(sn.a_2.c);

        return new hn.f_2<>(saveLocalStream, new LocalLogFunction(this, localId));
    }

    @Override
    public final vm.f_2<PhysicalActivityLog> getByDate(long localId, Date date) {
        return new en.m_2<>(new LogDateUpdateTask(this, localId, date))
                .p(sn.a_2.c);
    }

    @Override
    public final vm.a_2 sync(long localId) {
        // The physical activity sync runs before log sync, because logs are matched to activities
        // when they are built and saved.
        final vm.a_2 pendingSync = transactionRunner.sync();

        // Every stored log is turned into its create, update or delete request
        vm.o_2 pendingSyncStream = new hn.h_2<>(new hn.j_2<>(new BackgroundTask(logDao, 2)), LogListFunction.INSTANCE)
                .e(new SyncResponseFunction(this, 0))
                .q();

        // Each request is sent and its response stored through the transformer; the whole chain
        // finishes only when every log is handled.
        vm.o_2 saveLocalItemStream = new hn.f_2<>(pendingSyncStream, new SyncLogFunction(this, localId))
                .v(sn.a_2.c)
                .f(new SyncTransformer(this));

        return pendingSync.d(new hn.g_2<>(saveLocalItemStream, MappingFunction.TO_COMPLETABLE));
    }

    /**
     * Returns null when there is no external log; a missing data string is sent as JSON null, not
     * as an absent field.
     */
    public final ExternalPhysicalActivityLogRequest toExternalRequest(ExternalPhysicalActivityLog externalLog) {
        ExternalPhysicalActivityLogRequest request = null;

        if (externalLog != null) {
            String externalId = externalLog.externalId;
            String externalApplicationId = externalLog.externalApplicationId;
            int typeId = externalLog.externalPhysicalActivityLogTypeId;
            String rawData = externalLog.data;
            JsonElement data;

            if (rawData != null) {
                StringReader reader = new StringReader(rawData);
                try {
                    // This branch never runs; it only lets the catch below name the checked
                    // exception.
                    if (false) {
                        throw (MalformedJsonException) null;
                    }
                    lk.a_2 jsonReader = new lk.a_2(reader);
                    data = androidx.appcompat.widget.m_2.Q(jsonReader);
                    // Anything left after the first value means the document is malformed
                    if (!(data instanceof JsonNull) && jsonReader.Y() != 10) {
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

            request = new ExternalPhysicalActivityLogRequest(externalId, externalApplicationId, typeId, data);
        }

        return request;
    }

    /**
     * The external log is removed before its parent so no external row is left pointing at a
     * deleted log.
     */
    public final void deleteLocally(PhysicalActivityLog log) {
        ExternalPhysicalActivityLog externalLog = externalLogDao.findByPhysicalActivityLogId(log.id);

        if (externalLog != null) {
            externalLogDao.j(new ExternalPhysicalActivityLog[]{externalLog});
        }

        logDao.j(new PhysicalActivityLog[]{log});
    }

    /**
     * Merges one server log into the local database, matching first by remote id and then by uuid
     * so a log created offline is not duplicated.
     */
    public final PhysicalActivityLog saveFromResponse(
            RestElement<PhysicalActivityLogResponseAttributes, PhysicalActivityLogRelationships> response) {
        PhysicalActivityLog log = (PhysicalActivityLog) response.getModel(PhysicalActivityLog.class);

        PhysicalActivity activity = activityDao.findByCode(response.getAttributes().getPhysicalActivityCode());
        // Fails when the activity code from the server is unknown locally, so activities must be
        // synced before logs.
        Objects.requireNonNull(activity);

        // The id sent by the server is the remote id; the local id is assigned on insert
        log.remoteId = log.id;
        log.id = null;
        log.synced = true;
        synchronized (log) {
            log.physicalActivity = activity;
            log.physicalActivityResolvedKey = log.physicalActivityId = activity.id;
        }

        if (response.getAttributes().getLikedAt() != null) {
            log.likedAt = DateTimeUtils.parseIsoDate(response.getAttributes().getLikedAt());
        }

        if (response.getAttributes().getDeletedAt() != null) {
            // A log deleted on the server is removed locally if found; if not, an empty log marked
            // deleted is returned so callers still get a value.
            PhysicalActivityLog deletedLog = logDao.findByRemoteId(log.remoteId);

            if (deletedLog == null && log.uuid != null) {
                deletedLog = logDao.findByUuid(log.uuid);
            }

            if (deletedLog != null) {
                deleteLocally(deletedLog);
            } else {
                deletedLog = new PhysicalActivityLog();
            }

            deletedLog.deleted = true;

            return deletedLog;
        } else {
            PhysicalActivityLog savedLog = logDao.findByRemoteId(log.remoteId);

            if (savedLog == null && log.uuid != null) {
                savedLog = logDao.findByUuid(log.uuid);
            }

            if (savedLog == null) {
                // No local match: insert the server copy, which gets its local id here.
                logDao.insertInTx(new PhysicalActivityLog[]{log});
            } else {
                // The existing row keeps its local id and takes every server field, so local edits
                // to it are overwritten.
                savedLog.remoteId = log.remoteId;
                savedLog.uuid = log.uuid;
                savedLog.date = log.date;
                savedLog.duration = log.duration;
                savedLog.energy = log.energy;
                savedLog.intensity = log.intensity;
                savedLog.physicalActivityId = log.physicalActivityId;
                savedLog.notes = log.notes;
                savedLog.createdAt = log.createdAt;
                savedLog.updatedAt = log.updatedAt;
                savedLog.synced = log.synced;
                savedLog.comment = log.comment;
                savedLog.external = log.external;

                logDao.updateInTx(new PhysicalActivityLog[]{savedLog});

                log = savedLog;
            }
        }

        PhysicalActivityLogResponseAttributes.ExternalResponse externalData =
                response.getAttributes().getExternalPhysicalActivityLog();

        // Looked up after the save so a newly inserted log already has its local id.
        ExternalPhysicalActivityLog externalLog = externalLogDao
                .findByPhysicalActivityLogId(log.id);

        if (externalData != null) {
            // If no external log is linked yet, try the server's remote id, then the external id
            // pair, before making a new row.
            if (externalLog == null) {
                long remoteId = externalData.getId();
                nm.h_2 query = externalLogDao.queryBuilder();
                query.where(ExternalPhysicalActivityLogDao.Properties.RemoteId.eq(remoteId), new nm.j_2[0]);
                externalLog = (ExternalPhysicalActivityLog) query.o();
            }

            if (externalLog == null) {
                externalLog = externalLogDao.findByExternalIds(
                        externalData.getExternalId(),
                        externalData.getExternalApplicationId()
                );
            }

            if (externalLog == null) {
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

                // A freshly built external log already carries the log id, so there is nothing
                // left to relink.
                return log;
            }

            // An external log found by remote or external ids is repointed at this log and given
            // the server's remote id; these changes are not written back here.
            synchronized (externalLog) {
                externalLog.physicalActivityLogId = log.id;
            }
            externalLog.remoteId = externalData.getId();
        } else if (externalLog != null) {
            // The server no longer reports an external log, so the local one is dropped.
            externalLogDao.j(new ExternalPhysicalActivityLog[]{externalLog});
        }

        return log;
    }

    /**
     * Treats I/O failures and network-level request failures as connection errors; for a composite
     * error the answer depends only on its inner errors.
     */
    public final boolean isConnectionError(Throwable error) {
        boolean connectionError = false;

        if (error instanceof IOException ||
                (error instanceof RetrofitException && ((RetrofitException) error).isNetworkError())) {
            connectionError = true;
        }

        if (error instanceof CompositeException) {
            connectionError = Collection$_EL.stream(((CompositeException) error).c)
                    .anyMatch(new LogPredicate(this, 0));
        }

        return connectionError;
    }
}
