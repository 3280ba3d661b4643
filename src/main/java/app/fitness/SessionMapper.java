package app.fitness;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import activity.ActivityDetails;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.result.SessionReadResponse;

/**
 * Turns one session of a fitness read into the ActivityDetails the import sends (auth.WorkerFunctions
 * kind 3 maps every session of the read through it); times are read in the device time zone.
 */
public final class SessionMapper implements Function<Session, ActivityDetails> {
    public final SessionReadResponse response;
    public final int kind;

    public SessionMapper(SessionReadResponse response, int kind) {
        this.response = response;
        this.kind = kind;
    }

    @Override
    public ActivityDetails apply(Session session) {
        Long activeMinutes = session.hasActiveTime() ? session.getActiveTime(TimeUnit.MINUTES) : null;
        return new ActivityDetails(session.getIdentifier(), session.getActivity(), session.getAppPackageName(),
                session.getName(), session.getDescription(), toLocal(session.getStartTime(TimeUnit.MILLISECONDS)),
                toLocal(session.getEndTime(TimeUnit.MILLISECONDS)), activeMinutes);
    }

    private static LocalDateTime toLocal(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault());
    }
}
