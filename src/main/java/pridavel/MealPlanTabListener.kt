/*
 * Reacts to a tab selection by storing the tab's version id on the fragment and running the
 * selection callback at the tab's position, but only when the id changes.
 */
package pridavel

import co.torravel.nutrium.mealplan.ui.PridaVelFragment
import com.google.android.material.tabs.TabLayout

class MealPlanTabListener(private val fragment: PridaVelFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val mealPlanVersionId = tab.tag as Long
        // Reselecting the version already stored does nothing.
        if (fragment.selectedMealPlanVersionId == null || mealPlanVersionId != fragment.selectedMealPlanVersionId!!) {
            fragment.selectedMealPlanVersionId = mealPlanVersionId
            fragment.uiStateList[tab.position].onSelectMealPlanVersion()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
