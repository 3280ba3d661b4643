/*
 * Meal type enum item with a label that can carry a count.
 */
package app.ui.enumitems;

import android.content.Context;

import app.databinding.EnumItem;
import co.torravel.nutrium.enums.MealType;

import utility.CountFormatter;

public final class MealTypeItem extends EnumItem {
    public MealType mealType;

    public MealTypeItem(Context context, Enum enumValue) {
        super(context, enumValue);
        this.mealType = (MealType) enumValue;
    }

    public String formatLabel(int i) {
        // A count of 1 or less, including 0 and negatives, yields the bare label. A count of 3
        // yields CountFormatter's text for 3, a space, then the label lower-cased.
        if (i <= 1) {
            return getLabel();
        }
        return CountFormatter.format((Context) this.context, i, this.mealType.getGender()) + " " + getLabel().toLowerCase();
    }
}
