// Stand-in for Google Fit (play-services-fitness, not served): Session, a named time interval of activity (e.g. a run).
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class Session extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Session> CREATOR = new Parcelable.Creator<Session>() {
        @Override
        public Session createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            long startTime = 0L;
            long endTime = 0L;
            String name = null;
            String identifier = null;
            String description = null;
            String activity = null;
            zzb application = null;
            Long activeTime = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        startTime = SafeParcelReader.readLong(parcel, header);
                        break;
                    case 2:
                        endTime = SafeParcelReader.readLong(parcel, header);
                        break;
                    case 3:
                        name = SafeParcelReader.createString(parcel, header);
                        break;
                    case 4:
                        identifier = SafeParcelReader.createString(parcel, header);
                        break;
                    case 5:
                        description = SafeParcelReader.createString(parcel, header);
                        break;
                    case 7:
                        activity = SafeParcelReader.createString(parcel, header);
                        break;
                    case 8:
                        application = SafeParcelReader.createParcelable(parcel, header, zzb.CREATOR);
                        break;
                    case 9:
                        activeTime = SafeParcelReader.readLongObject(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new Session(startTime, endTime, name, identifier, description, activity, application, activeTime);
        }

        @Override
        public Session[] newArray(int size) {
            return new Session[size];
        }
    };

    private final long startTimeMillis;
    private final long endTimeMillis;
    private final String name;
    private final String identifier;
    private final String description;
    private final String activity;
    private final zzb application;
    private final Long activeTimeMillis;

    public Session(long startTimeMillis, long endTimeMillis, String name, String identifier, String description,
            String activity, zzb application, Long activeTimeMillis) {
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.name = name;
        this.identifier = identifier;
        this.description = description;
        this.activity = activity;
        this.application = application;
        this.activeTimeMillis = activeTimeMillis;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startTimeMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endTimeMillis, TimeUnit.MILLISECONDS);
    }

    public boolean isOngoing() {
        return endTimeMillis == 0L;
    }

    public String getName() {
        return name;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getDescription() {
        return description;
    }

    /** The activity name (a FitnessActivities value such as "running"). */
    public String getActivity() {
        return activity;
    }

    public String getAppPackageName() {
        return application == null ? null : application.getPackageName();
    }

    public boolean hasActiveTime() {
        return activeTimeMillis != null;
    }

    public long getActiveTime(TimeUnit unit) {
        if (activeTimeMillis == null) {
            throw new IllegalStateException("Active time is not set");
        }
        return unit.convert(activeTimeMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Session)) {
            return false;
        }
        Session s = (Session) o;
        return startTimeMillis == s.startTimeMillis && endTimeMillis == s.endTimeMillis && Objects.equals(name, s.name)
                && Objects.equals(identifier, s.identifier) && Objects.equals(activity, s.activity);
    }

    @Override
    public int hashCode() {
        return Objects.hash(startTimeMillis, endTimeMillis, identifier);
    }

    @Override
    public String toString() {
        return "Session{" + identifier + " " + name + " " + activity + " [" + startTimeMillis + ", " + endTimeMillis + "]}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeLong(dest, 1, startTimeMillis);
        SafeParcelWriter.writeLong(dest, 2, endTimeMillis);
        SafeParcelWriter.writeString(dest, 3, name, false);
        SafeParcelWriter.writeString(dest, 4, identifier, false);
        SafeParcelWriter.writeString(dest, 5, description, false);
        SafeParcelWriter.writeString(dest, 7, activity, false);
        SafeParcelWriter.writeParcelable(dest, 8, application, flags, false);
        SafeParcelWriter.writeLongObject(dest, 9, activeTimeMillis, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public static final class Builder {
        private long startTimeMillis;
        private long endTimeMillis;
        private String name;
        private String identifier;
        private String description = "";
        private String activity = "unknown";
        private Long activeTimeMillis;

        public Builder setStartTime(long time, TimeUnit unit) {
            startTimeMillis = unit.toMillis(time);
            return this;
        }

        public Builder setEndTime(long time, TimeUnit unit) {
            endTimeMillis = unit.toMillis(time);
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setIdentifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setActivity(String activity) {
            this.activity = activity;
            return this;
        }

        public Builder setActiveTime(long time, TimeUnit unit) {
            activeTimeMillis = unit.toMillis(time);
            return this;
        }

        /**
         * Only a missing start time is rejected here; Google Fit's build also throws
         * IllegalStateException when an end time is set that is not later than the start time.
         */
        public Session build() {
            if (startTimeMillis <= 0L) {
                throw new IllegalStateException("Start time should be specified.");
            }
            if (identifier == null) {
                identifier = (name == null ? "" : name) + startTimeMillis;
            }
            return new Session(startTimeMillis, endTimeMillis, name, identifier, description, activity, null, activeTimeMillis);
        }
    }
}
