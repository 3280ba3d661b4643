/*
 * Enum item for meal wrapper statuses that maps each status to a color resource.
 */
package app.ui.enumitems;

import android.content.Context;

import app.databinding.EnumItem;
import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.MealWrapperStatus;

public class MealWrapperStatusItem extends EnumItem {
    public MealWrapperStatus status;

    public MealWrapperStatusItem(Context context, Enum enumValue) {
        super(context, enumValue);
        this.status = (MealWrapperStatus) enumValue;
    }

    /**
     * Returns a resource id, not a resolved color: ordinal 0 gives green, 1 secondary, 2 red, and
     * any higher ordinal the gray fallback.
     */
    public int getColor() {
        int o = this.status.ordinal();
        if (o == 0) {
            return R.color.nutrium_green;
        }
        if (o == 1) {
            return R.color.secondary;
        }
        if (o != 2) {
            return R.color.gray_80;
        }
        return R.color.red_60;
    }
}
