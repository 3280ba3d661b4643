package modules;

import android.content.Context;
import android.content.res.Resources;

/** The context whose resources size images (app.dispatch2.ReactiveHandler kind 8 resizes bitmaps with them). */
public final class ResourcesHolder {
    public final Context context;

    public ResourcesHolder(Context context) {
        this.context = context;
    }

    public Resources getResources() {
        return context.getResources();
    }
}
