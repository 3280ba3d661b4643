/*
 * Base class for the preference click handlers, holding the Context and PreferencesStore they
 * share. Its helpers write a value and change the preference summary only after the write commits.
 * applySwitchPreference stores a switch's I1 flag and chooses between an on and an off summary.
 * applyChoiceSummary stores a dialog row index and its value under the same key and builds the
 * summary from the chosen text. resolveString reads string resources through the context.
 */
package app.preferences;

import android.content.Context;
import android.preference.Preference;

import androidx.annotation.StringRes;

import com.jenzz.materialpreference.SwitchPreference;

import preferences.PreferencesStore;

public class PreferenceHandler {

    public Context context;
    public PreferencesStore preferences;

    public PreferenceHandler(Context context, PreferencesStore preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    public final boolean applySwitchPreference(SwitchPreference preference, @StringRes Integer resOn,
                                               @StringRes Integer resOff) {
        boolean ok = false;
        // The summary is picked before writing but applied only after a successful commit, so a
        // failed write leaves the old summary in place.
        Integer summaryStringRes = preference.I1 ? resOn : resOff;
        PreferencesStore.Editor editor = preferences.edit();
        editor.putBoolean(preference.getKey(), preference.I1);
        if (editor.commit()) {
            preference.setSummary(summaryStringRes.intValue());
            ok = true;
        }
        return ok;
    }

    public final boolean applyChoiceSummary(Preference preference, Integer chosenItemValue,
                                            Integer choiceIndex, String summary,
                                            @StringRes Integer summaryResourceFormat) {
        boolean ok = false;
        PreferencesStore.Editor editor = preferences.edit();
        // A null value skips the write and returns false.
        if (chosenItemValue != null) {
            // The index (putIntKey) and the value (putInt) go under the same key; the dialogs read
            // the index back with getIntKey to preselect the row.
            editor.putIntKey(preference.getKey(), choiceIndex);
            editor.putInt(preference.getKey(), chosenItemValue);
            if (editor.commit()) {
                // The chosen text is lower-cased and substituted into the format string; for
                // example, a format "Unit: %s" with the text "Miles" gives "Unit: miles".
                preference
                    .setSummary(String.format(resolveString(summaryResourceFormat.intValue()), summary.toLowerCase()));
                ok = true;
            }
        }
        return ok;
    }

    public final String resolveString(@StringRes int stringRes) {
        return context.getString(stringRes);
    }
}
