/*
 * Drives the recommendations page. On creation it loads active goals (converted by the units
 * repository), MisaVex forbidden foods and the meal plan's recommendation text through one
 * Single.zip, and folds them into a single FoodContract StateFlow. The contract's onRefresh and
 * onSeeAllClick enqueue the sync workers and reload afterwards, or load active and complied goals
 * and emit SeeAllGoals. All one-off events share one flow: eventFlow passes only SeeAllGoals,
 * while stateFlow() also carries failures and Error summaries. Rx subscriptions go into
 * disposables and coroutines run in viewModelScope.
 */
package co.torravel.nutrium.recommendation.view.viewmodel

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.work.WorkContinuation
import co.torravel.nutrium.base.BaseViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.repository.MisaVexRepository as MisaVexManager
import app.goal.Goal
import app.goal.query.GoalRepository as GoalsManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.callbacks5.ScheduleRepository as MealPlansManager
import measurement2.MeasurementRepository as MeasurementManager
import app.recommendation.observers.FoodContract
import app.measurement.UnitsRepository as UnitOfMeasurementManager
import app.work2.ReminderRepository as WorkerBuilderManager

internal class RecommendationsViewModel(
  private val workerBuilderManager: WorkerBuilderManager,
  private val mealPlansManager: MealPlansManager,
  private val goalsManager: GoalsManager,
  private val misaVexManager: MisaVexManager,
  private val measurementManager: MeasurementManager,
  @JvmField val unitOfMeasurementManager: UnitOfMeasurementManager
) : BaseViewModel() {

  /**
   * The initial contract has null text and empty lists, so a failure before anything loads reports
   * the page as empty. The two callbacks are bound to this instance's private loaders.
   */
  private val mutableState = MutableStateFlow(
    FoodContract(
      otherRecommendations = null,
      nextGoals = emptyList(),
      misaVex = emptyList(),
      onRefresh = { syncRecommendations() },
      onSeeAllClick = { loadAllGoals() }
    )
  )
  /**
   * No replay and no buffer: emit suspends until current collectors take the value, and a value
   * emitted while nobody collects is dropped.
   */
  private val event = MutableSharedFlow<Any>()

  val state = mutableState.asStateFlow()

  /**
   * Throwables and Error values from handleError never reach collectors of this property.
   */
  val eventFlow = event.asSharedFlow().filterIsInstance<SeeAllGoals>()

  init {
    // Besides this call, loads come only from a refresh, after its sync work finishes.
    loadRecommendations()
  }

  private fun handleError(throwable: Throwable) {
    FirebaseCrashlytics.getInstance().recordException(throwable)
    // Both loading flags are cleared, and the lists loaded so far are kept.
    mutableState.update { it.copy(error = throwable, isStarting = false, isRefreshing = false) }
    viewModelScope.launch {
      // The raw throwable is emitted before the Error summary, in one coroutine, so collectors see
      // them in that order.
      event.emit(throwable)
      val state = mutableState.value
      // The state is read after the update above. For example, a meal plan failure on the first
      // load, with nothing shown yet, gives isDataEmpty true.
      event.emit(Error(state.nextGoals.isEmpty() && state.misaVex.isEmpty() && state.otherRecommendations.isNullOrBlank()))
    }
  }

  private fun syncRecommendations() {
    // The four requests are combined with no order among them.
    val continuation = WorkContinuation.combine(
      listOf(
        workerBuilderManager.buildSyncPatientWork(true),
        workerBuilderManager.buildSyncGoalsWork(),
        workerBuilderManager.buildSyncForbiddenFoodsWork(),
        workerBuilderManager.buildSyncMealPlansWork()
      )
    )
    // isNotEmpty is needed because all() is true on an empty list, which could trigger a reload
    // before the work is reported. Failed or cancelled work also counts as finished, so the reload
    // happens whatever the outcome.
    viewModelScope.launch {
      // Reloads the screen once every sync work has finished
      continuation.workInfosLiveData.asFlow()
        .first { workInfos -> workInfos.isNotEmpty() && workInfos.all { workInfo -> workInfo.state.isFinished } }
      // first() has already stopped collecting, so each refresh reloads once.
      loadRecommendations()
    }
    continuation.enqueue()
  }

  private fun loadAllGoals() {
    // Both queries must succeed. An error in either sends no event and goes to handleError.
    disposables.add(
      Single.zip(goalsManager.getGoals(), goalsManager.getCompliedGoals()) { activeGoals, finishedGoals ->
        SeeAllGoals(activeGoals, finishedGoals)
      }
        .subscribeOn(Schedulers.io())
        .subscribe(
          { seeAllGoals ->
            viewModelScope.launch {
              // The emit runs in a coroutine because the Rx callback cannot suspend.
              event.emit(seeAllGoals)
            }
          },
          ::handleError
        )
    )
  }

  private fun loadRecommendations() {
    // Single.filter turns an empty list into an empty Maybe, and toList turns that back into an
    // empty list. Errors are also replaced by an empty list, so goal failures never reach
    // handleError.
    val goals = goalsManager.getGoals()
      .filter { activeGoals -> activeGoals.isNotEmpty() }
      .map { activeGoals -> unitOfMeasurementManager.convertGoals(activeGoals) }
      .flattenAsObservable { activeGoals -> activeGoals }
      .toList()
      .onErrorReturn { emptyList() }

    // Forbidden foods work the same way: an empty result or a failure becomes an empty list
    // without any error being reported.
    val forbiddenFoods = misaVexManager.getForbiddenFoods()
      .filter { foods -> foods.isNotEmpty() }
      .flatMapObservable { foods -> Observable.fromIterable(foods) }
      .toList()
      .onErrorReturn { emptyList() }

    // Only the first meal plan emission is used, or the default if the source completes without
    // one. Unlike the two lists, an error here fails the zip and reaches handleError.
    val recommendations = mealPlansManager.observeMealPlan()
      .map { mealPlan -> mealPlan.recommendations }
      .first("")

    // The copy is built from whatever state is current when all three results arrive. It keeps the
    // callbacks, error and isRefreshing as they are, and may be assigned off the main thread.
    disposables.add(
      Single.zip(goals, forbiddenFoods, recommendations) { activeGoals, foods, text ->
        mutableState.value.copy(
          nextGoals = activeGoals,
          misaVex = foods,
          otherRecommendations = text,
          isStarting = false
        )
      }
        .subscribeOn(Schedulers.io())
        .subscribe(
          { newState -> mutableState.value = newState },
          ::handleError
        )
    )
  }

  /** A state built elsewhere replaces the page's state (recommendation.FoodContractCoroutine). */
  fun showState(newState: FoodContract) {
    // This also replaces onRefresh and onSeeAllClick with the caller's callbacks.
    mutableState.value = newState
  }

  /** Sends a one-off event to the page (recommendation.SeeAllGoalsCoroutine). */
  suspend fun emitEvent(value: Any) {
    event.emit(value)
  }

  /**
   * The only event type that eventFlow lets through.
   */
  data class SeeAllGoals(val activeGoals: List<Goal>, val finishedGoals: List<Goal>)

  /** The goals' measurements by id (app/callbacks3/TaskCallback kind 9 looks a goal's measurement up). */
  class GoalMeasurements(private val measurements: MeasurementManager) {
    fun findById(id: Long): io.reactivex.rxjava3.core.Maybe<measurement.Measurement> =
        measurements.getMeasurementById(id)
  }

  @JvmField val repository = GoalMeasurements(measurementManager)

  /** A load failed; isDataEmpty tells whether the page had nothing to show at that moment. */
  data class Error(val isDataEmpty: Boolean)

  /** Every one-off event of the page: the failure, an Error summary, or SeeAllGoals. */
  fun stateFlow(): SharedFlow<Any> = event.asSharedFlow()

  /**
   * Static wrappers let Java code call the private handlers on an explicit instance.
   */
  companion object {
    /** The page's error handling, for the Java consumers that get the view model passed in. */
    @JvmStatic
    fun handleError(viewModel: RecommendationsViewModel, throwable: Throwable) = viewModel.handleError(throwable)

    /** The page's refresh action: syncs patient, goals, forbidden foods and meal plans, then reloads. */
    @JvmStatic
    fun refresh(viewModel: RecommendationsViewModel) = viewModel.syncRecommendations()

    /** The page's see-all action: loads active and complied goals and sends SeeAllGoals. */
    @JvmStatic
    fun seeAllGoals(viewModel: RecommendationsViewModel) = viewModel.loadAllGoals()
  }
}
