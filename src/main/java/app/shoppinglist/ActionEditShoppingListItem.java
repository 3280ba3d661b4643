/*
 * Holds the single item id for the navigation action that edits a shopping list item. The
 * constructor boxes the id into the map under its key, and getArguments copies it into a Bundle as
 * a long. The equality, hash and string methods all read it back through getShoppingListItemId.
 */
package app.shoppinglist;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import co.torravel.ikarian.R;

import java.util.HashMap;

public final class ActionEditShoppingListItem implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionEditShoppingListItem(long shoppingListItemId) {
    // Stored as a Long, which is the type the getter and getArguments unbox.
    arguments.put("shopping_list_item_id", shoppingListItemId);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("shopping_list_item_id")) {
      long shoppingListItemId = (long) arguments.get("shopping_list_item_id");
      // putLong keeps the full 64-bit id, and the receiving side must read it with a long getter
      // under the same key.
      __result.putLong("shopping_list_item_id", shoppingListItemId);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_edit_shopping_list_item;
  }

  public long getShoppingListItemId() {
    return (long) arguments.get("shopping_list_item_id");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionEditShoppingListItem that = (ActionEditShoppingListItem) object;
    // Compares key presence before value, so maps that differ only in whether the key exists are
    // unequal.
    if (arguments.containsKey("shopping_list_item_id") != that.arguments.containsKey("shopping_list_item_id")) {
      return false;
    }
    if (getShoppingListItemId() != that.getShoppingListItemId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines both 32-bit halves of the id; for example, id 7 gives 7, and 1L<<32 gives 1.
    result = 31 * result + (int)(getShoppingListItemId() ^ (getShoppingListItemId() >>> 32));
    result = 31 * result + 2131427399;
    return result;
  }

  @Override
  public String toString() {
    return "ActionEditShoppingListItem(actionId=" + getActionId() + "){"
        + "shoppingListItemId=" + getShoppingListItemId()
        + "}";
  }
}
