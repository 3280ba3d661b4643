package pridavel

/** Second key meals of a meal plan are sorted by, for meals at the same time: the meal's name. */
object MealSecondarySortKey : (Any?) -> Comparable<*> {
    override fun invoke(meal: Any?): Comparable<*> = (meal as PridaVelUiState.MealUiState).name
}
