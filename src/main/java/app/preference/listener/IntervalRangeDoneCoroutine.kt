/*
 * Posts a one-shot Unit event on the range-cancelled stream, leaving uiState untouched.
 */
package app.preference.listener

import co.torravel.nutrium.preference.ui.PatientPreferencesViewModel
import app.event.Event

fun PatientPreferencesViewModel.intervalRangeDone() {
    _onIntervalRangeCancelled.postValue(
        Event(Unit)
    )
}
