/*
 * Fills a ConversationActivity's injector, view-model factory, error handler, analytics and
 * conversation repository from the shared component. The error handler is a new instance on each
 * call and wraps the context that the application module provides.
 */
package app.injection;

import co.torravel.nutrium.conversation.view.ConversationActivity;
import co.torravel.nutrium.util.restclient.ErrorHandler;
import dagger.android.AndroidInjector;
import modules.ApplicationProvider;

public final class ConversationActivityInjector implements AndroidInjector {
  public final AppComponent component;

  public ConversationActivityInjector(AppComponent component) {
          this.component = component;
  }

  @Override
  public final void inject(java.lang.Object instance) {
      ConversationActivity target = (ConversationActivity) instance;
          target.androidInjector = component.createActivityInjector();
          target.viewModelFactory = component.viewModelFactory.get();
          target.errorHandler =
              new ErrorHandler(ApplicationProvider.provideContext(component.applicationModule));
          target.analytics = component.analytics.get();
          // The repository comes from a static AppComponent method that takes the component as its
          // argument, rather than from a provider field.
          target.conversationRepository = AppComponent.createNotificationHelper(component);
  }
}
