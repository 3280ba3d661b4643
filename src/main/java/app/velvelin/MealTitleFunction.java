/*
 * Function for a reactive map that turns a formatted meal name into a notification title, choosing
 * the male title string when the meal's patient is male.
 */
package app.velvelin;

import android.content.Context;

import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.Gender;

import io.reactivex.rxjava3.functions.Function;

import app.meal.model.Meal;

public final class MealTitleFunction implements Function {
    public final Meal meal;
    public final Context context;

    public MealTitleFunction(Meal meal, Context context) {
        this.meal = meal;
        this.context = context;
    }

    @Override
    public final Object apply(Object object) {
        String name = (String) object;
        // A meal without a patient, or with any gender other than MALE, gets the female string.
        return meal.getPatient() != null && meal.getPatient().gender == Gender.MALE
                ? context.getString(R.string.notification_meal_base_title_male, name)
                : context.getString(R.string.notification_meal_base_title_female, name);
    }
}
