package preferences;

import android.content.SharedPreferences;

import co.torravel.nutrium.enums.UnitOfMeasurement;

import java.util.concurrent.Callable;

import app.di.CallableTask;

/**
 * The units of measurement the patient chose in the preferences.
 */
public final class UnitPreferences {
    public final SharedPreferences preferences;

    public UnitPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The unit weights are shown in, read when called. */
    @SuppressWarnings("unchecked")
    public Callable<UnitOfMeasurement> weightUnit() {
        return new CallableTask(this, 1);
    }
}
