/*
 * Parses the required shopping_list_id from a navigation Bundle into a one-entry map; that id
 * alone drives equals, hashCode and toString.
 */
package app.shoppinglist;

import android.os.Bundle;

import java.util.HashMap;

public final class NewShoppingListItemFragmentArgs {
    public final HashMap arguments;

    public static NewShoppingListItemFragmentArgs fromBundle(Bundle bundle) {
        NewShoppingListItemFragmentArgs newShoppingListItemFragmentArgs = new NewShoppingListItemFragmentArgs();
        bundle.setClassLoader(NewShoppingListItemFragmentArgs.class.getClassLoader());
        // A missing key throws IllegalArgumentException. A present key of another type reads as 0
        // because Bundle.getLong falls back to its default.
        if (bundle.containsKey("shopping_list_id")) {
            newShoppingListItemFragmentArgs.arguments.put("shopping_list_id", Long.valueOf(bundle.getLong("shopping_list_id")));
            return newShoppingListItemFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"shopping_list_id\" is missing and does not have an android:defaultValue");
    }

    public NewShoppingListItemFragmentArgs() {
        this.arguments = new HashMap<>();
    }

    /**
     * Unboxes the stored Long, so the key must be present, as it is after fromBundle.
     */
    public final long getShoppingListId() {
        return ((Long) this.arguments.get("shopping_list_id")).longValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NewShoppingListItemFragmentArgs.class != obj.getClass()) {
            return false;
        }
        NewShoppingListItemFragmentArgs newShoppingListItemFragmentArgs = (NewShoppingListItemFragmentArgs) obj;
        // Two instances are equal when both hold the key and the ids match.
        if (this.arguments.containsKey("shopping_list_id") != newShoppingListItemFragmentArgs.arguments.containsKey("shopping_list_id") || getShoppingListId() != newShoppingListItemFragmentArgs.getShoppingListId()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A Long.hashCode-style fold plus 31: id 1 gives 32, and id 2^32 also gives 32.
        return 31 + ((int) (getShoppingListId() ^ (getShoppingListId() >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NewShoppingListItemFragmentArgs{shoppingListId=");
        sb.append(getShoppingListId());
        sb.append("}");
        return sb.toString();
    }
}
