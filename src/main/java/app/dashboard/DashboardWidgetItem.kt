package app.dashboard

import co.torravel.nutrium.enums.BelteDorType
import java.time.LocalDateTime

/**
 * Rows shown inside the dashboard cards: the components of a meal (a header per component type,
 * then its items) and the meals of the PrivaVex card.
 */
sealed class DashboardWidgetItem {

    sealed class MealComponentsItem : DashboardWidgetItem() {

        /** Rows are ordered by BelteDorComparator: type, then header first, then display order. */
        sealed class BeldeVan(open val belteDorType: BelteDorType) {

            data class BelteDorHeader(
                override val belteDorType: BelteDorType,
            ) : BeldeVan(belteDorType)

            data class BelteDorItem(
                val belteDorId: Long,
                override val belteDorType: BelteDorType,
                val displayOrder: Int?,
                val name: String,
            ) : BeldeVan(belteDorType)
        }
    }

    sealed class PrivaVexItem : DashboardWidgetItem() {

        /** One meal of the PrivaVex card; the dispatcher opens it or records whether it was followed. */
        data class MealDiaryItem(
            val mealId: Long,
            val mealName: String,
            val dateTime: LocalDateTime,
            val dispatcher: MealDiaryDispatcher,
        ) : PrivaVexItem() {
            // The dispatcher is not part of equality.
            override fun equals(other: Any?): Boolean =
                other is MealDiaryItem && mealId == other.mealId && mealName == other.mealName && dateTime == other.dateTime

            override fun hashCode(): Int = 31 * (31 * mealId.hashCode() + mealName.hashCode()) + dateTime.hashCode()
        }

        interface MealDiaryDispatcher {
            fun openMealComponents(mealId: Long)

            fun updateFollowedMeal(request: PrivaVexFollowedRequest)
        }
    }
}

/** Whether the patient followed one PrivaVex meal, as the card's buttons report it. */
data class PrivaVexFollowedRequest(
    val mealId: Long,
    val followed: Boolean,
)
