package app.diary

import app.callbacks5.ScheduleRepository
import app.mealplan.MealPlanVersionManager
import app.service.PatientStore
import en.s_2
import privavex.data.PrivaVexRepository
import hn.g_2
import java.time.LocalDateTime
import vm.a_2

class PrivaVexDayFlowProvider(
    val privaVexManager: PrivaVexRepository,
    val mealPlanManager: ScheduleRepository,
    val patientManager: PatientStore,
    val mealPlanVersionManager: MealPlanVersionManager
) {

    /**
     * Combines the diary observed for the date's day with the loader, which receives this provider
     * and both arguments.
     */
    fun flowForDate(
        dateTime: LocalDateTime,
        recipesLoadedFromUtensilsFilter: Boolean
    ): a_2 = g_2(
        s_2(privaVexManager.observePrivaVex(dateTime.toLocalDate())),
        DiaryLoader(
            privaVexDayFlowProvider = this,
            dateTime = dateTime,
            recipesLoadedFromUtensilsFilter = recipesLoadedFromUtensilsFilter
        )
    ).p(sn.a_2.b)
}
