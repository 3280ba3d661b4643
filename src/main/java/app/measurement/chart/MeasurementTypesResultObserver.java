/*
 * A single shared no-op Observer; attaching it keeps a LiveData active without acting on its
 * values.
 */
package app.measurement.chart;

import androidx.lifecycle.Observer;

public final class MeasurementTypesResultObserver implements Observer {
    public static final MeasurementTypesResultObserver INSTANCE = new MeasurementTypesResultObserver();

    @Override
    public final void onChanged(Object obj) {
        // Ignores every update.
    }
}
