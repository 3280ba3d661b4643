package app.appointments.bindings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.m_2;

import co.torravel.nutrium.professionalappointment.view.ProfessionalAppointmentsViewModel;

import java.time.LocalDateTime;

import java.util.Date;
import java.util.Objects;

import appointments.AppointmentsBoundaryCallback;
import appointments.AppointmentsPager;

import lambdas.IndexedLambda;

import listing.FactoryAdapter;
import listing.PagerBuilder;
import listing.RequestConfig;
import listing.SuspendingFunction;

import mapping.ResultMapFunction;

/**
 * Switches the paged LiveData whenever the mode changes.
 */
public final class ModeToLiveDataMapper implements ResultMapFunction {

    public final ProfessionalAppointmentsViewModel viewModel;

    public ModeToLiveDataMapper(ProfessionalAppointmentsViewModel viewModel) {
      this.viewModel = viewModel;
    }

    // Mode 1 pages the previous appointments, mode 0 the next ones.
    @Override
    public final Object apply(Object obj) {
      ProfessionalAppointmentsViewModel vm = this.viewModel;
      Integer mode = (Integer) obj;
      Objects.requireNonNull(vm);
      LiveData data;
      RequestConfig config;
      // Only modes 0 and 1 are valid; any other value throws here instead of showing an empty
      // list.
      if (mode != 1 && mode != 0) {
        throw new RuntimeException("Invalid mode: " + mode);
      } else if (mode != 0) {
        // Both modes share the same request configuration of 20, true and 60; keep them in step if
        // one changes.
        config = new RequestConfig(20, true, 60);
        // The start date is taken at each mode switch, so paging is anchored to the current time,
        // not the time the view model was built.
        Date today = com.google.gson.internal.d_2.z(LocalDateTime.now());
        AppointmentsBoundaryCallback scheduleCb = vm.previousBoundaryCallback;
        AppointmentsPager scheduleRepository = vm.previousPager;
        Objects.requireNonNull(scheduleRepository);
        IndexedLambda factory = new IndexedLambda(scheduleRepository, 2);
        // The factory is wrapped as suspending only when it implements SuspendingFunction;
        // otherwise it loads blocking.
        data = m_2.b(new PagerBuilder<>((Object) factory instanceof SuspendingFunction
                ? new FactoryAdapter.Suspending(factory) : new FactoryAdapter.Blocking(factory, null),
                today, config, scheduleCb)
                .stream);
      } else {
        config = new RequestConfig(20, true, 60);
        Date today = com.google.gson.internal.d_2.z(LocalDateTime.now());
        AppointmentsBoundaryCallback slotsCb = vm.nextBoundaryCallback;
        AppointmentsPager slotsRepository = vm.nextPager;
        Objects.requireNonNull(slotsRepository);
        // The next branch uses ValueSupplier, while the previous branch uses an indexed lambda
        // over its own pager.
        ValueSupplier factory = new ValueSupplier(slotsRepository);
        data = m_2.b(new PagerBuilder<>((Object) factory instanceof SuspendingFunction
                ? new FactoryAdapter.Suspending(factory) : new FactoryAdapter.Blocking(factory, null),
                today, config, slotsCb)
                .stream);
      }

      return data;
    }
  }
