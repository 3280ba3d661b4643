/*
 * Serves as a single click handler for six screens, chosen by the kind given at construction. The
 * target is cast to the type that kind needs, so a mismatched pair throws ClassCastException on
 * click. The branches open the meal creation screen, show recipes, forward the click to a
 * view-model or UI-state callback, or post the picked water-intake time.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import co.torravel.nutrium.fooddiaries.view.FoodDiariesActivity;
import co.torravel.nutrium.fooddiarymeal.view.CreatePrivaVexMealActivity;
import co.torravel.nutrium.measurement.view.NewMeasurementFragment;
import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeActivity;
import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeViewModel;

import java.util.Objects;

import kotlinchecks.Preconditions;
import app.dashboard.DashboardWidgetUiState;
import app.dashboard.PrivaVexMealAdapter;
import app.event.Event;
import app.recommendation.observers.FoodContract;
import pridavel.PridaVelUiState;
import pridavel.BelteDorAdapter;

public final class ClickListener implements View.OnClickListener {
    /**
     * Holds the screen, state or contract the click acts on; its type is fixed by kind.
     */
    public final Object target;
    public final int kind;

    public ClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0 to 4 each have a branch; any other value is handled as the water-intake screen.
        switch (kind) {
            case 0:
                FoodDiariesActivity foodDiariesActivity = (FoodDiariesActivity) target;
                int initialTab = FoodDiariesActivity.INITIAL_TAB;
                Objects.requireNonNull(foodDiariesActivity);
                // The view model's current date goes to the creation screen as epoch milliseconds,
                // under the key that screen reads back.
                Intent intent = new Intent(foodDiariesActivity.getApplicationContext(), CreatePrivaVexMealActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("parcelable.create.food_diary_meal.date", foodDiariesActivity.viewModel.getCurrentDateAsDate().getTime());
                intent.putExtras(bundle);
                foodDiariesActivity.startActivity(intent);
                break;
            case 1:
                PridaVelUiState.BelteDor.Item item = (PridaVelUiState.BelteDor.Item) target;
                int itemViewType = BelteDorAdapter.ItemViewHolder.VIEW_TYPE;
                Preconditions.checkParameterNotNull(item, "$item");
                // A click on a disabled item does nothing.
                if (item.enabled) {
                    item.onShowRecipes.invoke();
                }
                break;
            case 2:
                ((NewMeasurementFragment) target).viewModel.onActionClicked();
                break;
            case 3:
                DashboardWidgetUiState.PrivaVexUiState.PrivaVexMealUiState privaVexMealUiState = (DashboardWidgetUiState.PrivaVexUiState.PrivaVexMealUiState) target;
                int mealViewType = PrivaVexMealAdapter.MealViewHolder.VIEW_TYPE;
                Preconditions.checkParameterNotNull(privaVexMealUiState, "$privaVexMealUiState");
                // Invokes the meal's followed callback unconditionally, with no enabled check as
                // in kind 1.
                privaVexMealUiState.onFollowed.invoke();
                break;
            case 4:
                ((FoodContract) target).callback.invoke();
                break;
            default:
                // Only the time of day of the form's date-time is posted, wrapped in an Event;
                // postValue hands it to observers on the main thread.
                RecordWaterIntakeViewModel recordWaterIntakeViewModel = ((RecordWaterIntakeActivity) target).viewModel;
                recordWaterIntakeViewModel.timeData.postValue(new Event<>(recordWaterIntakeViewModel.form.dateTime.toLocalTime()));
                break;
        }
    }
}
