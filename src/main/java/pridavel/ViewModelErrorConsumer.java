package pridavel;

import io.reactivex.rxjava3.functions.Consumer;
import co.torravel.nutrium.base.BaseViewModel;
import co.torravel.nutrium.mealplan.ui.PridaVelViewModel;
import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivityRecordViewModel;

/**
 * Forwards an error to one of two view models, chosen by type. Type 0 expects a
 * PridaVelViewModel; any other value expects a PhysicalActivityRecordViewModel, and a
 * mismatched pair fails with a ClassCastException.
 */
public final class ViewModelErrorConsumer implements Consumer {
    // Selects which view model receives the error.
    public final int type;
    public final BaseViewModel viewModel;

    public ViewModelErrorConsumer(BaseViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        // Any type other than 0 falls to the physical activity branch, so there is no invalid-type
        // case.
        switch (this.type) {
            case 0:
                ((PridaVelViewModel) this.viewModel).handleError((Throwable) obj);
                return;
            default:
                PhysicalActivityRecordViewModel.onError((PhysicalActivityRecordViewModel) this.viewModel, (Throwable) obj);
                return;
        }
    }
}
