// Stand-in for Google Fit (play-services-fitness, not served): Device, the device that recorded data.
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.fitness.parcel.DeviceCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class Device extends AbstractSafeParcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<Device> CREATOR = (Parcelable.Creator) new DeviceCreator();

    private final String manufacturer;
    private final String model;
    private final String uid;
    private final int type;
    private final int platformType;

    public Device(String manufacturer, String model, String uid, int type, int platformType) {
        this.manufacturer = manufacturer;
        this.model = model;
        this.uid = uid;
        this.type = type;
        this.platformType = platformType;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getUid() {
        return uid;
    }

    public int getType() {
        return type;
    }

    public int getPlatformType() {
        return platformType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, manufacturer, false);
        SafeParcelWriter.writeString(dest, 2, model, false);
        SafeParcelWriter.writeString(dest, 4, uid, false);
        SafeParcelWriter.writeInt(dest, 5, type);
        SafeParcelWriter.writeInt(dest, 6, platformType);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
