package co.torravel.nutrium;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.TimeZone;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Sets the test JVM's time zone so that the device's clock reads about noon whatever the hour of the
 * run (and the same date as UTC): logs and reminders that the tests place minutes before or after
 * now stay within today. Surefire starts it before each test class's JVM runs its tests.
 */
public class NoonClock extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        int utcHour = LocalDateTime.now(ZoneOffset.UTC).getHour();
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - utcHour)));
    }
}
