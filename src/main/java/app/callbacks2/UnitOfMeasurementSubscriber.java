package app.callbacks2;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;
import errors.ExceptionUtils;
import io.reactivex.rxjava3.functions.Consumer;
import app.conversation.professional.ViewModelErrorConsumer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import mapping.MeasurementValueMapper;
import observers.ConsumerObserver;
import observers.MappedSource;
import pairing.PairZipper;
import reactive.CombinedSource;
import reactive.ValueSource;
import schedulers.SchedulerRegistry;

import java.util.Objects;

/**
 * Stores the selected unit and reloads the converted measurement values for it.
 */
public final class UnitOfMeasurementSubscriber implements Consumer
{
    public final MeasurementTypeDetailsViewModel viewModel;
    public final MeasurementType type;

    public UnitOfMeasurementSubscriber(MeasurementTypeDetailsViewModel viewModel, MeasurementType type)
    {
        this.viewModel = viewModel;
        this.type = type;
    }

    @Override
    public final void accept(Object result)
    {
        MeasurementTypeDetailsViewModel viewModel = this.viewModel;
        MeasurementType type = this.type;
        UnitOfMeasurement unit = (UnitOfMeasurement) result;
        viewModel.selectedUnit.postValue(unit);
        CompositeDisposable disposables = viewModel.disposables;
        Disposable[] subscriptions = new Disposable[3];

        ValueSource highestSource = viewModel.measurementRepository.getHighestMeasurement(type);
        MeasurementValueMapper highestMapper = new MeasurementValueMapper(viewModel, type, unit, 1);
        ViewModelUpdateConsumer highestConsumer = new ViewModelUpdateConsumer(viewModel.highestValue, 0);
        ViewModelResultConsumer highestErrorConsumer = new ViewModelResultConsumer(viewModel, 0);
        ConsumerObserver highestObserver = new ConsumerObserver<>(highestConsumer, highestErrorConsumer);
        // Guards against a null observer before subscribing, matching the message the reactive
        // library uses.
        Objects.requireNonNull(highestObserver, "observer is null");
        try
        {
            highestSource.subscribe(new MappedSource.MapObserver<>(highestObserver, highestMapper));
        }
        catch (NullPointerException e)
        {
            throw e;
        }
        catch (Throwable e)
        {
            throw ExceptionUtils.wrapSubscribeFailure(e, "subscribeActual failed", e);
        }
        subscriptions[0] = highestObserver;

        ValueSource lowestSource = viewModel.measurementRepository.getLowestMeasurement(type);
        // kind 0 makes ConversionMapper convert each measurement value into the chosen unit.
        ConversionMapper lowestMapper = new ConversionMapper(viewModel, type, unit, 0);
        LiveDataValueConsumer lowestConsumer = new LiveDataValueConsumer(viewModel.lowestValue, 0);
        ViewModelErrorConsumer lowestErrorConsumer = new ViewModelErrorConsumer(viewModel, 3);
        ConsumerObserver lowestObserver = new ConsumerObserver<>(lowestConsumer, lowestErrorConsumer);
        Objects.requireNonNull(lowestObserver, "observer is null");
        try
        {
            lowestSource.subscribe(new MappedSource.MapObserver<>(lowestObserver, lowestMapper));
        }
        catch (NullPointerException e)
        {
            throw e;
        }
        catch (Throwable e)
        {
            throw ExceptionUtils.wrapSubscribeFailure(e, "subscribeActual failed", e);
        }
        subscriptions[1] = lowestObserver;

        // Previous and latest are zipped into one Pair so the change is computed from a matched
        // set, on the background scheduler.
        CombinedSource changeSource = CombinedSource.zip(viewModel.measurementRepository.getPreviousMeasurement(type),
                viewModel.measurementRepository.getLatestMeasurement(type), PairZipper.INSTANCE)
                .subscribeOn(SchedulerRegistry.BACKGROUND);
        ChartDataConsumer changeConsumer = new ChartDataConsumer(viewModel, type, unit);
        MeasurementErrorConsumer changeErrorConsumer = new MeasurementErrorConsumer(viewModel, 1);
        ConsumerObserver changeObserver = new ConsumerObserver<>(changeConsumer, changeErrorConsumer);
        changeSource.subscribe(changeObserver);
        subscriptions[2] = changeObserver;

        // If an earlier subscribe throws, nothing is added here, so already started subscriptions
        // are not tracked for disposal.
        disposables.addAll(subscriptions);
    }
}
