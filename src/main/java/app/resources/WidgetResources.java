package app.resources;

import android.content.Context;

import co.torravel.nutrium.Application;

/**
 * The context the product prescription card of the patient dashboard reads its data and texts
 * from (ResourceProviders.resolve; widgets.WidgetCallable and mappers.WidgetMapper use it).
 */
public final class WidgetResources {
    public final Context context;

    public WidgetResources(Context context) {
        this.context = context;
    }

    /** The number of products prescribed to the patient, as the eligibility check stored it (PatientStore.getStatus). */
    public final long countPrescribedProducts() {
        Application application = (Application) context.getApplicationContext();
        return application.appComponent.repositoryProvider.get().getStatus();
    }
}
