/*
 * Converts one input part to an int with the form's quantity format, keeping only the integer part
 * of the parsed number (1.5 becomes 1). AmountInputRunnable drops the zero returned for
 * unparseable text.
 */
package waterintake.ui;

import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeViewModel;

import java.util.function.ToIntFunction;

import java.text.ParseException;

public final class AmountParser implements ToIntFunction {
    public final RecordWaterIntakeViewModel.WaterIntakeForm viewModel;

    public AmountParser(final RecordWaterIntakeViewModel.WaterIntakeForm viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final int applyAsInt(Object value) {
        RecordWaterIntakeViewModel.WaterIntakeForm viewModel = this.viewModel;
        // Input must be a String; anything else fails this cast.
        String text = (String)value;
        int amount = 0;
        try {
            amount = viewModel.quantityFormat.parse(text).intValue();
        } catch (ParseException e) {
            // An amount that cannot be parsed counts as zero.
        }
        return amount;
    }
}
