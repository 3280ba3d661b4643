/*
 * Contract for settings that name meals, carry a default status and point back to a MealConfig.
 */
package app.model2;

import app.ui.enumitems.MealWrapperStatusItem;

public interface CalreTraSettings {
    String getMealName(Integer meal);

    String getTitle();

    boolean isEnabled();

    MealWrapperStatusItem getDefaultSettings();

    MealConfig getMealConfig();

    boolean isTimeShiftAllowed();
}
