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

  @Override public vm.f_2<Measurement> getMeasurementsSince(long id, Date date) {
    UpdateMeasurementDateTask task = new UpdateMeasurementDateTask(this, id, date);
    return new en.m_2<>(task).p(sn.a_2.c);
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
      vm.o_2<RestResponse<RestElement<MeasurementAttributes, MeasurementRelationships>>>
          response, Measurement measurement) {
    return response.p(new ResultMapper(this, measurement, 1))
        .r(new MappingFunction(this, measurement, 2));
  }

  /**
   * A measurement with a remoteId is updated on the server; one without is created there. The two
   * branches use different mappers for the response.
   */
  public final vm.o_2<Measurement> upsertMeasurement(r2.b_2<Long, Measurement> pair) {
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
  @Override public vm.o_2<Measurement> addMeasurement(float value, MeasurementType type,
      LocalDate date) {
    vm.j_2 patientIds = session.getPatientIdFlow();
    Objects.requireNonNull(patientIds);
    y_2 patient = new y_2<>(patientIds);
    SaveMeasurementTask task = new SaveMeasurementTask(this, value, type, date);
    vm.o_2 measurementSingle = new hn.j_2<>(task);
    jn.j_2 observeScheduler = sn.a_2.a;
    // The local save task runs on sn.a_2.a and the zip on sn.a_2.c. The result is observed back on
    // sn.a_2.a.
    vm.o_2 zipped = vm.o_2.A(patient, measurementSingle.v(observeScheduler), BmiMerger.INSTANCE)
        .v(sn.a_2.c);
    DispatchCallback dispatchCallback = new DispatchCallback(this, 7);
    vm.o_2 saved = new hn.f_2<>(zipped, dispatchCallback).q(observeScheduler);
    SaveResultHandler resultHandler = new SaveResultHandler(this, 4);
    return new hn.n_2<>(saved, resultHandler);
  }

  /**
   * Not synchronized, so two threads calling first at the same moment can each build their own
   * cache.
   */
  public final vm.o_2<List<Measurement>> getBmiMeasurements() {
    // BMI values are derived from the weight and height series and computed only once
    if (bmiCache == null) {
      // The whole weight and height lists are zipped once and combined into a BMI list.
      final vm.o_2 bmiObservable =
          vm.o_2.A(getMeasurementsByType(MeasurementType.WEIGHT),
              getMeasurementsByType(MeasurementType.HEIGHT),
              new BmiListCombiner(this, 2));
      bmiCache = new hn.a_2<>(bmiObservable);
    }
    return bmiCache;
  }

  @Override public vm.o_2<List<MeasurementType>> getMeasurementTypes() {
    return vm.o_2.o(SUPPORTED_TYPES);
  }

  /**
   * BMI is routed to the derived cache. Every other type is looked up directly, off the calling
   * thread.
   */
  public final vm.o_2<List<Measurement>> getMeasurementsByType(MeasurementType type) {
    if (type == MeasurementType.BMI) {
      return getBmiMeasurements();
    }
    return new hn.j_2<>(new LookupCallable(this, type, 1)).
        v(sn.a_2.c);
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

  @Override public vm.f_2<Measurement> getMeasurementById(long id) {
    TimestampCallable timestampCallable = new TimestampCallable(this, id, 1);
    return new en.m_2<>(timestampCallable).p(sn.a_2.c);
  }

  /**
   * Runs the local step first, then fetches again for a freshly read patient id. Because the
   * synced completable comes first, the fetch starts only after it completes.
   */
  @Override public vm.o_2<List<Measurement>> getAllMeasurements() {
    vm.j_2 patientIds = session.getPatientIdFlow();
    Objects.requireNonNull(patientIds);
    y_2 patient = new y_2<>(patientIds);
    MeasurementCallable measurementCallable = new MeasurementCallable(this, 1);
    vm.o_2 zipped = vm.o_2.A(patient, new hn.j_2<>(measurementCallable), ListMappers.ONE_CASE);
    CursorMappers.ONE_CASE.getClass();
    vm.o_2 pending = new hn.h_2<>(zipped, CursorMappers.ONE_CASE)
        .d(new SwitchingCallback(this, 2)).q();
    vm.a_2 synced = new hn.g_2<>(pending, CompletableMappers.TO_COMPLETABLE);
    vm.j_2 refreshedPatientIds = session.getPatientIdFlow();
    Objects.requireNonNull(refreshedPatientIds);
    y_2 refreshedPatient = new y_2<>(refreshedPatientIds);
    PatientIdMapper patientIdMapper = new PatientIdMapper(this, 4);
    vm.o_2 fetched = new hn.f_2<>(refreshedPatient, patientIdMapper).v(sn.a_2.c).q(sn.a_2.a);
    CompletionCallback completionCallback = new CompletionCallback(this, 4);
    vm.o_2 result = synced.e(new hn.n_2<>(fetched, completionCallback));
    Objects.requireNonNull(result);
    hn.c_2<List<Measurement>> measurements = new hn.c_2<>(result);
    Objects.requireNonNull(measurements, "source is null");
    return measurements;
  }

  @Override public vm.o_2<List<MeasurementEntry>> getTypeSummaries() {
    vm.o_2<List<MeasurementType>> types = getMeasurementTypes().q(sn.a_2.c);
    return new hn.h_2<>(types, WorkerMappers.FIVE_CASE).
        d(new DispatchingCallback(this, 6)).
        q();
  }

  @Override public vm.f_2<Measurement> deleteMeasurement(long id) {
    return new en.m_2<>(new DeleteMeasurementTask(this, id))
        .p(sn.a_2.c);
  }

  /**
   * The BMI stream is combined from the weight and height streams, each mapped and moved onto the
   * same scheduler before combining.
   */
  @Override public vm.f_2<Measurement> observeMeasurement(MeasurementType type) {
    if (type == MeasurementType.BMI) {
      jn.c_2 scheduler = sn.a_2.c;
      vm.f_2 weightObservable =
          new en.r_2<>(observeMeasurement(MeasurementType.WEIGHT), new MultiActionDispatcher(this, 6))
              .p(scheduler);
      vm.f_2 heightObservable =
          new en.r_2<>(observeMeasurement(MeasurementType.HEIGHT), new ActionDispatcher(this, 4))
              .p(scheduler);
      return vm.f_2.s(weightObservable, heightObservable,
          new DispatchingAdapter(this, 5)).p(
          scheduler);
    }
    return new en.m_2<>(new MeasurementLookupTask(this, type, 0))
        .p(sn.a_2.c);
  }

  /**
   * The current BMI is built from the current weight and height. Unlike the other branches, the
   * result is moved to sn.a_2.b.
   */
  @Override public vm.f_2<Measurement> getCurrentMeasurement(MeasurementType type) {
    if (type == MeasurementType.BMI) {
      return vm.f_2.s(getCurrentMeasurement(MeasurementType.WEIGHT),
          getCurrentMeasurement(MeasurementType.HEIGHT),
          new BmiCombiner(this, 4)).p(sn.a_2.b);
    }
    return new en.m_2<>(new MeasurementFetchTask(this, type, 0)).
        p(sn.a_2.c);
  }

  /**
   * For BMI the latest and first values are picked from the cached derived list, not queried from
   * storage.
   */
  @Override public vm.f_2<Measurement> getLatestMeasurement(MeasurementType type) {
    if (type == MeasurementType.BMI) {
      vm.o_2<List<Measurement>> bmiMeasurements = getBmiMeasurements();
      Objects.requireNonNull(bmiMeasurements);
      return new an.a_2<>(bmiMeasurements, SwitchAdapter.LATEST);
    }
    return new en.m_2<>(new MeasurementFetchTask(this, type, 1)).
        p(sn.a_2.c);
  }

  @Override public vm.f_2<Measurement> getFirstMeasurement(MeasurementType type) {
    if (type == MeasurementType.BMI) {
      vm.o_2<List<Measurement>> bmiMeasurements = getBmiMeasurements();
      Objects.requireNonNull(bmiMeasurements);
      return new an.a_2<>(bmiMeasurements, MeasurementSelectors.FIRST);
    }
    return new en.m_2<>(new QueryCallable(this, type, 2)).
        p(sn.a_2.c);
  }

  /**
   * Measurements and unit history are loaded in parallel on one scheduler. They are merged per
   * type and delivered on sn.a_2.b.
   */
  @Override public vm.o_2<List<MeasurementSummary>> getChartData(MeasurementType type) {
    jn.c_2 scheduler = sn.a_2.c;
    return vm.o_2.A(getMeasurementsByType(type).v(scheduler),
        historyRepository.getHistory(type).v(scheduler),
        new MeasurementSummaryCombiner(this, type))
        .v(
        sn.a_2.b);
  }

  /**
   * Flattens the list, groups it by a key from the scope and picks one item per group. The result
   * is sorted by id, then conversation id, then date.
   */
  @Override public vm.o_2<List<Measurement>> getMeasurementsInScope(MeasurementType type,
      TemporalScope scope) {
    vm.o_2<List<Measurement>> measurements = getMeasurementsByType(type);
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
  @Override public vm.o_2<Boolean> isTrackable(MeasurementType type) {
    if (type != MeasurementType.WEIGHT) {
      return vm.o_2.o(Boolean.FALSE);
    }
    return session.getSelectedFlow().m().p(WorkerMappers.TO_BOOLEAN);
  }

}
