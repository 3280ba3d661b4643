package app.measurement.chart;

import androidx.lifecycle.Observer;

import co.torravel.nutrium.measurement.view.MeasurementTypeDetailsFragment;

/**
 * Observer of a screen's "can add a value" flag; the kind picks the screen. Kind 2: the
 * measurement type details screen shows its new-measurement menu only while the flag is true.
 */
public final class ProgressObserver implements Observer {
    public final Object target;
    public final int kind;

    public ProgressObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 2:
                ((MeasurementTypeDetailsFragment) target).setHasOptionsMenu(Boolean.TRUE.equals(o));
                break;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
