/*
 * A dialog click listener whose onClick does nothing, shared through INSTANCE for buttons that
 * need only the dialog's own dismissal.
 */
package app.preferences;

import android.content.DialogInterface;

public final class DoNothingClickListener implements DialogInterface.OnClickListener {

    public static final DoNothingClickListener INSTANCE = new DoNothingClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {}
}
