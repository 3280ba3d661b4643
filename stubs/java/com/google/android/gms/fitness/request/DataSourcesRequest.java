// Stand-in for Google Fit (play-services-fitness, not served): DataSourcesRequest, a request for the data sources of some data types.
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fitness.data.DataType;
import fitness.DataSourcesRequestCreator;
import java.util.List;

public class DataSourcesRequest extends AbstractSafeParcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<DataSourcesRequest> CREATOR = (Parcelable.Creator) new DataSourcesRequestCreator();

    private final List<DataType> dataTypes;
    private final List<Integer> dataSourceTypes;
    private final boolean includeDbOnlySources;
    private final IBinder callbackBinder;

    public DataSourcesRequest(List<DataType> dataTypes, List<Integer> dataSourceTypes, boolean includeDbOnlySources, IBinder callbackBinder) {
        this.dataTypes = dataTypes;
        this.dataSourceTypes = dataSourceTypes;
        this.includeDbOnlySources = includeDbOnlySources;
        this.callbackBinder = callbackBinder;
    }

    public List<DataType> getDataTypes() {
        return dataTypes;
    }

    public List<Integer> getDataSourceTypes() {
        return dataSourceTypes;
    }

    public boolean isIncludeDbOnlySources() {
        return includeDbOnlySources;
    }

    public IBinder getCallbackBinder() {
        return callbackBinder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeTypedList(dest, 1, dataTypes, false);
        SafeParcelWriter.writeIntegerList(dest, 2, dataSourceTypes, false);
        SafeParcelWriter.writeBoolean(dest, 3, includeDbOnlySources);
        SafeParcelWriter.writeIBinder(dest, 4, callbackBinder, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
