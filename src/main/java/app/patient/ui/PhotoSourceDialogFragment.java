/*
 * Shows a titled two-item dialog and reports the chosen item to the hosting context through
 * PhotoSourceListener. onAttach takes the host as the listener and onDetach clears it, so a choice
 * is delivered only while the fragment is attached.
 */
package app.patient.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import co.torravel.ikarian.R;

public class PhotoSourceDialogFragment extends DialogFragment {
   public PhotoSourceDialogFragment.PhotoSourceListener listener;
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
   }

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.requireContext(), 0);
      builder.setTitle(R.string.dialog_set_profile_photo);
      // The order matters: DialogClickListener maps index 0 and index 1 to different request
      // codes.
      String[] options = new String[]{this.getString(R.string.dialog_take_photo_option), this.getString(R.string.dialog_choose_photo_option)};
      DialogClickListener clickListener = new DialogClickListener(this, 0);
      builder.setItems(options, clickListener);
      return builder.create();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // A host that does not implement PhotoSourceListener throws ClassCastException here.
      this.listener = (PhotoSourceDialogFragment.PhotoSourceListener)context;
   }

   @Override
   public final void onDetach() {
      super.onDetach();
      this.listener = null;
   }

   public interface PhotoSourceListener {
      void onPhotoOptionSelected(int requestCode);
   }
}
