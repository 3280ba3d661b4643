/*
 * Thirteen meal slots, each with a code from 0 to 12 and a label string resource, resolved from a
 * code through one SparseArray exposed under two names. getGender picks a Gender for each meal
 * from the language of the default locale, which it reads on every call, so a locale change takes
 * effect on the next call.
 */
package co.torravel.nutrium.enums;

import android.util.SparseArray;

import co.torravel.ikarian.R;

import java.util.Locale;

public enum MealType {
    BREAKFAST(0, R.string.enum_meal_type_breakfast),
    BREAKFAST_2(1, R.string.enum_meal_type_breakfast_2),
    BRUNCH(2, R.string.enum_meal_type_brunch),
    MORNING_SNACK(3, R.string.enum_meal_type_morning_snack),
    MORNING_SNACK_2(4, R.string.enum_meal_type_morning_snack_2),
    LUNCH(5, R.string.enum_meal_type_lunch),
    AFTERNOON_SNACK(6, R.string.enum_meal_type_afternoon_snack),
    AFTERNOON_SNACK_2(7, R.string.enum_meal_type_afternoon_snack_2),
    PRE_WORKOUT_SNACK(8, R.string.enum_meal_type_pre_workout_snack),
    POST_WORKOUT_SNACK(9, R.string.enum_meal_type_post_workout_snack),
    AFTER_WORK_SNACK(10, R.string.enum_meal_type_after_work_snack),
    DINNER(11, R.string.enum_meal_type_dinner),
    SUPPER(12, R.string.enum_meal_type_supper);


    public static final SparseArray<MealType> bySparseCode = new SparseArray<>();

    /** The same code table, under the name the meal screens read. */
    public static final SparseArray<MealType> BY_CODE = bySparseCode;

    static {
        for (MealType mealType : MealType.values()) {
            bySparseCode.put(mealType.code, mealType);
        }
    }

    public final int code;

    public final int labelRes;
    /** The meal type's name (the same string as labelRes), as the like notifications read it. */
    public final int nameResId;

    MealType(int code, int labelRes) {
        this.code = code;
        this.labelRes = labelRes;
        this.nameResId = labelRes;
    }

    public static MealType fromCode(Integer code) {

        // A null code returns null before any unboxing, and a code outside 0 to 12 gets null from
        // the SparseArray.
        return code != null ? bySparseCode.get(code) : null;
    }

    public static MealType fromId(Integer id) {
        return fromCode(id);
    }

    public Gender getGender() {
        // Locale.getLanguage gives a lowercase language code. Spanish gives MALE for the breakfast
        // and brunch types and FEMALE for the rest; Italian gives FEMALE for the five listed types
        // and MALE otherwise; Portuguese gives FEMALE only for SUPPER; German and every other
        // language give MALE. For example, Portuguese DINNER gives MALE.
        switch (Locale.getDefault().getLanguage()) {
            case "es":
                switch (this) {
                    case BREAKFAST:
                    case BREAKFAST_2:
                    case BRUNCH:
                        return Gender.MALE;
                }
                return Gender.FEMALE;
            case "fr":
                switch (this) {
                    case AFTER_WORK_SNACK:
                    case MORNING_SNACK:
                    case MORNING_SNACK_2:
                    case PRE_WORKOUT_SNACK:
                    case POST_WORKOUT_SNACK:
                    case SUPPER:
                        return Gender.FEMALE;
                }
                // French meals outside the six listed types break out of the outer switch and
                // reach the final MALE return.
                break;
            case "it":
                switch (this) {
                    case BREAKFAST:
                    case BREAKFAST_2:
                    case AFTERNOON_SNACK:
                    case AFTERNOON_SNACK_2:
                    case DINNER:
                        return Gender.FEMALE;
                }
                return Gender.MALE;
            case "pt":
                switch (this) {
                    case SUPPER:
                        return Gender.FEMALE;
                }
                return Gender.MALE;
            case "de":
                return Gender.MALE;
            default:
                return Gender.MALE;
        }

        // Reached only from the French branch.
        return Gender.MALE;
    }
}
