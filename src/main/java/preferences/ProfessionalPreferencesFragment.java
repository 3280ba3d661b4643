/*
 * Builds the professional settings screen, which holds a single notifications switch. onCreate
 * gets the activity-scoped view model, opens the same shared preferences file as
 * PatientPreferencesFragment through PreferencesStore, and inflates the XML. It then sets the
 * switch summary and attaches a click handler carrying a change listener.
 */
package preferences;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceFragment;

import androidx.lifecycle.ViewModelProvider;

import co.torravel.ikarian.R;
import co.torravel.nutrium.preference.ApplicationPreferencesActivity;
import co.torravel.nutrium.preference.ui.ProfessionalPreferencesViewModel;

import com.jenzz.materialpreference.SwitchPreference;

import app.avatardialog.CallbackDispatcher;

import app.preferences.NotificationsPreferenceClick;

/**
 * Professional settings screen: notifications.
 */
public final class ProfessionalPreferencesFragment extends PreferenceFragment {

    public final static int initialState = 0;
    public SwitchPreference notificationsEnabled;

    public ViewModelProvider.Factory viewModelFactory;

    public ProfessionalPreferencesViewModel viewModel;
    public PreferencesStore preferencesStore;

    public ProfessionalPreferencesFragment() {
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so that viewModelFactory is set before onCreate
        // uses it.
        dagger.android.AndroidInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider((ApplicationPreferencesActivity) getActivity(), viewModelFactory)
                .get(ProfessionalPreferencesViewModel.class);

        // Keys are stored with a "_value" or "_key" suffix that PreferencesStore adds.
        preferencesStore = new PreferencesStore(getActivity()
                .getSharedPreferences("nutrium.shared_preferences", Context.MODE_PRIVATE));

        // Must come before findPreference, which finds nothing until the XML has been added to the
        // screen.
        addPreferencesFromResource(R.xml.professional_preferences);

        notificationsEnabled = (SwitchPreference) findPreference("notification_preference_notifications_enabled");

        setSwitchSummary(notificationsEnabled, R.string.preference_notifications_enabled_summary_on,
                R.string.preference_notifications_enabled_summary_off);

        NotificationsPreferenceClick notificationsPreferenceClick = new NotificationsPreferenceClick(getActivity(), preferencesStore);
        // The listener is set before the handler is registered, so it is present from the first
        // click.
        notificationsPreferenceClick.changeListener = new CallbackDispatcher(this, 6);

        notificationsEnabled.setOnPreferenceClickListener(notificationsPreferenceClick);
    }

    /**
     * A missing stored value counts as enabled, so a new install shows the "on" summary; the same
     * boolean is passed to b.
     */
    private void setSwitchSummary(SwitchPreference preference, Integer summary1, Integer summary2) {
        final Boolean isEnabled = preferencesStore.getBoolean(preference.getKey(), true);
        preference.setSummary(isEnabled ? summary1 : summary2);
        preference.b(isEnabled);
    }
}
