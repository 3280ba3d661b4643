package app.widgetcontent;

import android.content.Context;

/**
 * Where a patient dashboard card reads its subtitle from (app.callback.ActionRouter kind 7 builds the
 * application review card's subtitle through this context).
 */
public final class WidgetSubtitleSource {
    public final Context context;

    public WidgetSubtitleSource(Context context) {
        this.context = context;
    }
}
