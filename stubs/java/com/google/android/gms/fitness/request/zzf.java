// Stand-in for Google Fit (play-services-fitness, not served): an internal request (zzf) to claim a BLE device.
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fitness.data.BleDevice;
import fitness.BleSubscribeRequestCreator;

public class zzf extends AbstractSafeParcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<zzf> CREATOR = (Parcelable.Creator) new BleSubscribeRequestCreator();

    private final String field1;
    private final BleDevice bleDevice;
    private final IBinder binder;

    public zzf(String field1, BleDevice bleDevice, IBinder binder) {
        this.field1 = field1;
        this.bleDevice = bleDevice;
        this.binder = binder;
    }

    public String getField1() {
        return field1;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public IBinder getBinder() {
        return binder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, field1, false);
        SafeParcelWriter.writeParcelable(dest, 2, bleDevice, flags, false);
        SafeParcelWriter.writeIBinder(dest, 3, binder, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
