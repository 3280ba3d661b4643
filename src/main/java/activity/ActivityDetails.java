package activity;

import java.time.LocalDateTime;

/**
 * One activity session read from the fitness provider, as the import sends it to the server
 * (pridavel.MultiTaskHandler kind 0 builds the external log's data from it).
 */
public final class ActivityDetails extends physicalactivity.PhysicalActivityDraft {
    public final String identifier;
    public final String activityName;
    public final String appPackageName;
    public final String name;
    public final String description;
    public final LocalDateTime start;
    public final LocalDateTime end;
    /** Extra data of the session (its active time, in minutes), or null when it has none. */
    public final Long optionalData;

    public ActivityDetails(String identifier, String activityName, String appPackageName, String name,
            String description, LocalDateTime start, LocalDateTime end, Long optionalData) {
        // As a draft of a log: no distance or energy, its active time (else its length) in minutes.
        super(null, optionalData != null ? optionalData : java.time.Duration.between(start, end).toMinutes(), null, name, start);
        this.identifier = identifier;
        this.activityName = activityName;
        this.appPackageName = appPackageName;
        this.name = name;
        this.description = description;
        this.start = start;
        this.end = end;
        this.optionalData = optionalData;
    }

    public Long getOptionalData() {
        return optionalData;
    }
}
