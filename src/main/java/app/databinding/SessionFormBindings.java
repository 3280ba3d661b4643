/*
 * Holds the session form's check box; the constructor takes the form's root layout and two edit
 * texts as well but stores only the check box.
 */
package app.databinding;

import android.widget.CheckBox;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SessionFormBindings {
    public final CheckBox checkBox;

    public SessionFormBindings(
            ConstraintLayout rootLayout,
            CheckBox checkBox,
            EditText form,
            EditText header
    ) {
        this.checkBox = checkBox;
    }
}
