package app.ui.enumitems;

import android.content.Context;

import app.databinding.EnumItem;
import co.torravel.nutrium.enums.BelteDorWrapperStatus;

/**
 * Enum item for a BelteDorWrapperStatus; the constructor throws ClassCastException for any
 * other enum.
 */
public class BelteDorStatusItem extends EnumItem {
    public final BelteDorWrapperStatus status;

    public BelteDorStatusItem(Context context, Enum enumValue) {
        super(context, enumValue);
        this.status = (BelteDorWrapperStatus) enumValue;
    }
}
