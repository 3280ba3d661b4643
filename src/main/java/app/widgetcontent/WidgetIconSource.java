package app.widgetcontent;

import android.content.Context;

/**
 * Where a patient dashboard card reads its icon from (app.callback.ActionRouter kind 7 builds the
 * application review card's icon through this context).
 */
public final class WidgetIconSource {
    public final Context context;

    public WidgetIconSource(Context context) {
        this.context = context;
    }
}
