/*
 * Dagger factory that builds one of four dependencies, chosen by the integer kind it was
 * constructed with. Kinds 0 to 2 read a dependency from the Provider held in source and wrap it in
 * a new object on each get call. Any other kind treats source as the app module and returns the
 * application's content resolver.
 */
package app.analytics;

import android.content.ContentResolver;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import app.avatardialog.AvatarImageLoader;

import app.di2.AppModule;

import auth.AccountSessionManager;

import app.providers.AreNotificationsEnabledUseCase;

import preferences.PreferencesStore;

public final class ProviderFactory implements dagger.internal.Factory {
  public final int kind;

  public final Object source;

  public ProviderFactory(Object source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0: return new FirebaseAnalyticsLogger((FirebaseAnalytics) ((javax.inject.Provider) source).get());

      case 1: return new AvatarImageLoader((AccountSessionManager) ((javax.inject.Provider) source).get());

      case 2: return new AreNotificationsEnabledUseCase((PreferencesStore) ((javax.inject.Provider) source).get());

      // Any kind other than 0, 1 or 2 ends here, so source must be an AppModule, not a Provider,
      // or the cast fails.
      default: return provideContentResolver((AppModule) source);
    }
  }

  public static ContentResolver provideContentResolver(AppModule module) {
    ContentResolver contentResolver = module.application.getContentResolver();
    // A null resolver fails here with a NullPointerException instead of reaching code that expects
    // a value.
    Objects.requireNonNull(contentResolver, "Cannot return null from a non-@Nullable @Provides method");
    return contentResolver;
  }
}
