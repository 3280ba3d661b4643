/*
 * On a click, stores the current time under the dismiss key and then reports a negative click to
 * the dialog's listener.
 */
package app.avatardialog;

import android.view.View;

import preferences.PreferencesStore;

public class DismissPhotoDialogListener implements View.OnClickListener {
    public final AvatarNotificationFragment dialog;

    public DismissPhotoDialogListener(AvatarNotificationFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        final PreferencesStore.Editor editor = dialog.preferencesStore.edit();
        // Milliseconds since the epoch, as given by System.currentTimeMillis.
        editor.putLong("dismiss_upload_patient_photo_dialog_timestamp", System.currentTimeMillis());
        editor.commit();
        dialog.listener.onNegativeClick();
    }

}
