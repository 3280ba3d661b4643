/*
 * Supplies an AvatarImageLoader by passing on whatever the wrapped provider returns, and refuses a
 * null result.
 */
package app.di2;

import app.avatardialog.AvatarImageLoader;

import dagger.internal.Factory;

import java.util.Objects;

public final class ConfigFactory implements Factory<AvatarImageLoader> {
  public final AppModule module;

  public final javax.inject.Provider<AvatarImageLoader> configProvider;

  public ConfigFactory(AppModule module, javax.inject.Provider<AvatarImageLoader> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public AvatarImageLoader get() {
    // A null from the provider throws NullPointerException with this message, so callers of get
    // never receive null.
    return Objects.requireNonNull(configProvider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
