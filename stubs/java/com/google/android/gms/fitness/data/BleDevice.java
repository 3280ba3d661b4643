// Stand-in for Google Fit (play-services-fitness, not served): BleDevice, a Bluetooth LE device that offers fitness data.
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.Collections;
import java.util.List;

public final class BleDevice extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BleDevice> CREATOR = new Parcelable.Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String address = null;
            String name = null;
            List<String> profiles = null;
            List<DataType> types = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        address = SafeParcelReader.createString(parcel, header);
                        break;
                    case 2:
                        name = SafeParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        profiles = SafeParcelReader.createStringList(parcel, header);
                        break;
                    case 4:
                        types = SafeParcelReader.createTypedList(parcel, header, DataType.CREATOR);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new BleDevice(address, name, profiles, types);
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };

    private final String address;
    private final String name;
    private final List<String> supportedProfiles;
    private final List<DataType> dataTypes;

    public BleDevice(String address, String name, List<String> supportedProfiles, List<DataType> dataTypes) {
        this.address = address;
        this.name = name;
        this.supportedProfiles = supportedProfiles == null ? Collections.emptyList() : supportedProfiles;
        this.dataTypes = dataTypes == null ? Collections.emptyList() : dataTypes;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public List<String> getSupportedProfiles() {
        return supportedProfiles;
    }

    public List<DataType> getDataTypes() {
        return dataTypes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, address, false);
        SafeParcelWriter.writeString(dest, 2, name, false);
        SafeParcelWriter.writeStringList(dest, 3, supportedProfiles, false);
        SafeParcelWriter.writeTypedList(dest, 4, dataTypes, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
