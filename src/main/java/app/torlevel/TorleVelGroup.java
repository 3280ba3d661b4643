/*
 * greenDAO-style entity for a priced group of TorleVel rows. It holds money amounts as BigDecimal,
 * a currency, start and end times, and a brand reference. getOrders loads, on first access, the
 * child rows whose BrandOrderId equals this group's id, caches them, and needs the entity to be
 * attached to a DaoSession. The two constructors differ only in whether dates arrive as strings or
 * as Date values.
 */
package app.torlevel;

import co.torravel.nutrium.torlevel.TorleVel;
import co.torravel.nutrium.torlevel.TorleVelDao;

import de.greenrobot.dao.DaoException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import brand.Brand;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import util.ConstantsHolder;

import app.dao2.DaoSession;

import entity.BaseEntity;

public final class TorleVelGroup extends BaseEntity {
    public BigDecimal discount;
    public long endTime;
    /** The brand's id (stored in the BRAND_ID column, the same value as endTime). */
    public long brandId;
    public Long brandResolvedKey;
    public Brand brand;
    /**
     * Null until getOrders first runs; setting it back to null makes the next call reload.
     */
    public List<TorleVel> orders;
    public String currency;
    public int mealPlanId;
    public long startTime;
    public Date createdAt;
    public BigDecimal price;
    public BigDecimal total;

    public TorleVelGroup(long id, int mealPlanId, BigDecimal price, BigDecimal discount, BigDecimal total, String currency, String createdAt, long startTime, long endTime, String createdAt1, String updatedAt) {
        super(id, createdAt1, updatedAt);
        this.mealPlanId = mealPlanId;
        this.price = price;
        this.discount = discount;
        this.total = total;
        this.currency = currency;
        // Only this date is parsed here; the other two strings go to the base class constructor as
        // given.
        this.createdAt = ConstantsHolder.parseDate(createdAt);
        this.startTime = startTime;
        this.endTime = endTime;
        this.brandId = endTime;
    }

    public TorleVelGroup(long id, int mealPlanId, BigDecimal price, BigDecimal discount, BigDecimal total, String currency, Date createdAt, long startTime, long endTime, Date createdAt1, Date updatedAt) {
        super(id, createdAt1, updatedAt);
        this.mealPlanId = mealPlanId;
        this.price = price;
        this.discount = discount;
        this.total = total;
        this.currency = currency;
        this.createdAt = createdAt;
        this.startTime = startTime;
        this.endTime = endTime;
        this.brandId = endTime;
    }

    /**
     * To-many relationship, resolved on first access.
     */
    public List<TorleVel> getOrders() {
        // Once the list is loaded, it is returned without any locking.
        if (orders == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // Thrown for an entity with no DaoSession, because there is no dao to query.
                throw new DaoException("Entity is detached from DAO context");
            }
            final TorleVelDao targetDao = daoSession.torleVelDao;
            long brandOrderId = id;
            // The query is built once per dao and shared by every group; the lock keeps two
            // threads from building it at the same time.
            synchronized (targetDao) {
                if (targetDao.ordersQuery == null) {
                    QueryBuilder queryBuilder = targetDao.queryBuilder();
                    // The null value is only a placeholder for parameter 0, which setParameter
                    // fills with this group's id on each call.
                    queryBuilder.where(TorleVelDao.Properties.BrandOrderId.eq(null));
                    targetDao.ordersQuery = queryBuilder.build();
                }
            }
            // forCurrentThread gives a copy owned by this thread, so setting the parameter cannot
            // disturb another thread using the shared query.
            Query<TorleVel> query = targetDao.ordersQuery.forCurrentThread();
            query.setParameter(0, brandOrderId);
            final List<TorleVel> orders_New = query.list();
            // Two threads may both run the query. Under this lock the first result is kept and
            // later ones are dropped, so every caller sees the same list.
            synchronized (this) {
                if (orders == null) {
                    orders = orders_New;
                }
            }
        }
        return orders;
    }
}
