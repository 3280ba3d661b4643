package app.resources;

import android.content.Context;

/**
 * The context that strings are read from (ResourceProviders.resolve).
 */
public final class StringResources {
    public final Context context;

    public StringResources(Context context) {
        this.context = context;
    }
}
