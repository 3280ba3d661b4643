/*
 * Holds one goal, filled either from a REST payload through applyAttributes and applyRelationships
 * or from stored columns through the long constructor; createItem wraps it in a GoalListItem for
 * display. Type and status are kept as enums looked up from integer codes, so both paths pass
 * through setGoalType and setGoalStatus.
 */
package app.goal;

import android.content.Context;

import co.torravel.nutrium.enums.GoalStatus;
import co.torravel.nutrium.enums.GoalType;
import co.torravel.nutrium.goal.network.GoalAttributes;
import co.torravel.nutrium.goal.network.GoalRelationships;
import co.torravel.nutrium.util.restclient.response.RestAttributes;
import co.torravel.nutrium.util.restclient.response.RestRelationship;
import co.torravel.nutrium.util.restclient.response.RestRelationships;

import java.util.Date;

import util.ConstantsHolder;

import entity.BaseEntity;
import base.BaseMealItem;

public final class Goal extends BaseEntity {
    public Date complianceDate;
    public Date creationDate;
    public String description;
    public Date deadline;
    public GoalType goalType;
    public Integer intended_calorie_balance;
    public Long measurementId;
    public GoalStatus status;

    public Goal() {
    }

    @Override // wc.BaseEntity
    public final BaseMealItem createItem(Context context) {
        return new GoalListItem(context, this);
    }

    @Override
    public final void applyAttributes(RestAttributes restAttributes) {
        // The superclass applies its shared attributes first; the cast below fails if the payload
        // is not GoalAttributes.
        super.applyAttributes(restAttributes);
        GoalAttributes goalAttributes = (GoalAttributes) restAttributes;
        this.description = goalAttributes.getDescription();
        this.intended_calorie_balance = goalAttributes.getAppointmentId();
        this.creationDate = ConstantsHolder.parseDate(goalAttributes.getCreationDate());
        this.deadline = ConstantsHolder.parseDate(goalAttributes.getDeadline());
        this.complianceDate = ConstantsHolder.parseDate(goalAttributes.getComplianceDate());
        setGoalType(goalAttributes.getGoalType());
        setGoalStatus(goalAttributes.getStatus());
    }

    @Override
    public final void applyRelationships(RestRelationships restRelationships) {
        RestRelationship restRelationship = (RestRelationship) ((GoalRelationships) restRelationships).getMeasurement().getData();
        // When the measurement relationship carries no data, measurementId keeps whatever value it
        // had before.
        if (restRelationship != null) {
            this.measurementId = restRelationship.getId();
        }
    }

    public final void setGoalType(Integer num) {
        GoalType goalType = GoalType.MEASURED;
        // A null code gives a null type; any other code is looked up in GoalType.byCode.
        this.goalType = num != null ? (GoalType) GoalType.byCode.get(num) : null;
    }

    public final void setGoalStatus(Integer num) {
        GoalStatus goalStatus = GoalStatus.IN_PROGRESS;
        // Same rule as setGoalType: null stays null, and any other code is looked up in
        // GoalStatus.byCode.
        this.status = num != null ? (GoalStatus) GoalStatus.byCode.get(num) : null;
    }

    public Goal(long id, Date creationDate, Date deadline, Date complianceDate, String description, int goalType, Integer intendedCalorieBalance, int status, Date createdAt, Date updatedAt, Long measurementId) {
        // Rebuilds a stored goal; goalType and status arrive as primitive ints, so after boxing
        // the null branch of the setters is never taken here.
        super(Long.valueOf(id), createdAt, updatedAt);
        this.creationDate = creationDate;
        this.deadline = deadline;
        this.complianceDate = complianceDate;
        this.description = description;
        this.intended_calorie_balance = intendedCalorieBalance;
        this.measurementId = measurementId;
        setGoalType(Integer.valueOf(goalType));
        setGoalStatus(Integer.valueOf(status));
    }
}
