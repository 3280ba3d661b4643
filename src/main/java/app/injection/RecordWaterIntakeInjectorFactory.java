/*
 * Builds a RecordWaterIntakeActivityInjector bound to the shared component for a
 * RecordWaterIntakeActivity.
 */
package app.injection;

import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeActivity;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class RecordWaterIntakeInjectorFactory implements AndroidInjector.Factory {

  public final AppComponent component;

  public RecordWaterIntakeInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // Only the type check and the non-null check touch the activity; the returned injector does
    // not store it.
    Objects.requireNonNull((RecordWaterIntakeActivity)instance);
    return new RecordWaterIntakeActivityInjector(component);
  }
}
