/*
 * Stores a physical activity goal with its start and end dates and its scheduled activity
 * components, either read from the local database or filled from a REST response. findLatest picks
 * the goal covering an interval, getComponents loads the components on first access through the
 * entity's DAO session, and createItem wraps the goal in a GoalProgressLoader for display. The
 * components are cached in the public field once loaded, so later calls return the same list
 * without querying again.
 */
package app.activity2;

import android.content.Context;

import co.torravel.nutrium.Application;
import co.torravel.nutrium.physicalactivitycomponent.PhysicalActivityComponentDao;
import co.torravel.nutrium.physicalactivitygoal.PhysicalActivityGoalDao;
import co.torravel.nutrium.physicalactivitygoal.network.PhysicalActivityGoalAttributes;
import co.torravel.nutrium.util.restclient.response.RestAttributes;

import entity.BaseEntity;
import base.BaseMealItem;
import app.physicalactivity.schedule.PhysicalActivitySchedule;

import org.greenrobot.greendao.DaoException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import org.joda.time.Interval;

import ph.w_2;

public final class PhysicalActivityGoal extends BaseEntity {

    public Date startDate;
    public Date endDate;

    public ArrayList<PhysicalActivitySchedule>
    components;

	/**
	 * Returns the most recently updated goal that starts strictly before the interval and ends
	 * strictly after it or has no end, or null when none matches; a goal starting exactly at the
	 * interval start is left out.
	 */
	public static PhysicalActivityGoal findLatest(Context context, Interval interval) {
		PhysicalActivityGoalDao dao =
				((Application) context.getApplicationContext()).getDaoSession().physicalActivityGoalDao;

		Date start = interval.getStart().toDate();
		Date end = interval.getEnd().toDate();
		List<PhysicalActivityGoal> goals;
		// Holding the DAO's lock serializes building and running this query with other code that
		// locks the same DAO.
		synchronized (dao) {
			QueryBuilder builder = dao.queryBuilder();
			builder.where(PhysicalActivityGoalDao.Properties.StartDate.lt(start));
			org.greenrobot.greendao.Property endDateProperty = PhysicalActivityGoalDao.Properties.EndDate;
			// The OR keeps open-ended goals, whose end date is null, next to goals that end after
			// the interval.
			builder.whereOr(endDateProperty.gt(end), endDateProperty.isNull());
			// Sorted by UpdatedAt descending, and the method returns the first element of that
			// order.
			builder.orderDesc(PhysicalActivityGoalDao.Properties.UpdatedAt);
			goals = builder.build().list();
		}

		return goals.size() > 0 ? goals.get(0) : null;
	}

    /** To-many relationship, resolved on first access. */
    public final List<PhysicalActivitySchedule> getComponents() {
        if (components == null) {
            // Components can only be loaded through a session; GoalProgressLoader's constructor
            // attaches one.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PhysicalActivityComponentDao targetDao = daoSession.physicalActivityComponentDao;
            long goalId = id;
            // The query is built once per DAO and reused with the goal id as parameter.
            synchronized (targetDao) {
                if (targetDao.goalComponentsQuery == null) {
                    QueryBuilder builder = targetDao.queryBuilder();
                    // The eq(null) placeholder becomes parameter 0, which is filled with the goal
                    // id below.
                    builder.where(PhysicalActivityComponentDao.Properties.PhysicalActivityGoalId.eq(null));
                    targetDao.goalComponentsQuery = builder.build();
                }
            }
            // forCurrentThread gives this thread its own query instance, so setting the parameter
            // does not disturb other threads sharing the cached query.
            Query<PhysicalActivitySchedule> query = targetDao.goalComponentsQuery.forCurrentThread();
            query.setParameter(0, goalId);
            List<PhysicalActivitySchedule> componentsNew = query.list();
            // The list is fetched outside the lock; if another thread stored components in the
            // meantime, its list is kept and this one is dropped.
            synchronized (this) {
                if (components == null) {
                    components = (ArrayList<PhysicalActivitySchedule>) componentsNew;
                }
            }
        }
        return components;
    }

    @Override
    public final void applyAttributes(RestAttributes restAttributes) {
        super.applyAttributes(restAttributes);

        PhysicalActivityGoalAttributes attrs = (PhysicalActivityGoalAttributes) restAttributes;

        // The start date is always converted through w_2.n; the end date only when present, and
        // otherwise reset to null so the goal stays open-ended.
        startDate = w_2.n(attrs.getStartDate());
        if (attrs.getEndDate() != null) {
            endDate = w_2.n(attrs.getEndDate());
        } else {
            endDate = null;
        }
    }

    @Override
    public final BaseMealItem createItem(Context context) {
        return new GoalProgressLoader(context, this);
    }

    public PhysicalActivityGoal() {
    }

    /**
     * Full constructor for stored rows; id and the two timestamps go to BaseEntity.
     */
    public PhysicalActivityGoal(long id, Date startDate, Date endDate, Date createdAt, Date updatedAt) {
        super(id, createdAt, updatedAt);
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
