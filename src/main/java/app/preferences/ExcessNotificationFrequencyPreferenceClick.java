/*
 * Shows a three-option dialog for the excess notification frequency, with the row preselected from
 * the stored index (default 0). On selection, the row index and a value one above it are stored
 * through applyChoiceSummary. The same call formats the summary from the chosen text. Unlike the
 * unit dialogs, no analytics event is logged.
 */
package app.preferences;

import android.content.Context;
import android.preference.Preference;
import android.view.View;

import co.torravel.ikarian.R;

import com.afollestad.materialdialogs.MaterialDialog;

import preferences.PreferencesStore;

public final class ExcessNotificationFrequencyPreferenceClick extends PreferenceHandler
    implements Preference.OnPreferenceClickListener {

    public ExcessNotificationFrequencyPreferenceClick(Context context, PreferencesStore prefs) {
        super(context, prefs);
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // 0 is the default passed to the store, so the first frequency row is preselected when the
        // store falls back to it.
        int measurementUnitIndex = preferences.getIntKey(preference.getKey(), 0);
        new MaterialDialog.Builder(context)
            .title(R.string.preference_excess_notification_frequency_title)
            .itemsCallbackSingleChoice(
                measurementUnitIndex, new ExcessNotificationFrequencyListener(preference))
            .items(new String[]{
                resolveString(R.string.preference_excess_notification_frequency_option_0),
                resolveString(R.string.preference_excess_notification_frequency_option_1),
                resolveString(R.string.preference_excess_notification_frequency_option_2)
            })
            .negativeText(R.string.view_word_cancel)
            .show();
        return true;
    }

    public final class ExcessNotificationFrequencyListener implements
        MaterialDialog.ListCallbackSingleChoice {

        public Preference preference;

        public ExcessNotificationFrequencyListener(Preference preference) {
            this.preference = preference;
        }

        @Override
        public final boolean onSelection(MaterialDialog dialog, View itemView, int which,
                               CharSequence text) {
            // The stored value is which + 1, so rows 0, 1 and 2 store 1, 2 and 3; the value is
            // never null, so every selection is written.
            return applyChoiceSummary(preference,
                which + 1,
                which,
                text.toString(),
                R.string.preference_excess_notification_frequency_summary);
        }
    }
}
