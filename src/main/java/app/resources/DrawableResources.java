package app.resources;

import android.content.Context;

/**
 * The context that drawables are read from (ResourceProviders.resolve).
 */
public final class DrawableResources {
    public final Context context;

    public DrawableResources(Context context) {
        this.context = context;
    }
}
