/*
 * Describes the navigation step from the cart to the shipping address screen. It fixes
 * is_shipping_address to true and holds the given products, and getArguments packs both into the
 * Bundle that AddressFragmentArgs.fromBundle reads on arrival. getActionId names the navigation
 * action to run; equals, hashCode and toString cover the action id and both arguments.
 */
package app.orders.ui;

import android.os.Bundle;

import co.torravel.ikarian.R;
import co.torravel.nutrium.productcartitem.ProductCartItem;

import androidx.navigation.NavDirections;

import java.util.Arrays;
import java.util.HashMap;

public final class CartToShippingAddressDirections implements NavDirections {
  public final HashMap values = new HashMap();

  public CartToShippingAddressDirections(ProductCartItem[] products) {
    values.put("is_shipping_address", true);
    // A null product array is rejected at once, so getArguments always has an array to write.
    if (products == null) {
      throw new IllegalArgumentException("Argument \"products\" is marked as non-null but was passed a null value.");
    }
    this.values.put("products", products);
  }

  @SuppressWarnings("unchecked")
  public boolean isShippingAddress() {
    return (boolean) values.get("is_shipping_address");
  }

  @SuppressWarnings("unchecked")
  public ProductCartItem[] getProducts() {
    return (ProductCartItem[]) values.get("products");
  }

  @Override
  public int getActionId() {
    return R.id.action_cart_to_shipping_address;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Each value is written only if present; the constructor stores both, so the bundle carries
    // both keys.
    if (values.containsKey("is_shipping_address")) {
      boolean isShippingAddress = (boolean) values.get("is_shipping_address");
      __result.putBoolean("is_shipping_address", isShippingAddress);
    }
    if (values.containsKey("products")) {
      ProductCartItem[] products = (ProductCartItem[]) values.get("products");
      // The elements go in as parcelables, which is why fromBundle must set the class loader to
      // read them back.
      __result.putParcelableArray("products", products);
    }
    return __result;
  }

  @SuppressWarnings("RedundantIfStatement")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    CartToShippingAddressDirections that = (CartToShippingAddressDirections) object;
    if (values.containsKey("is_shipping_address") != that.values.containsKey("is_shipping_address")) {
      return false;
    }
    if (isShippingAddress() != that.isShippingAddress()) {
      return false;
    }
    if (values.containsKey("products") != that.values.containsKey("products")) {
      return false;
    }
    // Products are compared with the array's own equals, which is true only for the same array
    // instance.
    return getProducts() != null ? getProducts().equals(that.getProducts()) : that.getProducts() == null;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (isShippingAddress() ? 1 : 0);
    result = 31 * result + Arrays.hashCode(getProducts());
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionCartToShippingAddress(actionId=" + getActionId() + "){"
        + "isShippingAddress=" + isShippingAddress()
        + ", products=" + getProducts()
        + "}";
  }
}
