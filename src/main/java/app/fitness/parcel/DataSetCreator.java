/*
 * Decodes a DataSet from a SafeParcel Parcel. Tag 1 is a DataSource, tag 3 a generic list, tag 4 a
 * list of DataSources and tag 1000 an int. They are passed to the DataSet constructor with the int
 * first.
 */
package app.fitness.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;

import java.util.ArrayList;

public final class DataSetCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Created before the loop, unlike the other locals, so the constructor gets an empty list
        // rather than null when tag 3 is absent.
        ArrayList list = new ArrayList();
        DataSource dataSource = null;
        ArrayList dataSources = null;
        int field1000 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 1: {
                    dataSource = SafeParcelReader.createParcelable(parcel, header, DataSource.CREATOR);
                    continue;
                }
                // The id 1000 still fits in the 16 bits kept by the char cast, so it can match
                // here.
                case 1000: {
                    field1000 = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 3: {
                    // readList appends into the existing list and resolves element classes with
                    // this creator's class loader, so a repeated tag 3 adds more elements instead
                    // of replacing the earlier ones.
                    SafeParcelReader.readList(parcel, header, list, DataSetCreator.class.getClassLoader());
                    continue;
                }
                case 4: {
                    dataSources = SafeParcelReader.createTypedList(parcel, header, DataSource.CREATOR);
                    continue;
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DataSet(field1000, dataSource, list, dataSources);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new DataSet[size];
    }
}
