package measurement;

import androidx.paging.PagingSource;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementsViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Makes a fresh paging source of the type's values each time the pager asks (after every
 * invalidation).
 */
public final class MeasurementPagingSourceFactory implements Function0<PagingSource<Integer, MeasurementSummary>> {
    public final MeasurementsViewModel viewModel;
    public final MeasurementType measurementType;

    public MeasurementPagingSourceFactory(MeasurementsViewModel viewModel, MeasurementType measurementType) {
        this.viewModel = viewModel;
        this.measurementType = measurementType;
    }

    @Override
    public final PagingSource<Integer, MeasurementSummary> invoke() {
        return viewModel.useCase.source(measurementType);
    }
}
