/*
 * Click listener whose kind selects how the stored target is cast and used: kind 0 runs it as a
 * Kotlin Function0, kind 1 dismisses it as an AlertDialog, and any other kind passes it with the
 * clicked view to InformationZoneView.c.
 */
package app.dashboard;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment;

import com.stripe.android.stripe3ds2.views.InformationZoneView;

import app.teldetec.listener.TeldeTecDialog;
import kotlin.jvm.functions.Function0;

public final class DialogDismissClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The target's runtime type must match the kind; a mismatch is not detected here but fails
     * with ClassCastException when the click happens.
     */
    public DialogDismissClickRouter(Object obj, int i10) {
        kind = i10;
        target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    Function0 onClickAction = (Function0) target;
                    // Reads the fragment's static field; the value is unused.
                    int classId = PatientDashboardWidgetsFragment.CLASS_ID;
                    onClickAction.invoke();
                    return;
                }
            case 1:
                {
                    AppCompatDialog dialog = (AlertDialog) target;
                    // Reads the dialog's static field; the value is unused.
                    int classId = TeldeTecDialog.CLASS_ID;
                    dialog.dismiss();
                    return;
                }
            default:
                InformationZoneView.c((InformationZoneView) target, view);
                return;
        }
    }
}
