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
}
