/*
 * Holds one physical activity entry as a greenDAO entity, built locally or filled from a server
 * response, and loads the logs that fall in a range of days. Entries built locally start unsynced,
 * with no remote id or uuid. applyAttributes overwrites the synced fields and marks the entry as
 * coming from the server. The linked activity is loaded lazily through the entity's DaoSession and
 * cached against the id it was loaded for. Logs sort newest first and are displayed through
 * PhysicalActivityLogItem.
 */
package activitylog;

import android.content.Context;

import co.torravel.nutrium.physicalactivity.PhysicalActivity;
import co.torravel.nutrium.physicalactivitylog.PhysicalActivityLogDao;
import co.torravel.nutrium.physicalactivitylog.network.PhysicalActivityLogResponseAttributes;
import co.torravel.nutrium.util.restclient.response.RestAttributes;

import org.greenrobot.greendao.DaoException;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import org.joda.time.DateTime;
import org.joda.time.Interval;

import app.dao2.DaoSession;

import entity.BaseEntity;
import base.BaseMealItem;

import utility.DateTimeUtils;

public final class PhysicalActivityLog extends BaseEntity implements Comparable {
    public Long remoteId;
    public Integer steps;
    public Integer distanceMeters;
    public int durationMinutes;
    public Integer energyKcal;
    public Date date;
    public boolean fromServer;
    public boolean pendingSync;
    public String uuid;
    public Date lastSyncDate;
    /**
     * Foreign key of the linked PhysicalActivity. getActivity reloads the activity whenever this
     * differs from lastLoadedId.
     */
    public Long activityId;
    public PhysicalActivity activity;
    public String alias;
    public boolean automatic;
    /** Used to resolve relations */
    public Long lastLoadedId;

    public PhysicalActivityLog() {
    }

    public PhysicalActivityLog(Integer distance, int durationMinutes, Integer energyKcal,
                               String alias, Date date, Long activityId, boolean automaticLog) {
        this.distanceMeters = distance;
        this.durationMinutes = durationMinutes;
        this.energyKcal = energyKcal;
        this.activityId = activityId;
        this.date = date;
        this.alias = alias;
        this.automatic = automaticLog;
        this.fromServer = false;
        this.pendingSync = false;
        this.remoteId = null;
        this.uuid = null;
        // Both timestamps share the one instant taken at construction.
        this.updatedAt = this.createdAt = new DateTime().toDate();
    }

    public PhysicalActivityLog(Long id, Long remoteId, Integer steps, Integer distanceMeters,
                               int durationMinutes, Integer energyKcal, Date date, boolean fromServer,
                               boolean pendingSync, String uuid, Date createdDate, Date modifiedDate, Date lastSyncDate,
                               String alias, boolean automatic, Long activityId) {
        super(id, createdDate, modifiedDate);
        this.remoteId = remoteId;
        this.steps = steps;
        this.distanceMeters = distanceMeters;
        this.durationMinutes = durationMinutes;
        this.energyKcal = energyKcal;
        this.date = date;
        this.fromServer = fromServer;
        this.pendingSync = pendingSync;
        this.activityId = activityId;
        this.uuid = uuid;
        this.lastSyncDate = lastSyncDate;
        this.alias = alias;
        this.automatic = automatic;
    }

    public static List<PhysicalActivityLog> findByDateRange(DaoSession daoSession, Interval range) {
        PhysicalActivityLogDao dao = daoSession.physicalActivityLogDao;
        // Widens the interval to whole days. An interval from 10:00 on one day to 15:00 two days
        // later becomes 00:00 of the first day to 23:59:59.999 of the third.
        Date startDate = range.getStart().toDateTime().withTimeAtStartOfDay().toDate();
        Date endDate = range.getEnd().toDateTime().millisOfDay().withMaximumValue().toDate();

        Query<PhysicalActivityLog> query;
        // The DAO's lock is held only while the query is built. query.list() runs after the lock
        // is released.
        synchronized (dao) {
            QueryBuilder<PhysicalActivityLog> queryBuilder = dao.queryBuilder();
            Property dateProperty = PhysicalActivityLogDao.Properties.Date;
            WhereCondition afterStart = dateProperty.ge(startDate);
            WhereCondition beforeEnd = dateProperty.le(endDate);
            // date between start of the first day and end of the last day
            WhereCondition inRange = queryBuilder.and(afterStart, beforeEnd);
            queryBuilder.where(inRange);
            // This second where call is ANDed with the date range and leaves out soft-deleted
            // rows.
            queryBuilder.where(PhysicalActivityLogDao.Properties.IsDeleted.eq(Boolean.FALSE));
            query = queryBuilder.build();
        }
        return query.list();
    }

    @Override
    public final BaseMealItem createItem(Context context) {
        return new PhysicalActivityLogItem(context, this);
    }

    @Override
    public final int compareTo(Object another) {
        // Compares the other log's date to this one, which reverses natural order so sorted lists
        // run newest first. A null date in either log throws NullPointerException.
        return ((PhysicalActivityLog) another).date.compareTo(this.date);
    }

    @Override
    public final void applyAttributes(RestAttributes attrs) {
        super.applyAttributes(attrs);
        PhysicalActivityLogResponseAttributes responseAttributes = (PhysicalActivityLogResponseAttributes) attrs;
        // Steps keep their old value when the response has none. Energy and distance below take
        // the response value even when it is null.
        if (responseAttributes.getSteps() != null) this.steps = responseAttributes.getSteps();
        this.energyKcal = responseAttributes.getEnergyInKiloCalories();
        this.durationMinutes = responseAttributes.getDurationInMinutes();
        this.distanceMeters = responseAttributes.getDistanceInMeters();
        this.date = DateTimeUtils.parseIsoDate(responseAttributes.getDate());
        // Marks the entry as server-backed and synced.
        this.fromServer = true;
        this.pendingSync = false;
        this.uuid = responseAttributes.getUuid();
        this.alias = responseAttributes.getAlias();
        this.automatic = responseAttributes.isAutomaticLog();
    }

    /** To-one relationship, resolved on first access. */
    public final PhysicalActivity getActivity() {
        Long __key = this.activityId;
        // Loads when nothing has been loaded yet or activityId has changed since the last load.
        // With activityId null, lastLoadedId stays null, so every call reloads.
        if (this.lastLoadedId == null || !this.lastLoadedId.equals(__key)) {
            // Only the DaoSession supplies the DAO, so a log that was never attached throws
            // DaoException instead of loading.
            if (this.daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PhysicalActivity activityNew = this.daoSession.physicalActivityDao.load(__key);
            // The activity and the key it was loaded for are updated together under this object's
            // lock.
            synchronized (this) {
                activity = activityNew;
                lastLoadedId = __key;
            }
        }
        return activity;
    }
}
