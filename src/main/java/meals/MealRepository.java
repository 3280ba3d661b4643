package meals;

import android.content.Context;

import app.meal.model.Meal;
import app.meal.model.MealDisplayItem;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Meal texts of the dashboard's meal widgets.
 */
public final class MealRepository {
    public final Context context;

    /** The patients' store, for the product prescription card's rule (set by the dashboard's view model). */
    public app.service.PatientStore patientStore;

    public MealRepository(Context context) {
        this.context = context;
    }

    /**
     * The meal's shown name: its custom name, else its type's label (numbered from the second
     * meal of a type in the plan). Read on the io scheduler, since numbering loads the plan.
     */
    public Single<String> observeMealName(Meal meal) {
        return Single.fromCallable(() -> new MealDisplayItem(context, meal).getMealName(null))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Whether the product prescription card shows for this patient (app/dashboard/PatientDashboardCallable
     * kind 0): the patient store's rule (country, no orders yet, not dismissed lately).
     */
    public boolean findById(long patientId) {
        return patientStore.isLoaded(patientId);
    }
}
