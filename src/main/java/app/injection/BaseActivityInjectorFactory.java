/*
 * Turns a FitnessDataFragment into a BaseActivityMembersInjector bound to the component; the
 * fragment is only checked and then dropped.
 */
package app.injection;

import app.fitness2.FitnessDataFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class BaseActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public BaseActivityInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object obj) {
        // An object of another type fails the cast with ClassCastException; null passes the cast
        // and then throws NullPointerException here.
        Objects.requireNonNull((FitnessDataFragment) obj);
        return new BaseActivityMembersInjector(this.component);
    }
}
