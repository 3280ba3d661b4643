/*
 * Reads the checkout screen's arguments from a navigation Bundle: the shipping and billing address
 * ids and the cart items. fromBundle is the only code shown that fills the map. It rejects a
 * bundle that lacks any of the three keys or holds a null item array, so an instance it returns
 * carries all three. The getters unbox from that map, and equals, hashCode and toString are built
 * from them.
 */
package app.orders.ui;

import android.os.Bundle;
import android.os.Parcelable;

import co.torravel.nutrium.productcartitem.ProductCartItem;

import java.util.HashMap;

public final class LanbeRoCheckoutArgs  {
  public final HashMap arguments = new HashMap();

  public LanbeRoCheckoutArgs() {
  }

  @SuppressWarnings("unchecked")
  public static LanbeRoCheckoutArgs fromBundle(Bundle bundle) {
    LanbeRoCheckoutArgs __result = new LanbeRoCheckoutArgs();
    // The class loader must be set before reading, so that the bundle can unparcel ProductCartItem
    // objects.
    bundle.setClassLoader(LanbeRoCheckoutArgs.class.getClassLoader());
    if (bundle.containsKey("shipping_address_id")) {
      long shippingAddressId;
      shippingAddressId = bundle.getLong("shipping_address_id");
      __result.arguments.put("shipping_address_id", shippingAddressId);
    } else {
      // A missing id is an error here, never silently read as a default of 0.
      throw new IllegalArgumentException("Required argument \"shipping_address_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("billing_address_id")) {
      long billingAddressId;
      billingAddressId = bundle.getLong("billing_address_id");
      __result.arguments.put("billing_address_id", billingAddressId);
    } else {
      throw new IllegalArgumentException("Required argument \"billing_address_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("products")) {
      ProductCartItem[] products;
      // getParcelableArray returns Parcelable[], which cannot be cast to ProductCartItem[]. The
      // elements are therefore copied into a new array of the right type; arraycopy throws
      // ArrayStoreException if any element is not a ProductCartItem.
      Parcelable[] __array = bundle.getParcelableArray("products");
      if (__array != null) {
        products = new ProductCartItem[__array.length];
        System.arraycopy(__array, 0, products, 0, __array.length);
      } else {
        products = null;
      }
      // A key that is present but holds null is rejected just like a missing key, only with a
      // different message.
      if (products == null) {
        throw new IllegalArgumentException("Argument \"products\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("products", products);
    } else {
      throw new IllegalArgumentException("Required argument \"products\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getShippingAddressId() {
    // On an instance made with the no-argument constructor the map is empty, and this unboxing
    // throws NullPointerException.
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
    LanbeRoCheckoutArgs that = (LanbeRoCheckoutArgs) object;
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
    // Folds the 64-bit id into 32 bits as Long.hashCode does, XOR-ing the high word with the low
    // word. For example, 2^32+5 gives 1 XOR 5 = 4.
    result = 31 * result + (int) (getShippingAddressId() ^ (getShippingAddressId() >>> 32));
    result = 31 * result + (int) (getBillingAddressId() ^ (getBillingAddressId() >>> 32));
    result = 31 * result + java.util.Arrays.hashCode(getProducts());
    return result;
  }

  @Override
  public String toString() {
    return "LanbeRoCheckoutFragmentArgs{"
        + "shippingAddressId=" + getShippingAddressId()
        + ", billingAddressId=" + getBillingAddressId()
        + ", products=" + getProducts()
        + "}";
  }
}
