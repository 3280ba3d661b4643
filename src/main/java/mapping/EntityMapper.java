package mapping;

import app.dao.entity.DietEntry;

import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListsViewModel;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import shoppinglistrepository.ShoppingListResult;

/**
 * Step of the lists screen's remove choice (kind 3) on the signed-in patient (or its id): deletes
 * the row's list on the server and on the device.
 */
public final class EntityMapper implements Function<Object, SingleSource<ShoppingListResult>> {
    public final ShoppingListsViewModel viewModel;
    public final DietEntry list;
    public final int kind;

    public EntityMapper(ShoppingListsViewModel viewModel, DietEntry list, int kind) {
        this.viewModel = viewModel;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public SingleSource<ShoppingListResult> apply(Object patient) {
        long patientId = patient instanceof Patient ? ((Patient) patient).id : (Long) patient;
        return viewModel.repository.deleteList(patientId, list.id);
    }
}
