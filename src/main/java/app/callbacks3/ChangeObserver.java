/*
 * A single LiveData Observer whose kind, fixed at construction, picks one of five reactions to
 * each emitted value, applied to the stored target. Kind 0 posts a one-shot Event when every
 * WorkInfo-style item passes WorkInfoPredicate, kind 1 posts a cart total, kind 2 routes a
 * finished session to a dashboard, kind 3 sets the host activity title, and any other kind hands
 * the value to the payment launcher activity. The target's runtime type must match what the chosen
 * kind casts it to, or onChanged throws ClassCastException on the first emission.
 */
package app.callbacks3;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import co.torravel.nutrium.dashboard.view.PatientDashboardActivity;
import co.torravel.nutrium.dashboard.view.ProfessionalDashboardActivity;
import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel;
import co.torravel.nutrium.enums.UserType;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCartViewModel;
import co.torravel.nutrium.session.view.SessionActivity;
import co.torravel.nutrium.shoppinglist.view.NewShoppingListFragment;

import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity;

import app.event.Event;


import java.math.BigDecimal;
import java.util.List;

import pricing.PriceMappers;

import lanbero.BigDecimalSumOperator;

public final class ChangeObserver implements Observer {
    // Selects which of the observer bodies below runs.
    public final int kind;
    /**
     * The object the selected body acts on; it is set once and shared by every emission.
     */
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                PatientDashboardViewModel viewModel = (PatientDashboardViewModel) this.target;
                List list = (List) obj;
                // allMatch is true for an empty stream, so an empty list also posts the Event.
                if (list.stream().allMatch(WorkInfoPredicate.INSTANCE)) {
                    viewModel.workInfoEvent.postValue(new Event<>(Boolean.TRUE));
                }
                return;
            }
            case 1: {
                LanbeRoCartViewModel viewModel = (LanbeRoCartViewModel) this.target;
                List list = (List) obj;
                // The reduce starts at BigDecimal.ZERO, so an empty cart posts 0, and prices 1.10
                // and 2.20 give exactly 3.30 with no floating-point drift.
                BigDecimal total = (BigDecimal) list.stream().map(PriceMappers.ITEM_PRICE)
                        .reduce(BigDecimal.ZERO, BigDecimalSumOperator.INSTANCE);
                viewModel.totalLiveData.postValue(total);
                return;
            }
            case 2: {
                SessionActivity activity = (SessionActivity) this.target;
                // Unboxing means a null emission throws NullPointerException; false leaves the
                // session screen as it is.
                boolean booleanValue = (Boolean) obj;
                if (booleanValue) {
                    UserType type = activity.viewModel.sessionRepository.isProfessional()
                            ? UserType.PROFESSIONAL : UserType.PATIENT;
                    Intent intent = UserType.PROFESSIONAL.equals(type)
                            ? new Intent(activity, ProfessionalDashboardActivity.class)
                            : new Intent(activity, PatientDashboardActivity.class);
                    // Progress is hidden before the dashboard starts, and finish removes this
                    // activity so Back does not return to the session screen.
                    activity.hideProgress();
                    activity.startActivity(intent);
                    activity.finish();
                }
                return;
            }
            case 3: {
                Fragment fragment = (NewShoppingListFragment) this.target;
                String title = (String) obj;
                // getActivity is null while the fragment is detached, and a null title is skipped,
                // so the current title stays.
                if (title != null && fragment.getActivity() != null) {
                    fragment.getActivity().setTitle(title);
                }
                return;
            }
            default:
                // Reached by every kind other than 0 to 3.
                GooglePayPaymentMethodLauncherActivity.i((GooglePayPaymentMethodLauncherActivity) this.target,
                        (GooglePayPaymentMethodLauncher.Result) obj);
                return;
        }
    }

    /**
     * The target comes first and the kind second, the reverse of the field order.
     */
    public ChangeObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
