/*
 * Shows a notification dialog page with a title built from the application name, the patient's
 * photo cropped to a circle, and a positive and a negative button. In onCreate it takes its parent
 * fragment as both the click listener and the dialog host, so it must sit inside a fragment that
 * implements both interfaces. onStart sets the host's loading state from photoShown and asks for a
 * wrapped height. onViewCreated binds the views and starts the Glide load into a
 * PatientPhotoTarget that holds this fragment and the avatar view.
 */
package app.avatardialog;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import base.BaseDialogFragment;
import co.torravel.ikarian.R;
import co.torravel.nutrium.patient.Patient;
import app.welcome.DialogHost;
import app.welcome.FragmentProvider;
import utility.BitmapUtils;
import app.patients.PatientAvatarItem;
import preferences.PreferencesStore;

import java.util.Objects;

public class AvatarNotificationFragment extends BaseDialogFragment implements FragmentProvider {

  public static final String TAG = AvatarNotificationFragment.class.getSimpleName();

  public PreferencesStore preferencesStore;
  public Listener listener;
  public DialogHost dialogHost;
  public ImageView avatarView;
  /** Set once the photo target has shown the patient's photo (or the default avatar). */
  public boolean photoShown;

  public interface Listener {

    void onPositiveClick();

    void onNegativeClick();
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Both casts use the same parent, so a parent lacking either interface throws
    // ClassCastException here; with no parent fragment both fields stay null.
    Fragment parentFragment = getParentFragment();
    listener = (Listener) parentFragment;
    dialogHost = (DialogHost) parentFragment;
  }

  @Override public final void onStart() {
    super.onStart();
    // Until the photo target has handled the image, the host shows loading; the target ends it.
    dialogHost.setLoading(!photoShown);
    dialogHost.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_avatar_notification, container, false);
  }

  @Override public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    TextView titleView = view.findViewById(R.id.dialog_notification_tv_title);
    avatarView = view.findViewById(R.id.card_iv_profile_photo);

    titleView.setText(
        getString(R.string.dialog_notification_text_title, getString(R.string.application_name).toUpperCase()));

    view.findViewById(R.id.dialog_notification_positive_button)
            .setOnClickListener(new ClickDispatcher(this,0));

    view.findViewById(R.id.dialog_notification_negative_button)
        .setOnClickListener(new DismissPhotoDialogListener(this));

    Patient patient = Patient.fromContext(view.getContext());
    // Throws NullPointerException when the context yields no patient, before any image request is
    // made.
    Objects.requireNonNull(patient);
    PatientAvatarItem item = new PatientAvatarItem(view.getContext(), patient);
    // Loads the patient photo, with the default patient avatar as fallback image.
    com.bumptech.glide.RequestBuilder glideRequest = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(getContext())
            .asBitmap()
            .load(item.patient.avatarUrl)
            .circleCrop())
        .placeholder(BitmapUtils.transform(getResources(),
            BitmapFactory.decodeResource(getResources(), R.drawable.fb_avatar_patient)));

    // Glide starts the request here and hands the bitmap, or the placeholder while loading, to the
    // target, which receives this fragment and the avatar view.
    glideRequest.into(new PatientPhotoTarget(this, avatarView));
  }

  @Override public final Fragment getFragment() {
    return this;
  }
}
