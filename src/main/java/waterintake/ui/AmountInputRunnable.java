/*
 * Splits the quantity field's text on '+' and, when there is more than one part, parses every part
 * after the first and adds the non-zero results to the form under its lock. Afterwards it shows
 * the soft keyboard for the focused view, even when the text was null.
 */
package waterintake.ui;

import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import co.torravel.nutrium.util.restclient.PredicateSwitch;
import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeActivity;
import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeViewModel;

import java.util.stream.Stream;

public final class AmountInputRunnable implements Runnable {
    public final RecordWaterIntakeActivity activity;

    public AmountInputRunnable(final RecordWaterIntakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Editable text = this.activity.binding.quantityInput.getText();
        if(text != null) {
            // Example: "250+200+x" gives ["250", "200", "x"]; "x" parses to 0 and is dropped, so
            // only 200 is added. split drops trailing empty parts, so "250+" yields a single part
            // and nothing is added.
            String[] parts = text.toString().split("\\+");
            RecordWaterIntakeViewModel.WaterIntakeForm form = this.activity.viewModel.form;
            synchronized(form) {
                if(parts.length > 1) {
                    // Adds every amount typed after a '+' to the form's quantity.
                    Stream.of(parts).skip(1L).mapToInt(new AmountParser(form)).filter(PredicateSwitch.NON_ZERO).forEach(new AddAmountConsumer(form));
                    form.notifyPropertyChanged(35);
                }
            }
        }

        View currentFocus = this.activity.getCurrentFocus();
        if(currentFocus != null) {
            ((InputMethodManager)this.activity.getSystemService("input_method")).showSoftInput(currentFocus, 0);
        }

    }
}
