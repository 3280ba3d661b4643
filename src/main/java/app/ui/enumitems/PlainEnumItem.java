/*
 * Enum item with no type-specific behavior; it only forwards both arguments to EnumItem.
 */
package app.ui.enumitems;

import android.content.Context;

import app.databinding.EnumItem;

public final class PlainEnumItem extends EnumItem {
    public PlainEnumItem(Context context, Enum enumValue) {
        super(context, enumValue);
    }
}
