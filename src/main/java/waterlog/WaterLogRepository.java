package waterlog;

import entity.WaterIntakeLogEntity;

import io.reactivex.rxjava3.core.Single;

import java.time.LocalDate;
import java.util.List;

/** The water intake logs of a day, as the water goal screen lists them. */
public interface WaterLogRepository {
    Single<List<WaterIntakeLogEntity>> getLogsForDay(LocalDate day);
}
