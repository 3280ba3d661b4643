package mealname;

import android.content.Context;

import app.meal.model.Meal;
import co.torravel.nutrium.enums.MealType;
import io.reactivex.rxjava3.core.Single;

/**
 * The name a meal is shown under: its custom name, else the name the plan gives it, else the label
 * of its meal type.
 */
public final class FormatMealNameUseCase {
    public final Context appContext;

    public FormatMealNameUseCase(Context appContext) {
        this.appContext = appContext;
    }

    public String formatMealName(Meal meal) {
        if (meal.customName != null && !meal.customName.trim().isEmpty()) {
            return meal.customName;
        }
        if (meal.displayName != null && !meal.displayName.trim().isEmpty()) {
            return meal.displayName;
        }
        MealType type = MealType.fromCode(meal.mealType);
        return type != null ? appContext.getString(type.labelRes) : "";
    }

    public Single<String> format(Meal meal) {
        return Single.fromCallable(() -> formatMealName(meal));
    }
}
