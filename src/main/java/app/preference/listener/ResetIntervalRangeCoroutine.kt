/*
 * Asks the view to open the custom range picker preset to the full day, 00:00 to 23:59.
 */
package app.preference.listener

import co.torravel.nutrium.preference.ui.PatientPreferencesViewModel
import app.event.Event
import java.time.LocalTime

fun PatientPreferencesViewModel.resetIntervalRange() {
    _openCustomIntervalRange.postValue(
        Event(LocalTime.of(0, 0) to LocalTime.of(23, 59))
    )
}
