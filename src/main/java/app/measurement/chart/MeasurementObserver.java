/*
 * Lifecycle observer whose kind picks the target. Kind 0 treats its owner as the measurement
 * details fragment and highlights a chart value taken from a pair. Any other kind passes the owner
 * and the value to ChallengeFragment.l.
 */
package app.measurement.chart;

import pool.Pair;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import co.torravel.nutrium.measurement.view.MeasurementTypeDetailsFragment;

import com.github.mikephil.charting.charts.LineChart;
import com.stripe.android.stripe3ds2.transaction.ChallengeRequestResult;
import com.stripe.android.stripe3ds2.views.ChallengeFragment;

public final class MeasurementObserver implements Observer {
    public final int kind;
    public final Fragment owner;

    public MeasurementObserver(Fragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                MeasurementTypeDetailsFragment fragment = (MeasurementTypeDetailsFragment) this.owner;
                Pair pair = (Pair) object;
                // A null pair is ignored; otherwise first is the nullable x value to highlight and
                // second is the x position passed on for n.
                if (pair != null) {
                    LineChart chart = fragment.chart;
                    Float value = (Float) pair.first;
                    float xPosition = (Float) pair.second;
                    // Posting defers the chart work to the chart view's message queue instead of
                    // running it inside the observer callback.
                    chart.post(new ChartHighlightValueRunnable(value, chart, xPosition));
                }
                return;
            }
            default:
                ChallengeFragment.l((ChallengeFragment) this.owner, (ChallengeRequestResult) object);
                return;
        }
    }
}
