/*
 * Conversation categories, each carrying a numeric code, a string key, and string and icon
 * resource ids, with code lookup through fromCode and a category list that leaves out FOOD_DIARY.
 */
package co.torravel.nutrium.enums;

import co.torravel.ikarian.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public enum ConversationCategory {
    MEAL_PLAN(0, "meal_plan", R.string.enum_conversation_category_meal_plan, R.string.enum_conversation_category_meal_plan_label, R.drawable.ic_cmd_clipboard_text),
    FOOD_DIARY(1, "food_diary", R.string.enum_conversation_category_food_diary, R.string.enum_conversation_category_food_diary_label, R.drawable.ic_cmd_food_apple),
    APPOINTMENT(2, "appointment", R.string.enum_conversation_category_appointment, R.string.enum_conversation_category_appointment_label, R.drawable.ic_cmd_calendar_clock),
    FOLLOW_UP(3, "follow_up", R.string.enum_conversation_category_follow_up, R.string.enum_conversation_category_follow_up_label, R.drawable.ic_cmd_account_multiple),
    QUESTION(4, "question", R.string.enum_conversation_category_question, R.string.enum_conversation_category_question_label, R.drawable.ic_cmd_help);

    /**
     * Raw map from boxed Integer code to category, filled by the static block below once the
     * constants exist.
     */
    public static HashMap byCode = new HashMap();

    public final int code;
    public final int nameRes;
    public final int labelRes;
    public final int iconRes;
    public final String key;

    static {
        for (ConversationCategory category : values()) {
            byCode.put(category.code, category);
        }
    }

    ConversationCategory(int code, String key, int nameRes, int labelRes, int iconRes) {
        this.code = code;
        this.key = key;
        this.nameRes = nameRes;
        this.labelRes = labelRes;
        this.iconRes = iconRes;
    }

    public int getCode() {
        return code;
    }

    public static ArrayList<ConversationCategory> getCategoriesWithoutPrivaVex() {
        // Builds a new mutable list in declaration order on each call, so callers may change it
        // freely; removing FOOD_DIARY leaves the other four.
        ArrayList<ConversationCategory> categories = new ArrayList<ConversationCategory>(Arrays.asList(ConversationCategory.values()));
        categories.remove(ConversationCategory.FOOD_DIARY);

        return categories;
    }

    public static ConversationCategory fromCode(Integer code) {
        // An unknown or null code is replaced by 3, so fromCode(9) returns FOLLOW_UP; code is
        // unboxed only when the map holds it, so a null argument cannot throw here.
        int safeCode = byCode.containsKey(code) ? code : 3;

        // The null check comes after the fallback, so fromCode(null) still returns null rather
        // than FOLLOW_UP.
        return code != null ? (ConversationCategory) byCode.get(safeCode) : null;
    }
}
