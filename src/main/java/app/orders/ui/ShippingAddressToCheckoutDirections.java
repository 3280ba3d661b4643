/*
 * Carries the arguments for moving from the address steps to checkout: the shipping and billing
 * address ids and the cart items. These are the three keys LanbeRoCheckoutArgs.fromBundle
 * requires. getArguments writes all three as the constructor stored them, the ids as longs and the
 * items as a parcelable array. Typed getters read the map back, and equals, hashCode and toString
 * are built from them plus the action id.
 */
package app.orders.ui;

import android.os.Bundle;

import co.torravel.ikarian.R;
import co.torravel.nutrium.productcartitem.ProductCartItem;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ShippingAddressToCheckoutDirections implements NavDirections {
  public final HashMap arguments;

  public ShippingAddressToCheckoutDirections(long shippingAddressId, long billingAddressId,
      ProductCartItem[] products) {
    this.arguments = new HashMap();
    // The ids are boxed to Long in the map; the getters and getArguments unbox them with a long
    // cast.
    this.arguments.put("shipping_address_id", shippingAddressId);
    this.arguments.put("billing_address_id", billingAddressId);
    // A null array is rejected here, so a direction built this way never sends a null array for
    // fromBundle to reject later.
    if (products == null) {
      throw new IllegalArgumentException("Argument \"products\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("products", products);
  }

  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("shipping_address_id")) {
      long shippingAddressId = (long) arguments.get("shipping_address_id");
      // putLong matches fromBundle's getLong; a value of any other type under this key would read
      // back as 0.
      __result.putLong("shipping_address_id", shippingAddressId);
    } 
    if (arguments.containsKey("billing_address_id")) {
      long billingAddressId = (long) arguments.get("billing_address_id");
      __result.putLong("billing_address_id", billingAddressId);
    } 
    if (arguments.containsKey("products")) {
      ProductCartItem[] products = (ProductCartItem[]) arguments.get("products");
      // The items go in as a parcelable array, which fromBundle copies back into a ProductCartItem
      // array.
      __result.putParcelableArray("products", products);
    } 
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_shipping_address_to_checkout;
  }

  @SuppressWarnings("unchecked")
  public long getShippingAddressId() {
    // Unboxing throws NullPointerException if this key has been removed from the public map.
    return (long) arguments.get("shipping_address_id");
  }

  @SuppressWarnings("unchecked")
  public long getBillingAddressId() {
    return (long) arguments.get("billing_address_id");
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
    ShippingAddressToCheckoutDirections that = (ShippingAddressToCheckoutDirections) object;
    if (arguments.containsKey("shipping_address_id") != that.arguments.containsKey("shipping_address_id")) {
      return false;
    }
    if (getShippingAddressId() != that.getShippingAddressId()) {
      return false;
    }
    if (arguments.containsKey("billing_address_id") != that.arguments.containsKey("billing_address_id")) {
      return false;
    }
    if (getBillingAddressId() != that.getBillingAddressId()) {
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
    // Each id is folded from 64 to 32 bits as Long.hashCode does; for example, an id of 2^32+5
    // contributes 1 XOR 5 = 4.
    result = 31 * result + (int) (getShippingAddressId() ^ (getShippingAddressId() >>> 32));
    result = 31 * result + (int) (getBillingAddressId() ^ (getBillingAddressId() >>> 32));
    // Arrays.hashCode hashes the items element by element, and a null array would hash to 0.
    result = 31 * result + java.util.Arrays.hashCode(getProducts());
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // The products array prints as its type and identity hash, not its elements.
    return "ActionShippingAddressToCheckout(actionId=" + getActionId() + "){"
        + "shippingAddressId=" + getShippingAddressId()
        + ", billingAddressId=" + getBillingAddressId()
        + ", products=" + getProducts()
        + "}";
  }
}
