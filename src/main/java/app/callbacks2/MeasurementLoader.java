package app.callbacks2;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementsViewModel;

import measurementpaging.MeasurementsPager;
import kotlin.jvm.functions.Function0;

/**
 * A loader for measurements that uses a {@link MeasurementsViewModel} to load them.
 */
public final class MeasurementLoader implements Function0 {

    public final MeasurementsViewModel viewModel;
    public final MeasurementType measurementType;

    /**
     * Creates a new instance of {@link MeasurementLoader}.
     *
     * @param viewModel       the view model to use to load the measurements
     * @param measurementType the type of measurements to load
     */
    public MeasurementLoader(MeasurementsViewModel viewModel, MeasurementType measurementType) {
        this.viewModel = viewModel;
        this.measurementType = measurementType;
    }

    @Override
    public final Object invoke() {
        MeasurementsViewModel viewModel = this.viewModel;
        MeasurementType measurementType = this.measurementType;
        // The measurement type is set on the shared pager before each load, so concurrent loads
        // for other types overwrite it.
        MeasurementsPager pager = viewModel.useCase;
        pager.measurementType = measurementType;
        // The source factory must read the type set just above, so the assignment has to come
        // first.
        return pager.sourceFactory.invoke();
    }
}
