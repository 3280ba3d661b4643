/*
 * Decodes a message's numeric type code into a constant and sorts the known codes into three
 * groups: settings changes, updates to meal plans and appointments, and feature events. The code
 * map and the three sets are all filled once in the static block when the enum loads. fromCode
 * reads the code map and falls back to UNKNOWN. Codes -1, MANUAL, QUESTIONARY_SENT and
 * QUESTIONARY_ANSWERED belong to no group.
 */
package co.torravel.nutrium.enums;

import android.util.SparseArray;

import java.util.Optional;

import java.util.HashSet;

public enum MessageType {

    UNKNOWN(-1),
    MEAL_PLAN_UPDATED(0),
    MEAL_PLAN_RECOMMENDATIONS_GROUP_UPDATED(1),
    APPOINTMENT_CREATED(2),
    APPOINTMENT_ANTICIPATED(3),
    APPOINTMENT_POSTPONED(4),
    APPOINTMENT_DELETED(5),
    CONVERSATIONS_ENABLED(6),
    CONVERSATIONS_DISABLED(7),
    MANUAL(8),
    WEIGHT_REGISTRATION_ENABLED(9),
    WEIGHT_REGISTRATION_DISABLED(10),
    MOBILE_ACCESS_DISABLED(11),
    APPOINTMENT_SCHEDULING_CANCELED(12),
    APPOINTMENT_NOTIFICATIONS_UPDATED(13),
    CHANGE_APPOINTMENT_STATUS_ENABLED(14),
    CHANGE_APPOINTMENT_STATUS_DISABLED(15),
    APPOINTMENT_STATUS_UPDATED(16),
    APPOINTMENT_SCHEDULING_UNCANCELED(17),
    FOOD_DIARY_ENABLED(18),
    FOOD_DIARY_DISABLED(19),
    PAYMENT_REQUEST_STATUS_UPDATE(20),
    MEAL_ANALYSIS_ENABLED(21),
    MEAL_ANALYSIS_DISABLED(22),
    QUESTIONARY_SENT(23),
    QUESTIONARY_ANSWERED(24),
    LIKE(25);

    /**
     * Code-to-type map, including UNKNOWN under key -1; SparseArray accepts negative keys.
     */
    public static final SparseArray<MessageType> byCode = new SparseArray<>();
    /**
     * The three sets hold raw int codes rather than constants, so test membership with type.code.
     * As filled below, no code appears in more than one set.
     */
    public static final HashSet<Integer> settingCodes = new HashSet<>();
    public static final HashSet<Integer> updateCodes = new HashSet<>();
    public static final HashSet<Integer> featureCodes = new HashSet<>();

    public final int code;

    MessageType(final int code) {
        this.code = code;
    }

    static {
        // Runs after all constants exist; the sets below take the codes straight from the
        // constants, so they need no lookup.
        for (MessageType messageType : MessageType.values()) {
            byCode.put(messageType.code, messageType);
        }

        settingCodes.add(CONVERSATIONS_DISABLED.code);
        settingCodes.add(CONVERSATIONS_ENABLED.code);
        settingCodes.add(MOBILE_ACCESS_DISABLED.code);
        settingCodes.add(WEIGHT_REGISTRATION_ENABLED.code);
        settingCodes.add(WEIGHT_REGISTRATION_DISABLED.code);
        settingCodes.add(CHANGE_APPOINTMENT_STATUS_ENABLED.code);
        settingCodes.add(CHANGE_APPOINTMENT_STATUS_DISABLED.code);
        settingCodes.add(FOOD_DIARY_ENABLED.code);
        settingCodes.add(FOOD_DIARY_DISABLED.code);
        settingCodes.add(MEAL_ANALYSIS_ENABLED.code);
        settingCodes.add(MEAL_ANALYSIS_DISABLED.code);

        updateCodes.add(MEAL_PLAN_UPDATED.code);
        updateCodes.add(MEAL_PLAN_RECOMMENDATIONS_GROUP_UPDATED.code);
        updateCodes.add(APPOINTMENT_CREATED.code);
        updateCodes.add(APPOINTMENT_ANTICIPATED.code);
        updateCodes.add(APPOINTMENT_POSTPONED.code);
        updateCodes.add(APPOINTMENT_DELETED.code);
        updateCodes.add(APPOINTMENT_SCHEDULING_CANCELED.code);
        updateCodes.add(APPOINTMENT_SCHEDULING_UNCANCELED.code);

        featureCodes.add(APPOINTMENT_NOTIFICATIONS_UPDATED.code);
        featureCodes.add(APPOINTMENT_STATUS_UPDATED.code);
        featureCodes.add(PAYMENT_REQUEST_STATUS_UPDATE.code);
        featureCodes.add(LIKE.code);
    }

    /**
     * Any code without an entry, e.g. 99, gives UNKNOWN instead of null. The Integer is unboxed
     * for the SparseArray lookup, so it must be non-null.
     */
    public static MessageType fromCode(final Integer code) {
        return Optional.ofNullable(byCode.get(code)).orElse(UNKNOWN);
    }
}
