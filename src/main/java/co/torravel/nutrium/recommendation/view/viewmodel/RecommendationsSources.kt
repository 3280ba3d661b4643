package co.torravel.nutrium.recommendation.view.viewmodel

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkContinuation
import androidx.work.WorkManager
import app.callbacks5.ScheduleRepository
import app.misavex.MisaVexEntity
import app.recommendation.observers.FoodContract
import app.repository.MisaVexRepository
import app.work2.ReminderRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import mealplan.MealPlan

// What RecommendationsViewModel reads from the repositories its factory hands it
// (RecommendationsViewModelFactory: ReminderRepository, ScheduleRepository, MisaVexRepository).

/** Syncs the current patient's entities; a forced sync replaces one already queued. */
internal fun ReminderRepository.buildSyncPatientWork(force: Boolean): WorkContinuation =
    WorkManager.getInstance().beginUniqueWork(
        "SyncPatientEntities",
        if (force) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.KEEP,
        createPatientEntitiesSyncRequest()
    )

/** Syncs the patient's goals (with the measurements they are measured by). */
internal fun ReminderRepository.buildSyncGoalsWork(): WorkContinuation = enqueueMeasurementsAndGoalsSync()

/** Syncs the patient's forbidden foods (MisaVex). */
internal fun ReminderRepository.buildSyncForbiddenFoodsWork(): WorkContinuation = enqueueMisaVexSync()

/** Fetches the patient's meal plans again. */
internal fun ReminderRepository.buildSyncMealPlansWork(): WorkContinuation = enqueueFetchPridaVel(true)

/** The stored forbidden foods, sorted by name. */
internal fun MisaVexRepository.getForbiddenFoods(): Single<List<FoodContract.MisaVex>> =
    fetchMisaVexSuggestions()
        .first(emptyList())
        .map { foods: List<MisaVexEntity> ->
            foods.map { FoodContract.MisaVex(it.id ?: 0L, it.name.orEmpty()) }.sortedBy { it.name }
        }

/** The patient's latest meal plan; completes empty when there is none. */
internal fun ScheduleRepository.observeMealPlan(): Observable<MealPlan> = getLatest().toObservable()
