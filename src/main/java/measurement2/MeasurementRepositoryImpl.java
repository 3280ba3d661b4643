package measurement2;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.SenderType;
import co.torravel.nutrium.enums.TemporalScope;
import co.torravel.nutrium.measurement.network.MeasurementAttributes;
import co.torravel.nutrium.measurement.network.MeasurementRelationships;
import co.torravel.nutrium.measurement.network.MeasurementService;
import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import app.di.CallbackDispatcher;
import app.di.MappingFunction;
import app.di.PatientIdMapper;

import gn.y_2;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Comparator$_CC;
import java.util.Comparator$_EL;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.measure.unit.SI;
import javax.measure.unit.Unit;

import common.ConstantsHolder;

import app.callbacks5.ResultMapper;

import app.service.PatientStore;

import units.UnitsRepository;

import app.dao2.DaoSession;

import app.work2.ReminderRepository;

import measurement.Measurement;
import measurement.MeasurementEntry;
import measurement.MeasurementSummary;

import app.mapping.ListMappers;
import app.mapping.CursorMappers;
import app.mapping.WorkerMappers;

import app.velvelin.TimestampCallable;

import app.conversation.ConversationFieldMapper;

import app.conversation2.FieldGetter;
import app.conversation2.QueryCallable;
import app.conversation2.LookupCallable;

import app.conversation3.MeasurementCallable;

import app.dispatch.SwitchAdapter;

import app.dispatch2.OperatorDispatcher;
import app.dispatch2.ActionDispatcher;
import app.dispatch2.MultiActionDispatcher;

import app.notifications.SwitchingCallback;
import app.notifications.CompletionCallback;
import app.notifications.CompletableMappers;

import app.callbacks3.BmiCombiner;

import app.navigation.BmiListCombiner;

import auth.DispatchCallback;
import auth.DispatchingCallback;

import adapters2.DispatchingAdapter;

import privavex.task.BmiMerger;

import lists.ListFunctions;

import results.SaveResultHandler;

import summaries.MeasurementSummaryCombiner;

import utility.DateTimeUtils;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Repository for one patient's body measurements. BMI is never read as its own series: every BMI
 * query is rebuilt from the weight and height series.
 */
public final class MeasurementRepositoryImpl implements MeasurementRepository {

  /**
   * Types offered by getMeasurementTypes, in this order. The list from Arrays.asList has a fixed
   * size, so add and remove throw.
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
   * Stays null until getBmiMeasurements first runs, then keeps the same wrapped source for the
   * life of this instance.
   */
  public hn.a_2<List<Measurement>> bmiCache;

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
    return new en.m_2<>(task).p(Schedulers.io());
  }

  /**
   * Converts both values to SI units before dividing, so either input may be stored in any unit
   * its type declares. For example, 70 kg and 1.75 m give 70 / 3.0625, about 22.86.
   */
  public final Measurement calculateBmi(Measurement weight, Measurement height) {
    Unit weightUnit = weight.measurementType.getMeasurementUnit();
    Unit heightUnit = height.measurementType.getMeasurementUnit();
    // Each value is narrowed to float before conversion, so only float precision reaches the
    // result.
    final double weightKg =
        weightUnit.getConverterTo(SI.KILOGRAM).convert(weight.value.floatValue());
    final double heightM =
        heightUnit.getConverterTo(SI.METRE).convert(height.value.floatValue());
    // A height of zero gives Infinity (or NaN when the weight is also zero), not an exception.
    final float bmi = (float) (weightKg / (Math.pow(heightM, 2.0)));
    // The BMI is dated by the later of its two inputs, so it appears no earlier than the newest
    // value it depends on.
    final Date date = Collections.max(Arrays.asList(new Date[]{weight.date, height.date}));

    final Measurement measurement = new Measurement(bmi, MeasurementType.BMI, date);
    SenderType senderType = SenderType.PROFESSIONAL;
    // A derived BMI gets creator id 0, not the creator of either input. The local senderType is
    // never read.
    measurement.setCreatedBy(0);
    return measurement;
  }

  public final vm.q_2<Measurement> handleSaveResponse(
      Single<RestResponse<RestElement<MeasurementAttributes, MeasurementRelationships>>>
          response, Measurement measurement) {
    return response.p(new ResultMapper(this, measurement, 1))
        .r(new MappingFunction(this, measurement, 2));
  }

  /**
   * A measurement with a remoteId is updated on the server; one without is created there. The two
   * branches use different mappers for the response.
   */
  public final Single<Measurement> upsertMeasurement(r2.b_2<Long, Measurement> pair) {
    final long patientId = pair.a.longValue();
    final Measurement measurement = pair.b;
    // The date is sent as local midnight in the device's default zone, as an ISO offset date-time,
    // so any time of day on the measurement is dropped.
    final MeasurementAttributes measurementAttributes =
        new MeasurementAttributes(measurement.value, measurement.getMeasurementTypeId(),
            DateTimeUtils.toLocalDate(measurement.date).atStartOfDay(ZoneId.systemDefault())
                .toOffsetDateTime()
                .format(DateTimeFormatter.ISO_DATE_TIME));
    final Long remoteId = measurement.remoteId;
    return remoteId != null ? measurementService.update(patientId,
        remoteId, measurementAttributes).f(new MeasurementUpdateMapper(this, measurement))
        : measurementService.create(patientId, measurementAttributes)
        .f(new MeasurementCreateMapper(this, measurement));
  }

  /**
   * Waits for the current patient id and the locally built measurement together, then passes the
   * pair on for saving.
   */
  @Override public Single<Measurement> addMeasurement(float value, MeasurementType type,
      LocalDate date) {
    Observable patientIds = session.getPatientIdFlow();
    Objects.requireNonNull(patientIds);
    y_2 patient = new y_2<>(patientIds);
    SaveMeasurementTask task = new SaveMeasurementTask(this, value, type, date);
    Single measurementSingle = new hn.j_2<>(task);
    Scheduler observeScheduler = Schedulers.single();
    // The local save task runs on Schedulers.single() and the zip on Schedulers.io(). The result is observed back on
    // Schedulers.single().
    Single zipped = Single.A(patient, measurementSingle.v(observeScheduler), BmiMerger.INSTANCE)
        .v(Schedulers.io());
    DispatchCallback dispatchCallback = new DispatchCallback(this, 7);
    Single saved = new hn.f_2<>(zipped, dispatchCallback).q(observeScheduler);
    SaveResultHandler resultHandler = new SaveResultHandler(this, 4);
    return new hn.n_2<>(saved, resultHandler);
  }

  /**
   * Not synchronized, so two threads calling first at the same moment can each build their own
   * cache.
   */
  public final Single<List<Measurement>> getBmiMeasurements() {
    // BMI values are derived from the weight and height series and computed only once
    if (bmiCache == null) {
      // The whole weight and height lists are zipped once and combined into a BMI list.
      final Single bmiObservable =
          Single.A(getMeasurementsByType(MeasurementType.WEIGHT),
              getMeasurementsByType(MeasurementType.HEIGHT),
              new BmiListCombiner(this, 2));
      bmiCache = new hn.a_2<>(bmiObservable);
    }
    return bmiCache;
  }

  @Override public Single<List<MeasurementType>> getMeasurementTypes() {
    return Single.o(SUPPORTED_TYPES);
  }

  /**
   * BMI is routed to the derived cache. Every other type is looked up directly, off the calling
   * thread.
   */
  public final Single<List<Measurement>> getMeasurementsByType(MeasurementType type) {
    if (type == MeasurementType.BMI) {
      return getBmiMeasurements();
    }
    return new hn.j_2<>(new LookupCallable(this, type, 1)).
        v(Schedulers.io());
  }

  /**
   * Copies server attributes into a new Measurement and marks it updated. archivedDate is set only
   * when likedAt is present, otherwise it keeps its default.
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
    measurement.setCreatedAt(measurementElement.getAttributes().getCreatedAt());
    measurement.setUpdatedAt(measurementElement.getAttributes().getUpdatedAt());
    measurement.appointmentId = measurementElement.getAttributes().getAppointmentId();
    if (measurementElement.getAttributes().getLikedAt() != null) {
      measurement.archivedDate =
          DateTimeUtils.parseIsoDate(measurementElement.getAttributes().getLikedAt());
    }
    return measurement;
  }

  @Override public Maybe<Measurement> getMeasurementById(long id) {
    TimestampCallable timestampCallable = new TimestampCallable(this, id, 1);
    return new en.m_2<>(timestampCallable).p(Schedulers.io());
  }

  /**
   * Runs the local step first, then fetches again for a freshly read patient id. Because the
   * synced completable comes first, the fetch starts only after it completes.
   */
  @Override public Single<List<Measurement>> getAllMeasurements() {
    Observable patientIds = session.getPatientIdFlow();
    Objects.requireNonNull(patientIds);
    y_2 patient = new y_2<>(patientIds);
    MeasurementCallable measurementCallable = new MeasurementCallable(this, 1);
    Single zipped = Single.A(patient, new hn.j_2<>(measurementCallable), ListMappers.ONE_CASE);
    CursorMappers.ONE_CASE.getClass();
    Single pending = new hn.h_2<>(zipped, CursorMappers.ONE_CASE)
        .d(new SwitchingCallback(this, 2)).q();
    Completable synced = new hn.g_2<>(pending, CompletableMappers.TO_COMPLETABLE);
    Observable refreshedPatientIds = session.getPatientIdFlow();
    Objects.requireNonNull(refreshedPatientIds);
    y_2 refreshedPatient = new y_2<>(refreshedPatientIds);
    PatientIdMapper patientIdMapper = new PatientIdMapper(this, 4);
    Single fetched = new hn.f_2<>(refreshedPatient, patientIdMapper).v(Schedulers.io()).q(Schedulers.single());
    CompletionCallback completionCallback = new CompletionCallback(this, 4);
    Single result = synced.e(new hn.n_2<>(fetched, completionCallback));
    Objects.requireNonNull(result);
    hn.c_2<List<Measurement>> measurements = new hn.c_2<>(result);
    Objects.requireNonNull(measurements, "source is null");
    return measurements;
  }

  @Override public Single<List<MeasurementEntry>> getTypeSummaries() {
    Single<List<MeasurementType>> types = getMeasurementTypes().q(Schedulers.io());
    return new hn.h_2<>(types, WorkerMappers.FIVE_CASE).
        d(new DispatchingCallback(this, 6)).
        q();
  }

  @Override public Maybe<Measurement> deleteMeasurement(long id) {
    return new en.m_2<>(new DeleteMeasurementTask(this, id))
        .p(Schedulers.io());
  }

  /**
   * The BMI stream is combined from the weight and height streams, each mapped and moved onto the
   * same scheduler before combining.
   */
  @Override public Maybe<Measurement> observeMeasurement(MeasurementType type) {
    if (type == MeasurementType.BMI) {
      Scheduler scheduler = Schedulers.io();
      Maybe weightObservable =
          new en.r_2<>(observeMeasurement(MeasurementType.WEIGHT), new MultiActionDispatcher(this, 6))
              .p(scheduler);
      Maybe heightObservable =
          new en.r_2<>(observeMeasurement(MeasurementType.HEIGHT), new ActionDispatcher(this, 4))
              .p(scheduler);
      return Maybe.s(weightObservable, heightObservable,
          new DispatchingAdapter(this, 5)).p(
          scheduler);
    }
    return new en.m_2<>(new MeasurementLookupTask(this, type, 0))
        .p(Schedulers.io());
  }

  /**
   * The current BMI is built from the current weight and height. Unlike the other branches, the
   * result is moved to Schedulers.computation().
   */
  @Override public Maybe<Measurement> getCurrentMeasurement(MeasurementType type) {
    if (type == MeasurementType.BMI) {
      return Maybe.s(getCurrentMeasurement(MeasurementType.WEIGHT),
          getCurrentMeasurement(MeasurementType.HEIGHT),
          new BmiCombiner(this, 4)).p(Schedulers.computation());
    }
    return new en.m_2<>(new MeasurementFetchTask(this, type, 0)).
        p(Schedulers.io());
  }

  /**
   * For BMI the latest and first values are picked from the cached derived list, not queried from
   * storage.
   */
  @Override public Maybe<Measurement> getLatestMeasurement(MeasurementType type) {
    if (type == MeasurementType.BMI) {
      Single<List<Measurement>> bmiMeasurements = getBmiMeasurements();
      Objects.requireNonNull(bmiMeasurements);
      return new an.a_2<>(bmiMeasurements, SwitchAdapter.LATEST);
    }
    return new en.m_2<>(new MeasurementFetchTask(this, type, 1)).
        p(Schedulers.io());
  }

  @Override public Maybe<Measurement> getFirstMeasurement(MeasurementType type) {
    if (type == MeasurementType.BMI) {
      Single<List<Measurement>> bmiMeasurements = getBmiMeasurements();
      Objects.requireNonNull(bmiMeasurements);
      return new an.a_2<>(bmiMeasurements, MeasurementSelectors.FIRST);
    }
    return new en.m_2<>(new QueryCallable(this, type, 2)).
        p(Schedulers.io());
  }

  /**
   * Measurements and unit history are loaded in parallel on one scheduler. They are merged per
   * type and delivered on Schedulers.computation().
   */
  @Override public Single<List<MeasurementSummary>> getChartData(MeasurementType type) {
    Scheduler scheduler = Schedulers.io();
    return Single.A(getMeasurementsByType(type).v(scheduler),
        historyRepository.getHistory(type).v(scheduler),
        new MeasurementSummaryCombiner(this, type))
        .v(
        Schedulers.computation());
  }

  /**
   * Flattens the list, groups it by a key from the scope and picks one item per group. The result
   * is sorted by id, then conversation id, then date.
   */
  @Override public Single<List<Measurement>> getMeasurementsInScope(MeasurementType type,
      TemporalScope scope) {
    Single<List<Measurement>> measurements = getMeasurementsByType(type);
    Objects.requireNonNull(measurements);
    hn.h_2 items = new hn.h_2<>(measurements, ListFunctions.TO_ITERABLE);
    gn.s_2 keyed = new gn.s_2<>(items, new CallbackDispatcher(scope, 2));
    int bufferSize = vm.d_2.c;
    com.google.gson.internal.l_2.v(bufferSize, "bufferSize");
    gn.o_2 grouped = new gn.o_2<>(keyed, bufferSize);
    gn.i_2 groups = new gn.i_2<>(grouped);
    gn.h_2 selected = new gn.h_2<>(groups, OperatorDispatcher.MODE_7);
    return new gn.s_2<>(selected, new ScopedMeasurementMapper(this, type, 0)).
        n(Comparator$_EL.thenComparing(Comparator$_EL.thenComparing(
            Comparator$_CC.comparing(FieldGetter.MEASUREMENT_ID),
            ConversationFieldMapper.CONVERSATION_ID_GETTER),
            SessionFormBinding.BY_DATE)).
        q();
  }

  /**
   * Only weight can be trackable. Every other type emits false without reading the session.
   */
  @Override public Single<Boolean> isTrackable(MeasurementType type) {
    if (type != MeasurementType.WEIGHT) {
      return Single.o(Boolean.FALSE);
    }
    return session.getSelectedFlow().m().p(WorkerMappers.TO_BOOLEAN);
  }

}
