/*
 * ButterKnife-style binding for SelsaRoTermsDialogFragment. The constructor finds the terms text
 * view and the back button, throwing if either is missing. It assigns the text view to the
 * fragment and routes debounced back-button clicks to dismiss(). unbind may run only once: it
 * clears the text view field and removes the button's listener.
 */
package co.torravel.nutrium.selsaro.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.torravel.ikarian.R;

public class SelsaRoTermsDialogFragment_ViewBinding implements Unbinder {

    public SelsaRoTermsDialogFragment target;

    public View view2131427999;


    public SelsaRoTermsDialogFragment_ViewBinding(final SelsaRoTermsDialogFragment target,
                                                         View source) {
        this.target = target;

        target.mTermsView =
                Utils.findRequiredViewAsType(source, R.id.dialog_patient_consent_terms_tv_terms,
                        "field 'mTermsView'", TextView.class);
        // The back button is kept only so that unbind can remove its listener.
        view2131427999 =
                Utils.findRequiredView(source, R.id.dialog_patient_consent_terms_b_back, "method 'dismiss'");
        view2131427999.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dismiss();
            }
        });
    }

    @Override
    public void unbind() {
        SelsaRoTermsDialogFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTermsView = null;

        // Removing the listener stops the button from keeping the dismissed dialog fragment
        // reachable.
        view2131427999.setOnClickListener(null);
        view2131427999 = null;
    }
}
