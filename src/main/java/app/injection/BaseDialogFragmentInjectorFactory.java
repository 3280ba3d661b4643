/*
 * Builds a BaseDialogFragmentMembersInjector for a WelcomeDialogFragment, keeping only the
 * component; the fragment given to create is checked and not stored.
 */
package app.injection;

import app.welcome.WelcomeDialogFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class BaseDialogFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public BaseDialogFragmentInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object obj) {
        // Null or a wrong type throws here, before any injector is made.
        Objects.requireNonNull((WelcomeDialogFragment) obj);
        return new BaseDialogFragmentMembersInjector(this.component);
    }
}
