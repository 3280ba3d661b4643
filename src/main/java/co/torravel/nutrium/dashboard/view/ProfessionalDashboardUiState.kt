/*
 * Immutable state for the professional dashboard: an optional error and an optional header holding
 * the account's email, id, name and avatar bitmap.
 */
package co.torravel.nutrium.dashboard.view

import android.graphics.Bitmap

data class ProfessionalDashboardUiState(
    val error: Throwable? = null,
    val headerUiState: HeaderUiState? = null
) {
    data class HeaderUiState(
        val email: String,
        val id: Long,
        val name: String,
        val avatar: Bitmap?
    )
}
