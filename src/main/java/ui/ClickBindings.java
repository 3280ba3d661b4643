package ui;

import android.view.View;

/**
 * Click handlers that layouts bind to views.
 */
public final class ClickBindings {
    private ClickBindings() {
    }

    /** Opens the patient's profile from the clicked view (auth.DashboardFunctions). */
    public interface ClickListener {
        void openProfile(View view);
    }
}
