/*
 * Opens the editor screen for a clicked meal component. It gets the handler from the adapter's
 * listener, records the item as the activity's selected component, and starts the editor for a
 * result, passing the item and the meal's type id as extras.
 */
package app.privavex.adapter;

import android.content.Intent;
import android.view.View;

import co.torravel.nutrium.mealcomponentwrapper.BelteDorWrapper;
import co.torravel.nutrium.fooddiarymeal.view.UpdatePrivaVexMealActivity;
import co.torravel.nutrium.fooddiarymealcomponent.view.EditPrivaVexBelteDorActivity;

/**
 * Opens the editor for the clicked meal component.
 */

public final class BelteDorClickListener implements View.OnClickListener {

    public final BelteDorAdapter.BelteDorViewHolder holder;
    public final BelteDorWrapper item;

    public BelteDorClickListener ( BelteDorAdapter.BelteDorViewHolder holder, BelteDorWrapper item ) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick ( View v ) {
        // The cast fails unless the adapter was given a BelteDorHandler as its listener.
        UpdatePrivaVexMealActivity.BelteDorHandler handler = (UpdatePrivaVexMealActivity.BelteDorHandler) holder.adapter.listener;
        // The intent is built on the handler's activity, which is also the one that receives the
        // result.
        Intent intent = new Intent(handler.this$0, EditPrivaVexBelteDorActivity.class);
        intent.putExtra("parcelable.activity.meal.component.wrapper", item);
        intent.putExtra("parcelable.activity.meal_type", handler.this$0.meal.mealTypeId);
        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing editor instance in the
        // task instead of stacking another one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        UpdatePrivaVexMealActivity activity = handler.this$0;
        // The item is stored before launch so the activity still holds the edited component when
        // the result with request code 306 arrives.
        activity.selectedComponent = item;
        activity.startActivityForResult(intent, 306);
    }

}
