/*
 * For each meal argument the view model emits, the emitter starts the meal editor screen. It
 * passes the meal's id, an is-meal flag that is always true, and the meal date converted to epoch
 * milliseconds by DateTimeUtils.
 */
package app.dashboard

import android.content.Intent
import co.torravel.nutrium.fooddiarymeal.view.UpdatePrivaVexMealActivity
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import kotlinx.coroutines.flow.FlowCollector
import utility.DateTimeUtils

// Opens the food diary meal editor for the emitted meal.
class UpdatePrivaVexMealNavCollector(private val fragment: PatientDashboardWidgetsFragment) {
    suspend fun collect() {
        fragment.viewModel.updatePrivaVexMealEvents.collect(UpdatePrivaVexMealEmitter(fragment))
    }

    class UpdatePrivaVexMealEmitter(private val fragment: PatientDashboardWidgetsFragment) : FlowCollector<PatientDashboardWidgetsViewModel.OpenPrivaVexMealArgs> {
        override suspend fun emit(value: PatientDashboardWidgetsViewModel.OpenPrivaVexMealArgs) {
            // Unlike the floating-button collectors, this emitter leaves the floating menu as it
            // is and passes no source tag.
            fragment.startActivity(
                Intent(
                    fragment.context,
                    UpdatePrivaVexMealActivity::class.java
                )
                    .putExtra("parcelable.update.food_diary_meal.id", value.id)
                    .putExtra("parcelable.update.food_diary_meal.is_meal", true)
                    .putExtra("parcelable.update.food_diary_meal.date", DateTimeUtils.toEpochMillis(value.date))
            )
        }
    }
}
