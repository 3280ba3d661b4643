/*
 * Fills the dependency fields of an AppointmentsActivity from the shared AppComponent when inject
 * is called with that activity. Values come from the component's providers, except the error
 * handler and the payment service, which are built new on each call.
 */
package app.injection;

import co.torravel.nutrium.appointment.view.AppointmentsActivity;
import co.torravel.nutrium.util.restclient.ErrorHandler;
import dagger.android.AndroidInjector;
import app.payment.AppointmentPaymentService;
import modules.ApplicationProvider;

public final class AppointmentsActivityInjector implements AndroidInjector {
  /**
   * Source of every value assigned in inject; the same component is shared by every injector built
   * from it.
   */
  public final AppComponent component;

  public AppointmentsActivityInjector(AppComponent component) {
          this.component = component;
  }

  @Override
  public final void inject(java.lang.Object instance) {
      // Any instance that is not an AppointmentsActivity fails here with ClassCastException before
      // a field is written.
      AppointmentsActivity target = (AppointmentsActivity) instance;
          target.androidInjector = component.createActivityInjector();
          target.viewModelFactory = component.viewModelFactory.get();
          target.errorHandler =
              new ErrorHandler(ApplicationProvider.provideContext(component.applicationModule));
          target.reminderChecker = component.repositoryProvider.get();
          target.dataContainer = component.daoSessionProvider.get();
          target.notificationHelper = component.notificationHelper.get();
          // Built from a context taken from the component's contextProvider, so each injection
          // gets its own payment service.
          target.appointmentPaymentService = new AppointmentPaymentService(component.contextProvider.get());
          target.analytics = component.analytics.get();
  }
}
