/*
 * Contract for a meal's type, time window and notification state; getNotifier takes a Context and
 * returns the linked CalreTraSettings.
 */
package app.model2;

import android.content.Context;

import co.torravel.nutrium.enums.MealType;

import org.joda.time.DateTime;

public interface MealConfig {
    DateTime getDateTime();

    MealType getMealType();

    boolean isNotificationEnabled();

    CalreTraSettings getNotifier(Context context);

    boolean isActive();

    Long getStartTimeMillis();

    Long getEndTimeMillis();
}
