package modules;

import android.content.Context;
import android.content.SharedPreferences;

/** Private preference files of the application context, by name (app.di.ComponentProvider kind 3). */
public final class ContextBackedStore {
    public final Context context;

    public ContextBackedStore(Context context) {
        this.context = context;
    }

    public SharedPreferences get(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
