/*
 * Source factory handed to the Pager in ModeToLiveDataMapper: each invoke asks the pager's
 * pagedList for a PagingSource keyed by Date, so every Paging generation gets its source from
 * there.
 */
package app.appointments.bindings;

import appointments.AppointmentsPager;

import androidx.paging.PagingSource;

import app.appointment.PatientLoader;

import java.util.Date;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0<PagingSource<Date, PatientLoader>> {
 
    public final AppointmentsPager delegate;

    public ValueSupplier(AppointmentsPager delegate) {
      this.delegate = delegate;
    }

    @Override
    public final PagingSource<Date, PatientLoader> invoke() {
      return this.delegate.pagedList.invoke();
    }
  }
