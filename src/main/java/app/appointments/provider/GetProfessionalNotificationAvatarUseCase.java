package app.appointments.provider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import professional.Professional;

/**
 * The large icon of the notifications the professional sends: the professional's stored avatar,
 * or, when none is stored, a plain round icon in the app color, so a notification is never left
 * without one.
 */
public final class GetProfessionalNotificationAvatarUseCase {
    public static final int AVATAR_SIZE = 128;

    public final Context context;

    public GetProfessionalNotificationAvatarUseCase(Context context) {
        this.context = context;
    }

    public Maybe<Bitmap> execute() {
        return Maybe.fromCallable(this::loadAvatar).subscribeOn(Schedulers.io());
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
            // no professional stored yet: the fallback is used
        }
        if (professional != null && professional.avatarBytes != null && professional.avatarBytes.length > 0) {
            Bitmap avatar = BitmapFactory.decodeByteArray(professional.avatarBytes, 0, professional.avatarBytes.length);
            if (avatar != null) {
                return avatar;
            }
        }
        Bitmap fallback = Bitmap.createBitmap(AVATAR_SIZE, AVATAR_SIZE, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(context.getResources().getColor(co.torravel.ikarian.R.color.notification_icon_color, context.getTheme()));
        new Canvas(fallback).drawCircle(AVATAR_SIZE / 2f, AVATAR_SIZE / 2f, AVATAR_SIZE / 2f, paint);
        return fallback;
    }
}
