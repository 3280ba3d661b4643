package mapping;

import co.torravel.nutrium.enums.WaterIntake;

import io.reactivex.rxjava3.core.Notification;
import io.reactivex.rxjava3.functions.Function;

/**
 * The loaded daily goal as the volume it asks for, in millilitres; 0 when no goal is set.
 */
public final class LoadResultMapper implements Function<Notification<WaterIntake>, Float> {
    public static final LoadResultMapper INSTANCE = new LoadResultMapper();

    private LoadResultMapper() {
    }

    @Override
    public Float apply(Notification<WaterIntake> result) {
        WaterIntake goal = result.getValue();
        return goal != null ? goal.getVolumeMl() : 0f;
    }
}
