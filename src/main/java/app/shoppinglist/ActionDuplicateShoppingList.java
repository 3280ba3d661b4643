/*
 * Carries the arguments for the duplicate navigation action in a string-keyed map. The constructor
 * puts the list id and a non-null name into the map, and getArguments copies the map into a Bundle
 * for the navigation controller. The action id and the fetch flag are not set by the constructor,
 * so getArguments writes defaults of 1 and false for them. The equality, hash and string methods
 * read every value through the getters, so they see the same defaults.
 */
package app.shoppinglist;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import co.torravel.ikarian.R;

import java.util.HashMap;

public final class ActionDuplicateShoppingList implements NavDirections {
  /**
   * Raw map keyed by the same strings that go into the Bundle; values come back as Object, and
   * each getter casts them to the boxed type they were stored as.
   */
  public final HashMap arguments = new HashMap();

  /**
   * The id is stored before the name is checked, but a null name throws, so the half-filled
   * instance never reaches a caller.
   */
  public ActionDuplicateShoppingList(long shoppingListId, String shoppingListName) {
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
    // Each key is written with the Bundle putter for its stored type. The action id and fetch flag
    // are always written, falling back to defaults when absent, while the id and name are written
    // only if present.
    if (arguments.containsKey("shopping_list_action_id")) {
      int shoppingListActionId = (int) arguments.get("shopping_list_action_id");
      __result.putInt("shopping_list_action_id", shoppingListActionId);
    } else {
      // Default 1 here, whereas the open action writes 0 for the same key.
      __result.putInt("shopping_list_action_id", 1);
    }
    if (arguments.containsKey("shopping_list_id")) {
      long shoppingListId = (long) arguments.get("shopping_list_id");
      __result.putLong("shopping_list_id", shoppingListId);
    }
    if (arguments.containsKey("shopping_list_name")) {
      String shoppingListName = (String) arguments.get("shopping_list_name");
      __result.putString("shopping_list_name", shoppingListName);
    }
    if (arguments.containsKey("ignore_shopping_list_fetch")) {
      boolean ignoreShoppingListFetch = (boolean) arguments.get("ignore_shopping_list_fetch");
      __result.putBoolean("ignore_shopping_list_fetch", ignoreShoppingListFetch);
    } else {
      __result.putBoolean("ignore_shopping_list_fetch", false);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_duplicate_shopping_list;
  }

  /**
   * The action id and fetch flag are never put by the constructor, so these two getters fall back
   * to the same defaults that getArguments writes unless the map was filled by hand.
   */
  public int getShoppingListActionId() {
    if (!arguments.containsKey("shopping_list_action_id")) {
      return 1;
    }
    return (int) arguments.get("shopping_list_action_id");
  }

  public long getShoppingListId() {
    return (long) arguments.get("shopping_list_id");
  }

  public String getShoppingListName() {
    return (String) arguments.get("shopping_list_name");
  }

  public boolean getIgnoreShoppingListFetch() {
    if (!arguments.containsKey("ignore_shopping_list_fetch")) {
      return false;
    }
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
    ActionDuplicateShoppingList that = (ActionDuplicateShoppingList) object;
    // Key presence is compared before the value. So an instance with the action id put explicitly
    // as 1 is not equal to a fresh one relying on the default 1, even though both getters return
    // 1.
    if (arguments.containsKey("shopping_list_action_id") != that.arguments.containsKey("shopping_list_action_id")) {
      return false;
    }
    if (getShoppingListActionId() != that.getShoppingListActionId()) {
      return false;
    }
    if (arguments.containsKey("shopping_list_id") != that.arguments.containsKey("shopping_list_id")) {
      return false;
    }
    if (getShoppingListId() != that.getShoppingListId()) {
      return false;
    }
    if (arguments.containsKey("shopping_list_name") != that.arguments.containsKey("shopping_list_name")) {
      return false;
    }
    // Null-safe name comparison: two null names count as equal, and a null name never equals a
    // non-null one.
    if (getShoppingListName() != null ? !getShoppingListName().equals(that.getShoppingListName()) : that.getShoppingListName() != null) {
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
    // Calls getShoppingListActionId, which falls back to its default for a missing key on a
    // freshly constructed instance.
    result = 31 * result + getShoppingListActionId();
    // XORs the high and low halves of the 64-bit id before narrowing, so ids that differ only
    // above bit 31 still hash apart; for example, 1L<<32 gives 1 rather than 0.
    result = 31 * result + (int)(getShoppingListId() ^ (getShoppingListId() >>> 32));
    result = 31 * result + (getShoppingListName() != null ? getShoppingListName().hashCode() : 0);
    result = 31 * result + (getIgnoreShoppingListFetch() ? 1 : 0);
    // Mixes in a fixed constant, so each action class folds a different final term into its hash.
    result = 31 * result + 2131427397;
    return result;
  }

  @Override
  public String toString() {
    return "ActionDuplicateShoppingList(actionId=" + getActionId() + "){"
        + "shoppingListActionId=" + getShoppingListActionId()
        + ", shoppingListId=" + getShoppingListId()
        + ", shoppingListName=" + getShoppingListName()
        + ", ignoreShoppingListFetch=" + getIgnoreShoppingListFetch()
        + "}";
  }
}
