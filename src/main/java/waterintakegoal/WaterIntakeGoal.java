/*
 * Entity for a daily water intake goal, filled either from stored columns through the six-argument
 * constructor or from a server answer through applyAttributes. Both paths turn the water intake
 * value into the WaterIntake enum and the dates into Joda LocalDate values, and keep a missing end
 * date as null.
 */
package waterintakegoal;

import java.util.Date;

import org.joda.time.LocalDate;

import co.torravel.nutrium.enums.WaterIntake;
import co.torravel.nutrium.util.restclient.response.RestAttributes;
import co.torravel.nutrium.waterintakegoal.network.WaterIntakeGoalAttributes;

import entity.BaseEntity;

/**
 * The daily water intake goal set from startDate on (table WATER_INTAKE_GOAL); endDate is null
 * while the goal is the current one.
 */
public final class WaterIntakeGoal extends BaseEntity {

    public WaterIntake waterIntake;
    public LocalDate startDate;
    public LocalDate endDate;

    public WaterIntakeGoal() {
    }

    public WaterIntakeGoal(Long id, int waterIntakeId, Date startDate, Date endDate, Date createdAt, Date updatedAt) {
        super(id, createdAt, updatedAt);
        setWaterIntakeId(waterIntakeId);
        // Joda's LocalDate(Date) keeps the calendar day of the instant in the default time zone.
        this.startDate = new LocalDate(startDate);
        this.endDate = endDate != null ? new LocalDate(endDate) : null;
    }

    public void setWaterIntakeId(int waterIntakeId) {
        this.waterIntake = WaterIntake.byCode.get(waterIntakeId);
    }

    @Override
    public void applyAttributes(RestAttributes restAttributes) {
        super.applyAttributes(restAttributes);
        WaterIntakeGoalAttributes attributes = (WaterIntakeGoalAttributes) restAttributes;
        this.waterIntake = attributes.getWaterIntakeId();
        // Server dates arrive as text and are parsed by LocalDate.parse. A missing date leaves the
        // field null.
        this.startDate = attributes.getStartDate() != null ? LocalDate.parse(attributes.getStartDate()) : null;
        this.endDate = attributes.getEndDate() != null ? LocalDate.parse(attributes.getEndDate()) : null;
    }
}
