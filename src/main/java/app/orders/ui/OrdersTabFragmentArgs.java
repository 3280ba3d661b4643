/*
 * Reads the orders tab screen's selected_tab argument from a Bundle into a values map, falling
 * back to tab 0 when it is absent. It exposes the tab through value-based equals, hashCode and
 * toString.
 */
package app.orders.ui;

import android.os.Bundle;

import java.util.HashMap;

public final class OrdersTabFragmentArgs {
  public final HashMap values = new HashMap();

  public static OrdersTabFragmentArgs fromBundle(Bundle bundle) {
    OrdersTabFragmentArgs __result = new OrdersTabFragmentArgs();
    bundle.setClassLoader(OrdersTabFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("selected_tab")) {
      int selectedTab = bundle.getInt("selected_tab");
      __result.values.put("selected_tab", selectedTab);
    } else {
      // A missing key gives tab 0 rather than an error, so fromBundle always stores the key.
      __result.values.put("selected_tab", 0);
    }
    return __result;
  }

  public int getSelectedTab() {
    return (int) values.get("selected_tab");
  }

  @SuppressWarnings("RedundantIfStatement")
  @Override public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    OrdersTabFragmentArgs that = (OrdersTabFragmentArgs) object;
    // Since fromBundle always stores the key, two instances from it are equal exactly when their
    // selected tabs match, e.g. 1 and 1.
    if (values.containsKey("selected_tab") == that.values.containsKey("selected_tab")
        && getSelectedTab() == that.getSelectedTab()) {
      return true;
    }
    return false;
  }

  @Override public int hashCode() {
    int result = 1;
    result = 31 * result + getSelectedTab();
    return result;
  }

  @Override public String toString() {
    return "LanbeRoTabsFragmentArgs{"
        + "selectedTab=" + getSelectedTab()
        + "}";
  }
}
