/*
 * Entity for one common measure of a food: a named unit with singular and plural names, optional
 * grams and quantity, and the owning food's id. It is built from a network response, from database
 * columns or from a Parcel. createItem wraps it in a MeasureItem for display. Writing to and
 * reading from a Parcel must keep the same field order.
 */
package co.torravel.nutrium.commonmeasure;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import co.torravel.nutrium.commonmeasure.network.CommonMeasureResponse;

import java.util.Date;

import measure.view.MeasureItem;

import base.BaseMealItem;
import entity.BaseEntity;

/**
 * Entity mapped to table "COMMON_MEASURE".
 */
public class CommonMeasure extends BaseEntity implements Parcelable {

    public static final Creator<CommonMeasure> CREATOR = new Creator() {
        public CommonMeasure createFromParcel(Parcel in) {
            return new CommonMeasure(in);
        }

        public CommonMeasure[] newArray(int size) {
            return new CommonMeasure[size];
        }
    };
    public String name;
    public String pluralName;

    public Float grams;

    public Float quantity;

    public long foodId;

    public CommonMeasure() {
    }

    public CommonMeasure(long id, String name, String pluralName, Float grams, Float quantity, Date createdAt, Date updatedAt, long foodId) {
        super(id, createdAt, updatedAt);
        this.name = name;
        this.pluralName = pluralName;
        this.grams = grams;
        this.quantity = quantity;
        this.foodId = foodId;
    }

    /**
     * Copies the id and timestamps from the response into the base entity. foodId comes from the
     * caller, not from the response.
     */
    public CommonMeasure(CommonMeasureResponse commonMeasureResponse, long foodId) {
        super(commonMeasureResponse.getId(), commonMeasureResponse.getCreatedAt(), commonMeasureResponse.getUpdatedAt());
        this.name = commonMeasureResponse.getName();
        this.pluralName = commonMeasureResponse.getPluralName();
        this.grams = commonMeasureResponse.getGrams();
        this.quantity = commonMeasureResponse.getQuantity();
        this.foodId = foodId;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A zero byte before grams or
     * quantity means null, so null survives the round trip. createdAt and updatedAt are neither
     * written nor read here, so a parcelled copy does not carry them.
     */
    public CommonMeasure(Parcel in) {
        id = in.readLong();
        name = in.readString();
        pluralName = in.readString();
        if (in.readByte() == 0) {
            grams = null;
        } else {
            grams = in.readFloat();
        }
        if (in.readByte() == 0) {
            quantity = null;
        } else {
            quantity = in.readFloat();
        }
        foodId = in.readLong();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeString(name);
        parcel.writeString(pluralName);
        // A presence byte precedes each nullable Float. For example, grams of 150.0 writes 1 and
        // then 150.0, while null grams writes only 0.
        if (grams == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeFloat(grams);
        }
        if (quantity == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeFloat(quantity);
        }
        parcel.writeLong(foodId);
    }

    @Override
    public final BaseMealItem createItem(Context context) {
        return new MeasureItem(context, this);
    }
}
