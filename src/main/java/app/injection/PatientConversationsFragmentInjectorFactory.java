/*
 * Gives a PatientConversationsFragmentMembersInjector carrying only the component for a
 * PatientConversationsFragment; the fragment is checked and not kept.
 */
package app.injection;

import co.torravel.nutrium.conversation.view.PatientConversationsFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class PatientConversationsFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public PatientConversationsFragmentInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object obj) {
        // Null throws NullPointerException and another type throws ClassCastException, so no
        // injector is built for bad input.
        Objects.requireNonNull((PatientConversationsFragment) obj);
        return new PatientConversationsFragmentMembersInjector(this.component);
    }
}
