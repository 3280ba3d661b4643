package app.injection;

import app.teldetec.listener.TeldeTecDialog;
import dagger.android.AndroidInjector;

import java.util.Objects;

/**
 * Builds the members injector for TeldeTecDialog, despite the class name. Only the
 * component is carried into the returned injector.
 */
public final class BaseFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public BaseFragmentInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object obj) {
        // Rejects null or any object that is not a TeldeTecDialog before building the
        // injector.
        Objects.requireNonNull((TeldeTecDialog) obj);
        return new BaseFragmentMembersInjector(this.component);
    }
}
