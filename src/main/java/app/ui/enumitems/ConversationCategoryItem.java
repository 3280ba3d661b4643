/*
 * Enum item that keeps its value typed as ConversationCategory; an enum of another type throws
 * ClassCastException in the constructor.
 */
package app.ui.enumitems;

import android.content.Context;

import app.databinding.EnumItem;
import co.torravel.nutrium.enums.ConversationCategory;

public final class ConversationCategoryItem extends EnumItem {
    public ConversationCategory category;

    public ConversationCategoryItem(Context context, Enum enumValue) {
        super(context, enumValue);
        this.category = (ConversationCategory) enumValue;
    }
}
