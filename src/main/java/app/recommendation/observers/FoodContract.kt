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
    /**
     * The form the Java callers use (app.dispatch2.ActionDispatcher): the page's content and its two
     * actions, the state flags at their defaults (mask tells which were left out; all are here).
     */
    constructor(
        otherRecommendations: String?,
        nextGoals: List<StatusItem>,
        misaVex: List<MisaVex>,
        onRefresh: () -> Unit,
        onSeeAllClick: () -> Unit,
        @Suppress("UNUSED_PARAMETER") mask: Int,
    ) : this(otherRecommendations, nextGoals, misaVex, onRefresh, onSeeAllClick, true, false, null)

    /** The page's tap on the next goals (app.callbacks.ClickListener kind 4): see all goals. */
    @JvmField
    val callback: () -> Unit = onSeeAllClick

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
