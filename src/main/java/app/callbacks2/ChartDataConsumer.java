/*
 * Receives a previous/latest measurement pair. Posts the latest value converted to the chosen
 * unit, then posts the converted difference as the start offset, or null when both are the same
 * measurement.
 */
package app.callbacks2;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;
import io.reactivex.rxjava3.functions.Consumer;
import measurement.Measurement;
import pool.Pair;

/**
 * Posts the latest measurement value and its change from the previous one, in the given unit.
 */
public final class ChartDataConsumer implements Consumer
{
    public final MeasurementTypeDetailsViewModel viewModel;
    public final MeasurementType type;
    public final UnitOfMeasurement unit;

    public ChartDataConsumer(MeasurementTypeDetailsViewModel viewModel, MeasurementType type, UnitOfMeasurement unit)
    {
        this.viewModel = viewModel;
        this.type = type;
        this.unit = unit;
    }

    @Override
    public final void accept(Object obj)
    {
        Pair pair = (Pair) obj;
        // Previous is first and latest is second, the order in which UnitOfMeasurementSubscriber
        // zips them.
        Measurement previous = (Measurement) pair.first;
        Measurement latest = (Measurement) pair.second;
        float latestValue = latest.value;
        viewModel.latestValue.postValue((float) type.converter.convert(latestValue, unit));
        // When isSameAs holds there is no change to show, so the offset is cleared to null rather
        // than posted as zero.
        if (previous.isSameAs(latest))
        {
            viewModel.startOffset.postValue(null);
        }
        else
        {
            // The difference is taken in stored units and then converted like a single value; e.g.
            // latest 72.5 and previous 70.0 give 2.5.
            double difference = latest.value - previous.value;
            viewModel.startOffset.postValue((float) type.converter.convert((float) difference, unit));
        }
    }
}
