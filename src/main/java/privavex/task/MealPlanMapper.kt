/*
 * One class serves as an RxJava Function and BiFunction and as a Firebase version extractor, and
 * the companion instances differ only in ordinal. extract reports the app's installer package. The
 * two-argument apply pairs a nullable Long with a nullable Measurement whatever the ordinal.
 */
package privavex.task

import android.content.Context
import androidx.work.ListenableWorker
import app.dashboard.DashboardWidgetUiState
import co.torravel.nutrium.exceptions.PatientNotFoundException
import co.torravel.nutrium.patient.Patient
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import co.torravel.nutrium.util.restclient.response.RestResponse
import com.google.firebase.platforminfo.LibraryVersionComponent
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Notification
import mealplan.MealPlan
import measurement.Measurement

// Shared mapper; the single-argument apply picks its behaviour by ordinal.
internal class MealPlanMapper(val ordinal: Int) : Function<Any, Any>, BiFunction<Any, Any, Any>, LibraryVersionComponent.VersionExtractor<Context> {

    override fun extract(context: Context): String {
        val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
        // When no installer is recorded the result is an empty string. Spaces and slashes become
        // underscores, so "a b/c" becomes "a_b_c".
        return if (installerPackageName != null) installerPackageName.replace(' ', '_').replace('/', '_') else ""
    }

    override fun apply(o: Any): Any {
        return when (ordinal) {
            0 -> (o as MealPlan).draft == false
            1 -> (o as Patient).privaVexEnabled
            // Keeps the non-null values of an array of notifications, which drops completion and
            // error ones. It then sorts the dashboard widget states among them.
            3 -> {
                val source = o as Array<*>
                val list = ArrayList<Any>()
                for (elem in source) {
                    val notification = elem as Notification<*>
                    val value = notification.value
                    if (value != null) {
                        list.add(value)
                    }
                }
                list
                    .filterIsInstance<DashboardWidgetUiState>()
                    .toList()
                    .sortedWith(PatientDashboardWidgetsViewModel.DashboardItemComparator as Comparator<in DashboardWidgetUiState>)
            }
            4 -> {
                val list = o as List<*>?
                ListenableWorker.Result.Success()
            }
            // If data is null or not a list, the cast fails with an exception.
            5 -> (o as RestResponse<*>).data as List<*>
            6 -> o as List<*>
            else -> {
                val e = o as Throwable
                if (e is PatientNotFoundException) {
                    Single.just(ListenableWorker.Result.Failure())
                } else {
                    Single.error<Any>(e)
                }
            }
        }
    }

    override fun apply(t1: Any, t2: Any): Any {
        val anns = t1 as Long?
        val meas = t2 as Measurement?
        return Pair(anns, meas)
    }

    /**
     * Names do not follow the branches: NEGATE_FLAG yields true only when draft is false, and
     * notification merging is ordinal 3.
     */
    companion object {
        val NEGATE_FLAG = MealPlanMapper(0)
        val EXTRACT_FOOD_DIARY_ENABLED = MealPlanMapper(1)
        val MERGE_NOTIFICATIONS = MealPlanMapper(2)
        val NEW_LIST = MealPlanMapper(3)
        val EXTRACT_DATA = MealPlanMapper(4)
        val IDENTITY_LIST = MealPlanMapper(5)
        val EXTRACT_ERROR = MealPlanMapper(6)
        val ERROR_MAPPER = MealPlanMapper(7)
        val ANNOTATED_MAPPER = MealPlanMapper(8)
    }

}
