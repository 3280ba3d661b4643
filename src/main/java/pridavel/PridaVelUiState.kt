/*
 * Holds the meal plan screen's state as immutable values: screen flags and callbacks, the plan
 * versions, and meals whose components are either separators or items with choices. The derived
 * flags are set once at construction from the other fields, so each copy with new lists recomputes
 * them.
 */
package pridavel

import co.torravel.nutrium.enums.BelteDorType
import co.torravel.nutrium.enums.Weekday
import java.time.LocalTime

/**
 * Only the two callbacks lack defaults, so every construction must supply them; isStarting begins
 * true, which keeps the empty state hidden until a later copy clears it.
 */
data class PridaVelUiState(
    val isRefreshing: Boolean = false,
    val isLoadingMeals: Boolean = false,
    @JvmField val mealPlanVersions: List<MealPlanVersionUiState> = emptyList(),
    @JvmField val meals: List<MealUiState> = emptyList(),
    val hasRecipes: Boolean = false,
    val error: Throwable? = null,
    val nutritionInformationAvailable: Boolean = false,
    val mealAnalysisEnabled: Boolean = false,
    val isStarting: Boolean = true,
    val onRefresh: () -> Unit,
    val onSeeRecipes: () -> Unit,
) {
    /**
     * Two or more versions give true; zero or one give false.
     */
    val hasMultipleVersions = mealPlanVersions.size > 1

    /**
     * For example, an empty meal list with isStarting true, or with isLoadingMeals true, still
     * gives false.
     */
    val showEmptyState = meals.isEmpty() && isStarting.not() && isLoadingMeals.not()

    data class MealPlanVersionUiState(
        @JvmField val id: Long,
        val name: String,
        @JvmField val isSelected: Boolean,
        val weekdays: List<Weekday>,
        val onSelectMealPlanVersion: () -> Unit,
    )

    data class MealUiState(
        val id: Long,
        val name: String,
        val time: LocalTime,
        val mealComponents: List<BelteDor>,
        val nutritionInformationAvailable: Boolean,
        val expanded: Boolean,
        val onSeeMoreInfo: () -> Unit,
        val onToggleExpand: (Boolean) -> Unit,
    ) {
        // For example, mask 48 keeps both stored values and mask 0 takes both given ones.
        companion object {
            /**
             * A copy of state as the Java dispatchers ask for it: bit 4 of mask clear takes the given
             * nutritionInformationAvailable, bit 5 clear the given expanded; the rest is kept.
             */
            @JvmStatic
            fun copy(state: MealUiState, nutritionInformationAvailable: Boolean, expanded: Boolean, mask: Int): MealUiState =
                state.copy(
                    nutritionInformationAvailable = if (mask and 16 == 0) nutritionInformationAvailable else state.nutritionInformationAvailable,
                    expanded = if (mask and 32 == 0) expanded else state.expanded,
                )
        }

        init {
            // Checks whether any item offers a recipe choice; the result is not kept.
            mealComponents.filterIsInstance<BelteDor.Item>().let { components ->
                if (components.isNotEmpty()) {
                    components.any { it.hasRecipeChoices }
                }
            }
        }
    }

    /**
     * Separator carries only its type; Item adds an id, its choices, an optional display order and
     * a recipe callback.
     */
    sealed class BelteDor {

        abstract val belteDorType: BelteDorType

        data class Separator(
            override val belteDorType: BelteDorType,
        ) : BelteDor()

        data class Item(
            val belteDorId: Long,
            override val belteDorType: BelteDorType,
            val belteDorChoices: List<BelteDorChoice>,
            val displayOrder: Int?,
            @JvmField val onShowRecipes: () -> Unit,
        ) : BelteDor() {

            /**
             * False for an item with no choices or with only non-recipe choices.
             */
            val hasRecipeChoices = belteDorChoices.any { it.isRecipe }

            /** Only an item with a recipe choice takes the tap that opens recipes (ClickListener kind 1). */
            @JvmField
            val enabled = hasRecipeChoices

            data class BelteDorChoice(
                val name: String,
                val isRecipe: Boolean,
            )
        }
    }
}
