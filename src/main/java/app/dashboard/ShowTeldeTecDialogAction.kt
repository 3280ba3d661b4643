/*
 * Emits Unit on _teldeTecFlow in viewModelScope; the value carries no data, so collectors act on
 * the emission itself.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import kotlinx.coroutines.launch

internal fun PatientDashboardWidgetsViewModel.showTeldeTecDialog() {
    viewModelScope.launch {
        this@showTeldeTecDialog._teldeTecFlow.emit(Unit)
    }
}
