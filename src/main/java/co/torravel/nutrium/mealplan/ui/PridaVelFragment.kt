package co.torravel.nutrium.mealplan.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.meal.MealAdapter
import app.meal.model.Meal
import app.meal.model.MealDisplayItem
import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel
import com.github.clans.fab.FloatingActionButton
import databinding.FragmentDraftMealPlanBinding
import pridavel.DraftMealAdapter
import pridavel.MealPlanTabListener
import pridavel.PridaVelUiState.MealPlanVersionUiState
import pridavel.observeViewModel

/**
 * The meal plan page of the patient dashboard: the PridaVel plan's versions as tabs, the meals of
 * the selected version with their BelteDor, the recipes menu and the meal analysis dialog.
 */
class PridaVelFragment : BaseFragment() {

    lateinit var viewModel: PridaVelViewModel
    lateinit var patientDashboardViewModel: PatientDashboardViewModel

    private var _binding: FragmentDraftMealPlanBinding? = null
    val binding: FragmentDraftMealPlanBinding
        get() = _binding!!

    internal val mealsAdapter = DraftMealAdapter()

    /** The recipe buttons currently in the action menu. */
    val menuButtons = mutableListOf<FloatingActionButton>()

    /** The versions the tabs show, in tab order. */
    val versionItems = mutableListOf<MealPlanVersionUiState>()

    val uiStateList: List<MealPlanVersionUiState>
        get() = versionItems

    var selectedMealPlanVersionId: Long? = null

    /** The open meal analysis dialog, null once dismissed. */
    var mealPickerDialog: Dialog? = null

    /** The meal the analysis dialog shows. */
    var shownMeal: Meal? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelProvider)[PridaVelViewModel::class.java]
        patientDashboardViewModel = obtainViewModel(PatientDashboardViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDraftMealPlanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragmentPridaVelMeals.layoutManager = LinearLayoutManager(requireContext())
        binding.fragmentPridaVelMeals.adapter = mealsAdapter
        binding.fragmentPridaVelVersions.addOnTabSelectedListener(MealPlanTabListener(this))
        observeViewModel()
    }

    override fun onDestroyView() {
        mealPickerDialog?.dismiss()
        mealPickerDialog = null
        menuButtons.clear()
        versionItems.clear()
        _binding = null
        super.onDestroyView()
    }

    /**
     * Rebuilds the version tabs from versionItems, selecting the selected version's tab.
     */
    fun showVersionTabs() {
        val tabs = binding.fragmentPridaVelVersions
        tabs.removeAllTabs()
        versionItems.forEach { version ->
            val tab = tabs.newTab().setText(version.name).setTag(version.id)
            tabs.addTab(tab, false)
            if (version.isSelected) {
                selectedMealPlanVersionId = version.id
                tab.select()
            }
        }
    }

    /**
     * The meal analysis dialog shows this meal: its nutrient rows leave the shimmer for the meal's
     * values.
     */
    fun showMealInfo(meal: Meal) {
        shownMeal = meal
        val list = mealPickerDialog?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? RecyclerView
        (list?.adapter as? MealAdapter)?.apply {
            model = MealDisplayItem(requireContext(), meal)
            showValues = true
            notifyDataSetChanged()
        }
    }

    public override fun showError(throwable: Throwable) {
        super.showError(throwable)
    }

    /**
     * Versions are the same item when their ids match, and the same content when nothing shown
     * on their tab changed.
     */
    class VersionsDiffCallback(
        private val oldItems: List<MealPlanVersionUiState>,
        private val newItems: List<MealPlanVersionUiState>,
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition].id == newItems[newItemPosition].id

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldItems[oldItemPosition]
            val new = newItems[newItemPosition]
            return old.name == new.name && old.isSelected == new.isSelected && old.weekdays == new.weekdays
        }
    }
}
