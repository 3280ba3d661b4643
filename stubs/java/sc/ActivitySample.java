// Stand-in for a Google Fit activity segment (play-services-fitness is not served) under the name the
// app code uses (sc.ActivitySample): its activity type, duration in minutes and end time (null while
// it still runs).
package sc;

public final class ActivitySample {
    public final String type;
    public final long duration;
    public final Long endTime;

    public ActivitySample(String type, long duration, Long endTime) {
        this.type = type;
        this.duration = duration;
        this.endTime = endTime;
    }
}
