package co.torravel.nutrium.mealplan.ui

import app.analytics.AnalyticsLogger
import androidx.lifecycle.viewModelScope
import app.meal.label.ChoiceFormatter
import co.torravel.nutrium.base.BaseViewModel
import co.torravel.nutrium.util.restclient.RetrofitException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import pridavel.PridaVelUiState
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.meal2.MealManager
import app.callbacks4.BelteDorSource
import mealcomponentchoice.BelteDorChoiceManager
import mealname.FormatMealNameUseCase
import mealplanversion.MealPlanVersionManager
import app.service.PatientStore
import recipe.RecipeManager
import app.di3.MealPlanNotificationContext
import app.di3.ScheduleNotificationsUseCase
import weekday.MealPlanVersionWeekDayManager

class PridaVelViewModel(
    private val formatMealPlanVersionUseCase: MealPlanNotificationContext,
    private val formatMealNameUseCase: FormatMealNameUseCase,
    private val formatBelteDorChoiceNameUseCase: ChoiceFormatter,
    private val mealPlanVersionManager: MealPlanVersionManager,
    private val mealManager: MealManager,
    private val belteDorManager: BelteDorSource,
    private val belteDorChoiceManager: BelteDorChoiceManager,
    private val recipeManager: RecipeManager,
    private val patientManager: PatientStore,
    private val mealPlanVersionWeekDayManager: MealPlanVersionWeekDayManager,
    private val analyticsService: AnalyticsLogger,
    private val syncPridaVelUseCase: ScheduleNotificationsUseCase
) : BaseViewModel() {
    init {
        subscribeToMealPlanVersions()
    }

    private val _uiState = MutableStateFlow(
        value = PridaVelUiState(
            onRefresh = { loadPridaVel() },
            onSeeRecipes = {}
        )
    )
    val uiState = _uiState.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped. With
     * collectors present, emit suspends until each one has received it.
     */
    private val _refreshRequests = MutableSharedFlow<Unit>()
    val refreshRequests = _refreshRequests.asSharedFlow()

    private val _saveRequests = MutableSharedFlow<Unit>()
    val saveRequests = _saveRequests.asSharedFlow()

    private val _dismissRequests = MutableSharedFlow<Unit>()
    val dismissRequests = _dismissRequests.asSharedFlow()

    private val _selectionRequests = MutableSharedFlow<Unit>()
    val selectionRequests = _selectionRequests.asSharedFlow()

    private val pendingChanges = mutableMapOf<Long, String>()

    // Clears earlier subscriptions so this can be called again to reload the draft.
    private fun subscribeToMealPlanVersions() {
        disposables.clear()
        // Any upstream error is turned into an empty state and the stream then completes, so later
        // draft versions are observed again only if this subscription is rebuilt.
        disposables.add(
            mealPlanVersionManager.getPridaVelVersionFlow()
                .flatMapSingle { mealPlanVersion ->
                    loadMealPlanVersions(mealPlanVersion.id).map { meals ->
                        PridaVelUiState(
                            newVersion = meals,
                            onRefresh = { loadPridaVel() },
                            onSeeRecipes = {}
                        )
                    }
                }
                .onErrorReturnItem(
                    PridaVelUiState(
                        originalVersion = emptyList(),
                        newVersion = emptyList(),
                        onRefresh = { loadPridaVel() },
                        onSeeRecipes = {}
                    )
                )
                .subscribe(
                    {
                        // This replaces the whole state, so isRefreshing and error set through
                        // copy() take whatever the constructor gives them.
                        _uiState.value = it
                    },
                    {
                        handleError(it)
                    }
                )
        )
    }

    /**
     * There is one entry per meal per week day, flattened in week-day order: two days with 3 and 4
     * meals give 7 entries. Any failure, including the patient lookup, yields an empty list
     * instead of an error.
     */
    private fun loadMealPlanVersions(mealPlanVersionId: Long): Single<List<PridaVelUiState.MealUiState>> =
        patientManager.getCurrentPatient()
            .map {
                // This runs synchronously inside map, on whatever thread the patient Single emits
                // on.
                mealPlanVersionWeekDayManager.getMealPlanVersionWithFullDetailItem(
                    mealPlanVersionId
                ).mealWeekDays.flatMap { weekDayItem ->
                    weekDayItem.meals.map { item ->
                        PridaVelUiState.MealUiState(
                            mealId = item.meal.idMeal,
                            title = formatMealNameUseCase.formatMealName(item.meal),
                            weekDay = weekDayItem.weekDay
                        )
                    }
                }
            }
            .onErrorReturnItem(emptyList())

    /**
     * The sync is always forced from here.
     */
    fun loadPridaVel() {
        viewModelScope.launch { _uiState.update { it.copy(isRefreshing = true) } }
        disposables.add(
            syncPridaVelUseCase.execute(
                force = true
            ).subscribe(
                { onMealPlanSynced(it) },
                { handleError(it) }
            )
        )
    }

    /**
     * Only a non-empty sync result requests a refresh. An empty one emits nothing.
     */
    private fun onMealPlanSynced(syncedItems: List<*>) {
        if (syncedItems.isNotEmpty()) {
            viewModelScope.launch { _refreshRequests.emit(Unit) }
        }
    }

    /**
     * Retrofit errors are reported only when isNetworkError is true, and every other throwable is
     * reported. All errors reach the UI state either way.
     */
    private fun handleError(error: Throwable) {
        error.takeIf { it !is RetrofitException || it.isNetworkError }
            ?.let { FirebaseCrashlytics.getInstance().recordException(it) }
        viewModelScope.launch {
            _uiState.update { it.copy(error = error) }
        }
    }
}
