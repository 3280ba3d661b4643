/*
 * Bundles several unrelated one-argument mapping functions, picked by mode, each casting the
 * captured owner, the captured argument and the incoming value. The modes cover pairing a
 * measurement type's first and current values, storing a professional's avatar bytes, building an
 * activity log request, handling shopping list and water intake errors, and reading events from
 * SQLite. The event mode runs its steps in order: it queries the event rows, then queries the
 * metadata rows for exactly those event ids, and finally rebuilds each event that has metadata.
 */
package measurement2;

import android.database.sqlite.SQLiteDatabase;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.physicalactivity.PhysicalActivity;
import co.torravel.nutrium.physicalactivitylog.network.CreatePhysicalActivityLogRequest;
import co.torravel.nutrium.physicalactivitylog.network.ExternalPhysicalActivityLogRequest;

import activitylog.PhysicalActivityLog;

import app.dao.entity.ShoppingListItem;

import app.physicalactivity.data.ActivityLogRepositoryImpl;

import app.service.PatientRepository;

import app.waterintake.data.WaterModule;
import entity.WaterIntakeLogEntity;

import app.callbacks2.MultiCallback;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

import professional.Professional;

import shoppinglistrepository.ShoppingListItemRepositoryImpl;

import utility.DateTimeUtils;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

/**
 * Mapping function that captures two values; {@link #mode} selects the mapping.
 *
 * <p>The last mode loads the stored events of a transport context together with their metadata.
 */
public final class EventLogLoader implements Function, uf.p_2.a_2 {

    /**
     * Modes 0 to 4 pick their own cases; any other value runs the event-loading default.
     */
    public final int mode;
    public final Object owner;
    public final Object argument;

    public EventLogLoader(Object owner, Object argument, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public Object apply(Object value) {
        switch (mode) {
            case 0: {
                MeasurementRepositoryImpl repository = (MeasurementRepositoryImpl) owner;
                MeasurementType type = (MeasurementType) argument;
                UnitOfMeasurement unit = (UnitOfMeasurement) value;
                Maybe previousMeasurement = repository.getFirstMeasurement(type);
                // Materializing turns an empty or failed Maybe into a notification, so the zip
                // still gets one item from each side. MeasurementDeltaCombiner then reads values
                // that may be null.
                Observable previousObservable = previousMeasurement.materialize().toObservable();
                Maybe latestMeasurement = repository.getCurrentMeasurement(type);
                return Observable.zip(
                        previousObservable,
                        latestMeasurement.materialize().toObservable(),
                        new MeasurementDeltaCombiner(
                                repository,
                                type,
                                unit));
            }
            case 1: {
                PatientRepository patientRepository = (PatientRepository) owner;
                Professional professional = (Professional) argument;
                ByteArrayOutputStream avatarStream = (ByteArrayOutputStream) value;
                // The streamed avatar bytes are copied onto the professional before the insert, so
                // the stored row carries them. The same professional object is returned.
                professional.avatarBytes = avatarStream.toByteArray();
                patientRepository.database.professionalDao.insertInTx(new Professional[]{professional});
                return professional;
            }
            case 2: {
                ActivityLogRepositoryImpl repository = (ActivityLogRepositoryImpl) owner;
                PhysicalActivityLog physicalActivityLog = (PhysicalActivityLog) argument;
                PhysicalActivity physicalActivity = (PhysicalActivity) value;
                // Looks up the external log linked to this activity log's id and converts it. The
                // request is then built with the log's date formatted as an ISO date-time and the
                // activity's code.
                ExternalPhysicalActivityLogRequest externalRequest =
                        repository.toExternalRequest(
                                repository.externalLogDao.findByPhysicalActivityLogId(physicalActivityLog.id));
                return new CreatePhysicalActivityLogRequest(
                        DateTimeUtils.formatIsoDateTime(
                                DateTimeUtils.toLocalDateTime2(physicalActivityLog.date)),
                        physicalActivity.code,
                        physicalActivityLog.durationMinutes,
                        physicalActivityLog.automatic,
                        physicalActivityLog.distanceMeters,
                        physicalActivityLog.energyKcal,
                        physicalActivityLog.uuid,
                        externalRequest,
                        physicalActivityLog.alias);
            }
            case 3:
                // Expects the shopping list item as the argument and the throwable as the incoming
                // value.
                return ((ShoppingListItemRepositoryImpl) owner).handleItemError(
                        (ShoppingListItem) argument,
                        (Throwable) value,
                        true);
            case 4: {
                WaterModule module = (WaterModule) owner;
                WaterIntakeLogEntity waterIntakeLog = (WaterIntakeLogEntity) argument;
                Throwable throwable = (Throwable) value;
                Single result;
                // On a network error the log itself is emitted as a successful result. Any other
                // error is reported and re-emitted as a failed Single.
                if (module.isNetworkError(throwable)) {
                    result = Single.just(waterIntakeLog);
                } else {
                    logging.Logger.getInstance().report(throwable);
                    result = Single.error(throwable);
                }
                return result;
            }
            default: {
                uf.p_2 store = (uf.p_2) owner;
                mf.q_2 context = (mf.q_2) argument;
                SQLiteDatabase database = (SQLiteDatabase) value;

                // This list is handed to the row callback and is the list this mode returns.
                ArrayList events = new ArrayList<>();
                Long contextId = store.n(database, context);
                // When store.n gives null, the event query is skipped.
                if (contextId != null) {
                    // The context id is bound as a query parameter rather than placed in the
                    // selection text. The query has no grouping or ordering, and its row limit
                    // comes from store.x.c().
                    uf.p_2.u(
                            database.query(
                                    "events",
                                    new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms",
                                            "payload_encoding", "payload", "code", "inline"},
                                    "context_id = ?",
                                    new String[]{contextId.toString()},
                                    null,
                                    null,
                                    null,
                                    String.valueOf(store.x.c())),
                            new uf.n_2(store, events, context));
                }

                HashMap metadata = new HashMap<>();
                // The id list is written by hand with commas between ids. Example: events with ids
                // 4, 7 and 9 give event_id IN (4,7,9); no comma follows the last id.
                StringBuilder idQuery = new StringBuilder("event_id IN (");
                for (int i = 0; i < events.size(); i++) {
                    idQuery.append(((uf.j_2) events.get(i)).b());
                    if (i < events.size() - 1) {
                        idQuery.append(',');
                    }
                }
                idQuery.append(')');
                // The metadata map is passed to a MultiCallback. The loop below reads it as keyed
                // by event id, with a Set of entries per id.
                uf.p_2.u(
                        database.query(
                                "event_metadata",
                                new String[]{"event_id", "name", "value"},
                                idQuery.toString(),
                                null,
                                null,
                                null,
                                null),
                        new MultiCallback(metadata, 13));

                // A ListIterator lets each event that has metadata be replaced at its own
                // position. Events without metadata stay unchanged.
                ListIterator iterator = events.listIterator();
                while (iterator.hasNext()) {
                    uf.j_2 event = (uf.j_2) iterator.next();
                    if (!metadata.containsKey(event.b())) {
                        continue;
                    }

                    mf.m_2.a_2 payload = event.a().j();
                    // Every entry in the event's set is applied to payload before payload.c() is
                    // read, so the replacement includes all of them.
                    for (uf.p_2.b_2 entry : (Set<uf.p_2.b_2>) metadata.get(event.b())) {
                        payload.b(entry.a, entry.b);
                    }

                    // The rebuilt event keeps the original b() and c() values and takes the
                    // updated payload.
                    iterator.set(
                            new uf.b_2(
                                    event.b(),
                                    event.c(),
                                    payload.c()));
                }

                // Replacements keep each event's position, so size and order are as they were
                // after the event query.
                return events;
            }
        }
    }
}
