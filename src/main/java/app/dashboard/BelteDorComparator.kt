/*
 * Orders the entries of a meal-components list. Entries are grouped by belteDorType in the order
 * mealTypeComparator gives. Within one type, a header comes before its items, and the items are
 * sorted by displayOrder and then by belteDorId.
 */
package app.dashboard

import app.dashboard.DashboardWidgetItem.MealComponentsItem.BeldeVan
import app.dashboard.DashboardWidgetItem.MealComponentsItem.BeldeVan.BelteDorHeader
import app.dashboard.DashboardWidgetItem.MealComponentsItem.BeldeVan.BelteDorItem
import app.beltedor.BelteDorTypeComparator

object BelteDorComparator : Comparator<BeldeVan> {
    private val mealTypeComparator = BelteDorTypeComparator()

    override fun compare(o1: BeldeVan, o2: BeldeVan): Int {
        // Type decides first, so only entries of the same type reach the header and order checks
        // below.
        return if (o1.belteDorType != o2.belteDorType) {
            mealTypeComparator.compare(o1.belteDorType, o2.belteDorType)
        } else {
            when (o1) {
                is BelteDorItem -> {
                    when (o2) {
                        is BelteDorHeader -> 1
                        is BelteDorItem -> {
                            // Equal orders, including both null, fall back to comparing
                            // belteDorId.
                            if (o1.displayOrder == o2.displayOrder)
                                o1.belteDorId.compareTo(o2.belteDorId)
                            else o1.displayOrder?.toInt()?.let { order ->
                                o2.displayOrder?.toInt()?.let { order.compareTo(it) } ?: -1
                            } ?: 1
                        }
                    }
                }
                is BelteDorHeader -> -1
            }
        }
    }
}
