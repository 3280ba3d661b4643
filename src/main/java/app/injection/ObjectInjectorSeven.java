/*
 * Fills an AvatarNotificationFragment's activity injector and preferences store from the shared
 * component.
 */
package app.injection;

import app.avatardialog.AvatarNotificationFragment;
import dagger.android.AndroidInjector;

public final class ObjectInjectorSeven implements AndroidInjector {
  public final AppComponent component;

  public ObjectInjectorSeven(AppComponent component) {
          this.component = component;
  }

  @Override
  public final void inject(java.lang.Object instance) {
      AvatarNotificationFragment target = (AvatarNotificationFragment) instance;
          target.androidInjector = component.createActivityInjector();
          // The preferences store comes from the component's preferencesStoreProvider; no
          // view-model factory is set for this fragment.
          target.preferencesStore = component.preferencesStoreProvider.get();
  }
}
