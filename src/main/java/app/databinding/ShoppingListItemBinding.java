package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mikepenz.iconics.view.IconicsImageView;

import shoppinglist.ShoppingListItemAdapter;

/**
 * Base for the shopping list row binding, and the holder of the bound view holder.
 */
public abstract class ShoppingListItemBinding extends ViewDataBinding {

    public static final int EMPTY;

    public ShoppingListItemAdapter.ShoppingListItemViewHolder item;

    public final AppCompatCheckBox checkBox;

    public final AppCompatTextView quantityText;

    public final AppCompatTextView nameText;

    public final IconicsImageView iconImage;

    public final ConstraintLayout rootLayout;

    static {
        EMPTY = 0;
    }

    public ShoppingListItemBinding(
            Object _bindingComponent,
            View _root,
            AppCompatCheckBox checkBox,
            AppCompatTextView quantityText,
            AppCompatTextView nameText,
            IconicsImageView iconImage,
            ConstraintLayout rootLayout
    ) {
        // 0 means this binding observes no fields.
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
        this.quantityText = quantityText;
        this.nameText = nameText;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
    }

    /**
     * Implementations must store the holder and request a rebind.
     */
    public abstract void setItem(ShoppingListItemAdapter.ShoppingListItemViewHolder item);

}
