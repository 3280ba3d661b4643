/*
 * On a refresh signal from the boundary callback, invalidates the pager's pagedList, the same
 * field ValueSupplier draws its paging sources from.
 */
package app.appointments.bindings;

import appointments.AppointmentsBoundaryCallback;
import appointments.AppointmentsPager;

public final class RefreshCallback implements AppointmentsBoundaryCallback.OnRefreshListener {

    public final AppointmentsPager delegate;

    public RefreshCallback(AppointmentsPager delegate) {
      this.delegate = delegate;
    }

    @Override
    public final void onRefresh() {
      this.delegate.pagedList.invalidate();
    }
  }
