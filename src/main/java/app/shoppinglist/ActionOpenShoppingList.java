/*
 * Navigation directions for the action_open_shopping_list action, with its arguments held in a map
 * keyed by bundle key. The constructor stores the shopping list id and the required non-null name.
 * getArguments copies the entries into a new Bundle on each call and fills defaults for the two
 * optional keys. equals, hashCode and toString read the same map through the typed getters.
 */
package app.shoppinglist;

import android.os.Bundle;

import co.torravel.ikarian.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionOpenShoppingList implements NavDirections {
    /**
     * Values are boxed as Boolean, Long, String and Integer, and each getter casts to its type, so
     * another type under a key fails with ClassCastException.
     */
    public final HashMap arguments;

    /**
     * For new ActionOpenShoppingList(5, "Weekly") the bundle holds
     * ignore_shopping_list_fetch=true, shopping_list_id=5, shopping_list_name="Weekly" and
     * shopping_list_action_id=0.
     */
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // An absent flag is written as true, not false.
        if (this.arguments.containsKey("ignore_shopping_list_fetch")) {
            bundle.putBoolean("ignore_shopping_list_fetch", ((Boolean) this.arguments.get("ignore_shopping_list_fetch")).booleanValue());
        } else {
            bundle.putBoolean("ignore_shopping_list_fetch", true);
        }
        if (this.arguments.containsKey("shopping_list_id")) {
            bundle.putLong("shopping_list_id", ((Long) this.arguments.get("shopping_list_id")).longValue());
        }
        if (this.arguments.containsKey("shopping_list_name")) {
            bundle.putString("shopping_list_name", (String) this.arguments.get("shopping_list_name"));
        }
        // An absent action id is written as 0.
        if (this.arguments.containsKey("shopping_list_action_id")) {
            bundle.putInt("shopping_list_action_id", ((Integer) this.arguments.get("shopping_list_action_id")).intValue());
        } else {
            bundle.putInt("shopping_list_action_id", 0);
        }
        return bundle;
    }

    public ActionOpenShoppingList(long shoppingListId, String shoppingListName) {
        this.arguments = new HashMap<>();
        this.arguments.put("shopping_list_id", Long.valueOf(shoppingListId));
        // A null name throws IllegalArgumentException, so no instance exists without a name; the
        // id entry made just before is discarded with the half-built object.
        if (shoppingListName != null) {
            this.arguments.put("shopping_list_name", shoppingListName);
            return;
        }
        throw new IllegalArgumentException("Argument \"shopping_list_name\" is marked as non-null but was passed a null value.");
    }

    public final boolean getIgnoreShoppingListFetch() {
        return ((Boolean) this.arguments.get("ignore_shopping_list_fetch")).booleanValue();
    }

    public final long getShoppingListId() {
        return ((Long) this.arguments.get("shopping_list_id")).longValue();
    }

    public final String getShoppingListName() {
        return (String) this.arguments.get("shopping_list_name");
    }

    public final int getShoppingListActionId() {
        return ((Integer) this.arguments.get("shopping_list_action_id")).intValue();
    }

    @Override
    public final int getActionId() {
        // Resource id of the navigation action these directions stand for.
        return R.id.action_open_shopping_list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionOpenShoppingList.class != obj.getClass()) {
            return false;
        }
        ActionOpenShoppingList actionOpenShoppingList = (ActionOpenShoppingList) obj;
        // Each optional key must be present on both sides or on neither before its values are
        // compared.
        if (this.arguments.containsKey("ignore_shopping_list_fetch") != actionOpenShoppingList.arguments.containsKey("ignore_shopping_list_fetch") || (this.arguments.containsKey("ignore_shopping_list_fetch") && getIgnoreShoppingListFetch() != actionOpenShoppingList.getIgnoreShoppingListFetch()) || this.arguments.containsKey("shopping_list_id") != actionOpenShoppingList.arguments.containsKey("shopping_list_id") || getShoppingListId() != actionOpenShoppingList.getShoppingListId() || this.arguments.containsKey("shopping_list_name") != actionOpenShoppingList.arguments.containsKey("shopping_list_name")) {
            return false;
        }
        // The name is compared null-safely with equals.
        if (getShoppingListName() != null ? !getShoppingListName().equals(actionOpenShoppingList.getShoppingListName()) : actionOpenShoppingList.getShoppingListName() != null) {
            return false;
        }
        if (this.arguments.containsKey("shopping_list_action_id") != actionOpenShoppingList.arguments.containsKey("shopping_list_action_id") || (this.arguments.containsKey("shopping_list_action_id") && getShoppingListActionId() != actionOpenShoppingList.getShoppingListActionId())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier hash over the four values, with the long id folded to an int by XOR of
        // its halves (id 5 contributes 5), plus a constant term.
        return ((((((((31 + (getIgnoreShoppingListFetch() ? 1 : 0)) * 31) + ((int) (getShoppingListId() ^ (getShoppingListId() >>> 32)))) * 31) + (getShoppingListName() != null ? getShoppingListName().hashCode() : 0)) * 31) + getShoppingListActionId()) * 31) + 2131427415;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        // Produces text like ActionOpenShoppingList(actionId=N){ignoreShoppingListFetch=true,
        // shoppingListId=5, shoppingListName=Weekly, shoppingListActionId=0}.
        sb2.append("ActionOpenShoppingList(actionId=");
        sb2.append(R.id.action_open_shopping_list);
        sb2.append("){ignoreShoppingListFetch=");
        sb.append(sb2.toString());
        sb.append(getIgnoreShoppingListFetch());
        sb.append(", shoppingListId=");
        sb.append(getShoppingListId());
        sb.append(", shoppingListName=");
        sb.append(getShoppingListName());
        sb.append(", shoppingListActionId=");
        sb.append(getShoppingListActionId());
        sb.append("}");
        return sb.toString();
    }
}
