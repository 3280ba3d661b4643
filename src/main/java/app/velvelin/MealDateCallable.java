package app.velvelin;

import co.torravel.nutrium.meal.receiver.CreateVelveLinNotificationReceiver;
import co.Unit2;

import java.util.concurrent.Callable;

import app.checks.Preconditions;

/**
 * Deferred work that stores the meal date, in milliseconds, as a receiver parameter.
 */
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
        Preconditions.checkParameterNotNull(createVelveLinNotificationReceiver, "this$0");
        // The value is stored as given, with no conversion.
        createVelveLinNotificationReceiver.putParam("param_meal_date", mealDate);
        return Unit2.INSTANCE;
    }
}
