/*
 * Holds one physical activity choice of a component, filled either by the full constructor or from
 * REST attributes and relationships, and linked to an activity through activityId. It counts
 * activity logs in a date range that match that activity, and it loads the activity itself through
 * the DAO session, which must be set before either call. createItem turns the choice into its list
 * view, and toString shows the raw choice text.
 */
package app.physicalactivity3;

import android.content.Context;

import activitylog.PhysicalActivityLog;

import app.dao2.DaoSession;

import co.torravel.nutrium.physicalactivity.PhysicalActivity;
import co.torravel.nutrium.physicalactivitycomponentchoice.network.PhysicalActivityComponentChoiceAttributes;
import co.torravel.nutrium.physicalactivitycomponentchoice.network.PhysicalActivityComponentChoiceRelationships;
import co.torravel.nutrium.util.restclient.response.RestAttributes;
import co.torravel.nutrium.util.restclient.response.RestRelationship;
import co.torravel.nutrium.util.restclient.response.RestRelationships;

import de.greenrobot.dao.DaoException;

import java.util.Date;
import java.util.List;

import org.joda.time.Interval;

import entity.BaseEntity;
import base.BaseMealItem;

public final class PhysicalActivityComponentChoice extends BaseEntity {
  public PhysicalActivityComponentChoice() {
  }

  /**
   * Shared attributes are applied by the superclass first. Then choice, duration, timesAWeek and
   * categoryCode are copied from the attributes, which must be the choice-specific subtype or the
   * cast fails.
   */
  @Override public final void applyAttributes(RestAttributes restAttributes) {
    super.applyAttributes(restAttributes);

    PhysicalActivityComponentChoiceAttributes attrs = (PhysicalActivityComponentChoiceAttributes) restAttributes;
    choice = attrs.getChoice();
    duration = attrs.getDuration();
    timesAWeek = attrs.getTimesAWeek();
    categoryCode = attrs.getCategoryCode();
  }

  @Override public final void applyRelationships(RestRelationships restRelationships) {
    // Only the linked component id is taken from the relationships; activityId is left as it was.
    this.physicalActivityComponentId = ((RestRelationship) ((PhysicalActivityComponentChoiceRelationships) restRelationships).getPhysicalActivityComponent().getData()).getId();
  }

  public String categoryCode;
  public PhysicalActivity cachedPhysicalActivity;
  public Long activityId;
  public String choice;
  public Long cachedActivityId;
  public long physicalActivityComponentId;
  public Integer duration;
  public Integer timesAWeek;

  /**
   * Loads every log in the interval and counts those whose activityId equals this choice's
   * activityId, returning zero when none match.
   */
  public final int countCompletionsIn(Interval interval) {
    List<PhysicalActivityLog> activitiesInInterval = PhysicalActivityLog.findByDateRange(this.daoSession, interval);
    int count = 0;
    for (PhysicalActivityLog activityLog : activitiesInInterval) {
      if (activityLog.activityId.equals(this.activityId)) {
        count++;
      }
    }
    return count;
  }

  // Loads the activity lazily and caches it for the current activity id
  public final PhysicalActivity getPhysicalActivity() {
    Long id = activityId;
    Long activityId = cachedActivityId;
    // Reloads only when nothing is cached yet or activityId has changed since the last load; for
    // example, changing activityId from 5 to 7 causes a fresh load on the next call.
    if (activityId == null || !activityId.equals(id)) {
      DaoSession daoSession = this.daoSession;
      // Without a session the activity cannot be loaded, so the call throws instead of returning
      // null.
      if (daoSession == null) {
        throw new DaoException("Entity is detached from DAO context");
      }

      PhysicalActivity activity = (PhysicalActivity) daoSession.physicalActivityDao.load(id);
      // The loaded activity and its id are stored together under the lock so the cached pair stays
      // consistent.
      synchronized (this) {
        this.cachedPhysicalActivity = activity;
        this.cachedActivityId = id;
      }
    }

    return this.cachedPhysicalActivity;
  }

  /**
   * Sets every persisted field, passing id, createdAt and updatedAt to the base entity; daoSession
   * is not set here.
   */
  public PhysicalActivityComponentChoice(long id, String choice, Integer duration, Integer timesAWeek, String categoryCode, Date createdAt, Date updatedAt, long physicalActivityComponentId, Long activityId) {
    super(Long.valueOf(id), createdAt, updatedAt);
    this.choice = choice;
    this.duration = duration;
    this.timesAWeek = timesAWeek;
    this.categoryCode = categoryCode;
    this.physicalActivityComponentId = physicalActivityComponentId;
    this.activityId = activityId;
  }

  @Override public final BaseMealItem createItem(Context context) {
    return new PhysicalActivityChoiceView(context, this);
  }

  @Override public final String toString() {
    return this.choice;
  }
}
