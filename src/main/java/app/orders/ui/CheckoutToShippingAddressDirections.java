/*
 * Carries the arguments for navigating from checkout to the address screen: a shipping-address
 * flag and the cart items. The constructor stores both in the map, so getArguments writes both
 * keys into the Bundle, the flag as a boolean and the items as a parcelable array. The typed
 * getters read the same map back. equals, hashCode and toString are built from those getters plus
 * the action id.
 */
package app.orders.ui;

import android.os.Bundle;

import co.torravel.ikarian.R;
import co.torravel.nutrium.productcartitem.ProductCartItem;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class CheckoutToShippingAddressDirections implements NavDirections {
  public final HashMap arguments;

  public CheckoutToShippingAddressDirections(boolean isShippingAddress,
      ProductCartItem[] products) {
    // The flag is stored before the null check, but a null array still aborts construction with
    // IllegalArgumentException, so no instance ever holds a null products entry.
    this.arguments = new HashMap();
    this.arguments.put("is_shipping_address", isShippingAddress);
    if (products == null) {
      throw new IllegalArgumentException("Argument \"products\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("products", products);
  }

  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // These containsKey checks only matter if entries are removed through the public map; with the
    // map as the constructor left it, both branches run.
    if (arguments.containsKey("is_shipping_address")) {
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
    return R.id.action_checkout_to_shipping_address;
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
    CheckoutToShippingAddressDirections that = (CheckoutToShippingAddressDirections) object;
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
    result = 31 * result + java.util.Arrays.hashCode(getProducts());
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // An array concatenated into a string prints as its type and identity hash, not its elements.
    return "ActionCheckoutToShippingAddress(actionId=" + getActionId() + "){"
        + "isShippingAddress=" + isShippingAddress()
        + ", products=" + getProducts()
        + "}";
  }
}
