/*
 * Receives the result of saving one consent switch. Completion and emitted values are ignored, and
 * only an error has an effect: it sets the switch back to the opposite of the value the user
 * chose.
 */
package app.consent.ui;

import android.preference.Preference;

import com.jenzz.materialpreference.SwitchPreference;

import java.util.Objects;

import rx.Subscriber;

public final class ConsentUpdateSubscriber extends Subscriber<Boolean> {
    public final boolean granted;
    public final SelsaRoFragment fragment;
    public final SwitchPreference preference;

    public ConsentUpdateSubscriber(SelsaRoFragment fragment, SwitchPreference preference, boolean granted) {
        this.fragment = fragment;
        this.preference = preference;
        this.granted = granted;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        Objects.requireNonNull(this.fragment);
        // Restore the previous state without triggering another consent update
        Preference.OnPreferenceChangeListener listener = this.preference.getOnPreferenceChangeListener();
        this.preference.setOnPreferenceChangeListener(null);
        // Example: a failed attempt to turn consent on sets the switch back to off, because the
        // value written is !granted.
        this.preference.b(!this.granted);
        this.preference.setOnPreferenceChangeListener(listener);
    }

    @Override
    public void onNext(Boolean acceptedResult) {
    }
}
