/*
 * Carries the arguments for moving from the shipping address step to the billing address step: the
 * cart items, plus the is_shipping_address flag fixed to false. getArguments writes both under the
 * same keys CheckoutToShippingAddressDirections uses, the flag as a boolean and the items as a
 * parcelable array. The typed getters read the map back. equals, hashCode and toString are built
 * from them plus the action id.
 */
package app.orders.ui;

import android.os.Bundle;

import co.torravel.ikarian.R;
import co.torravel.nutrium.productcartitem.ProductCartItem;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ShippingAddressToBillingAddressDirections implements NavDirections {
  public final HashMap arguments;

  public ShippingAddressToBillingAddressDirections(ProductCartItem[] products) {
    this.arguments = new HashMap();
    // Callers cannot choose the flag; it stays false unless changed through the public map.
    this.arguments.put("is_shipping_address", false);
    if (products == null) {
      // A null array fails here with IllegalArgumentException, before any navigation starts.
      throw new IllegalArgumentException("Argument \"products\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("products", products);
  }

  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("is_shipping_address")) {
      // With the map as the constructor left it, both keys are present and both branches run.
      boolean isShippingAddress = (boolean) arguments.get("is_shipping_address");
      __result.putBoolean("is_shipping_address", isShippingAddress);
    } 
    if (arguments.containsKey("products")) {
      ProductCartItem[] products = (ProductCartItem[]) arguments.get("products");
      __result.putParcelableArray("products", products);
    } 
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_shipping_address_to_billing_address;
  }

  @SuppressWarnings("unchecked")
  public boolean isShippingAddress() {
    // Unboxing throws NullPointerException if this key has been removed from the map.
    return (boolean) arguments.get("is_shipping_address");
  }

  @SuppressWarnings("unchecked")
  public ProductCartItem[] getProducts() {
    return (ProductCartItem[]) arguments.get("products");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ShippingAddressToBillingAddressDirections that = (ShippingAddressToBillingAddressDirections) object;
    if (arguments.containsKey("is_shipping_address") != that.arguments.containsKey("is_shipping_address")) {
      return false;
    }
    if (isShippingAddress() != that.isShippingAddress()) {
      return false;
    }
    if (arguments.containsKey("products") != that.arguments.containsKey("products")) {
      return false;
    }
    if (getProducts() != null ? !getProducts().equals(that.getProducts()) : that.getProducts() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (isShippingAddress() ? 1 : 0);
    // Arrays.hashCode hashes the elements in order, and a null array hashes to 0.
    result = 31 * result + java.util.Arrays.hashCode(getProducts());
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // The products array prints as its type and identity hash, not its elements.
    return "ActionShippingAddressToBillingAddress(actionId=" + getActionId() + "){"
        + "isShippingAddress=" + isShippingAddress()
        + ", products=" + getProducts()
        + "}";
  }
}
