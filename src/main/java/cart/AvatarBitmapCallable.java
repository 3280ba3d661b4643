/*
 * Runs one of two jobs, chosen by kind, when called. Kind 0 converts an EntityRecord to an address
 * request through OrderRepository. Any other kind builds a professional's avatar bitmap. It
 * decodes the stored avatar bytes and scales them. When there are no bytes, or they don't decode,
 * it turns the fb_avatar_professional drawable into a bitmap instead.
 */
package cart;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import co.torravel.ikarian.R;

import app.appointments.provider.GetProfessionalNotificationAvatarUseCase;
import app.model.EntityRecord;
import professional.Professional;

import java.util.concurrent.Callable;

public final class AvatarBitmapCallable implements Callable {
    public final Object extra;
    public final Object source;
    /**
     * Selects the job in call: 0 gives the address request and any other value gives the avatar.
     * Source and extra are cast to different types for each kind.
     */
    public final int kind;

    public AvatarBitmapCallable(Object source, Object extra, int kind) {
        this.kind = kind;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return ((OrderRepository) this.source).toAddressRequest((EntityRecord) this.extra);
            default:
                {
                    Professional professional = (Professional) this.source;
                    GetProfessionalNotificationAvatarUseCase provider = (GetProfessionalNotificationAvatarUseCase) this.extra;
                    // These throw if either argument is null, before any decoding starts.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(professional, "$professional");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(provider, "this$0");
                    byte[] avatarBytes = professional.avatarBytes;
                    Bitmap bitmap;
                    Bitmap decoded = null;
                    // Null or empty bytes skip decoding, so decoded stays null and the placeholder
                    // is used.
                    if (avatarBytes != null && avatarBytes.length != 0) {
                        decoded = BitmapFactory.decodeByteArray(avatarBytes, 0, avatarBytes.length);
                    }
                    if (decoded != null) {
                        // Decoded avatars are forced to 150x150 without keeping aspect ratio.
                        // Undecodable bytes make decodeByteArray return null, so they also
                        // take the placeholder path.
                        bitmap = Bitmap.createScaledBitmap(decoded, 150, 150, false);
                    } else {
                        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(provider.context, R.drawable.fb_avatar_professional);
                        // A BitmapDrawable already holds a bitmap, so it is returned as is without
                        // drawing.
                        if (drawable instanceof BitmapDrawable) {
                            bitmap = ((BitmapDrawable) drawable).getBitmap();
                        } else {
                            // Render the placeholder drawable at its intrinsic size
                            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                                    Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                            drawable.draw(canvas);
                        }
                    }
                    return bitmap;
                }
        }
    }
}
