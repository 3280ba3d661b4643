// Stand-in for Google Fit (play-services-fitness, not served): DataDeleteRequest, a request to delete data in a time range.
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Session;
import fitness.DataDeleteRequestCreator;
import java.util.List;

public class DataDeleteRequest extends AbstractSafeParcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<DataDeleteRequest> CREATOR = (Parcelable.Creator) new DataDeleteRequestCreator();

    private final long startTimeMillis;
    private final long endTimeMillis;
    private final List<DataSource> dataSources;
    private final List<DataType> dataTypes;
    private final List<Session> sessions;
    private final boolean deleteAllData;
    private final boolean deleteAllSessions;
    private final boolean deleteByTimeRange;
    private final boolean deleteByDataTypes;
    private final IBinder callbackBinder;

    public DataDeleteRequest(long startTimeMillis, long endTimeMillis, List<DataSource> dataSources, List<DataType> dataTypes, List<Session> sessions, boolean deleteAllData, boolean deleteAllSessions, boolean deleteByTimeRange, boolean deleteByDataTypes, IBinder callbackBinder) {
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.dataSources = dataSources;
        this.dataTypes = dataTypes;
        this.sessions = sessions;
        this.deleteAllData = deleteAllData;
        this.deleteAllSessions = deleteAllSessions;
        this.deleteByTimeRange = deleteByTimeRange;
        this.deleteByDataTypes = deleteByDataTypes;
        this.callbackBinder = callbackBinder;
    }

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    public long getEndTimeMillis() {
        return endTimeMillis;
    }

    public List<DataSource> getDataSources() {
        return dataSources;
    }

    public List<DataType> getDataTypes() {
        return dataTypes;
    }

    public List<Session> getSessions() {
        return sessions;
    }

    public boolean isDeleteAllData() {
        return deleteAllData;
    }

    public boolean isDeleteAllSessions() {
        return deleteAllSessions;
    }

    public boolean isDeleteByTimeRange() {
        return deleteByTimeRange;
    }

    public boolean isDeleteByDataTypes() {
        return deleteByDataTypes;
    }

    public IBinder getCallbackBinder() {
        return callbackBinder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeLong(dest, 1, startTimeMillis);
        SafeParcelWriter.writeLong(dest, 2, endTimeMillis);
        SafeParcelWriter.writeTypedList(dest, 3, dataSources, false);
        SafeParcelWriter.writeTypedList(dest, 4, dataTypes, false);
        SafeParcelWriter.writeTypedList(dest, 5, sessions, false);
        SafeParcelWriter.writeBoolean(dest, 6, deleteAllData);
        SafeParcelWriter.writeBoolean(dest, 7, deleteAllSessions);
        SafeParcelWriter.writeBoolean(dest, 10, deleteByTimeRange);
        SafeParcelWriter.writeBoolean(dest, 11, deleteByDataTypes);
        SafeParcelWriter.writeIBinder(dest, 8, callbackBinder, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
