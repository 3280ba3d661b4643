/*
 * Lifecycle observer used by four screens, where kind selects the cast and the action. Kind 0 sets
 * the activity title from a measurement type, 1 hands paging data to an adapter, 2 reloads
 * physical activities, and any other kind shows or hides the shopping item name field.
 */
package app.measurement.chart;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.paging.PagingData;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.measurement.view.MeasurementTypeDetailsFragment;
import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesSearchActivity;
import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivitiesViewModel;
import co.torravel.nutrium.shoppinglist.view.NewShoppingListItemFragment;

public final class ViewObserver implements Observer {
    public final int kind;
    public final Object targetMethodOrView;

    public ViewObserver(Object object, int kind) {
        this.kind = kind;
        this.targetMethodOrView = object;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                Fragment fragment = (MeasurementTypeDetailsFragment) this.targetMethodOrView;
                MeasurementType type = (MeasurementType) object;
                // A null type leaves the current title unchanged.
                if (type != null) {
                    fragment.requireActivity().setTitle(fragment.getString(type.getTitleRes()));
                }
                return;
            }
            case 1: {
                PhysicalActivitiesSearchActivity activity = (PhysicalActivitiesSearchActivity) this.targetMethodOrView;
                PagingData pagingData = (PagingData) object;
                // submitData receives the activity's lifecycle, which the paging adapter uses to
                // scope the submission.
                activity.adapter.submitData(activity.getLifecycle(), pagingData);
                return;
            }
            case 2: {
                PhysicalActivitiesViewModel viewModel = (PhysicalActivitiesViewModel) this.targetMethodOrView;
                Boolean value = (Boolean) object;
                // Only true triggers a reload; false does nothing.
                if (value) {
                    viewModel.reload();
                }
                return;
            }
            default: {
                NewShoppingListItemFragment fragment = (NewShoppingListItemFragment) this.targetMethodOrView;
                Boolean value = (Boolean) object;
                // The field's visibility follows the flag: shown for true and hidden for false.
                if (value) {
                    fragment.binding.nameField.show();
                } else {
                    fragment.binding.nameField.hide();
                }
                return;
            }
        }
    }
}
