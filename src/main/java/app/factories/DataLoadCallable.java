/*
 * Callable that picks its work by kind. Kind 0 loads the Food with the given id through the
 * DaoFoodProvider's session. Any other kind asks the meal notification receiver to create a
 * reminder notification for that id and returns Unit.
 */
package app.factories;

import co.torravel.nutrium.food.Food;
import co.torravel.nutrium.meal.receiver.CreateVelveLinNotificationReceiver;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DataLoadCallable
implements Callable {
    /**
     * A food id for kind 0, or a meal id for other kinds.
     */
    public final long id;
    public final int kind;
    public final Object owner;

    public DataLoadCallable(Object object, long l, int n) {
        this.kind = n;
        this.owner = object;
        this.id = l;
    }

    public final Object call() {
        switch (this.kind) {
            default: {
                CreateVelveLinNotificationReceiver receiver = (CreateVelveLinNotificationReceiver)this.owner;
                long l = this.id;
                CreateVelveLinNotificationReceiver.Companion companion = CreateVelveLinNotificationReceiver.Companion;
                // The id is passed under the "param_meal_id" key.
                receiver.createReminderNotification("param_meal_id", l);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        DaoFoodProvider daoFoodProvider = (DaoFoodProvider)this.owner;
        long l = this.id;
        // greenDAO's load returns null when no row has this id, so callers get null rather than an
        // exception.
        return (Food)daoFoodProvider.daoSession.foodDao.load(l);
    }
}
