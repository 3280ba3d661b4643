/*
 * Holds the state for the new-measurement form. InputState keeps the entered text, the date, which
 * starts as today, and the value. Its validation methods post flags to the outer valueValid and
 * dateValid LiveData. publishDate turns the entered date into a UTC epoch-millisecond event on
 * dateEvents, and the fragment handles that event.
 */
package co.torravel.nutrium.measurement.view.viewmodel;

import app.analytics.AnalyticsLogger;

import androidx.lifecycle.MutableLiveData;

import co.torravel.nutrium.base.BaseViewModel;
import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.UnitOfMeasurement;

import app.event.Event;

import java.time.LocalDate;

import java.text.NumberFormat;
import java.util.Locale;

import measurement.Measurement;

import measurement2.MeasurementRepository;

import app.measurement.UnitsRepository;

import utility.DateTimeUtils;

public class NewMeasurementViewModel extends BaseViewModel {

  public final MutableLiveData<MeasurementType>   measurementType = new MutableLiveData<>();
  public final MutableLiveData<Event<Long>> dateEvents = new MutableLiveData<>();
  public final MutableLiveData<Event<Measurement>>    savedMeasurement;
  public final InputState                  input = new InputState();
  /**
   * Starts false; the fragment skips validation and saving while it reads true.
   */
  public final MutableLiveData<Boolean>               saving = new MutableLiveData<>(Boolean.FALSE);
  public final MutableLiveData<Boolean>               valueValid = new MutableLiveData<>(Boolean.TRUE);
  public final MutableLiveData<Boolean>               dateValid = new MutableLiveData<>(Boolean.TRUE);
  public final MutableLiveData<Event<Throwable>>      errors = new MutableLiveData<>();
  public final MeasurementRepository repository;
  public final UnitsRepository schedulerProvider;
  public final MutableLiveData<UnitOfMeasurement> unit = new MutableLiveData<>();

  public final AnalyticsLogger analytics;

  public NewMeasurementViewModel(MeasurementRepository repository, UnitsRepository schedulerProvider, AnalyticsLogger analytics) {
    this.repository = repository;
    this.schedulerProvider = schedulerProvider;
    savedMeasurement = new MutableLiveData<>();
    this.analytics = analytics;
  }

  /**
   * A click on the date field asks the view to pick a date, starting at the one entered.
   */
  public final void onActionClicked() {
    publishDate();
  }

  public final void publishDate() {
    // Requires input.date to be set. The event carries the start of that day as UTC epoch
    // milliseconds.
    dateEvents.postValue(new Event<>(DateTimeUtils.toUtcEpochMillis(input.date.atStartOfDay())));
  }

  /**
   * An inner, non-static class, so its validation methods can post to the enclosing view model's
   * LiveData.
   */
  public final class InputState extends androidx.databinding.BaseObservable {

    public String text = "";
    /**
     * Defaults to the day this state is created.
     */
    public LocalDate date = LocalDate.now();
    /**
     * Null until a value is entered; validateValue fails on null.
     */
    public Float value;

    public Locale   locale = Locale.getDefault();
    public final NumberFormat numberFormat;

    public InputState() {
      // Locale.ROOT with grouping off formats numbers with a dot and no thousands separators,
      // whatever the device locale.
      this.numberFormat = NumberFormat.getNumberInstance(Locale.ROOT);
      this.numberFormat.setGroupingUsed(false);
    }

    // A date is valid when it is set and not in the future
    public final void validateDate() {
      dateValid.postValue(date != null && !date.isAfter(LocalDate.now()));
    }

    public final void validateValue() {
      // Only checks that a value is present; no range is enforced.
      valueValid.postValue(value != null);
    }
  }
}
