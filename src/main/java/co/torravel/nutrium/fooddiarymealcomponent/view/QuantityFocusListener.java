package co.torravel.nutrium.fooddiarymealcomponent.view;

import android.view.View;

/**
 * Quantity field of the component editor: its text is selected when it gets the focus, so typing
 * replaces it.
 */
public final class QuantityFocusListener implements View.OnFocusChangeListener {
    public final EditPrivaVexBelteDorActivity activity;

    public QuantityFocusListener(EditPrivaVexBelteDorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.quantityEditText.selectAll();
        }
    }
}
