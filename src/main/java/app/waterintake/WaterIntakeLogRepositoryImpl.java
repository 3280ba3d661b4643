/*
 * Keeps water intake logs in a local greenDAO table and syncs them with a remote service,
 * returning each operation as an RxJava Single, Maybe or Completable that does its work when
 * subscribed. The queries built here subscribe on io, and saves through WaterLogSaver subscribe on
 * the single-thread scheduler, so those saves run one at a time in order. Network calls subscribe
 * on io and switch to the single scheduler before their results are mapped back. Helper classes in
 * this package take this repository and read its dao, service and preferences fields, and
 * upsertFromRemote merges one server record into the table.
 */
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

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import summary.SumAmountMapper;

public final class WaterIntakeLogRepositoryImpl implements WaterGoalRepository {
    /**
     * Taken from the session in the constructor; several helper callables read this field directly
     * rather than through methods.
     */
    public final WaterIntakeLogDao dao;
    public final WaterIntakeLogService service;
    public final SQLiteDatabase database;
    /**
     * SyncTimestampConsumer writes the latest sync timestamp through this field.
     */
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
    public Single<WaterIntakeLogEntity> createLog(WaterIntakeLogEntity newWaterIntakeLog) {
        // WaterLogSaver marks the log unsynced and stores it; the single-thread scheduler keeps
        // this write in order with the other saves.
        return new SingleFromCallable<>(new WaterLogSaver(this, newWaterIntakeLog))
                .subscribeOn(Schedulers.single());
    }

    @Override
    public Maybe<WaterIntakeLogEntity> getLatestLog() {
        WaterIntakeLogDao d = dao;
        Objects.requireNonNull(d);
        return new MaybeFromCallable<>(new WaterLogTask(d, 3))
                .subscribeOn(Schedulers.io());
    }

    /** The oldest log that is not deleted, by its date; empty without logs. */
    @Override
    public Maybe<WaterIntakeLogEntity> getFirstLog() {
        WaterIntakeLogDao d = dao;
        Objects.requireNonNull(d);
        // unique() returns null when no row matches, which Maybe.fromCallable turns into
        // completion without a value.
        return Maybe.fromCallable(() -> (WaterIntakeLogEntity) d.queryBuilder()
                        .where(WaterIntakeLogDao.Properties.IsDeleted.eq(Boolean.FALSE))
                        .orderAsc(WaterIntakeLogDao.Properties.Date)
                        .limit(1)
                        .unique())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<Map<LocalDate, WaterIntakeLogEntity>> getDailyTotals() {
        WaterIntakeLogDao d = dao;
        Objects.requireNonNull(d);

        // Loading runs on io and the grouping map on computation; the raw Single types skip
        // generic checks, so the Map result type rests on what the two mappers return.
        Single stage = new SingleMap<>(
                new SingleFromCallable<>(new PatientTask(d, 4))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.computation()),
                ReminderMappers.GROUP_BY);

        return new SingleMap<>(stage, MultiMapper.ENTRY_MAP);
    }

    @Override
    public Maybe<WaterIntakeLogEntity> getLatestLogForUser(long userId) {
        return new MaybeFromCallable<>(new ConsentQueryCall(this, userId, 2))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<WaterIntakeLogEntity> loadWithPermission(WaterIntakeLogEntity initial) {
        return (Single) new SingleFromCallable<>(
                new FitnessPermissionCallable(this, initial, 1)
        ).subscribeOn(Schedulers.single());
    }

    @Override
    public Maybe<WaterIntakeLogEntity> getFirstUnsynced() {
        WaterIntakeLogDao d = dao;
        Objects.requireNonNull(d);
        return new MaybeFromCallable<>(new ModalCallable(d, 2))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<WaterIntakeLogEntity> delete(long userId, WaterIntakeLogEntity log) {
        WaterIntakeLogService svc = service;
        Long remId = log.remoteId;
        // This check runs before any Single is built, so a log without a remote id throws
        // NullPointerException to the caller at once instead of failing through onError.
        Objects.requireNonNull(remId);

        // The delete request subscribes on io, and its response moves to the single scheduler
        // before DeleteResultMapper runs.
        return new SingleMap<>(
                svc.delete(userId, remId.longValue())
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.single()),
                new DeleteResultMapper(this, 12));
    }

    @Override
    public Single<WaterIntakeLogEntity> syncCreate(long userId, WaterIntakeLogEntity log) {
        // CreateRequestMapper casts this callable's output to WaterIntakeLogAttributes; the later
        // subscribeOn io also covers this callable and the create request.
        Single stage = new SingleFromCallable<>(new ModalCallable(log, 3));
        return new SingleMap<>(
                new SingleFlatMap<>(stage, new CreateRequestMapper(this, userId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.single()),
                new MultiActionDispatcher(this, 14));
    }

    @Override
    public Single<Float> getDailyTotal(LocalDate day) {
        // The day's list is summed on the computation scheduler instead of io.
        Single stage = getLogsForDay(day).observeOn(Schedulers.computation());
        return new SingleMap<>(stage, SumAmountMapper.INSTANCE);
    }

    @Override
    public Completable syncAll(long userId) {
        WaterIntakeLogDao d = dao;
        Objects.requireNonNull(d);

        // Stages run in order: load unsynced logs, map them with attributesMapper, pass them
        // through ActionDispatcher, then flatMap into ReminderOrSyncFunction for this user.
        // subscribeOn io places loading and requests on io before WaterLogTransformer moves to the
        // single scheduler.
        Single sync = new SingleFlatMap<>(
                new SingleMap<>(
                        new SingleMap<>(
                                new SingleFromCallable<>(new UnsyncedLogsLoader(d)),
                                DataFunctions.attributesMapper),
                        new ActionDispatcher(this, 15)),
                new ReminderOrSyncFunction(this, userId, 1))
                .subscribeOn(Schedulers.io())
                .compose(new WaterLogTransformer(this));

        // ignoreElement drops the mapped value, so callers see only completion or the first error
        // from any stage.
        return new SingleMap<>(sync, ResultMappers.FIVE_CASE).ignoreElement();
    }

    @Override
    public Single<WaterIntakeLogEntity> syncLog(long userId, WaterIntakeLogEntity log) {
        // Logs never sent to the server are only saved locally
        if (log.remoteId == null) {
            return new SingleFromCallable<>(new WaterLogSaver(this, log))
                    .subscribeOn(Schedulers.single());
        }
        // The update request runs on io and MultiCallback runs on the single scheduler.
        return new SingleMap<>(
                new SingleFlatMap<>(
                        new SingleFromCallable<>(new ResultCallable(log, 4)),
                        new UpdateRequestMapper(this, userId, log))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.single()),
                new MultiCallback(this, 12));
    }

    @Override
    public Single<WaterIntakeLogEntity> refreshLog(WaterIntakeLogEntity log) {
        ImageDecodeTask imageDecodeTask = new ImageDecodeTask(this, log, 1);
        return new SingleFromCallable<>(imageDecodeTask).subscribeOn(Schedulers.single());
    }

    @Override
    public Single<List<WaterIntakeLogEntity>> getLogsForDay(LocalDate day) {
        // getDailyTotal builds on this query.
        return new SingleFromCallable<>(new DayLogsQuery(this, day))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Merges one server record into the local table and returns the resulting entity; the database
     * work runs on the caller's thread.
     */
    public WaterIntakeLogEntity upsertFromRemote(RestElement<WaterIntakeLogAttributes, WaterIntakeLogRelationships> remote) {
        WaterIntakeLogDao d = this.dao;
        WaterIntakeLogEntity entity = (WaterIntakeLogEntity) remote.getModel(WaterIntakeLogEntity.class);
        // The server id becomes the remote id; the local id is assigned on insert
        entity.remoteId = entity.id;
        entity.id = null;
        entity.isSync = true;
        // A non-null deletedAt marks the record as deleted on the server.
        entity.isDeleted = remote.getAttributes().getDeletedAt() != null;

        if (remote.getAttributes().getDeletedAt() != null) {
            // A server deletion removes the matching local row if there is one; the returned
            // entity is then not stored, carries isDeleted true and has no local id.
            WaterIntakeLogEntity existing = d.findByRemoteId(entity.remoteId);
            if (existing != null) {
                d.deleteInTx(new WaterIntakeLogEntity[]{existing});
            }
        } else {
            // Matching by remote id comes first, so a row already linked to this server record is
            // updated in place.
            WaterIntakeLogEntity existing = d.findByRemoteId(entity.remoteId);
            // Fall back to a locally created log with the same uuid
            if (existing == null && entity.uuid != null) {
                Objects.requireNonNull(d);
                Query<WaterIntakeLogEntity> query;
                // The query is built under the dao's lock and run after it; unique() expects at
                // most one row with this uuid.
                synchronized (d) {
                    QueryBuilder<WaterIntakeLogEntity> queryBuilder = d.queryBuilder();
                    queryBuilder.where(WaterIntakeLogDao.Properties.Uuid.eq(entity.uuid));
                    query = queryBuilder.build();
                }
                existing = (WaterIntakeLogEntity) query.unique();
            }
            if (existing == null) {
                // With no match, the record becomes a new synced row and gets its local id on
                // insert.
                d.insertInTx(new WaterIntakeLogEntity[]{entity});
            } else {
                // Server fields are copied onto the existing row so its local id stays, and
                // isDeleted keeps the row's value; for example, a local log found by uuid gains
                // the server's remote id and is marked synced.
                existing.remoteId = entity.remoteId;
                existing.uuid = entity.uuid;
                existing.updatedAt = entity.updatedAt;
                existing.createdAt = entity.createdAt;
                existing.quantityInMilliliters = entity.quantityInMilliliters;
                existing.date = entity.date;
                existing.isSync = entity.isSync;
                d.updateInTx(new WaterIntakeLogEntity[]{existing});
                // Returning the stored row gives the caller its local id.
                entity = existing;
            }
        }
        return entity;
    }
}
