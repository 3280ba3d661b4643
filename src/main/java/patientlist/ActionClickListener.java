package patientlist;

import android.view.View;

import app.orders.ui.CartScreenState;
import app.avatardialog.PatientsFragment;

/**
 * Handles clicks on action views.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Runs a patient search with the current query, through the fragment that is the
                // adapter's listener.
                PatientAdapter.SearchMoreViewHolder holder = (PatientAdapter.SearchMoreViewHolder)target;
                ((PatientsFragment) holder.getAdapter().listener).loadPatients(((PatientAdapter.SearchMoreViewHolder)target).getAdapter().searchView.getQuery().toString());
                break;
            default:
                // Any non-zero kind requires a CartScreenState target.
                CartScreenState cartScreenStateRef = (CartScreenState)target;
                cartScreenStateRef.viewModel.checkout();
                break;
        }
    }
    /**
     * Constructor.
     * @param target The view target.
     * @param kind 0 for patient search, any other value for the cart action.
     */
    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
