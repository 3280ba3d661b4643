/*
 * Holds the list id for the navigation action that adds a new item to a list. The constructor
 * boxes the id into the map, and getArguments copies it into a Bundle as a long. The equality,
 * hash and string methods read the id back through getShoppingListId.
 */
package app.shoppinglist;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import co.torravel.ikarian.R;

import java.util.HashMap;

public final class ActionNewShoppingListItem implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionNewShoppingListItem(long shoppingListId) {
    // The key here is the list id, not an item id, so the destination learns which list the new
    // item belongs to.
    arguments.put("shopping_list_id", shoppingListId);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("shopping_list_id")) {
      long shoppingListId = (long) arguments.get("shopping_list_id");
      // putLong keeps the full 64-bit id, and the key string must match what the destination
      // reads.
      __result.putLong("shopping_list_id", shoppingListId);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_new_shopping_list_item;
  }

  public long getShoppingListId() {
    return (long) arguments.get("shopping_list_id");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionNewShoppingListItem that = (ActionNewShoppingListItem) object;
    // Key presence is compared first, then the unboxed values.
    if (arguments.containsKey("shopping_list_id") != that.arguments.containsKey("shopping_list_id")) {
      return false;
    }
    if (getShoppingListId() != that.getShoppingListId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // XOR of the high and low halves narrows the id to an int; for example, id 3 gives 3.
    result = 31 * result + (int)(getShoppingListId() ^ (getShoppingListId() >>> 32));
    result = 31 * result + 2131427414;
    return result;
  }

  @Override
  public String toString() {
    return "ActionNewShoppingListItem(actionId=" + getActionId() + "){"
        + "shoppingListId=" + getShoppingListId()
        + "}";
  }
}
