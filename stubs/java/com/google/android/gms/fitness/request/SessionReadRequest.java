// Stand-in for Google Fit (play-services-fitness, not served): SessionReadRequest, a request to read sessions (by name, id or time range) with their data.
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import fitness.SessionReadRequestCreator;
import java.util.List;

public class SessionReadRequest extends AbstractSafeParcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<SessionReadRequest> CREATOR = (Parcelable.Creator) new SessionReadRequestCreator();

    private final String sessionName;
    private final String sessionId;
    private final long startTimeMillis;
    private final long endTimeMillis;
    private final List<DataType> dataTypes;
    private final List<DataSource> dataSources;
    private final boolean includeSessionsFromAllApps;
    private final boolean serverQueriesEnabled;
    private final List<String> excludedPackages;
    private final IBinder callbackBinder;
    private final boolean activitySessionsIncluded;
    private final boolean sleepSessionsIncluded;

    public SessionReadRequest(String sessionName, String sessionId, long startTimeMillis, long endTimeMillis, List<DataType> dataTypes, List<DataSource> dataSources, boolean includeSessionsFromAllApps, boolean serverQueriesEnabled, List<String> excludedPackages, IBinder callbackBinder, boolean activitySessionsIncluded, boolean sleepSessionsIncluded) {
        this.sessionName = sessionName;
        this.sessionId = sessionId;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.dataTypes = dataTypes;
        this.dataSources = dataSources;
        this.includeSessionsFromAllApps = includeSessionsFromAllApps;
        this.serverQueriesEnabled = serverQueriesEnabled;
        this.excludedPackages = excludedPackages;
        this.callbackBinder = callbackBinder;
        this.activitySessionsIncluded = activitySessionsIncluded;
        this.sleepSessionsIncluded = sleepSessionsIncluded;
    }

    public String getSessionName() {
        return sessionName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    public long getEndTimeMillis() {
        return endTimeMillis;
    }

    public List<DataType> getDataTypes() {
        return dataTypes;
    }

    public List<DataSource> getDataSources() {
        return dataSources;
    }

    public boolean isIncludeSessionsFromAllApps() {
        return includeSessionsFromAllApps;
    }

    public boolean isServerQueriesEnabled() {
        return serverQueriesEnabled;
    }

    public List<String> getExcludedPackages() {
        return excludedPackages;
    }

    public IBinder getCallbackBinder() {
        return callbackBinder;
    }

    public boolean isActivitySessionsIncluded() {
        return activitySessionsIncluded;
    }

    public boolean isSleepSessionsIncluded() {
        return sleepSessionsIncluded;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, sessionName, false);
        SafeParcelWriter.writeString(dest, 2, sessionId, false);
        SafeParcelWriter.writeLong(dest, 3, startTimeMillis);
        SafeParcelWriter.writeLong(dest, 4, endTimeMillis);
        SafeParcelWriter.writeTypedList(dest, 5, dataTypes, false);
        SafeParcelWriter.writeTypedList(dest, 6, dataSources, false);
        SafeParcelWriter.writeBoolean(dest, 7, includeSessionsFromAllApps);
        SafeParcelWriter.writeBoolean(dest, 8, serverQueriesEnabled);
        SafeParcelWriter.writeStringList(dest, 9, excludedPackages, false);
        SafeParcelWriter.writeIBinder(dest, 10, callbackBinder, false);
        SafeParcelWriter.writeBoolean(dest, 12, activitySessionsIncluded);
        SafeParcelWriter.writeBoolean(dest, 13, sleepSessionsIncluded);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public static final class Builder {
        private String sessionName;
        private String sessionId;
        private long startTimeMillis;
        private long endTimeMillis;
        private final java.util.List<DataType> dataTypes = new java.util.ArrayList<>();
        private final java.util.List<DataSource> dataSources = new java.util.ArrayList<>();
        private boolean allApps;
        private boolean serverQueries;

        public Builder setSessionName(String name) {
            sessionName = name;
            return this;
        }

        public Builder setSessionId(String id) {
            sessionId = id;
            return this;
        }

        public Builder setTimeInterval(long start, long end, java.util.concurrent.TimeUnit unit) {
            startTimeMillis = unit.toMillis(start);
            endTimeMillis = unit.toMillis(end);
            return this;
        }

        public Builder read(DataType dataType) {
            dataTypes.add(dataType);
            return this;
        }

        public Builder read(DataSource dataSource) {
            dataSources.add(dataSource);
            return this;
        }

        public Builder readSessionsFromAllApps() {
            allApps = true;
            return this;
        }

        public Builder enableServerQueries() {
            serverQueries = true;
            return this;
        }

        public SessionReadRequest build() {
            if (sessionId == null && (startTimeMillis <= 0L || endTimeMillis <= startTimeMillis)) {
                throw new IllegalStateException("Invalid start/end time");
            }
            // The library's builder has excludePackage to fill the excluded-packages list. This
            // stub has no such method and always passes an empty list.
            return new SessionReadRequest(sessionName, sessionId, startTimeMillis, endTimeMillis, dataTypes, dataSources,
                    allApps, serverQueries, new java.util.ArrayList<>(), null, true, true);
        }
    }
}
