/*
 * Holds one goal's attributes as Gson parses them from JSON, mapping snake_case keys to fields
 * through @SerializedName and exposing them only through getters.
 */
package co.torravel.nutrium.goal.network;

import co.torravel.nutrium.util.restclient.response.RestAttributes;

import com.google.gson.annotations.SerializedName;

public class GoalAttributes extends RestAttributes {
    /**
     * Dates are kept as the raw JSON strings, and nothing in this class parses them.
     */
    @SerializedName("creation_date")
    private String mCreationDate;

    @SerializedName("deadline")
    private String mDeadline;

    @SerializedName("compliance_date")
    private String mComplianceDate;

    @SerializedName("description")
    private String mDescription;

    /**
     * These fields are boxed Integers, so a JSON key that is missing or null leaves the field null
     * rather than 0.
     */
    @SerializedName("goal_type")
    private Integer mGoalType;

    @SerializedName("appointment_id")
    private Integer mAppointmentId;

    @SerializedName("status")
    private Integer mStatus;

    public String getCreationDate() {
        return mCreationDate;
    }

    public String getDeadline() {
        return mDeadline;
    }

    public String getComplianceDate() {
        return mComplianceDate;
    }

    public String getDescription() {
        return mDescription;
    }

    public Integer getGoalType () {
        return mGoalType;
    }

    public Integer getAppointmentId () {
        return mAppointmentId;
    }

    public Integer getStatus () {
        return mStatus;
    }
}
