package app.privavex.adapter;

import co.torravel.nutrium.fooddiarymeal.view.UpdatePrivaVexMealActivity;
import co.torravel.nutrium.mealcomponentwrapper.BelteDorWrapper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Positive answer of the "remove food" dialog of a meal component row: the meal screen removes it.
 */
public final class RemoveBelteDorCallback implements MaterialDialog.SingleButtonCallback {
    public final UpdatePrivaVexMealActivity.BelteDorHandler handler;
    public final BelteDorWrapper item;

    public RemoveBelteDorCallback(UpdatePrivaVexMealActivity.BelteDorHandler handler, BelteDorWrapper item) {
        this.handler = handler;
        this.item = item;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        handler.onRemove(item);
    }
}
