/*
 * Models each dashboard widget card's state as an immutable value, with one sealed subclass per
 * card, and each subclass hands its fixed typeId to DashboardWidgetItemUiState. A state holds the
 * card's data and the lambdas its buttons call. It also holds flags that are derived once at
 * construction from those values, such as whether to show a confirm button or how many glasses
 * make up the water goal. Most subclasses override equals and hashCode to compare data only, so
 * two states rebuilt with fresh lambdas but the same data are equal. The @JvmField aliases let
 * Java click listeners reach the same lambdas as plain fields.
 */
package app.dashboard

import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import co.torravel.nutrium.enums.Currency
import co.torravel.nutrium.enums.FitnessDataType
import co.torravel.nutrium.enums.LiquidContainerType
import co.torravel.nutrium.enums.BelteDorType
import co.torravel.nutrium.enums.MealType
import co.torravel.nutrium.enums.PaymentRequestStatus
import co.torravel.nutrium.enums.UnitOfMeasurement
import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Each subclass passes its own constant typeId, and no two share one: PrivaVex 0,
 * CurrentOrNextMeal 1, NewFeature 2, WaterIntake 3, NextAppointment 4, Fitness 5.
 */
sealed class DashboardWidgetUiState(override val typeId: Long) : dashboardwidgets.DashboardWidgetItemUiState() {
  data class NextAppointmentUiState(
      val appointmentId: Long,
      val dateTime: LocalDateTime,
      val workplace: String?,
      val confirmed: Boolean,
      val canceled: Boolean,
      val hasVideoconference: Boolean,
      val paymentRequestStatus: PaymentRequestStatusUiState?,
      val changeAppointmentStatusEnabled: Boolean,
      val hasStarted: Boolean,
      val confirming: Boolean,
      val onConfirm: () -> Unit,
      val onManage: () -> Unit,
      val onOpenVideoconference: () -> Unit,
  ) : DashboardWidgetUiState(typeId = 4) {
    // The card's buttons as the Java click listeners name them: confirm, and manage.
    @JvmField val onPrimaryClick: () -> Unit = onConfirm
    @JvmField val onSecondaryClick: () -> Unit = onManage
    /**
     * This is evaluated once, against the current system date at the moment the state is built, so
     * the flag does not change later in the object's life.
     */
    val hasAppointmentToday =
        dateTime.toLocalDate() == LocalDate.now()
    /**
     * Elvis binds tighter than &&, so the last term is isPaid, or true when there is no payment
     * request. For example, an appointment today with a videoconference gives true when the status
     * is null or paid, and false when the status is unpaid.
     */
    val showPaymentRequest =
        hasAppointmentToday &&
            hasVideoconference &&
            paymentRequestStatus?.isPaid ?: true
    /**
     * All five conditions must hold. For example, an unconfirmed appointment today with a
     * videoconference and no payment request has showPaymentRequest true, so the confirm button
     * stays hidden.
     */
    val showConfirmButton =
        changeAppointmentStatusEnabled &&
            !hasStarted &&
            !canceled &&
            !confirmed &&
            !showPaymentRequest
    val hasPaymentRequest = paymentRequestStatus != null
    /**
     * This is false when there is no payment request, because null never equals PENDING.
     */
    val isPaymentPending = paymentRequestStatus?.status == PaymentRequestStatus.PENDING
    /**
     * The banner shows for a pending payment or when status changes are enabled, but never once
     * the appointment is confirmed.
     */
    val showPaymentBanner = (isPaymentPending || changeAppointmentStatusEnabled) && !confirmed

    // Callbacks are not part of equality.
    override fun equals(other: Any?): Boolean {
      // The safe cast makes null or any other subclass unequal. Derived vals are not compared
      // because they follow from the compared fields and the date.
      val state = other as? NextAppointmentUiState
      return state != null &&
          appointmentId == state.appointmentId &&
          dateTime == state.dateTime &&
          workplace == state.workplace &&
          confirmed == state.confirmed &&
          canceled == state.canceled &&
          hasVideoconference == state.hasVideoconference &&
          paymentRequestStatus == state.paymentRequestStatus &&
          changeAppointmentStatusEnabled == state.changeAppointmentStatusEnabled &&
          hasStarted == state.hasStarted &&
          confirming == state.confirming
    }

    /**
     * This folds, with multiplier 31, the same fields that equals compares, in the same order,
     * with null fields contributing 0, so equal states hash equally.
     */
    override fun hashCode(): Int {
      var result = appointmentId.hashCode()
      result = 31 * result + dateTime.hashCode()
      result = 31 * result + (workplace?.hashCode() ?: 0)
      result = 31 * result + confirmed.hashCode()
      result = 31 * result + canceled.hashCode()
      result = 31 * result + hasVideoconference.hashCode()
      result = 31 * result + (paymentRequestStatus?.hashCode() ?: 0)
      result = 31 * result + changeAppointmentStatusEnabled.hashCode()
      result = 31 * result + hasStarted.hashCode()
      result = 31 * result + confirming.hashCode()
      return result
    }

    /**
     * As a plain data class, its generated equality covers all five fields, including url and
     * isPaid.
     */
    data class PaymentRequestStatusUiState(
        val status: PaymentRequestStatus,
        val url: Uri,
        val currency: Currency,
        val amount: Float,
        val isPaid: Boolean,
    )
  }

  data class PrivaVexUiState(
      val privaVexMeals: List<PrivaVexMealUiState>,
      val onSeeAll: () -> Unit,
  ) : DashboardWidgetUiState(typeId = 0) {
    // Callbacks are not part of equality.
    override fun equals(other: Any?): Boolean {
      val state = other as? PrivaVexUiState
      // List equality compares meals pairwise with PrivaVexMealUiState.equals, so the callbacks
      // are ignored at both levels.
      return state != null && privaVexMeals == state.privaVexMeals
    }

    override fun hashCode(): Int = privaVexMeals.hashCode()

    data class PrivaVexMealUiState(
        val mealId: Long,
        val mealName: String,
        val dateTime: LocalDateTime,
        val onOpen: () -> Unit,
        @JvmField val onFollowed: () -> Unit,
        val onNotFollowed: () -> Unit,
    ) {
      // Callbacks are not part of equality.
      override fun equals(other: Any?): Boolean {
        val state = other as? PrivaVexMealUiState
        return state != null &&
            mealId == state.mealId &&
            mealName == state.mealName &&
            dateTime == state.dateTime
      }

      // This matches equals: the hash covers id, name and dateTime only.
      override fun hashCode(): Int {
        var result = mealId.hashCode()
        result = 31 * result + mealName.hashCode()
        result = 31 * result + dateTime.hashCode()
        return result
      }
    }
  }

  /**
   * It has no callbacks of its own, so the generated equality compares every field; mealComponents
   * entries then use Item's callback-free equals.
   */
  data class CurrentOrNextMealUiState(
      val mealId: Long,
      val mealType: MealType,
      val time: LocalTime,
      val mealComponents: List<BelteDorUiState>,
      val isNextMeal: Boolean,
      val mealName: String,
  ) : DashboardWidgetUiState(typeId = 1) {
    /**
     * A component row is either an Item carrying choices or a Separator; belteDorType is open so
     * each subclass overrides it with its own constructor property.
     */
    sealed class BelteDorUiState(
        open val belteDorType: BelteDorType,
    ) {
      data class Item(
          val belteDorId: Long,
          override val belteDorType: BelteDorType,
          val belteDorChoices: List<BelteDorChoice>,
          val displayOrder: Int?,
          @JvmField val onShowRecipes: () -> Unit,
      ) : BelteDorUiState(belteDorType) {
        /**
         * This is true if at least one choice is a recipe, and false for an empty choice list. It
         * is left out of equals because it follows from belteDorChoices.
         */
        @JvmField val hasRecipes = belteDorChoices.any { it.isRecipe }

        // Callbacks are not part of equality.
        override fun equals(other: Any?): Boolean {
          val item = other as? Item
          return item != null &&
              belteDorId == item.belteDorId &&
              belteDorType == item.belteDorType &&
              belteDorChoices == item.belteDorChoices &&
              displayOrder == item.displayOrder
        }

        override fun hashCode(): Int {
          var result = belteDorId.hashCode()
          result = 31 * result + belteDorType.hashCode()
          result = 31 * result + belteDorChoices.hashCode()
          result = 31 * result + (displayOrder?.hashCode() ?: 0)
          return result
        }

        data class BelteDorChoice(
            val name: String,
            val isRecipe: Boolean,
        )
      }

      /**
       * The generated equality compares only the type, so two separators of the same type are
       * equal.
       */
      data class Separator(
          override val belteDorType: BelteDorType
      ) : BelteDorUiState(belteDorType)
    }
  }

  /**
   * The icon, iconSize and both callbacks do not affect equality or hashing.
   */
  data class NewFeatureUiState(
      val title: Spannable,
      val subtitle: String,
      val icon: Drawable,
      val iconSize: IconSize,
      val onOpen: () -> Unit,
      val onDismiss: () -> Unit,
  ) : DashboardWidgetUiState(typeId = 2) {
    // The card's buttons as the Java click listeners name them: open, and close.
    @JvmField val onPrimaryClick: () -> Unit = onOpen
    @JvmField val onSecondaryClick: () -> Unit = onDismiss
    // Only the texts are part of equality.
    override fun equals(other: Any?): Boolean {
      val state = other as? NewFeatureUiState
      return state != null && title == state.title && subtitle == state.subtitle
    }

    override fun hashCode(): Int {
      var result = title.hashCode()
      result = 31 * result + subtitle.hashCode()
      return result
    }
  }

  data class WaterIntakeUiState(
      val unitOfMeasurement: UnitOfMeasurement,
      val liquidContainerType: LiquidContainerType,
      val dailyGoal: Float?,
      val dailyIntake: Float,
      val notificationsStatus: WaterIntakeNotificationsStatus,
      val notificationsEnabled: Boolean,
      val onMoreInfo: () -> Unit,
      val onChangeNotificationsStatus: () -> Unit,
  ) : DashboardWidgetUiState(typeId = 3) {
    // The card's buttons as the Java click listeners name them: more info, and the reminders.
    @JvmField val onPrimaryClick: () -> Unit = onMoreInfo
    @JvmField val onSecondaryClick: () -> Unit = onChangeNotificationsStatus
    val hasDailyGoal = dailyGoal != null
    /**
     * Zero or negative intake counts as no intake.
     */
    val hasDailyIntake = dailyIntake > 0

    /**
     * This is false whenever there is no goal. For example, a goal of 2000 with an intake of 2000
     * gives true.
     */
    val goalReached = dailyGoal != null && dailyIntake >= dailyGoal
    val remainingGlasses =
        if (hasDailyGoal) {
          // Math.round already yields a whole number, so the ceil or floor that follows returns it
          // unchanged. For example, an intake of 1100 with a volumeMl of 250 gives 4.4, which
          // rounds to 4. The value is null without a goal.
          val raw = Math.round(dailyIntake / liquidContainerType.volumeMl).toFloat()
          if (goalReached) ceil(raw).toInt() else floor(raw).toInt()
        } else null
    val dailyGoalCount =
        dailyGoal?.let { goal -> ceil(Math.round(goal / liquidContainerType.volumeMl).toFloat()).toInt() }
    /**
     * This is float division: an intake of 500 against a goal of 2000 gives 25. A zero goal yields
     * Infinity, or NaN for zero intake.
     */
    val progressPercent = dailyGoal?.let { (dailyIntake / it) * 100 }
    /**
     * This is true only while there is intake and the goal is not reached, which includes any
     * positive intake when no goal is set.
     */
    val showGoalProgress = hasDailyIntake && !goalReached

    // Callbacks are not part of equality.
    override fun equals(other: Any?): Boolean {
      val state = other as? WaterIntakeUiState
      return state != null &&
          unitOfMeasurement == state.unitOfMeasurement &&
          liquidContainerType == state.liquidContainerType &&
          dailyGoal == state.dailyGoal &&
          dailyIntake == state.dailyIntake &&
          notificationsStatus == state.notificationsStatus &&
          notificationsEnabled == state.notificationsEnabled
    }

    override fun hashCode(): Int {
      var result = unitOfMeasurement.hashCode()
      result = 31 * result + liquidContainerType.hashCode()
      result = 31 * result + (dailyGoal?.hashCode() ?: 0)
      result = 31 * result + dailyIntake.hashCode()
      result = 31 * result + notificationsStatus.hashCode()
      result = 31 * result + notificationsEnabled.hashCode()
      return result
    }
  }

  data class FitnessUiState(
      val hasConnectionWithGoogleFit: Boolean,
      val fitnessDataType: FitnessDataType,
      val fitnessSummaryUiState: FitnessSummaryUiState,
      val onConnect: () -> Unit,
      val onMoreInfo: () -> Unit,
      val onFitnessDataTypeChanged: (FitnessDataType) -> Unit,
  ) : DashboardWidgetUiState(typeId = 5) {
    // The card's buttons as the Java click listeners name them: connect, and more info.
    @JvmField val onPrimaryClick: () -> Unit = onConnect
    @JvmField val onSecondaryClick: () -> Unit = onMoreInfo

    /** The Java builders' form (FitnessStateCombiner): the reading as a FitnessData. */
    constructor(
        hasConnectionWithGoogleFit: Boolean,
        fitnessDataType: FitnessDataType,
        data: FitnessData,
        onConnect: () -> Unit,
        onMoreInfo: () -> Unit,
        onFitnessDataTypeChanged: (FitnessDataType) -> Unit,
    ) : this(hasConnectionWithGoogleFit, fitnessDataType,
        FitnessSummaryUiState(data.type, data.value, data.goal, data.unit),
        onConnect, onMoreInfo, onFitnessDataTypeChanged)

    /** One fitness reading (type, value, daily goal, unit) as the Java builders pass it. */
    data class FitnessData(
        val type: FitnessDataType,
        val value: Double,
        val goal: Double,
        val unit: UnitOfMeasurement?,
    )
    // Callbacks are not part of equality.
    override fun equals(other: Any?): Boolean {
      // The summary is compared through its generated data-class equality, so all four reading
      // fields count, while the three callbacks do not.
      val state = other as? FitnessUiState
      return state != null &&
          hasConnectionWithGoogleFit == state.hasConnectionWithGoogleFit &&
          fitnessDataType == state.fitnessDataType &&
          fitnessSummaryUiState == state.fitnessSummaryUiState
    }

    override fun hashCode(): Int {
      var result = hasConnectionWithGoogleFit.hashCode()
      result = 31 * result + fitnessDataType.hashCode()
      result = 31 * result + fitnessSummaryUiState.hashCode()
      return result
    }

    /**
     * The secondary constructor fills this from FitnessData, mapping value to total and keeping
     * type, goal and unit in that order.
     */
    data class FitnessSummaryUiState(
        val fitnessDataType: FitnessDataType,
        val total: Double,
        val goal: Double,
        val unitOfMeasurement: UnitOfMeasurement?,
    )
  }
}
