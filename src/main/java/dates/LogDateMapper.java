package dates;

import entity.WaterIntakeLogEntity;

import io.reactivex.rxjava3.functions.Function;

import java.time.LocalDate;

import utility.DateTimeUtils;

/**
 * A water intake log to the day it was logged on (in the device's time zone).
 */
public final class LogDateMapper implements Function<WaterIntakeLogEntity, LocalDate> {
    public static final LogDateMapper INSTANCE = new LogDateMapper();

    @Override
    public LocalDate apply(WaterIntakeLogEntity log) {
        return DateTimeUtils.epochMillisToLocalDate(log.date.getTime());
    }
}
