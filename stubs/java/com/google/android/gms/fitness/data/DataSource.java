// Stand-in for Google Fit (play-services-fitness, not served): DataSource, where data of one type comes from (app, device, stream).
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.fitness.parcel.DataSourceCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class DataSource extends AbstractSafeParcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<DataSource> CREATOR = (Parcelable.Creator) new DataSourceCreator();

    private final DataType dataType;
    private final int type;
    private final Device device;
    private final zzb application;
    private final String streamName;

    public DataSource(DataType dataType, int type, Device device, zzb application, String streamName) {
        this.dataType = dataType;
        this.type = type;
        this.device = device;
        this.application = application;
        this.streamName = streamName;
    }

    public DataType getDataType() {
        return dataType;
    }

    public int getType() {
        return type;
    }

    public Device getDevice() {
        return device;
    }

    public zzb getApplication() {
        return application;
    }

    public String getStreamName() {
        return streamName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, dataType, flags, false);
        SafeParcelWriter.writeInt(dest, 3, type);
        SafeParcelWriter.writeParcelable(dest, 4, device, flags, false);
        SafeParcelWriter.writeParcelable(dest, 5, application, flags, false);
        SafeParcelWriter.writeString(dest, 6, streamName, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public static final int TYPE_RAW = 0;
    public static final int TYPE_DERIVED = 1;

    public String getAppPackageName() {
        return application == null ? null : application.getPackageName();
    }

    /** type:dataType:package:device:stream, identifying the stream of data. */
    public String getStreamIdentifier() {
        StringBuilder sb = new StringBuilder(type == TYPE_RAW ? "raw" : "derived");
        sb.append(':').append(dataType.getName());
        if (application != null) {
            sb.append(':').append(application.getPackageName());
        }
        if (device != null) {
            sb.append(':').append(device.getManufacturer()).append(':').append(device.getModel()).append(':').append(device.getUid());
        }
        if (streamName != null) {
            sb.append(':').append(streamName);
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataSource && getStreamIdentifier().equals(((DataSource) o).getStreamIdentifier());
    }

    @Override
    public int hashCode() {
        return getStreamIdentifier().hashCode();
    }

    @Override
    public String toString() {
        return "DataSource{" + getStreamIdentifier() + "}";
    }

    public static final class Builder {
        private DataType dataType;
        private int type = -1;
        private Device device;
        private zzb application;
        private String streamName = "";

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setDevice(Device device) {
            this.device = device;
            return this;
        }

        public Builder setAppPackageName(String packageName) {
            this.application = new zzb(packageName);
            return this;
        }

        public Builder setAppPackageName(android.content.Context context) {
            return setAppPackageName(context.getPackageName());
        }

        public Builder setStreamName(String streamName) {
            this.streamName = streamName;
            return this;
        }

        public DataSource build() {
            if (dataType == null) {
                throw new IllegalStateException("Must set data type");
            }
            if (type < 0) {
                throw new IllegalStateException("Must set data source type");
            }
            return new DataSource(dataType, type, device, application, streamName);
        }
    }
}
