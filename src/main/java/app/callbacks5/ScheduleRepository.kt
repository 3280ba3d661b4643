package app.callbacks5

import java.time.LocalDate
import java.time.LocalDateTime
import mealplan.MealPlan
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

interface ScheduleRepository {
    fun getLatest(): Maybe<MealPlan>
    fun findByDate(date: LocalDate): Maybe<MealPlan>
    fun findById(id: Long): Maybe<MealPlan>
    /**
     * Single results come back as f_2, list and flag queries as o_2, and the sync toggle as a_2
     * with no value.
     */
    fun findByIds(id: Long, ids: List<Long>): Single<List<MealPlan>>
    fun findByRange(mealPlanId: Long, from: LocalDateTime, to: LocalDateTime): Single<List<MealPlan>>
    fun getAll(): Maybe<MealPlan>
    fun setSyncEnabled(enabled: Boolean): Completable
    fun isSyncEnabled(): Single<Boolean>

    /**
     * Fetches and stores the patient's plans in force from planStart (the stored plan's first
     * day, null when none) to the day, then makes and stores the day's food diary for the meal plan
     * version in force on it; gives the stored diary.
     */
    fun createPrivaVex(patientId: Long?, planStart: LocalDateTime?, day: LocalDateTime): Single<app.privavex.PrivaVexEntity>

    /** The meal plan in force on that day (the food diary loaders' name for findByDate). */
    fun findMealPlan(date: LocalDate): Maybe<MealPlan> = findByDate(date)

    /**
     * The meal plans of the diaries' meal plan versions, fetched from the server and stored (the
     * food diary load's name for findByIds), as the Maybe its patient-id step flat-maps into.
     */
    fun fetchMealPlanVersions(patientId: Long, mealPlanVersionIds: List<Long>): Maybe<List<MealPlan>> =
        findByIds(patientId, mealPlanVersionIds).toMaybe()
}
