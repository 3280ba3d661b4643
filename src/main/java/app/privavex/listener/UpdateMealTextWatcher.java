/*
 * Marks the meal being edited as changed whenever the watched text changes. Only the after-change
 * callback acts; the other two are empty.
 */
package app.privavex.listener;

import android.text.Editable;
import android.text.TextWatcher;

import co.torravel.nutrium.fooddiarymeal.view.UpdatePrivaVexMealActivity;

/**
 * Marks the meal as changed whenever the watched text is edited.
 */
public final class UpdateMealTextWatcher implements TextWatcher {

    public final UpdatePrivaVexMealActivity activity;

    public UpdateMealTextWatcher ( UpdatePrivaVexMealActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged ( CharSequence s, int start, int count, int after ) {

    }

    @Override
    public void onTextChanged ( CharSequence s, int start, int before, int count ) {

    }

    @Override
    public void afterTextChanged ( Editable editable ) {
        // The flag is set on every edit and never cleared here, even when the text is changed back
        // to its old value.
        activity.hasChanges = true;
    }

}
