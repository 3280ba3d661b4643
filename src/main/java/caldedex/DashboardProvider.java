/*
 * Dagger factory that returns a new FormatLocalDateUseCase on every get(); InstanceHolder keeps
 * one shared factory.
 */
package caldedex;

import dagger.internal.Factory;

public final class DashboardProvider implements Factory {
  @Override
  public final Object get() {
    return new FormatLocalDateUseCase();
  }

  public static final class InstanceHolder {
    public static final DashboardProvider instance = new DashboardProvider();
  }
}
