package modules;

import android.content.Context;

/** The application context as a store of app-private files and preferences (modules.ServiceProvider kind 0). */
public final class ContextStore {
    public final Context context;

    public ContextStore(Context context) {
        this.context = context;
    }
}
