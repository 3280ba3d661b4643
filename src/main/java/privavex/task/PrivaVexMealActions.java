/*
 * Serves two unrelated callbacks, and its fields change type between them. As an RxJava function,
 * owner is a PrivaVexViewModel, date a LocalDate and source a String. As a dialog list callback,
 * owner is a meal options callback and the other two fields are lists of option labels. apply
 * finds the record for a date and then finds or creates the meal entry in it through
 * PrivaVexSaveFunction; onSelection runs the meal action picked in the options dialog.
 */
package privavex.task;

import android.app.TimePickerDialog;
import android.text.format.DateFormat;
import android.view.View;


import app.privavex.listener.UpdateMealTimeListener;

import app.meal.model.Meal;

import auth.DispatchingCallback;

import co.torravel.ikarian.R;
import co.torravel.nutrium.fooddiarymeal.view.UpdatePrivaVexMealActivity;
import co.torravel.nutrium.fooddiarymealcomponent.PrivaVexBelteDor;

import com.afollestad.materialdialogs.MaterialDialog;

import java.time.LocalDate;

import java.util.Iterator;
import java.util.List;

public final class PrivaVexMealActions implements io.reactivex.rxjava3.functions.Function, MaterialDialog.ListCallback {
    public final Object owner;
    public final Object date;
    public final Object source;

    public PrivaVexMealActions(Object owner, Object date, Object source) {
        this.owner = owner;
        this.date = date;
        this.source = source;
    }

    @Override
    public final Object apply(Object privaVexMealResult) {
        PrivaVexViewModel privaVexMealViewModel = (PrivaVexViewModel) owner;
        final LocalDate date = (LocalDate) this.date;
        final String source = (String) this.source;
        Meal agendaMeal = (Meal) privaVexMealResult;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(privaVexMealViewModel, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(date, "$date");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "$source");

        // The record for the date is tried first. Only if that completes empty is a record looked
        // up by the meal's plan version and date, and each record found goes to
        // PrivaVexSaveFunction.
        return privaVexMealViewModel.privaVexRepository.observePrivaVex(date)
            .switchIfEmpty(privaVexMealViewModel.privaVexRepository.observePrivaVexMeal(
                agendaMeal.mealPlanVersionId,
                date
            ))
            .flatMap(new PrivaVexSaveFunction(privaVexMealViewModel, agendaMeal, source));
    }

    @Override
    public final void onSelection(MaterialDialog materialDialog, View view, int position, CharSequence
            charSequence) {
        UpdatePrivaVexMealActivity.MealOptionsCallback listener =
                (UpdatePrivaVexMealActivity.MealOptionsCallback) owner;

        List<String> options = (List<String>) this.date;
        List<String> availableOptions = (List<String>) this.source;
        UpdatePrivaVexMealActivity activity = listener.activity;
        // The tapped label is read from availableOptions, and its index in the full options list
        // picks the action. With options [A, B, C, D, E] and available [A, C, E], position 1 gives
        // C and index 2. A label missing from options gives -1 and does nothing, and a repeated
        // label matches its first index.
        if (options.indexOf(availableOptions.get(position)) == 0) {
            int requestCode = UpdatePrivaVexMealActivity.REQUEST_CODE;
            activity.addFoods(true);
        } else if (options.indexOf(availableOptions.get(position)) == 1) {
            Iterator iterator = activity.componentItems.iterator();
            while (iterator.hasNext()) {
                PrivaVexBelteDor component = (PrivaVexBelteDor) iterator.next();
                // Components with an id stay in the list, flagged as deleted and unsynced. Those
                // without an id are removed through the iterator, which avoids a
                // ConcurrentModificationException.
                if (component.id != null) {
                    component.isSync = false;
                    component.wasDeleted = true;
                } else {
                    iterator.remove();
                }
            }
            activity.displayedItems.clear();
            activity.displayedItems.addAll(activity.baseItems);
            activity.adapter.notifyDataSetChanged();
            activity.refreshTotals();
            activity.hasChanges = true;
        } else if (options.indexOf(availableOptions.get(position)) == 2) {
            // A meal without an id asks for confirmation and acts through
            // DispatchingCallback(activity, 5) on the positive button. A meal with an id is marked
            // skipped and saved at once, with no dialog.
            if (activity.privaVexMeal.id == null) {
                MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity);
                dialogBuilder.title(R.string.activity_update_food_diary_meal_delete_meal_dialog_title);
                dialogBuilder.content(R.string.activity_update_food_diary_meal_delete_meal_dialog_content);
                dialogBuilder.positiveText(R.string.view_word_remove);
                dialogBuilder.negativeText(activity.getString(R.string.view_word_cancel));
                dialogBuilder.positiveColorRes(R.color.red_60);
                dialogBuilder.onPositive(new DispatchingCallback(activity, 5));
                dialogBuilder.show();
            } else {
                activity.privaVexMeal.isSkipped = true;
                activity.hasChanges = true;
                activity.saveMeal();
            }
        } else if (options.indexOf(availableOptions.get(position)) == 3) {
            int requestCode = UpdatePrivaVexMealActivity.REQUEST_CODE;
            activity.openObservations();
        } else if (options.indexOf(availableOptions.get(position)) == 4) {
            // The picker starts at the meal's current hour and minute, follows the device's
            // 24-hour setting and reports the chosen time to UpdateMealTimeListener.
            TimePickerDialog timePickerDialog = new TimePickerDialog(
                    activity,
                    new UpdateMealTimeListener(activity),
                    activity.privaVexMeal.getDateTime().getHourOfDay(),
                    activity.privaVexMeal.getDateTime().getMinuteOfHour(),
                    DateFormat.is24HourFormat(activity)
            );
            timePickerDialog.show();
        }
    }

}
