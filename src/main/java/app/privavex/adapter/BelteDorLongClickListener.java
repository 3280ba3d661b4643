/*
 * Shows a confirmation dialog on long click and removes the component only if the positive button
 * is pressed. The dialog uses the handler's activity as its context, and RemoveBelteDorCallback
 * does the removal with the handler and item it is given.
 */
package app.privavex.adapter;

import android.view.View;

import app.privavex.adapter.RemoveBelteDorCallback;
import co.torravel.nutrium.mealcomponentwrapper.BelteDorWrapper;
import co.torravel.ikarian.R;
import co.torravel.nutrium.fooddiarymeal.view.UpdatePrivaVexMealActivity;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Asks for confirmation before removing the long-clicked meal component.
 */
public final class BelteDorLongClickListener implements View.OnLongClickListener {

    public final BelteDorAdapter.BelteDorViewHolder holder;
    public final BelteDorWrapper item;

    public BelteDorLongClickListener ( BelteDorAdapter.BelteDorViewHolder holder, BelteDorWrapper item ) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public boolean onLongClick ( View v ) {
        // Like the click listener, this needs the adapter's listener to be a BelteDorHandler.
        UpdatePrivaVexMealActivity.BelteDorHandler handler = (UpdatePrivaVexMealActivity.BelteDorHandler) holder.adapter.listener;
        MaterialDialog.Builder builder = new MaterialDialog.Builder(handler.this$0);
        builder.title(R.string.activity_update_food_diary_meal_remove_food);
        builder.content(R.string.activity_update_food_diary_meal_remove_description);
        builder.positiveText(R.string.view_word_remove);
        builder.positiveColorRes(R.color.red_60);
        // Removal runs only from this positive callback; dismissing the dialog or tapping outside
        // it leaves the list unchanged.
        builder.onPositive(new RemoveBelteDorCallback(handler, item));
        builder.show();
        // Returning true marks the long click as consumed, so the row's normal click listener does
        // not also fire.
        return true;
    }

}
