package app.appointments.bindings;

import appointments.AppointmentsPager;

import functions.DayLoaderFunction;

/**
 * Supplies a fresh paged list source from the pager each time one is needed.
 */
public final class ValueSupplier implements DayLoaderFunction {
 
    public final AppointmentsPager delegate;

    public ValueSupplier(AppointmentsPager delegate) {
      this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
      return this.delegate.pagedList.invoke();
    }
  }
