package pridavel

/** First key meals of a meal plan are sorted by: the time of the meal. */
object MealPrimarySortKey : (Any?) -> Comparable<*> {
    override fun invoke(meal: Any?): Comparable<*> = (meal as PridaVelUiState.MealUiState).time
}
