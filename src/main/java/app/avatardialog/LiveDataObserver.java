/*
 * Observer whose body is picked by id. Id 0 rebuilds a CardsFragment's cards when the event's
 * content is true. Id 1 sets whether the dashboard menu option is visible from a list of work
 * infos. Id 2 shows or clears a measurement field error. Id 3 recomputes whether cart checkout is
 * enabled. Id 4 and any other id hand the value to static Stripe screen methods.
 */
package app.avatardialog;

import androidx.lifecycle.Observer;

import app.callbacks3.LanbeRoEligibilityPredicate;

import co.torravel.ikarian.R;
import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel;
import co.torravel.nutrium.measurement.view.NewMeasurementFragment;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCartViewModel;

import com.stripe.android.googlepaylauncher.GooglePayLauncherResult;
import com.stripe.android.googlepaylauncher.StripeGooglePayActivity;
import com.stripe.android.stripe3ds2.views.ChallengeFragment;


import java.util.List;

import app.event.Event;

public final class LiveDataObserver implements Observer {

    /**
     * Selects which observer body runs.
     */
    public final int id;
    /**
     * Instance that receives the observed value.
     */
    public final Object owner;

    public LiveDataObserver(final Object owner, final int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void onChanged(final Object view) {
        switch (id) {
            case 0: {
                final CardsFragment fragment = (CardsFragment) owner;
                final Event event = (Event) view;
                // The content is unboxed, so a null payload throws. false leaves the cards
                // untouched.
                if ((Boolean) event.content) {
                    fragment.refreshCards();
                }
                return;
            }
            case 1: {
                final PatientDashboardViewModel viewModel = (PatientDashboardViewModel) owner;
                final List workInfos = (List) view;
                // True if at least one element passes the eligibility predicate, and false for an
                // empty list. postValue may be called off the main thread and delivers the value
                // on the main thread.
                final boolean anyMatch = workInfos.stream()
                        .anyMatch(LanbeRoEligibilityPredicate.INSTANCE);
                viewModel.lanbeRoMenuOptionVisible.postValue(anyMatch);
                return;
            }
            case 2: {
                final NewMeasurementFragment fragment = (NewMeasurementFragment) owner;
                final Boolean isValid = (Boolean) view;
                // true clears the field error and false shows the empty-value message. A null
                // value throws on unboxing.
                if (isValid) {
                    fragment.binding.valueLayout.setError(null);
                } else {
                    fragment.binding.valueLayout
                            .setError(fragment.getString(R.string.activity_record_weight_error_empty_value));
                }
                return;
            }
            case 3: {
                final LanbeRoCartViewModel viewModel = (LanbeRoCartViewModel) owner;
                final Boolean value = (Boolean) view;
                // Checkout is enabled only when the observed flag is false and the cart has
                // products. For example, false with two products gives true, while true gives
                // false whatever the cart holds.
                viewModel.checkoutEnabled.postValue(!value.booleanValue() && viewModel.hasProducts());
                return;
            }
            case 4:
                StripeGooglePayActivity.j((StripeGooglePayActivity) owner, (GooglePayLauncherResult) view);
                return;
            default:
                ChallengeFragment.n((ChallengeFragment) owner, (String) view);
                return;
        }
    }
}
