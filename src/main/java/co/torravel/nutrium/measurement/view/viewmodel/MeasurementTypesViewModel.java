/*
 * Holds the state for the list of measurement type categories and exposes them as paged data. The
 * repository acts as the Pager's remote mediator, and the pager object supplies the paging source
 * through SupplierAdapter. A CallbackAdapter wrapping the same pager is registered on the
 * repository's listeners when the view model is built.
 */
package co.torravel.nutrium.measurement.view.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import app.callbacks2.CallbackAdapter;
import app.callbacks2.SupplierAdapter;

import co.torravel.nutrium.base.BaseViewModel;
import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.MeasurementTypeCategory;

import app.event.Event;

import measurement.Measurement;
import measurement.MeasurementCategory;
import measurement.MeasurementEntry;

import measurementpaging.MeasurementTypesPager;
import measurementpaging.MeasurementTypesRepository;

public class MeasurementTypesViewModel extends BaseViewModel {

  public final MutableLiveData<Event<MeasurementTypeItem>> typeEvents = new MutableLiveData<>();
  public final MutableLiveData<Event<Throwable>>           errors = new MutableLiveData<>();
  /**
   * Starts true and refreshing starts false, so the first display shows a load in progress.
   */
  public final MutableLiveData<Boolean>                    loading = new MutableLiveData<>(Boolean.TRUE);
  public final MutableLiveData<Boolean>                    refreshing = new MutableLiveData<>(Boolean.FALSE);
  public final MutableLiveData<Boolean>                    empty = new MutableLiveData<>(Boolean.FALSE);
  public final MeasurementTypesRepository        dataHub;
  public final MeasurementTypesPager             syncer;
  public final MutableLiveData<Event<Boolean>>             resultEvents;

  public MeasurementTypesViewModel(MeasurementTypesRepository dataHub, MeasurementTypesPager syncer) {
    this.dataHub = dataHub;
    this.syncer = syncer;
    resultEvents = new MutableLiveData<>();
    // Registered once for each view model built.
    dataHub.listeners.add(new CallbackAdapter(syncer));
  }

  // One page holds every measurement type category
  public final LiveData<PagingData<MeasurementCategory>> loadCategories() {
    // The page size equals the number of category values; the null argument is the initial key.
    return c0.a_2.D(new Pager<>(
      new PagingConfig(MeasurementTypeCategory.values().length), null, dataHub, new SupplierAdapter(syncer, 0)
    ));
  }

  /**
   * Pairs a measurement type with its measurement, both taken from a MeasurementEntry when the
   * item is built.
   */
  public static final class MeasurementTypeItem {

    public final MeasurementType type;
    public final Measurement     measurement;

    public MeasurementTypeItem(MeasurementEntry entry) {
      this.type = entry.measurementType;
      this.measurement = entry.measurement;
    }
  }
}
