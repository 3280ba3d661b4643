package app.callbacks;

import android.content.Intent;
import android.view.View;

import co.torravel.nutrium.fooddiaries.view.FoodDiariesActivity;
import co.torravel.nutrium.fooddiarymeal.view.CreatePrivaVexMealActivity;

/**
 * Add button of the food diaries screen (kind 0): opens CreatePrivaVexMealActivity for the day
 * shown, passed as epoch milliseconds.
 */
public final class AddFoodClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public AddFoodClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FoodDiariesActivity activity = (FoodDiariesActivity) target;
        Intent intent = new Intent(activity, CreatePrivaVexMealActivity.class);
        intent.putExtra("parcelable.create.food_diary_meal.date", activity.viewModel.getCurrentDateAsDate().getTime());
        activity.startActivity(intent);
    }
}
