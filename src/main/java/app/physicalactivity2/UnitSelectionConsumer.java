package app.physicalactivity2;

import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivityRecordViewModel;

import io.reactivex.rxjava3.functions.Consumer;

import measurement.Measurement;

import java.util.Objects;

/**
 * Applies the patient's weight measurement to the record form, whose computed energy follows it.
 */
public final class UnitSelectionConsumer implements Consumer<Measurement> {
    public final PhysicalActivityRecordViewModel viewModel;
    public final int position;

    public UnitSelectionConsumer(PhysicalActivityRecordViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }

    /** The patient's weight measurement (stored in mg) feeds the computed energy. */
    @Override
    public final void accept(Measurement measurement) {
        PhysicalActivityRecordViewModel viewModel = this.viewModel;
        Objects.requireNonNull(viewModel);
        PhysicalActivityRecordViewModel.InputState recordState = viewModel.inputState;
        if (measurement.value != null) {
            recordState.weightKg = measurement.value / 1_000_000f;
            recordState.recalculate();
        }
    }
}
