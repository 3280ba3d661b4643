/*
 * Implements the measurement repository. Local reads and writes run as callables on the I/O
 * scheduler, remote sync goes through MeasurementService, and BMI is never read from storage but
 * derived from weight and height. Several type-taking methods check for BMI first and recurse into
 * the weight and height variants, combining the two results with a zip. Where the patient id comes
 * from the session, only the first emission of its flow is used. bmiCache is the only mutable
 * state, set lazily by getBmiMeasurements.
 */
package measurement2;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.SenderType;
import co.torravel.nutrium.enums.TemporalScope;
import co.torravel.nutrium.measurement.network.MeasurementAttributes;
import co.torravel.nutrium.measurement.network.MeasurementRelationships;
import co.torravel.nutrium.measurement.network.MeasurementService;
import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleSource;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.measure.unit.SI;
import javax.measure.unit.Unit;

import util.ConstantsHolder;

import app.service.PatientStore;

import app.measurement.UnitsRepository;

import app.dao2.DaoSession;

import app.work2.ReminderRepository;

import measurement.Measurement;
import measurement.MeasurementEntry;
import measurement.MeasurementSummary;

import app.conversation2.LookupCallable;

import app.conversation3.MeasurementCallable;





import utility.DateTimeUtils;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class MeasurementRepositoryImpl implements MeasurementRepository {

  /**
   * This fixed-size list from Arrays.asList is returned as-is by getMeasurementTypes, so add or
   * remove on it throws UnsupportedOperationException. Its order is the order in which
   * getTypeSummaries builds entries.
   */
  public static final List<MeasurementType> SUPPORTED_TYPES = Arrays.asList(new MeasurementType[]{
      MeasurementType.WEIGHT, MeasurementType.HEIGHT, MeasurementType.BMI,
      MeasurementType.BODY_FAT_PERCENTAGE, MeasurementType.HIP_CIRCUMFERENCE,
      MeasurementType.WAIST_CIRCUMFERENCE, MeasurementType.MUSCLE_MASS});
  public final PatientStore session;
  public final MeasurementService measurementService;
  public final UnitsRepository historyRepository;
  public final DaoSession preferences;
  public final ReminderRepository unitPreferences;
  /**
   * Assigned on the first getBmiMeasurements call and returned unchanged afterwards; it holds the
   * zip pipeline itself, not computed values.
   */
  public Single<List<Measurement>> bmiCache;

  public MeasurementRepositoryImpl(PatientStore session, MeasurementService measurementService,
      UnitsRepository historyRepository, DaoSession preferences,
      ReminderRepository unitPreferences) {
    this.session = session;
    this.measurementService = measurementService;
    this.historyRepository = historyRepository;
    this.preferences = preferences;
    this.unitPreferences = unitPreferences;
  }

  @Override public Maybe<Measurement> getMeasurementsSince(long id, Date date) {
    UpdateMeasurementDateTask task = new UpdateMeasurementDateTask(this, id, date);
    // Maybe.fromCallable completes empty when the task returns null, so a missing record reaches
    // callers as no item rather than an error.
    return Maybe.fromCallable(task).subscribeOn(Schedulers.io());
  }

  /**
   * Both values are converted to SI units before dividing, so the result does not depend on the
   * units the types report.
   */
  public final Measurement calculateBmi(Measurement weight, Measurement height) {
    Unit weightUnit = weight.measurementType.getMeasurementUnit();
    Unit heightUnit = height.measurementType.getMeasurementUnit();
    final double weightKg =
        weightUnit.getConverterTo(SI.KILOGRAM).convert(weight.value.floatValue());
    final double heightM =
        heightUnit.getConverterTo(SI.METRE).convert(height.value.floatValue());
    // Example: with height in centimetres, 175 converts to 1.75 m, and a 70 kg weight gives 70 /
    // 3.0625 ≈ 22.86.
    final float bmi = (float) (weightKg / (Math.pow(heightM, 2.0)));
    // The derived value takes the later of the two input dates.
    final Date date = Collections.max(Arrays.asList(new Date[]{weight.date, height.date}));

    final Measurement measurement = new Measurement(bmi, MeasurementType.BMI, date);
    SenderType senderType = SenderType.PROFESSIONAL;
    // Every derived BMI carries creator id 0 rather than a creator copied from either input.
    measurement.setCreatedBy(0);
    return measurement;
  }

  public final SingleSource<Measurement> handleSaveResponse(
      Single<RestResponse<RestElement<MeasurementAttributes, MeasurementRelationships>>>
          response, Measurement measurement) {
    // The mapping is lazy and runs only when the returned single is subscribed; an error from the
    // response passes through without mapping.
    return response.map(new MeasurementPairs(measurement, 13));
  }

  /**
   * The pair carries the patient id first and the measurement second. A non-null remoteId selects
   * update of that server record, and a null one selects create.
   */
  public final Single<Measurement> upsertMeasurement(androidx.core.util.Pair<Long, Measurement> pair) {
    final long patientId = pair.first.longValue();
    final Measurement measurement = pair.second;
    // The date is sent as local midnight in the device's default zone with its offset, in ISO
    // date-time form, so any time of day is dropped.
    final MeasurementAttributes measurementAttributes =
        new MeasurementAttributes(measurement.value, measurement.getMeasurementTypeId(),
            DateTimeUtils.toLocalDate(measurement.date).atStartOfDay(ZoneId.systemDefault())
                .toOffsetDateTime()
                .format(DateTimeFormatter.ISO_DATE_TIME));
    final Long remoteId = measurement.remoteId;
    return remoteId != null ? measurementService.update(patientId,
        remoteId, measurementAttributes).compose(new MeasurementTransformOne(this, measurement))
        : measurementService.create(patientId, measurementAttributes)
        .compose(new MeasurementTransformTwo(this, measurement));
  }

  @Override public Single<Measurement> addMeasurement(float value, MeasurementType type,
      LocalDate date) {
    Observable patientIds = session.getPatientIdFlow();
    Objects.requireNonNull(patientIds);
    // firstOrError takes one patient id and signals an error if the flow completes before emitting
    // any.
    Single patient = patientIds.firstOrError();
    SaveMeasurementTask task = new SaveMeasurementTask(this, value, type, date);
    Single measurementSingle = Single.fromCallable(task);
    Scheduler observeScheduler = Schedulers.single();
    // The local save task runs on Schedulers.single() and the zip on Schedulers.io(). The result is observed back on
    // Schedulers.single().
    Single zipped = Single.zip(patient, measurementSingle.subscribeOn(observeScheduler), MeasurementPairs.PATIENT_MEASUREMENT)
        .subscribeOn(Schedulers.io());
    MeasurementPairs dispatchCallback = new MeasurementPairs(this, 1);
    // The dispatch step runs only after both the patient id and the local save succeed.
    Single saved = zipped.flatMap(dispatchCallback).observeOn(observeScheduler);
    MeasurementPairs resultHandler = new MeasurementPairs(this, 2);
    // An error from the id lookup, the local save or the dispatch step is handed to this handler,
    // and the single it returns replaces the failed result.
    return saved.onErrorResumeNext(resultHandler);
  }

  public final Single<List<Measurement>> getBmiMeasurements() {
    // BMI values are derived from the weight and height series and recomputed on each subscription
    if (bmiCache == null) {
      // The whole weight and height lists are zipped and combined into a BMI list.
      final Single bmiObservable =
          Single.zip(getMeasurementsByType(MeasurementType.WEIGHT),
              getMeasurementsByType(MeasurementType.HEIGHT),
              new MeasurementPairs(this, 3));
      bmiCache = bmiObservable;
    }
    return bmiCache;
  }

  @Override public Single<List<MeasurementType>> getMeasurementTypes() {
    return Single.just(SUPPORTED_TYPES);
  }

  public final Single<List<Measurement>> getMeasurementsByType(MeasurementType type) {
    if (type == MeasurementType.BMI) {
      return getBmiMeasurements();
    }
    // Non-BMI lists come from LookupCallable on the I/O scheduler. The BMI branch above calls back
    // into this method for weight and height.
    return Single.fromCallable(new LookupCallable(this, type, 1)).
        subscribeOn(Schedulers.io());
  }

  /**
   * Fields are copied straight from the server attributes, and updated is always set true for
   * records built here.
   */
  public final Measurement mapToMeasurement(
      RestElement<MeasurementAttributes, MeasurementRelationships> measurementElement) {
    Measurement measurement = new Measurement();
    measurement.remoteId = measurementElement.getId();
    measurement.setMeasurementTypeId(measurementElement.getAttributes().getMeasurementTypeId());
    measurement.value = measurementElement.getAttributes().getValue();
    measurement.date = ConstantsHolder.parseDate(measurementElement.getAttributes().getDate());
    measurement.setCreatedBy(measurementElement.getAttributes().getCreatedById());
    measurement.goal = measurementElement.getAttributes().getIsGoal();
    measurement.updated = true;
    measurement.createdAt = ConstantsHolder.parseDate(measurementElement.getAttributes().getCreatedAt());
    measurement.updatedAt = ConstantsHolder.parseDate(measurementElement.getAttributes().getUpdatedAt());
    measurement.appointmentId = measurementElement.getAttributes().getAppointmentId();
    // archivedDate is written only when likedAt is present; otherwise it keeps the value left by
    // Measurement's no-argument constructor.
    if (measurementElement.getAttributes().getLikedAt() != null) {
      measurement.archivedDate =
          DateTimeUtils.parseIsoDate(measurementElement.getAttributes().getLikedAt());
    }
    return measurement;
  }

  @Override public Single<Measurement> updateMeasurementLikedStatus(long remoteId) {
    // The whole remote index is fetched for the current patient, and storeLike receives it
    // together with the remoteId to pick the record.
    return session.getPatientIdFlow().firstOrError()
        .flatMap(patientId -> measurementService.index(patientId))
        .map(response -> MeasurementPairs.storeLike(this, response, remoteId))
        .subscribeOn(Schedulers.io());
  }

  @Override public Maybe<Measurement> getHighestMeasurement(MeasurementType type) {
    // Highest, lowest and previous all read the full list for the type, including the derived BMI
    // list, and select one item from it.
    return getMeasurementsByType(type).flatMapMaybe(MeasurementPairs.HIGHEST);
  }

  @Override public Maybe<Measurement> getLowestMeasurement(MeasurementType type) {
    return getMeasurementsByType(type).flatMapMaybe(MeasurementPairs.LOWEST);
  }

  @Override public Maybe<Measurement> getPreviousMeasurement(MeasurementType type) {
    return getMeasurementsByType(type).flatMapMaybe(MeasurementPairs.PREVIOUS);
  }

  @Override public Maybe<Measurement> getMeasurementById(long id) {
    // Lookup by id and deleteMeasurement share MeasurementTask and differ only in the trailing
    // index, 0 here and 1 there.
    MeasurementTask timestampCallable = new MeasurementTask(this, id, 0);
    return Maybe.fromCallable(timestampCallable).subscribeOn(Schedulers.io());
  }

  @Override public Single<List<Measurement>> getAllMeasurements() {
    Observable patientIds = session.getPatientIdFlow();
    Objects.requireNonNull(patientIds);
    Single patient = patientIds.firstOrError();
    MeasurementCallable measurementCallable = new MeasurementCallable(this, 1);
    // Pairs the patient id with the local items from MeasurementCallable before any upload starts.
    Single zipped = Single.zip(patient, Single.fromCallable(measurementCallable), MeasurementPairs.PATIENT_MEASUREMENTS);
    MeasurementPairs.TO_ITERABLE.getClass();
    // concatMapSingle handles one pending item at a time in list order, so a later upload never
    // starts before an earlier one finishes. One failure stops the chain.
    Single pending = zipped.flattenAsObservable(MeasurementPairs.TO_ITERABLE)
        .concatMapSingle(new MeasurementPairs(this, 4)).toList();
    // Upload results are discarded; only successful completion matters for the next step.
    Completable synced = pending.ignoreElement();
    Observable refreshedPatientIds = session.getPatientIdFlow();
    Objects.requireNonNull(refreshedPatientIds);
    // The patient id is read again for the fetch, independently of the one used for uploads.
    Single refreshedPatient = refreshedPatientIds.firstOrError();
    MeasurementPairs patientIdMapper = new MeasurementPairs(this, 5);
    Single fetched = refreshedPatient.flatMap(patientIdMapper).subscribeOn(Schedulers.io()).observeOn(Schedulers.single());
    MeasurementPairs completionCallback = new MeasurementPairs(this, 6);
    // andThen subscribes to the fetch only after every upload has completed. If an upload errors,
    // no fetch happens and the error reaches the caller.
    Single result = synced.andThen(fetched.map(completionCallback));
    Objects.requireNonNull(result);
    // hide() stops callers from seeing or casting to the concrete operator type.
    Single<List<Measurement>> measurements = result.hide();
    Objects.requireNonNull(measurements, "source is null");
    return measurements;
  }

  @Override public Single<List<MeasurementEntry>> getTypeSummaries() {
    Single<List<MeasurementType>> types = getMeasurementTypes().observeOn(Schedulers.io());
    // One entry is built per supported type, one after another, so the list order follows
    // SUPPORTED_TYPES.
    return types.flattenAsObservable(MeasurementPairs.TO_ITERABLE).
        concatMapSingle(new MeasurementPairs(this, 7)).
        toList();
  }

  @Override public Maybe<Measurement> deleteMeasurement(long id) {
    // A null result from the task gives an empty Maybe instead of an error.
    return Maybe.fromCallable(new MeasurementTask(this, id, 1))
        .subscribeOn(Schedulers.io());
  }

  @Override public Maybe<Measurement> observeMeasurement(MeasurementType type) {
    if (type == MeasurementType.BMI) {
      Scheduler scheduler = Schedulers.io();
      Maybe weightObservable =
          observeMeasurement(MeasurementType.WEIGHT)
              .subscribeOn(scheduler);
      Maybe heightObservable =
          observeMeasurement(MeasurementType.HEIGHT)
              .subscribeOn(scheduler);
      // Maybe.zip completes empty if either weight or height is empty, so a BMI is emitted only
      // when both exist.
      return Maybe.zip(weightObservable, heightObservable,
          new MeasurementPairs(this, 8)).subscribeOn(
          scheduler);
    }
    // The non-BMI branches of observe, current and latest use the same MeasurementFetchTask with
    // index 0.
    return Maybe.fromCallable(new MeasurementFetchTask(this, type, 0))
        .subscribeOn(Schedulers.io());
  }

  /**
   * The current BMI is built from the current weight and height. Unlike the other branches, the
   * result is moved to Schedulers.computation().
   */
  @Override public Maybe<Measurement> getCurrentMeasurement(MeasurementType type) {
    if (type == MeasurementType.BMI) {
      // The same zip rule applies here: a missing weight or height yields no BMI rather than an
      // error.
      return Maybe.zip(getCurrentMeasurement(MeasurementType.WEIGHT),
          getCurrentMeasurement(MeasurementType.HEIGHT),
          new MeasurementPairs(this, 8)).subscribeOn(Schedulers.computation());
    }
    return Maybe.fromCallable(new MeasurementFetchTask(this, type, 0)).
        subscribeOn(Schedulers.io());
  }

  /**
   * For BMI the latest and first values are picked from the derived list, not queried from
   * storage.
   */
  @Override public Maybe<Measurement> getLatestMeasurement(MeasurementType type) {
    if (type == MeasurementType.BMI) {
      Single<List<Measurement>> bmiMeasurements = getBmiMeasurements();
      Objects.requireNonNull(bmiMeasurements);
      return bmiMeasurements.flatMapMaybe(MeasurementPairs.LATEST);
    }
    return Maybe.fromCallable(new MeasurementFetchTask(this, type, 0)).
        subscribeOn(Schedulers.io());
  }

  @Override public Maybe<Measurement> getFirstMeasurement(MeasurementType type) {
    if (type == MeasurementType.BMI) {
      Single<List<Measurement>> bmiMeasurements = getBmiMeasurements();
      Objects.requireNonNull(bmiMeasurements);
      return bmiMeasurements.flatMapMaybe(MeasurementPairs.FIRST);
    }
    // Unlike the latest lookup, the non-BMI first lookup uses DataLoadTask instead of
    // MeasurementFetchTask.
    return Maybe.fromCallable(new DataLoadTask(this, type, 0)).
        subscribeOn(Schedulers.io());
  }

  /**
   * Measurements and unit history are loaded in parallel on one scheduler. They are merged per
   * type and delivered on Schedulers.computation().
   */
  @Override public Single<List<MeasurementSummary>> getChartData(MeasurementType type) {
    Scheduler scheduler = Schedulers.io();
    // The zip waits for both sources and fails if either one errors.
    return Single.zip(getMeasurementsByType(type).subscribeOn(scheduler),
        historyRepository.unitsFor(type).subscribeOn(scheduler),
        new MeasurementPairs(this, 9))
        .subscribeOn(
        Schedulers.computation());
  }

  @Override public Single<List<Measurement>> getMeasurementsInScope(MeasurementType type,
      TemporalScope scope) {
    Single<List<Measurement>> measurements = getMeasurementsByType(type);
    Objects.requireNonNull(measurements);
    Observable items = measurements.flattenAsObservable(MeasurementPairs.TO_ITERABLE);
    // Items are grouped by a key derived from the scope, and each group is reduced to one
    // measurement by GROUP_LATEST.
    Observable keyed = items.groupBy(new MeasurementPairs(scope, 12));
    Observable selected = keyed.flatMapSingle(MeasurementPairs.GROUP_LATEST);
    // flatMapSingle emits groups in completion order, so the result is re-sorted ascending by the
    // BY_DATE key. An empty input gives an empty list.
    return selected.
        sorted(Comparator.comparing(MeasurementPairs.BY_DATE)).
        toList();
  }

  @Override public Single<Boolean> isTrackable(MeasurementType type) {
    // Only weight can be trackable; any other type returns false without reading the session.
    if (type != MeasurementType.WEIGHT) {
      return Single.just(Boolean.FALSE);
    }
    // For weight, the answer comes from the first emission of the selected flow mapped through
    // IS_SELECTED, and it errors if that flow completes empty.
    return session.getSelectedFlow().firstOrError().map(MeasurementPairs.IS_SELECTED);
  }

}
