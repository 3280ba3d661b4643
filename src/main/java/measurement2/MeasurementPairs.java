package measurement2;

import androidx.core.util.Pair;

import app.notifications.DispatchingCallback2;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.TemporalScope;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.measurement.MeasurementDao;
import co.torravel.nutrium.measurement.network.MeasurementAttributes;
import co.torravel.nutrium.measurement.network.MeasurementRelationships;
import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.observables.GroupedObservable;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import measurement.Measurement;
import measurement.MeasurementSummary;

import org.greenrobot.greendao.query.WhereCondition;

import utility.DateTimeUtils;

/**
 * Steps of MeasurementRepositoryImpl's Rx chains; the kind picks what apply does and what target
 * holds (the repository, a TemporalScope or a measurement).
 */
public final class MeasurementPairs implements Function, BiFunction, java.util.function.Function {
    /** (patient id, measurement) -> pair. */
    public static final MeasurementPairs PATIENT_MEASUREMENT = new MeasurementPairs(null, 0);
    /** (patient id, measurements) -> one pair per measurement. */
    public static final MeasurementPairs PATIENT_MEASUREMENTS = new MeasurementPairs(null, 10);
    /** a list, as the Iterable to flatten. */
    public static final MeasurementPairs TO_ITERABLE = new MeasurementPairs(null, 11);
    /** newest-first list -> its first item, or empty. */
    public static final MeasurementPairs LATEST = new MeasurementPairs(null, 14);
    /** newest-first list -> its last item, or empty. */
    public static final MeasurementPairs FIRST = new MeasurementPairs(null, 15);
    /** a group of measurements -> its newest one. */
    public static final MeasurementPairs GROUP_LATEST = new MeasurementPairs(null, 16);
    /** a measurement -> its date (the sort key of the scoped list). */
    public static final MeasurementPairs BY_DATE = new MeasurementPairs(null, 17);
    /** the selected patient -> whether there is one. */
    public static final MeasurementPairs IS_SELECTED = new MeasurementPairs(null, 18);
    /** a list -> its highest value, its lowest value, or (newest first) the value before the latest. */
    public static final MeasurementPairs HIGHEST = new MeasurementPairs(null, 19);
    public static final MeasurementPairs LOWEST = new MeasurementPairs(null, 20);
    public static final MeasurementPairs PREVIOUS = new MeasurementPairs(null, 21);

    /** Newest first: by date, then remote id, then local id, as the DAO queries order them. */
    public static final Comparator<Measurement> NEWEST_FIRST = (a, b) -> {
        int byDate = compareNullable(b.date, a.date);
        if (byDate != 0) {
            return byDate;
        }
        int byRemote = compareNullable(b.remoteId, a.remoteId);
        return byRemote != 0 ? byRemote : compareNullable(b.id, a.id);
    };

    public final Object target;
    public final int kind;

    public MeasurementPairs(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    private static <T extends Comparable<T>> int compareNullable(T a, T b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return a.compareTo(b);
    }

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 1:
            case 4: {
                // Sends one local measurement to the server and stores the answer; when the server
                // can't be reached the local row stays unsynced and is returned as it is.
                MeasurementRepositoryImpl repository = (MeasurementRepositoryImpl) target;
                Pair<Long, Measurement> pair = (Pair<Long, Measurement>) o;
                return repository.upsertMeasurement(pair)
                        .map(new DispatchingCallback2(repository, 4))
                        .onErrorReturnItem(pair.second);
            }
            case 2:
                return Single.error((Throwable) o);
            case 5: {
                MeasurementRepositoryImpl repository = (MeasurementRepositoryImpl) target;
                return repository.measurementService.index((Long) o);
            }
            case 6:
                return replaceSynced((MeasurementRepositoryImpl) target, (RestResponse) o);
            case 7:
                return summaryOf((MeasurementRepositoryImpl) target, (MeasurementType) o);
            case 11:
                return (Iterable) o;
            case 12: {
                Measurement measurement = (Measurement) o;
                java.time.LocalDate day = DateTimeUtils.toLocalDate(measurement.date);
                return target == TemporalScope.ANNUALLY ? (Object) YearMonth.from(day) : day;
            }
            case 13: {
                // The server's answer to a create or update: the local row takes the server id.
                Measurement measurement = (Measurement) target;
                RestElement element = (RestElement) ((RestResponse) o).getData();
                if (element != null) {
                    measurement.remoteId = element.getId();
                }
                measurement.updated = true;
                return measurement;
            }
            case 14: {
                List<Measurement> list = (List<Measurement>) o;
                return list.isEmpty() ? Maybe.empty() : Maybe.just(list.get(0));
            }
            case 15: {
                List<Measurement> list = (List<Measurement>) o;
                return list.isEmpty() ? Maybe.empty() : Maybe.just(list.get(list.size() - 1));
            }
            case 16:
                return ((GroupedObservable<Object, Measurement>) o).sorted(NEWEST_FIRST).firstOrError();
            case 17:
                return ((Measurement) o).date;
            case 18:
                return o != null;
            case 19:
            case 20: {
                List<Measurement> list = (List<Measurement>) o;
                Measurement best = null;
                for (Measurement measurement : list) {
                    if (measurement.value == null) {
                        continue;
                    }
                    if (best == null || (kind == 19 ? measurement.value > best.value : measurement.value < best.value)) {
                        best = measurement;
                    }
                }
                return best == null ? Maybe.empty() : Maybe.just(best);
            }
            case 21: {
                List<Measurement> list = (List<Measurement>) o;
                return list.size() < 2 ? Maybe.empty() : Maybe.just(list.get(1));
            }
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }

    @Override
    public final Object apply(Object first, Object second) {
        switch (kind) {
            case 0:
                return new Pair<>((Long) first, (Measurement) second);
            case 3:
                return bmiSeries((MeasurementRepositoryImpl) target, (List<Measurement>) first, (List<Measurement>) second);
            case 8:
                return ((MeasurementRepositoryImpl) target).calculateBmi((Measurement) first, (Measurement) second);
            case 9: {
                UnitOfMeasurement unit = (UnitOfMeasurement) second;
                List<MeasurementSummary> summaries = new ArrayList<>();
                for (Measurement measurement : (List<Measurement>) first) {
                    MeasurementSummary summary = new MeasurementSummary(measurement, unit);
                    summary.date = DateTimeUtils.toLocalDate(measurement.date);
                    summary.progress = measurement.measurementType.unit.convert(measurement.value.floatValue(), unit);
                    summaries.add(summary);
                }
                return summaries;
            }
            case 10: {
                List<Pair<Long, Measurement>> pairs = new ArrayList<>();
                for (Measurement measurement : (List<Measurement>) second) {
                    pairs.add(new Pair<>((Long) first, measurement));
                }
                return pairs;
            }
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }

    /**
     * One BMI per weight, with the newest height taken on or before the weight's day (or the
     * oldest height when all are later); newest first like the other series.
     */
    static List<Measurement> bmiSeries(MeasurementRepositoryImpl repository, List<Measurement> weights, List<Measurement> heights) {
        List<Measurement> bmis = new ArrayList<>();
        if (heights.isEmpty()) {
            return bmis;
        }
        for (Measurement weight : weights) {
            Measurement height = null;
            for (Measurement candidate : heights) {
                if (candidate.date != null && weight.date != null && !candidate.date.after(weight.date)) {
                    height = candidate;
                    break;
                }
            }
            if (height == null) {
                height = heights.get(heights.size() - 1);
            }
            bmis.add(repository.calculateBmi(weight, height));
        }
        Collections.sort(bmis, NEWEST_FIRST);
        return bmis;
    }

    /**
     * The measurement with the given server id in the server's list, with its liked date stored on
     * the local row (inserted when the row is missing).
     */
    static Measurement storeLike(MeasurementRepositoryImpl repository, RestResponse response, long remoteId) {
        List<RestElement<MeasurementAttributes, MeasurementRelationships>> elements =
                (List<RestElement<MeasurementAttributes, MeasurementRelationships>>) response.getData();
        if (elements != null) {
            for (RestElement<MeasurementAttributes, MeasurementRelationships> element : elements) {
                if (element.getId() != remoteId) {
                    continue;
                }
                Measurement fromServer = repository.mapToMeasurement(element);
                MeasurementDao dao = repository.preferences.measurementDao;
                Measurement local = dao.findByRemoteId(remoteId);
                if (local != null) {
                    local.archivedDate = fromServer.archivedDate;
                    dao.update(local);
                    return local;
                }
                dao.insert(fromServer);
                return fromServer;
            }
        }
        throw new java.util.NoSuchElementException("no measurement " + remoteId);
    }

    /**
     * The server's list replaces every synced row; rows not yet sent stay, in place of the server's
     * copy of them. Gives all stored measurements afterwards.
     */
    static List<Measurement> replaceSynced(MeasurementRepositoryImpl repository, RestResponse response) {
        MeasurementDao dao = repository.preferences.measurementDao;
        List<Measurement> fromServer = new ArrayList<>();
        List<RestElement<MeasurementAttributes, MeasurementRelationships>> elements =
                (List<RestElement<MeasurementAttributes, MeasurementRelationships>>) response.getData();
        if (elements != null) {
            for (RestElement<MeasurementAttributes, MeasurementRelationships> element : elements) {
                fromServer.add(repository.mapToMeasurement(element));
            }
        }
        List<Measurement> synced = dao.queryBuilder()
                .where(MeasurementDao.Properties.IsSync.eq(Boolean.TRUE), new WhereCondition[0]).list();
        // A row not yet sent (or refused) keeps its server id: the server's copy of it stays out.
        List<Measurement> unsent = dao.queryBuilder()
                .where(MeasurementDao.Properties.IsSync.eq(Boolean.FALSE), new WhereCondition[0]).list();
        for (Measurement local : unsent) {
            fromServer.removeIf(server -> local.remoteId != null && local.remoteId.equals(server.remoteId));
        }
        dao.deleteInTx(synced);
        dao.insertInTx(fromServer);
        return dao.loadAll();
    }

    /**
     * A type's row of the measurement types list: its newest value and the change from the value
     * before, in the unit the settings pick for the type.
     */
    static Single<Object> summaryOf(MeasurementRepositoryImpl repository, MeasurementType type) {
        Single<Object> previous = repository.getMeasurementsByType(type)
                .flatMapMaybe(list -> list.size() > 1 ? Maybe.just((Object) list.get(1)) : Maybe.empty())
                .materialize().map(n -> (Object) n);
        Single<Object> latest = repository.getLatestMeasurement(type).map(m -> (Object) m)
                .materialize().map(n -> (Object) n);
        return repository.historyRepository.unitsFor(type)
                .onErrorReturnItem(type.unit)
                .flatMap(unit -> Single.zip(previous, latest, new MeasurementDeltaCombiner(repository, type, unit)));
    }
}
