/*
 * Two jobs share one Callable, chosen by type. Type 0 reads the stored timestamp of the last
 * synced diary update from the repository's preferences, and returns null when none was saved. Any
 * other type runs the dashboard owner's logout use case and returns its result.
 */
package privavex.data;

import preferences.PreferencesStore;

import java.util.concurrent.Callable;

import app.dashboard.PatientDashboardWidgetsAdapter;

public final class SyncPrefsCallable implements Callable {

    public final int type;
    public final Object owner;

    @Override
    public final Object call() {
        switch (type) {
            case 0: {
                PrivaVexRepositoryImpl privaVexRepositoryImpl = (PrivaVexRepositoryImpl) this.owner;
                PreferencesStore sharedPreferencesStore = privaVexRepositoryImpl.sharedPreferences;
                // Reading the preference is deferred until call runs, so it can run off the
                // calling thread.
                return sharedPreferencesStore.preferences.getString("last_food_diary_updated_at_synced", null);
            }

            default: {
                PatientDashboardWidgetsAdapter patientDashboardViewModel = (PatientDashboardWidgetsAdapter) this.owner;

                return patientDashboardViewModel.logoutUseCase.execute();
            }
        }
    }

    public SyncPrefsCallable(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }
}
