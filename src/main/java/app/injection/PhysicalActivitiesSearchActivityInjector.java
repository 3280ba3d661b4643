package app.injection;

import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesSearchActivity;
import co.torravel.nutrium.util.restclient.ErrorHandler;
import dagger.android.AndroidInjector;
import modules.ApplicationProviderModule_ProvideContextFactory;

public final class PhysicalActivitiesSearchActivityInjector implements AndroidInjector {
  public final AppComponent component;

  public PhysicalActivitiesSearchActivityInjector(AppComponent component) {
          this.component = component;
  }

  @Override
  public final void inject(java.lang.Object instance) {
      PhysicalActivitiesSearchActivity target = (PhysicalActivitiesSearchActivity) instance;
          target.androidInjector = component.createActivityInjector();
          target.viewModelProviderFactory = component.viewModelFactory.get();
          target.errorHandler =
              new ErrorHandler(ApplicationProviderModule_ProvideContextFactory.proxyProvideContext(component.applicationModule));
          target.sessionManager = component.sessionManager.get();
          // Same provider as viewModelProviderFactory above, read a second time.
          target.viewModelFactory = component.viewModelFactory.get();
  }
}
