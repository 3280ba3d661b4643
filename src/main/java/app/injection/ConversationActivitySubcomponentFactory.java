/*
 * Builds a ConversationActivityInjector for a non-null ConversationActivity; the factory itself
 * holds nothing but the component.
 */
package app.injection;

import co.torravel.nutrium.conversation.view.ConversationActivity;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class ConversationActivitySubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public ConversationActivitySubcomponentFactory(AppComponent component) {
          this.component = component;
  }

  @Override
  public final AndroidInjector create(java.lang.Object instance) {
      // The cast rejects other types and requireNonNull rejects null, so both failures surface
      // here rather than later in inject.
      Objects.requireNonNull((ConversationActivity) instance);
          return new ConversationActivityInjector(component);
  }
}
