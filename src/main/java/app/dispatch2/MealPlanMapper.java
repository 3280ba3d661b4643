package app.dispatch2;

import io.reactivex.rxjava3.functions.Function;

import java.util.Collections;
import java.util.List;

/** The integrations of the patient's analytics user properties: "steps" when a steps goal is set. */
public final class MealPlanMapper implements Function<Integer, List<String>> {
    public static final MealPlanMapper INSTANCE = new MealPlanMapper();

    @Override
    public List<String> apply(Integer stepsGoal) {
        return stepsGoal != null && stepsGoal > 0 ? Collections.singletonList("steps") : Collections.emptyList();
    }
}
