/*
 * Maps one input object to a result chosen by the instance's kind. Kind 0 turns a REST goal
 * element into a Goal, 1 streams a group's orders in parallel, 2 wraps an Appointment in a
 * PatientLoader, and 3 reads a sync request's id. Any other kind turns a water intake log's date
 * into a LocalDate. The five shared constants fix kinds 0 to 4, so callers pass one of them
 * wherever a Function is needed, and andThen and compose behave the same for every kind.
 */
package app.goal.query;

import co.torravel.nutrium.goal.network.GoalAttributes;
import co.torravel.nutrium.goal.network.GoalRelationships;
import co.torravel.nutrium.shoppinglist.network.SyncShoppingListRequest;
import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestRelationship;

import app.appointment.Appointment;
import app.appointment.PatientLoader;
import app.goal.Goal;
import app.torlevel.TorleVelGroup;
import entity.WaterIntakeLogEntity;

import java.util.function.Function;

import util.ConstantsHolder;

import utility.DateTimeUtils;

// Function whose mapping is selected by kind.
public final class GoalMapper implements Function {
    public static final GoalMapper GOAL_MAPPER = new GoalMapper(0);
    public static final GoalMapper COLLECTION_STREAMER = new GoalMapper(1);
    public static final GoalMapper PATIENT_LOADER_CREATOR = new GoalMapper(2);
    public static final GoalMapper ID_EXTRACTOR = new GoalMapper(3);
    public static final GoalMapper DATE_EXTRACTOR = new GoalMapper(4);
    /**
     * Selects the branch of apply; every value other than 0 to 3 falls to the water intake branch.
     */
    public final int kind;

    @Override
    public final Object apply(final Object obj) {
        switch (this.kind) {
            case 0:
                final RestElement restElement;
                final RestRelationship restRelationship;
                restElement = (RestElement)obj;
                // The element must carry GoalAttributes and GoalRelationships; goalType and status
                // are unboxed with intValue, so either one being null throws.
                final GoalAttributes goalAttributes = (GoalAttributes)restElement.getAttributes();
                // getMeasurement() itself must be non-null; only its data may be absent, and in
                // that case the Goal gets a null measurement id instead of a Long.
                restRelationship = (RestRelationship)((GoalRelationships)restElement.getRelationships()).getMeasurement().getData();
                return new Goal(restElement.getId(), ConstantsHolder.parseDate(goalAttributes.getCreationDate()), ConstantsHolder.parseDate(goalAttributes.getDeadline()), ConstantsHolder.parseDate(goalAttributes.getComplianceDate()), goalAttributes.getDescription(), goalAttributes.getGoalType().intValue(), goalAttributes.getAppointmentId(), goalAttributes.getStatus().intValue(), ConstantsHolder.parseDate(goalAttributes.getCreatedAt()), ConstantsHolder.parseDate(goalAttributes.getUpdatedAt()), (Long)((restRelationship != null) ? Long.valueOf(restRelationship.getId()) : null));
            case 1:
                // parallelStream lets downstream stages process orders concurrently, so they must
                // not depend on encounter order or on unsynchronized shared state.
                return ((TorleVelGroup)obj).getOrders().parallelStream();
            case 2:
                return new PatientLoader((Appointment)obj);
            case 3:
                return ((SyncShoppingListRequest)obj).getId();
            default:
                return DateTimeUtils.toLocalDate(((WaterIntakeLogEntity)obj).date);
        }
    }

    public GoalMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Function andThen(Function function) {
        switch (this.kind) {
            case 0:
                return Function.super.andThen(function);
            case 1:
                return Function.super.andThen(function);
            case 2:
                return Function.super.andThen(function);
            case 3:
                return Function.super.andThen(function);
            default:
                return Function.super.andThen(function);
        }
    }

    @Override
    public final Function compose(Function function) {
        switch (this.kind) {
            case 0:
                return Function.super.compose(function);
            case 1:
                return Function.super.compose(function);
            case 2:
                return Function.super.compose(function);
            case 3:
                return Function.super.compose(function);
            default:
                return Function.super.compose(function);
        }
    }
}
