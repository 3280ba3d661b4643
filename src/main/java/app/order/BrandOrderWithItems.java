package app.order;

import co.torravel.nutrium.brandorder.BrandOrderDao;

import entity.BaseEntity;
import app.model.EntityRecord;
import app.torlevel.TorleVelGroup;

import de.greenrobot.dao.DaoException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Order entity whose brand, secondary brand and items load lazily through daoSession. It must be
 * attached to a session before first access, or DaoException is thrown.
 */
public final class BrandOrderWithItems extends BaseEntity {

    public Long brandId;
    public Long secondaryBrandId;

    public EntityRecord brand;
    public Long brand__resolvedKey;

    public EntityRecord secondaryBrand;
    public Long secondaryBrand__resolvedKey;

    public int position;
    public String name;
    public BigDecimal price;
    public BigDecimal cost;
    public BigDecimal total;
    public String note;
    /**
     * Not persisted by these constructors; both start it as false.
     */
    public boolean dirty;

    public List<TorleVelGroup>
    items;

    /** Seconds the order's payment stays open (from the server's answer; not stored). */
    public int expiresIn;
    /** The Stripe client secret of the order's payment (from the server's answer; not stored). */
    public String clientSecret;
    /** The order's description (its note), shown under its name on the checkout screen. */
    public String description;
    /** The currency code of the order's prices (its note, as the order's CURRENCY_CODE column holds it). */
    public String currency;
    /** The price of the items alone (the order's cost, its PRODUCT_AMOUNT column). */
    public BigDecimal subtotal;
    /** The shipping cost (the order's price, its SHIPPING_AMOUNT column). */
    public BigDecimal shippingCost;

    public BrandOrderWithItems(long id, BigDecimal price, BigDecimal cost,
                               BigDecimal total, String note, Long brandId, Long secondaryBrandId, String createdAt, String updatedAt) {
        super(id, createdAt, updatedAt);

        this.price = price;
        this.cost = cost;
        this.total = total;
        this.note = note;
        this.dirty = false;
        this.brandId = brandId;
        this.secondaryBrandId = secondaryBrandId;
        this.description = note;
        this.currency = note;
        this.subtotal = cost;
        this.shippingCost = price;
    }

    public BrandOrderWithItems(long id, BigDecimal price, BigDecimal cost, BigDecimal total, String note, Long brandId, Long secondaryBrandId, Date createdAt, Date updatedAt) {
        super(id, createdAt, updatedAt);
        this.price = price;
        this.cost = cost;
        this.total = total;
        this.note = note;
        this.dirty = false;
        this.brandId = brandId;
        this.secondaryBrandId = secondaryBrandId;
        this.description = note;
        this.currency = note;
        this.subtotal = cost;
        this.shippingCost = price;
    }

    /** To-one relationship, resolved on first access. */
    public final EntityRecord getSecondaryBrand() {
        if (secondaryBrand == null) {
            Long __key = this.secondaryBrandId;
            // A cached null is kept: if the lookup found nothing for this key, the same key is not
            // queried again. A changed secondaryBrandId only reloads while secondaryBrand is still
            // null.
            if (secondaryBrand__resolvedKey == null || !secondaryBrand__resolvedKey.equals(__key)) {
                if (daoSession == null) {
                    throw new DaoException("Entity is detached from DAO context");
                }
                EntityRecord secondaryBrandNew = (EntityRecord) daoSession.addressDao.load(__key);
                // The entity and its key are set together under the lock so readers never see one
                // without the other.
                synchronized (this) {
                    secondaryBrand = secondaryBrandNew;
                    secondaryBrand__resolvedKey = __key;
                }
            }
        }
        return secondaryBrand;
    }

    /** To-many relationship, resolved on first access. */
    public final List<TorleVelGroup> getItems() {
        if (items == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BrandOrderDao targetDao = daoSession.brandOrderDao;
            long orderId = id;
            // The query is built once per DAO and reused with the order id as parameter.
            synchronized (targetDao) {
                // The shared query is built once per DAO under its lock. The OrderId condition
                // starts with a null placeholder that is bound per call.
                if (targetDao.orderItemsQuery == null) {
                    QueryBuilder builder = targetDao.queryBuilder();
                    builder.where(BrandOrderDao.Properties.OrderId.eq(null));
                    targetDao.orderItemsQuery = builder.build();
                }
            }
            // Parameter 0 is bound on the object from d(), not on the shared query, so concurrent
            // callers do not overwrite each other's order id.
            Query<TorleVelGroup> query = targetDao.orderItemsQuery.forCurrentThread();
            query.setParameter(0, orderId);
            List<TorleVelGroup> itemsNew = query.list();
            synchronized (this) {
                // Re-checked under the lock: if another thread stored a list first, that list is
                // kept and this result is dropped.
                if (items == null) {
                    items = itemsNew;
                }
            }
        }
        return items;
    }

    /** To-one relationship, resolved on first access. */
    public final EntityRecord getBrand() {
        if (brand == null) {
            Long __key = this.brandId;
            if (brand__resolvedKey == null || !brand__resolvedKey.equals(__key)) {
                if (daoSession == null) {
                    throw new DaoException("Entity is detached from DAO context");
                }
                EntityRecord brandNew = (EntityRecord) daoSession.addressDao.load(__key);
                synchronized (this) {
                    brand = brandNew;
                    brand__resolvedKey = __key;
                }
            }
        }
        return brand;
    }

    /** The shipping address (the to-one "brand" relation, key brandId). */
    public final EntityRecord getShippingAddress() {
        return brand != null ? brand : getBrand();
    }

    public final void setShippingAddress(EntityRecord address) {
        synchronized (this) {
            brand = address;
            brandId = address == null ? null : address.id;
            brand__resolvedKey = brandId;
        }
    }

    /** Where the order is delivered: the shipping address. */
    public final EntityRecord getDelivery() {
        return getShippingAddress();
    }

    /** Who pays the order: the billing address. */
    public final EntityRecord getPayment() {
        return getBillingAddress();
    }

    /** The billing address (the to-one "secondaryBrand" relation, key secondaryBrandId). */
    public final EntityRecord getBillingAddress() {
        return secondaryBrand != null ? secondaryBrand : getSecondaryBrand();
    }

    public final void setBillingAddress(EntityRecord address) {
        synchronized (this) {
            secondaryBrand = address;
            secondaryBrandId = address == null ? null : address.id;
            secondaryBrand__resolvedKey = secondaryBrandId;
        }
    }
}
