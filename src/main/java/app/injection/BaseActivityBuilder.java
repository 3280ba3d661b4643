/*
 * create accepts only an ApplicationReviewDialog, throwing on null or another type, and returns a
 * new BaseActivityInjector bound to the component; the dialog itself is not kept.
 */
package app.injection;

import app.review.ApplicationReviewDialog;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class BaseActivityBuilder implements AndroidInjector.Factory {
    public final AppComponent component;

    public BaseActivityBuilder(AppComponent component) {
        this.component = component;
    }

    @Override 
    public AndroidInjector create(Object instance) {
      Objects.requireNonNull ((ApplicationReviewDialog) instance);
      return new BaseActivityInjector(component);
    }
}
