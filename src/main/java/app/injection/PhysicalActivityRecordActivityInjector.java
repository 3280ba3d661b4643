package app.injection;

import co.torravel.nutrium.physicalactivity.view.PhysicalActivityRecordActivity;
import co.torravel.nutrium.util.restclient.ErrorHandler;
import dagger.android.AndroidInjector;
import modules.ApplicationProviderModule_ProvideContextFactory;

public final class PhysicalActivityRecordActivityInjector implements AndroidInjector {
  public final AppComponent component;

  public PhysicalActivityRecordActivityInjector(AppComponent component) {
          this.component = component;
  }

  @Override
  public final void inject(java.lang.Object instance) {
      PhysicalActivityRecordActivity target = (PhysicalActivityRecordActivity) instance;
          target.androidInjector = component.createActivityInjector();
          target.viewModelProviderFactory = component.viewModelFactory.get();
          target.errorHandler =
              new ErrorHandler(ApplicationProviderModule_ProvideContextFactory.proxyProvideContext(component.applicationModule));
          target.sessionManager = component.sessionManager.get();
          // Reads the same provider as viewModelProviderFactory a second time.
          target.viewModelFactory = component.viewModelFactory.get();
  }
}
