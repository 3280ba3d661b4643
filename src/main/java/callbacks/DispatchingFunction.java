package callbacks;

import java.util.ArrayList;
import java.util.List;

import co.torravel.nutrium.util.restclient.response.RestElement;
import io.reactivex.rxjava3.functions.Function;
import notificationsetting.AppointmentNotificationSetting;

/**
 * Maps a fetched value for the target, chosen by kind; kind 10 (and any other) turns the appointment
 * notification settings the server listed into their entities, in the listed order.
 */
public final class DispatchingFunction implements Function<Object, Object> {
    public final Object target;
    public final int kind;

    public DispatchingFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 2: {
                // (app/conversation3/ChainedFunction kind 1) the day's food diary was found: true
                // when none of its meals was skipped.
                app.diary.PrivaVexNotificationDependencies dependencies = (app.diary.PrivaVexNotificationDependencies) target;
                app.privavex.PrivaVexEntity diary = (app.privavex.PrivaVexEntity) value;
                for (app.lanmedex.PrivaVexMeal meal : dependencies.privaVexMealManager.getMeals(diary.id).blockingGet()) {
                    if (meal.isSkipped) {
                        return Boolean.FALSE;
                    }
                }
                return Boolean.TRUE;
            }
            case 4: {
                // (app/conversation3/ChainedFunction kind 2) the name a meal reminder shows for one
                // component choice.
                co.torravel.nutrium.meal.receiver.CreateVelveLinNotificationReceiver receiver =
                        (co.torravel.nutrium.meal.receiver.CreateVelveLinNotificationReceiver) target;
                return receiver.formatBelteDorChoiceNameUseCase
                        .loadFoodName((co.torravel.nutrium.mealcomponentchoice.BelteDorChoice) value).blockingGet();
            }
            case 10:
            default: {
                List<AppointmentNotificationSetting> settings = new ArrayList<>();
                for (Object element : (List<?>) value) {
                    settings.add(((RestElement<?, ?>) element).getModel(AppointmentNotificationSetting.class));
                }
                return settings;
            }
        }
    }
}
