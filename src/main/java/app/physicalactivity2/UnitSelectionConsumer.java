/*
 * Applies a loaded pair of (energy unit, measurement) to the record form, then selects the
 * position that was fixed at construction.
 */
package app.physicalactivity2;

import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivityRecordViewModel;

import measurement.Measurement;

import pool.Pair;

import java.util.Objects;

import consumers.ResultConsumer;

public final class UnitSelectionConsumer implements ResultConsumer {
    public final PhysicalActivityRecordViewModel viewModel;
    public final int position;

    public UnitSelectionConsumer(PhysicalActivityRecordViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public final void accept(Object result) {
        PhysicalActivityRecordViewModel viewModel = this.viewModel;
        int position = this.position;
        Pair pair = (Pair) result;
        Objects.requireNonNull(viewModel);
        UnitOfMeasurement unit = (UnitOfMeasurement) pair.first;
        Measurement measurement = (Measurement) pair.second;
        PhysicalActivityRecordViewModel.RecordState recordState = viewModel.recordState;
        // Both fields are set before selectPosition, so the selection runs against the new unit
        // and measurement.
        recordState.energyUnit = unit;
        recordState.measurement = measurement;
        recordState.selectPosition(position, true);
    }
}
