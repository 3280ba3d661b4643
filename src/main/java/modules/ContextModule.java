package modules;

import android.content.Context;

/** The application context as the injection hands it on (app.callbacks4.SwitchProvider builds it). */
public final class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
