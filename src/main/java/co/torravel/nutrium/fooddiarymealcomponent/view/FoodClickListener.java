package co.torravel.nutrium.fooddiarymealcomponent.view;

import android.content.Intent;
import android.view.View;

import co.torravel.nutrium.food.view.FoodSearchActivity;

/**
 * Food field of the component editor: opens the food search, whose pick comes back as request 306.
 */
public final class FoodClickListener implements View.OnClickListener {
    public static final int REQUEST_FOOD = 306;

    public final EditPrivaVexBelteDorActivity activity;

    public FoodClickListener(EditPrivaVexBelteDorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, FoodSearchActivity.class);
        intent.putExtra("parcelable.food.search.activity.meal_type", activity.mealType);
        activity.startActivityForResult(intent, REQUEST_FOOD);
    }
}
