package waterintake;

import co.torravel.nutrium.enums.WaterIntake;

import java.time.LocalDate;

import java.util.List;

import goals.WaterIntakeGoal;
import rx.Maybe;
import rx.Observable;

/**
 * Water intake lookups by date, plus goal history fetched from the service.
 */
public interface WaterIntakeRepository {
    Maybe<WaterIntake> getIntakeForDate(LocalDate localDate);

    Maybe<WaterIntake> getCurrentIntake();

    /**
     * toTimestamp is passed unchanged to the service index call.
     */
    Observable<List<WaterIntakeGoal>> getIntakeHistory(long toTimestamp);
}
