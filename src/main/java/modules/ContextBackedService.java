package modules;

import android.content.Context;

/** System services looked up through the application context (app.di.ComponentProvider kind 2). */
public final class ContextBackedService {
    public final Context context;

    public ContextBackedService(Context context) {
        this.context = context;
    }

    /** The system service of the given class, or null when the device has none. */
    public <T> T get(Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }
}
