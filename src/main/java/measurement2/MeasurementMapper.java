/*
 * A Function with two uses, picked by type: 0 turns a REST element into a measurement through the
 * repository, and any other value raises a number up to a view model's target value.
 */
package measurement2;

import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;
import co.torravel.nutrium.util.restclient.response.RestElement;

import java.util.function.Function;

public final class MeasurementMapper implements Function {
    /**
     * Branch selector; in the non-zero branch the repository field holds a view model.
     */
    public final int type;
    public final Object repository;

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return ((MeasurementRepositoryImpl) this.repository).mapToMeasurement((RestElement) obj);
            default:
                // Use the larger of the value and the goal value when the goal is shown
                MeasurementTypeDetailsViewModel viewModel = (MeasurementTypeDetailsViewModel) this.repository;
                Float f = (Float) obj;
                // With a target of 70 and an input of 65 this returns 70. With no target set, the
                // input is returned unchanged, as the same boxed object.
                return viewModel.targetValue.getValue() != null ? Float.valueOf(Math.max(viewModel.targetValue.getValue().floatValue(), f.floatValue())) : f;
        }
    }

    public MeasurementMapper(Object obj, int i) {
        this.type = i;
        this.repository = obj;
    }

    @Override
    public final Function andThen(Function function) {
        switch (this.type) {
            case 0:
                return Function.super.andThen(function);
            default:
                return Function.super.andThen(function);
        }
    }

    @Override
    public final Function compose(Function function) {
        switch (this.type) {
            case 0:
                return Function.super.compose(function);
            default:
                return Function.super.compose(function);
        }
    }
}
