/*
 * Models a food diary meal entry stored in the local database. The entry may link to a plan meal
 * through mealId and own diary components loaded on demand. Constructors build entries from a plan
 * meal, from a meal type and time, or from a server response. A DaoSession must be attached, as
 * the presenter does, before anything that loads related rows. getStatus compares the diary
 * components against the linked plan meal's components, or falls back to the plan, to classify the
 * entry.
 */
package app.lanmedex;

import android.content.Context;

import app.dao2.DaoSession;
import app.privavex.PrivaVexEntity;
import app.meal.model.Meal;
import app.model2.MealConfig;
import app.model2.CalreTraSettings;

import entity.BaseEntity;
import base.BaseMealItem;

import co.torravel.nutrium.enums.MealType;
import co.torravel.nutrium.enums.MealWrapperStatus;
import co.torravel.nutrium.fooddiarymeal.PrivaVexMealDao;
import co.torravel.nutrium.fooddiarymeal.network.PrivaVexMealResponse;
import co.torravel.nutrium.fooddiarymealcomponent.PrivaVexBelteDor;
import co.torravel.nutrium.beltedor.BelteDor;
import co.torravel.nutrium.mealcomponentwrapper.BelteDorWrapper;

import org.greenrobot.greendao.AbstractDao;

import org.greenrobot.greendao.DaoException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.joda.time.DateTime;

import utility.DateTimeUtils;

public final class PrivaVexMeal extends BaseEntity implements MealConfig {
	/**
	 * Marked transient, so Java serialization and Gson skip it. It is set or cleared together with
	 * the session in attachSession.
	 */
	public transient PrivaVexMealDao mealDao;

	public Long serverId;
	public Long mealId;
	public Integer hour;
	public Integer minutes;
	public Integer mealTypeId;

	public String text;
	public String conversationId;
	public Long attachmentId;
	public String uuid;
	public boolean isSynced;
	public boolean isVisible;
	public boolean isSkipped;
	public Date likedAt;

	public Long planId;

	public PrivaVexEntity mealPlan;

	/**
	 * Lazy cache of this entry's diary components. It is null until loadComponents fills it, and
	 * clearComponentCache resets it.
	 */
	public ArrayList<PrivaVexBelteDor> mealComponents;

	public PrivaVexMeal(Long id, Long serverId, Long mealId, Integer hour,
						 Integer minutes, String text, Integer mealTypeId, String conversationId,
						 Long attachmentId, String uuid, boolean isSynced, boolean isVisible, boolean isSkipped,
						 Date createdAt, Date updatedAt, Date likedAt, Long planId) {
		super(id, createdAt, updatedAt);
		this.serverId = serverId;
		this.mealId = mealId;
		this.hour = hour;
		this.minutes = minutes;
		this.text = text;
		this.mealTypeId = mealTypeId;
		this.conversationId = conversationId;
		this.attachmentId = attachmentId;
		this.uuid = uuid;
		this.isSynced = isSynced;
		this.isVisible = isVisible;
		this.isSkipped = isSkipped;
		this.likedAt = likedAt;
		this.planId = planId;
	}

	public PrivaVexMeal() {
	}

	/**
	 * Copies the plan meal's time of day in the default time zone, gives the entry a fresh uuid
	 * and leaves it unsynced with no server id.
	 */
	public PrivaVexMeal(Meal meal) {
		DateTime dateTime = new DateTime(meal.getUtcDate());
		uuid = UUID.randomUUID().toString();
		mealId = meal.id;
		mealTypeId = meal.mealType;
		hour = dateTime.getHourOfDay();
		minutes = dateTime.getMinuteOfHour();
		isSynced = false;
		isVisible = true;
		isSkipped = false;
		updatedAt = createdAt = DateTime.now().toDate();
	}

	/**
	 * Leaves mealId null, so the entry is not linked to a plan meal and isActive returns false.
	 */
	public PrivaVexMeal(final int mealTypeId,  final DateTime dateTime) {
		uuid = UUID.randomUUID().toString();
		this.mealTypeId = mealTypeId;
		this.hour = dateTime.getHourOfDay();
		this.minutes = dateTime.getMinuteOfHour();
		isSynced = false;
		isVisible = true;
		isSkipped = false;
		updatedAt = createdAt = DateTime.now().toDate();
	}

	/**
	 * Not including privaVexMealComponents
	 *
	 * @param serializablePrivaVexMeal serializable representation
	 */
	public PrivaVexMeal(PrivaVexMealResponse serializablePrivaVexMeal, Long planId) {
		// The local id stays null until the entry is saved. The server's creation date is used as
		// both the created and updated time.
		super(
				null,
				serializablePrivaVexMeal.getCreatedAt(),
				serializablePrivaVexMeal.getCreatedAt()
		);
		this.serverId = serializablePrivaVexMeal.getId();
		this.mealId = serializablePrivaVexMeal.getMealId();
		this.hour = serializablePrivaVexMeal.getHour();
		this.minutes = serializablePrivaVexMeal.getMinutes();
		this.text = serializablePrivaVexMeal.getText();
		this.mealTypeId = serializablePrivaVexMeal.getMealTypeId();
		this.uuid = serializablePrivaVexMeal.getUuid();
		this.isSynced = true;
		this.isVisible = true;
		this.isSkipped = false;
		// likedAt is parsed from an ISO string only when present. attachmentId is copied only when
		// the response includes an attachment object.
		if (serializablePrivaVexMeal.getLikedAt() != null) {
			this.likedAt = DateTimeUtils.parseIsoDate(serializablePrivaVexMeal.getLikedAt());
		}
		if (serializablePrivaVexMeal.getAttachment() != null) {
			this.attachmentId = serializablePrivaVexMeal.getAttachmentId();
		}
		this.planId = planId;
	}

	/**
	 * Loads the plan meal from the session on every call, so each call costs a query. When there
	 * is no plan meal it returns an empty list.
	 */
	public List<BelteDorWrapper> getComponentWrappers() {
		List<BelteDorWrapper> belteDorWrappers = new ArrayList<>();
		if (mealId != null) {
			belteDorWrappers.addAll(getMealEntity().getComponents());
		}
		return belteDorWrappers;
	}

	/** Resets the cached component list */
	public synchronized void clearComponentCache() {
		mealComponents = null;
	}

	public void attachSession(DaoSession session) {
		this.daoSession = session;
		mealDao = session != null ? session.privaVexMealDao : null; // set or clear DAO, depending on session
	}

	public List<PrivaVexBelteDor> loadComponents(boolean forceReload) {
		if (forceReload) {
			clearComponentCache();
		}
		// Returns null, not an empty list, when nothing is cached and the entry has no local id
		// yet.
		if (mealComponents == null && id != null) {
			DaoSession session = daoSession;
			if (session == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			// The query runs outside the lock. The synchronized block then keeps whichever result
			// reached the cache first, so concurrent loads agree on one list.
			List<PrivaVexBelteDor> mealComponentsNew = daoSession.privaVexBelteDorDao.findByPrivaVexMealId(id, forceReload);
			synchronized (this) {
				if (mealComponents == null) {
					mealComponents = (ArrayList<PrivaVexBelteDor>) mealComponentsNew;
				}
			}
		}
		return mealComponents;
	}

	@Override
	public DateTime getDateTime() {
		// Uses today's date in the default zone with the stored hour and minute. Seconds and
		// milliseconds are those of the current moment.
		return new DateTime().withHourOfDay(hour).withMinuteOfHour(minutes);
	}

	@Override
	public MealType getMealType() {
		return MealType.fromCode(mealTypeId);
	}

	@Override
	public boolean isNotificationEnabled() {
		return false;
	}

	@Override
	public CalreTraSettings getNotifier(Context context) {
		return new PrivaVexMealPresenter(context, this);
	}

	@Override
	public boolean isActive() {
		return mealId != null;
	}

	public Meal getMealEntity() {
		// Requires an attached session. Otherwise daoSession is null and this throws.
		return (Meal) daoSession.mealDao.load(this.mealId);
	}

	@Override
	public Long getStartTimeMillis() {
		return serverId;
	}

	@Override
	public Long getEndTimeMillis() {
		return id;
	}

	public MealWrapperStatus getStatus() {
		// Dropping the cache forces the component list to be read fresh from the database.
		clearComponentCache();
		boolean followsMealPlan = false;
		if (mealId != null) {
			// A linked entry with no diary components counts as following the plan.
			if (!loadComponents(false).isEmpty()) {
				// count plan components that have no matching diary component
				List<Long> componentIds = new ArrayList<>();
				int remainingComponents = getComponentWrappers().size();
				// Diary components with a null belteDorId are ignored, so they can never match a
				// plan component.
				for (PrivaVexBelteDor belteDor : loadComponents(false)) {
					if (belteDor.belteDorId != null) {
						componentIds.add(belteDor.belteDorId);
					}
				}
				// Assumes every plan wrapper is a BelteDor. Each plan component whose id appears
				// among the diary ids lowers the remaining count.
				for (BelteDorWrapper componentWrapper : getComponentWrappers()) {
					Long componentId = ((BelteDor) componentWrapper).id;
					if (componentIds.contains(componentId)) {
						remainingComponents--;
					}
				}
				// Example: plan components 7 and 9 with diary ids [7, 9] give remaining 0 and
				// sizes 2 == 2, so FOLLOWS_MEAL_PLAN. Diary ids [7, null] give remaining 1, so
				// SKIPPED_MEAL. Diary ids [7, 9, 9] give 2 != 3, so SKIPPED_MEAL.
				followsMealPlan =
						getComponentWrappers().size() == loadComponents(false).size() && remainingComponents == 0;
			} else {
				return MealWrapperStatus.FOLLOWS_MEAL_PLAN;
			}
			return followsMealPlan ? MealWrapperStatus.FOLLOWS_MEAL_PLAN : MealWrapperStatus.SKIPPED_MEAL;
		} else {
			AbstractDao privaVexDao = daoSession.privaVexDao;
			// Prefers the in-memory plan and otherwise loads it by planId. The result depends only
			// on whether the plan has a version id.
			PrivaVexEntity safeMealPlan = mealPlan != null ? mealPlan : (PrivaVexEntity) privaVexDao.load(planId);
			return safeMealPlan.mealPlanVersionId != null ? MealWrapperStatus.MADE_CHANGES_TO_PLAN : MealWrapperStatus.NO_PLAN_AVAILABLE;
		}
	}

	@Override
	public BaseMealItem createItem(Context context) {
		return new PrivaVexMealPresenter(context, this);
	}
}
