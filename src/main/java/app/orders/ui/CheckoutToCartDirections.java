/*
 * Describes navigation from checkout to the cart, with an optional selected tab. Arguments live in
 * an untyped map keyed by Bundle key. getArguments copies them into a Bundle and writes 0 when the
 * tab is missing, so the destination always receives a tab. hashCode mixes the tab with the action
 * id.
 */
package app.orders.ui;

import android.os.Bundle;

import co.torravel.ikarian.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class CheckoutToCartDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("selected_tab")) {
      // The cast unboxes the stored value, so a non-Integer entry fails here with
      // ClassCastException.
      int selectedTab = (int) arguments.get("selected_tab");
      __result.putInt("selected_tab", selectedTab);
    } else {
      __result.putInt("selected_tab", 0);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_checkout_to_cart;
  }

  @SuppressWarnings("unchecked")
  public int getSelectedTab() {
    // When no "selected_tab" is set, 0 is returned, matching the Bundle default.
    if (!arguments.containsKey("selected_tab")) {
      return 0;
    }
    return (int) arguments.get("selected_tab");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CheckoutToCartDirections that = (CheckoutToCartDirections) object;
    // An explicitly set 0 and a missing tab compare unequal here, even though both read back as 0.
    if (arguments.containsKey("selected_tab") != that.arguments.containsKey("selected_tab")) {
      return false;
    }
    if (getSelectedTab() != that.getSelectedTab()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For tab 2 this gives 31*1+2 = 33, and the next line gives 31*33 + actionId = 1023 +
    // actionId.
    result = 31 * result + getSelectedTab();
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionCheckoutToCart(actionId=" + getActionId() + "){"
        + "selectedTab=" + getSelectedTab()
        + "}";
  }
}
