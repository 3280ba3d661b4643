/*
 * Dispatches a LiveData change by kind across six branches. New chart parameters update the
 * highlighted bounds on the measurement view model. A visibility flag refreshes every row of a
 * cart adapter, an enabled flag gates address submission, and a flag toggles the shopping list
 * options menu. Paging data goes to the water intake adapter, and kind 5 and up call a static
 * method on the payment auth web view activity.
 */
package app.callbacks2;

import androidx.lifecycle.Observer;

import app.orders.ui.CartScreenState;
import app.orders.ui.LanbeRoAdapter;
import chart.ChartParams;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoAddressViewModel;
import co.torravel.nutrium.shoppinglist.view.ShoppingListFragment;
import co.torravel.nutrium.waterintake.view.WaterIntakeActivity;
import androidx.paging.PagingData;

import com.stripe.android.view.PaymentAuthWebViewActivity;

/**
 * Live data observer that forwards changes to the target selected by {@code kind}.
 */
public final class ViewModelChangeObserver implements Observer
{
    public final Object target;
    public final int kind;

    public ViewModelChangeObserver(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object param)
    {
        switch (kind)
        {
            case 0:
            {
                MeasurementTypeDetailsViewModel viewModel = (MeasurementTypeDetailsViewModel) target;
                ChartParams chartData = (ChartParams) param;
                // Null chart data and an empty entry list both count as nothing to highlight.
                boolean hasEntries = chartData != null && !chartData.entries.isEmpty();
                // A selected measurement and entries are both needed; otherwise boundsRange is
                // cleared so no stale highlight remains. ViewModelObserver kind 0 runs the same
                // check when the measurement changes.
                if (viewModel.measurement.getValue() != null && hasEntries)
                {
                    viewModel.boundsRange.postValue(
                            viewModel.findHighlightedEntry(viewModel.measurement.getValue(), chartData));
                }
                else
                {
                    viewModel.boundsRange.postValue(null);
                }
                break;
            }
            case 1:
            {
                CartScreenState state = (CartScreenState) target;
                Boolean visible = (Boolean) param;
                LanbeRoAdapter adapter = state.adapter;
                // Rows are editable when the flag is false, e.g. true marks every row not
                // editable; the flag must be non-null because it is unboxed.
                boolean editable = !visible;
                // The range covers every item, so an empty list gives a count of 0 and changes
                // nothing. The payload reaches the bind step so rows can update in place.
                adapter.notifyItemRangeChanged(0, adapter.items.size(), new LanbeRoAdapter.PayloadChange(editable));
                break;
            }
            case 2:
            {
                LanbeRoAddressViewModel viewModel = (LanbeRoAddressViewModel) target;
                Boolean enabled = (Boolean) param;
                // Submission needs both the incoming flag and a valid address; the flag must be
                // non-null because it is unboxed.
                viewModel.submitEnabled.postValue(enabled.booleanValue() && viewModel.isAddressValid(viewModel.addressState.getValue()));
                break;
            }
            case 3:
                ((ShoppingListFragment) target).setHasOptionsMenu((Boolean) param);
                break;
            case 4:
            {
                WaterIntakeActivity activity = (WaterIntakeActivity) target;
                PagingData data = (PagingData) param;
                // Null paging data is skipped. Passing the activity lifecycle ties the adapter's
                // paging work to it.
                if (data != null)
                {
                    activity.intakeAdapter.submitData(activity.getLifecycle(), data);
                }
                break;
            }
            // Kind 5 and any higher value land here.
            default:
                PaymentAuthWebViewActivity.i((PaymentAuthWebViewActivity) target, (Boolean) param);
        }
    }
}
