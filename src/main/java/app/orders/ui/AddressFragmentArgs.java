/*
 * Reads and holds the address screen's arguments. fromBundle requires both the shipping flag and
 * the product array, and the getters read them back from the values map. Its keys match the ones
 * CartToShippingAddressDirections writes, so a bundle built there parses here. equals, hashCode
 * and toString let argument sets be compared and logged.
 */
package app.orders.ui;

import android.os.Bundle;
import android.os.Parcelable;

import co.torravel.nutrium.productcartitem.ProductCartItem;

import java.util.Arrays;
import java.util.HashMap;

public final class AddressFragmentArgs {
  public final HashMap values = new HashMap();

  public static AddressFragmentArgs fromBundle(Bundle bundle) {
    AddressFragmentArgs __result = new AddressFragmentArgs();
    // Sets the class loader so the ProductCartItem parcelables in the bundle can be unmarshalled.
    bundle.setClassLoader(AddressFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("is_shipping_address")) {
      boolean isShippingAddress = bundle.getBoolean("is_shipping_address");
      __result.values.put("is_shipping_address", isShippingAddress);
    } else {
      throw new IllegalArgumentException("Required argument \"is_shipping_address\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("products")) {
      ProductCartItem[] products;
      // getParcelableArray yields a Parcelable[], which cannot be cast to ProductCartItem[], so
      // the elements are copied into a typed array. An element that is not a ProductCartItem makes
      // arraycopy throw ArrayStoreException.
      Parcelable[] __array = bundle.getParcelableArray("products");
      if (__array != null) {
        products = new ProductCartItem[__array.length];
        System.arraycopy(__array, 0, products, 0, __array.length);
      } else {
        products = null;
      }
      // A key stored with a null array is rejected just like a missing key, so getProducts never
      // returns null after fromBundle.
      if (products == null) {
        throw new IllegalArgumentException("Argument \"products\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("products", products);
    } else {
      throw new IllegalArgumentException("Required argument \"products\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public boolean isShippingAddress() {
    // Unboxes the stored flag, which fromBundle always stores.
    return (boolean) values.get("is_shipping_address");
  }

  public ProductCartItem[] getProducts() {
    return (ProductCartItem[]) values.get("products");
  }

  @SuppressWarnings("RedundantIfStatement")
  @Override public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    AddressFragmentArgs that = (AddressFragmentArgs) object;
    if (values.containsKey("is_shipping_address") != that.values.containsKey("is_shipping_address")) {
      return false;
    }
    if (isShippingAddress() != that.isShippingAddress()) {
      return false;
    }
    if (values.containsKey("products") != that.values.containsKey("products")) {
      return false;
    }
    return getProducts() == null ? that.getProducts() == null : getProducts().equals(that.getProducts());
  }

  @Override public int hashCode() {
    int result = 1;
    result = 31 * result + (isShippingAddress() ? 1 : 0);
    result = 31 * result + Arrays.hashCode(getProducts());
    return result;
  }

  @Override public String toString() {
    return "LanbeRoAddressFragmentArgs{"
        + "isShippingAddress=" + isShippingAddress()
        + ", products=" + getProducts()
        + "}";
  }
}
