/*
 * Dagger factory that builds one of four objects by kind, each from the single dependency supplied
 * by source. Kind 0 builds a conversation mediator, 1 a notification time store, 2 resource
 * providers, and any other kind a settings repository. Every get call creates a new instance.
 */
package app.conversation3;

import android.content.Context;

import app.conversation2.ConversationRepository;

import app.calretra.SharedPrefsNotificationTimeStore;

import app.resources.ResourceProviders;

import preferences.PreferencesStore;

import settings.SettingsRepository;

public final class DependencyProvider implements dagger.internal.Factory {
  public final javax.inject.Provider source;

  public final int kind;

  public DependencyProvider(javax.inject.Provider source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0: return new ConversationRemoteMediator((ConversationRepository) source.get());

      case 1: return new SharedPrefsNotificationTimeStore((PreferencesStore) source.get());

      case 2: return new ResourceProviders((Context) source.get());

      default: return new SettingsRepository((PreferencesStore) source.get());
    }
  }
}
