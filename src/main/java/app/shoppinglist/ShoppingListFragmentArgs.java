/*
 * Rebuilds the shopping-list screen's arguments from the Bundle written by a navigation action.
 * fromBundle copies each key into the map: the list id and name are required and throw if missing,
 * while the action id and fetch flag default to 0 and false. An instance returned by fromBundle
 * therefore has all four keys, and the getters unbox them directly.
 */
package app.shoppinglist;

import android.os.Bundle;

import java.util.HashMap;

public final class ShoppingListFragmentArgs {
  /**
   * Filled only by fromBundle; an instance made with the implicit constructor starts with an empty
   * map.
   */
  public final HashMap arguments = new HashMap();

  public static ShoppingListFragmentArgs fromBundle(Bundle bundle) {
    ShoppingListFragmentArgs __result = new ShoppingListFragmentArgs();
    // Sets the class loader on the Bundle before any key is read, so its values are unparcelled
    // with this app's loader.
    bundle.setClassLoader(ShoppingListFragmentArgs.class.getClassLoader());
    // Checks containsKey rather than trusting getLong, which returns 0 for a missing key, so a
    // missing id becomes an error instead of silently becoming 0.
    if (bundle.containsKey("shopping_list_id")) {
      long shoppingListId = bundle.getLong("shopping_list_id");
      __result.arguments.put("shopping_list_id", shoppingListId);
    } else {
      throw new IllegalArgumentException("Required argument \"shopping_list_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("shopping_list_name")) {
      String shoppingListName = bundle.getString("shopping_list_name");
      // getString returns null when the key maps to null or to a non-String value, so either case
      // fails here even though the key exists.
      if (shoppingListName == null) {
        throw new IllegalArgumentException("Argument \"shopping_list_name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("shopping_list_name", shoppingListName);
    } else {
      throw new IllegalArgumentException("Required argument \"shopping_list_name\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("shopping_list_action_id")) {
      int shoppingListActionId = bundle.getInt("shopping_list_action_id");
      __result.arguments.put("shopping_list_action_id", shoppingListActionId);
    } else {
      // Falls back to 0, the same value the open action writes when the map lacks this key.
      __result.arguments.put("shopping_list_action_id", 0);
    }
    if (bundle.containsKey("ignore_shopping_list_fetch")) {
      boolean ignoreShoppingListFetch = bundle.getBoolean("ignore_shopping_list_fetch");
      __result.arguments.put("ignore_shopping_list_fetch", ignoreShoppingListFetch);
    } else {
      // Falls back to false, matching the default that both actions write for this key.
      __result.arguments.put("ignore_shopping_list_fetch", false);
    }
    return __result;
  }

  public long getShoppingListId() {
    return (long) arguments.get("shopping_list_id");
  }

  public String getShoppingListName() {
    return (String) arguments.get("shopping_list_name");
  }

  public int getShoppingListActionId() {
    return (int) arguments.get("shopping_list_action_id");
  }

  public boolean getIgnoreShoppingListFetch() {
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
    ShoppingListFragmentArgs that = (ShoppingListFragmentArgs) object;
    // Presence is compared before each value, though instances from fromBundle always have all
    // four keys.
    if (arguments.containsKey("shopping_list_id") != that.arguments.containsKey("shopping_list_id")) {
      return false;
    }
    if (getShoppingListId() != that.getShoppingListId()) {
      return false;
    }
    if (arguments.containsKey("shopping_list_name") != that.arguments.containsKey("shopping_list_name")) {
      return false;
    }
    // Null-safe name comparison: two null names count as equal.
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
    // Same field order and multiplier as the open action's hash, but with no class constant added
    // at the end.
    result = 31 * result + (int)(getShoppingListId() ^ (getShoppingListId() >>> 32));
    result = 31 * result + (getShoppingListName() != null ? getShoppingListName().hashCode() : 0);
    result = 31 * result + getShoppingListActionId();
    result = 31 * result + (getIgnoreShoppingListFetch() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ShoppingListFragmentArgs{"
        + "shoppingListId=" + getShoppingListId()
        + ", shoppingListName=" + getShoppingListName()
        + ", shoppingListActionId=" + getShoppingListActionId()
        + ", ignoreShoppingListFetch=" + getIgnoreShoppingListFetch()
        + "}";
  }
}
