/*
 * Enum item for liquid container types that reports its typed value through getEnum and picks a
 * localized label by ordinal.
 */
package app.ui.enumitems;

import android.content.Context;

import app.databinding.EnumItem;
import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.LiquidContainerType;

public final class LiquidContainerItem extends EnumItem {
    public LiquidContainerType containerType;

    /**
     * Returns the field set in the constructor, typed as LiquidContainerType.
     */
    @Override
    public Enum getEnum() {
        return this.containerType;
    }

    public LiquidContainerItem(Context context, Enum enumValue) {
        super(context, enumValue);
        this.containerType = (LiquidContainerType) enumValue;
    }

    @Override
    public String getLabel() {
        // Ordinal 1 gives the glass string, and ordinals 2 and 3 share the bottle string. Every
        // other ordinal, 0 included, gets an empty label.
        int o = this.containerType.ordinal();
        if (o == 1) {
            return ((Context) this.context).getString(R.string.enum_liquid_container_type_one_glass);
        }
        if (o == 2 || o == 3) {
            return ((Context) this.context).getString(R.string.enum_liquid_container_type_one_bottle);
        }
        return "";
    }

    @Override
    public boolean equals(Object obj) {
        // Returns false when obj is not a LiquidContainerItem, and
        // when obj is null.
        return this == obj || (obj instanceof LiquidContainerItem
                && getValue().equals(((LiquidContainerItem) obj).getValue()));
    }
}
