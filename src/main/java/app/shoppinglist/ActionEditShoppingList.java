/*
 * Holds the single list id for the edit navigation action. The constructor autoboxes the id into
 * the map, getArguments copies it into a Bundle as a long, and the equality, hash and string
 * methods read it back through getShoppingListId.
 */
package app.shoppinglist;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import co.torravel.ikarian.R;

import java.util.HashMap;

public final class ActionEditShoppingList implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionEditShoppingList(long shoppingListId) {
    // The autoboxed value is a Long, which is what the getter's cast expects.
    arguments.put("shopping_list_id", shoppingListId);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("shopping_list_id")) {
      long shoppingListId = (long) arguments.get("shopping_list_id");
      // Written only when the key is present; the constructor always puts it, so a fresh instance
      // always yields a one-entry Bundle.
      __result.putLong("shopping_list_id", shoppingListId);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_edit_shopping_list;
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
    ActionEditShoppingList that = (ActionEditShoppingList) object;
    // Presence is compared before value, so an instance whose map lost the key never equals one
    // that still has it.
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
    // Folds the long id into an int by XORing its halves; for example, 1L<<32 hashes to 1 instead
    // of colliding with 0.
    result = 31 * result + (int)(getShoppingListId() ^ (getShoppingListId() >>> 32));
    result = 31 * result + 2131427398;
    return result;
  }

  @Override
  public String toString() {
    return "ActionEditShoppingList(actionId=" + getActionId() + "){"
        + "shoppingListId=" + getShoppingListId()
        + "}";
  }
}
