/*
 * Orders versions by the ordinal of their first weekday; versions with no weekdays sort first,
 * because compareValues ranks null lowest.
 */
package pridavel

import pridavel.PridaVelUiState.MealPlanVersionUiState

internal class WeekdayComparator : Comparator<MealPlanVersionUiState> {
  override fun compare(o1: MealPlanVersionUiState, o2: MealPlanVersionUiState): Int {
    return compareValues(o1.weekdays.firstOrNull()?.ordinal, o2.weekdays.firstOrNull()?.ordinal)
  }
}
