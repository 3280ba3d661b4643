/*
 * Loads avatar images and their placeholders. load() gives the Uri to Glide as a centre-cropped
 * drawable that shows the given placeholder until the image arrives. placeholder() returns a
 * role-specific default avatar for the PROFILE tag, choosing the patient or professional image
 * from the session's user type. Any other tag, or a PROFILE tag with any other user type, falls
 * back to the base loader's placeholder.
 */
package app.avatardialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import auth.AccountSessionManager;

import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.UserType;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import imageloader.BaseImageLoader;

import utility.BitmapUtils;

public final class AvatarImageLoader extends BaseImageLoader {
  public final AccountSessionManager userSession;

  public AvatarImageLoader(final AccountSessionManager userSession) {
    this.userSession = userSession;
  }

  @Override
  public final void load(final ImageView imageView, final Uri uri, final Drawable placeholder) {
    // Glide.with binds the request to the view's context. Calling into() on the same view clears
    // any earlier request for it.
    final RequestManager requestManager = Glide.with(imageView.getContext());
    ((RequestBuilder) ((RequestBuilder) requestManager.asDrawable()
        .load(uri)
        .centerCrop())
        .placeholder(placeholder))
        .into(imageView);
  }

  @Override
  public final Drawable placeholder(final Context context, final String tag) {
    if ("PROFILE".equals(tag)) {
      // The user type is read on every call, so a role change in the session shows up on the next
      // placeholder request. The resource is also decoded again each time.
      final UserType userType = userSession.getUserType();
      if (userType == UserType.PATIENT) {
        final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.fb_avatar_patient);

        return BitmapUtils.createDrawable(context.getResources(), bitmap);
      } else if (userType == UserType.PROFESSIONAL) {
        final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.fb_avatar_professional);

        return BitmapUtils.createDrawable(context.getResources(), bitmap);
      }
    }

    return super.placeholder(context, tag);
  }
}
