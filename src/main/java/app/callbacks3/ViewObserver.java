/*
 * A single LiveData Observer whose kind, set at construction, picks how to react to each emitted
 * value for its target. The reactions are: rebuilding the dashboard menu, loading fitness data for
 * the current date range, ending a pull-to-refresh and reloading preparations, stopping a save
 * button's progress, toggling a shimmer, or, for any other kind, passing a challenge action to its
 * activity. The target's type must match the chosen kind's cast.
 */
package app.callbacks3;

import androidx.lifecycle.Observer;

import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel;
import co.torravel.nutrium.enums.FitnessDataType;
import co.torravel.nutrium.fitness.view.viewmodel.FitnessDataViewModel;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.lanbero.view.LanbeRoAddressFragment;
import co.torravel.nutrium.shoppinglist.view.EditShoppingListFragment;

import com.stripe.android.stripe3ds2.transaction.ChallengeAction;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;

import java.time.LocalDateTime;

import java.util.List;
import java.util.Objects;

import androidx.core.util.Pair;

import preparation.PreparationFragment;
import app.callbacks3.WorkInfoPredicate;

public final class ViewObserver implements Observer {
    // Selects which of the observer bodies below runs.
    public final int kind;
    /**
     * Cast according to kind on every emission.
     */
    public final Object target;

    public ViewObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                PatientDashboardViewModel viewModel = (PatientDashboardViewModel) this.target;
                // Unboxing makes a null emission throw NullPointerException.
                boolean booleanValue = (Boolean) obj;
                // The menu is rebuilt only when both patient and subscription already hold values;
                // otherwise this emission is dropped. The subscription value is cast to Boolean.
                if (viewModel.patientLiveData.getValue() != null && viewModel.subscriptionLiveData.getValue() != null) {
                    Patient patient = viewModel.patientLiveData.getValue();
                    Object subscription = viewModel.subscriptionLiveData.getValue();
                    Objects.requireNonNull(subscription);
                    viewModel.setupMenuItems(patient, (Boolean) subscription, booleanValue);
                }
                return;
            }
            case 1: {
                FitnessDataViewModel viewModel = (FitnessDataViewModel) this.target;
                FitnessDataType type = (FitnessDataType) obj;
                Pair range = viewModel.dateRange.getValue();
                // Nothing loads until a date range exists, and a null type is skipped.
                if (range != null && type != null) {
                    viewModel.loadFitnessData(type, (LocalDateTime) range.first, (LocalDateTime) range.second);
                }
                return;
            }
            case 2: {
                PreparationFragment.RefreshListener listener = (PreparationFragment.RefreshListener) this.target;
                List list = (List) obj;
                // An empty list passes allMatch too; the spinner is stopped first, then the outer
                // fragment reloads using its context.
                if (list.stream().allMatch(WorkInfoPredicate.INSTANCE)) {
                    listener.this$0.swipeRefreshLayout.setRefreshing(false);
                    PreparationFragment fragment = listener.this$0;
                    fragment.loadPreparations(fragment.getContext());
                }
                return;
            }
            case 3: {
                LanbeRoAddressFragment fragment = (LanbeRoAddressFragment) this.target;
                // The emitted value is ignored; any emission ends the button's processing state.
                fragment.binding.saveButton.setIsProcessing(false);
                return;
            }
            case 4: {
                EditShoppingListFragment fragment = (EditShoppingListFragment) this.target;
                Boolean loading = (Boolean) obj;
                // A null value throws on unboxing; true shows the shimmer and false hides it.
                if (loading) {
                    fragment.binding.loadingView.showShimmer(true);
                } else {
                    fragment.binding.loadingView.hideShimmer();
                }
                return;
            }
            default:
                // Reached by every kind other than 0 to 4.
                ChallengeActivity.i((ChallengeActivity) this.target, (ChallengeAction) obj);
                return;
        }
    }
}
