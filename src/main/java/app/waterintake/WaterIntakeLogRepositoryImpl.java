package app.waterintake;

import android.database.sqlite.SQLiteDatabase;

import app.dao2.DaoSession;
import app.appointment.notification.ReminderMappers;
import app.callbacks2.MultiCallback;
import app.callbacks3.DeleteResultMapper;
import app.consent.query.ConsentQueryCall;
import app.conversation2.MultiMapper;
import app.dispatch2.ActionDispatcher;
import app.dispatch2.ModalCallable;
import app.dispatch2.MultiActionDispatcher;
import app.diary.DataFunctions;
import app.mapping.ResultMappers;
import app.notification.mapping.ReminderOrSyncFunction;
import app.service.ImageDecodeTask;
import app.service.PatientTask;
import app.service.WaterLogTask;
import app.auth.FitnessPermissionCallable;
import auth.ResultCallable;

import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.waterintakelog.WaterIntakeLogDao;
import co.torravel.nutrium.waterintakelog.network.WaterIntakeLogAttributes;
import co.torravel.nutrium.waterintakelog.network.WaterIntakeLogRelationships;
import co.torravel.nutrium.waterintakelog.network.WaterIntakeLogService;

import entity.WaterIntakeLogEntity;

import java.time.LocalDate;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import preferences.PreferencesStore;

import summary.SumAmountMapper;

/**
 * Keeps water intake logs in the local DAO and syncs them with the remote service.
 */
public final class WaterIntakeLogRepositoryImpl implements WaterGoalRepository {
    public final WaterIntakeLogDao dao;
    public final WaterIntakeLogService service;
    public final SQLiteDatabase database;
    public final PreferencesStore preferences;

    public WaterIntakeLogRepositoryImpl(
            DaoSession daoSession,
            WaterIntakeLogService service,
            SQLiteDatabase database,
            PreferencesStore preferences) {
        this.dao = daoSession.waterIntakeLogDao;
        this.service = service;
        this.database = database;
        this.preferences = preferences;
    }

    @Override
    public vm.o_2<WaterIntakeLogEntity> createLog(WaterIntakeLogEntity newWaterIntakeLog) {
        // The save runs on a scheduler as a single result rather than on the caller's thread.
        return new hn.j_2<>(new WaterLogSaver(this, newWaterIntakeLog))
                .v(sn.a_2.a);
    }

    @Override
    public vm.f_2<WaterIntakeLogEntity> getLatestLog() {
        WaterIntakeLogDao d = dao;
        Objects.requireNonNull(d);
        return new en.m_2<>(new WaterLogTask(d, 3))
                .p(sn.a_2.c);
    }

    @Override
    public vm.o_2<Map<LocalDate, WaterIntakeLogEntity>> getDailyTotals() {
        WaterIntakeLogDao d = dao;
        Objects.requireNonNull(d);

        // Loaded logs are grouped by day and each group is mapped to a summed entry.
        vm.o_2 stage = new hn.n_2<>(
                new hn.j_2<>(new PatientTask(d, 4))
                        .v(sn.a_2.c)
                        .q(sn.a_2.b),
                ReminderMappers.GROUP_BY);

        return new hn.n_2<>(stage, MultiMapper.ENTRY_MAP);
    }

    @Override
    public vm.f_2<WaterIntakeLogEntity> getLatestLogForUser(long userId) {
        return new en.m_2<>(new ConsentQueryCall(this, userId, 2))
                .p(sn.a_2.c);
    }

    @Override
    public vm.o_2<WaterIntakeLogEntity> loadWithPermission(WaterIntakeLogEntity initial) {
        return new hn.j_2<>(
                new FitnessPermissionCallable(this, initial, 1)
        ).v(sn.a_2.a);
    }

    @Override
    public vm.f_2<WaterIntakeLogEntity> getFirstUnsynced() {
        WaterIntakeLogDao d = dao;
        Objects.requireNonNull(d);
        return new en.m_2<>(new ModalCallable(d, 2))
                .p(sn.a_2.c);
    }

    @Override
    public vm.o_2<WaterIntakeLogEntity> delete(long userId, WaterIntakeLogEntity log) {
        WaterIntakeLogService svc = service;
        Long remId = log.remoteId;
        // Only logs known to the server can be deleted remotely, so a missing remote id throws.
        Objects.requireNonNull(remId);

        return new hn.n_2<>(
                svc.delete(userId, remId.longValue())
                        .v(sn.a_2.c)
                        .q(sn.a_2.a),
                new DeleteResultMapper(this, 12));
    }

    @Override
    public vm.o_2<WaterIntakeLogEntity> syncCreate(long userId, WaterIntakeLogEntity log) {
        vm.o_2 stage = new hn.j_2<>(new ModalCallable(log, 3));
        // The request is mapped from the log, sent, and the response is then written back locally.
        return new hn.n_2<>(
                new hn.f_2<>(stage, new CreateRequestMapper(this, userId))
                        .v(sn.a_2.c)
                        .q(sn.a_2.a),
                new MultiActionDispatcher(this, 14));
    }

    @Override
    public vm.o_2<Float> getDailyTotal(LocalDate day) {
        // Sums the amounts of the day's non-deleted logs only.
        vm.o_2 stage = getLogsForDay(day).q(sn.a_2.b);
        return new hn.n_2<>(stage, SumAmountMapper.INSTANCE);
    }

    @Override
    public vm.a_2 syncAll(long userId) {
        WaterIntakeLogDao d = dao;
        Objects.requireNonNull(d);

        // Loads unsynced logs, maps them to attributes, sends each request and runs the result
        // through the sync and notify transformer.
        vm.o_2 sync = new hn.f_2<>(
                new hn.n_2<>(
                        new hn.n_2<>(
                                new hn.j_2<>(new UnsyncedLogsLoader(d)),
                                DataFunctions.attributesMapper),
                        new ActionDispatcher(this, 15)),
                new ReminderOrSyncFunction(this, userId, 1))
                .v(sn.a_2.c)
                .f(new WaterLogTransformer(this));

        // The stream is reduced to a completion signal.
        return new hn.g_2<>(sync, ResultMappers.FIVE_CASE);
    }

    @Override
    public vm.o_2<WaterIntakeLogEntity> syncLog(long userId, WaterIntakeLogEntity log) {
        // Logs never sent to the server are only saved locally
        if (log.remoteId == null) {
            return new hn.j_2<>(new WaterLogSaver(this, log))
                    .v(sn.a_2.a);
        }
        // Known logs are sent as an update and the response is stored locally.
        return new hn.n_2<>(
                new hn.f_2<>(
                        new hn.j_2<>(new ResultCallable(log, 4)),
                        new UpdateRequestMapper(this, userId, log))
                        .v(sn.a_2.c)
                        .q(sn.a_2.a),
                new MultiCallback(this, 12));
    }

    @Override
    public vm.o_2<WaterIntakeLogEntity> refreshLog(WaterIntakeLogEntity log) {
        ImageDecodeTask imageDecodeTask = new ImageDecodeTask(this, log, 1);
        return new hn.j_2<>(imageDecodeTask).v(sn.a_2.a);
    }

    @Override
    public vm.o_2<List<WaterIntakeLogEntity>> getLogsForDay(LocalDate day) {
        return new hn.j_2<>(new DayLogsQuery(this, day))
                .v(sn.a_2.c);
    }

    /**
     * Merges a server copy into the local database and returns the stored entity.
     */
    public WaterIntakeLogEntity upsertFromRemote(RestElement<WaterIntakeLogAttributes, WaterIntakeLogRelationships> remote) {
        WaterIntakeLogDao d = this.dao;
        WaterIntakeLogEntity entity = (WaterIntakeLogEntity) remote.getModel(WaterIntakeLogEntity.class);
        // The server id becomes the remote id; the local id is assigned on insert
        entity.remoteId = entity.id;
        entity.id = null;
        entity.isSync = true;
        // A log is treated as deleted whenever the server gives a deleted-at time.
        entity.isDeleted = remote.getAttributes().getDeletedAt() != null;

        // A deleted server log removes its local copy; if none exists, nothing is written.
        if (remote.getAttributes().getDeletedAt() != null) {
            WaterIntakeLogEntity existing = d.L(entity.remoteId);
            if (existing != null) {
                d.j(new WaterIntakeLogEntity[]{existing});
            }
        } else {
            WaterIntakeLogEntity existing = d.L(entity.remoteId);
            // Fall back to a locally created log with the same uuid
            if (existing == null && entity.uuid != null) {
                Objects.requireNonNull(d);
                nm.g_2<WaterIntakeLogEntity> query;
                synchronized (d) {
                    nm.h_2<WaterIntakeLogEntity> queryBuilder = d.queryBuilder();
                    queryBuilder.where(WaterIntakeLogDao.Properties.Uuid.eq(entity.uuid));
                    query = queryBuilder.build();
                }
                // Returns at most one match.
                existing = (WaterIntakeLogEntity) query.g();
            }
            if (existing == null) {
                // No local match: the server copy is inserted as a new row, getting a fresh local
                // id.
                d.s(new WaterIntakeLogEntity[]{entity});
            } else {
                // The existing row keeps its own local id and deleted flag; only server fields are
                // copied over.
                existing.remoteId = entity.remoteId;
                existing.uuid = entity.uuid;
                existing.modifiedAt = entity.modifiedAt;
                existing.createdAt = entity.createdAt;
                existing.amount = entity.amount;
                existing.date = entity.date;
                existing.isSync = entity.isSync;
                d.I(new WaterIntakeLogEntity[]{existing});
                // The caller gets back the updated row with its local id.
                entity = existing;
            }
        }
        return entity;
    }
}
