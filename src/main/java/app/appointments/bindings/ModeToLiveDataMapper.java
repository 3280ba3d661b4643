/*
 * Builds a new paged LiveData of appointments for a mode value of 0 or 1. Both modes build the
 * same kind of Pager and differ only in which boundary callback and which pager of the view model
 * they read. Each call makes a new Pager, so a mode change starts a new stream instead of reusing
 * the old one.
 */
package app.appointments.bindings;

import androidx.lifecycle.LiveData;
import androidx.paging.Pager;
import androidx.paging.PagingData;

import app.appointment.PatientLoader;
import androidx.paging.PagingConfig;
import androidx.paging.PagingLiveData;

import kotlin.jvm.functions.Function1;

import co.torravel.nutrium.professionalappointment.view.ProfessionalAppointmentsViewModel;

import java.time.LocalDateTime;

import java.util.Date;
import java.util.Objects;

import appointments.AppointmentsBoundaryCallback;
import appointments.AppointmentsPager;




public final class ModeToLiveDataMapper implements Function1<Integer, LiveData<PagingData<PatientLoader>>> {

    public final ProfessionalAppointmentsViewModel viewModel;

    public ModeToLiveDataMapper(ProfessionalAppointmentsViewModel viewModel) {
      this.viewModel = viewModel;
    }

    // Mode 1 pages the previous appointments, mode 0 the next ones.
    @Override
    public final LiveData<PagingData<PatientLoader>> invoke(Integer obj) {
      ProfessionalAppointmentsViewModel vm = this.viewModel;
      Integer mode = (Integer) obj;
      Objects.requireNonNull(vm);
      LiveData data;
      PagingConfig config;
      // Only 0 and 1 are accepted; a null mode fails earlier, when it is unboxed for this
      // comparison.
      if (mode != 1 && mode != 0) {
        throw new RuntimeException("Invalid mode: " + mode);
      } else if (mode != 0) {
        // Page size 20, prefetch distance 20, placeholders on, first load 60 rows, which is three
        // pages.
        config = new PagingConfig(20, 20, true, 60);
        // The starting key is taken from the current time at each call, so paging restarts from
        // now on every mode switch.
        Date today = com.google.gson.internal.d_2.z(LocalDateTime.now());
        AppointmentsBoundaryCallback scheduleCb = vm.appointmentSyncer;
        AppointmentsPager scheduleRepository = vm.patientSyncer;
        Objects.requireNonNull(scheduleRepository);
        // Paging asks this supplier for a new source whenever the current one is invalidated.
        ValueSupplier factory = new ValueSupplier(scheduleRepository);
        data = PagingLiveData.getLiveData(new Pager<>(
                config, today, scheduleCb, factory));
      } else {
        config = new PagingConfig(20, 20, true, 60);
        Date today = com.google.gson.internal.d_2.z(LocalDateTime.now());
        AppointmentsBoundaryCallback slotsCb = vm.appointmentLoader;
        AppointmentsPager slotsRepository = vm.patientLoader;
        Objects.requireNonNull(slotsRepository);
        ValueSupplier factory = new ValueSupplier(slotsRepository);
        data = PagingLiveData.getLiveData(new Pager<>(
                config, today, slotsCb, factory));
      }

      return data;
    }
  }
