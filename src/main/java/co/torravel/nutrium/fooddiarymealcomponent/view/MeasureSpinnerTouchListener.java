/*
 * On a touch down on the measure spinner, takes the focus from the quantity field and hides the
 * soft keyboard, then leaves the touch to the spinner.
 */
package co.torravel.nutrium.fooddiarymealcomponent.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Touching the measure spinner ends the quantity editing: the keyboard closes; the touch goes on
 * to the spinner.
 */
public final class MeasureSpinnerTouchListener implements View.OnTouchListener {
    public final EditPrivaVexBelteDorActivity activity;

    public MeasureSpinnerTouchListener(EditPrivaVexBelteDorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN acts, so the later move and up events of the same gesture don't repeat
        // the work.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.quantityEditText.clearFocus();
            InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (keyboard != null) {
                keyboard.hideSoftInputFromWindow(activity.quantityEditText.getWindowToken(), 0);
            }
        }
        // Returning false leaves the event unconsumed, so the spinner still opens.
        return false;
    }
}
