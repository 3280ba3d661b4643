package actions;

import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.shoppinglist.view.viewmodel.EditShoppingListViewModel;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import shoppinglistrepository.ShoppingListResult;

/**
 * Step of the list editor's save (kind 10) on the signed-in patient: renames the edited list to the
 * typed name (trimmed) on the server and on the device.
 */
public final class ViewModelAction implements Function<Object, SingleSource<ShoppingListResult>> {
    public final EditShoppingListViewModel viewModel;
    public final int kind;

    public ViewModelAction(EditShoppingListViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public SingleSource<ShoppingListResult> apply(Object patient) {
        long patientId = patient instanceof Patient ? ((Patient) patient).id : (Long) patient;
        return viewModel.listRepository.renameList(patientId, viewModel.listId, viewModel.handler.name.trim());
    }
}
