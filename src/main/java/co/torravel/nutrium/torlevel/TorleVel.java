/*
 * Persisted order line holding a quantity, a BigDecimal unit price with its currency code, a
 * brandOrderId and a product id, with the Product loaded lazily through the attached DaoSession.
 * It is also Parcelable: writeToParcel and the Parcel constructor must keep the same field order.
 * The parcel carries the ids, price, currency and supplyMode but neither the brand nor the product
 * object, so both are null on the rebuilt copy.
 */
package co.torravel.nutrium.torlevel;

import android.os.Parcel;
import android.os.Parcelable;

import app.dao2.DaoSession;

import app.torlevel.TorleVelGroup;

import co.torravel.nutrium.product.Product;

import de.greenrobot.dao.DaoException;

import java.math.BigDecimal;
import java.util.Date;

import entity.BaseEntity;

public class TorleVel extends BaseEntity implements Parcelable {

    public int quantity;

    public BigDecimal unitPrice;

    public String currencyCode;

    public TorleVelGroup brand;

    public long brandOrderId;

    public long productId;

    public Long brandId;

    public Product product;

    public Long productIdCache;
    /** How the ordered product is supplied (app/conversation2/SelectorFunction copies it to the cart item's product). */
    public String supplyMode;

    /**
     * The two constructors differ only in how the dates reach BaseEntity, as strings or as Date
     * objects. brandId, brand, product, productIdCache and supplyMode all start null.
     */
    public TorleVel(long id, int quantity, BigDecimal unitPrice, String currencyCode,
                             long brandOrderId, long productId, String createdAt, String updatedAt) {
        super(id, createdAt, updatedAt);
        this.quantity = quantity;
        this.unitPrice = unitPrice;
        this.currencyCode = currencyCode;
        this.brandOrderId = brandOrderId;
        this.productId = productId;
    }

    public TorleVel(long id, int quantity, BigDecimal unitPrice, String currencyCode,
                             long brandOrderId, long productId, Date createdAt, Date updatedAt) {
        super(id, createdAt, updatedAt);
        this.quantity = quantity;
        this.unitPrice = unitPrice;
        this.currencyCode = currencyCode;
        this.brandOrderId = brandOrderId;
        this.productId = productId;
    }

    public TorleVel(Parcel in) {
        id = in.readLong();
        quantity = in.readInt();
        // writeToParcel writes "0" for a null price, so this parse always receives text from that
        // writer.
        unitPrice = new BigDecimal(in.readString());
        currencyCode = in.readString();
        brandOrderId = in.readLong();
        productId = in.readLong();
        brandId = (Long) in.readValue(Long.class.getClassLoader());
        productIdCache = (Long) in.readValue(Long.class.getClassLoader());
        supplyMode = in.readString();
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public final Product getProduct() {
        if (product == null) {
            long __key = this.productId;
            Long resolvedKey = productIdCache;
            // Loading happens only when nothing has been resolved for the current productId. If
            // the cache already equals productId while product is null, the method returns null.
            if (resolvedKey == null || !resolvedKey.equals(__key)) {
                final DaoSession daoSession = this.daoSession;
                if (daoSession == null) {
                    // An entity that never passed through the DAO's attachEntity has no session,
                    // so it cannot load.
                    throw new DaoException("Entity is detached from DAO context");
                }
                Product productNew = (Product) daoSession.productDao.load(__key);
                // Product and cache are set together under the object's lock; the query itself
                // runs unlocked.
                synchronized (this) {
                    product = productNew;
                    productIdCache = __key;
                }
            }
        }
        return product;
    }

    public static final Creator<TorleVel> CREATOR = new Creator<TorleVel>() {
        @Override
        public final TorleVel createFromParcel(Parcel in) {
            return new TorleVel(in);
        }

        @Override
        public final TorleVel[] newArray(int size) {
            return new TorleVel[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(quantity);
        // A null unitPrice makes toString throw; the catch writes "0" so the reader parses zero.
        try {
            dest.writeString(unitPrice.toString());
        } catch (NullPointerException e) {
            dest.writeString("0");
        }
        dest.writeString(currencyCode);
        dest.writeLong(brandOrderId);
        dest.writeLong(productId);
        // brandId and productIdCache are written as values, so null is kept.
        dest.writeValue(brandId);
        dest.writeValue(productIdCache);
        dest.writeString(supplyMode);
    }
}
