/*
 * Navigation action from the order success screen to the order list, carrying one optional int
 * argument, "selected_tab". Callers put the tab into the arguments map before navigating.
 * getArguments and getSelectedTab both fall back to tab 1 when the key is absent, and equality and
 * hashing use the resolved tab.
 */
package app.orders.ui;

import android.os.Bundle;

import co.torravel.ikarian.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class OrderSuccessToOrderListDirections implements NavDirections {
  @Override
  public Bundle getArguments() {
    Bundle result = new Bundle();
    if (this.arguments.containsKey("selected_tab")) {
      // The value is cast to Integer and unboxed by putInt, so a non-Integer value throws
      // ClassCastException and a null value throws NullPointerException.
      Integer selectedTab = (Integer)this.arguments.get("selected_tab");
      result.putInt("selected_tab", selectedTab);
    } else {
      result.putInt("selected_tab", 1);
    }

    return result;
  }

  public final int getSelectedTab() {
    // Yields 1 when "selected_tab" was never set, matching getArguments.
    if (!this.arguments.containsKey("selected_tab")) {
      return 1;
    }
    Integer selectedTab = (Integer)this.arguments.get("selected_tab");
    return selectedTab;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other != null && OrderSuccessToOrderListDirections.class == other.getClass()) {
      OrderSuccessToOrderListDirections that = (OrderSuccessToOrderListDirections)other;
      // Presence is compared first. An explicit tab of 1 therefore does not equal an unset tab,
      // even though both resolve to 1, while hashCode gives both the same hash, which equals
      // permits.
      if (this.arguments.containsKey("selected_tab") != that.arguments.containsKey("selected_tab")) {
        return false;
      } else {
        return this.getSelectedTab() == that.getSelectedTab();
      }
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Also unboxes the tab; without "selected_tab" set the default 1 is hashed.
    return 31 * (this.getSelectedTab() + 31) + R.id.action_order_success_to_order_list;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Produces text such as "ActionOrderSuccessToOrderList(actionId=…){selectedTab=1}" when no tab
    // is set.
    builder = builder.append("ActionOrderSuccessToOrderList(actionId=").append(R.id.action_order_success_to_order_list).append("){selectedTab=").append(this.getSelectedTab()).append("}");
    return builder.toString();
  }

  @Override
  public int getActionId() {
    return R.id.action_order_success_to_order_list;
  }

  /**
   * Raw map keyed by argument name, of which only "selected_tab" is read.
   */
  public final HashMap arguments = new HashMap<>();
}
