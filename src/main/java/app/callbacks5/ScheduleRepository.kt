package app.callbacks5

import java.time.LocalDate
import java.time.LocalDateTime
import mealplan.MealPlan
import vm.a_2
import vm.f_2
import vm.o_2

interface ScheduleRepository {
    fun getLatest(): f_2<MealPlan>
    fun findByDate(date: LocalDate): f_2<MealPlan>
    fun findById(id: Long): f_2<MealPlan>
    /**
     * Single results come back as f_2, list and flag queries as o_2, and the sync toggle as a_2
     * with no value.
     */
    fun findByIds(id: Long, ids: List<Long>): o_2<List<MealPlan>>
    fun findByRange(mealPlanId: Long, from: LocalDateTime, to: LocalDateTime): o_2<List<MealPlan>>
    fun getAll(): f_2<MealPlan>
    fun setSyncEnabled(enabled: Boolean): a_2
    fun isSyncEnabled(): o_2<Boolean>
}
