/*
 * Dagger factory that builds a new ProfessionalAppointmentsViewModel on each get call. Five
 * providers feed the constructor, and the AnalyticsLogger and the CoroutineDispatcher are set on
 * fields of the built model afterwards. Whether a provider hands back a new or a shared instance
 * depends on its binding.
 */
package app.appointments.bindings;

import co.torravel.nutrium.professionalappointment.view.ProfessionalAppointmentsViewModel;

import app.analytics.AnalyticsLogger;
import app.dao2.DaoSession;

import appointments.AppointmentsBoundaryCallback;
import appointments.AppointmentsPager;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactory implements Factory {

    public final Provider<DaoSession> clockProvider;
    public final Provider<AppointmentsPager> appointmentRepositoryProvider;
    public final Provider<CoroutineDispatcher> dispatcherProvider;
    public final Provider<AnalyticsLogger> preferencesProvider;
    public final Provider<AppointmentsBoundaryCallback> scheduleProvider;
    public final Provider<AppointmentsBoundaryCallback> slotProvider;
    public final Provider<AppointmentsPager> modeRepositoryProvider;

    /**
     * The parameters come in a different order than the fields are declared; callers must keep
     * this order, since the two pagers share a type, as do the two callbacks, so a swap would
     * still compile.
     */
    public ViewModelFactory(Provider<AppointmentsPager> appointmentRepositoryProvider, Provider<AppointmentsPager> modeRepositoryProvider, Provider<AppointmentsBoundaryCallback> scheduleProvider, Provider<AppointmentsBoundaryCallback> slotProvider, Provider<DaoSession> clockProvider, Provider<AnalyticsLogger> preferencesProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
      this.appointmentRepositoryProvider = appointmentRepositoryProvider;
      this.modeRepositoryProvider = modeRepositoryProvider;
      this.scheduleProvider = scheduleProvider;
      this.slotProvider = slotProvider;
      this.clockProvider = clockProvider;
      this.preferencesProvider = preferencesProvider;
      this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final Object get() {
      AppointmentsPager appointmentRepository = appointmentRepositoryProvider.get();
      AppointmentsPager modeRepository = modeRepositoryProvider.get();
      AppointmentsBoundaryCallback scheduleCallback = scheduleProvider.get();
      AppointmentsBoundaryCallback slotCallback = slotProvider.get();
      DaoSession clock = clockProvider.get();

      // Argument order: first pager, second pager, schedule callback, slot callback, then the
      // DaoSession from clockProvider.
      ProfessionalAppointmentsViewModel viewModel = new ProfessionalAppointmentsViewModel(
              appointmentRepository, modeRepository, scheduleCallback, slotCallback, clock);
      // The value from preferencesProvider is an AnalyticsLogger, stored in navigator.
      viewModel.navigator = preferencesProvider.get();
      viewModel.dispatcher = dispatcherProvider.get();
      return viewModel;
    }

  }
