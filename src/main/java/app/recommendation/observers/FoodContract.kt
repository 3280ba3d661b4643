package app.recommendation.observers

import co.torravel.nutrium.enums.MeasurementType
import co.torravel.nutrium.enums.UnitOfMeasurement
import java.time.LocalDate

/**
 * What the recommendations page shows: the patient's next goals, the forbidden foods and the
 * professional's other recommendations, with the refresh and see-all actions. Callbacks are left
 * out of equality.
 */
data class FoodContract(
    val otherRecommendations: String?,
    val nextGoals: List<StatusItem>,
    val misaVex: List<MisaVex>,
    val onRefresh: () -> Unit,
    val onSeeAllClick: () -> Unit,
    val isStarting: Boolean = true,
    val isRefreshing: Boolean = false,
    val error: Throwable? = null,
) {
    override fun equals(other: Any?): Boolean =
        other is FoodContract &&
            otherRecommendations == other.otherRecommendations &&
            nextGoals == other.nextGoals &&
            misaVex == other.misaVex &&
            isStarting == other.isStarting &&
            isRefreshing == other.isRefreshing &&
            error == other.error

    override fun hashCode(): Int {
        var result = otherRecommendations?.hashCode() ?: 0
        result = 31 * result + nextGoals.hashCode()
        result = 31 * result + misaVex.hashCode()
        result = 31 * result + isStarting.hashCode()
        result = 31 * result + isRefreshing.hashCode()
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    /** One next goal of the patient: a measurement to reach, or a goal told in words. */
    sealed class StatusItem {
        abstract fun id(): Long

        abstract fun deadline(): LocalDate?

        data class EmptyTextItem(
            val goalId: Long,
            val text: String,
            val deadline: LocalDate?,
        ) : StatusItem() {
            override fun id(): Long = goalId

            override fun deadline(): LocalDate? = deadline
        }

        data class MeasurementGoalItem(
            val goalId: Long,
            val measurementType: MeasurementType,
            val value: Double,
            val unit: UnitOfMeasurement,
            val deadline: LocalDate?,
        ) : StatusItem() {
            override fun id(): Long = goalId

            override fun deadline(): LocalDate? = deadline
        }
    }

    /** One food the patient must not eat. */
    data class MisaVex(
        val id: Long,
        val name: String,
    )
}
