/*
 * Bridges a SwipeRefreshLayout pull gesture to the onRefresh callback held in the widgets UI
 * state.
 */
package app.dashboard;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PatientDashboardWidgetsUiState holder;

    public SwipeRefreshListener(PatientDashboardWidgetsUiState patientDashboardWidgetsUiState) {
        this.holder = patientDashboardWidgetsUiState;
    }

    @Override
    public final void onRefresh() {
        PatientDashboardWidgetsUiState uiState = holder;
        // The callback is read from the holder on every pull rather than cached at construction.
        uiState.onRefresh.invoke();
    }
}
