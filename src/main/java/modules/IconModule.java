package modules;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import co.torravel.ikarian.R;

import io.reactivex.rxjava3.core.Single;

/** The icon of the professional review (TeldeTec) card of the patient dashboard. */
public final class IconModule {
    public final Context context;

    public IconModule(Context context) {
        this.context = context;
    }

    public Single<Drawable> loadIcon() {
        return Single.fromCallable(() -> AppCompatResources.getDrawable(context, R.drawable.ic_star_border));
    }
}
