package summaries;

import android.content.Context;

/**
 * Builds the summary line of the meal notification time preference from the application's
 * strings.
 */
public final class MealNotificationSummary {
    public final Context appContext;

    public MealNotificationSummary(Context appContext) {
        this.appContext = appContext;
    }
}
