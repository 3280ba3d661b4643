/*
 * Applies each LiveData value to one of several targets, selected by the kind given at
 * construction: a measurement unit suffix, a preference summary, a cart checkout flag, a session
 * intent launch, or a loading animation. The target and value are cast to the types the selected
 * branch needs, so a kind paired with the wrong target fails with ClassCastException. Kinds 0 to 3
 * have explicit branches, and any other kind uses the default.
 */
package app.measurement.chart;

import androidx.activity.result.IntentSenderRequest;
import androidx.lifecycle.Observer;

import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.measurement.view.NewMeasurementFragment;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCartViewModel;
import co.torravel.nutrium.session.view.SessionActivity;
import co.torravel.nutrium.shoppinglist.view.NewShoppingListFragment;

import cart.CartItemPredicate;


import java.util.List;

import preferences.PatientPreferencesFragment;

/**
 * Wrapper that allow targets of different types.
 */
public final class ValueChangeObserver implements Observer {

    public final int kind;
    public final Object target;

    public ValueChangeObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0: {
                NewMeasurementFragment fragment = (NewMeasurementFragment) target;
                UnitOfMeasurement unit = (UnitOfMeasurement) o;
                fragment.binding.valueLayout.setSuffixText(unit.getSymbol());
                break;
            }
            case 1:
                ((PatientPreferencesFragment) target).waterIntakeTimeRange.setSummary((String) o);
                break;
            case 2: {
                LanbeRoCartViewModel viewModel = (LanbeRoCartViewModel) target;
                List list = (List) o;
                // Checkout is enabled when at least one item passes the predicate and the view
                // model reports ready; an empty list yields false. postValue is used, so this may
                // run off the main thread.
                viewModel.canCheckout.postValue(list.stream().anyMatch(CartItemPredicate.INSTANCE) && viewModel.isReady());
                break;
            }
            case 3: {
                SessionActivity activity = (SessionActivity) target;
                IntentSenderRequest request = (IntentSenderRequest) o;
                // Null requests are ignored, so clearing the LiveData does not relaunch anything.
                if (request != null) {
                    activity.intentSenderLauncher.launch(request);
                }
                break;
            }
            default: {
                NewShoppingListFragment fragment = (NewShoppingListFragment) target;
                Boolean b1 = (Boolean) o;
                // True stops the loading view and false starts it; a null value throws when
                // unboxed.
                if (b1) {
                    fragment.binding.loadingView.stop();
                } else {
                    fragment.binding.loadingView.start();
                }
            }
        }
    }
}
