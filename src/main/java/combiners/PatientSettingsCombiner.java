package combiners;

import co.torravel.nutrium.enums.LiquidContainerType;

import io.reactivex.rxjava3.functions.Function5;

import java.util.ArrayList;
import java.util.List;

/**
 * The notification tags of the patient's analytics user properties, from the patient's settings:
 * "water" when the system notifications and the water intake reminders are on, "meals" when the
 * meal plan reminders are on or the water reminders follow the meal plan, and the size of the
 * default water container ("wS" glass, "wM" medium bottle, "wL" large bottle).
 */
public final class PatientSettingsCombiner implements Function5<Object, Object, Object, Object, Object, List<String>> {
    public static final PatientSettingsCombiner INSTANCE = new PatientSettingsCombiner();

    @Override
    public List<String> apply(Object capacity, Object waterEnabled, Object notifications, Object mealReminders, Object rangeFromMealPlan) {
        Float containerCapacity = (Float) capacity;
        boolean waterRemindersEnabled = (Boolean) waterEnabled;
        boolean notificationsEnabled = (Boolean) notifications;
        boolean mealRemindersEnabled = (Boolean) mealReminders;
        boolean waterRangeFromMealPlan = (Boolean) rangeFromMealPlan;
        List<String> tags = new ArrayList<>();
        if (notificationsEnabled && waterRemindersEnabled) {
            tags.add("water");
        }
        if (mealRemindersEnabled || waterRangeFromMealPlan) {
            tags.add("meals");
        }
        for (LiquidContainerType type : LiquidContainerType.values()) {
            if (containerCapacity != null && type.volumeMl == containerCapacity) {
                switch (type) {
                    case GLASS:
                        tags.add("wS");
                        break;
                    case MEDIUM_BOTTLE:
                        tags.add("wM");
                        break;
                    case LARGE_BOTTLE:
                        tags.add("wL");
                        break;
                    default:
                        break;
                }
                break;
            }
        }
        return tags;
    }
}
