// Stand-in for Google Fit (play-services-fitness, not served): Value, one field's value in a data point (int and float kept as float bits, or text).
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class Value extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Value> CREATOR = new Parcelable.Creator<Value>() {
        @Override
        public Value createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            Value v = new Value(0);
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        v.format = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        v.isSet = SafeParcelReader.readBoolean(parcel, header);
                        break;
                    case 3:
                        v.value = SafeParcelReader.readFloat(parcel, header);
                        break;
                    case 4:
                        v.stringValue = SafeParcelReader.createString(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return v;
        }

        @Override
        public Value[] newArray(int size) {
            return new Value[size];
        }
    };

    private int format;
    private boolean isSet;
    private float value;
    private String stringValue;

    public Value(int format) {
        this.format = format;
    }

    public int getFormat() {
        return format;
    }

    public boolean isSet() {
        return isSet;
    }

    public int asInt() {
        if (format != com.google.android.gms.fitness.data.Field.FORMAT_INT32) {
            throw new IllegalStateException("Value is not in int format");
        }
        return Float.floatToRawIntBits(value);
    }

    public float asFloat() {
        if (format != com.google.android.gms.fitness.data.Field.FORMAT_FLOAT) {
            throw new IllegalStateException("Value is not in float format");
        }
        return value;
    }

    /**
     * Returns the stored text whatever the format, even null; Google Fit's asString throws
     * IllegalStateException unless the value is in string format.
     */
    public String asString() {
        return stringValue;
    }

    /**
     * This setter switches the value's format to int and never throws; in Google Fit, setInt keeps
     * the format and throws IllegalStateException when the value is not already in int format, and
     * setFloat and setString likewise check for float and string.
     */
    public void setInt(int v) {
        format = com.google.android.gms.fitness.data.Field.FORMAT_INT32;
        isSet = true;
        value = Float.intBitsToFloat(v);
    }

    public void setFloat(float v) {
        format = com.google.android.gms.fitness.data.Field.FORMAT_FLOAT;
        isSet = true;
        value = v;
    }

    public void setString(String v) {
        format = com.google.android.gms.fitness.data.Field.FORMAT_STRING;
        isSet = true;
        stringValue = v;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Value)) {
            return false;
        }
        Value other = (Value) o;
        return format == other.format && isSet == other.isSet && Float.compare(value, other.value) == 0
                && java.util.Objects.equals(stringValue, other.stringValue);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(format, isSet, value, stringValue);
    }

    @Override
    public String toString() {
        if (!isSet) {
            return "unset";
        }
        return format == com.google.android.gms.fitness.data.Field.FORMAT_INT32 ? String.valueOf(asInt()) : format == com.google.android.gms.fitness.data.Field.FORMAT_FLOAT ? String.valueOf(value) : String.valueOf(stringValue);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, format);
        SafeParcelWriter.writeBoolean(dest, 2, isSet);
        SafeParcelWriter.writeFloat(dest, 3, value);
        SafeParcelWriter.writeString(dest, 4, stringValue, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
