/*
 * Defines the card states that the dashboard list draws and the conversion that builds them from
 * the view model's DashboardWidgetUiState. toWidgetUiState copies each variant field by field,
 * renaming a few fields and filling what the source lacks: updatedAt is null, isLoading takes
 * confirming, and a payment request takes the appointment's id. toWidgetUiStateOrNull gives null
 * for any other item. Each card works out its display flags and counts once, in property
 * initializers, from its constructor values. Most cards override equals and hashCode to compare
 * only their data fields.
 */
package app.dashboard

import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import co.torravel.nutrium.enums.BelteDorType
import co.torravel.nutrium.enums.Currency
import co.torravel.nutrium.enums.FitnessDataType
import co.torravel.nutrium.enums.LiquidContainerType
import co.torravel.nutrium.enums.PaymentRequestStatus
import co.torravel.nutrium.enums.UnitOfMeasurement
import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import kotlin.math.ceil
import kotlin.math.floor

/**
 * One card of the patient dashboard as PatientDashboardWidgetsAdapter renders it. typeId is the
 * card's stable id: PrivaVex 0, CurrentOrNextMeal 1, NewFeature 2, WaterIntake 3,
 * NextAppointment 4, Fitness 5. Callbacks are left out of equality.
 */
sealed class PatientDashboardWidgetUiState(val typeId: Long) {

    data class PrivaVexUiState(
        val meals: List<PrivaVexMealUiState>,
        val onOpen: () -> Unit,
    ) : PatientDashboardWidgetUiState(typeId = 0) {
        /**
         * Only the meal list is compared, so a rebuilt card with new lambdas but the same meals is
         * equal to the old one; the hash uses only meals too.
         */
        override fun equals(other: Any?): Boolean =
            other is PrivaVexUiState && meals == other.meals

        override fun hashCode(): Int = meals.hashCode()

        data class PrivaVexMealUiState(
            val id: Long,
            val name: String,
            val time: LocalDateTime,
            val onOpen: () -> Unit,
            val onFollowed: () -> Unit,
            val onNotFollowed: () -> Unit,
        ) {
            override fun equals(other: Any?): Boolean =
                other is PrivaVexMealUiState && id == other.id && name == other.name && time == other.time

            // Combines the three compared fields with the multiplier 31 in the same order as
            // equals, so equal meals hash alike.
            override fun hashCode(): Int = 31 * (31 * id.hashCode() + name.hashCode()) + time.hashCode()
        }
    }

    /**
     * The meal card; its generated equals compares all five fields, including mealComponents,
     * whose rows keep their own callbacks out of equality.
     */
    data class CurrentOrNextMealUiState(
        val mealId: Long,
        val time: LocalTime,
        val mealName: String,
        val isNextMeal: Boolean,
        val mealComponents: List<BelteDorUiState>,
    ) : PatientDashboardWidgetUiState(typeId = 1) {

        /**
         * Rows of the meal card in two kinds: Simple rows, whose only data is their type, and
         * Detailed rows, which expose the texts the card shows through the members below.
         */
        sealed class BelteDorUiState(open val belteDorType: BelteDorType) {
            /** The row's id: rows of one component compare equal by it. */
            abstract val id: Long

            /** A row shown alone, compared by its id. */
            sealed class Simple(belteDorType: BelteDorType) : BelteDorUiState(belteDorType)

            /** A row with its component's texts, compared by type, name, order and choices. */
            sealed class Detailed(belteDorType: BelteDorType) : BelteDorUiState(belteDorType) {
                /**
                 * The row's type, name, quantity and choices as the card reads them; Item fills
                 * each one from its own fields.
                 */
                abstract val type: BelteDorType
                abstract val name: String
                abstract val quantity: Int?
                abstract val items: List<Choice>
            }

            /** One choice of a detailed row. */
            interface Choice {
                /**
                 * The name and optional portion text of one choice; BelteDorChoice is the
                 * implementation used here.
                 */
                val name: String
                val quantity: String?
            }

            /**
             * A component row holding its choices; the id, type, choices and order come straight
             * from the view model's item, and onClick is that item's onShowRecipes.
             */
            data class Item(
                val belteDorId: Long,
                override val belteDorType: BelteDorType,
                val belteDorChoices: List<BelteDorChoice>,
                val displayOrder: Int?,
                val onClick: () -> Unit,
            ) : Detailed(belteDorType) {
                override val id: Long get() = belteDorId
                override val type: BelteDorType get() = belteDorType
                /**
                 * Joins the choice names with " / ", e.g. choices "Rice" and "Quinoa" give "Rice /
                 * Quinoa"; one choice gives its name alone, and no choices give an empty string.
                 */
                override val name: String get() = belteDorChoices.joinToString(" / ") { it.name }
                /**
                 * quantity reports displayOrder, not a portion, so a row without an order has a
                 * null quantity.
                 */
                override val quantity: Int? get() = displayOrder
                override val items: List<BelteDorChoice> get() = belteDorChoices

                /** An item with no recipe among its choices does not react to clicks. */
                val hasRecipes: Boolean = belteDorChoices.any { it.isRecipe }

                /**
                 * Compares id, type, choices and order; onClick is skipped, and hasRecipes needs
                 * no check because it is computed from the choices.
                 */
                override fun equals(other: Any?): Boolean =
                    other is Item &&
                        belteDorId == other.belteDorId &&
                        belteDorType == other.belteDorType &&
                        belteDorChoices == other.belteDorChoices &&
                        displayOrder == other.displayOrder

                /**
                 * Hashes the same four fields as equals, in the same order, with the multiplier
                 * 31.
                 */
                override fun hashCode(): Int {
                    var result = belteDorId.hashCode()
                    result = 31 * result + belteDorType.hashCode()
                    result = 31 * result + belteDorChoices.hashCode()
                    // A null displayOrder hashes as 0, the same as an order of 0, while equals
                    // still tells the two apart.
                    result = 31 * result + (displayOrder ?: 0)
                    return result
                }

                /**
                 * quantity defaults to null; toWidgetUiState passes only name and isRecipe, so the
                 * choices it builds never carry a portion.
                 */
                data class BelteDorChoice(
                    override val name: String,
                    val isRecipe: Boolean,
                    /** The portion of the choice, where the meal plan gives one. */
                    override val quantity: String? = null,
                ) : Choice
            }

            /**
             * A divider between component types, built by toWidgetUiState from the view model's
             * separator with only its type; its id is the type's ordinal, e.g. 2 for the third
             * BelteDorType constant, so two separators of one type share an id.
             */
            data class Separator(
                override val belteDorType: BelteDorType,
            ) : Simple(belteDorType) {
                /** One separator per component type. */
                override val id: Long get() = belteDorType.ordinal.toLong()
            }
        }
    }

    /**
     * The water card; every value below is computed once from the constructor values, so a change
     * of intake or goal needs a new state.
     */
    data class WaterIntakeUiState(
        val unitOfMeasurement: UnitOfMeasurement,
        val container: LiquidContainerType,
        val dailyGoal: Float?,
        val dailyIntake: Float,
        val notificationsStatus: WaterIntakeNotificationsStatus,
        val notificationsEnabled: Boolean,
        val onMoreInfo: () -> Unit,
        val onNotifications: () -> Unit,
    ) : PatientDashboardWidgetUiState(typeId = 3) {
        val hasDailyGoal: Boolean = dailyGoal != null
        /**
         * Only a positive intake counts; 0 means nothing has been logged yet.
         */
        val hasDailyIntake: Boolean = dailyIntake > 0
        /**
         * Needs a goal; an intake equal to the goal already counts, e.g. goal 2000 and intake 2000
         * give true.
         */
        val goalReached: Boolean = dailyGoal != null && dailyIntake >= dailyGoal
        /**
         * Progress shows from the first intake until the goal is reached; with no goal it shows
         * whenever there is intake, because goalReached is then false.
         */
        val showGoalProgress: Boolean = hasDailyIntake && !goalReached

        /** Intake as a share of the goal, in percent; null without a goal. */
        val progressPercent: Float? = dailyGoal?.let { dailyIntake / it * 100 }

        /** Intake counted in containers of the patient's type, rounded up once the goal is met. */
        val dailyIntakeContainers: Int? =
            if (hasDailyIntake || hasDailyGoal) {
                // Computed only with intake or a goal, else null, so a goal with no intake gives 0
                // containers; raw is the intake in containers, e.g. 1100 over a volumeMl of 250
                // gives 4.4.
                val raw = dailyIntake / container.volumeMl
                // Before the goal, partial containers are dropped (4.4 becomes 4); once it is
                // reached they round up (4.4 becomes 5), so the count is never below
                // dailyGoalContainers, which also rounds up.
                if (goalReached) ceil(raw).toInt() else floor(raw).toInt()
            } else null

        /** The goal counted in containers, rounded up. */
        val dailyGoalContainers: Int? = dailyGoal?.let { ceil(it / container.volumeMl).toInt() }

        /**
         * Compares the six data fields; every derived value above depends only on them, so equal
         * states also show the same numbers.
         */
        override fun equals(other: Any?): Boolean =
            other is WaterIntakeUiState &&
                unitOfMeasurement == other.unitOfMeasurement &&
                container == other.container &&
                dailyGoal == other.dailyGoal &&
                dailyIntake == other.dailyIntake &&
                notificationsStatus == other.notificationsStatus &&
                notificationsEnabled == other.notificationsEnabled

        override fun hashCode(): Int {
            var result = unitOfMeasurement.hashCode()
            result = 31 * result + container.hashCode()
            // A missing goal adds 0 to the hash.
            result = 31 * result + (dailyGoal?.hashCode() ?: 0)
            result = 31 * result + dailyIntake.hashCode()
            result = 31 * result + notificationsStatus.hashCode()
            result = 31 * result + notificationsEnabled.hashCode()
            return result
        }
    }

    /**
     * The fitness card; equality covers the connection flag, the chosen type and the summary,
     * whose own generated equals includes updatedAt.
     */
    data class FitnessUiState(
        val hasConnectionWithGoogleFit: Boolean,
        val fitnessDataType: FitnessDataType,
        val fitnessSummaryUiState: FitnessSummaryUiState,
        val onConnect: () -> Unit,
        val onMoreInfo: () -> Unit,
        val onFitnessDataTypeChanged: (FitnessDataType) -> Unit,
    ) : PatientDashboardWidgetUiState(typeId = 5) {
        override fun equals(other: Any?): Boolean =
            other is FitnessUiState &&
                hasConnectionWithGoogleFit == other.hasConnectionWithGoogleFit &&
                fitnessDataType == other.fitnessDataType &&
                fitnessSummaryUiState == other.fitnessSummaryUiState

        override fun hashCode(): Int {
            var result = hasConnectionWithGoogleFit.hashCode()
            result = 31 * result + fitnessDataType.hashCode()
            result = 31 * result + fitnessSummaryUiState.hashCode()
            return result
        }

        /**
         * One reading, a total against a goal for one data type; toWidgetUiState always sets
         * updatedAt to null.
         */
        data class FitnessSummaryUiState(
            val fitnessDataType: FitnessDataType,
            val total: Double,
            val goal: Double,
            val updatedAt: LocalDateTime?,
        )
    }

    /**
     * The next appointment card; the flags below are fixed when the state is built.
     */
    data class NextAppointmentUiState(
        val appointmentId: Long,
        val dateTime: LocalDateTime,
        val workplace: String?,
        val confirmed: Boolean,
        val canceled: Boolean,
        val hasVideoconference: Boolean,
        val paymentRequest: PaymentRequestStatusUiState?,
        val changeAppointmentStatusEnabled: Boolean,
        val hasStarted: Boolean,
        val confirming: Boolean,
        val isLoading: Boolean,
        val onConfirm: () -> Unit,
        val onManage: () -> Unit,
        val onOpenVideoconference: () -> Unit,
    ) : PatientDashboardWidgetUiState(typeId = 4) {
        /**
         * Read against the device clock when the state is built and not part of equals, so a state
         * built on an earlier day keeps its value.
         */
        val hasAppointmentToday: Boolean = dateTime.toLocalDate() == LocalDate.now()
        val hasPaymentRequest: Boolean = paymentRequest != null
        /**
         * False with no payment request, since a null status never equals PENDING.
         */
        val isPaymentPending: Boolean = paymentRequest?.status == PaymentRequestStatus.PENDING

        /** A video appointment of today opens once its payment request, if any, is paid. */
        val showPaymentRequest: Boolean =
            hasAppointmentToday && hasVideoconference && (paymentRequest?.isPaid ?: true)

        /**
         * True only when status changes are enabled, the appointment has not started, is neither
         * canceled nor confirmed, and showPaymentRequest is false; e.g. a video appointment today
         * with no payment request sets showPaymentRequest and so hides this.
         */
        val showConfirmButton: Boolean =
            changeAppointmentStatusEnabled && !hasStarted && !canceled && !confirmed && !showPaymentRequest

        /**
         * True for an unconfirmed appointment with a pending payment or with status changes
         * enabled; a confirmed one never gets it, even with a payment pending.
         */
        val showPaymentBanner: Boolean = (isPaymentPending || changeAppointmentStatusEnabled) && !confirmed

        /**
         * Compares every data field, including confirming and isLoading; the three callbacks are
         * skipped.
         */
        override fun equals(other: Any?): Boolean =
            other is NextAppointmentUiState &&
                appointmentId == other.appointmentId &&
                dateTime == other.dateTime &&
                workplace == other.workplace &&
                confirmed == other.confirmed &&
                canceled == other.canceled &&
                hasVideoconference == other.hasVideoconference &&
                paymentRequest == other.paymentRequest &&
                changeAppointmentStatusEnabled == other.changeAppointmentStatusEnabled &&
                hasStarted == other.hasStarted &&
                confirming == other.confirming &&
                isLoading == other.isLoading

        override fun hashCode(): Int {
            var result = appointmentId.hashCode()
            result = 31 * result + dateTime.hashCode()
            result = 31 * result + (workplace?.hashCode() ?: 0)
            result = 31 * result + confirmed.hashCode()
            result = 31 * result + canceled.hashCode()
            result = 31 * result + hasVideoconference.hashCode()
            result = 31 * result + (paymentRequest?.hashCode() ?: 0)
            result = 31 * result + changeAppointmentStatusEnabled.hashCode()
            result = 31 * result + hasStarted.hashCode()
            result = 31 * result + confirming.hashCode()
            result = 31 * result + isLoading.hashCode()
            return result
        }

        /**
         * The card's payment request; toWidgetUiState sets its id to the appointment's id, and its
         * generated equals takes part in the card's equality.
         */
        data class PaymentRequestStatusUiState(
            val id: Long,
            val status: PaymentRequestStatus,
            val url: Uri,
            val currency: Currency,
            val amount: Float,
            val isPaid: Boolean,
        )
    }

    /**
     * Only title and subtitle are compared, so a card whose icon or iconSize alone changes counts
     * as equal to the old one.
     */
    data class NewFeatureUiState(
        val title: Spannable,
        val subtitle: String,
        val icon: Drawable,
        val iconSize: IconSize,
        val onOpen: () -> Unit,
        val onDismiss: () -> Unit,
    ) : PatientDashboardWidgetUiState(typeId = 2) {
        override fun equals(other: Any?): Boolean =
            other is NewFeatureUiState && title == other.title && subtitle == other.subtitle

        /**
         * Hashes the same two fields as equals, title first, with the multiplier 31.
         */
        override fun hashCode(): Int = 31 * title.hashCode() + subtitle.hashCode()
    }
}

/**
 * The card that PatientDashboardWidgetsAdapter draws for one widget state of the view model
 * (PatientDashboardWidgetsUiState.widgets); callbacks are handed over unchanged.
 */
fun DashboardWidgetUiState.toWidgetUiState(): PatientDashboardWidgetUiState =
    when (this) {
        is DashboardWidgetUiState.PrivaVexUiState -> PatientDashboardWidgetUiState.PrivaVexUiState(
            meals = privaVexMeals.map { meal ->
                PatientDashboardWidgetUiState.PrivaVexUiState.PrivaVexMealUiState(
                    id = meal.mealId,
                    name = meal.mealName,
                    time = meal.dateTime,
                    onOpen = meal.onOpen,
                    onFollowed = meal.onFollowed,
                    onNotFollowed = meal.onNotFollowed,
                )
            },
            onOpen = onSeeAll,
        )
        is DashboardWidgetUiState.CurrentOrNextMealUiState -> PatientDashboardWidgetUiState.CurrentOrNextMealUiState(
            mealId = mealId,
            time = time,
            mealName = mealName,
            isNextMeal = isNextMeal,
            mealComponents = mealComponents.map { component ->
                when (component) {
                    is DashboardWidgetUiState.CurrentOrNextMealUiState.BelteDorUiState.Item ->
                        PatientDashboardWidgetUiState.CurrentOrNextMealUiState.BelteDorUiState.Item(
                            belteDorId = component.belteDorId,
                            belteDorType = component.belteDorType,
                            belteDorChoices = component.belteDorChoices.map { choice ->
                                PatientDashboardWidgetUiState.CurrentOrNextMealUiState.BelteDorUiState.Item.BelteDorChoice(
                                    choice.name,
                                    choice.isRecipe,
                                )
                            },
                            displayOrder = component.displayOrder,
                            onClick = component.onShowRecipes,
                        )
                    is DashboardWidgetUiState.CurrentOrNextMealUiState.BelteDorUiState.Separator ->
                        PatientDashboardWidgetUiState.CurrentOrNextMealUiState.BelteDorUiState.Separator(component.belteDorType)
                }
            },
        )
        is DashboardWidgetUiState.NewFeatureUiState -> PatientDashboardWidgetUiState.NewFeatureUiState(
            title = title,
            subtitle = subtitle,
            icon = icon,
            iconSize = iconSize,
            onOpen = onOpen,
            onDismiss = onDismiss,
        )
        is DashboardWidgetUiState.WaterIntakeUiState -> PatientDashboardWidgetUiState.WaterIntakeUiState(
            unitOfMeasurement = unitOfMeasurement,
            container = liquidContainerType,
            dailyGoal = dailyGoal,
            dailyIntake = dailyIntake,
            notificationsStatus = notificationsStatus,
            notificationsEnabled = notificationsEnabled,
            onMoreInfo = onMoreInfo,
            onNotifications = onChangeNotificationsStatus,
        )
        is DashboardWidgetUiState.NextAppointmentUiState -> PatientDashboardWidgetUiState.NextAppointmentUiState(
            appointmentId = appointmentId,
            dateTime = dateTime,
            workplace = workplace,
            confirmed = confirmed,
            canceled = canceled,
            hasVideoconference = hasVideoconference,
            // The payment request belongs to this appointment, so it goes by the appointment's id.
            paymentRequest = paymentRequestStatus?.let { request ->
                PatientDashboardWidgetUiState.NextAppointmentUiState.PaymentRequestStatusUiState(
                    id = appointmentId,
                    status = request.status,
                    url = request.url,
                    currency = request.currency,
                    amount = request.amount,
                    isPaid = request.isPaid,
                )
            },
            changeAppointmentStatusEnabled = changeAppointmentStatusEnabled,
            hasStarted = hasStarted,
            confirming = confirming,
            isLoading = confirming,
            onConfirm = onConfirm,
            onManage = onManage,
            onOpenVideoconference = onOpenVideoconference,
        )
        is DashboardWidgetUiState.FitnessUiState -> PatientDashboardWidgetUiState.FitnessUiState(
            hasConnectionWithGoogleFit = hasConnectionWithGoogleFit,
            fitnessDataType = fitnessDataType,
            fitnessSummaryUiState = PatientDashboardWidgetUiState.FitnessUiState.FitnessSummaryUiState(
                fitnessDataType = fitnessSummaryUiState.fitnessDataType,
                total = fitnessSummaryUiState.total,
                goal = fitnessSummaryUiState.goal,
                updatedAt = null,
            ),
            onConnect = onConnect,
            onMoreInfo = onMoreInfo,
            onFitnessDataTypeChanged = onFitnessDataTypeChanged,
        )
    }

/**
 * The card for any widget of PatientDashboardWidgetsUiState.widgets: the cards the view model built
 * (DashboardWidgetUiState) as above; null for an item that has no card of its own.
 */
fun dashboardwidgets.DashboardWidgetItemUiState.toWidgetUiStateOrNull(): PatientDashboardWidgetUiState? =
    (this as? DashboardWidgetUiState)?.toWidgetUiState()
