// Stand-in for Google Fit (play-services-fitness, not served): StartBleScanRequest, a request to scan for BLE fitness devices.
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fitness.data.DataType;
import fitness.StartBleScanRequestCreator;
import java.util.List;

public class StartBleScanRequest extends AbstractSafeParcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<StartBleScanRequest> CREATOR = (Parcelable.Creator) new StartBleScanRequestCreator();

    private final List<DataType> dataTypes;
    private final IBinder bleScanCallback;
    private final int timeoutSecs;
    private final IBinder callbackBinder;

    public StartBleScanRequest(List<DataType> dataTypes, IBinder bleScanCallback, int timeoutSecs, IBinder callbackBinder) {
        this.dataTypes = dataTypes;
        this.bleScanCallback = bleScanCallback;
        this.timeoutSecs = timeoutSecs;
        this.callbackBinder = callbackBinder;
    }

    public List<DataType> getDataTypes() {
        return dataTypes;
    }

    public IBinder getBleScanCallback() {
        return bleScanCallback;
    }

    public int getTimeoutSecs() {
        return timeoutSecs;
    }

    public IBinder getCallbackBinder() {
        return callbackBinder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeTypedList(dest, 1, dataTypes, false);
        SafeParcelWriter.writeIBinder(dest, 2, bleScanCallback, false);
        SafeParcelWriter.writeInt(dest, 3, timeoutSecs);
        SafeParcelWriter.writeIBinder(dest, 4, callbackBinder, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
