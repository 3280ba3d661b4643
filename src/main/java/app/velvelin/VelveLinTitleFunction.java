/*
 * Function that takes a loaded meal and builds the observable behind a meal notification by
 * zipping four sources: the professional's avatar, a title, descriptions of the meal's components,
 * and whether the meal is available for PrivaVex actions. Each source is built here, then
 * VelveLinNotificationZipper combines them, using the receiver, context, user, notification id,
 * date and meal index given at construction.
 */
package app.velvelin;

import android.content.Context;
import android.graphics.Bitmap;

import co.torravel.ikarian.R;
import co.torravel.nutrium.meal.receiver.CreateVelveLinNotificationReceiver;

import components.ComponentFunctions;

import app.diary.DiaryFunctions;

import privavex.IsMealAvailableForPrivaVexActionsUseCase;
import privavex.MealAvailabilityFunction;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import java.time.LocalDate;

import kotlin.text.StringsKt;

import app.meal.model.Meal;

import notifications.ComponentDescriptionFunction;

import settings.SettingsFunctions;

public final class VelveLinTitleFunction implements Function {
    public final CreateVelveLinNotificationReceiver receiver;
    public final Context context;
    public final LocalDate mealDate;
    public final long userId;
    public final int notificationId;
    public final int mealIndex;

    public VelveLinTitleFunction(CreateVelveLinNotificationReceiver receiver, Context context, LocalDate mealDate, long userId, int notificationId, int mealIndex) {
        this.receiver = receiver;
        this.context = context;
        this.mealDate = mealDate;
        this.userId = userId;
        this.notificationId = notificationId;
        this.mealIndex = mealIndex;
    }

    @Override
    public final Object apply(Object object) {
        Meal meal = (Meal) object;
        Observable<Bitmap> avatar = receiver.getProfessionalNotificationAvatarUseCase.execute();
        String name = meal.name;
        Single title;
        // Meals without a name of their own get a gendered title built from the formatted meal name
        if (name == null || StringsKt.isBlank(name)) {
            title = receiver.formatMealNameUseCase.format(meal).map(new MealTitleFunction(meal, context));
        } else {
            // A named meal puts its own name into the default title string.
            title = Single.just(context.getString(R.string.notification_meal_default_title, meal.name));
        }
        Observable titleObservable = title.toObservable();
        // The id is unboxed, so the meal must carry a non-null id.
        long mealId = meal.id.longValue();
        // Components are fetched and flattened to single items, each item is turned into a
        // description and mapped, and the results are gathered back into one list.
        Observable components = receiver.belteDorManager.getComponents(mealId)
                .flattenAsObservable(ComponentFunctions.LIST_ITEMS)
                .flatMap(new ComponentDescriptionFunction(receiver, context, 2))
                .map(DiaryFunctions.COMPONENT_MAPPER)
                .toList()
                .toObservable();
        IsMealAvailableForPrivaVexActionsUseCase availabilityUseCase = receiver.isMealAvailableForPrivaVexActionsUseCase;
        // A settings source that completes empty counts as food diary disabled before the meal
        // availability check runs.
        Observable available = availabilityUseCase.settingsRepository.getSettings()
                .map(SettingsFunctions.FOOD_DIARY_ENABLED)
                .defaultIfEmpty(Boolean.FALSE)
                .flatMap(new MealAvailabilityFunction(availabilityUseCase, meal, mealDate))
                .toObservable();
        VelveLinNotificationZipper zipper = new VelveLinNotificationZipper(receiver, context, userId, notificationId, mealDate, mealIndex);
        // zip waits for one item from each source before calling the zipper, so an empty source
        // means nothing is emitted.
        return Observable.zip(avatar, titleObservable, components, available, zipper);
    }
}
