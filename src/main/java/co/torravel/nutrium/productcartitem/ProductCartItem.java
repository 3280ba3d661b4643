/*
 * Persisted cart line that pairs a quantity with a product id, loads the Product lazily through
 * the attached DaoSession, and derives price and amount totals from it. getTotalPrice and
 * getAmount both go through getProduct, which fills product and productIdCache together;
 * setProduct keeps both in step with productId. The object also moves between Android components
 * as a Parcelable, so the Parcel constructor must read fields in exactly the order writeToParcel
 * writes them.
 */
package co.torravel.nutrium.productcartitem;

import android.os.Parcel;
import android.os.Parcelable;

import app.dao2.DaoSession;

import co.torravel.nutrium.product.Product;

import de.greenrobot.dao.DaoException;

import java.math.BigDecimal;
import java.util.Date;

import entity.BaseEntity;

public class ProductCartItem extends BaseEntity implements Parcelable {

    public int quantity;

    public long productId;

    /**
     * The id the current product was resolved for. Null means nothing has been resolved yet, which
     * makes getProduct load.
     */
    public Long productIdCache;

    public Product product;

    /**
     * updatedAt starts equal to createdAt; a caller with a separate stored value must set it
     * afterwards.
     */
    public ProductCartItem(Long id, int quantity, long productId, Date createdAt) {
        super(id, createdAt, createdAt);
        this.quantity = quantity;
        this.productId = productId;
    }

    public ProductCartItem(Parcel in) {
        id = in.readLong();
        quantity = in.readInt();
        productId = in.readLong();
        productIdCache = in.readLong();
        product = in.readParcelable(Product.class.getClassLoader());
        // writeToParcel never writes a null cache. Without this reset, a parcel with no product
        // would leave the cache equal to productId, and getProduct would return null instead of
        // loading.
        if (product == null) {
            productIdCache = null;
        }
    }

    public static final Creator<ProductCartItem> CREATOR = new Creator<ProductCartItem>() {
        @Override
        public final ProductCartItem createFromParcel(Parcel in) {
            return new ProductCartItem(in);
        }

        @Override
        public final ProductCartItem[] newArray(int size) {
            return new ProductCartItem[size];
        }
    };

    /** The id of the product in the cart. */
    public final long getProductId() {
        return productId;
    }

    /**
     * Zero or negative quantities count as empty.
     */
    public final boolean hasQuantity() {
        return quantity > 0;
    }

    /**
     * Resolves the product through getProduct, loading it on first access. Example:
     * 2.50 × 3 gives 7.50.
     */
    public final BigDecimal getTotalPrice() {
        return getProduct().price.multiply(BigDecimal.valueOf(this.quantity));
    }

    /**
     * The whole amount of this line: the product's amount (from its commercial measure) times the
     * quantity, e.g. 500 ml x 2 gives 1000; null when the product's measure has no number.
     */
    public final BigDecimal getAmount() {
        BigDecimal amount = getProduct().amount;
        return amount == null ? null : amount.multiply(BigDecimal.valueOf(this.quantity));
    }

    /** To-one relationship, resolved on first access. */
    public final Product getProduct() {
        if (product == null) {
            long __key = this.productId;
            Long resolvedKey = productIdCache;
            // Because of the cache check, a lookup that found no row is not repeated: product
            // stays null while the cache matches, so later calls return null.
            if (resolvedKey == null || !resolvedKey.equals(__key)) {
                final DaoSession daoSession = this.daoSession;
                if (daoSession == null) {
                    throw new DaoException("Entity is detached from DAO context");
                }
                // The query runs outside the lock. Only the two assignments below are made
                // together, under the same lock that setProduct uses.
                Product productNew = (Product) daoSession.productDao.load(__key);
                synchronized (this) {
                    product = productNew;
                    productIdCache = __key;
                }
            }
        }
        return product;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final void setProduct(Product product) {
        // productId is a primitive not-null column, so a missing product is rejected instead of
        // stored.
        if (product == null) {
            throw new DaoException(
                    "To-one property 'productId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.product = product;
            productId = product.id;
            productIdCache = productId;
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(quantity);
        dest.writeLong(productId);
        // writeLong unboxes productIdCache, so productId stands in when it is null.
        dest.writeLong(productIdCache != null ? productIdCache : productId);
        dest.writeParcelable(product, flags);
    }
}
