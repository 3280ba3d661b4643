/*
 * Hosts either the professional or the patient preferences fragment in the content view, chosen by
 * a boolean intent extra. It shows messages as snackbars and makes the up arrow act as back.
 */
package co.torravel.nutrium.preference;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.patient.dashboard.UserBaseActivity;

import preferences.PatientPreferencesFragment;
import preferences.ProfessionalPreferencesFragment;

public class ApplicationPreferencesActivity extends UserBaseActivity {

    public static final int DEFAULT_DURATION = 0;
    public Snackbar snackbar;

    @Override
    public final void showMessage(int messageResId) {
        View view = findViewById(android.R.id.content);
        if (view != null) {
            // A new snackbar is made only when none exists or the last one is no longer shown. A
            // message that arrives while one is visible is dropped, not queued.
            if (snackbar == null || !snackbar.isShown()) {
                snackbar = Snackbar.make(view, messageResId, DEFAULT_DURATION);
                snackbar.show();
            }
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // When the extras are missing or empty, no fragment is added. A bundle without the key
        // reads false and gets the patient fragment.
        if (extras != null && !extras.isEmpty()) {
            boolean isProfessional =
                    extras.getBoolean("application_preferences_activity.is_professional");

            // On recreation the fragment manager restores the earlier fragment, so adding one
            // again here would stack a second copy.
            if (savedInstanceState == null) {
                if (isProfessional) {
                    getFragmentManager().beginTransaction()
                            .add(android.R.id.content, new ProfessionalPreferencesFragment())
                            .commit();
                } else {
                    getFragmentManager().beginTransaction()
                            .add(android.R.id.content, new PatientPreferencesFragment())
                            .commit();
                }
            }
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
