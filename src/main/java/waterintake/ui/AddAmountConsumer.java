/*
 * Adds each amount to the form's quantity while holding the form's lock, treating a null quantity
 * as 0. It then reformats the text source from the new total, notifies the change and
 * re-validates; e.g. 250 plus 200 gives 450.
 */
package waterintake.ui;

import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeViewModel;

import java.util.function.IntConsumer;

public final class AddAmountConsumer implements IntConsumer {
    public final RecordWaterIntakeViewModel.WaterIntakeForm viewModel;

    public AddAmountConsumer(final RecordWaterIntakeViewModel.WaterIntakeForm viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(int amount) {
        RecordWaterIntakeViewModel.WaterIntakeForm viewModel = this.viewModel;
        // The lock is reentrant, so this also runs inside AmountInputRunnable's synchronized(form)
        // block.
        synchronized(viewModel) {
            if(viewModel.quantity == null) {
                viewModel.quantity = 0;
            }

            viewModel.quantity += amount;
            viewModel.source = viewModel.quantityFormat.format(viewModel.quantity);
            viewModel.notifyPropertyChanged(35);
            viewModel.validate();
        }
    }
}
