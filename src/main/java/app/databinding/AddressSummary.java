package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * The chosen delivery address on the checkout screen: the formatted text is shown in the
 * address part of the layout (as its text, or as what it reads out), and the address line itself
 * is kept on the view for the next step.
 */
public final class AddressSummary {
    public final View view;

    public AddressSummary(View view) {
        this.view = view;
    }

    public final void setFormattedAddress(String formattedAddress) {
        if (view instanceof TextView) {
            ((TextView) view).setText(formattedAddress);
        } else {
            view.setContentDescription(formattedAddress);
        }
    }

    public final void setAddressValue(String address) {
        view.setTag(address);
    }
}
