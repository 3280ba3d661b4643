/*
 * Fills a MessageUpdateService's account manager and conversation service from the shared
 * component; no activity injector or error handler is set.
 */
package app.injection;

import co.torravel.nutrium.message.service.MessageUpdateService;
import dagger.android.AndroidInjector;

public final class MessageUpdateServiceInjector implements AndroidInjector {
  public final AppComponent component;

  public MessageUpdateServiceInjector(AppComponent component) {
          this.component = component;
  }

  @Override
  public final void inject(java.lang.Object instance) {
      MessageUpdateService target = (MessageUpdateService) instance;
          // The account manager field is filled from the component's authenticationStore provider.
          target.mAccountManager = component.authenticationStore.get();
          target.conversationService = component.conversationService.get();
  }
}
