/*
 * Injects an ApplicationReviewDialog with the result of createActivityInjector and the view-model
 * factory from the component's provider; a null dialog throws on the first assignment.
 */
package app.injection;

import app.review.ApplicationReviewDialog;
import dagger.android.AndroidInjector;

public final class BaseActivityInjector implements AndroidInjector<ApplicationReviewDialog> {
    public final AppComponent component;

    public BaseActivityInjector(AppComponent component) {
        this.component = component;
    }

    @Override 
    public void inject(ApplicationReviewDialog instance) {
        instance . dispatchingAndroidInjector = component.createActivityInjector();
        instance . viewModelProvider = component.viewModelProviderFactory.get();
    }
}
