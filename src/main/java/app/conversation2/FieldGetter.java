/*
 * Packs four one-field extractors into one Function class, with kind picking the input type. Kind
 * 0 gives a Conversation's last message, 1 a WeekdaySchedule's weekday, 2 a Measurement's date,
 * and any other kind a WaterIntakeLogEntity's date converted by DateTimeUtils.toLocalDate2. Each
 * branch casts its input, so a mismatched object throws ClassCastException.
 */
package app.conversation2;

import app.conversation.Conversation;

import app.schedule.WeekdaySchedule;

import java.util.function.Function;

import measurement.Measurement;

import utility.DateTimeUtils;

import entity.WaterIntakeLogEntity;

public final class FieldGetter implements Function {
    public static final FieldGetter VALUE_OF = new FieldGetter(1);
    public static final FieldGetter CONVERSATION_GROUP_RESPONSE = new FieldGetter(0);
    public static final FieldGetter INSTANCE = new FieldGetter(3);
    public static final FieldGetter internal = new FieldGetter(2);
    /**
     * Set at construction; the four static instances use the values 0 to 3.
     */
    public final int kind;

    public FieldGetter(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Function andThen(final Function function) {
        // Every branch delegates to Function's default, so composition behaves the same for all
        // kinds.
        switch (this.kind) {
            default: {
                return Function.super.andThen(function);
            }
            case 2: {
                return Function.super.andThen(function);
            }
            case 1: {
                return Function.super.andThen(function);
            }
            case 0: {
                return Function.super.andThen(function);
            }
        }
    }

    @Override
    public final Function compose(final Function function) {
        // As with andThen, each branch falls back to the default compose.
        switch (this.kind) {
            default: {
                return Function.super.compose(function);
            }
            case 2: {
                return Function.super.compose(function);
            }
            case 1: {
                return Function.super.compose(function);
            }
            case 0: {
                return Function.super.compose(function);
            }
        }
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {
            default: {
                // Kind 3 (INSTANCE) and any kind outside 0 to 2 reach this branch.
                return DateTimeUtils.toLocalDate2(((WaterIntakeLogEntity)o).date);
            }
            case 2: {
                return ((Measurement)o).date;
            }
            case 1: {
                return ((WeekdaySchedule)o).weekday;
            }
            case 0: {
                return ((Conversation)o).getLastMessage();
            }
        }
    }
}
