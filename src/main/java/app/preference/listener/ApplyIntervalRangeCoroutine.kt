/*
 * Pushes a new range summary into the screen state, then signals the view through a one-shot
 * event: Unit when the range is disabled, otherwise the start–end pair.
 */
package app.preference.listener

import co.torravel.nutrium.preference.ui.PatientPreferencesViewModel
import app.event.Event
import java.time.LocalTime

fun PatientPreferencesViewModel.applyIntervalRange(
    value: String,
    disableRange: Boolean,
    start: LocalTime,
    end: LocalTime
) {
    uiState = uiState.copy(waterIntakeNotificationsRangeSummary = value)
    _uiState.postValue(uiState)
    if (disableRange) {
        _onIntervalRangeDisabled.postValue(
            Event(Unit)
        )
    } else {
        _onIntervalRangeEnabled.postValue(
            Event(start to end)
        )
    }
}
