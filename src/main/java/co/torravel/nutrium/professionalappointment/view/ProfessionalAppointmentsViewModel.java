/*
 * Holds the appointment list's state. pageLiveData chooses a PagingData source through
 * ModeToLiveDataMapper, AppointmentMapper transforms each page, and the result is cached in the
 * view-model scope so loaded pages survive configuration changes. The two pagers and two boundary
 * callbacks each form a pair: the loaders get mode 0, the syncers mode 1. Each boundary callback
 * refreshes the pager it is paired with. navigator, pagingHelper and dispatcher are set after
 * construction.
 */
package co.torravel.nutrium.professionalappointment.view;

import androidx.lifecycle.CoroutineLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.PagingLiveData;

import app.analytics.AnalyticsLogger;
import app.appointment.Appointment;
import app.appointment3.AppointmentDataSource;
import app.appointments.bindings.AppointmentMapper;
import app.appointments.bindings.ModeToLiveDataMapper;
import app.appointments.bindings.RefreshCallback;
import app.dao2.DaoSession;

import appointments.AppointmentsBoundaryCallback;
import appointments.AppointmentsPager;

import co.torravel.nutrium.base.BaseViewModel;

import kotlinx.coroutines.CoroutineScope;

public class ProfessionalAppointmentsViewModel extends BaseViewModel {

  /**
   * Starts at INITIAL_PAGE (0). Each new value switches the source through the switchMap below.
   */
  public final MutableLiveData<Integer> pageLiveData = new MutableLiveData<>(AppointmentsFragment.INITIAL_PAGE);
  public final MutableLiveData<Appointment> selectedAppointment = new MutableLiveData<>(null);
  public final MutableLiveData<Boolean> loadingState;

  public final MutableLiveData<Boolean> refreshState;
  public AnalyticsLogger navigator;
  public final CoroutineLiveData items;
  public final AppointmentsPager patientLoader;
  public final AppointmentsPager patientSyncer;
  public final AppointmentsBoundaryCallback appointmentSyncer;
  public final AppointmentsBoundaryCallback appointmentLoader;
  public AppointmentDataSource pagingHelper;
  /** Whether the empty state shows: no rows and nothing loading. */
  public final MutableLiveData<Boolean> emptyStateVisible = new MutableLiveData<>(false);
  /** Whether the list holds any appointment. */
  public final MutableLiveData<Boolean> hasAppointments = new MutableLiveData<>(false);
  /** The appointment whose video call the professional asked to join: the selected one. */
  public final MutableLiveData<Appointment> videoCallAppointment = selectedAppointment;
  /** Set by the factory after construction. */
  public kotlinx.coroutines.CoroutineDispatcher dispatcher;
  public ProfessionalAppointmentsViewModel(
    AppointmentsPager patientLoader,
    AppointmentsPager patientSyncer,
    AppointmentsBoundaryCallback appointmentSyncer,
    AppointmentsBoundaryCallback appointmentLoader,
    DaoSession daoSession
  ) {
    // Read once from the id of findLast()'s row and given to both boundary callbacks. findLast
    // must return a row, or the constructor throws NullPointerException.
    long windowMillis = daoSession.professionalDao.findLast().id;

    this.patientLoader = patientLoader;
    this.appointmentLoader = appointmentLoader;
    this.patientSyncer = patientSyncer;
    this.appointmentSyncer = appointmentSyncer;

    loadingState = new MutableLiveData<>();
    refreshState = new MutableLiveData<>();

    patientLoader.mode = 0;
    patientSyncer.mode = 1;

    // Copies patientLoader's mode, so the loader pair runs in mode 0 and the syncer pair in mode
    // 1.
    appointmentLoader.mode = this.patientLoader.mode;
    appointmentSyncer.mode = 1;

    CoroutineScope executors = ViewModelKt.getViewModelScope(this);

    // switchMap drops the previous source each time pageLiveData changes. map applies
    // AppointmentMapper to each PagingData. cachedIn keeps the result in viewModelScope until the
    // view model is cleared.
    items = (CoroutineLiveData) PagingLiveData.cachedIn(
      Transformations.map(
        Transformations.switchMap(
          pageLiveData,
          new ModeToLiveDataMapper(this)
        ),
        new AppointmentMapper(this)
      ),
      executors
    );

    appointmentLoader.windowMillis = windowMillis;
    appointmentSyncer.windowMillis = windowMillis;

    // When a boundary callback reports, the RefreshCallback refreshes its paired pager:
    // appointmentLoader refreshes patientLoader, and appointmentSyncer refreshes patientSyncer.
    appointmentLoader.results.add(new RefreshCallback(patientLoader));
    appointmentSyncer.results.add(new RefreshCallback(this.patientSyncer));
  }

  /** The analytics logger the list rows log their events with. */
  public final AnalyticsLogger getAnalyticsData() {
    // Null until navigator is assigned.
    return navigator;
  }
}
