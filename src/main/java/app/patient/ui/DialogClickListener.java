/*
 * One click listener class for two dialogs, chosen by type. Type 0 maps the photo-source dialog's
 * item index to a request code passed to the fragment's listener. Any other type cancels the
 * JsResult held as target.
 */
package app.patient.ui;

import android.content.DialogInterface;
import android.webkit.JsResult;

import java.util.Objects;

public final class DialogClickListener implements DialogInterface.OnClickListener {
   public final Object target;
   public final int type;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.type) {
      case 0:
         PhotoSourceDialogFragment fragment = (PhotoSourceDialogFragment)this.target;
         Objects.requireNonNull(fragment);
         // Index 0 (take photo) sends 12350 and index 1 (choose photo) sends 12340. Any other
         // index does nothing.
         if(which != 0) {
            if(which == 1) {
               fragment.listener.onPhotoOptionSelected(12340);
            }
         } else {
            fragment.listener.onPhotoOptionSelected(12350);
         }
         return;
      default:
         // Stripe's onJsConfirm negative button: the page's confirm() gets false.
         ((JsResult)this.target).cancel();
      }
   }

   public DialogClickListener(Object target, int type) {
      this.type = type;
      this.target = target;
   }
}
