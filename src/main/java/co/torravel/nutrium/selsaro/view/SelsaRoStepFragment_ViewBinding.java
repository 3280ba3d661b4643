/*
 * ButterKnife-style binding for SelsaRoStepFragment. The constructor looks up the reject button,
 * the terms text view and the accept button in the inflated view, stores the first two on the
 * fragment and keeps references to both buttons so their click listeners can be removed later.
 * Click listeners debounce rapid repeat taps and forward them to onRejectTerms and onAcceptTerms.
 * unbind clears the fragment fields and the listeners and may run only once; a second call throws
 * IllegalStateException.
 */
package co.torravel.nutrium.selsaro.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.torravel.ikarian.R;

public class SelsaRoStepFragment_ViewBinding implements Unbinder {

    public SelsaRoStepFragment target;

    public View view2131428209;

    public View view2131428208;


    public SelsaRoStepFragment_ViewBinding(final SelsaRoStepFragment target,
                                                  View source) {
        this.target = target;

        // Throws with the given description when the reject button is missing from the layout, so
        // a layout change fails at bind time rather than on first click.
        View view = Utils.findRequiredView(source, R.id.fragment_patient_consent_step_b_reject,
                "field 'mRejectButton' and method 'onRejectTerms'");
        target.mRejectButton =
                Utils.castView(view, R.id.fragment_patient_consent_step_b_reject,
                        "field 'mRejectButton'", Button.class);
        // Kept so that unbind can detach the listener from this exact view.
        view2131428209 = view;
        // Debouncing drops clicks that arrive in quick succession, so one tap cannot accept or
        // reject twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRejectTerms();
            }
        });
        target.mTermsView =
                Utils.findRequiredViewAsType(source, R.id.fragment_patient_consent_step_tv_terms,
                        "field 'mTermsView'", TextView.class);
        view2131428208 =
                Utils.findRequiredView(source, R.id.fragment_patient_consent_step_b_accept,
                        "method 'onAcceptTerms'");
        view2131428208.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAcceptTerms();
            }
        });
    }

    @Override
    public void unbind() {
        SelsaRoStepFragment target = this.target;
        // A null target means unbind already ran, so repeated calls fail loudly instead of
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRejectButton = null;
        target.mTermsView = null;

        // Listeners are removed so that the views stop holding a reference to the fragment after
        // unbind.
        view2131428209.setOnClickListener(null);
        view2131428209 = null;
        view2131428208.setOnClickListener(null);
        view2131428208 = null;
    }
}
