/*
 * Carries a measurement's JSON attributes for the REST layer, with Gson reading or writing each
 * field under its snake_case key. The fields are boxed, so a missing key leaves null, and both
 * dates stay as unparsed strings.
 */
package co.torravel.nutrium.measurement.network;

import co.torravel.nutrium.util.restclient.response.RestAttributes;

import com.google.gson.annotations.SerializedName;

public class MeasurementAttributes extends RestAttributes {

    @SerializedName("value")
    private Float mValue;

    @SerializedName("appointment_id")
    private Integer mAppointmentId;

    @SerializedName("date")
    private String mDate;

    @SerializedName("measurement_type_id")
    private Integer mMeasurementTypeId;

    @SerializedName("is_goal")
    private Boolean mIsGoal;

    @SerializedName("created_by_id")
    private Integer mCreatedById;

    /**
     * No constructor sets liked_at, so it is filled only when a JSON payload is parsed.
     */
    @SerializedName("liked_at")
    private String mLikedAt;

    /**
     * No-argument constructor for deserialization. Every field stays null until Gson sets it.
     */
    public MeasurementAttributes() {
    }

    public MeasurementAttributes(Float value, Integer appointmentId, String date, Integer measurementTypeId, Boolean isGoal, Integer createdById) {
        mValue = value;
        mAppointmentId = appointmentId;
        mDate = date;
        mMeasurementTypeId = measurementTypeId;
        mIsGoal = isGoal;
        mCreatedById = createdById;
    }

    /**
     * Shorter form that sets only value, type and date. Appointment, goal flag, creator and
     * liked-at stay null.
     */
    public MeasurementAttributes(Float value, Integer measurementTypeId, String date) {
        mValue = value;
        mMeasurementTypeId = measurementTypeId;
        mDate = date;
    }

    public Float getValue() {
        return mValue;
    }

    public Integer getAppointmentId() {
        return mAppointmentId;
    }

    public String getDate() {
        return mDate;
    }

    public Integer getMeasurementTypeId() {
        return mMeasurementTypeId;
    }

    public Boolean getIsGoal() {
        return mIsGoal;
    }

    public Integer getCreatedById() {
        return mCreatedById;
    }

    public String getLikedAt() {
        return mLikedAt;
    }
}
