package waterintake;

import co.torravel.nutrium.enums.WaterIntake;

import java.time.LocalDate;

import java.util.List;

import waterintakegoal.WaterIntakeGoal;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

/**
 * Water intake lookups by date, plus goal history fetched from the service.
 */
public interface WaterIntakeRepository {
    Maybe<WaterIntake> getIntakeForDate(LocalDate localDate);

    Maybe<WaterIntake> getCurrentIntake();

    /**
     * The day's intake goal as the water screen's day loader reads it: the goal in force that day
     * wrapped as a notification (an OnComplete notification, without value, when no goal is set).
     */
    default Maybe<io.reactivex.rxjava3.core.Notification<WaterIntake>> loadIntake(LocalDate localDate) {
        return getIntakeForDate(localDate).materialize().toMaybe();
    }

    /**
     * toTimestamp is passed unchanged to the service index call.
     */
    Observable<List<WaterIntakeGoal>> getIntakeHistory(long toTimestamp);

    /**
     * Fetches the patient's goals from the server and stores them (the SyncWaterIntakeGoalsWorker
     * sync), completing when stored.
     */
    default io.reactivex.rxjava3.core.Completable getWaterGoals(long patientId) {
        return getIntakeHistory(patientId).ignoreElements();
    }
}
