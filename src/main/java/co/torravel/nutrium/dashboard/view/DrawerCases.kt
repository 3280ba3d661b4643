package co.torravel.nutrium.dashboard.view

import co.torravel.nutrium.enums.MenuItem

/**
 * The branch of PatientDashboardActivity.onDrawerItemSelected that handles this drawer entry (the
 * numbers its when lists; the drawer entries without a branch give 0).
 */
internal val MenuItem.drawerCase: Int
    get() = when (this) {
        MenuItem.HOME_PAGE -> 1
        MenuItem.MEAL_PLAN -> 2
        MenuItem.CONVERSATIONS -> 3
        MenuItem.MEASUREMENTS -> 4
        MenuItem.FOOD_DIARY -> 5
        MenuItem.APPOINTMENTS -> 6
        MenuItem.RECIPES -> 7
        MenuItem.SHOPPING_LISTS -> 8
        MenuItem.PATIENT_PROFILE -> 10
        MenuItem.PROFESSIONAL_PROFILE -> 11
        MenuItem.RECOMMENDATIONS -> 13
        MenuItem.SYNC -> 14
        MenuItem.LOGOUT -> 15
        MenuItem.PRODUCT_PRESCRIPTION -> 16
        MenuItem.PHYSICAL_ACTIVITY -> 17
        MenuItem.WATER_INTAKE -> 19
        MenuItem.APPLICATION_PREFERENCES -> 20
        else -> 0
    }
