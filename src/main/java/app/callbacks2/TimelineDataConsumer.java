/*
 * Turns a list of measurements into chart parameters for one temporal scope. The visible window
 * ends at today's scope position plus the scope's spacing and starts one scope length earlier. It
 * is widened to the left if the oldest entry lies before it. Non-null measurements are mapped to
 * entries, sorted by x and padded with a flat entry 2000 units beyond each edge. The entries,
 * their bounds and the scope's lookup values are then posted as one ChartParams.
 */
package app.callbacks2;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.TemporalScope;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;

import com.github.mikephil.charting.data.Entry;

import java.time.LocalDate;
import java.util.stream.Collectors;

import chart.ChartParams;
import io.reactivex.rxjava3.functions.Consumer;
import pool.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Builds the chart entries for the given scope and posts the resulting chart data.
 */
public final class TimelineDataConsumer implements Consumer
{
    public final MeasurementTypeDetailsViewModel viewModel;
    public final TemporalScope scope;
    public final MeasurementType type;
    public final UnitOfMeasurement unit;

    public TimelineDataConsumer(MeasurementTypeDetailsViewModel viewModel, TemporalScope scope, MeasurementType type, UnitOfMeasurement unit)
    {
        this.viewModel = viewModel;
        this.scope = scope;
        this.type = type;
        this.unit = unit;
    }

    @Override
    public final void accept(Object obj)
    {
        List measurements = (List) obj;
        // scopeValue places today on the scope's x axis; the whole window is built relative to it.
        float today = viewModel.scopeValue(LocalDate.now(), scope);
        HashMap endOffsets = MeasurementTypeDetailsViewModel.scopeSpacing;
        // E.g. today at 100 with a spacing of 3 gives maxX 103, and a scope length of 30 then
        // gives minX 73. intValue throws NullPointerException if the scope has no entry in the
        // map.
        float maxX = today + ((Integer) endOffsets.get(scope)).intValue();
        HashMap startOffsets = MeasurementTypeDetailsViewModel.scopeLength;
        float minX = maxX - ((Integer) startOffsets.get(scope)).intValue();
        ArrayList emptyEntries = new ArrayList<>();
        List entries;
        if (!measurements.isEmpty())
        {
            entries = (List) measurements.stream().filter(NonNullPredicate.nonNull)
                    .map(new EntryMapper(viewModel, scope, type, unit)).sorted(EntryXComparator.INSTANCE)
                    .collect(Collectors.toList());
            // Sorting puts the smallest x first. Subtracting the spacing keeps a margin before it,
            // e.g. a first x of 60 with spacing 3 moves minX from 73 to 57.
            minX = Math.min(minX,
                    ((Entry) entries.stream().findFirst().get()).getX() - ((Integer) endOffsets.get(scope)).intValue());
            // padding entries that extend the first and last values past both chart edges
            entries.add(0, new Entry(minX - 2000.0F, ((Entry) entries.get(0)).getY()));
            // The last element is read before this add, so the right pad copies the y of the last
            // real entry.
            entries.add(new Entry(2000.0F + maxX, ((Entry) entries.get(entries.size() - 1)).getY()));
        }
        else
        {
            // With no measurements the window keeps its default bounds and no padding entries are
            // added.
            entries = emptyEntries;
        }
        // Bounds are computed after padding, so the pad entries are part of the list measured.
        Pair range = viewModel.computeEntryBounds(entries);
        viewModel.params.postValue(new ChartParams(entries,
                (Integer) MeasurementTypeDetailsViewModel.scopeCount.get(scope), (Integer) startOffsets.get(scope),
                (Integer) MeasurementTypeDetailsViewModel.scopeStep.get(scope), maxX, minX,
                (Float) range.first, (Float) range.second, maxX, scope));
    }
}
