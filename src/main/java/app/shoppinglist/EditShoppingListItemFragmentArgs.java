/*
 * Holds the required shopping_list_item_id read from a navigation Bundle and exposes it as a long.
 * Equality, hashing and the text form depend only on that id.
 */
package app.shoppinglist;

import android.os.Bundle;

import java.util.HashMap;

public final class EditShoppingListItemFragmentArgs {
    public final HashMap arguments;

    public static EditShoppingListItemFragmentArgs fromBundle(Bundle bundle) {
        EditShoppingListItemFragmentArgs editShoppingListItemFragmentArgs = new EditShoppingListItemFragmentArgs();
        // The bundle's class loader is set to this class's loader before any read.
        bundle.setClassLoader(EditShoppingListItemFragmentArgs.class.getClassLoader());
        // Without the key, fromBundle throws IllegalArgumentException. With a non-long value under
        // it, Bundle.getLong returns its default 0 instead of throwing.
        if (bundle.containsKey("shopping_list_item_id")) {
            editShoppingListItemFragmentArgs.arguments.put("shopping_list_item_id", Long.valueOf(bundle.getLong("shopping_list_item_id")));
            return editShoppingListItemFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"shopping_list_item_id\" is missing and does not have an android:defaultValue");
    }

    public EditShoppingListItemFragmentArgs() {
        this.arguments = new HashMap<>();
    }

    /**
     * Needs the key in the map, which fromBundle guarantees; an instance from the bare constructor
     * has none.
     */
    public final long getShoppingListItemId() {
        return ((Long) this.arguments.get("shopping_list_item_id")).longValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EditShoppingListItemFragmentArgs.class != obj.getClass()) {
            return false;
        }
        EditShoppingListItemFragmentArgs editShoppingListItemFragmentArgs = (EditShoppingListItemFragmentArgs) obj;
        if (this.arguments.containsKey("shopping_list_item_id") != editShoppingListItemFragmentArgs.arguments.containsKey("shopping_list_item_id") || getShoppingListItemId() != editShoppingListItemFragmentArgs.getShoppingListItemId()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same folding as Long.hashCode, plus 31: item id 7 gives 38, and id 2^32 gives 32.
        return 31 + ((int) (getShoppingListItemId() ^ (getShoppingListItemId() >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EditShoppingListItemFragmentArgs{shoppingListItemId=");
        sb.append(getShoppingListItemId());
        sb.append("}");
        return sb.toString();
    }
}
