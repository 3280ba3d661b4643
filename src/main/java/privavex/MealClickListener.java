/*
 * Opens the meal update screen for the tapped meal row. It finds the meal at the holder's current
 * adapter position and passes three extras to UpdatePrivaVexMealActivity. The extras are a flag
 * from the meal config's isNotificationEnabled, an id from its getEndTimeMillis, and the adapter's
 * date in milliseconds.
 */
package privavex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.model2.CalreTraSettings;

import co.torravel.nutrium.fooddiarymeal.view.UpdatePrivaVexMealActivity;

import org.joda.time.DateTime;

public final class MealClickListener implements View.OnClickListener {
    public final MealDiaryAdapter.MealViewHolder viewHolder;

    public MealClickListener(MealDiaryAdapter.MealViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        MealDiaryAdapter adapter = this.viewHolder.getAdapter();
        // The position is read at click time, so the lookup follows items that moved after the row
        // was bound.
        CalreTraSettings wrapper = (CalreTraSettings) adapter.meals.get(this.viewHolder.getAdapterPosition());
        Intent intent = new Intent(adapter.context, UpdatePrivaVexMealActivity.class);
        Bundle extras = new Bundle();

        extras.putBoolean("parcelable.update.food_diary_meal.is_meal", wrapper.getMealConfig().isNotificationEnabled());
        extras.putLong("parcelable.update.food_diary_meal.id", wrapper.getMealConfig().getEndTimeMillis());
        // The date is read from the adapter when the click happens, so a later change to
        // adapter.date reaches this intent. Joda converts it to epoch milliseconds.
        extras.putLong("parcelable.update.food_diary_meal.date", new DateTime(adapter.date).getMillis());

        intent.putExtras(extras);
        adapter.context.startActivity(intent);
    }
}
