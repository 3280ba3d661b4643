/*
 * Opens ShoppingListActivity once for each Unit emission. requireContext throws if the fragment is
 * detached, so emissions must arrive while it is attached.
 */
package app.dashboard

import android.content.Intent
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment
import co.torravel.nutrium.shoppinglist.view.ShoppingListActivity
import kotlinx.coroutines.flow.FlowCollector

internal class ShoppingListNavigator(private val fragment: PatientDashboardWidgetsFragment) :
    FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        fragment.startActivity(Intent(fragment.requireContext(), ShoppingListActivity::class.java))
    }
}
