package app.patient.ui;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

import co.torravel.ikarian.R;

public class PhotoSourceDialogFragment extends androidx.fragment.app.l_2 {
   public PhotoSourceDialogFragment.PhotoSourceListener listener;
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
   }

   @Override
   public final Dialog m() {
      gi.b_2 builder = new gi.b_2(this.requireContext(), 0);
      builder.n(R.string.dialog_set_profile_photo);
      // The order of these options must stay in step with the index checks in DialogClickListener.
      String[] options = new String[]{this.getString(R.string.dialog_take_photo_option), this.getString(R.string.dialog_choose_photo_option)};
      DialogClickListener clickListener = new DialogClickListener(this, 0);
      AlertController.b_2 params = builder.a;
      params.n = options;
      params.p = clickListener;
      return builder.a();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // The hosting context must implement PhotoSourceListener, or this cast throws
      // ClassCastException on attach.
      this.listener = (PhotoSourceDialogFragment.PhotoSourceListener)context;
   }

   @Override
   public final void onDetach() {
      super.onDetach();
      // Cleared on detach so the fragment keeps no reference to its former host.
      this.listener = null;
   }

   public interface PhotoSourceListener {
      void onPhotoOptionSelected(int requestCode);
   }
}
