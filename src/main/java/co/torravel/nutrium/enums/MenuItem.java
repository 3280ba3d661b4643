/*
 * Defines the navigation menu entries, each tied to a fixed numeric key, a title string resource
 * and an icon. A static map from key to entry is filled once when the enum loads, so a stored or
 * clicked key can be turned back into its entry. Separator entries share the key space with real
 * entries. isSeparator picks them out, getIcon gives them no icon, and getTitleResId still gives
 * them a title. Keys currently run 0 to 20 in declaration order, but lookups go through the key,
 * never through ordinal().
 */
package co.torravel.nutrium.enums;

import co.torravel.ikarian.R;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;

import androidx.collection.LongSparseArray;

import com.mikepenz.iconics.typeface.IIcon;

public enum MenuItem {
    QUICK_ACCESS_SEPARATOR(0L),
    HOME_PAGE(1L),
    MEAL_PLAN(2L),
    RECOMMENDATIONS(3L),
    MEASUREMENTS(4L),
    CONVERSATIONS(5L),
    APPOINTMENTS(6L),
    RECIPES(7L),
    WATER_INTAKE(8L),
    INFO_SEPARATOR(9L),
    PATIENT_PROFILE(10L),
    PROFESSIONAL_PROFILE(11L),
    SETTINGS_SEPARATOR(12L),
    APPLICATION_PREFERENCES(13L),
    SYNC(14L),
    LOGOUT(15L),
    FOOD_DIARY(16L),
    PHYSICAL_ACTIVITY(17L),
    PATIENTS(18L),
    SHOPPING_LISTS(19L),
    PRODUCT_PRESCRIPTION(20L);

    /**
     * Stable numeric id of the entry. It must stay unique, because a duplicate key would silently
     * replace the earlier entry in itemsByKey. The value is boxed and is unboxed when used as the
     * map key.
     */
    public final Long key;

    /**
     * Key-to-entry lookup filled by the static block below; get on a key with no entry, e.g. 21,
     * returns null.
     */
    public static final LongSparseArray<MenuItem> itemsByKey =
            new LongSparseArray<>();

    static {
        // Runs once at class load, after every constant has been constructed, so each entry is
        // reachable by its key.
        for (MenuItem item : MenuItem.values()) {
            itemsByKey.put(item.key, item);
        }
    }

    MenuItem(long key) {
        this.key = key;
    }

    /**
     * True only for the three separator entries, which have a title resource but no icon.
     */
    public boolean isSeparator() {
        return this.equals(SETTINGS_SEPARATOR)
                || this.equals(QUICK_ACCESS_SEPARATOR)
                || this.equals(INFO_SEPARATOR);
    }

    /**
     * Every current constant has its own case, so the 0 default is reached only by a constant
     * added without one. Android never assigns 0 as a resource id, so callers can treat 0 as "no
     * title".
     */
    public int getTitleResId() {
        switch (this) {
            case QUICK_ACCESS_SEPARATOR:
                return R.string.drawer_separator_quick_access;
            case HOME_PAGE:
                return R.string.activity_patient_page_dashboard;
            case WATER_INTAKE:
                return R.string.activity_patient_page_water_intake;
            case PHYSICAL_ACTIVITY:
                return R.string.activity_patient_page_physical_activity;
            case MEAL_PLAN:
                return R.string.activity_patient_page_meal_plan;
            case RECOMMENDATIONS:
                return R.string.activity_patient_page_recommendations;
            case MEASUREMENTS:
                return R.string.activity_patient_page_measurements;
            case FOOD_DIARY:
                return R.string.activity_patient_page_food_diary;
            case SHOPPING_LISTS:
                return R.string.activity_patient_page_shopping_lists;
            case PRODUCT_PRESCRIPTION:
                return R.string.activity_patient_page_product_prescription;
            case INFO_SEPARATOR:
                return R.string.drawer_separator_information;
            case CONVERSATIONS:
                return R.string.activity_patient_page_messages;
            case APPOINTMENTS:
                return R.string.drawer_option_appointments;
            case PATIENTS:
                return R.string.drawer_option_patients;
            case SETTINGS_SEPARATOR:
                return R.string.drawer_separator_settings;
            case RECIPES:
                return R.string.drawer_option_recipes;
            case APPLICATION_PREFERENCES:
                return R.string.drawer_option_settings;
            case PATIENT_PROFILE:
                return R.string.drawer_option_patient_profile;
            case PROFESSIONAL_PROFILE:
                return R.string.drawer_option_professional_information;
            case SYNC:
                return R.string.drawer_option_sync;
            case LOGOUT:
                return R.string.drawer_option_logout;
            default:
                return 0;
        }
    }

    /**
     * Picks the icon from one of three icon font sets. The three separators are not listed and
     * fall through to null, so check isSeparator or null before drawing.
     */
    public IIcon getIcon() {
        switch (this) {
            case HOME_PAGE:
                return CommunityMaterial.Icon.cmd_home;
            case WATER_INTAKE:
                return CommunityMaterial.Icon.cmd_water;
            case PHYSICAL_ACTIVITY:
                return CommunityMaterial.Icon.cmd_trophy;
            case MEAL_PLAN:
                return CommunityMaterial.Icon.cmd_silverware;
            case RECOMMENDATIONS:
                return CommunityMaterial.Icon.cmd_run_fast;
            case MEASUREMENTS:
                return CommunityMaterial.Icon.cmd_scale_bathroom;
            case FOOD_DIARY:
                return CommunityMaterial.Icon.cmd_clipboard_text;
            case SHOPPING_LISTS:
                return GoogleMaterial.Icon.gmd_shopping_basket;
            case PRODUCT_PRESCRIPTION:
                return GoogleMaterial.Icon.gmd_add_shopping_cart;
            case RECIPES:
                return CommunityMaterial.Icon.cmd_nutrition;
            case APPOINTMENTS:
                return CommunityMaterial.Icon.cmd_calendar;
            case CONVERSATIONS:
                return CommunityMaterial.Icon.cmd_email_outline;
            case PATIENTS:
                return CommunityMaterial.Icon.cmd_account_multiple;
            case APPLICATION_PREFERENCES:
                return CommunityMaterial.Icon.cmd_settings;
            case SYNC:
                return CommunityMaterial.Icon.cmd_refresh;
            case LOGOUT:
                return CommunityMaterial.Icon.cmd_exit_to_app;
            case PATIENT_PROFILE:
                return CommunityMaterial.Icon.cmd_account;
            case PROFESSIONAL_PROFILE:
                return FontAwesome.Icon.faw_stethoscope;
            default:
                return null;
        }
    }
}
