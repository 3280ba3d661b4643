package app.appointments.provider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import professional.Professional;

/**
 * The large icon of the notifications the professional sends: the professional's stored avatar
 * (150x150), or, when none is stored, the professional placeholder avatar, so a notification is
 * never left without one.
 */
public final class GetProfessionalNotificationAvatarUseCase {
    public static final int AVATAR_SIZE = 150;

    public final Context context;

    public GetProfessionalNotificationAvatarUseCase(Context context) {
        this.context = context;
    }

    public Maybe<Bitmap> execute() {
        return Maybe.fromCallable(this::loadAvatar).subscribeOn(Schedulers.io());
    }

    /** Same as execute(), under the name the like workers' Java lambdas use. */
    public Maybe<Bitmap> fetch() {
        return execute();
    }

    /**
     * Same as execute(); lets Kotlin callers write getProfessionalNotificationAvatarUseCase().
     */
    public Maybe<Bitmap> invoke() {
        return execute();
    }

    Bitmap loadAvatar() {
        Professional professional = null;
        try {
            professional = Professional.getProfessional(context);
        } catch (RuntimeException noProfessional) {
            // no professional stored yet: the placeholder is used
        }
        byte[] avatarBytes = professional != null ? professional.avatarBytes : null;
        if (avatarBytes != null && avatarBytes.length != 0) {
            Bitmap avatar = BitmapFactory.decodeByteArray(avatarBytes, 0, avatarBytes.length);
            if (avatar != null) {
                // Decoded avatars are forced to AVATAR_SIZE x AVATAR_SIZE.
                return Bitmap.createScaledBitmap(avatar, AVATAR_SIZE, AVATAR_SIZE, false);
            }
        }
        Drawable drawable = ContextCompat.getDrawable(context, co.torravel.ikarian.R.drawable.fb_avatar_professional);
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // The placeholder is drawn at its own size, or AVATAR_SIZE when it has none.
        int width = drawable != null && drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : AVATAR_SIZE;
        int height = drawable != null && drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : AVATAR_SIZE;
        Bitmap placeholder = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(placeholder);
        if (drawable != null) {
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } else {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(ContextCompat.getColor(context, co.torravel.ikarian.R.color.notification_icon_color));
            canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, paint);
        }
        return placeholder;
    }
}
