/*
 * Deferred step that, when called, records the meal date as the receiver's "param_meal_date"
 * parameter and returns Kotlin's Unit as its empty result. The date is captured at construction,
 * so every call stores the same value.
 */
package app.velvelin;

import kotlin.Unit;
import co.torravel.nutrium.meal.receiver.CreateVelveLinNotificationReceiver;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class MealDateCallable implements Callable {

    public final CreateVelveLinNotificationReceiver receiver;
    public final long mealDate;

    public MealDateCallable(CreateVelveLinNotificationReceiver createVelveLinNotificationReceiver, long mealDate) {
        this.receiver = createVelveLinNotificationReceiver;
        this.mealDate = mealDate;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        CreateVelveLinNotificationReceiver createVelveLinNotificationReceiver = this.receiver;
        long mealDate = this.mealDate;
        CreateVelveLinNotificationReceiver.Companion companion = CreateVelveLinNotificationReceiver.Companion;
        // Throws if the receiver reference is null, before anything is stored.
        Intrinsics.checkNotNullParameter(createVelveLinNotificationReceiver, "this$0");
        createVelveLinNotificationReceiver.putParam("param_meal_date", mealDate);
        return Unit.INSTANCE;
    }
}
