package app.dashboard

/**
 * A new onRefresh lambda alone never makes two states unequal, so updates that only swap the
 * callback do not count as a change.
 */
data class PatientDashboardWidgetsUiState(
  val isStarting: Boolean,
  val isRefreshing: Boolean,
  val widgets: List<dashboardwidgets.DashboardWidgetItemUiState>,
  val canRegisterWeight: Boolean,
  val hasConversationsEnabled: Boolean,
  val error: Throwable?,
  @JvmField val onRefresh: () -> Unit
) {
  // onRefresh is left out of equality and hashing
  override fun equals(other: Any?): Boolean {
    val state = other as? PatientDashboardWidgetsUiState
    return state != null &&
        isStarting == state.isStarting &&
        isRefreshing == state.isRefreshing &&
        canRegisterWeight == state.canRegisterWeight &&
        hasConversationsEnabled == state.hasConversationsEnabled &&
        error == state.error &&
        widgets == state.widgets
  }

  /**
   * Uses the same fields as equals, leaving out onRefresh, so equal states always hash alike.
   */
  override fun hashCode(): Int {
    var result = isStarting.hashCode()
    result = result * 31 + isRefreshing.hashCode()
    result = result * 31 + widgets.hashCode()
    result = result * 31 + canRegisterWeight.hashCode()
    result = result * 31 + hasConversationsEnabled.hashCode()
    // A null error adds 0 to the hash.
    result = result * 31 + (error?.hashCode() ?: 0)
    return result
  }

  /** A failed step: its error, and the dashboard no longer loading (neither starting nor refreshing). */
  fun copy(error: Throwable?, isLoading: Boolean): PatientDashboardWidgetsUiState =
    copy(isStarting = isStarting && isLoading, isRefreshing = isRefreshing && isLoading, error = error)

  /**
   * The patient's registration flags: weight as it is; when the patient can't register meals the
   * food diary widget is left out.
   */
  fun copy(canRegisterWeight: Boolean, canRegisterMeals: Boolean): PatientDashboardWidgetsUiState =
    copy(
      canRegisterWeight = canRegisterWeight,
      widgets = if (canRegisterMeals) widgets else widgets.filterNot { it is DashboardWidgetUiState.PrivaVexUiState },
    )
}
