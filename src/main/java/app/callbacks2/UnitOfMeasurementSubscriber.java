/*
 * Reacts to a chosen unit by posting it on the view model and starting three loads for the
 * measurement type: the highest value, the lowest value and the previous/latest pair. The first
 * two are mapped through ConversionMapper and posted straight into LiveData by
 * ViewModelUpdateConsumer. The pair goes to ChartDataConsumer on the IO scheduler. Each load sends
 * errors to the view model's error handler, and all three observers join the view model's
 * CompositeDisposable.
 */
package app.callbacks2;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import pool.Pair;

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
        // The conversions below use the local unit, not the LiveData, so they don't depend on this
        // post having landed.
        viewModel.unit.postValue(unit);
        CompositeDisposable disposables = viewModel.disposables;
        // Filled in the order highest, lowest, change, and registered in one addAll call at the
        // end.
        Disposable[] subscriptions = new Disposable[3];

        // No scheduler is set here for this load, unlike the pair below.
        Maybe highestSource = viewModel.repository.getHighestMeasurement(type);
        ConversionMapper highestMapper = new ConversionMapper(viewModel, type, unit, 0);
        // The converted highest value lands in the endOffset LiveData.
        ViewModelUpdateConsumer highestConsumer = new ViewModelUpdateConsumer(viewModel.endOffset, 0);
        ViewModelResultConsumer highestErrorConsumer = new ViewModelResultConsumer(viewModel, 0);
        // With EMPTY_ACTION, a Maybe that completes without a value does nothing, so the LiveData
        // keeps its previous value.
        MaybeCallbackObserver highestObserver = new MaybeCallbackObserver<>(highestConsumer, highestErrorConsumer, Functions.EMPTY_ACTION);
        Objects.requireNonNull(highestObserver, "observer is null");
        // A NullPointerException from subscribing passes through as is, while any other throwable
        // is wrapped in an IllegalStateException.
        try
        {
            highestSource.map(highestMapper).subscribe(highestObserver);
        }
        catch (NullPointerException e)
        {
            throw e;
        }
        catch (Throwable e)
        {
            throw new IllegalStateException("subscribeActual failed", e);
        }
        subscriptions[0] = highestObserver;

        Maybe lowestSource = viewModel.repository.getLowestMeasurement(type);
        ConversionMapper lowestMapper = new ConversionMapper(viewModel, type, unit, 0);
        // The converted lowest value lands in scaleFactor.
        ViewModelUpdateConsumer lowestConsumer = new ViewModelUpdateConsumer(viewModel.scaleFactor, 0);
        ViewModelResultConsumer lowestErrorConsumer = new ViewModelResultConsumer(viewModel, 0);
        MaybeCallbackObserver lowestObserver = new MaybeCallbackObserver<>(lowestConsumer, lowestErrorConsumer, Functions.EMPTY_ACTION);
        Objects.requireNonNull(lowestObserver, "observer is null");
        try
        {
            lowestSource.map(lowestMapper).subscribe(lowestObserver);
        }
        catch (NullPointerException e)
        {
            throw e;
        }
        catch (Throwable e)
        {
            throw new IllegalStateException("subscribeActual failed", e);
        }
        subscriptions[1] = lowestObserver;

        // zip emits only if both previous and latest emit; if either is empty, no pair is formed
        // and ChartDataConsumer is not called.
        Maybe changeSource = Maybe.zip(viewModel.repository.getPreviousMeasurement(type),
                viewModel.repository.getLatestMeasurement(type), Pair::new)
                .subscribeOn(Schedulers.io());
        ChartDataConsumer changeConsumer = new ChartDataConsumer(viewModel, type, unit);
        MeasurementErrorConsumer changeErrorConsumer = new MeasurementErrorConsumer(viewModel, 1);
        MaybeCallbackObserver changeObserver = new MaybeCallbackObserver<>(changeConsumer, changeErrorConsumer, Functions.EMPTY_ACTION);
        changeSource.subscribe(changeObserver);
        subscriptions[2] = changeObserver;

        // Adding to the composite ties the three subscriptions to its lifetime; if it is already
        // disposed, addAll disposes them at once.
        disposables.addAll(subscriptions);
    }
}
