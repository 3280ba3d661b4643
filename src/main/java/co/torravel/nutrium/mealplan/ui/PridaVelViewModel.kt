package co.torravel.nutrium.mealplan.ui

import app.analytics.AnalyticsLogger
import androidx.lifecycle.viewModelScope
import app.meal.label.ChoiceFormatter
import co.torravel.nutrium.base.BaseViewModel
import app.meal.model.Meal
import app.recipe.model.RecipeEntity
import io.reactivex.rxjava3.schedulers.Schedulers
import pridavel.MealUpdatedAction
import utility.DateTimeUtils
import java.time.temporal.ChronoUnit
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
import app.mealplan.MealPlanVersionManager
import app.service.PatientStore
import recipe.RecipeManager
import app.di3.MealPlanNotificationContext
import app.di3.ScheduleNotificationsUseCase
import app.recipe.factory.MealPlanVersionWeekDayManager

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
    internal val _uiState = MutableStateFlow(
        value = PridaVelUiState(
            onRefresh = { loadPridaVel() },
            onSeeRecipes = {}
        )
    )
    val uiState = _uiState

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
                .concatMapSingle { mealPlanVersion ->
                    loadMealPlanVersions(mealPlanVersion.id).map { meals ->
                        mealsCache[mealPlanVersion.id] = meals
                        val versions = _uiState.value.mealPlanVersions.filter { it.id != mealPlanVersion.id }
                        // The first version received is the selected one until the patient picks another.
                        val selected = versions.none { it.isSelected }
                        _uiState.value.copy(
                            isRefreshing = false,
                            error = null,
                            isStarting = false,
                            mealPlanVersions = (versions + toVersionUiState(mealPlanVersion, selected))
                                .sortedWith(pridavel.WeekdayComparator()),
                            meals = if (selected) meals else _uiState.value.meals,
                            onRefresh = { loadPridaVel() },
                            onSeeRecipes = {}
                        )
                    }
                }
                .onErrorReturnItem(
                    PridaVelUiState(
                        isStarting = false,
                        meals = emptyList(),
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
        patientManager.loadPatient().toSingle()
            .map {
                // This runs synchronously inside map, on whatever thread the patient Single emits
                // on.
                mealPlanVersionWeekDayManager.getMealPlanVersionWithFullDetailItem(
                    mealPlanVersionId
                ).mealWeekDays.flatMap { weekDayItem ->
                    weekDayItem.meals.map { item ->
                        toMealUiState(item.meal)
                    }
                }.distinctBy { it.id }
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
                { onMealPlanSynced(listOfNotNull(it.takeIf { synced -> synced })) },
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
        // With no PridaVel plan stored after the sync the version flow gives nothing: the start-up ends on the empty state.
        if (!mealPlanVersionManager.hasPridaVel()) {
            viewModelScope.launch { _uiState.update { it.copy(isStarting = false, isRefreshing = false) } }
        }
    }

    /**
     * Retrofit errors are reported only when isNetworkError is true, and every other throwable is
     * reported. All errors reach the UI state either way.
     */
    fun handleError(error: Throwable) {
        error.takeIf { it !is RetrofitException || it.isNetworkError }
            ?.let { FirebaseCrashlytics.getInstance().recordException(it) }
        viewModelScope.launch {
            _uiState.update { it.copy(error = error, isRefreshing = false) }
        }
    }

    /** handleError under the names the Java error consumers call (app.callbacks3, app.conversation.professional). */
    override fun onError(error: Throwable) = handleError(error)

    fun showError(error: Throwable) = handleError(error)

    // What the pridavel helpers and PridaVelFragment read: the managers under the names the helpers use,
    // the meals cached per version, and the event flows the fragment collects.
    @JvmField
    val belteDorRepository: BelteDorSource = belteDorManager

    @JvmField
    val mealRepository: MealManager = mealManager

    /** The signed-in patient's store; the meal analysis fetch (ShowMealAnalysisAction) reads the patient's id from it. */
    @JvmField
    val patientRepository: PatientStore = patientManager

    /** Fetches and stores one meal of the patient's plan (app.dispatch2.ModalFunction default kind). */
    @JvmField
    val upsertMealForPatientUseCase = mealplan.UpsertMealForPatientUseCase(mealManager)

    @JvmField
    val mealsCache: MutableMap<Long, List<PridaVelUiState.MealUiState>> = mutableMapOf()

    /** The cached meals per meal plan version, as the analysis flag update (ViewModelResultConsumer kind 2) rewrites them. */
    @JvmField
    val mealsByDate = pridavel.MealsCacheView(mealsCache)

    val versionMealsCache: MutableMap<Long, List<PridaVelUiState.MealUiState>>
        get() = mealsCache

    val mealsByVersion: MutableMap<Long, List<PridaVelUiState.MealUiState>>
        get() = mealsCache

    internal val _state: MutableStateFlow<PridaVelUiState>
        get() = _uiState

    val analytics: AnalyticsLogger
        get() = analyticsService

    val mealUpdatedEvents = MutableSharedFlow<Meal>()
    val selectedMeal = mealUpdatedEvents.asSharedFlow()

    val analysisEvents = MutableSharedFlow<Meal>()
    val mealDialogState = analysisEvents.asSharedFlow()

    val recipesEvents = MutableSharedFlow<List<RecipeEntity>>()
    val mealPickerRecipes = recipesEvents.asSharedFlow()

    val _unsavedHistoryDialogActions = MutableSharedFlow<Unit>()
    val unsavedChanges = _unsavedHistoryDialogActions.asSharedFlow()

    init {
        subscribeToMealPlanVersions()
    }

    fun syncPatientEntities() = loadPridaVel()

    /** The stored choices of a meal component (app.dispatch2.MultiActionDispatcher kind 5 reads them). */
    @JvmField
    val belteDorService: BelteDorChoiceManager = belteDorChoiceManager

    /** Sends the recipes of these choices to the recipe picker (a meal component's show-recipes action, built in Java by mealplanactions.BelteDorChoicesResolver). */
    fun showRecipes(choices: List<co.torravel.nutrium.mealcomponentchoice.BelteDorChoice>) {
        disposables.add(
            Single.fromCallable {
                choices.mapNotNull { it.recipeId }
                    .mapNotNull { recipeId -> recipeManager.getRecipe(recipeId).blockingGet() }
            }.subscribeOn(Schedulers.io())
                .subscribe(
                    { recipes -> viewModelScope.launch { recipesEvents.emit(recipes) } },
                    { handleError(it) }
                )
        )
    }

    /** Asks the screen to load the meal plan again (app.dispatch2.ReactiveHandler kind 1 does it before the unsaved history check). */
    fun refreshState() {
        viewModelScope.launch { _refreshRequests.emit(Unit) }
    }

    /**
     * Whether the signed-in patient keeps a food diary, so unsaved meal history can be offered
     * (app.dispatch2.ReactiveHandler kind 1 hands it to ViewModelResultConsumer kind 1).
     */
    @JvmField
    val unsavedHistoryRepository: javax.inject.Provider<io.reactivex.rxjava3.core.Maybe<Boolean>> =
        javax.inject.Provider { patientManager.loadPatient().map { patient -> patient.privaVexEnabled } }

    /**
     * The meals of one version (the meals are the same on each of its weekdays), in time order.
     */
    fun loadMeals(versionId: Long): Single<List<PridaVelUiState.MealUiState>> =
        Single.fromCallable {
            mealPlanVersionWeekDayManager.getMealPlanVersionWithFullDetailItem(versionId)
                .mealWeekDays.flatMap { day -> day.meals.map { it.meal } }
                .distinctBy { it.id }
                .map { toMealUiState(it) }
        }.subscribeOn(Schedulers.io())

    private fun toVersionUiState(version: mealplan.view.MealPlanVersion, selected: Boolean): PridaVelUiState.MealPlanVersionUiState {
        val weekdays = version.sortedWeekdays()
        return PridaVelUiState.MealPlanVersionUiState(
            id = version.id,
            name = weekdays.joinToString(", ") { formatMealPlanVersionUseCase.appContext.getString(it.labelResId) },
            isSelected = selected,
            weekdays = weekdays,
            onSelectMealPlanVersion = { pridavel.MealPlanVersionLoader(this, version) },
        )
    }

    private fun toMealUiState(meal: Meal): PridaVelUiState.MealUiState =
        PridaVelUiState.MealUiState(
            id = meal.id,
            name = formatMealNameUseCase.formatMealName(meal),
            time = DateTimeUtils.toLocalTime2(meal.getUtcDate()).truncatedTo(ChronoUnit.MINUTES),
            mealComponents = withSeparators(meal.getComponents().orEmpty().map { component ->
                val choices = component.getBelteDorChoices().orEmpty()
                PridaVelUiState.BelteDor.Item(
                    belteDorId = component.id,
                    belteDorType = component.belteDorType,
                    belteDorChoices = choices.map { choice ->
                        PridaVelUiState.BelteDor.Item.BelteDorChoice(
                            name = choice.alias ?: choice.choice ?: "",
                            isRecipe = choice.recipeId != null,
                        )
                    },
                    displayOrder = component.displayOrder,
                    onShowRecipes = {
                        showRecipes(choices)
                    },
                )
            }),
            nutritionInformationAvailable = meal.hasNutritionInfo(),
            expanded = false,
            onSeeMoreInfo = pridavel.ShowMealAnalysisAction(meal.hasNutritionInfo(), this, meal),
            onToggleExpand = MealUpdatedAction(this, meal),
        )

    /**
     * A separator above each BelteDor type's items (none for UNKNOWN), ordered by PridaVelComparator.
     */
    private fun withSeparators(items: List<PridaVelUiState.BelteDor.Item>): List<PridaVelUiState.BelteDor> =
        (items + items.map { it.belteDorType }.distinct()
            .filter { it != co.torravel.nutrium.enums.BelteDorType.UNKNOWN }
            .map { PridaVelUiState.BelteDor.Separator(it) })
            .sortedWith(pridavel.PridaVelComparator.INSTANCE)

    /**
     * The meals of a version arrived: they are shown and only that version is marked selected.
     */
    fun onVersionMealsLoaded(meals: List<PridaVelUiState.MealUiState>, versionId: Long) {
        viewModelScope.launch { pridavel.selectMealPlanVersionCoroutine(this@PridaVelViewModel, meals, versionId) }
    }

    companion object {
        /**
         * Meals loaded for the selected version replace the shown ones.
         */
        @JvmStatic
        fun onMealsLoaded(viewModel: PridaVelViewModel, meals: List<PridaVelUiState.MealUiState>) {
            viewModel.viewModelScope.launch {
                viewModel._uiState.update { it.copy(meals = meals, isLoadingMeals = false) }
            }
        }
    }
}
