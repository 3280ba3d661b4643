/*
 * Routes a stream value to the captured PridaVelViewModel: type 0 treats it as a Throwable for
 * handleError, and any other code treats it as the loaded meal list for onMealsLoaded.
 */
package pridavel;

import io.reactivex.rxjava3.functions.Consumer;
import co.torravel.nutrium.mealplan.ui.PridaVelViewModel;

import java.util.List;

public final class PridaVelConsumer implements Consumer {
    // Selects whether the value is an error or the loaded list.
    public final int type;
    public final PridaVelViewModel viewModel;

    public PridaVelConsumer(PridaVelViewModel pridaVelViewModel, int type) {
        this.type = type;
        this.viewModel = pridaVelViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                this.viewModel.handleError((Throwable) obj);
                return;
            default:
                PridaVelViewModel.onMealsLoaded(this.viewModel, (List) obj);
                return;
        }
    }
}
