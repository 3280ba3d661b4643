/*
 * Reads the required long shopping_list_id from a navigation Bundle into a map and exposes it
 * through getShoppingListId; equals, hashCode and toString use only that id.
 */
package app.shoppinglist;

import android.os.Bundle;

import java.util.HashMap;

public final class EditShoppingListFragmentArgs {
    public final HashMap arguments;

    public static EditShoppingListFragmentArgs fromBundle(Bundle bundle) {
        EditShoppingListFragmentArgs editShoppingListFragmentArgs = new EditShoppingListFragmentArgs();
        // Set before the bundle is read, so any unparceling uses this class's loader.
        bundle.setClassLoader(EditShoppingListFragmentArgs.class.getClassLoader());
        // A missing key throws IllegalArgumentException. A key holding a non-long value reads as
        // 0, since Bundle.getLong returns its default on a type mismatch.
        if (bundle.containsKey("shopping_list_id")) {
            editShoppingListFragmentArgs.arguments.put("shopping_list_id", Long.valueOf(bundle.getLong("shopping_list_id")));
            return editShoppingListFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"shopping_list_id\" is missing and does not have an android:defaultValue");
    }

    public EditShoppingListFragmentArgs() {
        this.arguments = new HashMap<>();
    }

    public final long getShoppingListId() {
        return ((Long) this.arguments.get("shopping_list_id")).longValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EditShoppingListFragmentArgs.class != obj.getClass()) {
            return false;
        }
        EditShoppingListFragmentArgs editShoppingListFragmentArgs = (EditShoppingListFragmentArgs) obj;
        // Both must hold the key before ids are compared; two instances read from bundles with id
        // 3 are equal.
        if (this.arguments.containsKey("shopping_list_id") != editShoppingListFragmentArgs.arguments.containsKey("shopping_list_id") || getShoppingListId() != editShoppingListFragmentArgs.getShoppingListId()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit id into an int as Long.hashCode does, then adds 31: id 5 gives 36, and
        // id 2^32 gives 32.
        return 31 + ((int) (getShoppingListId() ^ (getShoppingListId() >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EditShoppingListFragmentArgs{shoppingListId=");
        sb.append(getShoppingListId());
        sb.append("}");
        return sb.toString();
    }
}
