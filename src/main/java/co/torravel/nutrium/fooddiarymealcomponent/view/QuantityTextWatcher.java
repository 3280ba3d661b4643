package co.torravel.nutrium.fooddiarymealcomponent.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Quantity field of the component editor: an edited quantity (with a food chosen) changes the
 * answer, so saving builds a new choice.
 */
public final class QuantityTextWatcher implements TextWatcher {
    public final EditPrivaVexBelteDorActivity activity;

    public QuantityTextWatcher(EditPrivaVexBelteDorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (activity.food != null && activity.quantityEditText.hasFocus()) {
            activity.foodChanged = true;
        }
    }
}
