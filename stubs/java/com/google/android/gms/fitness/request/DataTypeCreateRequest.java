// Stand-in for Google Fit (play-services-fitness, not served): DataTypeCreateRequest, a request to create a custom data type.
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import fitness.DataTypeCreateRequestCreator;
import java.util.List;

public class DataTypeCreateRequest extends AbstractSafeParcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<DataTypeCreateRequest> CREATOR = (Parcelable.Creator) new DataTypeCreateRequestCreator();

    private final String name;
    private final List<com.google.android.gms.fitness.data.Field> fields;
    private final IBinder callbackBinder;

    public DataTypeCreateRequest(String name, List<com.google.android.gms.fitness.data.Field> fields, IBinder callbackBinder) {
        this.name = name;
        this.fields = fields;
        this.callbackBinder = callbackBinder;
    }

    public String getName() {
        return name;
    }

    public List<com.google.android.gms.fitness.data.Field> getFields() {
        return fields;
    }

    public IBinder getCallbackBinder() {
        return callbackBinder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, name, false);
        SafeParcelWriter.writeTypedList(dest, 2, fields, false);
        SafeParcelWriter.writeIBinder(dest, 3, callbackBinder, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
