/*
 * Lifecycle observer shared by four unrelated screens, where kind decides how the target and the
 * new value are cast and used. Kind 0 applies a unit to a measurement chart, 1 submits a list to a
 * cart adapter, 2 maps an entity record into an address state, and any other kind shows or clears
 * an empty-name error.
 */
package app.measurement.chart;

import androidx.lifecycle.Observer;



import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.measurement.view.MeasurementTypeDetailsFragment;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoAddressViewModel;
import co.torravel.nutrium.shoppinglist.view.NewShoppingListItemFragment;

import com.github.mikephil.charting.charts.LineChart;

import app.orders.ui.CartScreenState;

import java.util.List;

import app.model.EntityRecord;

public final class UnitObserver implements Observer {
    public final int kind;
    /**
     * Cast, depending on kind, to the fragment, screen state or view model that receives the
     * value.
     */
    public final Object targetMethodOrView;

    public UnitObserver(Object object, int kind) {
        this.kind = kind;
        this.targetMethodOrView = object;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                MeasurementTypeDetailsFragment fragment = (MeasurementTypeDetailsFragment) this.targetMethodOrView;
                UnitOfMeasurement unit = (UnitOfMeasurement) object;
                LineChart chart = fragment.chart;
                // The chart's marker must be a MeasurementMarkerView, and one formatter instance
                // is shared by the marker label and the right axis so both show the same unit.
                MeasurementMarkerView marker = (MeasurementMarkerView) chart.getMarker();
                UnitValueFormatter formatter = new UnitValueFormatter(unit);
                marker.setUnit(unit.getSymbol());
                marker.setValueFormatter(formatter);
                chart.getAxisRight().setValueFormatter(formatter);
                return;
            }
            case 1: {
                CartScreenState state = (CartScreenState) this.targetMethodOrView;
                List list = (List) object;
                state.adapter.submitList(list);
                return;
            }
            case 2: {
                LanbeRoAddressViewModel viewModel = (LanbeRoAddressViewModel) this.targetMethodOrView;
                EntityRecord record = (EntityRecord) object;
                // postValue lets the update come from any thread, and LiveData delivers it on the
                // main thread.
                viewModel.addressState.postValue(viewModel.toState(record));
                return;
            }
            default: {
                NewShoppingListItemFragment fragment = (NewShoppingListItemFragment) this.targetMethodOrView;
                Boolean valid = (Boolean) object;
                // True clears the error by setting null, and false shows the can't-be-empty
                // message.
                fragment.binding.nameInputLayout.setError(valid.booleanValue() ? null
                        : fragment.getString(R.string.fragment_shopping_list_item_field_cant_be_empty));
                return;
            }
        }
    }
}
