/*
 * Builds the arguments for opening one shopping list from the lists screen. The constructor stores
 * the required id and a non-null name. getArguments also writes the action id and fetch flag,
 * using 0 and false when they are absent from the map, in the same keys that
 * ShoppingListFragmentArgs.fromBundle reads. The getters for those two keys unbox whatever the map
 * holds, so both keys must be put into the map before those getters or the equality, hash and
 * string methods are used.
 */
package app.shoppinglist;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import co.torravel.ikarian.R;

import java.util.HashMap;

public final class ActionShoppingListsToShoppingList implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionShoppingListsToShoppingList(long shoppingListId, String shoppingListName) {
    // The id is stored first, but a null name throws, so no partly filled instance is returned.
    arguments.put("shopping_list_id", shoppingListId);
    if (shoppingListName == null) {
      throw new IllegalArgumentException("Argument \"shopping_list_name\" is marked as non-null but was passed a null value.");
    }
    arguments.put("shopping_list_name", shoppingListName);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The id and name are written only when present, though the constructor always puts both.
    if (arguments.containsKey("shopping_list_id")) {
      long shoppingListId = (long) arguments.get("shopping_list_id");
      __result.putLong("shopping_list_id", shoppingListId);
    }
    if (arguments.containsKey("shopping_list_name")) {
      String shoppingListName = (String) arguments.get("shopping_list_name");
      __result.putString("shopping_list_name", shoppingListName);
    }
    if (arguments.containsKey("shopping_list_action_id")) {
      int shoppingListActionId = (int) arguments.get("shopping_list_action_id");
      __result.putInt("shopping_list_action_id", shoppingListActionId);
    } else {
      // Default 0, which matches the default that ShoppingListFragmentArgs.fromBundle applies when
      // the key is missing; 1 is used by the duplicate action instead.
      __result.putInt("shopping_list_action_id", 0);
    }
    if (arguments.containsKey("ignore_shopping_list_fetch")) {
      boolean ignoreShoppingListFetch = (boolean) arguments.get("ignore_shopping_list_fetch");
      __result.putBoolean("ignore_shopping_list_fetch", ignoreShoppingListFetch);
    } else {
      // Written as false when absent, so the receiver always finds an explicit flag.
      __result.putBoolean("ignore_shopping_list_fetch", false);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_open_shopping_list;
  }

  public long getShoppingListId() {
    return (long) arguments.get("shopping_list_id");
  }

  public String getShoppingListName() {
    return (String) arguments.get("shopping_list_name");
  }

  public int getShoppingListActionId() {
    // Returns the stored Integer unboxed, with no default applied.
    return (int) arguments.get("shopping_list_action_id");
  }

  public boolean getIgnoreShoppingListFetch() {
    // Returns the stored Boolean unboxed, with no default applied.
    return (boolean) arguments.get("ignore_shopping_list_fetch");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionShoppingListsToShoppingList that = (ActionShoppingListsToShoppingList) object;
    if (arguments.containsKey("shopping_list_id") != that.arguments.containsKey("shopping_list_id")) {
      return false;
    }
    if (getShoppingListId() != that.getShoppingListId()) {
      return false;
    }
    if (arguments.containsKey("shopping_list_name") != that.arguments.containsKey("shopping_list_name")) {
      return false;
    }
    // Null-safe name comparison: both null counts as equal.
    if (getShoppingListName() != null ? !getShoppingListName().equals(that.getShoppingListName()) : that.getShoppingListName() != null) {
      return false;
    }
    if (arguments.containsKey("shopping_list_action_id") != that.arguments.containsKey("shopping_list_action_id")) {
      return false;
    }
    if (getShoppingListActionId() != that.getShoppingListActionId()) {
      return false;
    }
    if (arguments.containsKey("ignore_shopping_list_fetch") != that.arguments.containsKey("ignore_shopping_list_fetch")) {
      return false;
    }
    if (getIgnoreShoppingListFetch() != that.getIgnoreShoppingListFetch()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Hashes the id, name, action id and flag in order, each step multiplying by 31, then adds
    // this class's fixed constant.
    result = 31 * result + (int)(getShoppingListId() ^ (getShoppingListId() >>> 32));
    result = 31 * result + (getShoppingListName() != null ? getShoppingListName().hashCode() : 0);
    result = 31 * result + getShoppingListActionId();
    result = 31 * result + (getIgnoreShoppingListFetch() ? 1 : 0);
    result = 31 * result + 2131427415;
    return result;
  }

  @Override
  public String toString() {
    // The printed name is that of the action id, not of the class.
    return "ActionOpenShoppingList(actionId=" + getActionId() + "){"
        + "shoppingListId=" + getShoppingListId()
        + ", shoppingListName=" + getShoppingListName()
        + ", shoppingListActionId=" + getShoppingListActionId()
        + ", ignoreShoppingListFetch=" + getIgnoreShoppingListFetch()
        + "}";
  }
}
