/*
 * Gson model of a water intake goal's attributes from the REST API: start and end dates stay raw
 * strings, while the intake level arrives as an integer code that getWaterIntakeId maps to the
 * WaterIntake enum through WaterIntake.byCode.
 */
package co.torravel.nutrium.waterintakegoal.network;

import co.torravel.nutrium.enums.WaterIntake;
import co.torravel.nutrium.util.restclient.response.BaseAttributes;

import com.google.gson.annotations.SerializedName;

public class WaterIntakeGoalAttributes extends BaseAttributes {
    @SerializedName("start_date")
    private String mStartDate;

    @SerializedName("end_date")
    private String mEndDate;

    @SerializedName("water_intake_id")
    private int mWaterIntakeId;

    public WaterIntakeGoalAttributes(String id, String type) {
        super(id, type);
    }

    public String getEndDate() {
        return mEndDate;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public WaterIntake getWaterIntakeId() {
        // Boxing the primitive never gives null, so the lookup always runs; a field absent from
        // the JSON leaves the code at 0.
        Integer waterIntakeId = mWaterIntakeId;

        return waterIntakeId != null ? WaterIntake.byCode.get(waterIntakeId) : null;
    }

    public void setEndDate(String endDate) {
        this.mEndDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.mStartDate = startDate;
    }

    public void setWaterIntakeId(int waterIntakeId) {
        this.mWaterIntakeId = waterIntakeId;
    }
}
