// Stand-in for Google Fit (play-services-fitness, not served): Field, a named, typed field of a data type.
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.fitness.parcel.FieldCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class Field extends AbstractSafeParcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<com.google.android.gms.fitness.data.Field> CREATOR = (Parcelable.Creator) new FieldCreator();

    private final String name;
    private final int format;
    private final Boolean optional;

    public Field(String name, int format, Boolean optional) {
        this.name = name;
        this.format = format;
        this.optional = optional;
    }

    public String getName() {
        return name;
    }

    public int getFormat() {
        return format;
    }

    public Boolean getOptional() {
        return optional;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, name, false);
        SafeParcelWriter.writeInt(dest, 2, format);
        SafeParcelWriter.writeBooleanObject(dest, 3, optional, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public static final int FORMAT_INT32 = 1;
    public static final int FORMAT_FLOAT = 2;
    public static final int FORMAT_STRING = 3;
    public static final int FORMAT_MAP = 4;
    public static final com.google.android.gms.fitness.data.Field FIELD_STEPS = new com.google.android.gms.fitness.data.Field("steps", FORMAT_INT32, null);
    public static final com.google.android.gms.fitness.data.Field FIELD_DISTANCE = new com.google.android.gms.fitness.data.Field("distance", FORMAT_FLOAT, null);
    public static final com.google.android.gms.fitness.data.Field FIELD_CALORIES = new com.google.android.gms.fitness.data.Field("calories", FORMAT_FLOAT, null);
    public static final com.google.android.gms.fitness.data.Field FIELD_ACTIVITY = new com.google.android.gms.fitness.data.Field("activity", FORMAT_INT32, null);
    public static final com.google.android.gms.fitness.data.Field FIELD_DURATION = new com.google.android.gms.fitness.data.Field("duration", FORMAT_INT32, true);
    public static final com.google.android.gms.fitness.data.Field FIELD_NUM_SEGMENTS = new com.google.android.gms.fitness.data.Field("num_segments", FORMAT_INT32, null);

    /**
     * A null optional flag counts as not optional here, so this stub gives false, while Google
     * Fit's own isOptional hands back the Boolean itself, which can be null.
     */
    public boolean isOptional() {
        return optional != null && optional;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof com.google.android.gms.fitness.data.Field && name.equals(((com.google.android.gms.fitness.data.Field) o).name) && format == ((com.google.android.gms.fitness.data.Field) o).format;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name + (format == FORMAT_INT32 ? "(i)" : format == FORMAT_FLOAT ? "(f)" : "(" + format + ")");
    }
}
