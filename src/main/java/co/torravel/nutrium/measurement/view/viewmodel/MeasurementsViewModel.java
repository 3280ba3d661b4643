/*
 * Holds the loading flag, a selected-type event and the error events for the measurements screen,
 * with a repository and a pager passed in.
 */
package co.torravel.nutrium.measurement.view.viewmodel;

import androidx.lifecycle.MutableLiveData;

import co.torravel.nutrium.base.BaseViewModel;
import co.torravel.nutrium.enums.MeasurementType;

import app.appointment.ui.ViewModelConsumer;

import app.event.Event;

import measurement2.MeasurementRepository;

import measurementpaging.MeasurementsPager;

public class MeasurementsViewModel extends BaseViewModel {

  public final MeasurementRepository repository;
  public final MeasurementsPager useCase;
  public final MutableLiveData<Boolean> loading;
  public final MutableLiveData<Event<MeasurementType>> selectedType;
  public final MutableLiveData<Event<Throwable>> errors;

  public MeasurementsViewModel(
    MeasurementRepository repository,
    MeasurementsPager useCase
  ) {
    this.repository = repository;
    this.useCase = useCase;
    loading = new MutableLiveData<>(Boolean.FALSE);
    selectedType = new MutableLiveData<>();
    errors = new MutableLiveData<>();
  }

  /**
   * loading receives the isTrackable result. A failure goes to ViewModelConsumer, and the
   * subscription is kept in disposables so it is cancelled with the view model.
   */
  public final void fetchMeasurements(MeasurementType type) {
    disposables.add(
      repository.isTrackable(type).subscribe(loading::postValue, new ViewModelConsumer(this, 2))
    );
  }
}
