/*
 * Runs once per requested date. It starts three subscriptions held in the view model's
 * disposables, for the day's goal, the day's intake and the unit stream. It then points the view
 * model's shared loader at the date and returns a new source from its factory. The goal feeds
 * MultiTaskHandler, the intake feeds ViewModelCallback, and units feed unitLiveData.
 */
package app.waterintake.coroutine;

import androidx.lifecycle.MutableLiveData;

import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.waterintake.view.WaterIntakeViewModel;

import app.conversation.professional.ViewModelCallback;
import bindings.ValueConsumer;
import pridavel.MultiTaskHandler;
import errors.ExceptionUtils;
import app.paging2.WaterIntakeLoader;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlin.jvm.functions.Function0;
import observers.ConsumerObserver;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.SafeMaybeObserver;

import java.time.LocalDate;

import java.util.Objects;

public final class WaterIntakeDayLoader implements Function0<Object> {
	public final WaterIntakeViewModel viewModel;
	public final LocalDate date;

	public WaterIntakeDayLoader(WaterIntakeViewModel viewModel, LocalDate date) {
		this.viewModel = viewModel;
		this.date = date;
	}


	// Subscribes to the goal, the intake and the unit of the day, then creates a new paging source for it
	@Override
	public Object invoke() {
		CompositeDisposable goalDisposables = viewModel.disposables;
		Observable goal = viewModel.goalRepository.observeGoal(date);
		MultiTaskHandler goalHandler = new MultiTaskHandler(viewModel, date, 1);
		// Errors from all three sources go to RxJava's default error consumer, which reports them
		// to RxJavaPlugins.onError rather than to the view model.
		Consumer<Throwable> onError = io.reactivex.rxjava3.internal.functions.Functions.ERROR_CONSUMER;
		ConsumerObserver goalObserver = new ConsumerObserver<>(goalHandler, onError);
		goal.subscribe(goalObserver);
		// Nothing here disposes the subscriptions made for earlier dates. Each one ends only when
		// that container is disposed or cleared.
		goalDisposables.add(goalObserver);

		CompositeDisposable intakeDisposables = viewModel.disposables;
		// A Maybe emits at most once, so this observer gets a single value or none, unlike the
		// goal and unit streams.
		Maybe intake = viewModel.intakeRepository.loadIntake(date);
		ViewModelCallback intakeCallback = new ViewModelCallback(viewModel, 8);
		ConsumerObserver intakeObserver = new ConsumerObserver<>(intakeCallback, onError);
		Objects.requireNonNull(intakeObserver, "observer is null");
		try {
			// SafeMaybeObserver catches exceptions thrown by the callback and reports them instead
			// of letting them escape.
			intake.subscribe(new SafeMaybeObserver<>(intakeObserver));
		} catch (NullPointerException e) {
			// A NullPointerException from subscribing is rethrown as it is. Any other throwable
			// passes through ExceptionUtils.toNullPointerException, and its result is thrown.
			throw e;
		} catch (Throwable e) {
			throw ExceptionUtils.toNullPointerException(e, "subscribeActual failed", e);
		}
		intakeDisposables.add(intakeObserver);

		CompositeDisposable unitDisposables = viewModel.disposables;
		// The unit stream does not depend on the date, so every call subscribes to the same stream
		// once more.
		Observable units = viewModel.unitStream;
		MutableLiveData<UnitOfMeasurement> unitLiveData = viewModel.unitLiveData;
		ValueConsumer unitConsumer = new ValueConsumer(unitLiveData, 4);
		ConsumerObserver unitObserver = new ConsumerObserver<>(unitConsumer, onError);
		units.subscribe(unitObserver);
		unitDisposables.add(unitObserver);

		WaterIntakeLoader loader = viewModel.loader;
		// The date is set on the shared loader before sourceFactory.invoke, so a source made by
		// that factory can read the new date. Anything else reading this loader sees the change
		// too.
		loader.date = date;
		return loader.sourceFactory.invoke();
	}
}
