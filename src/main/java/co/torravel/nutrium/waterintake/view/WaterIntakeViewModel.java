package co.torravel.nutrium.waterintake.view;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.j0_2;

import analytics.AnalyticsManager;
import app.callbacks3.TaskCallback;
import chart.ChartCursor;
import combine.FirstDateMapper;
import combine.LogListMapper;
import combine.LogZipper;
import app.waterintake.coroutine.WaterIntakeReloadCallback;
import dates.LogDateMapper;
import en.r_2;
import app.event.Event;
import app.waterintake.WaterGoalRepository;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import entity.WaterIntakeLogEntity;
import mapping.LoadResultMapper;
import navigation.WaterIntakeNavigator;
import app.paging2.WaterIntakeLoader;
import app.paging2.WaterIntakeRetryHost;
import app.work2.ReminderRepository;
import app.measurement.UnitsRepository;
import waterintake.WaterIntakeRepository;

import co.torravel.nutrium.base.BaseViewModel;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.enums.WaterIntake;

import java.time.LocalDate;
import java.time.LocalDateTime;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * State for the water intake screen: the selected date, the chart data, the log list and one-shot
 * events.
 */
public class WaterIntakeViewModel extends BaseViewModel {
  /**
   * Column names of the chart cursor behind logSummary, in this order.
   */
  public static final String[] LOG_FIELDS = new String[]{"timestamp", "water_intake"};
  public final j0_2<LocalDate> selectedDate;
  public final g0_2<ChartCursor> waterIntakeList;
  public final j0_2<UnitOfMeasurement> unitOfMeasurement;
  public final j0_2<WaterIntakeLogEntity> userProfile;
  public final j0_2<WaterIntake> waterIntakeState;
  public final ChartCursor logSummary;
  public final j0_2<Event<LocalDateTime>> dateTimeResult;
  public final j0_2<Boolean> loading;
  public final hn.a_2 logSource;
  public final j0_2<Event<Long>> longResult;
  public final WaterGoalRepository repository;
  public final WaterIntakeRepository logStore;
  public final ReminderRepository profileStore;
  public final UnitsRepository unitsRepository;
  public final WaterIntakeLoader goalSource;
  public final WaterIntakeNavigator fetcher;
  public final WaterIntakeRetryHost dailyTotals;

  public WaterIntakeViewModel(WaterGoalRepository repository, ReminderRepository reminderRepository, UnitsRepository unitsRepository,
                              AnalyticsManager analyticsManager, WaterIntakeRepository waterIntakeRepository,
                              WaterIntakeLoader goalSource, WaterIntakeRetryHost dailyTotals, WaterIntakeNavigator fetcher) {
    this.repository = repository;
    this.profileStore = reminderRepository;
    this.unitsRepository = unitsRepository;
    this.goalSource = goalSource;
    this.dailyTotals = dailyTotals;
    this.fetcher = fetcher;
    this.logStore = waterIntakeRepository;
    // The screen starts on today.
    this.selectedDate = new j0_2<>(LocalDate.now());
    this.waterIntakeList = new g0_2<>();
    this.unitOfMeasurement = new j0_2<>();
    this.userProfile = new j0_2<>();
    this.waterIntakeState = new j0_2<>();
    this.logSummary = new ChartCursor(LOG_FIELDS);
    this.dateTimeResult = new j0_2<>();
    // loading starts as false.
    this.loading = new j0_2<>(false);
    this.longResult = new j0_2<>();
    this.logSource = new hn.a_2<>(new SingleMap<>(analyticsManager.fetch(), LoadResultMapper.INSTANCE));
    goalSource.listeners.add(new WaterIntakeReloadCallback(dailyTotals));
  }

  /**
   * Pairs a date taken from the observed logs with the fetched log list, then hands the combined
   * result to the task callback. Each side is given the same scheduler.
   */
  public final void loadLog() {
    Maybe<WaterIntakeLogEntity> logs = repository.observeLogs();
    jn.a_2 scheduler = Schedulers.computation();
    Single firstDate = new r_2<>(logs.n(scheduler), LogDateMapper.INSTANCE).j(LocalDate.now());
    SingleMap mappedDate = new SingleMap<>(firstDate, FirstDateMapper.INSTANCE);
    SingleMap mappedLogs = new SingleMap<>(repository.fetchLogs().q(scheduler), LogListMapper.INSTANCE);
    Single zipped = Single.A(mappedDate, mappedLogs, LogZipper.INSTANCE).v(scheduler);
    bn.g_2 observer = new bn.g_2<>(new TaskCallback(this, 4), ym.a_2.e);
    zipped.c(observer);
    // The observer is kept with the view model's disposables.
    disposables.b(observer);
  }

  public final void selectDate(LocalDate date) {
    // Future dates are ignored; today and any earlier date are accepted.
    if (!date.isAfter(LocalDate.now())) {
      selectedDate.postValue(date);
    }
  }
}
