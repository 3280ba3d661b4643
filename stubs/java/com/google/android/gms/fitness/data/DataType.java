// Stand-in for Google Fit (play-services-fitness, not served): DataType, a named kind of fitness data with its fields; the standard types are constants.
package com.google.android.gms.fitness.data;

import java.util.Arrays;
import android.os.Parcel;
import android.os.Parcelable;
import app.fitness.parcel.DataTypeCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.List;

public class DataType extends AbstractSafeParcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<DataType> CREATOR = (Parcelable.Creator) new DataTypeCreator();

    private final String name;
    private final List<com.google.android.gms.fitness.data.Field> fields;
    private final String readScope;
    private final String writeScope;

    public DataType(String name, List<com.google.android.gms.fitness.data.Field> fields, String readScope, String writeScope) {
        this.name = name;
        this.fields = fields;
        this.readScope = readScope;
        this.writeScope = writeScope;
    }

    public String getName() {
        return name;
    }

    public List<com.google.android.gms.fitness.data.Field> getFields() {
        return fields;
    }

    public String getReadScope() {
        return readScope;
    }

    public String getWriteScope() {
        return writeScope;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, name, false);
        SafeParcelWriter.writeTypedList(dest, 2, fields, false);
        SafeParcelWriter.writeString(dest, 3, readScope, false);
        SafeParcelWriter.writeString(dest, 4, writeScope, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    /**
     * These standard types carry null read and write scopes here, while the real constants carry
     * the OAuth scopes needed to read and write their data.
     */
    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta", Arrays.asList(com.google.android.gms.fitness.data.Field.FIELD_STEPS), null, null);
    public static final DataType TYPE_DISTANCE_DELTA = new DataType("com.google.distance.delta", Arrays.asList(com.google.android.gms.fitness.data.Field.FIELD_DISTANCE), null, null);
    public static final DataType TYPE_CALORIES_EXPENDED = new DataType("com.google.calories.expended", Arrays.asList(com.google.android.gms.fitness.data.Field.FIELD_CALORIES), null, null);
    public static final DataType TYPE_ACTIVITY_SEGMENT = new DataType("com.google.activity.segment", Arrays.asList(com.google.android.gms.fitness.data.Field.FIELD_ACTIVITY), null, null);
    public static final DataType AGGREGATE_STEP_COUNT_DELTA = TYPE_STEP_COUNT_DELTA;
    public static final DataType AGGREGATE_DISTANCE_DELTA = TYPE_DISTANCE_DELTA;
    public static final DataType AGGREGATE_CALORIES_EXPENDED = TYPE_CALORIES_EXPENDED;
    public static final DataType AGGREGATE_ACTIVITY_SUMMARY = new DataType("com.google.activity.summary", Arrays.asList(com.google.android.gms.fitness.data.Field.FIELD_ACTIVITY, com.google.android.gms.fitness.data.Field.FIELD_DURATION, com.google.android.gms.fitness.data.Field.FIELD_NUM_SEGMENTS), null, null);

    /** The index of a field in this type; IllegalArgumentException when it has no such field. */
    public int indexOf(com.google.android.gms.fitness.data.Field field) {
        int i = fields.indexOf(field);
        if (i < 0) {
            throw new IllegalArgumentException(field + " not a field of " + this);
        }
        return i;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataType && name.equals(((DataType) o).name) && fields.equals(((DataType) o).fields);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "DataType{" + name + fields + "}";
    }
}
