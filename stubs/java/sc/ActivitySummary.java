// Stand-in for a Google Fit activity summary (play-services-fitness is not served) under the name the
// app code uses (sc.ActivitySummary): the activity type and the time spent in it.
package sc;

public final class ActivitySummary {
    public final String type;
    public final long duration;

    public ActivitySummary(String type, long duration) {
        this.type = type;
        this.duration = duration;
    }
}
