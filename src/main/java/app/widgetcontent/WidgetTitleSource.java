package app.widgetcontent;

import android.content.Context;

/**
 * Where a patient dashboard card reads its title from (app.callback.ActionRouter kind 7 builds the
 * application review card's title through this context).
 */
public final class WidgetTitleSource {
    public final Context context;

    public WidgetTitleSource(Context context) {
        this.context = context;
    }
}
