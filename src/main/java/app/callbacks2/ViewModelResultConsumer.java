/*
 * Routes one RxJava result or error to a handler picked by kind, casting the shared BaseViewModel
 * to the view model each branch needs. Kinds 0, 2, 3 and 6 handle throwables, and kind 1 handles a
 * saved measurement. Kind 4 and the default post a TRUE event to close the edit screen or refresh
 * the shopping list, ignoring the value received. A kind paired with the wrong view model fails
 * with ClassCastException on the first call.
 */
package app.callbacks2;

import co.torravel.nutrium.base.BaseViewModel;
import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;
import co.torravel.nutrium.measurement.view.viewmodel.NewMeasurementViewModel;
import co.torravel.nutrium.patient.view.PatientProfileViewModel;
import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivitiesViewModel;
import co.torravel.nutrium.shoppinglist.view.viewmodel.EditShoppingListItemViewModel;
import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListViewModel;

import analytics.EventProperties;
import app.event.Event;
import io.reactivex.rxjava3.functions.Consumer;
import measurement.Measurement;

/**
 * Hands a result to the view model handler selected by {@code kind}.
 */
public final class ViewModelResultConsumer implements Consumer
{
    public final BaseViewModel viewModel;

    public final int kind;

    public ViewModelResultConsumer(BaseViewModel viewModel, int kind)
    {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj)
    {
        switch (kind)
        {
            case 0:
                // UnitOfMeasurementSubscriber uses this kind for errors from the highest and
                // lowest measurement loads.
                MeasurementTypeDetailsViewModel.onError((MeasurementTypeDetailsViewModel) viewModel, (Throwable) obj);
                break;
            case 1:
            {
                NewMeasurementViewModel model = (NewMeasurementViewModel) viewModel;
                Measurement measurement = (Measurement) obj;
                // saving is cleared before the saved measurement is posted.
                model.saving.postValue(Boolean.FALSE);
                model.savedMeasurement.postValue(new Event<>(measurement));
                MeasurementType type = measurement.measurementType;
                // only weight submissions are tracked
                if (type == MeasurementType.WEIGHT)
                {
                    // The event properties come from the type's tracking name and id, plus two
                    // fixed strings.
                    model.analytics.logEvent("click_submit_measurement",
                            new EventProperties<>("measurement", type.trackingName, type.trackingId, "patient_measurements"));
                }
                break;
            }
            case 2:
            {
                PatientProfileViewModel model = (PatientProfileViewModel) viewModel;
                Throwable error = (Throwable) obj;
                // Loading is ended before the error is shown.
                model.setLoading(false);
                model.showError(error);
                break;
            }
            case 3:
            {
                PhysicalActivitiesViewModel model = (PhysicalActivitiesViewModel) viewModel;
                Throwable error = (Throwable) obj;
                // Only the error is posted; no loading or saving flag is touched, unlike kinds 2
                // and 6.
                model.errors.postValue(new Event<>(error));
                break;
            }
            case 6:
            {
                // A failed save or unit lookup of the new measurement screen: the error is shown
                // and saving can be tried again.
                NewMeasurementViewModel model = (NewMeasurementViewModel) viewModel;
                Throwable error = (Throwable) obj;
                model.errors.postValue(new Event<>(error));
                model.saving.postValue(Boolean.FALSE);
                break;
            }
            case 4:
                ((EditShoppingListItemViewModel) viewModel).closeEvent.postValue(new Event<>(Boolean.TRUE));
                break;
            // Kind 5 and any value not listed above, including 7 and up, take this branch.
            default:
                ((ShoppingListViewModel) viewModel).itemsChanged.postValue(new Event<>(Boolean.TRUE));
                break;
        }
    }
}
