/*
 * Builds a PreviewImageActivityMembersInjector for a PreviewImageActivity, keeping only the
 * component; the activity is type-checked and null-checked, then dropped.
 */
package app.injection;

import co.torravel.nutrium.message.view.PreviewImageActivity;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class PreviewImageActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public PreviewImageActivityInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object obj) {
        // Null throws NullPointerException; another type throws ClassCastException.
        Objects.requireNonNull((PreviewImageActivity) obj);
        return new PreviewImageActivityMembersInjector(this.component);
    }
}
