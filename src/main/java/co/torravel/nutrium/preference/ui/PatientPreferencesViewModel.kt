package co.torravel.nutrium.preference.ui

import app.analytics.AnalyticsLogger
import analytics.EventProperties
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.g0_2
import androidx.lifecycle.v0_2
import bn.g_2
import co.torravel.nutrium.base.BaseViewModel
import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus
import app.event.Event
import hn.j_2
import hn.n_2
import java.time.LocalTime
import liquidcontainer.LiquidContainerRepository
import reports.FormatLiquidContainerUseCase
import app.di.factory.CalreTraHelper
import app.di.factory.CalreTraScheduler
import app.di3.MealPlanNotificationsSettings
import app.di3.MealPlanNotificationsWorkerFactory
import app.providers.ReloadPatientNotificationsUseCase
import app.preference.listener.PatientPreferencesUiState
import vm.o_2
import app.waterintake2.DailyWaterIntakeNotificationsDependencies
import app.waterintake2.GetWaterIntakeNotificationStatusUseCase
import app.waterintake2.ScheduleDailyWaterIntakeNotificationsUseCase
import app.waterintake2.WaterIntakeContext
import app.waterintake2.WaterIntakeRepository
import app.work2.WorkManagerScheduler

@Suppress("LongParameterList")
class PatientPreferencesViewModel(
    private val updateWaterIntakeNotificationStatusUseCase: WaterIntakeRepository,
    private val scheduleDailyWaterIntakeNotificationsUseCase: ScheduleDailyWaterIntakeNotificationsUseCase,
    private val liquidContainerManager: LiquidContainerRepository,
    private val reloadPatientNotificationsUseCase: ReloadPatientNotificationsUseCase,
    private val setWaterIntakeNotificationsIntervalRangeUseCase: DailyWaterIntakeNotificationsDependencies,
    private val formatLiquidContainerUseCase: FormatLiquidContainerUseCase,
    private val formatWaterIntakeNotificationsRangeUseCase: WaterIntakeContext,
    getWaterIntakeNotificationStatusUseCase: GetWaterIntakeNotificationStatusUseCase,
    private val setMealPlanNotificationsEnabledUseCase: MealPlanNotificationsWorkerFactory,
    private val setCalreTraShiftTimeUseCase: CalreTraScheduler,
    private val formatCalreTraTimeSummaryUseCase: CalreTraHelper,
    private val analyticsService: AnalyticsLogger,
    private val workerBuilderManager: WorkManagerScheduler,
    areMealPlanNotificationsEnabledUseCase: MealPlanNotificationsSettings,
) : BaseViewModel() {

    /**
     * Holds the last emitted state. Its default value also seeds stateLiveData, so observers get a
     * value before the combined sources first emit.
     */
    private var currentState = PatientPreferencesUiState()
    private val stateLiveData = MutableLiveData<PatientPreferencesUiState>(currentState)
    private val waterIntakeTimeRange = MutableLiveData<Event<Pair<LocalTime, LocalTime>>>()
    val waterIntakeIntervalEvent = MutableLiveData<Event<Unit>>()
    val mealPlanEnabledEvent = MutableLiveData<Event<Unit>>()
    val mealTimeRange = MutableLiveData<Event<Pair<LocalTime, LocalTime>>>()
    val waterIntakeStatusEvent = MutableLiveData<Event<WaterIntakeNotificationsStatus>>()
    val state = v0_2.a(stateLiveData) as g0_2<PatientPreferencesUiState>

    init {
        // Sources, lambda parameters and PatientPreferencesUiState arguments are matched by
        // position. Adding or reordering a source means changing all three lists together.
        val preferences =
            o_2.y(
                getWaterIntakeNotificationStatusUseCase.observeStatus(),
                formatLiquidContainerUseCase.observeSummary(),
                j_2 { formatWaterIntakeNotificationsRangeUseCase.format() }.v(sn.a_2.c),
                areMealPlanNotificationsEnabledUseCase.observeEnabled(),
                n_2(formatCalreTraTimeSummaryUseCase.calreTraTimeRepository.getCalreTraTime()) { calreTraTime ->
                    formatCalreTraTimeSummaryUseCase.format(calreTraTime)
                },
            ) { waterIntakeNotificationsStatus,
                liquidContainerSummary,
                waterIntakeIntervalSummary,
                isMealPlanEnabled,
                calreTraTimeSummary,
                ->
                PatientPreferencesUiState(
                    waterIntakeNotificationsStatus,
                    liquidContainerSummary,
                    waterIntakeIntervalSummary,
                    isMealPlanEnabled,
                    calreTraTimeSummary,
                )
            }
        // Subscribes with the default error consumer and keeps the subscription until the view model is cleared
        val observer =
            g_2(
                { state: PatientPreferencesUiState ->
                    currentState = state
                    // setValue notifies active observers right away, so currentState is updated
                    // first and anything they call already sees the new state. setValue must run
                    // on the main thread.
                    stateLiveData.value = state
                },
                ym.a_2.e,
            )
        preferences.c(observer)
        disposables.b(observer)
    }

    /**
     * Every change is logged as the same "change_app_setting" event, and only settingName and
     * value vary. Number lets integer and decimal settings share this method.
     */
    fun trackSettingChange(settingName: String, value: Number) {
        analyticsService.logEvent(
            "change_app_setting",
            EventProperties("settings", settingName, value, "patient_settings"),
        )
    }
}
