/*
 * Shows the patient dashboard as a vertical list of widget cards, one view holder type per
 * PatientDashboardWidgetUiState subclass. New lists go through the AsyncListDiffer. Its
 * DiffCallback matches widgets by typeId, checks a chosen set of fields for changes and, for some
 * widget kinds, returns a payload so that only part of a card is rebound through bindPayloads.
 * Full binds go through onBindViewHolder, which casts the item at the position to the state type
 * that matches the holder. The adapter also keeps the RecyclerView it is attached to, which
 * LogoutUseCase needs to reach the application, and WidgetsLoader exposes the current widget list
 * as an RxJava Single.
 */
package app.dashboard

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardListButtonHolder
import app.databinding.CurrentOrNextMealBinding
import app.databinding.DailyFitnessBinding
import app.databinding.NewFeatureBinding
import app.databinding.NextAppointmentBinding
import app.databinding.WaterIntakeBinding
import fitness2.FitnessDataPagerAdapter
import app.theming.resolveThemeColor
import app.ui.widget.BottomSpacingDecoration
import co.torravel.ikarian.R
import co.torravel.nutrium.enums.Currency
import co.torravel.nutrium.enums.UnitOfMeasurement
import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.txusballesteros.widgets.AnimationMode
import com.txusballesteros.widgets.FitChartValue
import java.util.Locale
import kotlin.math.min
import kotlin.math.roundToInt
import utility.formatDateTimeWithAt

/**
 * Takes the fragment manager and lifecycle only to hand them to the fitness widget's
 * FitnessDataPagerAdapter.
 */
class PatientDashboardWidgetsAdapter(
    private val fragmentManager: FragmentManager,
    private val lifecycle: Lifecycle,
) : RecyclerView.Adapter<PatientDashboardWidgetsAdapter.BaseViewHolder>() {

    /**
     * Holds the displayed list. Callers submit new lists through differ.submitList. Every count,
     * id, view type and bind below reads differ.currentList, so they all agree with what the diff
     * has already dispatched.
     */
    val differ = AsyncListDiffer(this, DiffCallback)
    /**
     * Assigned each time a fitness holder is created, so it refers to the most recently created
     * one.
     */
    private var fitnessViewHolder: FitnessViewHolder? = null

    init {
        // Stable ids let RecyclerView keep each holder with its widget across list changes. Ids
        // come from typeId, so each widget in one list needs a distinct typeId.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun getItemId(position: Int): Long {
        // The id is the typeId. Two widgets with the same typeId would share an id, and
        // DiffCallback would also treat them as the same item.
        return differ.currentList[position].typeId
    }

    override fun getItemViewType(position: Int): Int {
        // Maps each state subclass to a view type number, and the numbers must match the branches
        // of onCreateViewHolder. The when is an expression with no else, so a new subclass does
        // not compile until it gets a number here.
        return when (differ.currentList[position]) {
            is PatientDashboardWidgetUiState.PrivaVexUiState -> 0
            is PatientDashboardWidgetUiState.CurrentOrNextMealUiState -> 1
            is PatientDashboardWidgetUiState.WaterIntakeUiState -> 2
            is PatientDashboardWidgetUiState.FitnessUiState -> 3
            is PatientDashboardWidgetUiState.NextAppointmentUiState -> 4
            is PatientDashboardWidgetUiState.NewFeatureUiState -> 5
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Each branch casts the item at the position to the state type the holder was created for.
        // This holds only while getItemViewType and onCreateViewHolder keep the same numbering.
        when (holder) {
            is PrivaVexViewHolder -> {
                val widget = differ.currentList[position] as PatientDashboardWidgetUiState.PrivaVexUiState
                // The listener is replaced on every bind so that it calls onOpen of the current
                // state, not of the state the holder was first bound with.
                holder.binding.seeAll.setOnClickListener { widget.onOpen() }
                holder.mealAdapter.submitList(widget.meals)
            }
            is CurrentOrNextMealViewHolder -> {
                val widget = differ.currentList[position] as PatientDashboardWidgetUiState.CurrentOrNextMealUiState
                holder.bindCurrentOrNextMeal(widget)
            }
            is WaterIntakeViewHolder -> {
                val widget = differ.currentList[position] as PatientDashboardWidgetUiState.WaterIntakeUiState
                holder.bindWaterIntake(widget)
            }
            is FitnessViewHolder -> {
                val widget = differ.currentList[position] as PatientDashboardWidgetUiState.FitnessUiState
                holder.bindFitness(widget)
            }
            is NextAppointmentViewHolder -> {
                val widget = differ.currentList[position] as PatientDashboardWidgetUiState.NextAppointmentUiState
                holder.bindNextAppointment(widget)
            }
            is NewFeatureViewHolder -> {
                val widget = differ.currentList[position] as PatientDashboardWidgetUiState.NewFeatureUiState
                holder.bindNewFeature(widget)
            }
        }
    }

    /**
     * Creates the holder for a type number from getItemViewType. Any number without a branch
     * throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                PrivaVexViewHolder(CardListButtonHolder.inflate(inflater, parent, false))
            }
            1 -> {
                CurrentOrNextMealViewHolder(CurrentOrNextMealBinding.inflate(inflater, parent, false))
            }
            2 -> {
                // Blue theme for the water intake widget
                val blueInflater = LayoutInflater.from(ContextThemeWrapper(parent.context, R.style.NutriumTheme_Blue))
                // Only this card's views read their theme attributes from the wrapper; the parent
                // list and the other cards keep their own theme.
                WaterIntakeViewHolder(WaterIntakeBinding.inflate(blueInflater, parent, false))
            }
            3 -> {
                // The new fitness holder is stored in fitnessViewHolder as it is returned.
                FitnessViewHolder(DailyFitnessBinding.inflate(inflater, parent, false), fragmentManager, lifecycle).also {
                    fitnessViewHolder = it
                }
            }
            4 -> {
                NextAppointmentViewHolder(NextAppointmentBinding.inflate(inflater, parent, false))
            }
            5 -> {
                // Secondary theme for the new feature prompt
                val secondaryInflater = LayoutInflater.from(ContextThemeWrapper(parent.context, R.style.NutriumTheme_Secondary))
                // Wrapped the same way as the water card, so only the views inflated here see the
                // secondary theme.
                NewFeatureViewHolder(NewFeatureBinding.inflate(secondaryInflater, parent, false))
            }
            else -> throw IllegalArgumentException("invalid viewType: $viewType")
        }
    }

    /**
     * When getChangePayload returned null the payload list is empty, and the super call falls
     * through to the two-argument onBindViewHolder for a full bind. Otherwise the holder applies
     * every queued payload in order, because several changes can pile up before one bind.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // Payloads come from DiffCallback.getChangePayload and allow partial rebinds
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.bindPayloads(payloads)
        }
    }

    // The list the dashboard shows this adapter in; its context reaches the app's session.
    private var attachedList: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Cleared again in onDetachedFromRecyclerView, so it is non-null only between attach and
        // detach.
        attachedList = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        attachedList = null
    }

    /** Signs the user out of the app that shows the dashboard (privavex.data.SyncPrefsCallable kind 1). */
    @JvmField val logoutUseCase = LogoutUseCase()

    /**
     * Inner class so that execute can read the adapter's attachedList.
     */
    inner class LogoutUseCase {
        // Returns Unit as a value: the callable that runs it hands the result on.
        fun execute(): Any {
            // Throws IllegalStateException with this message when called while the adapter is not
            // attached to a list.
            val list = checkNotNull(attachedList) { "The dashboard list is not shown" }
            // The application context must be co.torravel.nutrium.Application, otherwise the cast
            // throws ClassCastException before logout runs.
            auth.AccountSessionManager.getInstance(list.context.applicationContext as co.torravel.nutrium.Application).logout()
            return Unit
        }
    }

    /** Reads the widgets that the dashboard list shows now (app.dispatch.SwitchAdapter kind 10). */
    @JvmField val loader = WidgetsLoader()

    inner class WidgetsLoader {
        // fromCallable reads differ.currentList when the Single is subscribed, not when load is
        // called. Each subscription therefore gets the list that is current at that moment.
        fun load(): io.reactivex.rxjava3.core.Single<List<PatientDashboardWidgetUiState>> =
            io.reactivex.rxjava3.core.Single.fromCallable { differ.currentList }
    }

    /**
     * The sealed base lets onBindViewHolder dispatch over a closed set of holders. Each holder
     * applies, in bindPayloads, the payloads that DiffCallback produces for its widget.
     */
    sealed class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bindPayloads(payloads: List<Any>)
    }

    private inner class PrivaVexViewHolder(val binding: CardListButtonHolder) : BaseViewHolder(binding.root) {

        val mealAdapter = PrivaVexMealAdapter()

        init {
            // The decoration is added once, at holder creation. Adding it in a bind would stack
            // another spacing on every rebind.
            binding.list.addItemDecoration(
                BottomSpacingDecoration(binding.list.resources.getDimensionPixelSize(R.dimen.spacing_3xs))
            )
            binding.list.adapter = mealAdapter
        }

        override fun bindPayloads(payloads: List<Any>) {
            // The payload for this widget is the meals list from getChangePayload, and anything
            // that is not a List is ignored. The cast is unchecked, so the elements are assumed to
            // be PrivaVexMealUiState.
            payloads.forEach { payload ->
                if (payload is List<*>) {
                    mealAdapter.submitList(payload as List<PatientDashboardWidgetUiState.PrivaVexUiState.PrivaVexMealUiState>)
                }
            }
        }
    }

    /**
     * The header views and the inner components list are filled by bindCurrentOrNextMeal. Partial
     * changes reach the same views through bindPayloads.
     */
    private inner class CurrentOrNextMealViewHolder(val binding: CurrentOrNextMealBinding) : BaseViewHolder(binding.root) {

        val componentAdapter = MealComponentsAdapter()

        init {
            binding.list.addItemDecoration(
                BottomSpacingDecoration(binding.list.resources.getDimensionPixelSize(R.dimen.spacing_3xs))
            )
            binding.list.adapter = componentAdapter
        }

        override fun bindPayloads(payloads: List<Any>) {
            // Two payload shapes arrive here. One is the components list alone, when only the
            // components changed. The other is the whole state, when the name, time or next flag
            // changed, and it rebinds everything including the components.
            payloads.forEach { payload ->
                when (payload) {
                    is List<*> -> componentAdapter.submitList(payload as List<PatientDashboardWidgetUiState.CurrentOrNextMealUiState.BelteDorUiState>)
                    is PatientDashboardWidgetUiState.CurrentOrNextMealUiState -> bindCurrentOrNextMeal(payload)
                }
            }
        }

        /**
         * A full bind of the header and the inner list, used both by onBindViewHolder and by
         * whole-state payloads.
         */
        fun bindCurrentOrNextMeal(currentOrNextMealUiState: PatientDashboardWidgetUiState.CurrentOrNextMealUiState) {
            binding.title.setText(
                if (currentOrNextMealUiState.isNextMeal) {
                    R.string.model_meal_next
                } else {
                    R.string.model_meal_current
                }
            )
            binding.description.setText(currentOrNextMealUiState.mealName)
            binding.time.setText(currentOrNextMealUiState.time.formatShortTime())
            componentAdapter.submitList(currentOrNextMealUiState.mealComponents)
        }
    }

    private inner class WaterIntakeViewHolder(val binding: WaterIntakeBinding) : BaseViewHolder(binding.root) {

        /**
         * The chart starts empty, so a freshly created card shows no water level until its first
         * bind sets the progress.
         */
        init {
            binding.chart.apply {
                setProgressValue(0)
                setWaterLevelRatio(0f)
                setAmplitudeRatio(40)
            }
        }

        override fun bindPayloads(payloads: List<Any>) {
            payloads.forEach { payload ->
                if (payload is PatientDashboardWidgetUiState.WaterIntakeUiState) {
                    bindWaterIntake(payload)
                }
            }
        }

        /**
         * Rebuilds every view of the card from the state, so it serves both full binds and payload
         * binds. The chart level is 95 once the goal is reached. Otherwise it is the rounded
         * progress percent capped at 95: 42.6 gives 43 and 120.0 gives 95. With no percent it is
         * 70 if there is intake, else 0.
         */
        fun bindWaterIntake(waterIntakeUiState: PatientDashboardWidgetUiState.WaterIntakeUiState) {

            binding.apply {

                // Empty state
                empty.isVisible = !waterIntakeUiState.hasDailyIntake

                // Reach daily goal confirmation
                reachDailyGoalIcon.isVisible = waterIntakeUiState.goalReached
                reachDailyGoalMessage.isVisible = waterIntakeUiState.goalReached
                reachDailyGoalQuantity.isVisible = waterIntakeUiState.goalReached

                // In progress with daily goal
                val showProgress = waterIntakeUiState.showGoalProgress && waterIntakeUiState.hasDailyGoal
                inProgressRelative.isVisible = showProgress
                inProgressRelativeUnit.isVisible = showProgress

                // In progress without daily goal
                inProgressAbsolute.isVisible = waterIntakeUiState.showGoalProgress
                inProgressAbsoluteUnit.isVisible = waterIntakeUiState.showGoalProgress
                inProgressAbsoluteUnit.text = waterIntakeUiState.unitOfMeasurement.label()

                // Chart progress value
                chart.setProgressValue(
                    if (waterIntakeUiState.goalReached) 95
                    else waterIntakeUiState.progressPercent?.let { min(95, it.roundToInt()) }
                        ?: if (waterIntakeUiState.hasDailyIntake) 70 else 0
                )

                // Daily intake
                val convertedDailyIntakeNumber = UnitOfMeasurement.MILLILITER.convert(
                    waterIntakeUiState.dailyIntake,
                    waterIntakeUiState.unitOfMeasurement
                ).roundToInt()
                // The intake, passed through MILLILITER.convert with the selected unit and rounded
                // above, is printed with %d in the default locale, so a value like 1500 appears
                // without grouping separators.
                val convertedDailyIntakeText = String.format(
                    Locale.getDefault(),
                    "%d",
                    convertedDailyIntakeNumber
                )
                val convertedDailyIntakeUnitText =
                    "$convertedDailyIntakeText ${waterIntakeUiState.unitOfMeasurement.label()}"
                // The text size depends only on whether a goal exists. It is applied in pixels
                // below with COMPLEX_UNIT_PX, because getDimension already returns pixels.
                val quantityTextSize = itemView.resources.getDimension(
                    if (waterIntakeUiState.hasDailyGoal) {
                        R.dimen.water_intake_widget_quantity_with_goal_text_size
                    } else {
                        R.dimen.water_intake_widget_quantity_without_goal_text_size
                    }
                )

                // Relative progress value
                val progressPercentNumber = waterIntakeUiState.progressPercent
                    ?.roundToInt()
                // Null when there is no progress percent, which leaves the relative text empty.
                val progressPercentText =
                    progressPercentNumber?.let { String.format(Locale.getDefault(), "%d", it) }

                inProgressAbsolute.text = convertedDailyIntakeText
                inProgressAbsolute.setTextSize(TypedValue.COMPLEX_UNIT_PX, quantityTextSize)
                inProgressRelative.text = progressPercentText
                reachDailyGoalQuantity.text = convertedDailyIntakeUnitText

                // Daily goal
                val formatDailyGoal = waterIntakeUiState.dailyGoal?.let {
                    String.format(
                        Locale.getDefault(),
                        "%d",
                        UnitOfMeasurement.MILLILITER.convert(it, waterIntakeUiState.unitOfMeasurement).roundToInt()
                    )
                }
                // With no dailyGoal, formatDailyGoal is null and the value falls back to a dash. A
                // goal is converted and rounded the same way as the intake.
                dailyGoalValue.text = formatDailyGoal ?: "-"
                dailyGoalUnit.isVisible = waterIntakeUiState.hasDailyGoal
                dailyGoalUnit.text = waterIntakeUiState.unitOfMeasurement.label()

                // Daily intake counted in containers
                val dailyIntakeContainersText = waterIntakeUiState.dailyIntakeContainers?.let {
                    String.format(Locale.getDefault(), "%d", it)
                } ?: "-"
                val dailyGoalContainers = waterIntakeUiState.dailyGoalContainers
                // With a goal in containers, the text is a fraction suffix. For example, 3
                // consumed and a goal of 8 give dailyIntakeValue "3" and this text "/8 " plus the
                // plural label for 8. Without a goal, only the plural label for the consumed count
                // is shown, or nothing when that count is null too.
                val containersText = if (dailyGoalContainers != null) {
                    String.format(
                        Locale.getDefault(),
                        "/%d %s",
                        dailyGoalContainers,
                        itemView.resources.getQuantityString(waterIntakeUiState.container.pluralsRes, dailyGoalContainers)
                    )
                } else {
                    waterIntakeUiState.dailyIntakeContainers?.let {
                        itemView.resources.getQuantityString(waterIntakeUiState.container.pluralsRes, it)
                    }
                }
                dailyIntakeValue.text = dailyIntakeContainersText
                dailyIntakeContainer.text = containersText
                // The containers line is hidden only when there is neither intake nor a goal.
                dailyIntakeContainer.isVisible = waterIntakeUiState.hasDailyIntake || waterIntakeUiState.hasDailyGoal

                // Notifications
                val notificationsIcon = if (waterIntakeUiState.notificationsEnabled) {
                    // The icon follows the status only while notifications are enabled. The when
                    // has no else, so a new status value must get a branch here.
                    when (waterIntakeUiState.notificationsStatus) {
                        WaterIntakeNotificationsStatus.NOTIFICATION_ENABLED -> R.drawable.ic_cmd_bell
                        WaterIntakeNotificationsStatus.NOTIFICATIONS_DISABLED_UNTIL_END_OF_DAY -> R.drawable.ic_cmd_bell_sleep
                        WaterIntakeNotificationsStatus.NOTIFICATIONS_DISABLED -> R.drawable.ic_cmd_bell_off
                    }
                } else {
                    R.drawable.ic_cmd_bell_off
                }
                // Disabling the button keeps taps from reaching a listener left by an earlier
                // bind, because the listener is only replaced when notifications are enabled.
                notifications.isEnabled = waterIntakeUiState.notificationsEnabled
                notifications.setIconResource(notificationsIcon)
                if (waterIntakeUiState.notificationsEnabled) {
                    notifications.setOnClickListener { waterIntakeUiState.onNotifications() }
                }

                // Callbacks
                moreInfo.setOnClickListener { waterIntakeUiState.onMoreInfo() }
            }
        }
    }

    private inner class FitnessViewHolder(val binding: DailyFitnessBinding, fragmentManager: FragmentManager, lifecycle: Lifecycle) : BaseViewHolder(binding.root) {

        /**
         * Created once per holder, with the fragment manager and lifecycle passed into the holder.
         */
        val pagerAdapter = FitnessDataPagerAdapter(fragmentManager, lifecycle, false)
        val tabMediator: TabLayoutMediator

        init {
            binding.chart.setMinValue(0f)
            binding.chart.setAnimationMode(AnimationMode.OVERDRAW)
            binding.pager.adapter = pagerAdapter
            // Looks through the pager's direct children for its internal RecyclerView and turns
            // off its overscroll effect.
            for (i in 0 until binding.pager.childCount) {
                val child = binding.pager.getChildAt(i)
                if (child is RecyclerView) {
                    child.overScrollMode = View.OVER_SCROLL_NEVER
                }
            }
            // The tab configuration lambda does nothing, so the tabs get no text or icon; the
            // mediator only keeps the tabs in step with the pager pages.
            tabMediator = TabLayoutMediator(
                binding.indicator,
                binding.pager,
                { _, _ -> }
            )
            tabMediator.attach()
        }

        override fun bindPayloads(payloads: List<Any>) {
            // A whole fitness state rebinds the listeners, the connect button and the chart. A
            // FitnessSummaryUiState payload updates only the chart.
            payloads.forEach { payload ->
                when (payload) {
                    is PatientDashboardWidgetUiState.FitnessUiState -> bindFitness(payload)
                    is PatientDashboardWidgetUiState.FitnessUiState.FitnessSummaryUiState -> bindFitnessProgress(payload)
                }
            }
        }

        /**
         * Reattaches every listener so that each one captures the state given here, then draws the
         * chart.
         */
        fun bindFitness(fitnessUiState: PatientDashboardWidgetUiState.FitnessUiState) {
            binding.apply {
                // Clearing first stops tab listeners from piling up across rebinds, each holding
                // an older state.
                indicator.clearOnTabSelectedListeners()
                indicator.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // the mediator's tab-to-page listener went with the clear above
                        pager.setCurrentItem(tab.position, true)
                        // Reports the data type of the newly selected page. Positions for which
                        // the pager adapter returns null are not reported.
                        pagerAdapter.getFitnessDataType(tab.position)?.let {
                            fitnessUiState.onFitnessDataTypeChanged(it)
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }
                })
                moreInfo.setOnClickListener {
                    fitnessUiState.onMoreInfo()
                }
                connect.apply {
                    // A ColorStateList with one empty state set matches every state, so the icon
                    // gets a single tint: the theme primary color when connected, gray otherwise.
                    iconTint = ColorStateList(
                        arrayOf<IntArray>(intArrayOf()),
                        intArrayOf(
                            if (fitnessUiState.hasConnectionWithGoogleFit) {
                                resolveThemeColor(com.stripe.android.R.attr.colorPrimary)
                            } else {
                                ContextCompat.getColor(context, R.color.gray_50)
                            }
                        )
                    )
                    setOnClickListener {
                        fitnessUiState.onConnect()
                    }
                }
            }
            // The chart is drawn through the same method a summary payload uses, so both paths
            // apply the same tab check.
            bindFitnessProgress(fitnessUiState.fitnessSummaryUiState)
        }

        /**
         * Draws the ring only if the summary belongs to the data type of the selected tab; a
         * summary for another page leaves the chart as it is. For example, a total of 6000 and a
         * goal of 8000 give 75 on the 0 to 100 scale, and totals above the goal go past the 100
         * maximum.
         */
        fun bindFitnessProgress(fitnessSummaryUiState: PatientDashboardWidgetUiState.FitnessUiState.FitnessSummaryUiState) {
            val position = binding.indicator.selectedTabPosition
            val fitnessDataType = pagerAdapter.getFitnessDataType(position)
            if (fitnessDataType == fitnessSummaryUiState.fitnessDataType) {
                binding.chart.apply {
                    setMaxValue(100f)
                    setValues(
                        listOf(
                            FitChartValue(
                                (fitnessSummaryUiState.total.toFloat() / fitnessSummaryUiState.goal.toFloat()) * 100,
                                ContextCompat.getColor(context, fitnessSummaryUiState.fitnessDataType.colorRes),
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Has no partial payload of its own, because getChangePayload returns null for this widget. It
     * is rebound in full whenever its compared fields change.
     */
    private inner class NextAppointmentViewHolder(val binding: NextAppointmentBinding) : BaseViewHolder(binding.root) {

        override fun bindPayloads(payloads: List<Any>) {
            payloads.forEach { payload ->
                if (payload is PatientDashboardWidgetUiState.NextAppointmentUiState) {
                    bindNextAppointment(payload)
                }
            }
        }

        /**
         * Fills the card in this order: title, description, date, place, status, payment, then
         * actions.
         */
        fun bindNextAppointment(nextAppointmentUiState: PatientDashboardWidgetUiState.NextAppointmentUiState) {
            binding.apply {
                title.setText(
                    if (nextAppointmentUiState.hasAppointmentToday) {
                        R.string.card_next_appointment_now_title
                    } else {
                        R.string.card_next_appointment_title
                    }
                )
                description.setText(
                    if (nextAppointmentUiState.hasAppointmentToday) {
                        R.string.card_next_appointment_now_description
                    } else {
                        R.string.card_next_appointment_description
                    }
                )
                datetime.text = nextAppointmentUiState.dateTime.formatDateTimeWithAt(datetime.context)
                // A videoconference replaces the workplace name with a fixed label.
                workplace.text =
                    if (nextAppointmentUiState.hasVideoconference) itemView.context.getString(R.string.card_next_appointment_by_videoconference) else nextAppointmentUiState.workplace
                statusProgress.isVisible = nextAppointmentUiState.isLoading
                // The status text follows a precedence where the last write wins. The base text
                // comes from hasPaymentRequest. An appointment today overrides it. Confirmed, or
                // failing that canceled, overrides both. For example, an appointment today with a
                // payment request that is confirmed shows the confirmed text.
                var statusText = itemView.context.getText(
                    if (nextAppointmentUiState.hasPaymentRequest) {
                        R.string.appointment_scheduling_pending_payment
                    } else {
                        R.string.appointment_scheduling_unconfirmed
                    }
                )
                if (nextAppointmentUiState.hasAppointmentToday) {
                    statusText = itemView.context.getText(R.string.appointment_scheduling_not_confirmed)
                }
                if (nextAppointmentUiState.confirmed) {
                    statusText = itemView.context.getText(R.string.appointment_scheduling_confirmed)
                } else if (nextAppointmentUiState.canceled) {
                    statusText = itemView.context.getText(R.string.appointment_scheduling_canceled)
                }
                statusTitle.isVisible = nextAppointmentUiState.showPaymentBanner
                statusGroup.isVisible = nextAppointmentUiState.showPaymentBanner
                status.text = statusText
                // The highlighter uses the error color for a canceled appointment that is still
                // being confirmed and the warning color while confirming otherwise. Every other
                // case, including once confirmed, uses the primary color.
                statusHighlighter.setBackgroundColor(
                    if (nextAppointmentUiState.confirming && !nextAppointmentUiState.confirmed) {
                        if (nextAppointmentUiState.canceled) {
                            statusHighlighter.resolveThemeColor(com.stripe.android.R.attr.colorError)
                        } else {
                            statusHighlighter.resolveThemeColor(R.attr.nutriumColorWarning)
                        }
                    } else {
                        statusHighlighter.resolveThemeColor(com.stripe.android.R.attr.colorPrimary)
                    }
                )
                paymentRequestStatusTitle.isVisible = nextAppointmentUiState.hasPaymentRequest
                paymentRequestStatusGroup.isVisible = nextAppointmentUiState.hasPaymentRequest
                // Payment details are set only when a request exists. With none, the group is
                // hidden above and keeps whatever text it last had.
                nextAppointmentUiState.paymentRequest?.let { paymentRequestUiState ->
                    paymentRequestStatusHighlighter.setBackgroundColor(
                        if (paymentRequestUiState.isPaid) {
                            paymentRequestStatusHighlighter.resolveThemeColor(com.stripe.android.R.attr.colorPrimary)
                        } else {
                            ContextCompat.getColor(paymentRequestStatusHighlighter.context, R.color.secondary)
                        }
                    )
                    // The amount is printed with two decimals in the default locale, followed by
                    // the Currency lookup for the code. For example, 25.5 becomes 25.50 or 25,50
                    // depending on the locale.
                    val priceText = String.format(
                        Locale.getDefault(),
                        "%.2f%s",
                        paymentRequestUiState.amount,
                        Currency[paymentRequestUiState.currency.code]
                    )
                    paymentRequestStatus.text = priceText
                }
                manage.setOnClickListener { nextAppointmentUiState.onManage() }
                openVideoconference.isVisible = nextAppointmentUiState.showPaymentRequest
                openVideoconference.setOnClickListener {
                    nextAppointmentUiState.onOpenVideoconference()
                }
                confirm.isVisible = nextAppointmentUiState.showConfirmButton
                // The same button confirms or pays depending on isPaymentPending, and its click
                // always calls onConfirm.
                confirm.setText(
                    if (nextAppointmentUiState.isPaymentPending) {
                        R.string.appointment_action_pay
                    } else {
                        R.string.appointment_action_confirm
                    }
                )
                confirm.setOnClickListener { nextAppointmentUiState.onConfirm() }
            }
        }
    }

    /**
     * Like the appointment card, this widget gets no payload from getChangePayload, so it is
     * always rebound in full.
     */
    private inner class NewFeatureViewHolder(val binding: NewFeatureBinding) : BaseViewHolder(binding.root) {

        override fun bindPayloads(payloads: List<Any>) {
            payloads.forEach { payload ->
                if (payload is PatientDashboardWidgetUiState.NewFeatureUiState) {
                    bindNewFeature(payload)
                }
            }
        }

        fun bindNewFeature(newFeatureUiState: PatientDashboardWidgetUiState.NewFeatureUiState) {
            binding.apply {
                title.text = newFeatureUiState.title
                subtitle.text = newFeatureUiState.subtitle
                // Width and height use the same dimension, so the icon stays square. The layout
                // params are changed in place.
                icon.layoutParams.apply {
                    width = icon.resources.getDimensionPixelSize(newFeatureUiState.iconSize.dimenForIconSize())
                    height = icon.resources.getDimensionPixelSize(newFeatureUiState.iconSize.dimenForIconSize())
                }
                icon.setImageDrawable(newFeatureUiState.icon)
                // Tapping anywhere on the card opens it, while dismiss has its own listener.
                root.setOnClickListener { newFeatureUiState.onOpen() }
                dismiss.setOnClickListener { newFeatureUiState.onDismiss() }
            }
        }
    }

    /**
     * Matching relies on typeId alone, and each contents check casts newItem to oldItem's type. A
     * typeId must therefore never be shared between different state subclasses.
     */
    private object DiffCallback : DiffUtil.ItemCallback<PatientDashboardWidgetUiState>() {

        /**
         * The same typeId means the same widget even if every field changed; contents and payload
         * then decide how it is rebound.
         */
        override fun areItemsTheSame(left: PatientDashboardWidgetUiState, right: PatientDashboardWidgetUiState): Boolean {
            return left.typeId == right.typeId
        }

        override fun areContentsTheSame(oldItem: PatientDashboardWidgetUiState, newItem: PatientDashboardWidgetUiState): Boolean {
            // Only the fields listed for each widget count. Any other field, callbacks included,
            // can change without causing a rebind.
            return when (oldItem) {
                is PatientDashboardWidgetUiState.PrivaVexUiState -> {
                    newItem as PatientDashboardWidgetUiState.PrivaVexUiState
                    // Meals are compared pairwise by id, time and name. Equal sizes are checked
                    // first, so newItem.meals[i] stays in range.
                    oldItem.meals.size == newItem.meals.size &&
                            oldItem.meals.withIndex().all { (i, meal) ->
                                newItem.meals[i].id == meal.id &&
                                        newItem.meals[i].time == meal.time &&
                                        newItem.meals[i].name == meal.name
                            }
                }
                is PatientDashboardWidgetUiState.CurrentOrNextMealUiState -> {
                    newItem as PatientDashboardWidgetUiState.CurrentOrNextMealUiState
                    oldItem.mealId == newItem.mealId &&
                            oldItem.time == newItem.time &&
                            oldItem.mealName == newItem.mealName &&
                            oldItem.isNextMeal == newItem.isNextMeal &&
                            areMealComponentsEqual(oldItem.mealComponents, newItem.mealComponents)
                }
                is PatientDashboardWidgetUiState.WaterIntakeUiState -> {
                    newItem as PatientDashboardWidgetUiState.WaterIntakeUiState
                    // Compares the stored amounts, unit, container and notification settings;
                    // derived flags such as goalReached or showGoalProgress are not compared
                    // themselves.
                    oldItem.dailyGoal == newItem.dailyGoal &&
                            oldItem.unitOfMeasurement == newItem.unitOfMeasurement &&
                            oldItem.dailyIntake == newItem.dailyIntake &&
                            oldItem.container == newItem.container &&
                            oldItem.notificationsEnabled == newItem.notificationsEnabled &&
                            oldItem.notificationsStatus == newItem.notificationsStatus
                }
                is PatientDashboardWidgetUiState.FitnessUiState -> {
                    newItem as PatientDashboardWidgetUiState.FitnessUiState
                    // Compares the connection, the selected data type and the summary's type,
                    // goal, total and update time.
                    oldItem.hasConnectionWithGoogleFit == newItem.hasConnectionWithGoogleFit &&
                            oldItem.fitnessDataType == newItem.fitnessDataType &&
                            oldItem.fitnessSummaryUiState.fitnessDataType == newItem.fitnessSummaryUiState.fitnessDataType &&
                            oldItem.fitnessSummaryUiState.goal == newItem.fitnessSummaryUiState.goal &&
                            oldItem.fitnessSummaryUiState.total == newItem.fitnessSummaryUiState.total &&
                            oldItem.fitnessSummaryUiState.updatedAt == newItem.fitnessSummaryUiState.updatedAt
                }
                is PatientDashboardWidgetUiState.NextAppointmentUiState -> {
                    newItem as PatientDashboardWidgetUiState.NextAppointmentUiState
                    // The ?. comparisons make two null payment requests compare equal on every
                    // payment field.
                    oldItem.appointmentId == newItem.appointmentId &&
                            oldItem.dateTime == newItem.dateTime &&
                            oldItem.workplace == newItem.workplace &&
                            oldItem.confirmed == newItem.confirmed &&
                            oldItem.canceled == newItem.canceled &&
                            oldItem.hasVideoconference == newItem.hasVideoconference &&
                            oldItem.confirming == newItem.confirming &&
                            oldItem.hasAppointmentToday == newItem.hasAppointmentToday &&
                            oldItem.isLoading == newItem.isLoading &&
                            oldItem.paymentRequest?.isPaid == newItem.paymentRequest?.isPaid &&
                            oldItem.paymentRequest?.status == newItem.paymentRequest?.status &&
                            oldItem.paymentRequest?.id == newItem.paymentRequest?.id &&
                            oldItem.paymentRequest?.currency == newItem.paymentRequest?.currency &&
                            oldItem.paymentRequest?.amount == newItem.paymentRequest?.amount
                }
                is PatientDashboardWidgetUiState.NewFeatureUiState -> {
                    newItem as PatientDashboardWidgetUiState.NewFeatureUiState
                    // Only the title and subtitle are compared; the icon, icon size and callbacks
                    // are not.
                    oldItem.title == newItem.title &&
                            oldItem.subtitle == newItem.subtitle
                }
            }
        }

        /**
         * The returned object becomes the payload handed to bindPayloads, and null makes
         * RecyclerView do a full bind. For example, when only one component quantity changed on
         * the meal card, the header fields match and the components differ. The components list is
         * returned, and only the inner list is resubmitted.
         */
        override fun getChangePayload(oldItem: PatientDashboardWidgetUiState, newItem: PatientDashboardWidgetUiState): Any? {
            return when (newItem) {
                is PatientDashboardWidgetUiState.PrivaVexUiState -> newItem.meals
                is PatientDashboardWidgetUiState.CurrentOrNextMealUiState -> {
                    val old = oldItem as PatientDashboardWidgetUiState.CurrentOrNextMealUiState
                    // A header field changed, so the whole state is the payload and the holder
                    // rebinds the header and the components.
                    if (old.mealName != newItem.mealName || old.time != newItem.time || old.isNextMeal != newItem.isNextMeal) {
                        newItem
                    } else if (!areMealComponentsEqual(old.mealComponents, newItem.mealComponents)) {
                        // Only the components changed: rebind the inner list alone
                        newItem.mealComponents
                    } else {
                        null
                    }
                }
                is PatientDashboardWidgetUiState.FitnessUiState -> newItem
                is PatientDashboardWidgetUiState.WaterIntakeUiState -> newItem
                else -> null
            }
        }

        /**
         * Pairwise comparison that stops with false at the first mismatch; lists of different
         * length are unequal.
         */
        private fun areMealComponentsEqual(
            old: List<PatientDashboardWidgetUiState.CurrentOrNextMealUiState.BelteDorUiState>,
            new: List<PatientDashboardWidgetUiState.CurrentOrNextMealUiState.BelteDorUiState>
        ): Boolean {
            return old.size == new.size && old.withIndex().all { (i, o) ->
                val n = new[i]
                // Different subclasses at the same index mean a change. This check also guarantees
                // that the casts below see matching types.
                if (o::class != n::class) {
                    false
                } else if (o is PatientDashboardWidgetUiState.CurrentOrNextMealUiState.BelteDorUiState.Simple) {
                    // Simple components count as equal when their ids match, whatever else
                    // differs.
                    o.id == n.id
                } else {
                    // Any component that is not Simple is cast to Detailed, so a third subclass
                    // would throw here.
                    o as PatientDashboardWidgetUiState.CurrentOrNextMealUiState.BelteDorUiState.Detailed
                    n as PatientDashboardWidgetUiState.CurrentOrNextMealUiState.BelteDorUiState.Detailed
                    // Detailed components compare the type, name and quantity, then each
                    // sub-item's quantity and name in order.
                    o.type == n.type &&
                            o.name == n.name &&
                            o.quantity == n.quantity &&
                            o.items.size == n.items.size &&
                            o.items.withIndex().all { (j, item) ->
                                item.quantity == n.items[j].quantity && item.name == n.items[j].name
                            }
                }
            }
        }
    }
}
