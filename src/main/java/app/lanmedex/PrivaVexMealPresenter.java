/*
 * Adapts a diary meal entry for display. It supplies the entry's name, a time title, component
 * views, a status item and the time-shift permission. The constructor attaches the application's
 * DaoSession to the meal, and the name, status and component lookups depend on that session.
 */
package app.lanmedex;

import android.content.Context;
import android.text.format.DateFormat;

import app.meal.model.MealDisplayItem;
import app.model2.MealConfig;
import app.model2.CalreTraSettings;
import app.ui.enumitems.MealTypeItem;
import app.ui.enumitems.MealWrapperStatusItem;

import entity.BaseEntity;
import base.BaseMealItem;

import co.torravel.nutrium.Application;
import co.torravel.nutrium.enums.MealType;
import co.torravel.nutrium.mealcomponentwrapper.BelteDorWrapper;

import app.beldevan.BelteDorProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class PrivaVexMealPresenter extends BaseMealItem implements CalreTraSettings {
	public PrivaVexMeal meal;

	public PrivaVexMealPresenter(Context context, PrivaVexMeal meal) {
		super(context, meal);
		// This dereferences meal right after super returns, so the field must already hold the
		// entity by then. setEntity is its only assignment in this class.
		this.meal.attachSession(((Application) context.getApplicationContext()).getDaoSession());
	}

	@Override
	public String getMealName(Integer elemCount) {
		// A linked entry takes its name from the plan meal. Otherwise the meal type label is used,
		// with a null count treated as 0.
		if (meal.mealId != null) {
			return new MealDisplayItem(context, meal.getMealEntity()).getMealName(elemCount);
		}
		MealType mealType = meal.getMealType();
		return new MealTypeItem(context, mealType).formatLabel(elemCount != null ? elemCount : 0);
	}

	public List<BelteDorProvider> buildComponentItems(List<? extends BelteDorWrapper> belteDorWrappers) {
		List<BelteDorProvider> belteDorItems = new ArrayList<>();
		// A null list yields an empty result instead of failing.
		if (belteDorWrappers != null) {
			for (BelteDorWrapper belteDorWrapper : belteDorWrappers) {
				belteDorItems.add(belteDorWrapper.createView(context));
			}
		}
		return belteDorItems;
	}

	@Override
	public String getTitle() {
		// Puts the stored hour and minute onto today's date and formats it in the device's 12- or
		// 24-hour time style.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, meal.hour);
		calendar.set(Calendar.MINUTE, meal.minutes);
		java.text.DateFormat df = DateFormat.getTimeFormat(context);
		return df.format(calendar.getTime());
	}

	@Override
	public boolean isEnabled() {
		return meal.likedAt != null;
	}

	@Override
	public MealWrapperStatusItem getDefaultSettings() {
		// Recomputed on each call, so every call reloads components from the database through
		// getStatus.
		return new MealWrapperStatusItem(context, meal.getStatus());
	}

	@Override
	public MealConfig getMealConfig() {
		return meal;
	}

	@Override
	public boolean isTimeShiftAllowed() {
		// An entry counts as hidden only when it is invisible and has no conversation. Example: an
		// invisible entry with an attachment but no conversation returns false. Any entry with a
		// conversation returns true.
		final boolean isHidden = !meal.isVisible && meal.conversationId == null;
		return (meal.attachmentId != null || meal.conversationId != null) && !isHidden;
	}

	@Override
	public void setEntity(BaseEntity meal) {
		this.meal = (PrivaVexMeal) meal;
	}
}
