/*
 * Holds a greenDAO-backed schedule of physical activity choices, loads the choices lazily and
 * tracks which one is current. The current index is recomputed from completions counted in an
 * interval running from the start of this week's Monday to the moment of construction.
 * getCurrentActivity reads the list at that index, and createItem wraps the schedule in its
 * editor, which attaches the DAO session that loading needs.
 */
package app.physicalactivity.schedule;

import android.content.Context;

import co.torravel.nutrium.physicalactivitycomponentchoice.PhysicalActivityComponentChoiceDao;

import org.greenrobot.greendao.DaoException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import org.joda.time.DateTime;
import org.joda.time.Interval;

import entity.BaseEntity;
import base.BaseMealItem;

import app.physicalactivity3.PhysicalActivityComponentChoice;

public final class PhysicalActivitySchedule extends BaseEntity {
    public long timestamp;
    public long lastSyncedAt;
    public ArrayList activities;
    public Interval interval;
    public int currentIndex;

    public PhysicalActivitySchedule() {
    }

    public PhysicalActivitySchedule(long id, Date created, Date updated, long start, long lastSyncedAt) {
        super(Long.valueOf(id), created, updated);
        this.timestamp = start;
        this.lastSyncedAt = lastSyncedAt;
        // Built once here, so the interval end stays fixed at construction time; the no-argument
        // constructor leaves it null.
        this.interval = new Interval(new DateTime().withDayOfWeek(1).withTimeAtStartOfDay(), new DateTime());
        // The activities are not loaded yet, so this yields 0 until getActivities fills the list.
        this.currentIndex = findCurrentIndex();
    }

    public final List<PhysicalActivityComponentChoice> getActivities() {
        if (activities == null) {
            // Without a session the list cannot be fetched; PhysicalActivityScheduleEditor sets
            // the session in its constructor.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PhysicalActivityComponentChoiceDao targetDao = daoSession.physicalActivityComponentChoiceDao;
            long componentId = id;
            // The query is built once and cached on the DAO
            synchronized (targetDao) {
                if (targetDao.activitiesQuery == null) {
                    QueryBuilder queryBuilder = targetDao.queryBuilder();
                    queryBuilder.where(PhysicalActivityComponentChoiceDao.Properties.PhysicalActivityComponentId.eq(null));
                    targetDao.activitiesQuery = queryBuilder.build();
                }
            }
            Query<PhysicalActivityComponentChoice> query = targetDao.activitiesQuery.forCurrentThread();
            // Binds this schedule's id to the placeholder condition built above, so only choices
            // of this component are returned.
            query.setParameter(0, componentId);
            List<PhysicalActivityComponentChoice> physicalActivityComponentChoiceList = query.list();
            // A second check under the lock keeps the first loaded list if two threads load at
            // once, and the index is recomputed against that list.
            synchronized (this) {
                if (activities == null) {
                    activities = (ArrayList)physicalActivityComponentChoiceList;
                    currentIndex = findCurrentIndex();
                }
            }
        }
        return activities;
    }

    // Index of the last activity whose threshold is reached within the interval
    public final int findCurrentIndex() {
        // Later matches overwrite earlier ones: with timesAWeek 2, 3 and null and completions 2, 1
        // and 5, only the first is reached and the result is 0. A null timesAWeek never counts as
        // reached, and when none is reached the index stays 0.
        int index = 0;
        if (activities != null) {
            for (int i = 0; i < activities.size(); i++) {
                final PhysicalActivityComponentChoice activity = (PhysicalActivityComponentChoice) activities.get(i);
                final boolean isReached = activity.timesAWeek != null && activity.countCompletionsIn(interval) >= activity.timesAWeek;
                if (isReached) {
                    index = i;
                }
            }
        }
        return index;
    }

    public final PhysicalActivityComponentChoice getCurrentActivity() {
        // Loads the list first if needed; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        return (PhysicalActivityComponentChoice) this.getActivities().get(currentIndex);
    }

    @Override
    public final BaseMealItem createItem(Context context) {
        return new PhysicalActivityScheduleEditor(context, this);
    }
}
