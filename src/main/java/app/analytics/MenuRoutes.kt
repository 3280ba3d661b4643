/*
 * Holds a fixed lookup from each listed MenuItem to a lowercase snake_case route name; an item
 * that is not listed gives null on lookup.
 */
package app.analytics

import co.torravel.nutrium.enums.MenuItem

import java.util.LinkedHashMap

object MenuRoutes {

    @JvmField
    val routes: LinkedHashMap<MenuItem, String> = LinkedHashMap<MenuItem, String>()
        .apply {
            put(MenuItem.HOME_PAGE, "homepage")
            put(MenuItem.MEAL_PLAN, "meal_plan")
            put(MenuItem.RECOMMENDATIONS, "recommendations")
            put(MenuItem.MEASUREMENTS, "measurements")
            put(MenuItem.CONVERSATIONS, "conversation")
            put(MenuItem.APPOINTMENTS, "appointments")
            put(MenuItem.RECIPES, "recipes")
            put(MenuItem.WATER_INTAKE, "water")
            put(MenuItem.PATIENT_PROFILE, "patient_profile")
            put(MenuItem.PROFESSIONAL_PROFILE, "professional_profile")
            // Several route names differ from the enum names, such as settings here and
            // full_refresh and log_out below.
            put(MenuItem.APPLICATION_PREFERENCES, "settings")
            put(MenuItem.SYNC, "full_refresh")
            put(MenuItem.LOGOUT, "log_out")
            put(MenuItem.FOOD_DIARY, "food_diary")
            put(MenuItem.PHYSICAL_ACTIVITY, "physical_activity")
            put(MenuItem.SHOPPING_LISTS, "shopping_list")
            put(MenuItem.PRODUCT_PRESCRIPTION, "product_prescription")
        }
}
